/*
 * Loads a raw text resource of kanji records into KInfoList, one KInfo per line, and tracks a
 * current entry in Kinfo_structure. Each line holds three pipe-separated fields: the kanji
 * followed by letter-tagged attributes, the space-separated readings, and the meanings split on
 * "{". ParseLine builds a new KInfo and stores it in Kinfo_structure, and ReadFileByLine then
 * appends that field, so the two calls must run in that order. SetKanji later points
 * Kinfo_structure at a loaded entry. On and kun readings are only split out on first request.
 */
package com.ki.dictionary.service;

import android.app.Activity;

import com.ki.utility.JapaneseUtil;
import com.ki.utility.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class KanjiDictionary implements IKanjiDictionary {

/**
 * One parsed line; OnYomi and KunYomi stay null until getOnYomi or getKunYomi runs ParseYomi.
 */
public   class KInfo
{
    public String Kanji;
    public String[] Kana;
    public String[] Mean;
    public String[] OnYomi;
    public String[] KunYomi;

public String Unicode;
    public int JLPT;
    public int Grade;
    public int Bushu;
    public int Strokes= 0;
    public int Usage; // Frequency of kanji usage

    public boolean YomiParsed = false;
    /**
     * Makes two passes so that each array is sized exactly before filling. A reading that starts
     * with hiragana goes to KunYomi, one that starts with katakana goes to OnYomi, and one that
     * starts with anything else is dropped.
     */
    private void ParseYomi()
    {
        int OnYomiCount = 0, KunYomiCount =0;
        for (int i=0;i<Kana.length;i++)
        {
            char temp = Kana[i].charAt(0);
            if (JapaneseUtil.isHiragana(temp))
                KunYomiCount++;

            if (JapaneseUtil.isKatakana(temp))
                OnYomiCount++;
        }

        int OnYomiIndex = 0, KunYomiIndex = 0;
        OnYomi = new String[OnYomiCount];
        KunYomi = new String[KunYomiCount];

        for (int i=0;i<Kana.length;i++)
        {
            char temp = Kana[i].charAt(0);
            if (JapaneseUtil.isHiragana(temp))
                KunYomi[KunYomiIndex++] = Kana[i];

            if (JapaneseUtil.isKatakana(temp))
                OnYomi[OnYomiIndex++] = Kana[i];
        }

        YomiParsed = true;
    }

    public String[] getOnYomi()
    {
        if (!YomiParsed)
            ParseYomi();
        return OnYomi;
    }

    public String[] getKunYomi()
    {
        if (!YomiParsed)
            ParseYomi();
        return KunYomi;
    }
}
public
KInfo Kinfo_structure = null;
public ArrayList<KInfo> KInfoList = new ArrayList<KInfo>();






     /**
      * Null or empty text gives 0, while non-numeric text throws NumberFormatException, which the
      * catch in ParseLine logs.
      */
     int ParseInt(String StrInt)
    {
        int ret = 0;
        if (StrInt != null && !StrInt.equalsIgnoreCase(""))
            ret = Integer.parseInt(StrInt);
        return ret;
    }

     /**
      * Strips the tag letter, so "S12" becomes "12"; a lone "S" is returned unchanged and then
      * fails in ParseInt.
      */
     String RemoveFirstChar(  String Entry)
    {
        String ret;
        if (Entry.length() > 1)
            ret = Entry.substring(1, Entry.length());
        else
            ret= Entry;
        return ret;
    }

        /**
         * Returns true for any line with exactly three fields, even when attribute parsing stops
         * partway; attributes set before the exception keep their values.
         */
        boolean ParseLine(String StrLine )
    {
        boolean ReadSuccess = false;
        KInfo Kinfo = new KInfo();
        // Set before validation because ReadFileByLine appends this field, not the return value,
        // so a malformed line still adds an empty KInfo.
        Kinfo_structure = Kinfo;
        String [] tokenitems = StrLine.split("\\|");

        if (tokenitems.length == 3)
        {
            String [] Entries = tokenitems[0].split(" ");
            String [] KanaItems = tokenitems[1].split(" ");
            String [] Means = tokenitems[2].split("\\{");
            Kinfo.Mean = Means;
            Kinfo.Kana = KanaItems;

            try {
                Kinfo.Kanji = Entries[0];
                for (int i=1;i<Entries.length;i++)
                {
                    String temp = Entries[i];
                    // Unknown tags are skipped; for example "G2" sets Grade to 2 and "U4e00" sets
                    // Unicode to "4e00".
                    switch (temp.charAt(0))
                    {
                        case 'B':
                            Kinfo.Bushu = ParseInt(RemoveFirstChar(temp));
                            break;
                        case 'G':
                            Kinfo.Grade = ParseInt(RemoveFirstChar(temp));
                            break;
                        case 'J':
                            Kinfo.JLPT = ParseInt(RemoveFirstChar(temp));
                            break;
                        case 'S':
                            Kinfo.Strokes = ParseInt(RemoveFirstChar(temp));
                            break;
                        case 'U':
                            Kinfo.Unicode = RemoveFirstChar(temp);
                            break;

                        case 'F':
                            Kinfo.Usage = ParseInt(RemoveFirstChar(temp));
                            break;
                    }
                }
            }catch (Throwable th)
            {
                Log.Out(Log.DEBUG, "KanjiDictionary :ParseLine: " + th.toString());
            }

            ReadSuccess = true;
        }

        return ReadSuccess;
    }

    public  void SetKanji(String kanji)
    {
        KInfo Kinfo;

        // When no entry matches, Kinfo_structure keeps whatever it held before.
        for (int i=0;i<6300;i++)
        {
            Kinfo = KInfoList.get(i);

            if (kanji.equals(Kinfo.Kanji))
            {
                Kinfo_structure = Kinfo;
                break;
            }
        }
    }








      public boolean ReadFileByLine(Activity activity,int FileRezID)
    {
        try (InputStream stream = activity.getResources().openRawResource(FileRezID))
        {
            // Lines are decoded as UTF-8 and read until readLine returns null.
            BufferedReader in = new BufferedReader(new InputStreamReader(stream, "UTF8"));
            String StrLine;

            //Read File Line By Line
            while ((StrLine = in.readLine()) != null)
            {
                // Skip lines too short to hold an entry
                if (StrLine.length() < 10)
                    continue;

                ParseLine(StrLine);
                // Added whatever ParseLine returned, so the list keeps one entry per line that
                // passes the length check.
                KInfoList.add(Kinfo_structure);
            }

            //Close the input stream
            in.close();
        }catch (Throwable th)
        {
            Log.Out(Log.DEBUG, "KanjiDictionary :ReadFileByLine: " + th.toString());
        }


        // Returns true even after an error, which is only logged, leaving the entries read up to
        // that point.
        return true;
    }

}
