/*
 * Holds a list of short kanji entries in one public mutable field.
 */
package com.ki.dictionary.service;

import java.util.ArrayList;

public class History
{
	public ArrayList<KInfoShortIndex> HistoryList = new ArrayList<KInfoShortIndex>();
}
