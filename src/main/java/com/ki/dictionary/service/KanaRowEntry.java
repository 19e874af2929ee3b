/*
 * One kana reading with at most four kanji stored; Size counts every Add, so six further adds give
 * Size 7.
 */
package com.ki.dictionary.service;

public class KanaRowEntry
{
	public boolean noProperties = false;
	public String Kana;
	public String[] Kanji;
	public int Size = 1;

	public KanaRowEntry(String kana, String value)
	{
		Kana = kana;
		Kanji = new String[4];
		Kanji[0] = value;
	}
	
	public void Add(String value)
	{
		if (Size < 4)
		{
			Kanji[Size] = value;
		}
		Size++;
	}
}
