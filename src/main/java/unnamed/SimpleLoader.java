package unnamed;

/**
 * Controller of the loader of LoaderType 2: the loading animation alone, with no progress shown
 * (AnimatedLoader at its default rate).
 */
public class SimpleLoader extends AnimatedLoader {
}
