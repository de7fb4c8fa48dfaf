package unnamed;

/**
 * Builder of the loader of LoaderType 2: the full-screen loading view of LoadingOverlayScreen.
 */
public class SimpleLoaderScreen extends LoadingOverlayScreen {
}
