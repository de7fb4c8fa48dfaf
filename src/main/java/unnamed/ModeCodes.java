/*
 * Defines off and on mode values and an alternate version code as constants; an instance only
 * keeps the constants object it was built with.
 */
package unnamed;

public class ModeCodes {
    final DeletedScenesConstants constants;
    public static final int modeOff = 0;
    public static final int modeOn = 1;

    public static final int versionCodeAlt = 100021200;

    public ModeCodes(DeletedScenesConstants constants) {
        this.constants = constants;
    }
}
