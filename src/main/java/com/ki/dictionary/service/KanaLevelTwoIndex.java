/*
 * Loads a binary table of kanji keyed by kana reading from a raw resource and answers kana
 * searches over it. Initialize runs ReadKanaFile, which decodes fixed 24-byte records into
 * KInfoKanaIndexes in file order. GetRowEntry groups matching records into KanaRowEntry rows.
 * IndexKanji(String) collects the records whose reading equals the given kana, and SetList stores
 * that result for GetSecondLevelList.
 */
package com.ki.dictionary.service;

import android.app.Activity;
import android.content.Context;

import com.ki.kanjijisho.R;
import com.ki.utility.Log;

import java.util.ArrayList;

public class KanaLevelTwoIndex implements ISecondLevelIndex
{
	ArrayList<KInfoShortIndex> KInfoKanaIndexes = new ArrayList<KInfoShortIndex>();
	ArrayList<KInfoShortIndex> indexShorts = null;
	ArrayList<String> indexStrings = null;
	ArrayList<KanaRowEntry> indexRows = null;
	
	@Override
	public int getTitle()
	{
		return R.string.SecondLevelTitleStrokes;
	}
	
	public String getKanjiTitle()
	{
		return "Kanji By Kana";
	}


	@Override
	public DisplayType getDisplayType()
	{
		return DisplayType.Kana;
	}

	@Override
	public ArrayList<KInfoShortIndex> GetSecondLevelList()
	{
		return indexShorts;
	}

	@Override
	public KInfoShortIndex FindKanji(String kanji)
	{
		return null;
	}

	@Override
	public void Add(Context context, KInfoShortIndex key)
	{
	}
	
	@Override
	public boolean Initialize(Activity activity, int FileRezID)
	{
		ReadKanaFile(activity, FileRezID);
		return true;
	}

	@Override
	public ArrayList<KInfoShortIndex> IndexKanji(int index)
	{
		return null;
	}

	@Override
	public ArrayList<KanaRowEntry> GetRowEntry(String kana, int filter)
	{
		boolean found = false;
		int CountMatches = 0;
		String oldValue = "";

		indexRows = new ArrayList<KanaRowEntry>();
		KanaRowEntry kre = null;
		// Declared outside the loop and not reset, so a filter other than 0 to 3 never sets it;
		// every record is then skipped and the result is empty.
		boolean condition = false;
	    for (int iter = 0; iter < KInfoKanaIndexes.size(); iter++)		
		{
			KInfoShortIndex index = KInfoKanaIndexes.get(iter);
			switch (filter)
			{
				case 0:
					condition = index.Kana.startsWith(kana);
				break;
				case 1:
					condition = index.Kana.endsWith(kana);
					break;
				case 2:
					condition = index.Kana.contains(kana);
					break;
				case 3:
					condition = index.Kana.equals(kana);
					break;
			}
			if (condition == true)
			{
				// Consecutive matches with the same reading share one row, so the grouping relies
				// on the file keeping equal readings adjacent.
				if (oldValue.equals(index.Kana))
				{
					kre.Add(index.Kanji);						
				}
				else
				{
					kre = new KanaRowEntry(index.Kana, index.Kanji);
					indexRows.add(kre);
				}
	
				oldValue = index.Kana;
				
				// The check comes before the increment, so the 1002nd match is still added and
				// then ends the scan.
				if (CountMatches > 1000)
				{
					break;
				}
				CountMatches++;
			}
			else
			if (found == true)
			{
				break;
			}
		}
		return indexRows;
	}

	@Override
	public ArrayList<String> GetStringIndex()
	{
		return indexStrings;
	}

