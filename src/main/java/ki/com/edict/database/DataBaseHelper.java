/*
 * Copies the kjdict3.db asset into the app's database folder the first time createDataBase runs,
 * streaming it in 8 KB chunks. Later runs find the file and return, so changes made to the copy
 * are kept.
 */
package ki.com.edict.database;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the word database shipped in assets to where DictionarySQLiteOpenHelper opens it.
 */
public class DataBaseHelper {

	private static final String DB_NAME = "kjdict3.db";

	private final Context myContext;

	public DataBaseHelper(Context context) {
		myContext = context;
	}

	/**
	 * Copies the database once; an existing file is left as it is.
	 */
	public void createDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		if (dbFile.exists())
			return;
		// The folder may not exist yet, and the output stream could not be opened without it.
		dbFile.getParentFile().mkdirs();
		InputStream in = myContext.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(dbFile);
		byte[] buffer = new byte[8192];
		int length;
		// read returns -1 at the end of the asset, which ends the loop.
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}
}
