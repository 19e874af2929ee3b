/*
 * Looks up entries in a SQLite dictionary table by English meaning, reading or Kanji, and returns
 * each match as one display string. Every lookup turns the search text and a wildcard mode into
 * LIKE patterns and appends filter clauses taken from the static ConfigPref flags. It then runs
 * rawQuery with bound arguments and formats each row as "Kanji [Yomi] English". Results are capped
 * at 500 rows, and an empty array comes back when nothing matches. The flags are read on every
 * call, so changing them affects the next lookup without rebuilding the helper.
 */
package ki.com.edict.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ki.kanjijisho.ConfigPref;

public class DictionarySQLiteOpenHelper extends SQLiteOpenHelper {
	
    public static final String FIELD_Type = "Type";	
    public static final String FIELD_ID = "_id";
    public static final String FIELD_ENG = "English";
    public static final String FIELD_ATTRIBUTES = "Attributes";
    public static final String FIELD_YOMI = "Yomi";
    public static final String FIELD_KANJI = "Kanji";
    public static final String FIELD_JOYO = "Joyo";
    
    public static final String TABLE_Name = "Dictionary";
    
    private static final int VERSION = 1;
    private SQLiteDatabase sqliteDatabase;
    
    public DictionarySQLiteOpenHelper(Context context) {
        // The database file name and VERSION go to SQLiteOpenHelper, which calls onUpgrade when an
        // existing file has a lower version than VERSION.
        super(context, "kjdict3.db", null, VERSION);
    } 

