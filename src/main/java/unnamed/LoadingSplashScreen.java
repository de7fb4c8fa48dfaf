/*
 * Builds a loading screen in init by adding a full-screen black background, then a 178 by 178
 * animated control. Its 25 frames are cloned from the first 25 entries of the loading_icons array,
 * in index order. getId returns the loading screen id shared with the other loading screens. An
 * exception in init is printed and stops the build early, and the controls already added stay.
 */
package unnamed;

public class LoadingSplashScreen extends MenuScreen {
  public void init() {
    try {
      // The #000000 background is sized to ScreenDrawer.WIDTH by HEIGHT. Because it is added
      // before the frame lookups, it stays on screen even if they fail.
      ColorBackground bg = new ColorBackground(ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT, "#000000");
      addControl(new ControlFrame("drawablecontrol_22", ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT, bg));
      // Each entry is cloned, so the animation receives clones rather than the array entries. The
      // array needs at least 25 entries. With 10, index 10 throws and only the background is
      // shown.
      ImageAsset asset1 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[0].clone();
      ImageAsset asset2 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[1].clone();
      ImageAsset asset3 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[2].clone();
      ImageAsset asset4 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[3].clone();
      ImageAsset asset5 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[4].clone();
      ImageAsset asset6 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[5].clone();
      ImageAsset asset7 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[6].clone();
      ImageAsset asset8 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[7].clone();
      ImageAsset asset9 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[8].clone();
      ImageAsset asset10 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[9].clone();
      ImageAsset asset11 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[10].clone();
      ImageAsset asset12 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[11].clone();
      ImageAsset asset13 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[12].clone();
      ImageAsset asset14 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[13].clone();
      ImageAsset asset15 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[14].clone();
      ImageAsset asset16 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[15].clone();
      ImageAsset asset17 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[16].clone();
      ImageAsset asset18 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[17].clone();
      ImageAsset asset19 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[18].clone();
      ImageAsset asset20 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[19].clone();
      ImageAsset asset21 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[20].clone();
      ImageAsset asset22 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[21].clone();
      ImageAsset asset23 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[22].clone();
      ImageAsset asset24 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[23].clone();
      ImageAsset asset25 = (ImageAsset) AssetLoader.getImageArray("loading_icons")[24].clone();
      // The order of this list is the frame order, index 0 to 24. Keep it in step with the locals
      // above when frames change.
      Displayable[] animatedAssets = new Displayable[]{asset1, asset2, asset3, asset4, asset5, asset6, asset7, asset8, asset9, asset10, asset11, asset12, asset13, asset14, asset15, asset16, asset17, asset18, asset19, asset20, asset21, asset22, asset23, asset24, asset25};
      addControl(new AnimatedControl("animatedDrawableControl", 178, 178, animatedAssets));
    } catch (Exception e) {
      // The stack trace is printed and init returns normally.
      e.printStackTrace();
    }
  }

  /**
   * Returns ScreenIds.LOADING_SCREEN_ID, the same id as the other two loading screens.
   */
  public String getId() {
    return ScreenIds.LOADING_SCREEN_ID;
  }
}
