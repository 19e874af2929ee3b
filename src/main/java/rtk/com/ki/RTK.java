/*
 * Holds one kana table entry: its romaji, hiragana and katakana forms.
 */
package rtk.com.ki;

public class RTK {

    String Romaji;
	
    String Hira;

    String Kata;

    public RTK(String sRomaji, String sHira, String sKata)
    {
    	this.Romaji = sRomaji;
    	this.Hira = sHira;
    	this.Kata = sKata;
    }
}
