/*
 * A compact copy of a KInfo used for searching; the constructor leaves Nelson and Halpern null.
 */
package com.ki.dictionary.service;

public class KInfoIndex
{
	public String Kanji;
	public String JISNumber;
	public String Bushu;
	public String Strokes;
	public String Unicode;
	public String Nelson;   
	public String Halpern;   
	
	public KInfoIndex(KInfo ki)
	{
		Kanji = ki.Kanji;
		Bushu = ki.Bushu;
		Strokes = ki.Strokes;
		JISNumber = ki.JISNumber;
		Unicode = ki.Unicode;
	}
}
