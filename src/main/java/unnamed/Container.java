package unnamed;

/**
 * The builders' name for a ButtonContainer.
 */
public class Container extends ButtonContainer {
	public Container(String id, int width, int height) {
		super(id, width, height);
	}
}
