/*
 * Builds the English setup screen from images fetched by AssetLoader: a header frame, a container
 * of three buttons (audio_Button, subtitle_Button, discLang_Button) and a back button. All
 * construction happens in init, which attaches children in that order, and getId reports the
 * setup-menu id.
 */
package unnamed;

public class EnglishSetupMenu extends MenuScreen {

    public EnglishSetupMenu() {
        super();
    }

    /**
     * A failure while loading or building anything is caught at the end and printed, and init
     * still returns normally. Children added before the failure stay attached. For example, if a
     * subtitles image fails, the header is on screen but the container is not, because it is added
     * only after all three buttons.
     */
    public void init() {
        try {
            ImageAsset headerImg = AssetLoader.loadImage("en_setup_header_bt2020_hdr");
            ControlFrame setupHeader = new ControlFrame("setupMenu_header", 209, 89, headerImg);
            addChild(setupHeader);

            // The container's first number, 273, equals the first number of its last button,
            // discLang_Button.
            ButtonContainer setupButtons = new ButtonContainer("container", 273, 175);
            {
                // Each button gets three images whose names end in _n, _s and _a, passed in that
                // order.
                ImageAsset bgImg = AssetLoader.loadImage("en_su_audio_n_bt2020_hdr");
                ImageAsset bgImg_clone = AssetLoader.loadImage("en_su_audio_s_bt2020_hdr");
                ImageAsset bgImg_clone2 = AssetLoader.loadImage("en_su_audio_a_bt2020_hdr");

                setupButtons.addChild(
                        new ButtonControl(
                                "audio_Button",
                                91, 35,
                                bgImg,
                                bgImg_clone,
                                bgImg_clone2)
                );
            }
            {
                ImageAsset bgImg = AssetLoader.loadImage("en_su_subtitles_n_bt2020_hdr");
                ImageAsset bgImg_clone = AssetLoader.loadImage("en_su_subtitles_s_bt2020_hdr");
                ImageAsset bgImg_clone2 = AssetLoader.loadImage("en_su_subtitles_a_bt2020_hdr");

                setupButtons.addChild(
                        new ButtonControl(
                                "subtitle_Button",
                                156, 35,
                                bgImg,
                                bgImg_clone,
                                bgImg_clone2)
                );
            }
            {
                ImageAsset bgImg = AssetLoader.loadImage("en_su_menulang_n_bt2020_hdr");
                ImageAsset bgImg_clone = AssetLoader.loadImage("en_su_menulang_s_bt2020_hdr");
                ImageAsset bgImg_clone2 = AssetLoader.loadImage("en_su_menulang_a_bt2020_hdr");

                setupButtons.addChild(
                        new ButtonControl(
                                "discLang_Button",
                                273, 35,
                                bgImg,
                                bgImg_clone,
                                bgImg_clone2)
                );
            }

            addChild(setupButtons);

            // The back button uses the two-image ButtonControl form, with only _n and _a images.
            ImageAsset backNormal = AssetLoader.loadImage("_globals_arrow_left_n_BT2020_HDR");
            ImageAsset backActive = AssetLoader.loadImage("_globals_arrow_left_a_BT2020_HDR");
            addChild(new ButtonControl("backButton", 15, 31, backNormal, backActive));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the same constant as FcSetupMenu and LsSetupMenu, so the id alone does not tell
     * these three screens apart.
     */
    public String getId() {
        return ScreenIds.SETUP_MENU;
    }
}
