package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.Properties;

/**
 * Valid when the application comes back with a saved state ("saved-state" in res_dta.txt). It
 * copies the save file's values into the machine's store (the file is then deleted) and moves on
 * to the asset loader. It has no playlist.
 */
public class ResumeLoaderState extends PlaybackStateBase
{
	public ResumeLoaderState(String name)
	{
		super(name);
	}

	public boolean isValid()
	{
		return getSavedState() != null;
	}

	protected boolean onEntry()
	{
		File file = new File(SaveFile.getPath());
		if (file.exists())
		{
			try
			{
				Properties props = new Properties();
				FileInputStream in = new FileInputStream(file);
				props.load(in);
				in.close();
				file.delete();
				for (Iterator it = props.keySet().iterator(); it.hasNext();)
				{
					String key = (String) it.next();
					StateMachine.getInstance().putValue(key, props.get(key));
				}
			}
			catch (Exception e)
			{
				DebugLog.log("ResumeLoaderState: " + e);
			}
		}
		return true;
	}

	private static String getSavedState()
	{
		try
		{
			ResumeData rd = ResumeData.open(ResourceKeys.resourceDataFile);
			String saved = rd.getValue(ResourceKeys.savedStateKey);
			rd.close();
			if (saved == null || saved.length() == 0)
				return null;
			return saved;
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
