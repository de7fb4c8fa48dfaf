/*
 * Stand-in for the Blu-ray player: one audio or subtitle stream of the disc description.
 */
package bdplayer;

public class DiscStream {
	public final int number;
	public final String language;
	public final String name;
	/** Audio: the stream type (MAIN, ADES, ACOM); subtitles: the setting (SDLG, ...). */
	public final String type;
	public final String region;

	public DiscStream(int number, String language, String name, String type, String region) {
		this.number = number;
		this.language = language;
		this.name = name;
		this.type = type;
		this.region = region;
	}
}
