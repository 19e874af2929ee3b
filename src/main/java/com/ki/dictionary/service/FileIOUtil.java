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
	 * The buffer is sized from available(). Any Throwable is logged, and whatever data holds is
	 * returned; that is null if the failure came before allocation.
	 */
	public static byte[] readBinary(Activity context, int FileRezID)
	{
		byte[] data = null;
		try
		{
			InputStream FileStream = context.getResources().openRawResource(FileRezID);
			int videoSize = FileStream.available();
			data = new byte[videoSize];			
			while (FileStream.read(data, 0, data.length)!=-1)
			{
			}
		}
		catch (Throwable t)
		{
			log(t);
		}
		
		return data;
	}

	private static void log(Object aThing) {
		Log.Out(500, String.valueOf(aThing));
	}
}
