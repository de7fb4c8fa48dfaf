package unnamed;

/**
 * Layout of the loader of LoaderType 1: animation rate and position of AnimatedDrawableLayout.
 */
public class VerticalLoaderLayout extends AnimatedDrawableLayout {
}
