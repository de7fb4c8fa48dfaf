package unnamed;

/**
 * Builder of the loader of LoaderType 3: the full-screen loading view of LoadingSplashScreen.
 */
public class PulseLoaderScreen extends LoadingSplashScreen {
}
