/*
 * Loads a binary table of kanji records from a resource, then serves the records whose stroke
 * count matches a chosen number. Initialize must run first to fill the full record list. SetList
 * then parses the selection string, filters by stroke count and stores the result that
 * GetSecondLevelList returns, which stays null until SetList has run. The remaining interface
 * methods return null or do nothing.
 */
package com.ki.dictionary.service;

import android.app.Activity;
import android.content.Context;

import com.ki.kanjijisho.R;
import com.ki.utility.Log;

import java.util.ArrayList;

public class StrokeLevelTwoIndex implements ISecondLevelIndex {
	
	//	All stroke index entries read from the file
	ArrayList<KInfoShortIndex> KInfoStrokeIndexes = new ArrayList<KInfoShortIndex>();
	// The current list that is displayed based on the user selection ( Swipe or select )
	ArrayList<KInfoShortIndex> indexShorts = null;
	
	public int getTitle()
	{
		return R.string.SecondLevelTitleStrokes;
	}
	
	public String getKanjiTitle()
	{
		return "画数";
	}
	
	public DisplayType getDisplayType()
	{
		return DisplayType.Strokes;
	}
	
	@Override
	public ArrayList<KInfoShortIndex> GetSecondLevelList() 
	{
		return indexShorts;
	}

	@Override
	public boolean Initialize( Activity context, int FileRezID) 
	{
		ReadStrokeFile( context, FileRezID );
		// Returns true even when reading fails, because ReadStrokeFile logs and swallows every
		// error.
		return true;
	}
	
	@Override
	public ArrayList<KInfoShortIndex> IndexKanji(String current) {
		return null;
	}
	
	@Override
	public ArrayList<KanaRowEntry> GetRowEntry( String kana, int offset)
	{
		return null;
	}
	
	public ArrayList<KInfoShortIndex> IndexKanji(int current) 	
	{
		ArrayList<KInfoShortIndex> Indexes = new ArrayList<KInfoShortIndex>();
		
		// A linear scan keeps file order; a count with no matches yields an empty list rather than
		// null.
		for( int iter = 0; iter < KInfoStrokeIndexes.size(); iter++ )
		{
			KInfoShortIndex index = KInfoStrokeIndexes.get(iter);
			if( current == index.Strokes )
			{
				Indexes.add(index);
			}
		}
		return Indexes;
	}

	// Reads 8-byte records: 3 bytes UTF-8 kanji, bushu, strokes, grade, 2 bytes frequency
	void ReadStrokeFile(Activity context, int FileRezID )
	{
		try 
		{
			byte[] data = FileIOUtil.readBinary(context,FileRezID);
			
			int		RecordLen = 8;

			// Integer division drops a trailing partial record, e.g. 83 bytes gives 10 records
			// with 3 bytes ignored.
			int		RecordCount = data.length / RecordLen;

			// Data of 10 bytes or fewer loads nothing, so a file holding a single 8-byte record
			// yields no entries.
			if( data.length > 10 )
			{
				for( int positionLoop = 0; positionLoop < RecordCount; positionLoop++)
				{
					KInfoShortIndex	e = new KInfoShortIndex();
					
					byte[] bs = new byte[3];
					bs[0] = data[ ( positionLoop * RecordLen ) + 0 ];
					bs[1] = data[ ( positionLoop * RecordLen ) + 1 ];
					bs[2] = data[ ( positionLoop * RecordLen ) + 2 ];
					e.Kanji = new String(bs,"UTF-8");
					
					// Masked, so radical numbers and stroke counts above 127 stay positive. Grade
					// is read signed.
					e.Bushu		= data[ ( positionLoop * RecordLen ) + 3 ] & 0xFF;
					e.Strokes 	= data[ ( positionLoop * RecordLen ) + 4 ] & 0xFF;
					e.Grade 	= data[ ( positionLoop * RecordLen ) + 5 ];
					
					// Frequency is big-endian: the low byte is masked but b0 keeps its sign, e.g.
					// bytes 0x01,0x2C give 256 + 44 = 300.
					byte b0 = data[ ( positionLoop * RecordLen ) + 6 ];
					byte b1 = data[ ( positionLoop * RecordLen ) + 7 ];
					
					// Combine the two bytes into an integer
					e.Frequency = (b0 << 8) + (b1 & 0xFF);
				
					KInfoStrokeIndexes.add(e);
				}
			}
		} 
		catch (Throwable t) 
		{
			// Any failure is only logged; records parsed before it stay in KInfoStrokeIndexes.
			Log.Out( Log.INFO, "ReadStrokeFile " + t.toString());
		}
	}
	
	public void SetList( String current )
	{
		// Non-numeric text throws NumberFormatException; "12" replaces the current list with the
		// twelve-stroke records.
		int Number = Integer.parseInt(current);
		indexShorts = IndexKanji(Number);
	}


	@Override
	public KInfoShortIndex FindKanji(String kanji) {
		return null;
	}

	@Override
	public void Add( Context context, KInfoShortIndex key )
	{

	}

	@Override
	public ArrayList<String> GetStringIndex()
	{
		return null;
	}

}
