/*
 * Keeps a history of viewed kanji in the app-private file History.txt and offers it as a
 * second-level list. Initialize reads the file once. Add appends a line to the file and puts the
 * entry at the front of HistoryList, so the list runs newest first. The IndexKanji overloads and
 * SetList rebuild indexShorts from HistoryList with repeats removed; GetSecondLevelList returns
 * that copy, or null before any rebuild.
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

public class FrequentlyUsed implements ISecondLevelIndex
{
	public ArrayList<KInfoShortIndex> HistoryList = new ArrayList<KInfoShortIndex>();
	public ISecondLevelIndex KanjiRadicalIndex = null;
	ArrayList<KInfoShortIndex> indexShorts = null;
	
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
		return "歴史";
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

	/**
	 * Linear, case-insensitive search on Kanji that skips null slots. FillFrequentlyUsed calls it
	 * once per history entry, so the rebuild grows with the square of the history length.
	 */
	boolean CheckForItem(ArrayList<KInfoShortIndex> filteredList, KInfoShortIndex checkItem)
	{
		boolean found = false;
		for (int index = 0; index < filteredList.size(); index++)
		{
			KInfoShortIndex item = filteredList.get(index);
			
			if  (item != null)
			{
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
		WriteNewEntry(context, key.Kanji, "History.txt");
		// Prepending, as Read also does, keeps the newest kanji first.
		HistoryList.add(0, key);
	}

	@Override
	public boolean Initialize(Activity context, int FileRezID)
	{
		Read(context);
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
		
		// U+3005, the ideographic iteration mark, is also accepted although it lies outside that
		// block.
		if (c == 0x3005)
		{
			return true;
		}
		
		return false;
	}

	boolean Read(Activity context)
	{
		try (FileInputStream fstream = context.openFileInput("History.txt"))
		{

			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String strLine;

			while ((strLine = br.readLine()) != null) 
			{
				// Only the first character decides whether a line is kept. An empty line makes
				// charAt throw; the catch logs it and the read ends with the entries gathered so
				// far.
				char ch = strLine.charAt(0);
				if (isKanji(ch))
				{
					KInfoShortIndex shorty =new KInfoShortIndex();
					shorty.Kanji = strLine;
					// The file holds entries oldest first, so prepending each line reverses them
					// into newest-first order.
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
			// MODE_APPEND adds to the end of the file instead of replacing it; readLine strips the
			// CRLF ending when Read loads the line back.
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
	 * Keeps the first occurrence of each kanji. With HistoryList newest first, [日, 月, 日] yields
	 * [日, 月], placing each kanji at its latest view.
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
