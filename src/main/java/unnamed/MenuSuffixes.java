/*
 * Supplies the text appended to menu and sub-menu names; an instance only holds the
 * DeletedScenesConstants passed to its constructor.
 */
package unnamed;

public class MenuSuffixes {
    public static final String menuSuffix = " MENU";
    public static final String subSuffix = " SUB";

    final DeletedScenesConstants constants;
    public MenuSuffixes(DeletedScenesConstants constants) {
        this.constants = constants;
    }
}
