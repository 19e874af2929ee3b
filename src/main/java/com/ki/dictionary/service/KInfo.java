/*
 * One fully parsed dictionary entry kept as source text; Kana holds the readings and Mean holds
 * the braced meanings.
 */
package com.ki.dictionary.service;

public class KInfo
{
	public String Kanji;
	public String JISNumber;      
	public String Grade;    
	public String Strokes;  
	public String[] Kana;  
	public String[] Mean;      
	public String Bushu; 
	public String JLPT; 
	public String Usage; 
	public String Meaning;  
	public String Nelson;   
	public String Unicode;       
	public String Halpern;                  
}
