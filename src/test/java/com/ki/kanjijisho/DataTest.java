/*
 * Checks the data the app loads at start and the word database the Kanji tab copies. The first
 * test reads the radical, stroke and kana indexes and the kanji dictionary through KanjiJishoApp
 * and checks sample entries. It then walks the stroke counts to show that every indexed kanji
 * resolves in the dictionary. The second test deletes rows from the copy and shows that
 * createDataBase never overwrites a copy that already exists.
 */
package com.ki.kanjijisho;

import static com.ki.kanjijisho.Host.*;
import static org.junit.Assert.*;

import com.ki.dictionary.service.KInfoShortIndex;
import com.ki.dictionary.service.KanaRowEntry;
import com.ki.dictionary.service.KanjiDictionary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ki.com.edict.database.DataBaseHelper;
import ki.com.edict.database.DictionarySQLiteOpenHelper;

import rtk.com.ki.RTKTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

	/**
	 * Turns index entries into their Kanji strings so lists compare as plain text; separator
	 * entries come out as digits, as in the radical 75 list below.
	 */
	static List<String> kanji(List<KInfoShortIndex> items) {
		List<String> labels = new ArrayList<String>();
		for (KInfoShortIndex item : items)
			labels.add(item.Kanji);
		return labels;
	}

	@Test
	public void startLoadsTheIndexesAndTheKanjiDictionary() {
		KanjiJishoApp app = app(startMain());
		assertEquals(Arrays.asList("4", "木", "5", "本", "8", "林", "10", "校", "12", "森"),
				kanji(app.getSecondLevelRadical().IndexKanji(75)));
		assertEquals(Arrays.asList("今", "日", "木", "水", "火"), kanji(app.getSecondLevelStroke().IndexKanji(4)));
		// The kana index is asked for ひ with 3, and one row comes back. Only the first two slots
		// of its kanji array are compared, since the array may be longer than Size.
		List<KanaRowEntry> rows = app.getSecondLevelKana().GetRowEntry("ひ", 3);
		assertEquals(1, rows.size());
		assertEquals(2, rows.get(0).Size);
		assertEquals(Arrays.asList("日", "火"), Arrays.asList(rows.get(0).Kanji).subList(0, 2));
		// Two-byte frequencies, and radical numbers above 127, read back whole.
		assertEquals(317, app.getSecondLevelRadical().IndexKanji(75).get(1).Frequency);
		assertEquals(169, app.getSecondLevelKana().IndexKanji("あいだ").get(0).Bushu);
		assertEquals(169, app.getSecondLevelStroke().IndexKanji(12).get(2).Bushu);
		// With no kana table loaded, romaji conversion passes text through.
		assertEquals("ぬ。", RTKTable.HiraganaToRomaji("ぬ。"));

		// SetKanji fills Kinfo_structure, and the assertions below read that field.
		KanjiDictionary dictionary = app.getKanjiDictionary();
		dictionary.SetKanji("日");
		KanjiDictionary.KInfo entry = dictionary.Kinfo_structure;
		assertEquals(Arrays.asList(72, 1, 4, 1), Arrays.asList(entry.Bushu, entry.Grade, entry.Strokes, entry.Usage));
		assertEquals("65e5", entry.Unicode);
		assertArrayEquals(new String[] { "ニチ", "ジツ" }, entry.getOnYomi());
		assertArrayEquals(new String[] { "ひ", "か" }, entry.getKunYomi());
		assertArrayEquals(new String[] { "day", "sun", "Japan" }, entry.Mean);

		// Every indexed kanji has its dictionary line, so its properties screen can open.
		for (int strokes = 1; strokes <= 29; strokes++)
			for (String kanji : kanji(app.getSecondLevelStroke().IndexKanji(strokes))) {
				dictionary.SetKanji(kanji);
				assertEquals(kanji, dictionary.Kinfo_structure.Kanji);
			}
	}

	@Test
	public void kanjiTabCopiesTheWordDatabaseOnce() throws Exception {
		KanjiLevelOneActivity kanji = startTab(startMain(), "Kanji", KanjiLevelOneActivity.class);
		assertTrue(kanji.getDatabasePath("kjdict3.db").exists());
		DictionarySQLiteOpenHelper db = new DictionarySQLiteOpenHelper(kanji);
		assertArrayEquals(new String[] { "海 [うみ] sea" }, db.getDictionaryItemsYomi("うみ", 3, 1, true));
		// Deleting this word marks the copy as different from the asset.
		db.getWritableDatabase().execSQL("delete from Dictionary where Yomi = ?", new Object[] { "うみ" });
		db.close();

		// A second createDataBase must find the file and return. Had it copied again, the word
		// would be back and the count below would be 1, not 0.
		new DataBaseHelper(kanji).createDataBase();
		db = new DictionarySQLiteOpenHelper(kanji);
		assertEquals(0, db.getDictionaryItemsYomi("うみ", 3, 1, true).length);
		db.close();
	}
}
