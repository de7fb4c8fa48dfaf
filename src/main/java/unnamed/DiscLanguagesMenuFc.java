/*
 * Builds a screen with three option buttons, eng, fra_CF and spa_LS, under a header image and a
 * back button. init loads all images through AssetLoader and builds three LayerGroups per option,
 * each holding a shifted label and a hidden indicator, and passes them to one Button. The three
 * buttons are collected in a single Container that is attached to the screen last. getId returns
 * the same id as the En and Ls variants of this screen.
 */
package unnamed;

public class DiscLanguagesMenuFc extends MenuScreen {

    @Override
    public void init() {
        // A failure in any load ends init at that point with only a printed stack trace. Controls
        // added before it remain, and the container below is never attached.
        try {
            // Only this header asset and its numbers differ from the En and Ls variants; the
            // buttons below are built identically in all three.
            ImageAsset headerImage = AssetLoader.load("fc_menulang_header_bt2020_hdr");
            addControl(new TextControl("discLanguagesMenu_header", 246, 98, headerImage));

            ImageAsset backButtonNormal = AssetLoader.load("_globals_arrow_left_n_BT2020_HDR");
            ImageAsset backButtonActive = AssetLoader.load("_globals_arrow_left_a_BT2020_HDR");
            addControl(new Button("backButton", 15, 31,
                    backButtonNormal, backButtonActive));

            // The first number, 165, equals the width of the widest button, fra_CF.
            Container container = new Container("discLanguagesContainer", 165, 176);

            // We need to add a layer group of the button states and then a layergroup for each state to change it
            // and add it to the button, that way we have a control that can act as 1 entity with multiple selections.
            LayerGroup engLayerGroup = new LayerGroup(144, 35);
            Widget engkLocalized = AssetLoader.load("su_menu_eng_n_BT2020_HDR");
            // Each label is shifted 20 to the right, while its indicator stays at x 0.
            engkLocalized.setPosition(20, 0);
            engLayerGroup.add("layer_140", engkLocalized);
            Widget indicator1 = AssetLoader.load("_indicators_BT2020_HDR");
            indicator1.setPosition(0, 7);
            // Indicators start fully transparent, and nothing in init raises their opacity.
            indicator1.setOpacity(0.0F);
            engLayerGroup.add("indicator", indicator1);

            LayerGroup engLayerGroup2 = new LayerGroup(144, 35);
            Widget engkLocalized2 = AssetLoader.load("su_menu_eng_s_BT2020_HDR");
            engkLocalized2.setPosition(20, 0);
            engLayerGroup2.add("layer_141", engkLocalized2);
            Widget indicator2 = AssetLoader.load("_indicators_BT2020_HDR");
            indicator2.setPosition(0, 7);
            indicator2.setOpacity(0.0F);
            engLayerGroup2.add("indicator", indicator2);

            LayerGroup engLayerGroup3 = new LayerGroup(144, 35);
            Widget engkLocalized3 = AssetLoader.load("su_menu_eng_a_BT2020_HDR");
            engkLocalized3.setPosition(20, 0);
            engLayerGroup3.add("layer_142", engkLocalized3);
            Widget indicator3 = AssetLoader.load("_indicators_BT2020_HDR");
            indicator3.setPosition(0, 7);
            indicator3.setOpacity(0.0F);
            engLayerGroup3.add("indicator", indicator3);

            // The groups are passed in the order of their labels' _n, _s and _a suffixes. The
            // resume screens use that same order for their normal, selected and active images.
            Button engButton = new Button("eng", 144, 35, engLayerGroup, engLayerGroup2, engLayerGroup3);

            container.addControl(engButton);

            LayerGroup fraLayerGroup = new LayerGroup(165, 36);
            Widget fraEngLocalized = AssetLoader.load("su_menu_fre_n_BT2020_HDR");
            fraEngLocalized.setPosition(20, 0);
            fraLayerGroup.add("layer_143", fraEngLocalized);
            Widget indicator4 = AssetLoader.load("_indicators_BT2020_HDR");
            indicator4.setPosition(0, 7);
            indicator4.setOpacity(0.0F);
            fraLayerGroup.add("indicator", indicator4);

            LayerGroup fraLayerGroup2 = new LayerGroup(165, 36);
            Widget fraEngLocalized2 = AssetLoader.load("su_menu_fre_s_BT2020_HDR");
            fraEngLocalized2.setPosition(20, 0);
            fraLayerGroup2.add("layer_144", fraEngLocalized2);
            Widget indicator5 = AssetLoader.load("_indicators_BT2020_HDR");
            indicator5.setPosition(0, 7);
            indicator5.setOpacity(0.0F);
            fraLayerGroup2.add("indicator", indicator5);

            LayerGroup fraLayerGroup3 = new LayerGroup(165, 36);
            Widget fraEngLocalized3 = AssetLoader.load("su_menu_fre_a_BT2020_HDR");
            fraEngLocalized3.setPosition(20, 0);
            fraLayerGroup3.add("layer_145", fraEngLocalized3);
            Widget indicator6 = AssetLoader.load("_indicators_BT2020_HDR");
            indicator6.setPosition(0, 7);
            indicator6.setOpacity(0.0F);
            fraLayerGroup3.add("indicator", indicator6);

            Button fraButton = new Button("fra_CF", 165, 36, fraLayerGroup, fraLayerGroup2, fraLayerGroup3);
            container.addControl(fraButton);

            // The Spanish groups are 40 high, against 35 and 36 for the others, and the
            // indicator's y moves from 7 to 11 accordingly.
            LayerGroup spaLayerGroup = new LayerGroup(154, 40);
            Widget spaEngLocalized = AssetLoader.load("su_menu_spa_n_BT2020_HDR");
            spaEngLocalized.setPosition(20, 0);
            spaLayerGroup.add("layer_146", spaEngLocalized);
            Widget indicator7 = AssetLoader.load("_indicators_BT2020_HDR");
            indicator7.setPosition(0, 11);
            indicator7.setOpacity(0.0F);
            spaLayerGroup.add("indicator", indicator7);

            LayerGroup spaLayerGroup2 = new LayerGroup(154, 40);
            Widget spaEngLocalized2 = AssetLoader.load("su_menu_spa_s_BT2020_HDR");
            spaEngLocalized2.setPosition(20, 0);
            spaLayerGroup2.add("layer_147", spaEngLocalized2);
            Widget indicator8 = AssetLoader.load("_indicators_BT2020_HDR");
            indicator8.setPosition(0, 11);
            indicator8.setOpacity(0.0F);
            spaLayerGroup2.add("indicator", indicator8);

            LayerGroup spaLayerGroup3 = new LayerGroup(154, 40);
            Widget spaEngLocalized3 = AssetLoader.load("su_menu_spa_a_BT2020_HDR");
            spaEngLocalized3.setPosition(20, 0);
            spaLayerGroup3.add("layer_148", spaEngLocalized3);
            Widget indicator9 = AssetLoader.load("_indicators_BT2020_HDR");
            indicator9.setPosition(0, 11);
            indicator9.setOpacity(0.0F);
            spaLayerGroup3.add("indicator", indicator9);

            Button spaButton = new Button("spa_LS", 154, 40, spaLayerGroup, spaLayerGroup2, spaLayerGroup3);
            container.addControl(spaButton);

            // Because the container is added after all three buttons, a failed load above leaves
            // the screen without the option list.
            addControl(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getId() {
        // The En, Fc and Ls variants all return this one id, so the id alone does not tell them
        // apart.
        return ScreenIds.DISC_LANGUAGES_MENU;
    }
}
