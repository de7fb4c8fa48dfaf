package unnamed;

/**
 * A layout (AudioMenu's name for MenuScreen2).
 */
public class ScreenBase extends MenuScreen2 {
}
