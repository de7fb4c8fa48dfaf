/*
 * Builds the episode selection screen: a header frame, a container holding four episode buttons, a
 * back button and two arrow buttons. Each episode button takes three LayerGroups, named normal,
 * selected and active in the code. Every group stacks three layers: an element of the "scenes"
 * image array, an overlay image and an episode label image. The container is filled first and
 * attached to the screen only after the fourth button, and getId reports the episode-selection id.
 */
package unnamed;

public class EpisodeSelectionScreen extends MenuScreen {

    public EpisodeSelectionScreen() {
        super();
    }

    /**
     * Any failure is caught and printed. One example is a "scenes" array holding fewer than four
     * images, so that index 3 throws ArrayIndexOutOfBoundsException. In that case the header stays
     * attached, but the container and all three navigation buttons are never added.
     */
    public void init() {
        try {
            ImageAsset headerImg = AssetLoader.loadImage("ls_episodes_header_bt2020_hdr");
            ControlFrame scenesHeader = new ControlFrame("scenesHeader", 316, 89, headerImg);
            addChild(scenesHeader);

            // Created before any button so that each block below can add to it. Timeline(27) and
            // PageNavigator(0.0F, false) are passed to its constructor as they stand.
            ContainerControl episodeSelContainer = new ContainerControl(
                    "episodesselectioncontainer",
                    427, 676,
                    new Timeline(27),
                    new PageNavigator(0.0F, false)
            );

            {
                // Button 1 is the only one at 427 x 224. It is also the only one whose overlays
                // are moved, to (68, 0), one unit left of and above the scene at (69, 1). Its
                // label sits at (0, 173).
                LayerGroup normalBG = new LayerGroup(427, 224);
                // Each of the three groups makes its own loadImages call and clone of element 0.
                // The result is cast to ImageAsset before being held as an Asset.
                Asset scene = (ImageAsset) AssetLoader.loadImages("scenes")[0].clone();
                scene.setPosition(69, 1);
                // Layer names are unique within each group, and no name repeats across all twelve
                // groups on this screen.
                normalBG.addLayer("layer_2", scene);

                Asset overlay = AssetLoader.loadImage("_overlay_n_BT2020_HDR");
                overlay.setPosition(68, 0);
                // Only the overlay in each normal group is set to alpha 0.4. The _s and _a
                // overlays keep whatever alpha they are loaded with.
                overlay.setAlpha(0.4f);
                normalBG.addLayer("layer_189", overlay);

                Asset locImg = AssetLoader.loadImage("ls_episode06_bt2020_hdr");
                locImg.setPosition(0, 173);
                normalBG.addLayer("layer_37", locImg);

                LayerGroup selBG = new LayerGroup(427, 224);
                Asset scene_clone = (ImageAsset) AssetLoader.loadImages("scenes")[0].clone();
                scene_clone.setPosition(69, 1);
                selBG.addLayer("layer_3", scene_clone);
                Asset overlay_s = AssetLoader.loadImage("_overlay_s_BT2020_HDR");
                overlay_s.setPosition(68, 0);
                selBG.addLayer("layer_5", overlay_s);

                Asset locImg_clone = AssetLoader.loadImage("ls_episode06_bt2020_hdr");
                locImg_clone.setPosition(0, 173);
                selBG.addLayer("layer_38", locImg_clone);

                LayerGroup actBG = new LayerGroup(427, 224);
                Asset scene_clone2 = (ImageAsset) AssetLoader.loadImages("scenes")[0].clone();
                scene_clone2.setPosition(69, 1);
                actBG.addLayer("layer_4", scene_clone2);

                Asset overlay_clone = AssetLoader.loadImage("_overlay_a_BT2020_HDR");
                overlay_clone.setPosition(68, 0);
                actBG.addLayer("layer_7", overlay_clone);

                Asset locImg_clone2 = AssetLoader.loadImage("ls_episode06_bt2020_hdr");
                locImg_clone2.setPosition(0, 173);
                actBG.addLayer("layer_39", locImg_clone2);

                // The button's two numbers repeat the 427 x 224 of its three groups, which are
                // passed in normal, selected, active order.
                ButtonControl button1 = new ButtonControl(
                        "EPL_01",
                        427, 224,
                        normalBG,
                        selBG,
                        actBG
                );
                // Buttons are added to the container in order, EPL_01 through EPL_04.
                episodeSelContainer.addChild(button1);
            }

            {
                // Buttons 2 to 4 have a first number of 289, place the scene at (1, 1) and leave
                // every overlay at its loaded position. Button 2 keeps 224 as its second number
                // like button 1, uses scene element 1 and puts its label at (48, 173).
                LayerGroup normalBG = new LayerGroup(289, 224);
                Asset scene = (ImageAsset) AssetLoader.loadImages("scenes")[1].clone();
                scene.setPosition(1, 1);
                normalBG.addLayer("layer_9", scene);
                Asset overlay = AssetLoader.loadImage("_overlay_n_BT2020_HDR");
                overlay.setAlpha(0.4f);
                normalBG.addLayer("layer_190", overlay);
                Asset locImg = AssetLoader.loadImage("ls_episode07_bt2020_hdr");
                locImg.setPosition(48, 173);
                normalBG.addLayer("layer_40", locImg);

                LayerGroup selBG = new LayerGroup(289, 224);
                Asset scene_clone = (ImageAsset) AssetLoader.loadImages("scenes")[1].clone();
                scene_clone.setPosition(1, 1);
                selBG.addLayer("layer_10", scene_clone);
                Asset overlay_s = AssetLoader.loadImage("_overlay_s_BT2020_HDR");
                selBG.addLayer("layer_13", overlay_s);
                Asset locImg_clone = AssetLoader.loadImage("ls_episode07_bt2020_hdr");
                locImg_clone.setPosition(48, 173);
                selBG.addLayer("layer_41", locImg_clone);

                LayerGroup actBG = new LayerGroup(289, 224);
                Asset scene_clone2 = (ImageAsset) AssetLoader.loadImages("scenes")[1].clone();
                scene_clone2.setPosition(1, 1);
                actBG.addLayer("layer_11", scene_clone2);
                Asset overlay_clone = AssetLoader.loadImage("_overlay_a_BT2020_HDR");
                actBG.addLayer("layer_30", overlay_clone);
                Asset locImg_clone2 = AssetLoader.loadImage("ls_episode07_bt2020_hdr");
                locImg_clone2.setPosition(48, 173);
                actBG.addLayer("layer_42", locImg_clone2);

                ButtonControl button2 = new ButtonControl(
                        "EPL_02",
                        289, 224,
                        normalBG,
                        selBG,
                        actBG
                );
                episodeSelContainer.addChild(button2);
            }

            {
                // Buttons 3 and 4 drop the second number to 194 while keeping the label at y 173.
                // Here the label x is 13, and the scene comes from element 2.
                LayerGroup normalBG = new LayerGroup(289, 194);
                Asset scene = (ImageAsset) AssetLoader.loadImages("scenes")[2].clone();
                scene.setPosition(1, 1);
                normalBG.addLayer("layer_31", scene);
                Asset overlay = AssetLoader.loadImage("_overlay_n_BT2020_HDR");
                overlay.setAlpha(0.4f);
                normalBG.addLayer("layer_191", overlay);
                Asset locImg = AssetLoader.loadImage("ls_episode08_bt2020_hdr");
                locImg.setPosition(13, 173);
                normalBG.addLayer("layer_43", locImg);

                LayerGroup selBG = new LayerGroup(289, 194);
                Asset scene_clone = (ImageAsset) AssetLoader.loadImages("scenes")[2].clone();
                scene_clone.setPosition(1, 1);
                selBG.addLayer("layer_33", scene_clone);
                Asset overlay_s = AssetLoader.loadImage("_overlay_s_BT2020_HDR");
                selBG.addLayer("layer_35", overlay_s);
                Asset locImg_clone = AssetLoader.loadImage("ls_episode08_bt2020_hdr");
                locImg_clone.setPosition(13, 173);
                selBG.addLayer("layer_44", locImg_clone);

                LayerGroup actBG = new LayerGroup(289, 194);
                Asset scene_clone2 = (ImageAsset) AssetLoader.loadImages("scenes")[2].clone();
                scene_clone2.setPosition(1, 1);
                actBG.addLayer("layer_34", scene_clone2);
                Asset overlay_clone = AssetLoader.loadImage("_overlay_a_BT2020_HDR");
                actBG.addLayer("layer_36", overlay_clone);
                Asset locImg_clone2 = AssetLoader.loadImage("ls_episode08_bt2020_hdr");
                locImg_clone2.setPosition(13, 173);
                actBG.addLayer("layer_45", locImg_clone2);

                ButtonControl button3 = new ButtonControl(
                        "EPL_03",
                        289, 194,
                        normalBG,
                        selBG,
                        actBG
                );
                episodeSelContainer.addChild(button3);
            }

            {
                // Button 4 reads scene element 3, the highest index used, and puts its label at
                // (9, 173).
                LayerGroup normalBG = new LayerGroup(289, 194);
                Asset scene = (ImageAsset) AssetLoader.loadImages("scenes")[3].clone();
                scene.setPosition(1, 1);
                normalBG.addLayer("layer_192", scene);
                Asset overlay = AssetLoader.loadImage("_overlay_n_BT2020_HDR");
                overlay.setAlpha(0.4f);
                normalBG.addLayer("layer_193", overlay);
                Asset locImg = AssetLoader.loadImage("ls_episode09_bt2020_hdr");
                locImg.setPosition(9, 173);
                normalBG.addLayer("layer_194", locImg);

                LayerGroup selBG = new LayerGroup(289, 194);
                Asset scene_clone = (ImageAsset) AssetLoader.loadImages("scenes")[3].clone();
                scene_clone.setPosition(1, 1);
                selBG.addLayer("layer_195", scene_clone);
                Asset overlay_s = AssetLoader.loadImage("_overlay_s_BT2020_HDR");
                selBG.addLayer("layer_196", overlay_s);
                Asset locImg_clone = AssetLoader.loadImage("ls_episode09_bt2020_hdr");
                locImg_clone.setPosition(9, 173);
                selBG.addLayer("layer_197", locImg_clone);

                LayerGroup actBG = new LayerGroup(289, 194);
                Asset scene_clone2 = (ImageAsset) AssetLoader.loadImages("scenes")[3].clone();
                scene_clone2.setPosition(1, 1);
                actBG.addLayer("layer_198", scene_clone2);
                Asset overlay_clone = AssetLoader.loadImage("_overlay_a_BT2020_HDR");
                actBG.addLayer("layer_199", overlay_clone);
                Asset locImg_clone2 = AssetLoader.loadImage("ls_episode09_bt2020_hdr");
                locImg_clone2.setPosition(9, 173);
                actBG.addLayer("layer_200", locImg_clone2);

                ButtonControl button4 = new ButtonControl(
                        "EPL_04",
                        289, 194,
                        normalBG,
                        selBG,
                        actBG
                );
                episodeSelContainer.addChild(button4);
            }

            addChild(episodeSelContainer);

            ImageAsset backNormal = AssetLoader.loadImage("_globals_arrow_left_n_BT2020_HDR");
            ImageAsset backActive = AssetLoader.loadImage("_globals_arrow_left_a_BT2020_HDR");
            // The back button uses the two-image form, with _n and _a arrow images.
            addChild(new ButtonControl("backButton", 15, 31, backNormal, backActive));

            ImageAsset leftArrowNormal = AssetLoader.loadImage("_globals_arrow_up_n_BT2020_HDR");
            ImageAsset leftArrowActive = AssetLoader.loadImage("_globals_arrow_up_a_BT2020_HDR");
            // The control named left_Arrow is given the arrow_up images, and right_Arrow below it
            // is given arrow_down. Both use 30 and 15 as their two numbers.
            addChild(new ButtonControl("left_Arrow", 30, 15, leftArrowNormal, leftArrowActive));

            ImageAsset rightArrowNormal = AssetLoader.loadImage("_globals_arrow_down_n_BT2020_HDR");
            ImageAsset rightArrowActive = AssetLoader.loadImage("_globals_arrow_down_a_BT2020_HDR");
            addChild(new ButtonControl("right_Arrow", 30, 15, rightArrowNormal, rightArrowActive));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getId() {
        return ScreenIds.EPISODE_SELECTION;
    }
}
