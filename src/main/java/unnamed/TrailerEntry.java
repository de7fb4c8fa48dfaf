package unnamed;

/**
 * One trailer of a TrailerSource.
 */
public class TrailerEntry {
}
