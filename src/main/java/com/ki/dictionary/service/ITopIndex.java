/*
 * TopIndex pairs a displayed value with an index string; implementers supply a kanji lookup and
 * the pair list.
 */
package com.ki.dictionary.service;

import java.util.ArrayList;

public interface ITopIndex
{
	public class TopIndex
	{
		public String Value;
		public String Index;
		
		TopIndex(String value, String index)
		{
			Value = value;
			Index = index;
		}
	}	
	public String GetKanji(String KanjiText);
	public ArrayList<TopIndex> GetTopIndexList();
}
