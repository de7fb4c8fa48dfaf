package unnamed;

/**
 * Builder for BookmarkMessagesMenu: the two text frames it fades in by the data of the
 * show ("bookmark_Added" for 0, "maximum_Bookmarks" for 2). Both start hidden. Its id,
 * BDLIVE_MSG_MENU, is the prefix "bookmarksMessagesMenu" of the controller's handlers.
 */
public class BookmarkMessagesScreen extends MenuScreen {

	public void init() {
		TextControl added = new TextControl("bookmark_Added", 500, 80, new ColorBackground(500, 80, "#202020"));
		added.setText("Bookmark added");
		added.setPosition(1320, 900);
		added.setAlpha(0f);
		addControl(added);

		TextControl maximum = new TextControl("maximum_Bookmarks", 500, 80, new ColorBackground(500, 80, "#202020"));
		maximum.setText("Maximum number of bookmarks reached");
		maximum.setPosition(1320, 900);
		maximum.setAlpha(0f);
		addControl(maximum);
	}

	public String getId() {
		return MenuButtonIds.BDLIVE_MSG_MENU;
	}
}
