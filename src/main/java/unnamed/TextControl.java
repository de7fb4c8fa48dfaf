package unnamed;

/**
 * The builders' name for a ControlFrame. attach shows it through a ScreenDrawer (e.g. the black
 * screen between menus), detach hides it again.
 */
public class TextControl extends ControlFrame {
	public TextControl(String id, int width, int height, Displayable content) {
		super(id, width, height, content);
	}

	public void attach(ScreenDrawer drawer) {
		setVisible(true);
		drawer.repaint();
	}

	public void detach(ScreenDrawer drawer) {
		setVisible(false);
		drawer.repaint();
	}
}
