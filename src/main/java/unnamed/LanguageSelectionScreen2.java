/*
 * Builds a language selection screen with one container of four buttons, added in the order eng,
 * eng_ADES, fra_CF and spa_LS. Each button gets three single-layer LayerGroups built from its _n,
 * _s and _a images, and each group carries the same two numbers as the button. Nothing else goes
 * on the screen. The code matches LanguageSelectionScreen1 and LanguageSelectionScreen3 line for
 * line, including asset and layer names, and getId returns the same id as both.
 */
package unnamed;

public class LanguageSelectionScreen2 extends MenuScreen {

    public LanguageSelectionScreen2() {
        super();
    }

    /**
     * An exception from any load is printed and ends init. The container is attached only on the
     * last step, so a failure leaves this screen with no children.
     */
    public void init() {
        try {
            // The first number, 397, equals that of eng_ADES, the largest among the four buttons.
            ButtonContainer languageButtons = new ButtonContainer("buttons", 397, 284);
            {
                // The 170 x 39 given to each group is repeated in the ButtonControl call, and the
                // two must be changed together to stay equal.
                LayerGroup normalBG = new LayerGroup(170, 39);
                Asset bgImg = AssetLoader.loadImage("langDefault_eng_n_BT2020_HDR");
                normalBG.addLayer("layer_58", bgImg);

                LayerGroup selBG = new LayerGroup(170, 39);
                Asset bgImg_clone = AssetLoader.loadImage("langDefault_eng_s_BT2020_HDR");
                selBG.addLayer("layer_62", bgImg_clone);

                LayerGroup actBG = new LayerGroup(170, 39);
                Asset bgImg_clone2 = AssetLoader.loadImage("langDefault_eng_a_BT2020_HDR");
                actBG.addLayer("layer_63", bgImg_clone2);

                ButtonControl button1 = new ButtonControl(
                        "eng",
                        170, 39,
                        normalBG,
                        selBG,
                        actBG
                );
                languageButtons.addChild(button1);
            }

            {
                // eng_ADES has a second number of 74; the others use 39, 41 and 44.
                LayerGroup normalBG2 = new LayerGroup(397, 74);
                Asset bgImg2 = AssetLoader.loadImage("langDefault_engDA_n_BT2020_HDR");
                normalBG2.addLayer("layer_72", bgImg2);

                LayerGroup selBG2 = new LayerGroup(397, 74);
                Asset bgImg2_clone = AssetLoader.loadImage("langDefault_engDA_s_BT2020_HDR");
                selBG2.addLayer("layer_73", bgImg2_clone);

                LayerGroup actBG2 = new LayerGroup(397, 74);
                Asset bgImg2_clone2 = AssetLoader.loadImage("langDefault_engDA_a_BT2020_HDR");
                actBG2.addLayer("layer_74", bgImg2_clone2);

                ButtonControl button2 = new ButtonControl(
                        "eng_ADES",
                        397, 74,
                        normalBG2,
                        selBG2,
                        actBG2
                );
                languageButtons.addChild(button2);
            }

            {
                // No layer name repeats anywhere on this screen: 58, 62, 63, 72 to 77, 82, 89 and
                // 90.
                LayerGroup normalBG3 = new LayerGroup(198, 41);
                Asset bgImg3 = AssetLoader.loadImage("langDefault_fre_n_BT2020_HDR");
                normalBG3.addLayer("layer_75", bgImg3);

                LayerGroup selBG3 = new LayerGroup(198, 41);
                Asset bgImg3_clone = AssetLoader.loadImage("langDefault_fre_s_BT2020_HDR");
                selBG3.addLayer("layer_76", bgImg3_clone);

                LayerGroup actBG3 = new LayerGroup(198, 41);
                Asset bgImg3_clone2 = AssetLoader.loadImage("langDefault_fre_a_BT2020_HDR");
                actBG3.addLayer("layer_77", bgImg3_clone2);

                ButtonControl button3 = new ButtonControl(
                        "fra_CF",
                        198, 41,
                        normalBG3,
                        selBG3,
                        actBG3
                );
                languageButtons.addChild(button3);
            }

            {
                LayerGroup normalBG4 = new LayerGroup(182, 44);
                Asset bgImg4 = AssetLoader.loadImage("langDefault_spa_n_BT2020_HDR");
                normalBG4.addLayer("layer_82", bgImg4);

                LayerGroup selBG4 = new LayerGroup(182, 44);
                Asset bgImg4_clone = AssetLoader.loadImage("langDefault_spa_s_BT2020_HDR");
                selBG4.addLayer("layer_89", bgImg4_clone);

                LayerGroup actBG4 = new LayerGroup(182, 44);
                Asset bgImg4_clone2 = AssetLoader.loadImage("langDefault_spa_a_BT2020_HDR");
                actBG4.addLayer("layer_90", bgImg4_clone2);

                ButtonControl button4 = new ButtonControl(
                        "spa_LS",
                        182, 44,
                        normalBG4,
                        selBG4,
                        actBG4
                );
                languageButtons.addChild(button4);
            }

            // Runs only after all four buttons are built and added.
            addChild(languageButtons);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getId() {
        return ScreenIds.LANGUAGE_SELECTION;
    }
}
