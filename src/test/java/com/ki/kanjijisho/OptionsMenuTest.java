/*
 * Robolectric tests that drive the Kanji tab's options menu: the about dialog, the help page and
 * the settings screen. Each test starts from a fresh main activity with the Kanji tab open. The
 * settings test changes preferences and only then walks a new tab down to 林's properties, so the
 * word list is read after the changes.
 */
package com.ki.kanjijisho;

import static com.ki.kanjijisho.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

	MainActivity main;
	KanjiLevelOneActivity kanji;

	@Before
	public void start() {
		main = startMain();
		kanji = startTab(main, "Kanji", KanjiLevelOneActivity.class);
	}

	@Test
	public void aboutShowsDensityAndSizeAndClosesOnOk() {
		shadowOf(kanji).clickMenuItem(R.id.menuitem_about);
		Dialog about = ShadowDialog.getLatestDialog();
		// The expected text is built from ConfigPref's static fields, so the test follows whatever
		// density and size they hold rather than fixed numbers.
		assertEquals("Density: " + ConfigPref.fDensity + " Size: " + ConfigPref.MetricInches,
				text(about.findViewById(R.id.TextRez)));
		about.findViewById(R.id.OkButton).performClick();
		assertFalse(about.isShowing());
	}

	@Test
	public void helpShowsTheBundledPage() throws Exception {
		shadowOf(kanji).clickMenuItem(R.id.help);
		WebView page = (WebView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		assertEquals("file:///android_asset/jisho.html", shadowOf(page).getLastLoadedUrl());
		// Reading the asset checks that the loaded URL names a real bundled file whose first byte
		// is nonzero; an empty file gives -1 and fails.
		try (InputStream in = kanji.getAssets().open("jisho.html")) {
			assertTrue(in.read() > 0);
		}
	}

	/** The words that 林's properties screen lists. */
	List<String> wordsOfHayashi() {
		// A new main activity and tab are started on every call, so the screens are built after
		// the latest preference change.
		KanjiLevelOneActivity tab = startTab(startMain(), "Kanji", KanjiLevelOneActivity.class);
		((Spinner) tab.findViewById(R.id.spinner2)).setSelection(1);
		idle();
		tap(cell((GridView) tab.findViewById(R.id.myGrid), "8"));
		KanjiListActivity list = next(tab, KanjiListActivity.class);
		tap(cell((GridView) list.findViewById(R.id.myGrid), "林"));
		return rows((ListView) next(list, KanjiPropertiesActivity.class).findViewById(R.id.ListView01));
	}

	@Test
	public void settingsChangeWhatTheKanjiWordListShows() {
		shadowOf(kanji).clickMenuItem(R.id.menuitem_settings);
		PreferenceActivity settings = next(kanji, Preferences.class);
		// Each key doubles as the assertion message, so a missing preference is named in the
		// failure.
		for (String key : new String[] { "KJoyoKanji", "KExpressions", "KComputerTerms", "DExpressions",
				"DComputerTerms", "PropertiesMatchingPref", "InputMatchingPref" })
			assertNotNull(key, settings.findPreference(key));

		((ListPreference) settings.findPreference("PropertiesMatchingPref")).setValue("3");
		((CheckBoxPreference) settings.findPreference("KComputerTerms")).setChecked(true);
		assertEquals(Arrays.asList("森林 [しんりん] forest", "林 [はやし] grove, woods"), wordsOfHayashi());

		((CheckBoxPreference) settings.findPreference("KJoyoKanji")).setChecked(false);
		// With KJoyoKanji unchecked the list grows from two words to three, adding 林檎.
		assertEquals(Arrays.asList("森林 [しんりん] forest", "林 [はやし] grove, woods", "林檎 [りんご] apple"),
				wordsOfHayashi());
	}
}
