/*
 * Contract for the second-level kanji lists, with DisplayType naming the kind a list holds. In the
 * implementations here, Initialize loads the data, SetList fills the list that GetSecondLevelList
 * returns, and methods that do not apply to a kind return null.
 */
package com.ki.dictionary.service;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public interface ISecondLevelIndex
{
	public enum DisplayType {
		Radical,
	    Strokes,
	    History,
		Kana
	}
	
	public int getTitle();
	public String getKanjiTitle();
	public DisplayType getDisplayType();
	public boolean Initialize(Activity activity, int resourceID);
	public KInfoShortIndex FindKanji(String kanji);
	public void Add(Context context, KInfoShortIndex key);
	public ArrayList<KInfoShortIndex> GetSecondLevelList();
	public ArrayList<KanaRowEntry> GetRowEntry(String kana, int filter);

	public ArrayList<KInfoShortIndex> IndexKanji(int index);
	public ArrayList<KInfoShortIndex> IndexKanji(String index);
	public void SetList(String index);
	public ArrayList<String> GetStringIndex();
}
