package com.ki.dictionary.service;

import android.app.Activity;

import com.ki.utility.Log;

import java.io.InputStream;

/**
 * Loads raw resources into byte arrays and logs any failure.
 */
public class FileIOUtil
{	
	public FileIOUtil()
	{
	}
	
	/**
	 * The buffer is sized from available() and filled by as many reads as it takes. Any Throwable
	 * is logged, and whatever data holds is returned; that is null if the failure came before
	 * allocation. The stream is closed either way.
	 */
	public static byte[] readBinary(Activity context, int FileRezID)
	{
		byte[] data = null;
		try (InputStream FileStream = context.getResources().openRawResource(FileRezID))
		{
			int videoSize = FileStream.available();
			data = new byte[videoSize];			
			int filled = 0, count;
			while (filled < data.length && (count = FileStream.read(data, filled, data.length - filled))!=-1)
			{
				filled += count;
			}
		}
		catch (Throwable t)
		{
			log(t);
		}
		
		return data;
	}

	private static void log(Object aThing) {
		Log.Out(Log.DEBUG, String.valueOf(aThing));
	}
}
