package unnamed;

/**
 * A PG/text subtitle stream: number as in PSR2, ISO 639-2 language, name ("<lang>_..."),
 * language region ("DM" matches any region) and setting (category, e.g. "SDLG").
 */
public class SubtitleStream
{
	public int number;

	public String language;

	public String name;

	public String streamLanguageRegion;

	public String subtitleStreamSetting;

	public SubtitleStream(int number, String language, String name, String region, String setting)
	{
		this.number = number;
		this.language = language;
		this.name = name;
		this.streamLanguageRegion = region;
		this.subtitleStreamSetting = setting;
	}

	public String toString()
	{
		return name + " (" + number + ")";
	}
}
