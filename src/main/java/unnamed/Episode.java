/*
 * Wraps a Playlist as an episode. The constructor stores the given fields, then init derives the
 * rest from the playlist: duration in nanoseconds, chapter start times from entry marks, a
 * commentary flag from the first play item's audio streams, and a kind byte from EpisodeNames.
 * With a null playlist, duration stays 0, chaptersMediaTime stays null and commentary stays false.
 * Episode index and selection are the only fields that change after construction, through their
 * setters.
 */
package unnamed;

import java.util.LinkedList;

public class Episode {
	private byte kind;

	private byte type;

	private long duration;

	protected Playlist playlist;

	private String name;

	private boolean recap = false;

	protected byte discId;

	private long[] chaptersMediaTime;

	private int episodeIndex;

	private int angle;

	private boolean commentary = false;

	private boolean selected = false;

	public static String EPISODE_NAME_KEY = "episodeName";

	public static String PREV_EPISODE_NAME_KEY = "prevEpName";

	public static final String RECAP_SUFFIX = "_recap";

	public static final String SM_SUFFIX = "_SM";

	public static final String RECAP_SUFFIX_ALT = "_recap";

	public static final String EPL_PREFIX = "EPL_";

	/**
	 * Returns the array field itself, so a caller's writes change this episode's chapters; it is
	 * null when the playlist was null.
	 */
	public long[] getChaptersMediaTime() {
		return chaptersMediaTime;
	}

	public Playlist getPlaylist() {
		return playlist;
	}

	public long getDuration() {
		return duration;
	}

	public byte getType() {
		return type;
	}

	public byte getKind() {
		return kind;
	}

	public Episode(Playlist playlist, String name, byte type, byte discId) {
		this(playlist, name, type, discId, false);

	}

	/**
	 * Fields must be assigned before init runs, because init reads playlist.
	 */
	public Episode(Playlist playlist, String name, byte type, byte discId,
			boolean recap) {
		this.playlist = playlist;
		this.type = type;
		this.discId = discId;
		this.recap = recap;
		this.name = name;
		init();
	}

	private void init() {
		if (this.playlist != null) {
			// Seconds scaled to nanoseconds: 90.5 s gives 90,500,000,000.
			this.duration = (long) (this.playlist.getDurationSeconds() * 1000000000);

			MarkInfo[] marks = playlist.getMarkInfo();

			LinkedList list = new LinkedList();

			// the last entry mark is the finishing of the movie.
			// so its not a real entry mark.
			int len = marks.length;
			// With an empty marks array, len - 1 is -1, so the loop does not run and no chapters
			// result.
			for (int i = 0; i < (len - 1); i++) {
				MarkInfo info = marks[i];
				if ("entry-mark".equals(info.type))
					list.add(info);
			}
			len = list.size();
			chaptersMediaTime = new long[len];

			for (int i = 0; i < len; i++) {
				MarkInfo info = (MarkInfo) list.get(i);
				// Chapter times are relative to the playlist start: a mark at 612 s in a playlist
				// starting at 600 s gives 12,000,000,000 ns.
				this.chaptersMediaTime[i] = (long) ((info.time_seconds - this.playlist
						.getStartTimeSeconds()) * 1000000000);
			}
			// check if the playlist has a commentary
			if (this.playlist.getPlayListData().PlayItem != null
					&& this.playlist.getPlayListData().PlayItem.length > 0) {
				// Any null along the PlayItem[0].Angle[0] chain is caught below and leaves
				// commentary false.
				try {
					AudioStream[] audioStreams = this.playlist.getPlayListData().PlayItem[0].Angle[0].PrimaryAudioStream;
					if (audioStreams != null) {
						int size = audioStreams.length;
						for (int i = 0; i < size; i++) {
							// The first stream whose type is "ACOM" sets the flag, and the scan
							// stops there.
							if ("ACOM".equals(audioStreams[i].streamType)) {
								this.commentary = true;
								break;
							}
						}
					}
				} catch (NullPointerException npe) {
					this.commentary = false;
				}
			}
			// If this lookup throws, the trace is printed and kind keeps its default of 0.
			try {
				this.kind = EpisodeNames.nextByte(playlist.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public String getName() {
		return name;
	}

	public boolean isRecap() {
		return recap;
	}

	/**
	 * True only when this episode's disc id equals the index that BinaryDiscData gives for
	 * AppSettings.DISC_ID.
	 */
	public boolean isCurrentDisc() {
		if (this.discId == BinaryDiscData.objFromBin
				.getDiscIndex(AppSettings.DISC_ID))
			return true;
		return false;
	}

	public byte getDiscId() {
		return discId;
	}

	public void setEpisodeIndex(int index) {
		this.episodeIndex = index;
	}

	public int getEpisodeIndex() {
		return episodeIndex;
	}

	public int getAngle() {
		return angle;
	}

	public boolean hasCommentary() {
		return commentary;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return this.selected;
	}

}
