/*
 * Keeps the current deleted-scene selection in static fields that the whole program shares.
 * setSelectedScene and resetSelectedScene always change the name and index together, and "" with
 * -1 means nothing is selected.
 */
package unnamed;

/**
 * Tackles the state for Deleted Scenes. Where is the user?
 */
public class DeletedScenesState {
	public static String sceneGroupName = null;
	public static String sceneTitle = null;
	public static String deletedScenesMenuPrefix = "deletedScenesMenu_";
	public static String extendedScenesPrefix = "extendedAlternateScenes_";
	public static String selectedSceneName = "";
	/**
	 * -1 is the no-selection value that resetSelectedScene restores; neither method touches
	 * sceneSelected, which has to be updated separately.
	 */
	public static int selectedSceneIndex = -1;
	public static boolean sceneSelected = false;
	public static byte sceneFlags = 0x0;
	public static boolean sceneReady = false;
	public static String sceneLabel;

	public static void setSelectedScene(String selectedSceneName, int selectedSceneIndex) {
		DeletedScenesState.selectedSceneName = selectedSceneName;
		DeletedScenesState.selectedSceneIndex = selectedSceneIndex;
	}

	public static void resetSelectedScene() {
		DeletedScenesState.selectedSceneName = "";
		DeletedScenesState.selectedSceneIndex = -1;
	}
};
