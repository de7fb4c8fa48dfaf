/*
 * Builds the English main-menu screen as a fixed tree of containers, buttons and layered images,
 * all created in init and attached to the screen with addChild. Each Button gets a name, a width
 * and height, and then image assets loaded by name through AssetLoader. Layered images are
 * assembled in a LayerGroup first and then either wrapped in a TextControl or passed to a Button
 * as state images. Each container is filled before it is attached. An exception anywhere in the
 * build is printed and ends init early, and getId reports the shared main-menu identifier.
 */
package unnamed;

/**
 * Asset names here carry the en_ prefix; node names, nesting and order match MainMenuPageFc and
 * MainMenuPageLs, and the variants differ in asset prefix and in the sizes and positions passed.
 */
public class MainMenuPageEn extends MenuScreen {
    
    @Override
    public void init() {
        // One try block covers the whole build, so an exception from any load or constructor skips
        // every later step, and nodes attached before it stay on the screen.
        try {

            // PopupContainer
            Container popupContainer = new Container("PopupContainer", ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT);

                // FullPopUp
                LayerGroup bgLayers = new LayerGroup(ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT);
                
                // color background layer
                Widget colorBg = new ColorBackground(ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT, "#000000");
                // Half-opacity black at full screen size, added to the group before the panel.
                colorBg.setOpacity(0.5f);
                bgLayers.addLayer("colorlayer_1", colorBg);
                
                // panel layer
                Widget panel = AssetLoader.load("_globals_panel_BT2020_HDR");
                // The panel position (1353, 35) and its 0.9 opacity are the same in all three
                // variants, so the panel does not move with the language.
                panel.setPosition(1353, 35);
                // 0.900000f is the same float value as the 0.9f written in the other variants.
                panel.setOpacity(0.900000f);
                bgLayers.addLayer("layer_92", panel);
                
                // The two background layers are wrapped as one control, bg_pu, and added before
                // the six buttons, so it comes first in the container's child order.
                popupContainer.addChild(new TextControl("bg_pu", ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT, bgLayers));

                // Buttons
                ImageAsset pauseN = AssetLoader.load("en_mm_pause_n_bt2020_hdr");
                ImageAsset pauseS = AssetLoader.load("en_mm_pause_s_bt2020_hdr");
                ImageAsset pauseA = AssetLoader.load("en_mm_pause_a_bt2020_hdr");
                // Arguments are the name, the width, the height and then the n, s and a images in
                // that order. Nothing here measures the images, so the sizes are fixed per
                // language: fpu_Pause is 96 wide here and in Fc, but 99 in Ls.
                popupContainer.addChild(new Button("fpu_Pause", 96, 33, pauseN, pauseS, pauseA));

                ImageAsset resumeN = AssetLoader.load("en_mm_resume_n_bt2020_hdr");
                ImageAsset resumeS = AssetLoader.load("en_mm_resume_s_bt2020_hdr");
                ImageAsset resumeA = AssetLoader.load("en_mm_resume_a_bt2020_hdr");
                popupContainer.addChild(new Button("fpu_Resume", 124, 33, resumeN, resumeS, resumeA));

                ImageAsset topMenuN = AssetLoader.load("en_mm_topmenu_n_bt2020_hdr");
                ImageAsset topMenuS = AssetLoader.load("en_mm_topmenu_s_bt2020_hdr");
                ImageAsset topMenuA = AssetLoader.load("en_mm_topmenu_a_bt2020_hdr");
                popupContainer.addChild(new Button("fpu_TopMenuButton", 158, 33, topMenuN, topMenuS, topMenuA));

                ImageAsset scenesN = AssetLoader.load("en_mm_episodes_n_bt2020_hdr");
                ImageAsset scenesS = AssetLoader.load("en_mm_episodes_s_bt2020_hdr");
                ImageAsset scenesA = AssetLoader.load("en_mm_episodes_a_bt2020_hdr");
                // These are the same three episodes asset names that tm_scenes loads further down;
                // each button gets the result of its own load calls.
                popupContainer.addChild(new Button("fpu_Scenes", 148, 33, scenesN, scenesS, scenesA));

                ImageAsset setupN = AssetLoader.load("en_mm_setup_n_bt2020_hdr");
                ImageAsset setupS = AssetLoader.load("en_mm_setup_s_bt2020_hdr");
                ImageAsset setupA = AssetLoader.load("en_mm_setup_a_bt2020_hdr");
                popupContainer.addChild(new Button("fpu_SetupButton", 108, 33, setupN, setupS, setupA));

                ImageAsset extrasN = AssetLoader.load("en_mm_extras_n_bt2020_hdr");
                ImageAsset extrasS = AssetLoader.load("en_mm_extras_s_bt2020_hdr");
                ImageAsset extrasA = AssetLoader.load("en_mm_extras_a_bt2020_hdr");
                popupContainer.addChild(new Button("fpu_ExtrasButton", 121, 33, extrasN, extrasS, extrasA));

            addChild(popupContainer);

            // SDContainer
            Container sdContainer = new Container("SDContainer", 960, 85);
            addChild(sdContainer);

            // MainMenuContainer
            Container mainMenuContainer = new Container("MainMenuContainer", 639, 33);

                // Buttons
                ImageAsset playAllN = AssetLoader.load("en_mm_playall_n_bt2020_hdr");
                ImageAsset playAllS = AssetLoader.load("en_mm_playall_s_bt2020_hdr");
                ImageAsset playAllA = AssetLoader.load("en_mm_playall_a_bt2020_hdr");
                // The four buttons in this container are 142, 148, 108 and 121 wide, which sums to
                // 519, or 120 less than the container's 639. The Fc and Ls variants keep that same
                // 120 gap. The container height of 33 equals the tallest button; this one is only
                // 32.
                mainMenuContainer.addChild(new Button("tm_PlayButton", 142, 32, playAllN, playAllS, playAllA));

                ImageAsset scenes1N = AssetLoader.load("en_mm_episodes_n_bt2020_hdr");
                ImageAsset scenes1S = AssetLoader.load("en_mm_episodes_s_bt2020_hdr");
                ImageAsset scenes1A = AssetLoader.load("en_mm_episodes_a_bt2020_hdr");
                mainMenuContainer.addChild(new Button("tm_scenes", 148, 33, scenes1N, scenes1S, scenes1A));

                ImageAsset setup1N = AssetLoader.load("en_mm_setup_n_bt2020_hdr");
                ImageAsset setup1S = AssetLoader.load("en_mm_setup_s_bt2020_hdr");
                ImageAsset setup1A = AssetLoader.load("en_mm_setup_a_bt2020_hdr");
                mainMenuContainer.addChild(new Button("tm_SetupButton", 108, 33, setup1N, setup1S, setup1A));

                ImageAsset extras1N = AssetLoader.load("en_mm_extras_n_bt2020_hdr");
                ImageAsset extras1S = AssetLoader.load("en_mm_extras_s_bt2020_hdr");
                ImageAsset extras1A = AssetLoader.load("en_mm_extras_a_bt2020_hdr");
                mainMenuContainer.addChild(new Button("tm_ExtrasButton", 121, 33, extras1N, extras1S, extras1A));

            addChild(mainMenuContainer);

            // featureResumeInformation
            Container featureResumeInformation = new Container("featureResumeInformation", 304, 161);
            addChild(featureResumeInformation);

            // AddedValueContainerWithResume
            Container addedValueResume = new Container("AddedValueContainerWithResume", 1920, 169);
            addChild(addedValueResume);

            // AddedValueContainer
            Container addedValueContainer = new Container("AddedValueContainer", 357, 398);
            
            ImageAsset popupPanel = AssetLoader.load("_popupPanel");
            // _popupPanel has no language prefix and the same 357 by 398 size in all three
            // variants; it is added before the two buttons.
            addedValueContainer.addChild(new TextControl("drawablecontrol_9", 357, 398, popupPanel));
            
            // Return button
            ImageAsset returnN = AssetLoader.load("en_return_n");
            ImageAsset returnS = AssetLoader.load("en_return_s");
            ImageAsset returnA = AssetLoader.load("en_return_a");
            // Unlike the menu-button images, the return and menus asset names carry no _bt2020_hdr
            // suffix.
            addedValueContainer.addChild(new Button("vpu_ReturnToFilmButton", 148, 57, returnN, returnS, returnA));
            
            // Menus button
            ImageAsset menusN = AssetLoader.load("en_menus_n");
            ImageAsset menusS = AssetLoader.load("en_menus_s");
            ImageAsset menusA = AssetLoader.load("en_menus_a");
            addedValueContainer.addChild(new Button("vpu_TopMenuButton_WithResume", 86, 31, menusN, menusS, menusA));
            
            addChild(addedValueContainer);

            // TitleTreatmentItem
            LayerGroup tt1Layers = new LayerGroup(690, 261);
            // The title image is added without a position. The disc layer is offset to (316, 200),
            // and across variants only its x changes: 299 in Fc and 307 in Ls.
            tt1Layers.addLayer("layer_182", AssetLoader.load("en_titletreatment_bt2020_hdr"));
            Widget disc1 = AssetLoader.load("en_disc2_bt2020_hdr");
            disc1.setPosition(316, 200);
            tt1Layers.addLayer("layer_183", disc1);
            addChild(new TextControl("titleTreatmentDrawableControl", 690, 261, tt1Layers));

            // extrasHeader
            ImageAsset extrasHeader = AssetLoader.load("en_extras_header_bt2020_hdr");
            addChild(new TextControl("extrasHeader", 206, 77, extrasHeader));

            // Back button
            ImageAsset backN = AssetLoader.load("_globals_arrow_left_n_BT2020_HDR");
            ImageAsset backA = AssetLoader.load("_globals_arrow_left_a_BT2020_HDR");
            // This button gets only two images, n and a, with no s image between them.
            addChild(new Button("backButton", 15, 31, backN, backA));

            // FeatureBonusContainer
            Container featureBonus = new Container("featureBonusContainer", 370, 224);

                // SF_01_AssembledMakingOf
                LayerGroup sf01_n = new LayerGroup(370, 223);
                Widget thumb1 = AssetLoader.load("featuredextra_04_thumbnail_bt2020_hdr");
                thumb1.setPosition(43, 0);
                sf01_n.addLayer("layer_46", thumb1);
                Widget textN = AssetLoader.load("en_featuredextra_04_bt2020_hdr");
                textN.setPosition(0, 172);
                sf01_n.addLayer("layer_53", textN);
                // The normal group is placed at (0, 1), and its layers sit one pixel higher than
                // those in the other two groups. Adding the offset gives thumbnail (43, 0) to (43,
                // 1) and text (0, 172) to (0, 173), the coordinates the select and activate groups
                // set directly.
                sf01_n.setPosition(0, 1);

                LayerGroup sf01_s = new LayerGroup(370, 224);
                Widget thumb2 = AssetLoader.load("featuredextra_04_thumbnail_bt2020_hdr");
                thumb2.setPosition(43, 1);
                sf01_s.addLayer("layer_48", thumb2);
                Widget overlay2 = AssetLoader.load("_overlay_s_BT2020_HDR");
                // The overlay sits one pixel left of and above the thumbnail, at (42, 0) against
                // (43, 1).
                overlay2.setPosition(42, 0);
                sf01_s.addLayer("layer_47", overlay2);
                Widget textS = AssetLoader.load("en_featuredextra_04_bt2020_hdr");
                textS.setPosition(0, 173);
                sf01_s.addLayer("layer_54", textS);

                LayerGroup sf01_a = new LayerGroup(370, 224);
                Widget thumbA = AssetLoader.load("featuredextra_04_thumbnail_bt2020_hdr");
                thumbA.setPosition(43, 1);
                sf01_a.addLayer("layer_52", thumbA);
                Widget overlayA = AssetLoader.load("_overlay_a_BT2020_HDR");
                overlayA.setPosition(42, 0);
                sf01_a.addLayer("layer_51", overlayA);
                Widget textA = AssetLoader.load("en_featuredextra_04_bt2020_hdr");
                textA.setPosition(0, 173);
                sf01_a.addLayer("layer_64", textA);

                // Each of the three groups loads its own thumbnail and text widgets instead of
                // sharing one instance. The button's 370 by 224 size matches
                // featureBonusContainer.
                featureBonus.addChild(new Button("SF_01_AssembledMakingOf", 370, 224, sf01_n, sf01_s, sf01_a));

            addChild(featureBonus);

        } catch (Exception e) {
            // The exception is only printed and init returns normally, so the caller gets no sign
            // that the screen was built partway.
            e.printStackTrace();
        }
    }

    @Override
    public String getId() {
        // The same identifier is returned by the Fc and Ls variants.
        return ScreenIds.MAIN_MENU;
    }
}
