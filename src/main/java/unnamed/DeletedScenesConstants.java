/*
 * Groups the fixed identifiers, names and nanosecond durations used by the deleted-scenes code;
 * every member is a static final constant.
 */
package unnamed;

public class DeletedScenesConstants {
    public static final int deletedScenesMenuId = 11;

    // playlist and element names
    public static final String deletedScenesCommentaryName = "DELETED_SCENES_COMMENTARY";
    public static final int playlistFlagValue = 99;

    public static final String versionTag = "HeiseiS0213";

    // time constants
    public static final long SECOND = 1000000000L;
    public static final long shortDelayNanos = 5005000192L;
    /**
     * SECOND is a long, so these products are computed in long arithmetic: 15 * SECOND gives
     * 15,000,000,000 and 60 * SECOND gives 60,000,000,000.
     */
    public static final long fifteenSecondsNanos = 15 * SECOND;
    public static final long sixtySecondsNanos = 60 * SECOND;

    public static final String playAllName = "playall";
}
