package unnamed;

/**
 * Marks a holder of trailer entries (TrailerData).
 */
public interface TrailerSource {
}
