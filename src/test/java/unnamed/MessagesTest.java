package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/**
 * Messages: only debug keys (DEBUG_BUILD) post BD-Live, MMP and error messages and no
 * code shows the bookmark message, so they are shown by their ids as PlaybackMenu posts them.
 * A message shows the text of its type and id; OK closes it, any arrow too on the TM (BD-Live)
 * and easter-egg (error) variants; the bookmark message shows "added" or "maximum" by its data.
 */
public class MessagesTest {
	DiscRun run;

	@After
	public void stop() {
		run.stop();
	}

	/** Posts data to the screen id and returns the text of the frames it shows. */
	private String post(final String id, final Object data) throws Exception {
		final StringBuffer text = new StringBuffer();
		DiscRun.onEventThread(new Runnable() {
			public void run() {
				EventDispatcher.getInstance().post(id, data);
				visibleText(EventDispatcher.getInstance().getCurrentScreen(), text);
			}
		});
		return text.toString();
	}

	private static void visibleText(ButtonContainer c, StringBuffer text) {
		for (int i = 0; i < c.getControls().size(); i++) {
			Control k = (Control) c.getControls().get(i);
			if (k instanceof TextControl && k.isVisible() && k.getOpacity() > 0) {
				text.append(((TextControl) k).getText());
			} else if (k instanceof ButtonContainer) {
				visibleText((ButtonContainer) k, text);
			}
		}
	}

	private static MessageEvent message(int id, int type) {
		return new MessageEvent(0, null, MenuUtils.createMessage(id, type));
	}

	@Test
	public void messagesShowTheirTextAndClose() throws Exception {
		run = DiscRun.start(6);
		run.waitFor("screen", ScreenIds.MAIN_MENU);
		assertEquals("The BD-Live content could not be loaded.", post(MenuButtonIds.BDLIVE_DEBUG_MENU, message(-10, 1)));
		run.key(DiscRun.OK);
		assertEquals("The BD-Live server cannot be reached. Please try again later.", post(MenuButtonIds.BDLIVE_DEBUG_MENU, message(-2, 1)));
		run.key(DiscRun.LEFT);
		assertEquals(ScreenIds.MAIN_MENU, run.screen());
		// an MMP message shows its id after the text, once a showing
		post(MenuButtonIds.MMP_MSG_MENU, message(-14, 0));
		run.key(DiscRun.OK);
		assertEquals("This disc's digital copy has already been used. -14", post(MenuButtonIds.MMP_MSG_MENU, message(-14, 0)));
		run.key(DiscRun.LEFT);
		assertEquals(MenuButtonIds.MMP_MSG_MENU, run.screen());
		run.key(DiscRun.OK);
		assertEquals("version ", post(MenuButtonIds.ERROR_MENU, message(-10, 0)));
		run.key(DiscRun.DOWN);
		assertEquals(ScreenIds.MAIN_MENU, run.screen());
		assertEquals("Bookmark added", post(MenuButtonIds.BDLIVE_MSG_MENU, new Integer(0)));
		assertEquals("Maximum number of bookmarks reached", post(MenuButtonIds.BDLIVE_MSG_MENU, new Integer(2)));
	}
}
