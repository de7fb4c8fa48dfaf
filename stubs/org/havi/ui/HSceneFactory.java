/*
 * Stand-in: hands out the one graphics plane (HScene) of the Blu-ray player stand-in. The real
 * org.havi.ui.HSceneFactory of the BD-J jar needs the native player; this one only has the
 * members the framework and the host (bdplayer.Main) call.
 */
package org.havi.ui;

public class HSceneFactory {

	private static HSceneFactory instance = new HSceneFactory();

	private HScene scene;

	private HSceneFactory() {
	}

	public static HSceneFactory getInstance() {
		return instance;
	}

	/** The 1920x1080 graphics plane, always the same object. */
	public synchronized HScene getDefaultHScene() {
		if (scene == null) {
			scene = new HScene();
		}
		return scene;
	}
}
