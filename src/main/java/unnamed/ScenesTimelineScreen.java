package unnamed;

/**
 * Builder for EpisodeSceneMenu ("scenesTimeline"): the "scene_thumbnail" list with one
 * thumbnail button per chapter of the feature, four to a row, and above it the "episodeGroups"
 * buttons "group_1".."group_n", one per row of four. Up from the thumbnails reaches the groups
 * (SCENES_ABOVE_GROUPS false).
 */
public class ScenesTimelineScreen extends MenuScreen {

	private static final int PER_ROW = 4;
	private static final int THUMB_W = 289;
	private static final int THUMB_H = 163;
	private static final int GAP = 20;

	public void init() {
		int count = PlaybackState.NUMBER_OF_CHAPTERS;
		if (PlaybackState.chaptersMediaTime != null && PlaybackState.chaptersMediaTime.length < count) {
			count = PlaybackState.chaptersMediaTime.length;
		}
		if (count < 1) {
			count = 1;
		}
		int rows = (count + PER_ROW - 1) / PER_ROW;
		int width = PER_ROW * (THUMB_W + GAP) - GAP;
		int left = (ScreenDrawer.WIDTH - width) / 2;

		ButtonContainer groups = new ButtonContainer("episodeGroups", width, 50);
		for (int g = 0; g < rows; g++) {
			ButtonControl group = new ButtonControl("group_" + (g + 1), 120, 50,
					new ColorBackground(120, 50, "#404040"),
					new ColorBackground(120, 50, "#5080c0"),
					new ColorBackground(120, 50, "#c0a040"));
			group.setPosition(g * 140, 0);
			groups.addControl(group);
		}
		groups.setPosition(left, 280);
		addControl(groups);

		ContainerControl thumbs = new ContainerControl("scene_thumbnail", width, rows * (THUMB_H + GAP),
				new Timeline(27), new PageNavigator(0.0F, true));
		// The list steps through the chapters itself, going round at the ends (EpisodeSceneMenu
		// works out where each arrow lands and keeps left from the menu's own navigation).
		thumbs.setMovesItself(true);
		for (int i = 0; i < count; i++) {
			ButtonControl thumb = new ButtonControl("scene_" + (i + 1), THUMB_W, THUMB_H,
					thumbArt(i, "_overlay_n_BT2020_HDR", 0.4F),
					thumbArt(i, "_overlay_s_BT2020_HDR", 1.0F),
					thumbArt(i, "_overlay_a_BT2020_HDR", 1.0F));
			thumb.setPosition((i % PER_ROW) * (THUMB_W + GAP), (i / PER_ROW) * (THUMB_H + GAP));
			thumbs.addControl(thumb);
		}
		thumbs.setPosition(left, 360);
		addControl(thumbs);
	}

	/**
	 * Chapter picture ("scenes" art, reused round-robin) under the state overlay, as the episode
	 * buttons are built; a plain shade when the art is missing.
	 */
	private static Displayable thumbArt(int index, String overlayName, float overlayAlpha) {
		LayerGroup art = new LayerGroup(THUMB_W, THUMB_H);
		try {
			ImageAsset[] scenes = AssetLoader.getImageArray("scenes");
			Displayable scene = (ImageAsset) scenes[index % scenes.length].clone();
			scene.setPosition(1, 1);
			art.addLayer("scene", scene);
			Displayable overlay = AssetLoader.getImage(overlayName);
			overlay.setAlpha(overlayAlpha);
			art.addLayer("overlay", overlay);
		} catch (Exception e) {
			art.addLayer("shade", new ColorBackground(THUMB_W, THUMB_H, overlayAlpha < 1.0F ? "#404040" : "#5080c0"));
		}
		return art;
	}

	public String getId() {
		return "scenesTimeline";
	}
}