    // Called when the database does not exist yet.
    // In this case we create the DB here:
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table apples " +
            "( " +
            "_id integer primary key autoincrement, " +
            "name text not null, " +
            "category text null" +
            ");");
    }   

    // In case we want to upgrade the structure
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }    
    
	public String[] getDictionaryItemsEnglish(String english)
	{
		// SQLiteOpenHelper opens the database on first use and keeps that connection cached, so
		// repeated lookups reuse it.
		SQLiteDatabase database = this.getWritableDatabase();
    	
        // The text is bound as an argument, so quotes in it are not read as SQL, but % and _ in it
        // still act as LIKE wildcards; for example "cat" becomes "%cat%", which also matches
        // "concatenate".
        String[] selectionArgs = { ("%" +english+ "%")};
        String query = "select * from " + TABLE_Name + " where " + FIELD_ENG + " like ? ";
        
		
	   // Keeps rows with Joyo=1, and rows with Joyo=0 only when their Kana value is not 3.
	   if(ConfigPref.Dict_JoyoKanji)
		{
	       query += "and (Joyo=1 or (Joyo=0 and Kana!=3)) ";
		}
	   
	   // Both flags off keeps only Attributes=0. Computer terms on drops Attributes=1 whatever the
	   // expressions flag is, because that branch is tested first. Only expressions on drops
	   // Attributes=2.
	   if(ConfigPref.Dict_Expressions == false && ConfigPref.Dict_ComputerTerms == false)
	   {
	       query += "and Attributes=0 ";
	   }
	   else if(ConfigPref.Dict_ComputerTerms == true)
	   {
	      query += "and Attributes!=1 ";		   
	   }
	   else if(ConfigPref.Dict_Expressions == true)
	   {
	      query += "and Attributes!=2 ";		   
	   }
	   
	   // Each appended clause ends with a space, so the pieces join into valid SQL; rows are
	   // sorted by Kanji and cut off at 500.
	   query += "order by Kanji Limit 500";
	   
       // An empty array rather than null is returned when nothing matches, so callers can iterate
       // the result directly.
       String[] rows = new String[0];
        
        Cursor cursor = database.rawQuery(query, selectionArgs);
        // getCount sizes the array exactly, so the index i stays within bounds while the cursor is
        // walked.
        if(cursor.getCount() > 0) {
            rows = new String[cursor.getCount()];
            int i=0;
            
            while(cursor.moveToNext()) {
                // Format each row as "Kanji [Yomi] English"
                String row = cursor.getString(cursor.getColumnIndex("Kanji"));
                row += " [" + cursor.getString(cursor.getColumnIndex("Yomi")) + "]";
                // A null column value is concatenated as the text "null".
                row += " " + cursor.getString(cursor.getColumnIndex("English"));                
                rows[i++] = row;
            }
        }
        cursor.close();
        
        return rows;
	}
	
	/**
	 * Wraps the three parts in double quotes; AddQuotes("%", "cat", "%") gives "%cat%" with the
	 * quote characters included.
	 */
	String AddQuotes(String begin,String searchString,String end)
	{
		return "\"" + begin + searchString + end + "\"";
	}
	
	public String[] getDictionaryItemsEnglish(String english,int searchWildStar)
	{
		SQLiteDatabase database = this.getWritableDatabase();
    	
		String eFilter = "English like";
		String[] filterArgs = null;
		
		switch(searchWildStar)
		{
		    case 0:
		    	// word starts with string or string is preceded by a space
		       	eFilter = "English like ? or English like ?";
		       	// For "cat", the first pattern matches text starting with "catalog", and the
		       	// second matches a later word such as "black cat".
		       	filterArgs = new String[] { english + "%", "% " + english + "%" };
		    	break;
		    case 1:
		    	// word end with string or string is succeeded by a space
		       	eFilter = "English like ? or English like ?";
		       	// For "cat", the first pattern matches "cat" followed by a space anywhere, as in
		       	// "bobcat food", and the second matches text ending in "cat".
		       	filterArgs = new String[] { "%" + english + " %", "%" + english };
		    	break;
		    case 2:
		    	// search all - just the string
		       	eFilter = "English like ?";
		       	filterArgs = new String[] { "%" + english + "%" };
		    	break;
		    case 3:
		    	// search whole word or word preceeded by a space
		       	eFilter = "English like ? or English like ? or English like ?";
		       	// The three patterns find the word in the middle, at the end or at the start of
		       	// the text; a field that is exactly the search text matches none of them.
		       	filterArgs = new String[] { "% " + english + " %", "% " + english, english + " %" };
		    	break;
		}
		
        // The alternatives are grouped, so the filters below apply to every one of them.
        String query = "select * from " + TABLE_Name + " where  (" + eFilter + ") ";
		
	   if(ConfigPref.Dict_JoyoKanji)
		{
	       query += "and (Joyo=1 or (Joyo=0 and Kana!=3)) ";
		}
	   
	   if(ConfigPref.Dict_Expressions == false && ConfigPref.Dict_ComputerTerms == false)
	   {
	       query += "and Attributes=0 ";
	   }
	   else if(ConfigPref.Dict_ComputerTerms == true)
	   {
	      query += "and Attributes!=1 ";		   
	   }
	   else if(ConfigPref.Dict_Expressions == true)
	   {
	      query += "and Attributes!=2 ";		   
	   }
	   
	   query += "order by Kanji Limit 500";
	   
       String[] rows = new String[0];
        
        // Each case binds exactly as many arguments as its filter has placeholders.
        Cursor cursor = database.rawQuery(query,filterArgs);
        if(cursor.getCount() > 0) {
            rows = new String[cursor.getCount()];
            int i=0;
            
            while(cursor.moveToNext()) {
                // Format each row as "Kanji [Yomi] English"
                String row = cursor.getString(cursor.getColumnIndex("Kanji"));
                row += " [" + cursor.getString(cursor.getColumnIndex("Yomi")) + "]";
                row += " " + cursor.getString(cursor.getColumnIndex("English"));                
                rows[i++] = row;
            }
        }
        cursor.close();
        
        return rows;
	}
	
	public String[] getDictionaryItemsYomi(String yomi,int searchWildStar,int type,boolean searchYomi)
	{
		SQLiteDatabase database = this.getWritableDatabase();
    	
        
        
        // Mode 0 matches a prefix, mode 1 a suffix and mode 2 a substring; any other value leaves
        // both empty, so LIKE compares the whole field.
        String StartsWith="";
		String EndsWith="";
        
        switch(searchWildStar)
        {
		    case 0:
		    	StartsWith="";
		    	EndsWith="%";
		    	break;
		    case 1:
		    	StartsWith="%";
		    	EndsWith="";
		    	break;
		    case 2:
		    	StartsWith="%";
		    	EndsWith="%";
		    	break;
        }
        
        String[] selectionArgs = { StartsWith+yomi+EndsWith  };
        
        // The column name comes from one of two fixed literals, so only the value part of the
        // query depends on caller input.
        String field="Yomi";
        
        if(searchYomi == false)
        {
        	field = "Kanji";
        }
        
        
	   
        String query = "select * from " + TABLE_Name + " where " + field + " like ? ";
        
		
	   if(ConfigPref.Dict_JoyoKanji)
		{
	       query += "and (Joyo=1 or (Joyo=0 and Kana!=3)) ";
		}
	   
	   if(ConfigPref.Dict_Expressions == false && ConfigPref.Dict_ComputerTerms == false)
	   {
	       query += "and Attributes=0 ";
	   }
	   else if(ConfigPref.Dict_ComputerTerms == true)
	   {
	      query += "and Attributes!=1 ";		   
	   }
	   else if(ConfigPref.Dict_Expressions == true)
	   {
	      query += "and Attributes!=2 ";		   
	   }
	   
	   query += "order by Kanji Limit 500";
	   
       String[] rows = new String[0];
        
        Cursor cursor = database.rawQuery(query, selectionArgs);
        if(cursor.getCount() > 0) {
            rows = new String[cursor.getCount()];
            int i=0;
            
            while(cursor.moveToNext()) {
                // Format each row as "Kanji [Yomi] English"
                String row = cursor.getString(cursor.getColumnIndex("Kanji"));
                row += " [" + cursor.getString(cursor.getColumnIndex("Yomi")) + "]";
                row += " " + cursor.getString(cursor.getColumnIndex("English"));                
                rows[i++] = row;
            }
        }
        cursor.close();
        
        return rows;
	}	
	
    
	/**
	 * Matches on the Kanji column with the same wildcard modes as the reading search. The Joyo
	 * clause here reads ConfigPref.Kanji_JoyoKanji, and the first attribute test reads
	 * Kanji_ComputerTerms together with Dict_Expressions.
	 */
	public String[] getTopTenDictionaryItems(String kanji,int searchWildStar,int type)
	{
		SQLiteDatabase database = this.getWritableDatabase();
    	
        
        
        String StartsWith="";
		String EndsWith="";
        
        switch(searchWildStar)
        {
		    case 0:
		    	StartsWith="";
		    	EndsWith="%";
		    	break;
		    case 1:
		    	StartsWith="%";
		    	EndsWith="";
		    	break;
		    case 2:
		    	StartsWith="%";
		    	EndsWith="%";
		    	break;
        }
        
        String[] selectionArgs = { (StartsWith+kanji+EndsWith)  };
        
        String query = "select * from " + TABLE_Name + " where Kanji like ? ";
        
		
	   if(ConfigPref.Kanji_JoyoKanji)
		{
	       query += "and (Joyo=1 or (Joyo=0 and Kana!=3)) ";
		}
	   
	   if(ConfigPref.Dict_Expressions == false && ConfigPref.Kanji_ComputerTerms == false)
	   {
	       query += "and Attributes=0 ";
	   }
	   else if(ConfigPref.Dict_ComputerTerms == true)
	   {
	      query += "and Attributes!=1 ";		   
	   }
	   else if(ConfigPref.Dict_Expressions == true)
	   {
	      query += "and Attributes!=2 ";		   
	   }
	   
	   // These rows are sorted by reading instead of by Kanji, with the same cap of 500.
	   query += "order by Yomi Limit 500";
	   
       String[] rows = new String[0];
        
        Cursor cursor = database.rawQuery(query, selectionArgs);
        if(cursor.getCount() > 0) {
            rows = new String[cursor.getCount()];
            int i=0;
            
            while(cursor.moveToNext()) {
                // Format each row as "Kanji [Yomi] English"
                String row = cursor.getString(cursor.getColumnIndex("Kanji"));
                row += " [" + cursor.getString(cursor.getColumnIndex("Yomi")) + "]";
                row += " " + cursor.getString(cursor.getColumnIndex("English"));                
                rows[i++] = row;
            }
        }
        cursor.close();
        
        return rows;
	}	
	
}
