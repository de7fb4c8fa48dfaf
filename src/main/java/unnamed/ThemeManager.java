package unnamed;

import java.awt.Color;
import java.awt.Component;

/**
 * Look of the graphics plane behind the menus.
 */
public class ThemeManager {
	private static ThemeManager instance;

	/** Clear, so the video shows behind the pop-up menus. */
	private Color background = new Color(0, 0, 0, 0);

	public static ThemeManager getInstance() {
		if (instance == null) {
			instance = new ThemeManager();
		}
		return instance;
	}

	/**
	 * Gives the graphics plane the pop-up background before the pop-up menu chain opens.
	 */
	public void configureBackGround() {
		Component plane = ResourceFlags.getKeyComponent();
		if (plane != null) {
			plane.setBackground(background);
		}
	}
}
