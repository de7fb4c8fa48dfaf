package unnamed;

/**
 * The pop-up menu shown during forced trailers. isTransitioningNextTrailer is set while the next
 * trailer starts, so the first OK after it does not open the pop-up menu.
 */
public class PopupBaseMenu extends MenuController {
	public boolean isTransitioningNextTrailer;
}
