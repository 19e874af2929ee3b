/*
 * Holds a DictionarySQLiteOpenHelper built once per provider from the given Android Context, so
 * the dictionary database is opened through that helper on demand.
 */
package ki.com.edict.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public class DictionaryProvider 
{
	
	private static final String DB_NAME = "usingsqlite.db";

	private static final int DB_VERSION_NUMBER = 1;

	private static final String DB_TABLE_NAME = "Dictionary";
	
	private static final String DB_COLUMN_1_NAME = "Kanji";
	
    private SQLiteOpenHelper sqliteOpenHelper;
    
    public DictionaryProvider(Context context) 
    {
            sqliteOpenHelper = new DictionarySQLiteOpenHelper(context);
    }
    
}