	@Override
	public ArrayList<KInfoShortIndex> IndexKanji(String kana)
	{
		// Resets both cached lists, so GetStringIndex returns an empty list after this call and
		// null before any call.
		indexRows = new ArrayList<KanaRowEntry>();
		indexStrings = new ArrayList<String>();
		boolean found = false;
		ArrayList<KInfoShortIndex> Indexes = new ArrayList<KInfoShortIndex>();
		for (int iter = 0; iter < KInfoKanaIndexes.size(); iter++)
		{
			KInfoShortIndex index = KInfoKanaIndexes.get(iter);
			if (kana.equals(index.Kana))
			{
				Indexes.add(index);
			}
			else
			if (found == true)
			{
				break;
			}

		}	
		return Indexes;
	}	

	
	void ReadKanaFile(Activity activity, int FileRezID)
	{
		byte[] KanaBytes;
		int RecordSize = 24;
		int KanaSizeInBytes = 8;
		String CurrentKana = "";
		
		// Lead byte of the UTF-8 encoded kana block
		KanaBytes = "あ".getBytes();
		try
		{
			byte[] contents = FileIOUtil.readBinary(activity, FileRezID);
			// Integer division drops a trailing partial record. A null result from readBinary
			// throws here, and the catch logs it.
			int KinCount = contents.length/ RecordSize;
			
			int positionLoop = 0;
			if (contents.length > 12)
			{
				for (; positionLoop < KinCount; positionLoop++)
				{
					KInfoShortIndex item = new KInfoShortIndex();
					byte[] bytes = new byte[3];
					byte[] FullKana = new byte[24];
					
					// Record layout: bytes 0–2 hold the kanji in UTF-8, byte 3 the radical, 4 the
					// strokes, 5 the grade, 6–7 the frequency, and 8–23 eight two-byte kana.
					int position = positionLoop * RecordSize;
					
					bytes[0] = contents[position + 0];
					bytes[1] = contents[position + 1];
					bytes[2] = contents[position + 2];
					
					// Knowing the greatest is currently 8 kana characters (it is stored with 0)
					// Read all 8 and trim down other wise
					for (int fill2 = 0; fill2 < KanaSizeInBytes; fill2++)
					{
						int fillPos = fill2 * 3;
						// A zero first byte marks an unused slot, which becomes three NUL bytes
						// that trim later removes from the ends.
						if (contents[8 + position + fill2 * 2] == 0x00)
						{
							FullKana[fillPos + 0] = 0x0;
							FullKana[fillPos + 1] = 0x0;
							FullKana[fillPos + 2] = 0x0;
						}
						else
						{
							// Each stored pair holds the last two UTF-8 bytes of a kana, and
							// prefixing the lead byte of あ rebuilds the character; for example,
							// 0x81 0x82 becomes あ.
							FullKana[fillPos + 0] = KanaBytes[0];
							FullKana[fillPos + 1] = contents[8 + position + fill2 * 2];
							FullKana[fillPos + 2] = contents[8 + position + fill2 * 2 + 1];
						}
					}
					
					item.Kanji = new String(bytes,"UTF-8");
					item.Kana = new String(FullKana, "UTF-8");
					item.Kana = item.Kana.trim();
					CurrentKana = item.Kana;
					// Masked, so radical numbers and stroke counts above 127 stay positive. Grade is
					// read signed.
					item.Bushu = contents[3 + position] & 0xFF;
					item.Strokes = contents[4 + position] & 0xFF;
					item.Grade = contents[5 + position];
					int frequencyHigh = contents[6 + position];
					int frequency2 = contents[7 + position];
					// The high byte stays signed and the low byte is masked. Bytes 0x01 and 0x2C
					// give 256 + 44 = 300, and 0x00 with 0x9C gives 156 rather than -100.
					item.Frequency = (frequencyHigh << 8) + (frequency2 & 0xFF);
					KInfoKanaIndexes.add(item);
				}
			}
		}
		catch (Throwable e)
		{
			// CurrentKana names the last record decoded before the failure, or is empty if none
			// was.
			Log.Out(Log.INFO, "ReadKanaFile " + CurrentKana);
		}
	}

	public void SetList(String bushu)
	{
		indexShorts = IndexKanji(bushu);
	}
}
