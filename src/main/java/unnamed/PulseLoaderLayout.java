package unnamed;

/**
 * Layout of the loader of LoaderType 3: animation rate and position of AnimatedDrawableAlt2Layout.
 */
public class PulseLoaderLayout extends AnimatedDrawableAlt2Layout {
}
