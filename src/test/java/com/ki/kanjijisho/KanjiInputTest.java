/*
 * Checks the Kanji tab's reading input, shown after spinner2 is set to 2. search types kana,
 * presses submit and returns the rows, each giving a reading, its kanji count and the kanji. A row
 * with one kanji opens that kanji's properties and records it in history; a row with several opens
 * their list. The config dialog's spinner10 changes how the next search matches, and the dialog
 * fragment must come back after a recreate.
 */
package com.ki.kanjijisho;

import static com.ki.kanjijisho.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KanjiInputTest {

	MainActivity main;
	KanjiLevelOneActivity kanji;
	ListView list;

	@Before
	public void start() {
		main = startMain();
		kanji = startTab(main, "Kanji", KanjiLevelOneActivity.class);
		((Spinner) kanji.findViewById(R.id.spinner2)).setSelection(2);
		idle();
		list = (ListView) kanji.findViewById(R.id.ListView01);
	}

	List<String> search(String reading) {
		((EditText) kanji.findViewById(R.id.editText1)).setText(reading);
		kanji.findViewById(R.id.vfsubmit).performClick();
		idle();
		return rows(list);
	}

	void tapRow(int position) {
		// The built row view and its position, given again as the id, go to the click handler as a
		// real tap would pass them.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	@Test
	public void readingRowsOpenTheKanjiOrTheirList() {
		// ひ matches both ひ and ひと, so readings that start with the input are listed.
		assertEquals(Arrays.asList("ひ  [2]  日  火", "ひと  [2]  一  人"), search("ひ"));
		assertEquals(" [2] ", text(kanji, R.id.textRowCount));
		tapRow(1);
		KanjiListActivity several = next(kanji, KanjiListActivity.class);
		assertEquals("ひと", text(several, R.id.displaytype));
		assertEquals(Arrays.asList("一", "人"), cells((GridView) several.findViewById(R.id.myGrid)));

		// A row with one kanji goes straight to the properties screen instead of a list.
		assertEquals(Arrays.asList("もり  [1]  森"), search("もり"));
		tapRow(0);
		KanjiPropertiesActivity properties = next(kanji, KanjiPropertiesActivity.class);
		assertEquals("森", text(properties, R.id.textme));
		assertEquals("森", app(main).getHistory().IndexKanji(0).get(0).Kanji);
	}

	@Test
	public void dialogModeReachesTheNextSearch() {
		// With the default mode やし finds nothing. After selection 1 in the dialog it finds はやし, so
		// the choice carries over to the next search, where a reading that ends with the input
		// matches.
		assertEquals(Arrays.asList("No Items Found"), search("やし"));
		kanji.findViewById(R.id.vfconfig).performClick();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((Spinner) dialog.findViewById(R.id.spinner10)).setSelection(1);
		idle();
		assertEquals(Arrays.asList("はやし  [1]  林"), search("やし"));
	}

	@Test
	public void dialogIsRecreatedWithTheScreen() {
		Intent intent = shadowOf(shadowOf(main.getTabHost()).getSpecByTag("Kanji")).getContentAsIntent();
		// Builds its own controller instead of using startTab, because recreate needs the
		// controller.
		ActivityController<KanjiLevelOneActivity> screen = Robolectric.buildActivity(KanjiLevelOneActivity.class, intent).setup();
		((Spinner) screen.get().findViewById(R.id.spinner2)).setSelection(2);
		idle();
		screen.get().findViewById(R.id.vfconfig).performClick();
		idle();
		// recreate destroys and rebuilds the activity, and the new fragment manager must hold the
		// dialog under its tag.
		screen.recreate();
		idle();
		assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("Dialog Fragment"));
	}

	@Test
	public void emptyFieldAsksForKana() {
		// An empty field shows a toast and leaves the list with no rows, not even the message row.
		search("");
		assertEquals("Please enter kana to search for.",
				text(ShadowToast.getLatestToast().getView().findViewById(R.id.text)));
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void noMatchRowOpensNothing() {
		assertEquals(Arrays.asList("No Items Found"), search("ぬ"));
		// Tapping the message row must start nothing and record nothing.
		tapRow(0);
		assertNull(shadowOf(kanji).getNextStartedActivity());
		assertEquals(0, app(main).getHistory().IndexKanji(0).size());
	}
}
