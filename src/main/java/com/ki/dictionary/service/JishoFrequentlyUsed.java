/*
 * Records viewed entries in the app-private file JishoHistory.txt and presents them, newest first,
 * as a history list titled Jisho. Read fills HistoryList during Initialize. Add writes the entry
 * to the file and prepends it in memory; a failed write is only logged, and the entry still joins
 * the list. Each IndexKanji call or SetList rebuilds indexShorts, a duplicate-free copy of
 * HistoryList that GetSecondLevelList returns.
 */
package com.ki.dictionary.service;

import android.app.Activity;
import android.content.Context;

import com.ki.kanjijisho.R;
import com.ki.utility.Log;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class JishoFrequentlyUsed implements ISecondLevelIndex
{
	public ArrayList<KInfoShortIndex> HistoryList = new ArrayList<KInfoShortIndex>();
	public ISecondLevelIndex KanjiRadicalIndex = null;
	ArrayList<KInfoShortIndex> indexShorts = null;
	/**
	 * Add and Read both use this name; changing it leaves earlier history in the old file unread.
	 */
	String Filename = "JishoHistory.txt";
	public ArrayList<KInfoShortIndex> getHistoryList()
	{
		return HistoryList;
	}

	@Override
	public int getTitle()
	{
		return R.string.SecondLevelTitleHistory;
	}
	
	public String getKanjiTitle()
	{
		return "Jisho";
	}

	@Override
	public DisplayType getDisplayType()
	{
		return DisplayType.History;
	}

	@Override
	public KInfoShortIndex FindKanji(String kanji)
	{
		return null;
	}

	boolean CheckForItem(ArrayList<KInfoShortIndex> filteredList, KInfoShortIndex checkItem)
	{
		boolean found = false;
		for (int index = 0; index < filteredList.size(); index++)
		{
			KInfoShortIndex item = filteredList.get(index);
			
			if  (item != null)
			{
				// The comparison ignores case, and the scan stops at the first hit.
				if (item.Kanji.equalsIgnoreCase(checkItem.Kanji))
				{
					found = true;
					break;
				}
			}
		}
		return found;
	}
	
	@Override
	public ArrayList<KInfoShortIndex> GetSecondLevelList()
	{
		return indexShorts;
	}

	@Override
	public void Add(Context context, KInfoShortIndex key)
	{
		WriteNewEntry(context, key.Kanji, Filename);
		HistoryList.add(0, key);
	}

	@Override
	public boolean Initialize(Activity context, int FileRezID)
	{
		Read(context);
		// Returns false whether or not Read succeeded; failures show only in the log.
		return false;
	}
	
	public static boolean isKanji(char c) 
	{
		// Block 4E00..9FFF is the main CJK Unified Ideographs
		// area.	
		if(c >= 0x4E00 && c < 0xA000)
		{
			return true;
		}
		
		// Also accepts U+3005, the ideographic iteration mark, which lies outside the block tested
		// above.
		if (c == 0x3005)
		{
			return true;
		}
		
		return false;
	}

	boolean Read(Activity context)
	{
		// A missing file throws on open; the catch logs it and leaves HistoryList as it was, which
		// is empty on first run.
		try (FileInputStream fstream = context.openFileInput(Filename))
		{

			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String strLine;

			while ((strLine = br.readLine()) != null) 
			{
				// An empty line throws here; the catch logs it, and the lines after it are not
				// read.
				char ch = strLine.charAt(0);
				if (isKanji(ch))
				{
					KInfoShortIndex shorty =new KInfoShortIndex();
					shorty.Kanji = strLine;
					HistoryList.add(0, shorty);
				}
			}
			in.close();
		}
		catch (Throwable t)
		{
			Log.Out(Log.DEBUG, "Read " + t.toString());
		}
		
		return true;
	}
	
	public void WriteNewEntry(Context context, String data, String file)
	{
		try
		{
			// Each call opens the file, appends one CRLF-terminated line and closes it, so no
			// handle is held between calls. The writer uses the platform default charset, the same
			// one Read decodes with.
			FileOutputStream fos = context.openFileOutput(file, Context.MODE_APPEND);
			OutputStreamWriter osw = new OutputStreamWriter(fos);
			osw.write(data +  "\r\n");
			osw.close();
			fos.close();
		}
		catch (Throwable e)
		{
			Log.Out(Log.DEBUG, "WriteNewEntry " + e.toString());
		}
	}
	
	/**
	 * Rebuilt from scratch on every call, so entries added later appear in indexShorts only after
	 * IndexKanji or SetList runs again. For example, [火, 水, 火] becomes [火, 水].
	 */
	private void FillFrequentlyUsed()
	{
		ArrayList<KInfoShortIndex> filteredList = new ArrayList<KInfoShortIndex> ();
		
		for (int index = 0; index < HistoryList.size(); index++)
		{
			KInfoShortIndex item = HistoryList.get(index);
			
			// Don't repeat an INFO short Index
			if (!CheckForItem(filteredList, item))
			{
				filteredList.add(item);
			}
		}
		
		indexShorts = filteredList;
	}
	
	@Override
	public ArrayList<KInfoShortIndex> IndexKanji(int current)
	{
		FillFrequentlyUsed();
		return indexShorts;
	}

	@Override
	public ArrayList<KInfoShortIndex> IndexKanji(String current)
	{
		FillFrequentlyUsed();
		return indexShorts;
	}

	@Override
	public void SetList(String index)
	{	
		FillFrequentlyUsed();
	}
	
	@Override
	public ArrayList<String> GetStringIndex()
	{
		return null;
	}

	@Override
	public ArrayList<KanaRowEntry> GetRowEntry(String kana, int filter)
	{
		return null;
	}
}
