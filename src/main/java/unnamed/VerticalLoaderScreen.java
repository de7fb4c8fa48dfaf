package unnamed;

/**
 * Builder of the loader of LoaderType 1: the full-screen loading view of LoadingIntroScreen.
 */
public class VerticalLoaderScreen extends LoadingIntroScreen {
}
