/*
 * Checks the Kanji tab's grid lookups. The radical grid spans seven pages, and number cells mark
 * the stroke counts of the radicals that follow them. Tapping a radical or a stroke count opens a
 * KanjiListActivity, and tapping a kanji there opens its properties and records it in history.
 * Paging works through the prev and next buttons and through swipes, and a swipe that starts on a
 * cell must page without opening that cell. Number cells open nothing.
 */
package com.ki.kanjijisho;

import static com.ki.kanjijisho.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KanjiTabTest {

	MainActivity main;
	KanjiLevelOneActivity kanji;

	@Before
	public void start() {
		main = startMain();
		kanji = startTab(main, "Kanji", KanjiLevelOneActivity.class);
	}

	@Test
	public void radicalLookupListsItsKanjiAndOpensProperties() throws Exception {
		// The marker 1 comes first, then the one-stroke radicals.
		assertEquals(Arrays.asList("1", "一", "丨", "丶", "ノ", "乙", "亅"),
				cells((GridView) kanji.findViewById(R.id.myGrid)).subList(0, 7));
		tap(cell((GridView) kanji.findViewById(R.id.myGrid), "人"));
		KanjiListActivity list = next(kanji, KanjiListActivity.class);
		assertEquals(" 部首: 人", text(list, R.id.displaytype));
		GridView grid = (GridView) list.findViewById(R.id.myGrid);
		// The markers 2, 4, 6 and 7 each precede the kanji with that many strokes.
		assertEquals(Arrays.asList("2", "人", "4", "今", "6", "休", "7", "何", "体", "作"), cells(grid));

		tap(cell(grid, "人"));
		KanjiPropertiesActivity properties = next(list, KanjiPropertiesActivity.class);
		assertEquals("人", text(properties, R.id.textme));
		// The first field is the radical (門 for 間 below), then S, the stroke count, G, F and U,
		// the code point.
		assertEquals("人, S:2, G:1, F:5, U:4eba", text(properties, R.id.unicode));
		assertEquals("Meaning: person", text(properties, R.id.meaning));
		assertEquals("On: ジン, ニン, Kun: ひと", text(properties, R.id.onyomi));
		assertEquals(" [2]", text(properties, R.id.dictionarylist));
		assertEquals(Arrays.asList("日本人 [にほんじん] Japanese person", "人 [ひと] person"),
				rows((ListView) properties.findViewById(R.id.ListView01)));
		assertEquals("人", app(main).getHistory().IndexKanji(0).get(0).Kanji);

		// Refresh with another match mode, which finds fewer words.
		((Spinner) properties.findViewById(R.id.spinner1)).setSelection(0);
		properties.findViewById(R.id.refresh).performClick();
		ListView words = (ListView) properties.findViewById(R.id.ListView01);
		// Runs a layout pass on the list after the refresh, before its count and rows are read.
		words.layout(0, 0, words.getWidth(), words.getHeight());
		assertEquals(" [1]", text(properties, R.id.dictionarylist));
		assertEquals(Arrays.asList("人 [ひと] person"), rows(words));
	}

	@Test
	public void swipeStartingOnAListCellPagesInsteadOfOpeningIt() {
		tap(cell((GridView) kanji.findViewById(R.id.myGrid), "人"));
		KanjiListActivity list = next(kanji, KanjiListActivity.class);
		GridView grid = (GridView) list.findViewById(R.id.myGrid);
		// The swipe starts over 人, whose cell takes its own touches, yet it must page and not open
		// 人. The list has only one page, so it stays at 1/1 with both buttons off.
		swipeFrom(grid, cell(grid, "人"), -200, 0);
		assertNull(shadowOf(list).getNextStartedActivity());
		assertEquals("1/1", text(list, R.id.pagenumber));
		assertFalse(list.findViewById(R.id.prevbutton1).isEnabled());
		assertFalse(list.findViewById(R.id.nextbutton1).isEnabled());
	}

	@Test
	public void strokeLookupListsItsKanjiAndOpensProperties() {
		((Spinner) kanji.findViewById(R.id.spinner2)).setSelection(1);
		idle();
		GridView grid = (GridView) kanji.findViewById(R.id.myGrid);
		assertEquals("1", cells(grid).get(0));
		// The 12 marker in the stroke grid opens the list of 12-stroke kanji.
		tap(cell(grid, "12"));
		KanjiListActivity list = next(kanji, KanjiListActivity.class);
		assertEquals(" 画数: 12", text(list, R.id.displaytype));
		assertEquals(Arrays.asList("晴", "森", "間"), cells((GridView) list.findViewById(R.id.myGrid)));

		tap(cell((GridView) list.findViewById(R.id.myGrid), "間"));
		KanjiPropertiesActivity properties = next(list, KanjiPropertiesActivity.class);
		// The first field is 門, the radical of 間, not the kanji itself.
		assertEquals("門, S:12, G:2, F:33, U:9593", text(properties, R.id.unicode));
		assertEquals(Arrays.asList("時間 [じかん] time", "昼間 [ひるま] daytime"), rows((ListView) properties.findViewById(R.id.ListView01)));
		assertEquals("間", app(main).getHistory().IndexKanji(0).get(0).Kanji);
	}

	@Test
	public void nextAndPrevPageThroughTheRadicalGrid() {
		View prev = kanji.findViewById(R.id.prevbutton1);
		View next = kanji.findViewById(R.id.nextbutton1);
		GridView grid = (GridView) kanji.findViewById(R.id.myGrid);
		String firstPage = cells(grid).get(1);
		// The radical grid has seven pages, and prev is off on the first.
		assertEquals("1/7", text(kanji, R.id.pagenumber));
		assertFalse(prev.isEnabled());
		assertTrue(next.isEnabled());

		next.performClick();
		idle();
		assertEquals("2/7", text(kanji, R.id.pagenumber));
		// A different second cell shows the grid's contents changed, not only the page label.
		assertNotEquals(firstPage, cells(grid).get(1));
		assertTrue(prev.isEnabled());

		prev.performClick();
		idle();
		assertEquals("1/7", text(kanji, R.id.pagenumber));
		assertEquals(firstPage, cells(grid).get(1));
	}

	@Test
	public void swipesPageAndStopAtTheEnds() {
		GridView grid = (GridView) kanji.findViewById(R.id.myGrid);
		// An upward swipe on the first page stays there.
		swipe(grid, 0, -200);
		assertEquals("1/7", text(kanji, R.id.pagenumber));
		swipeFrom(grid, cell(grid, "一"), -200, 0);
		assertNull(shadowOf(kanji).getNextStartedActivity());
		assertEquals("2/7", text(kanji, R.id.pagenumber));
		swipe(grid, 0, -200);
		// Up goes back and down or left goes forward: up at 1 stays 1, left makes 2, up makes 1,
		// and seven downs reach 7 and stop there, so the final up gives 6.
		for (int page = 2; page <= 8; page++)
			swipe(grid, 0, 200);
		assertEquals("7/7", text(kanji, R.id.pagenumber));
		assertFalse(kanji.findViewById(R.id.nextbutton1).isEnabled());
		swipe(grid, 0, -200);
		assertEquals("6/7", text(kanji, R.id.pagenumber));
		List<String> page = cells(grid);
		// On page 6 the kanji after the marker 10 is 骨.
		assertEquals("骨", page.get(page.indexOf("10") + 1));
	}

	@Test
	public void markerCellsOpenNothing() {
		GridView grid = (GridView) kanji.findViewById(R.id.myGrid);
		// Both a tap on the marker 1 and an item click on the marker 2 must start nothing.
		tap(cell(grid, "1"));
		grid.performItemClick(cell(grid, "2"), cells(grid).indexOf("2"), 0);
		assertNull(shadowOf(kanji).getNextStartedActivity());

		tap(cell(grid, "人"));
		KanjiListActivity list = next(kanji, KanjiListActivity.class);
		// Markers in a kanji list open nothing either, and no kanji is recorded in history.
		tap(cell((GridView) list.findViewById(R.id.myGrid), "7"));
		assertNull(shadowOf(list).getNextStartedActivity());
		assertEquals(0, app(main).getHistory().IndexKanji(0).size());
	}
}
