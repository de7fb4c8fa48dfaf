/*
 * Builds the fc variant of the episode-selection menu in init. It adds a header, then a container
 * of four episode buttons, then three arrow buttons, using fc_ header and label images. Each
 * button holds three layer groups that differ only in their overlay: a cloned scenes thumbnail, an
 * overlay and a label. Sizes and offsets vary per button, with the first button wider than the
 * rest. getId returns the same id as EpisodesScreen. Any exception stops the build and is printed,
 * and the controls already added stay on the screen.
 */
package unnamed;

public class FcEpisodesScreen extends MenuScreen {
  /**
   * All steps share one try block. For example, a scenes array with two entries throws at index 2
   * during the third button, after the header is added. The container itself is never added, since
   * addControl(episodeSelContainer) follows all four buttons.
   */
  public void init() {
    try {
      ImageAsset headerImg = AssetLoader.getImage("fc_episodes_header_bt2020_hdr");
      addControl(new ControlFrame("scenesHeader", 216, 80, headerImg));
      // The container is 358 wide, matching only the first button. The other buttons are 289 or
      // 291 wide. Its height is 676, while the button heights add up to 224 + 225 + 194 + 194 =
      // 837.
      ContainerControl episodeSelContainer = new ContainerControl("episodesselectioncontainer", 358, 676, new Timeline(27), new PageNavigator(0.0F, false));
      LayerGroup eplcont1 = new LayerGroup(358, 224);
      // The thumbnail is a clone, so the position set next applies to the clone that is added, not
      // to the entry in the array. In the first button the thumbnail is shifted to x 35, inside a
      // 358-wide group.
      Displayable dc2 = (ImageAsset) AssetLoader.getImageArray("scenes")[0].clone();
      dc2.setPosition(35, 1);
      eplcont1.addLayer("layer_2", dc2);
      Displayable dcOverlay = AssetLoader.getImage("_overlay_n_BT2020_HDR");
      // The overlay sits at (34, 0), one pixel left of and above the thumbnail at (35, 1). Only
      // the first button positions its overlays this way.
      dcOverlay.setPosition(34, 0);
      // Only the _n overlay gets alpha 0.4. The _s and _a overlays in the next two groups keep the
      // alpha getImage gives them.
      dcOverlay.setAlpha(0.4F);
      eplcont1.addLayer("layer_189", dcOverlay);
      Displayable dc3 = AssetLoader.getImage("fc_episode06_bt2020_hdr");
      // Labels in this file sit at y 169, except in the second button, which uses (38, 173).
      dc3.setPosition(0, 169);
      eplcont1.addLayer("layer_37", dc3);
      LayerGroup eplcont2 = new LayerGroup(358, 224);
      Displayable dc4 = (ImageAsset) AssetLoader.getImageArray("scenes")[0].clone();
      dc4.setPosition(35, 1);
      eplcont2.addLayer("layer_3", dc4);
      Displayable dc45 = AssetLoader.getImage("_overlay_s_BT2020_HDR");
      dc45.setPosition(34, 0);
      eplcont2.addLayer("layer_5", dc45);
      Displayable dc5 = AssetLoader.getImage("fc_episode06_bt2020_hdr");
      dc5.setPosition(0, 169);
      eplcont2.addLayer("layer_38", dc5);
      LayerGroup eplcont3 = new LayerGroup(358, 224);
      Displayable dc6 = (ImageAsset) AssetLoader.getImageArray("scenes")[0].clone();
      dc6.setPosition(35, 1);
      eplcont3.addLayer("layer_4", dc6);
      Displayable dc67 = AssetLoader.getImage("_overlay_a_BT2020_HDR");
      dc67.setPosition(34, 0);
      eplcont3.addLayer("layer_7", dc67);
      Displayable dc7 = AssetLoader.getImage("fc_episode06_bt2020_hdr");
      dc7.setPosition(0, 169);
      eplcont3.addLayer("layer_39", dc7);
      // The first button and its groups are 358 by 224. The groups are passed in overlay order _n,
      // _s, _a.
      episodeSelContainer.addControl(new ButtonControl("EPL_01", 358, 224, eplcont1, eplcont2, eplcont3));
      // The second button's groups are 289 by 225, one pixel taller than the first button.
      LayerGroup eplcont8 = new LayerGroup(289, 225);
      Displayable dc9 = (ImageAsset) AssetLoader.getImageArray("scenes")[1].clone();
      dc9.setPosition(1, 1);
      eplcont8.addLayer("layer_9", dc9);
      Displayable dc910 = AssetLoader.getImage("_overlay_n_BT2020_HDR");
      dc910.setAlpha(0.4F);
      eplcont8.addLayer("layer_190", dc910);
      Displayable dc10 = AssetLoader.getImage("fc_episode07_bt2020_hdr");
      dc10.setPosition(38, 173);
      eplcont8.addLayer("layer_40", dc10);
      LayerGroup eplcont9 = new LayerGroup(289, 225);
      Displayable dc11 = (ImageAsset) AssetLoader.getImageArray("scenes")[1].clone();
      dc11.setPosition(1, 1);
      eplcont9.addLayer("layer_10", dc11);
      Displayable dc1112 = AssetLoader.getImage("_overlay_s_BT2020_HDR");
      eplcont9.addLayer("layer_13", dc1112);
      Displayable dc12 = AssetLoader.getImage("fc_episode07_bt2020_hdr");
      dc12.setPosition(38, 173);
      eplcont9.addLayer("layer_41", dc12);
      LayerGroup eplcont10 = new LayerGroup(289, 225);
      Displayable dc13 = (ImageAsset) AssetLoader.getImageArray("scenes")[1].clone();
      dc13.setPosition(1, 1);
      eplcont10.addLayer("layer_11", dc13);
      Displayable dc1314 = AssetLoader.getImage("_overlay_a_BT2020_HDR");
      eplcont10.addLayer("layer_30", dc1314);
      Displayable dc14 = AssetLoader.getImage("fc_episode07_bt2020_hdr");
      dc14.setPosition(38, 173);
      eplcont10.addLayer("layer_42", dc14);
      episodeSelContainer.addControl(new ButtonControl("EPL_02", 289, 225, eplcont8, eplcont9, eplcont10));
      LayerGroup eplcont14 = new LayerGroup(289, 194);
      Displayable dc15 = (ImageAsset) AssetLoader.getImageArray("scenes")[2].clone();
      dc15.setPosition(1, 1);
      eplcont14.addLayer("layer_31", dc15);
      Displayable dc1516 = AssetLoader.getImage("_overlay_n_BT2020_HDR");
      dc1516.setAlpha(0.4F);
      eplcont14.addLayer("layer_191", dc1516);
      Displayable dc16 = AssetLoader.getImage("fc_episode08_bt2020_hdr");
      dc16.setPosition(0, 169);
      eplcont14.addLayer("layer_43", dc16);
      LayerGroup eplcont15 = new LayerGroup(289, 194);
      Displayable dc17 = (ImageAsset) AssetLoader.getImageArray("scenes")[2].clone();
      dc17.setPosition(1, 1);
      eplcont15.addLayer("layer_33", dc17);
      Displayable dc1718 = AssetLoader.getImage("_overlay_s_BT2020_HDR");
      eplcont15.addLayer("layer_35", dc1718);
      Displayable dc18 = AssetLoader.getImage("fc_episode08_bt2020_hdr");
      dc18.setPosition(0, 169);
      eplcont15.addLayer("layer_44", dc18);
      LayerGroup eplcont16 = new LayerGroup(289, 194);
      Displayable dc19 = (ImageAsset) AssetLoader.getImageArray("scenes")[2].clone();
      dc19.setPosition(1, 1);
      eplcont16.addLayer("layer_34", dc19);
      Displayable dc1920 = AssetLoader.getImage("_overlay_a_BT2020_HDR");
      eplcont16.addLayer("layer_36", dc1920);
      Displayable dc20 = AssetLoader.getImage("fc_episode08_bt2020_hdr");
      dc20.setPosition(0, 169);
      eplcont16.addLayer("layer_45", dc20);
      episodeSelContainer.addControl(new ButtonControl("EPL_03", 289, 194, eplcont14, eplcont15, eplcont16));
      // The fourth button is 291 wide, two more than the second and third.
      LayerGroup eplcont20 = new LayerGroup(291, 194);
      Displayable dc21 = (ImageAsset) AssetLoader.getImageArray("scenes")[3].clone();
      dc21.setPosition(1, 1);
      eplcont20.addLayer("layer_192", dc21);
      Displayable dc2122 = AssetLoader.getImage("_overlay_n_BT2020_HDR");
      dc2122.setAlpha(0.4F);
      eplcont20.addLayer("layer_193", dc2122);
      Displayable dc22 = AssetLoader.getImage("fc_episode09_bt2020_hdr");
      dc22.setPosition(0, 169);
      eplcont20.addLayer("layer_194", dc22);
      LayerGroup eplcont21 = new LayerGroup(291, 194);
      Displayable dc23 = (ImageAsset) AssetLoader.getImageArray("scenes")[3].clone();
      dc23.setPosition(1, 1);
      eplcont21.addLayer("layer_195", dc23);
      Displayable dc2324 = AssetLoader.getImage("_overlay_s_BT2020_HDR");
      eplcont21.addLayer("layer_196", dc2324);
      Displayable dc24 = AssetLoader.getImage("fc_episode09_bt2020_hdr");
      dc24.setPosition(0, 169);
      eplcont21.addLayer("layer_197", dc24);
      LayerGroup eplcont22 = new LayerGroup(291, 194);
      // Index 3 is the last scenes entry read, so at least four entries are needed.
      Displayable dc25 = (ImageAsset) AssetLoader.getImageArray("scenes")[3].clone();
      dc25.setPosition(1, 1);
      eplcont22.addLayer("layer_198", dc25);
      Displayable dc2526 = AssetLoader.getImage("_overlay_a_BT2020_HDR");
      eplcont22.addLayer("layer_199", dc2526);
      Displayable dc26 = AssetLoader.getImage("fc_episode09_bt2020_hdr");
      dc26.setPosition(0, 169);
      eplcont22.addLayer("layer_200", dc26);
      episodeSelContainer.addControl(new ButtonControl("EPL_04", 291, 194, eplcont20, eplcont21, eplcont22));
      // The container is added after all four buttons are in it.
      addControl(episodeSelContainer);
      ImageAsset leftArrNormal = AssetLoader.getImage("_globals_arrow_left_n_BT2020_HDR");
      ImageAsset leftArrActive = AssetLoader.getImage("_globals_arrow_left_a_BT2020_HDR");
      addControl(new ButtonControl("backButton", 15, 31, leftArrNormal, leftArrActive));
      ImageAsset upArrNormal = AssetLoader.getImage("_globals_arrow_up_n_BT2020_HDR");
      ImageAsset upArrActive = AssetLoader.getImage("_globals_arrow_up_a_BT2020_HDR");
      // The ids left_Arrow and right_Arrow are used with the up and down arrow images
      // respectively. Lookups by id must use these names.
      addControl(new ButtonControl("left_Arrow", 30, 15, upArrNormal, upArrActive));
      ImageAsset downArrNormal = AssetLoader.getImage("_globals_arrow_down_n_BT2020_HDR");
      ImageAsset downArrActive = AssetLoader.getImage("_globals_arrow_down_a_BT2020_HDR");
      addControl(new ButtonControl("right_Arrow", 30, 15, downArrNormal, downArrActive));
    } catch (Exception e) {
      // Printed only. init still returns normally, with whatever controls were added before the
      // failure.
      e.printStackTrace();
    }
  }

  /**
   * Returns ScreenIds.EPISODES_SCREEN_ID, the same id as EpisodesScreen.
   */
  public String getId() {
    return ScreenIds.EPISODES_SCREEN_ID;
  }
}
