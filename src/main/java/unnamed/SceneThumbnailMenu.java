package unnamed;

/**
 * A menu of scene thumbnails (thumbList, its main container).
 */
public class SceneThumbnailMenu extends MenuBase {
	protected ButtonContainer thumbList;
	/** The disc version the thumbnails belong to. */
	protected Byte versionID;

	protected ButtonContainer getMainContainer() {
		return thumbList;
	}

	/** The load step of a "scenesTimeline" screen: the menu's onLoad. */
	public void scenesTimeline_onLoad(Object sender, Object data) {
		onLoad(sender, data);
	}
}
