/*
 * Exposes trailer entries as a public array for a TrailerSource.
 */
package unnamed;

public class TrailerData implements TrailerSource
{

    public TrailerEntry trailer_info[];
}
