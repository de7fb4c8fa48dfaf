/*
 * Defines negative result codes for failures and non-negative status codes, with statusSuccess at
 * 0; an instance only stores the constants object given to its constructor.
 */
package unnamed;

public class ResultCodes2 {
    // error codes
    public static final int resultNone = -1;
    public static final int resultFailed = -2;
    public static final int resultTimeout = -10;
    public static final int resultAborted = -4;
    public static final int resultUnsupported = -14;

    public static final int statusCode303 = 303;
    public static final int versionCode = 100021200;
    public static final int statusSuccess = 0;
    /**
     * This is the same value as resultTimeout, -10.
     */
    public static final int statusTimeout = resultTimeout;

    final DeletedScenesConstants constants;

    public ResultCodes2(DeletedScenesConstants constants) {
        this.constants = constants;
    }
}
