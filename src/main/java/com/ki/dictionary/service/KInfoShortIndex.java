/*
 * A light list entry; Kanji and Kana start empty and Bushu starts at -1.
 */
package com.ki.dictionary.service;

public class KInfoShortIndex
{
	public int Grade;
	public int Frequency;
	public int Strokes;
	public String Kana = "";
	public String Kanji = "";
	public int Bushu = -1;
	public String Nelson;   
	public String Halpern;   
	public String Unicode;  
	public String JISNumber;
	
}
