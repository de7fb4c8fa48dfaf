package unnamed;

/**
 * A screen as the dispatcher hands it out; MenuScreen is the implementation.
 */
public interface Screen {
	Object getController();

	void init();
}
