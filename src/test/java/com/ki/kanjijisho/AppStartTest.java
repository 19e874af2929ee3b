/*
 * Checks what the launcher start shows: the two title texts, Jisho as the current tab, and for
 * each of the three tabs its Japanese indicator label and the screen class its intent opens.
 */
package com.ki.kanjijisho;

import static com.ki.kanjijisho.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherStartShowsTitleAndThreeTabsWithJishoCurrent() {
		MainActivity main = startMain();
		assertEquals("Kanji Jisho", text(main, R.id.titleLeft));
		assertEquals("漢字・辞書", text(main, R.id.titleRight));
		TabHost tabHost = main.getTabHost();
		assertEquals("Jisho", tabHost.getCurrentTabTag());
		// Each row holds a tab tag, its expected indicator label and the simple name of its screen
		// class in com.ki.kanjijisho.
		String[][] tabs = { { "Kanji", "漢字", "KanjiLevelOneActivity" }, { "Jisho", "辞書", "KanaEntryActivity" },
				{ "History", "歴史", "KanjiLookupHistoryActivity" } };
		for (String[] tab : tabs) {
			TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(tab[0]);
			assertEquals(tab[1], shadowOf(spec).getIndicatorLabel());
			assertEquals("com.ki.kanjijisho." + tab[2], shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
	}
}
