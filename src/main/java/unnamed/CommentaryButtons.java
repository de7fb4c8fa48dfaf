package unnamed;

/**
 * One commentary type of the extras list: its container and the buttons that turn that
 * commentary on (acom) and off (adlg).
 */
public class CommentaryButtons {
	public Container container;
	public Button acomButton;
	public Button adlgButton;
	public String commentaryType;
}
