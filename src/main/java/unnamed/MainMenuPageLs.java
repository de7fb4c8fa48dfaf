/*
 * Builds the ls_ variant of the main-menu screen, keeping the node names, nesting and order used
 * by the other language variants with its own assets, sizes and positions. Images are loaded by
 * name through AssetLoader, combined in LayerGroups where one control needs several, and handed to
 * TextControls or to Buttons along with a size. Containers are filled and then attached with
 * addChild. A single catch prints any exception, and the build stops there. getId returns the
 * shared main-menu identifier.
 */
package unnamed;

public class MainMenuPageLs extends MenuScreen {

    public void init() {
        // An exception from any load or constructor skips the rest of the build, and earlier
        // attached nodes remain.
        try {

            // Popupcontainer
            Container popupContainer = new Container("PopupContainer", ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT);

                // FullPopUp
                LayerGroup fpu = new LayerGroup(ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT);
                
                // colorlayer_1
                Widget colorlayer = new ColorBackground(ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT, "#000000");
                // Half-opacity black covering the full screen size, added before the panel.
                colorlayer.setOpacity(0.5f);
                fpu.addLayer("colorlayer_1", colorlayer);
                
                // layer_92
                Widget panel = AssetLoader.load("_globals_panel_BT2020_HDR");
                // The same (1353, 35) position and 0.9 opacity as in the other variants.
                panel.setPosition(1353, 35);
                panel.setOpacity(0.9f);
                fpu.addLayer("layer_92", panel);
                
                // The background is added before the buttons, so it is the container's first
                // child.
                popupContainer.addChild(new TextControl("bg_pu", ScreenDrawer.WIDTH, ScreenDrawer.HEIGHT, fpu));
                // Button arguments are the name, the width, the height and the n, s and a images.
                // Pause is 99 wide here, against 96 in the other two.
                popupContainer.addChild(new Button("fpu_Pause", 99, 33, 
                    AssetLoader.load("ls_mm_pause_n_bt2020_hdr"),
                    AssetLoader.load("ls_mm_pause_s_bt2020_hdr"),
                    AssetLoader.load("ls_mm_pause_a_bt2020_hdr")));

                popupContainer.addChild(new Button("fpu_Resume", 169, 32, 
                    AssetLoader.load("ls_mm_resume_n_bt2020_hdr"),
                    AssetLoader.load("ls_mm_resume_s_bt2020_hdr"),
                    AssetLoader.load("ls_mm_resume_a_bt2020_hdr")));

                // This is 37 high, while the other popup buttons are 32 or 33.
                popupContainer.addChild(new Button("fpu_TopMenuButton", 258, 37, 
                    AssetLoader.load("ls_mm_topmenu_n_bt2020_hdr"),
                    AssetLoader.load("ls_mm_topmenu_s_bt2020_hdr"),
                    AssetLoader.load("ls_mm_topmenu_a_bt2020_hdr")));

                popupContainer.addChild(new Button("fpu_Scenes", 162, 33, 
                    AssetLoader.load("ls_mm_episodes_n_bt2020_hdr"),
                    AssetLoader.load("ls_mm_episodes_s_bt2020_hdr"),
                    AssetLoader.load("ls_mm_episodes_a_bt2020_hdr")));

                popupContainer.addChild(new Button("fpu_SetupButton", 138, 33, 
                    AssetLoader.load("ls_mm_setup_n_bt2020_hdr"),
                    AssetLoader.load("ls_mm_setup_s_bt2020_hdr"),
                    AssetLoader.load("ls_mm_setup_a_bt2020_hdr")));

                popupContainer.addChild(new Button("fpu_ExtrasButton", 266, 32, 
                    AssetLoader.load("ls_mm_extras_n_bt2020_hdr"),
                    AssetLoader.load("ls_mm_extras_s_bt2020_hdr"),
                    AssetLoader.load("ls_mm_extras_a_bt2020_hdr")));

            // The popup container is attached only once all seven children are in it.
            addChild(popupContainer);

            // SDContainer
            addChild(new Container("SDContainer", 960, 85));

            // MainMenuContainer
            Container mainMenuContainer = new Container("MainMenuContainer", 861, 33);

                // The widths 175, 162, 138 and 266 sum to 741, which is 120 less than the
                // container's 861, the same gap kept in En and Fc. The container height of 33
                // equals the tallest button.
                mainMenuContainer.addChild(new Button("tm_PlayButton", 175, 33, 
                    AssetLoader.load("ls_mm_playall_n_bt2020_hdr"),
                    AssetLoader.load("ls_mm_playall_s_bt2020_hdr"),
                    AssetLoader.load("ls_mm_playall_a_bt2020_hdr")));

                mainMenuContainer.addChild(new Button("tm_scenes", 162, 33, 
                    AssetLoader.load("ls_mm_episodes_n_bt2020_hdr"),
                    AssetLoader.load("ls_mm_episodes_s_bt2020_hdr"),
                    AssetLoader.load("ls_mm_episodes_a_bt2020_hdr")));

                mainMenuContainer.addChild(new Button("tm_SetupButton", 138, 33, 
                    AssetLoader.load("ls_mm_setup_n_bt2020_hdr"),
                    AssetLoader.load("ls_mm_setup_s_bt2020_hdr"),
                    AssetLoader.load("ls_mm_setup_a_bt2020_hdr")));

                mainMenuContainer.addChild(new Button("tm_ExtrasButton", 266, 32, 
                    AssetLoader.load("ls_mm_extras_n_bt2020_hdr"),
                    AssetLoader.load("ls_mm_extras_s_bt2020_hdr"),
                    AssetLoader.load("ls_mm_extras_a_bt2020_hdr")));
                
                // The main-menu container is attached after its four buttons.
                addChild(mainMenuContainer);

            // featureResumeInformation
            addChild(new Container("featureResumeInformation", 304, 161));

            // AddedValueContainerWithResume 
            Container addedValueContainerWithResume = new Container("AddedValueContainerWithResume", 1920, 169);
            // Both this container and AddedValueContainer are added to the screen directly, in the
            // same order as in the other variants.
            addChild(addedValueContainerWithResume);
         
                // AddedValueContainer
                Container addedValueContainer = new Container("AddedValueContainer", 357, 398);

                // drawablecontrol_9
                ImageAsset drawablecontrol = AssetLoader.load("_popupPanel");
                // The panel image has no language prefix and is added ahead of the two buttons.
                addedValueContainer.addChild(new TextControl("drawablecontrol_9", 357, 398, drawablecontrol));

                addedValueContainer.addChild(new Button("vpu_ReturnToFilmButton", 154, 58, 
                    AssetLoader.load("ls_return_n"), 
                    AssetLoader.load("ls_return_s"),
                    AssetLoader.load("ls_return_a")));

                // At 204 by 35, this is much larger than the 86 by 31 used in En and Fc.
                addedValueContainer.addChild(new Button("vpu_TopMenuButton_WithResume", 204, 35, 
                    AssetLoader.load("ls_menus_n"), 
                    AssetLoader.load("ls_menus_s"),
                    AssetLoader.load("ls_menus_a")));

                addChild(addedValueContainer);

            // TitleTreatmentItem
            LayerGroup titleTreatmentItem = new LayerGroup(690, 261);

                // layer_182
                titleTreatmentItem.addLayer("layer_182", AssetLoader.load("ls_titletreatment_bt2020_hdr"));
                // layer_183
                Widget layer183 = AssetLoader.load("ls_disc2_bt2020_hdr");
                // Only the x offset differs by language; 307 here sits between Fc's 299 and En's
                // 316.
                layer183.setPosition(307, 200);
                titleTreatmentItem.addLayer("layer_183", layer183);
            // The two-layer group is wrapped as one 690 by 261 control.
            addChild(new TextControl("titleTreatmentDrawableControl", 690, 261, titleTreatmentItem));

            // extrasHeader
            addChild(new TextControl("extrasHeader", 296, 134, AssetLoader.load("ls_extras_header_bt2020_hdr")));

            // Back button
            ImageAsset backNormal = AssetLoader.load("_globals_arrow_left_n_BT2020_HDR");
            ImageAsset backActive = AssetLoader.load("_globals_arrow_left_a_BT2020_HDR");
            // Only normal and active images are passed; there is no select image.
            addChild(new Button("backButton", 15, 31, backNormal, backActive));

            // FeatureBonusContainer
            Container featureBonusContainer = new Container("featureBonusContainer", 289, 224);

                // SF_01_AssembledMakingOf normal
                LayerGroup sf01_normal = new LayerGroup(287, 223);

                    // layer_46
                    Widget layer_46 = AssetLoader.load("featuredextra_04_thumbnail_bt2020_hdr");
                    // Unlike the select and activate thumbnails, which are placed at (1, 1), this
                    // one gets no setPosition call.
                    sf01_normal.addLayer("layer_46", layer_46);
                    
                    // layer_53
                    Widget layer_53 = AssetLoader.load("ls_featuredextra_04_bt2020_hdr");
                    layer_53.setPosition(24, 172);
                    sf01_normal.addLayer("layer_53", layer_53);
                    
                    // The group offset (1, 1) added to the text position (24, 172) gives (25,
                    // 173), the position the select and activate groups set directly. The group is
                    // also two pixels narrower than the button: 287 against 289.
                    sf01_normal.setPosition(1, 1);

                // SF_01_AssembledMakingOf select
                LayerGroup sf01_select = new LayerGroup(289, 224);

                    // layer_48
                    Widget layer_48 = AssetLoader.load("featuredextra_04_thumbnail_bt2020_hdr");
                    layer_48.setPosition(1, 1);
                    sf01_select.addLayer("layer_48", layer_48);

                    // layer_47
                    Widget layer_47 = AssetLoader.load("_overlay_s_BT2020_HDR");
                    // The overlay gets no setPosition call here, whereas En and Fc place it one
                    // pixel left of the thumbnail.
                    sf01_select.addLayer("layer_47", layer_47);

                    // layer_54
                    Widget layer_54 = AssetLoader.load("ls_featuredextra_04_bt2020_hdr");
                    // The text sits one pixel right of and below the normal group's (24, 172)
                    // before that group's offset is added.
                    layer_54.setPosition(25, 173);
                    sf01_select.addLayer("layer_54", layer_54);

                // SF_01_AssembledMakingOf activate
                LayerGroup sf01_activate = new LayerGroup(289, 224);

                    // layer_52
                    Widget layer_52 = AssetLoader.load("featuredextra_04_thumbnail_bt2020_hdr");
                    layer_52.setPosition(1, 1);
                    sf01_activate.addLayer("layer_52", layer_52);

                    // layer_51
                    Widget layer_51 = AssetLoader.load("_overlay_a_BT2020_HDR");
                    // As in the select group, the overlay is added without a position.
                    sf01_activate.addLayer("layer_51", layer_51);

                    // layer_64
                    Widget layer_64 = AssetLoader.load("ls_featuredextra_04_bt2020_hdr");
                    layer_64.setPosition(25, 173);
                    sf01_activate.addLayer("layer_64", layer_64);

                // Each state group holds its own loaded widgets. The 289 by 224 button size
                // matches featureBonusContainer.
                featureBonusContainer.addChild(new Button("SF_01_AssembledMakingOf", 289, 224, sf01_normal, sf01_select, sf01_activate));

            addChild(featureBonusContainer);

        } catch (Exception e) {
            // The exception is only printed, so init returns normally even when the screen is
            // incomplete.
            e.printStackTrace();
        }
    }

    @Override
    public String getId() {
        // The En and Fc variants return this same identifier.
        return ScreenIds.MAIN_MENU;
    }
}
