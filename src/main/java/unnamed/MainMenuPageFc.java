/*
 * Builds the fc_ variant of the main-menu screen, with the same node names, nesting and order as
 * the English one but its own asset prefix, sizes and positions. init loads images by name through
 * AssetLoader, puts layered images into LayerGroups, and creates buttons from a name, a size and
 * the images for each state. Those controls go into containers, and each top-level node is
 * attached with addChild. A single catch prints any exception, and the build stops at that point.
 * getId returns the shared main-menu identifier.
 */
package unnamed;

public class MainMenuPageFc extends MenuScreen {

    @Override
    public void init() {
        // An exception from any step skips all later steps, and nodes attached before it stay
        // attached.
        try {

            // Popupcontainer
            Container popupContainer = new Container("PopupContainer", ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT);

                // FullPopUp
                LayerGroup fpu = new LayerGroup(ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT);
                
                // colorlayer_1
                Widget colorlayer = new ColorBackground(ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT, "#000000");
                // Full-screen black at half opacity, added to the group ahead of the panel.
                colorlayer.setOpacity(0.5f);
                fpu.addLayer("colorlayer_1", colorlayer);
                
                // layer_92
                Widget panel = AssetLoader.load("_globals_panel_BT2020_HDR");
                panel.setPosition(1353, 35);
                // The panel position and opacity match the En and Ls variants exactly.
                panel.setOpacity(0.9f);
                fpu.addLayer("layer_92", panel);
                
                // The background group is wrapped as one control and added before the buttons.
                popupContainer.addChild(new TextControl("bg_pu", ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT, fpu));

                // Buttons 
                popupContainer.addChild(new Button("fpu_Pause", 96, 33, 
                    AssetLoader.load("fc_mm_pause_n_bt2020_hdr"),
                    AssetLoader.load("fc_mm_pause_s_bt2020_hdr"),
                    AssetLoader.load("fc_mm_pause_a_bt2020_hdr")));

                // Widths here are set per language; fpu_Resume is 196 wide, against 124 in En and
                // 169 in Ls.
                popupContainer.addChild(new Button("fpu_Resume", 196, 33, 
                    AssetLoader.load("fc_mm_resume_n_bt2020_hdr"),
                    AssetLoader.load("fc_mm_resume_s_bt2020_hdr"),
                    AssetLoader.load("fc_mm_resume_a_bt2020_hdr")));

                popupContainer.addChild(new Button("fpu_TopMenuButton", 258, 33, 
                    AssetLoader.load("fc_mm_topmenu_n_bt2020_hdr"),
                    AssetLoader.load("fc_mm_topmenu_s_bt2020_hdr"),
                    AssetLoader.load("fc_mm_topmenu_a_bt2020_hdr")));

                // This button is 37 high, four more than most buttons here. fpu_ExtrasButton is
                // also 37.
                popupContainer.addChild(new Button("fpu_Scenes", 148, 37, 
                    AssetLoader.load("fc_mm_episodes_n_bt2020_hdr"),
                    AssetLoader.load("fc_mm_episodes_s_bt2020_hdr"),
                    AssetLoader.load("fc_mm_episodes_a_bt2020_hdr")));

                popupContainer.addChild(new Button("fpu_SetupButton", 252, 33, 
                    AssetLoader.load("fc_mm_setup_n_bt2020_hdr"),
                    AssetLoader.load("fc_mm_setup_s_bt2020_hdr"),
                    AssetLoader.load("fc_mm_setup_a_bt2020_hdr")));

                popupContainer.addChild(new Button("fpu_ExtrasButton", 223, 37, 
                    AssetLoader.load("fc_mm_extras_n_bt2020_hdr"),
                    AssetLoader.load("fc_mm_extras_s_bt2020_hdr"),
                    AssetLoader.load("fc_mm_extras_a_bt2020_hdr")));

            // The popup container is complete before it is attached.
            addChild(popupContainer);

            // SDContainer
            addChild(new Container("SDContainer", 960, 85));

            // MainMenuContainer
            Container mainMenuContainer = new Container("MainMenuContainer", 1004, 37);

                // The four widths 261, 148, 252 and 223 sum to 884, which is 120 below the
                // container's 1004, the same gap as in the En and Ls variants. The container
                // height of 37 matches the tallest buttons, tm_scenes and tm_ExtrasButton.
                mainMenuContainer.addChild(new Button("tm_PlayButton", 261, 33, 
                    AssetLoader.load("fc_mm_playall_n_bt2020_hdr"),
                    AssetLoader.load("fc_mm_playall_s_bt2020_hdr"),
                    AssetLoader.load("fc_mm_playall_a_bt2020_hdr")));

                mainMenuContainer.addChild(new Button("tm_scenes", 148, 37, 
                    AssetLoader.load("fc_mm_episodes_n_bt2020_hdr"),
                    AssetLoader.load("fc_mm_episodes_s_bt2020_hdr"),
                    AssetLoader.load("fc_mm_episodes_a_bt2020_hdr")));

                mainMenuContainer.addChild(new Button("tm_SetupButton", 252, 33, 
                    AssetLoader.load("fc_mm_setup_n_bt2020_hdr"),
                    AssetLoader.load("fc_mm_setup_s_bt2020_hdr"),
                    AssetLoader.load("fc_mm_setup_a_bt2020_hdr")));

                mainMenuContainer.addChild(new Button("tm_ExtrasButton", 223, 37, 
                    AssetLoader.load("fc_mm_extras_n_bt2020_hdr"),
                    AssetLoader.load("fc_mm_extras_s_bt2020_hdr"),
                    AssetLoader.load("fc_mm_extras_a_bt2020_hdr")));
                
                    // The container is attached after all four buttons are added to it.
                    addChild(mainMenuContainer);

            // featureResumeInformation
            addChild(new Container("featureResumeInformation", 304, 161));
            
            // AddedValueContainerWithResume 
            Container addedValueContainerWithResume = new Container("AddedValueContainerWithResume", 1920, 169);
            // This container and AddedValueContainer below are each added to the screen itself, in
            // the same order as in MainMenuPageEn.
            addChild(addedValueContainerWithResume);
         
                // AddedValueContainer
                Container addedValueContainer = new Container("AddedValueContainer", 357, 398);

                // drawablecontrol_9
                ImageAsset drawablecontrol = AssetLoader.load("_popupPanel");
                // The shared panel image, with no language prefix, is the first child here, ahead
                // of the two buttons.
                addedValueContainer.addChild(new TextControl("drawablecontrol_9", 357, 398, drawablecontrol));

                // At 126 by 62, this button is narrower and taller than the En version, which is
                // 148 by 57.
                addedValueContainer.addChild(new Button("vpu_ReturnToFilmButton", 126, 62, 
                    AssetLoader.load("fc_return_n"), 
                    AssetLoader.load("fc_return_s"),
                    AssetLoader.load("fc_return_a")));

                // Same 86 by 31 size as in En, while Ls uses 204 by 35.
                addedValueContainer.addChild(new Button("vpu_TopMenuButton_WithResume", 86, 31, 
                    AssetLoader.load("fc_menus_n"), 
                    AssetLoader.load("fc_menus_s"),
                    AssetLoader.load("fc_menus_a")));

                // The container is attached only after both buttons and the panel are inside it.
                addChild(addedValueContainer);

            // TitleTreatmentItem
            LayerGroup titleTreatmentItem = new LayerGroup(690, 261);

                // layer_182
                titleTreatmentItem.addLayer("layer_182", AssetLoader.load("fc_titletreatment_bt2020_hdr"));
                // layer_183
                Widget layer183 = AssetLoader.load("fc_disc2_bt2020_hdr");
                // Only the x offset is set for this language; y stays at 200, as in the other
                // variants.
                layer183.setPosition(299, 200);
                titleTreatmentItem.addLayer("layer_183", layer183);
            
            // The title treatment group is wrapped in a single control at the group's own 690 by
            // 261 size.
            addChild(new TextControl("titleTreatmentDrawableControl", 690, 261, titleTreatmentItem));

            // extrasHeader
            addChild(new TextControl("extrasHeader", 321, 67, AssetLoader.load("fc_extras_header_bt2020_hdr")));

            // Back button
            ImageAsset backNormal = AssetLoader.load("_globals_arrow_left_n_BT2020_HDR");
            ImageAsset backActive = AssetLoader.load("_globals_arrow_left_a_BT2020_HDR");
            // Only two images, normal and active, are passed, unlike the three-image buttons
            // above.
            addChild(new Button("backButton", 15, 31, backNormal, backActive));

            // FeatureBonusContainer
            Container featureBonusContainer = new Container("featureBonusContainer", 432, 224);

                // SF_01_AssembledMakingOf normal
                LayerGroup sf01_normal = new LayerGroup(432, 223);

                    // layer_46
                    Widget layer_46 = AssetLoader.load("featuredextra_04_thumbnail_bt2020_hdr");
                    // The thumbnail x is 73 here against 43 in En, and the bonus group is wider
                    // too: 432 against 370.
                    layer_46.setPosition(73, 0);
                    sf01_normal.addLayer("layer_46", layer_46);
                    
                    // layer_53
                    Widget layer_53 = AssetLoader.load("fc_featuredextra_04_bt2020_hdr");
                    layer_53.setPosition(0, 172);
                    sf01_normal.addLayer("layer_53", layer_53);
                    
                    // The group offset (0, 1) turns thumbnail (73, 0) into (73, 1) and text (0,
                    // 172) into (0, 173). These equal the coordinates the select and activate
                    // groups give their layers directly.
                    sf01_normal.setPosition(0, 1);

                // SF_01_AssembledMakingOf select
                LayerGroup sf01_select = new LayerGroup(432, 224);

                    // layer_48
                    Widget layer_48 = AssetLoader.load("featuredextra_04_thumbnail_bt2020_hdr");
                    layer_48.setPosition(73, 1);
                    sf01_select.addLayer("layer_48", layer_48);

                    // layer_47
                    Widget layer_47 = AssetLoader.load("_overlay_s_BT2020_HDR");
                    // The overlay is one pixel left of and above the thumbnail, at (72, 0) against
                    // (73, 1).
                    layer_47.setPosition(72, 0);
                    sf01_select.addLayer("layer_47", layer_47);

                    // layer_54
                    Widget layer_54 = AssetLoader.load("fc_featuredextra_04_bt2020_hdr");
                    layer_54.setPosition(0, 173);
                    sf01_select.addLayer("layer_54", layer_54);

                // SF_01_AssembledMakingOf activate
                LayerGroup sf01_activate = new LayerGroup(432, 224);

                    // layer_52
                    Widget layer_52 = AssetLoader.load("featuredextra_04_thumbnail_bt2020_hdr");
                    layer_52.setPosition(73, 1);
                    sf01_activate.addLayer("layer_52", layer_52);

                    // layer_51
                    Widget layer_51 = AssetLoader.load("_overlay_a_BT2020_HDR");
                    layer_51.setPosition(72, 0);
                    sf01_activate.addLayer("layer_51", layer_51);

                    // layer_64
                    Widget layer_64 = AssetLoader.load("fc_featuredextra_04_bt2020_hdr");
                    layer_64.setPosition(0, 173);
                    sf01_activate.addLayer("layer_64", layer_64);

                // The three groups are separate objects, each with its own loaded widgets. The
                // button's 432 by 224 size equals the container's.
                featureBonusContainer.addChild(new Button("SF_01_AssembledMakingOf", 432, 224, sf01_normal, sf01_select, sf01_activate));

            addChild(featureBonusContainer);

        } catch (Exception e) {
            // Printed only; init returns normally, leaving a partial tree if the exception came
            // midway.
            e.printStackTrace();
        }
    }

    @Override
    public String getId() {
        // This identifier is shared with the En and Ls variants.
        return ScreenIds.MAIN_MENU;
    }
}
