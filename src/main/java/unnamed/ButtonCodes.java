/*
 * Holds integer page and button codes as public static constants; pageLimit alone is not final, so
 * any code can change it while the program runs.
 */
package unnamed;

public class ButtonCodes {
    public static final int pageCode850 = 850;
    public static final int pageCode851 = 851;
    public static final int pageCode902 = 902;

    public static final int pageCode950 = 950;
    public static int pageLimit = 1000;

    public static final int buttonCode812 = 812;
    public static final int buttonCode813 = 813;
    public static final int buttonCode814 = 814;
    public static final int buttonCode809 = 809;
}
