/*
 * Builds the app's main tabbed screen and, on first launch only, loads the dictionary indexes from
 * raw resources into the shared KanjiJishoApp object so that a recreated activity reuses them.
 * onCreate first records display metrics in ConfigPref, loads the RTK table and sets the custom
 * title. It then builds or fetches the indexes before InitializeUI adds three tabs and reads the
 * stored preferences. A preference listener reruns GetSettings, and switching to the third tab
 * broadcasts a local refresh message. The Show methods start child activities with bundles keyed
 * "1", "2" and "3".
 */
package com.ki.kanjijisho;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import com.ki.dictionary.service.FrequentlyUsed;
import com.ki.dictionary.service.ISecondLevelIndex;
import com.ki.dictionary.service.ITopIndex;
import com.ki.dictionary.service.JishoFrequentlyUsed;
import com.ki.dictionary.service.KanaLevelTwoIndex;
import com.ki.dictionary.service.KanjiDictionary;
import com.ki.dictionary.service.KanjiIndexes;
import com.ki.dictionary.service.RadicalIndex;
import com.ki.dictionary.service.StrokeIndex;
import com.ki.dictionary.service.StrokeLevelTwoIndex;
import com.ki.utility.Log;

import rtk.com.ki.RTKTable;

public class MainActivity extends TabActivity {
	static boolean switchView = true;
	int nSpinnerSelectedItem = 0;
	String selectedItem = "";
	/**
	 * Both index fields are filled in onCreate, either freshly built or taken from KanjiJishoApp.
	 */
	ITopIndex TopIndexes = null;
	ISecondLevelIndex kanjiIndexes = null;
	boolean buttonDown = false;
	protected boolean customTitleSupported = false;
	/**
	 * Kept in a field because SharedPreferences holds registered listeners only weakly; a local
	 * listener could be collected and preference changes would stop arriving.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener listener = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView; the returned flag decides whether customTitleBar
		// installs its layout.
		customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_main);

		try {
			// Display values go into static ConfigPref fields where other screens read them.
			ConfigPref.fDensity = getResources().getDisplayMetrics().density;
			ConfigPref.fScaleDensity = getResources().getDimensionPixelSize(
					R.dimen.myFontSize);
			ConfigPref.MetricInches = (float) getInchSize();
			LoadRtk();
			String appname = getResources().getString(R.string.app_name);
			customTitleBar(appname, R.string.kcw);
		} catch (Exception ioe) {
			Toast.makeText(this, ioe.getMessage(), Toast.LENGTH_LONG).show();
		}
		try {
			KanjiJishoApp appState = ((KanjiJishoApp) getApplicationContext());

			// The indexes live in KanjiJishoApp, so the raw files are parsed once per process; an
			// activity that is created again takes the else branch.
			if (appState.getKanjiIndexes() == null) {
				kanjiIndexes = new KanjiIndexes();
				kanjiIndexes.Initialize(this, R.raw.bushu);
				appState.setKanjiIndexes(kanjiIndexes);

				StrokeLevelTwoIndex strokeIndexes = new StrokeLevelTwoIndex();
				strokeIndexes.Initialize(this, R.raw.stroke);
				KanaLevelTwoIndex kanaIndexes = new KanaLevelTwoIndex();
				kanaIndexes.Initialize(this, R.raw.kanakanji);
				
				KanjiDictionary kanjiDictionary = new KanjiDictionary();
				kanjiDictionary.ReadFileByLine(this, R.raw.kanjishortdict);
				appState.setKanjiDictionary(kanjiDictionary);

				// The same RadicalIndex object is stored as both the top index and the radical
				// index.
				TopIndexes = new RadicalIndex();
				appState.setTopIndexes(TopIndexes);
				appState.setRadicalIndex(TopIndexes);

				StrokeIndex strokeIndex = new StrokeIndex();
				appState.setTopLevelIndexes(TopIndexes, strokeIndex,
						kanjiIndexes, strokeIndexes, kanaIndexes);

				FrequentlyUsed used = new FrequentlyUsed();
				// This reads back the object stored by setKanjiIndexes above, so FrequentlyUsed
				// gets the bushu index before its Initialize call.
				used.KanjiRadicalIndex = appState.getKanjiIndexes();
				appState.setFrequentlyUsed(used);
				used.Initialize(this, 0);

				JishoFrequentlyUsed jishoUsed = new JishoFrequentlyUsed();
				appState.setJishoFrequentlyUsed(jishoUsed);
				jishoUsed.Initialize(this, 0);
				// Both branches reset the lookup selection to 0.
				ConfigPref.nLookupSelection = 0;
			} else {
				kanjiIndexes = appState.getKanjiIndexes();
				TopIndexes = appState.getTopIndexes();
				ConfigPref.nLookupSelection = 0;
				
			}
			InitializeUI();
		} catch (Throwable t) {
			Log.Out(Log.DEBUG, "MainActivity :OnCreate: " + t.toString());
		}
	}

	/**
	 * Divides the pixel counts by dpi to get the width and height in inches, then returns the
	 * diagonal; for example 1080 by 1920 px at 480 dpi gives 2.25 by 4 inches, about 4.59.
	 */
	public double getInchSize() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		double yInches = metrics.heightPixels / metrics.ydpi;
		double xInches = metrics.widthPixels / metrics.xdpi;
		double diagonalInches = Math.hypot(xInches, yInches);
		return diagonalInches;
	}

	void InitializeUI() {
		try {
			// Runs before the tabs are added so that ConfigPref already holds the stored
			// preferences.
			GetSettings();
			TabHost tabHost = getTabHost();
			Intent intentKanji = new Intent()
					.setClass(this, KanjiLevelOneActivity.class);
			TabSpec tabSpecKanji = tabHost.newTabSpec("Kanji")
					.setIndicator("漢字").setContent(intentKanji);

			Intent intentJisho = new Intent().setClass(this,
					KanaEntryActivity.class);
			TabSpec tabSpecJisho = tabHost.newTabSpec("Jisho")
					.setIndicator("辞書").setContent(intentJisho);
			Intent intentHistory = new Intent().setClass(this,
					KanjiLookupHistoryActivity.class);
			TabSpec tabSpecHistory = tabHost.newTabSpec("History")
					.setIndicator("歴史").setContent(intentHistory);
			tabHost.addTab(tabSpecKanji);
			tabHost.addTab(tabSpecJisho);
			tabHost.addTab(tabSpecHistory);
			tabHost.getTabWidget().setStripEnabled(false);
			tabHost.setPadding(0, 0, 0, 0);
			// Opens on index 1, the Jisho tab, not the first tab.
			tabHost.setCurrentTab(1);
			setTabColor(tabHost);

			tabHost.setOnTabChangedListener(new OnTabChangeListener() {
				public void onTabChanged(String tabId) {
					// Colours are reapplied on every change so that the newly selected title turns
					// black.
					setTabColor(getTabHost());
					// the history tab is asked to refresh its contents
					if (getTabHost().getCurrentTab() == 2)
						sendMessage();
				}
			});

			// register Preference changeListener
			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(this);
			listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
				public void onSharedPreferenceChanged(
						SharedPreferences sharedPreferences, String key) {
					GetSettings();
				}
			};

			preferences.registerOnSharedPreferenceChangeListener(listener);

		} catch (Throwable t) {
			Log.Out(Log.DEBUG, "MainActivity :InitializeUI: " + t.toString());
		}
	}

	/**
	 * The broadcast stays inside the app's process; receivers registered for action "my-event" get
	 * the extra "message" set to "refresh".
	 */
	private void sendMessage() {
		Intent intent = new Intent("my-event");
		// add data
		intent.putExtra("message", "refresh");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	/**
	 * Order matters: every background is painted and every title greyed first, and only then is
	 * the current title set black, so the selected tab is always the only dark title. The lookups
	 * rely on each indicator having a TextView with id android.R.id.title.
	 */
	public static void setTabColor(TabHost tabhost) {
		int i;
		for (i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
			tabhost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#e5e5ff"));
		}
		for (i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
			TextView tv = (TextView) tabhost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			tv.setTextColor(Color.parseColor("#A9A9A9")); // default color
		}

		TextView tv = (TextView) tabhost.getCurrentTabView().findViewById(
				android.R.id.title);
		tv.setTextColor(Color.parseColor("#000000")); // black for selected
														// tab
	}

	/**
	 * A right-hand string of 25 characters keeps characters 0 to 19. When custom titles are
	 * unsupported, nothing is set. setFeatureInt must come before the findViewById calls because
	 * both title views come from that layout.
	 */
	public void customTitleBar(String left, int rightID) {
		String right = this.getResources().getString(rightID);
		if (right.length() > 20)
			right = right.substring(0, 20); // keep at most 20 characters
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.customtitlebar);
			TextView titleLeft = (TextView) this.findViewById(R.id.titleLeft);
			TextView titleRight = (TextView) this.findViewById(R.id.titleRight);
			titleLeft.setText(left);
			titleRight.setText(right);
		}
	}

	/**
	 * RTKTable gets both SetMitsu calls before Load; any failure becomes a toast instead of an
	 * exception, so onCreate carries on.
	 */
	void LoadRtk() {
		try {
			RTKTable.SetMitsu1((byte) 0x00, (byte) 0x00, (byte) 0x00,
					(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
					(byte) 0x00);
			RTKTable.SetMitsu2((byte) 0x00, (byte) 0x00, (byte) 0x00,
					(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
					(byte) 0x00);
			RTKTable.Load(this);
		} catch (Throwable t) {
			Toast.makeText(this, "Exception: " + t.toString(), 2000).show();
		}

	}

	/**
	 * The argument is passed under key "1"; each Show method uses its own request code, 202, 201
	 * or 200.
	 */
	void ShowKanjiLevelOne(int activity) {
		try {
			Intent intent = new Intent(this, KanjiLevelOneActivity.class);		
			Bundle b = new Bundle();
			b.putInt("1", activity);
			intent.putExtras(b);
			this.startActivityForResult(intent, 202);

		} catch (Throwable e) {

		}
	}

	void ShowKanaEntry() {
		try {
			Intent intent = new Intent(this, KanaEntryActivity.class);
			this.startActivityForResult(intent, 201);
		} catch (Throwable t) {
			Log.Out(Log.DEBUG, "MainActivity: ShowKanaEntry: " + t.toString());
		}
	}

	/**
	 * Passes value, index and method under keys "1", "2" and "3" to the list screen.
	 */
	void ShowRadicals(String value, String index, int method) {
		try {
			Intent intent = new Intent(this, KanjiListActivity.class);
			Bundle b = new Bundle();
			b.putString("1", value);
			b.putString("2", index);
			b.putInt("3", method);
			intent.putExtras(b); // /Put the Bundle in the intent.
			this.startActivityForResult(intent, 200);
		} catch (Throwable t) {
			Log.Out(Log.DEBUG, "MainActivity: ShowRadicals: " + t.toString());
		}
	}

	/**
	 * Copies the stored preferences into the static ConfigPref fields, using the defaults given
	 * here when a key is absent.
	 */
	protected void GetSettings() {
		try {
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(this);
			ConfigPref.Kanji_JoyoKanji = sp.getBoolean("KJoyoKanji", true);
			ConfigPref.Kanji_Expressions = sp.getBoolean("KExpressions", false);
			ConfigPref.Kanji_ComputerTerms = sp.getBoolean("KComputerTerms", false);

			// Forced to false whatever is stored.
			ConfigPref.Dict_JoyoKanji = false;
			ConfigPref.Dict_Expressions = sp.getBoolean("DExpressions", false);
			ConfigPref.Dict_ComputerTerms = sp.getBoolean("DComputerTerms", false);

			// Matching preferences are stored as strings and parsed, so "2" becomes 2. A
			// non-numeric value ends in the catch and leaves any later field at its previous
			// value.
			String sProperties = sp.getString("PropertiesMatchingPref", "2");
			ConfigPref.nPropertiesMatchingPref = Integer.parseInt(sProperties);
			String sInput = sp.getString("InputMatchingPref", "0");
			ConfigPref.nInputMatchingPref = Integer.parseInt(sInput);
		} catch (Exception e) {

		}
	}


}
