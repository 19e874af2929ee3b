package com.ki.dictionary.service;

import android.app.Activity;
import android.content.Context;

import com.ki.kanjijisho.R;
import com.ki.utility.Log;

import java.util.ArrayList;

/**
 * Radical index built from fixed 8-byte records. GetSecondLevelList returns null until SetList has
 * run.
 */
public class KanjiIndexes implements ISecondLevelIndex {

    @Override
    public ArrayList<KanaRowEntry> GetRowEntry( String Kana, int RowId) {
        return null;
    }

    @Override
    public ArrayList<String> GetStringIndex() {
        return null;
    }

    @Override
    public DisplayType getDisplayType() {
        return DisplayType.Radical;
    }

    @Override
    public int getTitle() {
        return R.string.SecondLevelTitleRadical;
    }

    @Override
    public String getKanjiTitle() {
        return "部首";
    }
    ArrayList<KInfoShortIndex> KInfoShortIndexes = new ArrayList<KInfoShortIndex>();
    ArrayList<KInfoShortIndex> indexShorts= null;
    /**
     * Index n-1 holds the label "n" for 1 to 30, and the last index holds "0".
     */
    String[] numberList = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
            "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "0"};

    @Override
    public ArrayList<KInfoShortIndex> GetSecondLevelList() {
        return indexShorts;
    }

    @Override
    public boolean Initialize(Activity activity, int fileId) {
        ReadBushuFile(activity, fileId);
        return true;
    }

    // Each record is 8 bytes: 3 bytes UTF-8 kanji, radical, strokes, grade, 2 frequency bytes
    void ReadBushuFile(Activity activity, int fileId) {
        try {
            int offset = 0;

            byte[] tempBushubuffer = FileIOUtil.readBinary(activity, fileId);
            // Bytes past the last whole record are ignored, so 8004 bytes give 1000 records. A
            // file of 10 bytes or fewer is skipped entirely, so a lone 8-byte record is never
            // read.
            int recordCount = tempBushubuffer.length / 8;

            if (tempBushubuffer.length <= 10)
                return;//Don't parse this data

            for (int positionLoop = 0; positionLoop < recordCount; positionLoop++) {
                KInfoShortIndex kInfoShortTemp = new KInfoShortIndex();
                byte[] abs = new byte[3];
                abs[0] = tempBushubuffer[offset];
                abs[1] = tempBushubuffer[offset + 1];
                abs[2] = tempBushubuffer[offset + 2];
                // Each kanji must take exactly three UTF-8 bytes.
                kInfoShortTemp.Kanji = new String(abs,"UTF-8");
                // Masked so radical numbers and stroke counts above 127 stay positive. Grade is
                // read signed, so values above 127 come out negative.
                kInfoShortTemp.Bushu = tempBushubuffer[offset + 3] & 0xff;
                kInfoShortTemp.Strokes = tempBushubuffer[offset + 4] & 0xff;
                kInfoShortTemp.Grade = tempBushubuffer[offset + 5];
                int tempa = tempBushubuffer[offset + 6] & 0xff;
                int tempb = tempBushubuffer[offset + 7] & 0xff;
                kInfoShortTemp.Frequency = (tempa << 8) + tempb;

                KInfoShortIndexes.add(kInfoShortTemp);


                // offset moves to the start of the next record, 8 * (positionLoop + 1).
                offset = offset + 8;
            }
        } catch (Throwable th) {
            // A failure partway through keeps the records read before it.
            Log.Out(Log.DEBUG, "KanjiIndexes :ReadBushuFile: " + th.toString());
        }

    }


    @Override
    public KInfoShortIndex FindKanji(String kanji) {
        KInfoShortIndex item = null;

        for (int i = 0; i < KInfoShortIndexes.size(); i++) {
            item = KInfoShortIndexes.get(i);
            if (kanji.equals(item.Kanji)) {

                return item;
            }
        }

        return null;
    }

    @Override
    public ArrayList<KInfoShortIndex> IndexKanji( String current) {
        return null;
    }

    /**
     * Lists one radical's kanji in file order. A marker entry, with the stroke count as its Kanji
     * text and Strokes and Bushu set to 0, goes before each run of equal stroke counts. Because
     * lastStrokes starts at 0, a leading run with 0 strokes gets no marker.
     */
    @Override
    public  ArrayList<KInfoShortIndex> IndexKanji( int current) {
        int lastStrokes = 0;
        KInfoShortIndex KInfoTemp;
        KInfoShortIndex KInfoShortNumber;
        ArrayList<KInfoShortIndex> Indexes = new ArrayList<KInfoShortIndex>();

        for (int i = 0; i < KInfoShortIndexes.size(); i++) {
            KInfoTemp = KInfoShortIndexes.get(i);

            if (current == KInfoTemp.Bushu)
            {
                // Insert a stroke-count marker whenever the stroke count changes
                if (KInfoTemp.Strokes != lastStrokes)
                {
                    lastStrokes = KInfoTemp.Strokes;

                    KInfoShortNumber = new KInfoShortIndex();
                    int usenum = 20;
                    // Counts 1 to 30 map to labels "1" to "30". Any other count, including 0 or
                    // anything over 30, gets the label "21".
                    if (KInfoTemp.Strokes > 0 && KInfoTemp.Strokes < 31)
                        usenum = KInfoTemp.Strokes - 1;

                    KInfoShortNumber.Kanji = numberList[usenum];
                    KInfoShortNumber.Strokes = 0;
                    KInfoShortNumber.Bushu = 0;

                    Indexes.add(KInfoShortNumber);
                }

                Indexes.add(KInfoTemp);
            }
        }

        return Indexes;
    }

    @Override
    public void SetList(String key) {
        // A non-numeric key throws NumberFormatException and leaves the previous list in place.
        int Current = Integer.parseInt(key);
        indexShorts = IndexKanji(Current);
    }

    @Override
    public void Add(Context context, KInfoShortIndex mindexShort) {
    }

}
