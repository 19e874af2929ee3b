package com.ki.utility;

/**
 * Utility class with common methods for Japanese text and character code 
 * manipulation. Kanji, Hiragana and Katakana characters are recognized by
 * their UNICODE ranges.
 *
 */
public class JapaneseUtil {

	/**
	 * isKana
	 * Does the character fit into the Kana range.
	 * @param b (char) - single UNICODE character to process
	 * @return (boolean) - true if the character fits in either the Hiragana or Katakana range.
	 * */
	static public boolean isKana(char b) {
		// Bounds are inclusive: 0x3040–0x30FF covers the Hiragana and Katakana blocks together, so
		// this equals isHiragana(b) || isKatakana(b).
		int val = b;
		
		if (val < 0x3040 || val > 0x30FF)
			return false;
		else
			return true;
	}
	
	/**
	 * isHiragana
	 * Does the character fit into the Hiragana range.
	 * @param b (char) - single UNICODE character to process
	 * @return (boolean) - true if the character fits in the Hiragana range.
	 * */
	static public boolean isHiragana(char b) {
		int val = b;
		
		// Bounds are inclusive. The long vowel mark 'ー' (U+30FC) is outside this range, so callers
		// that want it must allow it separately.
		if (val < 0x3040 || val > 0x309F)
			return false;
		else
			return true;
	}
	
	/**
	 * isKatakana
	 * Does the character fit into the Katakana range.
	 * @param b (char) - single UNICODE character to process
	 * @return (boolean) - true if the character fits in the Katakana range.
	 * */
	static public boolean isKatakana(char b) {
		int val = b;
		
		// Bounds are inclusive, so the long vowel mark 'ー' (U+30FC) counts as Katakana.
		if (val < 0x30A0 || val > 0x30FF)
			return false;
		else
			return true;
	}
	
	/**
	 * isKanji
	 * Does the character fit into the CJK unified ideographs range.
	 * @param b (char) - single UNICODE character to process
	 * @return (boolean) - true if the character fits in the Kanji range.
	 * */
	static public boolean isKanji(char b) {

		int val = b;
		
		// Checks only one UTF-16 char, so a Kanji outside the basic plane arrives as surrogate
		// halves and returns false.
		if (val < 0x4E00 || val > 0x9FAF)
			return false;
		else
			return true;
		
	}
	
	/**
	 * isStringHiragana
	 * Check if a String is a valid Hiragana sequence
	 */
	static public boolean isStringHiragana(String testString)
	{
    	// An empty string returns false, not true. A null argument throws NullPointerException.
    	if(testString.length() > 0)
    	{
    		// Is the string all Hiragana
    		for(int iter=0;iter< testString.length();iter++)
    		{
    			char ch1 = testString.charAt(iter);
    			
    			if(!isHiragana(ch1))
    			{
    				return false;
    			}
    		}
    		
    		return true;
    	}
    	
    	return false;
	}
	
	/**
	 * isStringHiraganaWithDash
	 * Check if a string is valid Japanese text. This permits Hiragana including
	 * the long vowel symbol.
	 */
	static public boolean isStringHiraganaWithDash(String testString)
	{
    	if(testString.length() > 0)
    	{
    		// Is the string all Hiragana
    		for(int iter=0;iter< testString.length();iter++)
    		{
    			char ch1 = testString.charAt(iter);
    			
    			// 'ー' falls in the Katakana range, so it is accepted by this explicit check. Every
    			// other non-Hiragana char rejects the string.
    			if(!isHiragana(ch1))
    			{
    				// Maybe it contains the long dash symbol?
    				if(ch1 != 'ー')
    					return false;
    			}
    		}
    		
    		return true;
    	}
    	
    	return false;
	}
	
	/**
	 * isStringKatakana
	 * Check if a string is valid Katakana text.
	 */
	static public boolean isStringKatakana(String testString)
	{
    	if(testString.length() > 0)
    	{
    		// Is the string all Katakana
    		for(int iter=0;iter< testString.length();iter++)
    		{
    			char ch1 = testString.charAt(iter);
    			
    			if(!isKatakana(ch1))
    			{
    				return false;
    			}
    		}
    		
    		return true;
    	}
    	
    	return false;
	}
	
	/**
	 * isStringKanji
	 * Check if a string is valid Kanji text.
	 */
	static public boolean isStringKanji(String testString)
	{
    	if(testString.length() > 0)
    	{
    		// Is the string all Kanji
    		for(int iter=0;iter< testString.length();iter++)
    		{
    			char ch1 = testString.charAt(iter);
    			
    			if(!isKanji(ch1))
    			{
    				return false;
    			}
    		}
    		
    		return true;
    	}
    	
    	return false;
	}
	
	/**
	 * doesStringHaveKanji
	 * Check if the string contains at least one Kanji character.
	 */
	static public boolean doesStringHaveKanji(String testString)
	{
    	// An empty string returns false. The scan stops at the first Kanji found.
    	if(testString.length() > 0)
    	{
    		// Does the string contain any Kanji
    		for(int iter=0;iter< testString.length();iter++)
    		{
    			char ch1 = testString.charAt(iter);
    			
    			if(isKanji(ch1))
    			{
    				return true;
    			}
    		}
    		
    		return false;
    	}
    	
    	return false;
	}
	
	/**
	 * doesStringHaveKanjiOrKatakana
	 * Check if the string contains at least one Kanji or Katakana character.
	 */
	static public boolean doesStringHaveKanjiOrKatakana(String testString)
	{
    	// Either kind is enough; the first Kanji or Katakana char returns true. An empty string
    	// returns false.
    	if(testString.length() > 0)
    	{
    		// Does the string contain any Kanji or Katakana
    		for(int iter=0;iter< testString.length();iter++)
    		{
    			char ch1 = testString.charAt(iter);
    			
    			if(isKanji(ch1))
    			{
    				return true;
    			}
    			if(isKatakana(ch1))
    			{
    				return true;
    			}    			
    		}
    		
    		return false;
    	}
    	
    	return false;
	}	
	
	/**
	 * isStringKanjiOrKana
	 * Is it a valid Katakana or Hiragana or Kanji string
	 */
	static public boolean isStringKanjiOrKana(String testString)
	{
    	if(testString.length() > 0)
    	{
    		// Is the string all Kanji or Kana
    		for(int iter=0;iter< testString.length();iter++)
    		{
    			char ch1 = testString.charAt(iter);
    			
    			// The empty branches accept the char. A char in none of the three ranges rejects
    			// the whole string. 'ー' passes through the Katakana range.
    			if(isKanji(ch1))
    			{
    			}
    			else if(isKatakana(ch1))
    			{
    			}
    			else if(isHiragana(ch1))
    			{
    			}
    			else
    			{
    				return false;
    			}
    		}
    		
    		return true;

    	}
    	
    	return false;
	}	
	
}
