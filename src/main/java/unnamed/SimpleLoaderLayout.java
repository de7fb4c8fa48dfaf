package unnamed;

/**
 * Layout of the loader of LoaderType 2: animation rate and position of AnimatedDrawableAltLayout.
 */
public class SimpleLoaderLayout extends AnimatedDrawableAltLayout {
}
