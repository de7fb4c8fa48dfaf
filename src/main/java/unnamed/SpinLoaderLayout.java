package unnamed;

/**
 * Layout of the loader of LoaderType 4: animation rate and position of AnimatedDrawableLayout.
 */
public class SpinLoaderLayout extends AnimatedDrawableLayout {
}
