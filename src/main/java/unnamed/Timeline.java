package unnamed;

/**
 * Frame count of a paged container's transition (ContainerControl).
 */
public class Timeline {
	protected int frames;

	public Timeline(int frames) {
		this.frames = frames;
	}
}
