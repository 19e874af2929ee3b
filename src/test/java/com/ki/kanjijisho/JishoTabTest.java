/*
 * Checks the Jisho tab's word search. search types the text, picks a match mode, presses submit
 * and returns the rows; rbEnglish and rbJapanese choose whether the meaning or the reading is
 * matched. A search with no match shows one message row, and tapping a real row adds it to the
 * word history. ConfigPref flags decide whether expression and computer-term entries appear.
 */
package com.ki.kanjijisho;

import static com.ki.kanjijisho.Host.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JishoTabTest {

	MainActivity main;
	KanaEntryActivity jisho;

	@Before
	public void start() {
		main = startMain();
		// The Kanji tab starts first on a device, and it creates the word database.
		startTab(main, "Kanji", KanjiLevelOneActivity.class);
		jisho = startTab(main, "Jisho", KanaEntryActivity.class);
	}

	/**
	 * Text and mode are both set before submit, since the click reads them; idle lets the list
	 * refill.
	 */
	List<String> search(String input, int mode) {
		((EditText) jisho.findViewById(R.id.editText1)).setText(input);
		((Spinner) jisho.findViewById(R.id.spinner1)).setSelection(mode);
		jisho.findViewById(R.id.vfsubmit).performClick();
		idle();
		return rows((ListView) jisho.findViewById(R.id.ListView01));
	}

	void english() {
		jisho.findViewById(R.id.rbEnglish).performClick();
	}

	@Test
	public void searchesByReadingKanjiAndEnglishAndKeepsTappedWords() {
		// Mode 0 on the kana にち finds one word, while the kanji 日 finds the four words written
		// with it.
		assertEquals(Arrays.asList("日曜日 [にちようび] Sunday"), search("にち", 0));
		assertEquals(" [1] ", text(jisho, R.id.textRowCount));
		assertEquals(Arrays.asList("日曜日 [にちようび] Sunday", "日本 [にほん] Japan", "日本人 [にほんじん] Japanese person",
				"日記 [にっき] diary"), search("日", 0));
		assertEquals(" [4] ", text(jisho, R.id.textRowCount));
		english();
		assertEquals(Arrays.asList("水 [みず] water"), search("water", 0));

		ListView list = (ListView) jisho.findViewById(R.id.ListView01);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// The toast uses its own view, so its message is read from R.id.text inside that view.
		assertEquals("水 [みず] water added to history ",
				text(ShadowToast.getLatestToast().getView().findViewById(R.id.text)));
		assertEquals("水 [みず] water", app(main).getJishoHistory().IndexKanji(0).get(0).Kanji);
	}

	@Test
	public void eachReadingMatchModeMatchesItsPart() {
		assertEquals(Arrays.asList("日曜日 [にちようび] Sunday"), search("にち", 0));
		assertEquals(Arrays.asList("一日 [いちにち] one day", "毎日 [まいにち] every day"), search("にち", 1));
		assertEquals(3, search("にち", 2).size());
		assertEquals(Arrays.asList("日本 [にほん] Japan"), search("にほん", 3));
	}

	@Test
	public void eachEnglishMatchModeMatchesWordsOrParts() {
		// The English rows fit the same modes applied to a word of the meaning: daytime starts
		// with day, holiday and Sunday end with it, all five contain it, and only one day and
		// every day hold day as a whole word.
		english();
		assertEquals(Arrays.asList("一日 [いちにち] one day", "昼間 [ひるま] daytime", "毎日 [まいにち] every day"),
				search("day", 0));
		assertEquals(Arrays.asList("一日 [いちにち] one day", "休み [やすみ] rest, holiday", "日曜日 [にちようび] Sunday",
				"毎日 [まいにち] every day"), search("day", 1));
		assertEquals(5, search("day", 2).size());
		assertEquals(Arrays.asList("一日 [いちにち] one day", "毎日 [まいにち] every day"), search("day", 3));
	}

	@Test
	public void noMatchShowsOneMessageRowThatIsNotKept() {
		// The message row is not a result: the count stays 0, and a tap on it shows no toast and
		// adds nothing.
		assertEquals(Arrays.asList("No Items Found"), search("ぬぬ", 0));
		assertEquals(" [0] ", text(jisho, R.id.textRowCount));
		ListView list = (ListView) jisho.findViewById(R.id.ListView01);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertNull(ShadowToast.getLatestToast());
		assertEquals(0, app(main).getJishoHistory().IndexKanji(0).size());
	}

	@Test
	public void expressionsAndComputerTermsShowOnlyWhenSet() {
		assertEquals(Arrays.asList("本 [ほん] book"), search("ほん", 0));
		assertEquals(Arrays.asList("No Items Found"), search("おやすみ", 0));
		english();
		assertEquals(Arrays.asList("No Items Found"), search("good", 0));
		jisho.findViewById(R.id.rbJapanese).performClick();
		// The static flags are set directly and read by the next search. With computer terms on,
		// 本体 joins 本, but おやすみ still finds nothing.
		ConfigPref.Dict_ComputerTerms = true;
		assertEquals(Arrays.asList("本 [ほん] book", "本体 [ほんたい] main unit"), search("ほん", 0));
		assertEquals(Arrays.asList("No Items Found"), search("おやすみ", 0));
		ConfigPref.Dict_ComputerTerms = false;
		// Turning computer terms off drops 本体 again, and turning expressions on brings in お休みなさい.
		ConfigPref.Dict_Expressions = true;
		assertEquals(Arrays.asList("お休みなさい [おやすみなさい] good night"), search("おやすみ", 0));
		assertEquals(Arrays.asList("本 [ほん] book"), search("ほん", 0));
	}
}
