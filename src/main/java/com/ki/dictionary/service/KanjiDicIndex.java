/*
 * Loads a space-separated kanji dictionary from a raw text resource and parses entries into KInfo.
 * ReadFileByLine stores each line after the first in KinfoLines, with a KInfoIndex summary at the
 * same position in KInfoIndexes. SetKanji finds a kanji among the summaries and re-parses its line
 * into Kinfo_structure, while SetKanjiList collects positions whose radical matches. The arrays
 * and counters are static and so shared by all instances; ReadFileByLine must run before either
 * lookup.
 */
package com.ki.dictionary.service;

import android.app.Activity;

import com.ki.utility.JapaneseUtil;
import com.ki.utility.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class KanjiDicIndex
{
	final int MaxLine = 6400;
	public static KInfoIndex[] KInfoIndexes = new KInfoIndex[6400];

    public static String[] KinfoLines = new String[6400];
    
    public ArrayList<KInfoShortIndex> indexShorts = null;
    public KInfo Kinfo_structure = null;
    public static int[] KanjiList = new int[500];
    public static int KanjiListCount = 0;
    
	public static int kanaCount = 0;
	
	/**
	 * Strips a tag letter, so S12 gives 12; a one-character value comes back unchanged.
	 */
	String RemoveFirstChar(String value)
	{
		
		if (value.length() > 1)
		{
			return value.substring(1, value.length());
		}
		else
		{
			return value;
		}
	}
	
	boolean ParseLine(String line)
	{
		KInfo ki = new KInfo();
		Kinfo_structure = ki;
		
		String[] parts = line.split(" ");
		String[] partsMeaning;
		
		// Each meaning runs from an opening brace to the last closing brace in its piece: for ...
		// {one} {unit} this gives Mean = [one, unit, null], with the final slot left unset.
		partsMeaning = line.split("\\{");
		
		ki.Mean = new String[partsMeaning.length];
		// Readings are capped at half the token count. Going past the cap throws, the catch logs
		// it, and later fields stay unset.
		ki.Kana = new String[parts.length / 2];
		
		for (int meaningIter = 0; meaningIter < partsMeaning.length - 1; meaningIter++)
		{			
			ki.Mean[meaningIter] = partsMeaning[meaningIter + 1];
			int pos = ki.Mean[meaningIter].lastIndexOf('}');
			ki.Mean[meaningIter] = ki.Mean[meaningIter].substring(0, pos);
		}
		
		kanaCount = 0;
		
		try
		{
			ki.Kanji = parts[0];
			ki.JISNumber = parts[1];
			int meaningPosition = 0;
			
			for (int iter = 2; iter < parts.length; iter++)
			{
				
				String temp = parts[iter];
				char ch = temp.charAt(0);
				
				if (JapaneseUtil.isKana(ch))
				{
					ki.Kana[kanaCount++] = temp;
				}
				else
				if (temp.length() > 1)
				{
					ch = temp.charAt(1);
					if (JapaneseUtil.isKana(ch))
					{
						ki.Kana[kanaCount++] = temp;
					}
				}
				
				// Tag letters are read only until the first token that starts with a brace, so a
				// meaning word such as Sun is not taken as a stroke count.
				if (meaningPosition == 0)
				{
					switch (temp.charAt(0))
					{
						case 'S':
							ki.Strokes = RemoveFirstChar(temp);
							break;
						case 'B':
							ki.Bushu = RemoveFirstChar(temp);
							break;
						case 'G':
							ki.Grade = RemoveFirstChar(temp);               
							break;
						case 'J':
							ki.JLPT = RemoveFirstChar(temp);
							break;
						case 'F':
							ki.Usage = RemoveFirstChar(temp);    				                                                     
							break;
						case 'N':
							ki.Nelson = RemoveFirstChar(temp);   	          	  
							break;
						case 'H':
							ki.Halpern = RemoveFirstChar(temp);     
							break;
						case 'U':
							ki.Unicode = RemoveFirstChar(temp);      
							break;
						case '{':
							meaningPosition = iter;
							break;
					}
				}
			}
		}
		catch (Throwable t)
		{
			
			Log.Out(Log.DEBUG, "KanjiDicIndex :ParseLine: " + t.toString());
		}
		return true;
	}
	
	public void SetKanjiList(String bushu)
	{
		int foundCount = 0;
		KanjiListCount = 0;
		// Scans only the first MaxLine - 100 positions and stores the position of each match in
		// the static KanjiList.
		for (int iter = 0; iter < (MaxLine - 100); iter++)
		{
			if (bushu.equals(KInfoIndexes[iter].Bushu))
			{
				KanjiList[foundCount++] = iter;
			}
		}
		KanjiListCount = foundCount;
	}
	
	public void SetKanji(String kanji)
	{
		String line = null;
		int foundPos = -1;
		for (int iter = 0; iter < (MaxLine - 100); iter++)
		{
			if (kanji.equals(KInfoIndexes[iter].Kanji))
			{
				foundPos = iter;
				break;
			}
		}
		
		// A kanji that is not in the index leaves Kinfo_structure as it was.
		if (foundPos < 0)
			return;
		line = KinfoLines[foundPos];
		ParseLine(line);
	}
	
	public KanjiDicIndex()
	{
	}
	public boolean ReadFileByLine(Activity context, int FileRezID)
	{
		try (InputStream IndexStream = context.getResources().openRawResource(FileRezID))
		{
			BufferedReader in = new BufferedReader(
					new InputStreamReader(IndexStream, "UTF8"));
			String str;
			in.readLine(); // Skip first
			int lineIndex = 0;
			while ((str = in.readLine()) != null)
			{
				KinfoLines[lineIndex] = str;				
				ParseLine(str);
				// Built from the KInfo that ParseLine has just set, so each summary matches the
				// line stored beside it.
				KInfoIndex index = new KInfoIndex(Kinfo_structure);
				KInfoIndexes[lineIndex++] = index;
			} 	   
		  
			in.close();			
		}
		catch (Throwable t)
		{
			Log.Out(Log.DEBUG, "KanjiDicIndex :ReadFileByLine: " + t.toString());
		}
		
		return true;
	}

}
