package unnamed;

/**
 * A drawable handed to controls; the builders use Displayable, Asset and Widget for the same thing.
 */
public abstract class Asset extends Displayable {
}
