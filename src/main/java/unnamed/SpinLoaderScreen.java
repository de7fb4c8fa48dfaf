package unnamed;

/**
 * Builder of the loader of LoaderType 4: the full-screen loading view of LoadingIntroScreen.
 */
public class SpinLoaderScreen extends LoadingIntroScreen {
}
