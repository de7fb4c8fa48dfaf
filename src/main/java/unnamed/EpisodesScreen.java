/*
 * Builds the episode-selection menu in init. It adds a header image, then a container holding four
 * episode buttons, then three arrow buttons, each placed on the screen with addControl. Each
 * episode button is made of three same-sized layer groups that differ only in their overlay image.
 * Each group stacks a cloned scene thumbnail, an overlay and an episode label. getId reports the
 * episodes screen id. Any exception during init is printed and ends the build early, and the
 * controls already added stay in place.
 */
package unnamed;

public class EpisodesScreen extends MenuScreen {
  /**
   * Every step runs inside one try block, so a failure skips everything after it. For example, if
   * the scenes array held only three entries, index 3 would throw while the fourth button is
   * built. The header would already be on screen, but the container would never be added, because
   * addControl(episodeSelContainer) runs only after all four buttons.
   */
  public void init() {
    try {
      ImageAsset headerImg = AssetLoader.getImage("en_episodes_header_bt2020_hdr");
      addControl(new ControlFrame("scenesHeader", 287, 89, headerImg));
      // The container is 289 wide, the same width as every button. It is 676 high, while the four
      // button heights add up to 224 + 224 + 194 + 194 = 836.
      ContainerControl episodeSelContainer = new ContainerControl("episodesselectioncontainer", 289, 676, new Timeline(27), new PageNavigator(0.0F, false));
      LayerGroup eplcont1 = new LayerGroup(289, 224);
      // The scenes entry is cloned, so the position set next applies to the clone that is added,
      // not to the array entry itself. Each of a button's three groups takes its own clone of the
      // same index.
      Displayable dc2 = (ImageAsset) AssetLoader.getImageArray("scenes")[0].clone();
      dc2.setPosition(1, 1);
      eplcont1.addLayer("layer_2", dc2);
      Displayable dcOverlay = AssetLoader.getImage("_overlay_n_BT2020_HDR");
      // Only the first group of each button sets an alpha on its overlay, 0.4. The _s and _a
      // overlays are added with whatever alpha getImage gives them.
      dcOverlay.setAlpha(0.4F);
      eplcont1.addLayer("layer_189", dcOverlay);
      // The label is placed at (6, 173) in all three groups of this button. The four buttons use
      // label x offsets of 6, 50, 43 and 22, always with y 173.
      Displayable dc3 = AssetLoader.getImage("en_episode06_bt2020_hdr");
      dc3.setPosition(6, 173);
      eplcont1.addLayer("layer_37", dc3);
      LayerGroup eplcont2 = new LayerGroup(289, 224);
      Displayable dc4 = (ImageAsset) AssetLoader.getImageArray("scenes")[0].clone();
      dc4.setPosition(1, 1);
      eplcont2.addLayer("layer_3", dc4);
      Displayable dc45 = AssetLoader.getImage("_overlay_s_BT2020_HDR");
      eplcont2.addLayer("layer_5", dc45);
      Displayable dc5 = AssetLoader.getImage("en_episode06_bt2020_hdr");
      dc5.setPosition(6, 173);
      eplcont2.addLayer("layer_38", dc5);
      LayerGroup eplcont3 = new LayerGroup(289, 224);
      Displayable dc6 = (ImageAsset) AssetLoader.getImageArray("scenes")[0].clone();
      dc6.setPosition(1, 1);
      eplcont3.addLayer("layer_4", dc6);
      Displayable dc67 = AssetLoader.getImage("_overlay_a_BT2020_HDR");
      eplcont3.addLayer("layer_7", dc67);
      Displayable dc7 = AssetLoader.getImage("en_episode06_bt2020_hdr");
      dc7.setPosition(6, 173);
      eplcont3.addLayer("layer_39", dc7);
      // The groups are passed in overlay order _n, _s, _a, and the button size 289 by 224 matches
      // theirs. Buttons are added to the container in the order EPL_01 to EPL_04.
      episodeSelContainer.addControl(new ButtonControl("EPL_01", 289, 224, eplcont1, eplcont2, eplcont3));
      LayerGroup eplcont8 = new LayerGroup(289, 224);
      Displayable dc9 = (ImageAsset) AssetLoader.getImageArray("scenes")[1].clone();
      dc9.setPosition(1, 1);
      eplcont8.addLayer("layer_9", dc9);
      Displayable dc910 = AssetLoader.getImage("_overlay_n_BT2020_HDR");
      dc910.setAlpha(0.4F);
      eplcont8.addLayer("layer_190", dc910);
      Displayable dc10 = AssetLoader.getImage("en_episode07_bt2020_hdr");
      dc10.setPosition(50, 173);
      eplcont8.addLayer("layer_40", dc10);
      LayerGroup eplcont9 = new LayerGroup(289, 224);
      Displayable dc11 = (ImageAsset) AssetLoader.getImageArray("scenes")[1].clone();
      dc11.setPosition(1, 1);
      eplcont9.addLayer("layer_10", dc11);
      Displayable dc1112 = AssetLoader.getImage("_overlay_s_BT2020_HDR");
      eplcont9.addLayer("layer_13", dc1112);
      Displayable dc12 = AssetLoader.getImage("en_episode07_bt2020_hdr");
      dc12.setPosition(50, 173);
      eplcont9.addLayer("layer_41", dc12);
      LayerGroup eplcont10 = new LayerGroup(289, 224);
      Displayable dc13 = (ImageAsset) AssetLoader.getImageArray("scenes")[1].clone();
      dc13.setPosition(1, 1);
      eplcont10.addLayer("layer_11", dc13);
      Displayable dc1314 = AssetLoader.getImage("_overlay_a_BT2020_HDR");
      eplcont10.addLayer("layer_30", dc1314);
      Displayable dc14 = AssetLoader.getImage("en_episode07_bt2020_hdr");
      dc14.setPosition(50, 173);
      eplcont10.addLayer("layer_42", dc14);
      episodeSelContainer.addControl(new ButtonControl("EPL_02", 289, 224, eplcont8, eplcont9, eplcont10));
      // From the third button on, groups and buttons are 194 high instead of 224.
      LayerGroup eplcont14 = new LayerGroup(289, 194);
      Displayable dc15 = (ImageAsset) AssetLoader.getImageArray("scenes")[2].clone();
      dc15.setPosition(1, 1);
      eplcont14.addLayer("layer_31", dc15);
      Displayable dc1516 = AssetLoader.getImage("_overlay_n_BT2020_HDR");
      dc1516.setAlpha(0.4F);
      eplcont14.addLayer("layer_191", dc1516);
      Displayable dc16 = AssetLoader.getImage("en_episode08_bt2020_hdr");
      dc16.setPosition(43, 173);
      eplcont14.addLayer("layer_43", dc16);
      LayerGroup eplcont15 = new LayerGroup(289, 194);
      Displayable dc17 = (ImageAsset) AssetLoader.getImageArray("scenes")[2].clone();
      dc17.setPosition(1, 1);
      eplcont15.addLayer("layer_33", dc17);
      Displayable dc1718 = AssetLoader.getImage("_overlay_s_BT2020_HDR");
      eplcont15.addLayer("layer_35", dc1718);
      Displayable dc18 = AssetLoader.getImage("en_episode08_bt2020_hdr");
      dc18.setPosition(43, 173);
      eplcont15.addLayer("layer_44", dc18);
      LayerGroup eplcont16 = new LayerGroup(289, 194);
      Displayable dc19 = (ImageAsset) AssetLoader.getImageArray("scenes")[2].clone();
      dc19.setPosition(1, 1);
      eplcont16.addLayer("layer_34", dc19);
      Displayable dc1920 = AssetLoader.getImage("_overlay_a_BT2020_HDR");
      eplcont16.addLayer("layer_36", dc1920);
      Displayable dc20 = AssetLoader.getImage("en_episode08_bt2020_hdr");
      dc20.setPosition(43, 173);
      eplcont16.addLayer("layer_45", dc20);
      episodeSelContainer.addControl(new ButtonControl("EPL_03", 289, 194, eplcont14, eplcont15, eplcont16));
      LayerGroup eplcont20 = new LayerGroup(289, 194);
      // Index 3 is the highest scenes index used here, so the array needs at least four entries.
      Displayable dc21 = (ImageAsset) AssetLoader.getImageArray("scenes")[3].clone();
      dc21.setPosition(1, 1);
      eplcont20.addLayer("layer_192", dc21);
      Displayable dc2122 = AssetLoader.getImage("_overlay_n_BT2020_HDR");
      dc2122.setAlpha(0.4F);
      eplcont20.addLayer("layer_193", dc2122);
      Displayable dc22 = AssetLoader.getImage("en_episode09_bt2020_hdr");
      dc22.setPosition(22, 173);
      eplcont20.addLayer("layer_194", dc22);
      LayerGroup eplcont21 = new LayerGroup(289, 194);
      Displayable dc23 = (ImageAsset) AssetLoader.getImageArray("scenes")[3].clone();
      dc23.setPosition(1, 1);
      eplcont21.addLayer("layer_195", dc23);
      Displayable dc2324 = AssetLoader.getImage("_overlay_s_BT2020_HDR");
      eplcont21.addLayer("layer_196", dc2324);
      Displayable dc24 = AssetLoader.getImage("en_episode09_bt2020_hdr");
      dc24.setPosition(22, 173);
      eplcont21.addLayer("layer_197", dc24);
      LayerGroup eplcont22 = new LayerGroup(289, 194);
      Displayable dc25 = (ImageAsset) AssetLoader.getImageArray("scenes")[3].clone();
      dc25.setPosition(1, 1);
      eplcont22.addLayer("layer_198", dc25);
      Displayable dc2526 = AssetLoader.getImage("_overlay_a_BT2020_HDR");
      eplcont22.addLayer("layer_199", dc2526);
      Displayable dc26 = AssetLoader.getImage("en_episode09_bt2020_hdr");
      dc26.setPosition(22, 173);
      eplcont22.addLayer("layer_200", dc26);
      episodeSelContainer.addControl(new ButtonControl("EPL_04", 289, 194, eplcont20, eplcont21, eplcont22));
      // The container goes onto the screen only after all four buttons are in it.
      addControl(episodeSelContainer);
      ImageAsset leftArrNormal = AssetLoader.getImage("_globals_arrow_left_n_BT2020_HDR");
      ImageAsset leftArrActive = AssetLoader.getImage("_globals_arrow_left_a_BT2020_HDR");
      addControl(new ButtonControl("backButton", 15, 31, leftArrNormal, leftArrActive));
      ImageAsset upArrNormal = AssetLoader.getImage("_globals_arrow_up_n_BT2020_HDR");
      ImageAsset upArrActive = AssetLoader.getImage("_globals_arrow_up_a_BT2020_HDR");
      // The id left_Arrow is paired with the up-arrow images, and right_Arrow below with the
      // down-arrow images. Code that finds these controls by id must use these ids.
      addControl(new ButtonControl("left_Arrow", 30, 15, upArrNormal, upArrActive));
      ImageAsset downArrNormal = AssetLoader.getImage("_globals_arrow_down_n_BT2020_HDR");
      ImageAsset downArrActive = AssetLoader.getImage("_globals_arrow_down_a_BT2020_HDR");
      addControl(new ButtonControl("right_Arrow", 30, 15, downArrNormal, downArrActive));
    } catch (Exception e) {
      // The trace is printed and init returns normally, so the caller is not told that the build
      // stopped.
      e.printStackTrace();
    }
  }

  /**
   * Returns ScreenIds.EPISODES_SCREEN_ID, the same id that FcEpisodesScreen returns.
   */
  public String getId() {
    return ScreenIds.EPISODES_SCREEN_ID;
  }
}
