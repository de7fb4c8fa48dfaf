package unnamed;

import java.awt.Component;

import org.havi.ui.HSceneFactory;

public class ResourceFlags {
	/**
	 * The menu art is loaded: the resource cache is used and no loading menu is shown.
	 */
	public static boolean assetsReady = false;

	/**
	 * The component that receives the remote keys: the title's graphics plane, the default HScene.
	 */
	public static Component getKeyComponent() {
		return HSceneFactory.getInstance().getDefaultHScene();
	}
}
