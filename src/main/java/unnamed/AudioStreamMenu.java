/*
 * Builds a screen offering four audio stream options under a header image and a back button. init
 * loads every image through AssetLoader and stacks each option's label and a hidden indicator into
 * three LayerGroups. Those three groups are wrapped in one Button per option, and the four buttons
 * are collected in a single Container that is attached to the screen last. getId returns a fixed
 * id that does not depend on init.
 */
package unnamed;

public class AudioStreamMenu extends MenuScreen {

    @Override
    public void init() {
        try {
            // Every load sits inside one try, so the first failing asset ends init there and only
            // prints the stack trace. Controls added before the failure stay on the screen, and
            // the rest are never built.
            ImageAsset headerImage = AssetLoader.load("ls_audio_header_bt2020_hdr");
            addControl(new TextControl("audioMenu_header", 194, 77, headerImage));

            ImageAsset backButtonNormal = AssetLoader.load("_globals_arrow_left_n_BT2020_HDR");
            ImageAsset backButtonActive = AssetLoader.load("_globals_arrow_left_a_BT2020_HDR");
            // The back button takes two images, while each option button below takes three layer
            // groups.
            addControl(new Button("backButton", 15, 31,
                    backButtonNormal, backButtonActive));

            // The first number, 291, equals the width of the widest option button below, eng_ADES.
            Container container = new Container("audiolist", 291, 381);

            // Each option repeats one pattern three times: a LayerGroup sized like its Button,
            // holding a label image and an indicator. Layer names such as layer_84 differ per
            // group, while the indicator key repeats; that is harmless because each group is a
            // separate object.
            LayerGroup layerGroup = new LayerGroup(207, 69);
            layerGroup.add("layer_84", AssetLoader.load("su_aud_engAtmos_n_BT2020_HDR"));
            Widget indicator1 = AssetLoader.load("_indicators_BT2020_HDR");
            indicator1.setPosition(21, 7);
            // The indicator starts fully transparent, and nothing in init raises its opacity.
            indicator1.setOpacity(0.0F);
            layerGroup.add("indicator", indicator1);

            LayerGroup layerGroup2 = new LayerGroup(207, 69);
            layerGroup2.add("layer_85", AssetLoader.load("su_aud_engAtmos_s_BT2020_HDR"));
            Widget indicator2 = AssetLoader.load("_indicators_BT2020_HDR");
            indicator2.setPosition(21, 7);
            indicator2.setOpacity(0.0F);
            layerGroup2.add("indicator", indicator2);

            LayerGroup layerGroup3 = new LayerGroup(207, 69);
            layerGroup3.add("layer_86", AssetLoader.load("su_aud_engAtmos_a_BT2020_HDR"));
            Widget indicator3 = AssetLoader.load("_indicators_BT2020_HDR");
            indicator3.setPosition(21, 7);
            indicator3.setOpacity(0.0F);
            layerGroup3.add("indicator", indicator3);
            // The groups are passed in the order of their labels' _n, _s and _a suffixes. The
            // resume screens use that same order for their normal, selected and active images.
            Button audioStream1 = new Button("eng_AudioStream1", 207, 69,
                    layerGroup, layerGroup2, layerGroup3);

            container.addControl(audioStream1);

            LayerGroup adesLayerGroup = new LayerGroup(291, 69);
            adesLayerGroup.add("layer_87", AssetLoader.load("su_aud_eng20DA_n_BT2020_HDR"));
            Widget adesIndicator1 = AssetLoader.load("_indicators_BT2020_HDR");
            // This group is 291 wide rather than 207, and its indicator sits at x 39 instead of
            // 21.
            adesIndicator1.setPosition(39, 7);
            adesIndicator1.setOpacity(0.0F);
            adesLayerGroup.add("indicator", adesIndicator1);

            LayerGroup adesLayerGroup2 = new LayerGroup(291, 69);
            adesLayerGroup2.add("layer_88", AssetLoader.load("su_aud_eng20DA_s_BT2020_HDR"));
            Widget adesIndicator2 = AssetLoader.load("_indicators_BT2020_HDR");
            adesIndicator2.setPosition(39, 7);
            adesIndicator2.setOpacity(0.0F);
            adesLayerGroup2.add("indicator", adesIndicator2);

            LayerGroup adesLayerGroup3 = new LayerGroup(291, 69);
            adesLayerGroup3.add("layer_102", AssetLoader.load("su_aud_eng20DA_a_BT2020_HDR"));
            Widget adesIndicator3 = AssetLoader.load("_indicators_BT2020_HDR");
            adesIndicator3.setPosition(39, 7);
            adesIndicator3.setOpacity(0.0F);
            adesLayerGroup3.add("indicator", adesIndicator3);

            Button adesButton = new Button("eng_ADES", 291, 69, adesLayerGroup, adesLayerGroup2, adesLayerGroup3);
            container.addControl(adesButton);

            LayerGroup fraMenuLayerGroup = new LayerGroup(224, 69);
            Widget frenchMenuLocalized = AssetLoader.load("su_aud_fre51_n_BT2020_HDR");
            // The French label is shifted 8 to the right, while its indicator stays at x 0. In the
            // first two options the label is left unpositioned.
            frenchMenuLocalized.setPosition(8, 0);
            fraMenuLayerGroup.add("layer_103", frenchMenuLocalized);

            Widget fraMenuIndicator1 = AssetLoader.load("_indicators_BT2020_HDR");
            fraMenuIndicator1.setPosition(0, 7);
            fraMenuIndicator1.setOpacity(0.0F);
            fraMenuLayerGroup.add("indicator", fraMenuIndicator1);

            LayerGroup fraMenuLayerGroup2 = new LayerGroup(224, 69);
            Widget frenchMenuLocalized2 = AssetLoader.load("su_aud_fre51_s_BT2020_HDR");
            frenchMenuLocalized2.setPosition(8, 0);
            fraMenuLayerGroup2.add("layer_107", frenchMenuLocalized2);

            Widget fraMenuIndicator2 = AssetLoader.load("_indicators_BT2020_HDR");
            fraMenuIndicator2.setPosition(0, 7);
            fraMenuIndicator2.setOpacity(0.0F);
            fraMenuLayerGroup2.add("indicator", fraMenuIndicator2);

            LayerGroup fraMenuLayerGroup3 = new LayerGroup(224, 69);
            Widget frenchMenuLocalized3 = AssetLoader.load("su_aud_fre51_a_BT2020_HDR");
            frenchMenuLocalized3.setPosition(8, 0);
            fraMenuLayerGroup3.add("layer_108", frenchMenuLocalized3);

            Widget fraMenuIndicator3 = AssetLoader.load("_indicators_BT2020_HDR");
            fraMenuIndicator3.setPosition(0, 7);
            fraMenuIndicator3.setOpacity(0.0F);
            fraMenuLayerGroup3.add("indicator", fraMenuIndicator3);

            Button audioStream2 = new Button("fra_AudioStream2", 224, 69,
                    fraMenuLayerGroup, fraMenuLayerGroup2, fraMenuLayerGroup3);
            container.addControl(audioStream2);

            // The Spanish groups are 73 high, 4 more than the others' 69, and the indicator's y
            // moves by the same 4, from 7 to 11.
            LayerGroup spaMenuLayerGroup = new LayerGroup(218, 73);
            Widget spanishMenuLocalized = AssetLoader.load("su_aud_spa51_n_BT2020_HDR");
            spanishMenuLocalized.setPosition(2, 0);
            spaMenuLayerGroup.add("layer_118", spanishMenuLocalized);
            Widget spaMenuIndicator1 = AssetLoader.load("_indicators_BT2020_HDR");
            spaMenuIndicator1.setPosition(0, 11);
            spaMenuIndicator1.setOpacity(0.0F);
            spaMenuLayerGroup.add("indicator", spaMenuIndicator1);

            LayerGroup spaMenuLayerGroup2 = new LayerGroup(218, 73);
            Widget spanishMenuLocalized2 = AssetLoader.load("su_aud_spa51_s_BT2020_HDR");
            spanishMenuLocalized2.setPosition(2, 0);
            spaMenuLayerGroup2.add("layer_119", spanishMenuLocalized2);
            Widget spaMenuIndicator2 = AssetLoader.load("_indicators_BT2020_HDR");
            spaMenuIndicator2.setPosition(0, 11);
            spaMenuIndicator2.setOpacity(0.0F);
            spaMenuLayerGroup2.add("indicator", spaMenuIndicator2);

            LayerGroup spaMenuLayerGroup3 = new LayerGroup(218, 73);
            Widget spanishMenuLocalized3 = AssetLoader.load("su_aud_spa51_a_BT2020_HDR");
            spanishMenuLocalized3.setPosition(2, 0);
            spaMenuLayerGroup3.add("layer_120", spanishMenuLocalized3);
            Widget spaMenuIndicator3 = AssetLoader.load("_indicators_BT2020_HDR");
            spaMenuIndicator3.setPosition(0, 11);
            spaMenuIndicator3.setOpacity(0.0F);
            spaMenuLayerGroup3.add("indicator", spaMenuIndicator3);
            Button audioStream3 = new Button("spa_AudioStream3", 218, 73,
                    spaMenuLayerGroup, spaMenuLayerGroup2, spaMenuLayerGroup3);
            container.addControl(audioStream3);

            // The container is attached only after all four buttons are in it, so a failed load
            // above leaves the screen without any option list.
            addControl(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getId() {
        // Returns the same constant on every call, whether or not init completed.
        return ScreenIds.AUDIO_MENU;
    }
}
