package unnamed;

/**
 * Layout of the loader of LoaderType 1: animation rate and position of AnimatedDrawableLayout.
 */
public class VerticalLoaderTimer extends AnimatedDrawableLayout {
}
