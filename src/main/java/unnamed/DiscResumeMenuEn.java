/*
 * Builds a yes/no prompt: one Container holds a resume image and two three-image buttons,
 * yesButton and noButton, and is then attached to the screen. getId returns the resume menu id.
 */
package unnamed;

public class DiscResumeMenuEn extends MenuScreen {

    @Override
    public void init() {
        try {
            // The first number, 456, equals the first number of the resume image control below. A
            // failed load anywhere skips the rest, so the container is then never attached.
            Container container = new Container("discTrackerContainer", 456, 263);
            ImageAsset resumeImage = AssetLoader.load("en_resume_bt2020_hdr");
            container.addControl(new TextControl("drawablecontrol", 456, 192, resumeImage));

            ImageAsset yesButtonNormal = AssetLoader.load("en_resume_yes_n_bt2020_hdr");
            ImageAsset yesButtonSelected = AssetLoader.load("en_resume_yes_s_bt2020_hdr");
            ImageAsset yesButtonActive = AssetLoader.load("en_resume_yes_a_bt2020_hdr");
            container.addControl(new Button("yesButton", 77, 38,
                    yesButtonNormal, yesButtonSelected, yesButtonActive));

            ImageAsset noButtonNormal = AssetLoader.load("en_resume_no_n_bt2020_hdr");
            ImageAsset noButtonSelected = AssetLoader.load("en_resume_no_s_bt2020_hdr");
            ImageAsset noButtonActive = AssetLoader.load("en_resume_no_a_bt2020_hdr");
            container.addControl(new Button("noButton", 55, 38,
                    noButtonNormal, noButtonSelected, noButtonActive));

            addControl(container);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getId() {
        return ScreenIds.DISC_RESUME_MENU;
    }
}
