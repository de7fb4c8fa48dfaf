package unnamed;

/**
 * A primary audio stream: number as in PSR1 (from 1), ISO 639-2 language, name ("eng_Main"),
 * streamType ("MAIN", "ADES" described, "ACOM" commentary) and language region ("DM", "CF", ...).
 */
public class AudioStream
{
	public int number;

	public String language;

	public String name;

	public String streamType;

	public String streamLanguageRegion;

	public AudioStream(int number, String language, String name, String streamType, String region)
	{
		this.number = number;
		this.language = language;
		this.name = name;
		this.streamType = streamType;
		this.streamLanguageRegion = region;
	}

	public String toString()
	{
		return name + " (" + number + ")";
	}
}
