package unnamed;

import java.util.List;

/**
 * Shows, hides, enables or disables every control of a list (a screen's controls) at once.
 */
public class LayerManager {
	/** Shows the layer: every control visible and fully opaque (setLayerVisible may have hidden it). */
	public static void showLayer(List controls) {
		for (int i = 0; i < controls.size(); i++) {
			((Control) controls.get(i)).setVisible(true);
			((Control) controls.get(i)).setAlpha(1.0f);
		}
	}

	public static void setLayerEnabled(List controls, boolean b) {
		for (int i = 0; i < controls.size(); i++) {
			((Control) controls.get(i)).setEnabled(b);
		}
	}

	public static void setLayerVisible(List controls, boolean b) {
		for (int i = 0; i < controls.size(); i++) {
			((Control) controls.get(i)).setVisible(b);
		}
	}
}
