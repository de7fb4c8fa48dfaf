/*
 * Negative result codes kept as instance fields, not static, so reading one needs a ResultCodes
 * object.
 */
package unnamed;

public class ResultCodes
{

    public ResultCodes()
    {
    }

    public final int RESULT_UNKNOWN = -1;
    public final int RESULT_FAILED = -2;
    public final int RESULT_TIMEOUT = -10;
    public final int RESULT_RETRY = -4;
    public final int RESULT_ABORTED = -14;
}
