/*
 * Checks the History tab. Kanji opened through the Kanji tab and words tapped in the Jisho tab
 * must show in its grid and list, and both must also read back through FrequentlyUsed and
 * JishoFrequentlyUsed. Setup starts MainActivity and the Kanji and History screens for each test.
 * openKanji goes through the 人 radical list and taps the given cells, each of which opens a
 * properties screen. A swipe over the history grid must page without opening anything.
 */
package com.ki.kanjijisho;

import static com.ki.kanjijisho.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.ki.dictionary.service.FrequentlyUsed;
import com.ki.dictionary.service.JishoFrequentlyUsed;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTabTest {

	MainActivity main;
	KanjiLevelOneActivity kanji;
	KanjiLookupHistoryActivity history;

	@Before
	public void start() {
		main = startMain();
		kanji = startTab(main, "Kanji", KanjiLevelOneActivity.class);
		history = startTab(main, "History", KanjiLookupHistoryActivity.class);
	}

	/**
	 * The radical cell 人 opens a KanjiListActivity, and each label is then tapped in that one
	 * list, so a repeated label is opened again.
	 */
	void openKanji(String... labels) {
		tap(cell((GridView) kanji.findViewById(R.id.myGrid), "人"));
		KanjiListActivity list = next(kanji, KanjiListActivity.class);
		for (String label : labels)
			tap(cell((GridView) list.findViewById(R.id.myGrid), label));
	}

	GridView kanjiGrid() {
		return (GridView) history.findViewById(R.id.myGrid);
	}

	@Test
	public void showsOpenedKanjiAndTappedWordsAndKeepsThemInFiles() {
		assertEquals(" [0] ", text(history, R.id.textRowCount));
		openKanji("人", "今");
		KanaEntryActivity jisho = startTab(main, "Jisho", KanaEntryActivity.class);
		((EditText) jisho.findViewById(R.id.editText1)).setText("ほん");
		jisho.findViewById(R.id.vfsubmit).performClick();
		ListView words = (ListView) jisho.findViewById(R.id.ListView01);
		// Taps the first result row, which adds that word to the word history.
		words.performItemClick(null, 0, 0);

		// Choosing the tab makes MainActivity send this refresh broadcast; the host's TabHost
		// shows no tab views, so MainActivity's tab listener is not registered here.
		LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("my-event").putExtra("message", "refresh"));
		// Lets the refresh receiver run before the grid is read.
		idle();
		// Newest first: 今 was opened after 人.
		assertEquals(Arrays.asList("今", "人"), cells(kanjiGrid()));
		assertEquals("歴史", text(history, R.id.displaytype));
		tap(cell(kanjiGrid(), "人"));
		assertEquals("人", text(next(history, KanjiPropertiesActivity.class), R.id.textme));

		// Switches the screen to the word history, which holds the one tapped word.
		history.findViewById(R.id.rbJisho).performClick();
		idle();
		assertEquals(" [1] ", text(history, R.id.textRowCount));
		assertEquals(Arrays.asList("本 [ほん] book"), rows((ListView) history.findViewById(R.id.ListView01)));

		FrequentlyUsed kanjiRead = new FrequentlyUsed();
		// New readers load what the screens recorded, so the histories outlast the screens that
		// wrote them.
		kanjiRead.Initialize(main, 0);
		assertEquals("人", kanjiRead.IndexKanji(0).get(0).Kanji);
		assertEquals(2, kanjiRead.IndexKanji(0).size());
		JishoFrequentlyUsed wordsRead = new JishoFrequentlyUsed();
		wordsRead.Initialize(main, 0);
		assertEquals("本 [ほん] book", wordsRead.IndexKanji(0).get(0).Kanji);
	}

	@Test
	public void kanjiOpenedTwiceShowsOnceNewestFirst() {
		openKanji("人", "今", "人", "休");
		history.findViewById(R.id.rbKanji).performClick();
		idle();
		// The count is 4 for four openings, yet the grid shows three kanji: 人 appears once, at its
		// newest place.
		assertEquals(" [4] ", text(history, R.id.textRowCount));
		assertEquals(Arrays.asList("休", "人", "今"), cells(kanjiGrid()));
		// Drops the screens that the taps above started; the host keeps one queue for all.
		while (shadowOf(history).getNextStartedActivity() != null) {
		}
		// Starts on the 人 cell and moves left; this must neither open the kanji nor add an opening
		// to the count.
		swipeFrom(kanjiGrid(), cell(kanjiGrid(), "人"), -200, 0);
		assertNull(shadowOf(history).getNextStartedActivity());
		assertEquals(" [4] ", text(history, R.id.textRowCount));
	}
}
