/*
 * Supplies a fixed top-level list of the stroke counts one through twenty-nine, and maps a
 * selected index straight back to itself. The list is filled once in the constructor.
 * GetTopIndexList returns that same mutable list, so a caller that changes it changes the index
 * for every holder of this object.
 */
package com.ki.dictionary.service;

import java.util.ArrayList;

public class StrokeIndex implements ITopIndex 
{
	// Initialize with strokes
	public ArrayList<TopIndex>	TopIndexes = new ArrayList<TopIndex>();
	
	public StrokeIndex()
	{
		// Entries are added in ascending order, so list position n holds stroke count n+1, with
		// the same string passed as both arguments.
		TopIndexes.add(new TopIndex("1","1"));
		TopIndexes.add(new TopIndex("2","2"));
		TopIndexes.add(new TopIndex("3","3"));
		TopIndexes.add(new TopIndex("4","4"));
		TopIndexes.add(new TopIndex("5","5"));
		TopIndexes.add(new TopIndex("6","6"));
		TopIndexes.add(new TopIndex("7","7"));
		TopIndexes.add(new TopIndex("8","8"));
		TopIndexes.add(new TopIndex("9","9"));
		TopIndexes.add(new TopIndex("10","10"));
		TopIndexes.add(new TopIndex("11","11"));
		TopIndexes.add(new TopIndex("12","12"));
		TopIndexes.add(new TopIndex("13","13"));
		TopIndexes.add(new TopIndex("14","14"));
		TopIndexes.add(new TopIndex("15","15"));
		TopIndexes.add(new TopIndex("16","16"));
		TopIndexes.add(new TopIndex("17","17"));
		TopIndexes.add(new TopIndex("18","18"));
		TopIndexes.add(new TopIndex("19","19"));
		TopIndexes.add(new TopIndex("20","20"));
		TopIndexes.add(new TopIndex("21","21"));
		TopIndexes.add(new TopIndex("22","22"));
		TopIndexes.add(new TopIndex("23","23"));
		TopIndexes.add(new TopIndex("24","24"));
		TopIndexes.add(new TopIndex("25","25"));
		TopIndexes.add(new TopIndex("26","26"));
		TopIndexes.add(new TopIndex("27","27"));
		TopIndexes.add(new TopIndex("28","28"));
		TopIndexes.add(new TopIndex("29","29"));

	}
	
	public ArrayList<TopIndex> GetTopIndexList()
	{
		return TopIndexes;
	}
	
	/**
	 * Identity mapping: an index such as "12" is returned unchanged.
	 */
	public String GetKanji( String index ) 
	{
		return index;
	}
}
