package unnamed;

/**
 * Current slide of a slide show; each slide maps to the mark of the same number.
 */
public class SlideState {
	public static int CurrentSlide = 0;
}
