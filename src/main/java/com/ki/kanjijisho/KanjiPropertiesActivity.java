/*
 * Shows the details of one kanji, passed as the intent string extra "1": the glyph, a line with
 * radical, strokes, grade, frequency and code point, then its meanings and its on and kun
 * readings. Below these is a list of dictionary entries for that kanji, queried from SQLite under
 * a match mode picked in a spinner. onCreate loads the kanji into the shared KanjiDictionary first
 * and only then reads its Kinfo_structure. WordListAdapter reads the activity's dictionaryList
 * field directly, so ShowKanjiList changes the list by replacing that array and notifying the
 * adapter. The Refresh button queries again using the current spinner position.
 */
package com.ki.kanjijisho;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ki.dictionary.service.ITopIndex;
import com.ki.dictionary.service.KanjiDictionary;
import com.ki.utility.Log;

import ki.com.edict.database.DictionarySQLiteOpenHelper;

public class KanjiPropertiesActivity extends KanjiWindowActivityBase {
	KanjiDictionary kanjiDictionary = null;
	WordListAdapter wla = null;
	String[] dictionaryList = null;
	/**
	 * Hides the base class's items array. Here it holds the match-mode labels from
	 * R.array.sql_starts_with, which fill the spinner.
	 */
	String[] items = null;
	String spinnerSelectedItem = "";
	/**
	 * Written by the spinner listener. ShowKanjiList reads the spinner position itself instead of
	 * this field.
	 */
	int nSelectedItem = 0;
	String SelectedKanji = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.Out(Log.FREQ, "KanjiPropertiesActivity: OnCreate Start -1");
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, so the title feature is
		// requested first.
		InitializeTitle();
		Log.Out(Log.FREQ, "KanjiPropertiesActivity: OnCreate Start");
		setContentView(R.layout.activity_kanji_properties);

		try {
			items = getResources().getStringArray(R.array.sql_starts_with);
			Bundle extras = getIntent().getExtras();
			// Missing extras throw here. The catch below then logs the error and skips the
			// remaining setup.
			String kanji = extras.getString("1");
			KanjiJishoApp appState = ((KanjiJishoApp) this.getApplicationContext());
			kanjiDictionary = appState.getKanjiDictionary();
			// DisplayKanjiProperties reads kanjiDictionary.Kinfo_structure, so it runs only after
			// SetKanji has been given this kanji.
			kanjiDictionary.SetKanji(kanji);
			DisplayKanjiProperties(kanji);
			SelectedKanji = kanji;
			// Runs before InitializeUI has created wla, so the null check in ShowKanjiList skips
			// the notify. The adapter set later reads the array already filled here.
			ShowKanjiList(false);
			InitializeUI();
			SetKCWTitle();
			Log.Out(Log.FREQ, "KanjiPropertiesActivity: OnCreate End");
		} catch (Throwable t) {
			Log.Out(Log.DEBUG, t.toString());
			Log.Out(Log.FREQ, t.toString());
		}
	}

	void DisplayKanjiProperties(String kanji) {
		KanjiJishoApp appState = ((KanjiJishoApp) this.getApplicationContext());
		TextView tv = (TextView) findViewById(R.id.textme);
		tv.setText(kanjiDictionary.Kinfo_structure.Kanji);

		TextView view = (TextView) findViewById(R.id.unicode);
		ITopIndex RadicalIndex = appState.getRadicalIndex();
		// The radical index is keyed by the Bushu number as a string, so radical 30 is looked up
		// as "30".
		String bushu = RadicalIndex.GetKanji(Integer.toString(kanjiDictionary.Kinfo_structure.Bushu));
		String KanjiData = (bushu
			+ ", S:"
			+ kanjiDictionary.Kinfo_structure.Strokes
			+ ", G:"
			+ kanjiDictionary.Kinfo_structure.Grade
			+ ", F:"
			+ kanjiDictionary.Kinfo_structure.Usage + ", U:" + kanjiDictionary.Kinfo_structure.Unicode);
		view.setText(KanjiData);

		TextView meaningView = (TextView) findViewById(R.id.meaning);
		String temp = "";
		// The separator is added only before the second and later items, so ["sun", "day"] gives
		// "sun, day" and an empty array gives "Meaning: ".
		for (int meaningIter = 0; meaningIter < kanjiDictionary.Kinfo_structure.Mean.length; meaningIter++) {
			if (temp.length() > 0) {
				temp += ", ";
			}
			temp += kanjiDictionary.Kinfo_structure.Mean[meaningIter];
		}
		String Display = "Meaning: " + temp;
		meaningView.setText(Display);

		// KUN YOMI
		String KunYomi = "";
		String[] kunYomi = kanjiDictionary.Kinfo_structure.getKunYomi();
		for (int kanaIter = 0; kanaIter < kunYomi.length; kanaIter++) {
			if (KunYomi.length() > 0) {
				KunYomi += ", ";
			}
			KunYomi += kunYomi[kanaIter];
		}

		TextView yomiView = (TextView) findViewById(R.id.onyomi);
		String OnYomi = "";
		String[] onYomi = kanjiDictionary.Kinfo_structure.getOnYomi();
		for (int kanaIter = 0; kanaIter < onYomi.length; kanaIter++) {
			if (OnYomi.length() > 0) {
				OnYomi += ", ";
			}
			OnYomi += onYomi[kanaIter];
		}

		// Empty readings still keep both labels, giving "On: , Kun: ".
		String CombinedYomi = "On: " + OnYomi + ", Kun: " + KunYomi;
		yomiView.setText(CombinedYomi);
	}

	/**
	 * Overrides the base class setup entirely, so the prev/next buttons and the PageSize change
	 * are not set up on this screen.
	 */
	@Override
	void InitializeUI() {
		try {
			Button refreshButton = (Button) findViewById(R.id.refresh);
			refreshButton.setOnClickListener(new Button.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					ShowKanjiList(true);
				}

			});
			int nSpinnerLayoutRez = android.R.layout.simple_spinner_item;
			int nSpinnerLayoutRezItem = android.R.layout.simple_spinner_dropdown_item;

			// Spinner element
			Spinner spinner = (Spinner) findViewById(R.id.spinner1);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, nSpinnerLayoutRez, items);
			// Drop down layout style - list view with radio button
			adapter.setDropDownViewResource(nSpinnerLayoutRezItem);
			spinner.setAdapter(adapter);
			// Set Default Selection
			int spinnerPosition = ConfigPref.nPropertiesMatchingPref - 1;
			// The preference counts from 1 and spinner positions from 0, so preference 1 selects
			// the first item.
			spinner.setSelection(spinnerPosition);

			// Spinner click listener
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				// Only records the choice. No query runs until Refresh is pressed.
				public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
					// On selecting a spinner item
					spinnerSelectedItem = items[position];
					nSelectedItem = position;
				}

				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			ListView list = (ListView) findViewById(R.id.ListView01);
			wla = new WordListAdapter(this);
			if (list != null) {
				list.setAdapter(wla);
			}
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView parent, View v, int position, long id) {
				}
			});
		} catch (Throwable t) {
			Log.Out(Log.DEBUG, t.toString());
			Log.Out(Log.FREQ, t.toString());
		}

	}

	protected void SetKCWTitle() {
		String appname = getResources().getString(R.string.app_name);
		customTitleBar(appname, R.string.title_activity_kanji_properties);
	}

	void ShowKanjiList(boolean refresh) {
		Spinner spinner = (Spinner) findViewById(R.id.spinner1);
		// Without a spinner, the preference decides the default position.
		int spinnerSelectedID = ConfigPref.nPropertiesMatchingPref - 1;
		if (spinner != null) {
			spinnerSelectedID = spinner.getSelectedItemPosition();
		}
		if (refresh == false) {
			// The first load ignores the spinner and always uses the stored preference, even if
			// the spinner exists.
			spinnerSelectedID = ConfigPref.nPropertiesMatchingPref - 1;
		}
		// A helper is opened for each query and closed as soon as the array has been read.
		DictionarySQLiteOpenHelper db = new DictionarySQLiteOpenHelper(this);
		dictionaryList = db.getTopTenDictionaryItems(SelectedKanji, spinnerSelectedID, 1);
		db.close();

		// Set Row Count
		TextView view = (TextView) findViewById(R.id.dictionarylist);
		// For example, seven entries give " [7]".
		view.setText(" [" + dictionaryList.length + "]");

		ListView list = (ListView) findViewById(R.id.ListView01);
		// The adapter reads dictionaryList directly. Its list is told of the new count, then the
		// rows are redrawn from the array just replaced.
		if (wla != null)
			wla.notifyDataSetChanged();
		list.invalidateViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	private class WordListAdapter extends BaseAdapter {
		private Context mContext;

		public WordListAdapter(Context context) {
			mContext = context;
		}

		public int getCount() {
			// A null array counts as zero rows, so the list stays empty until the first query
			// fills it.
			int size = (dictionaryList != null) ? dictionaryList.length : 0;
			return size;
		}

		/**
		 * Returns the position itself, not the row string.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Log.Out(Log.FREQ, "KanjiPropertiesActivity: getView Start" + position);
			final String VerbOut = dictionaryList[position];

			final VerbView sv;
			// A new row view is built only when the list has none to recycle. A recycled one just
			// has its text replaced.
			if (convertView == null) {
				sv = new VerbView(mContext, "m", VerbOut);
			} else {
				sv = (VerbView) convertView;
				sv.setRow(VerbOut);
			}
			return sv;
		}
	}

	private class VerbView extends LinearLayout {
		private TextView mListRow;

		public VerbView(Context context, String title, String words) {
			super(context);
			this.setOrientation(VERTICAL);

			Log.Out(Log.FREQ, "KanjiPropertiesActivity: VerbView Start" + words);

			// Row Text
			mListRow = new TextView(context);
			mListRow.setText(words);
			mListRow.setTextColor(Color.BLACK);
			// The dimension comes back in pixels and is divided by density before setTextSize,
			// which takes scaled pixels. For example, 25 px at density 2.0 gives 12.5, and the int
			// cast truncates it to 12.
			int fontsize = (int) (getResources().getDimension(R.dimen.ListControlPropertiesActivity) / getResources()
				.getDisplayMetrics().density);
			mListRow.setTextSize(fontsize);
			addView(mListRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}

		public void setRow(String words) {
			mListRow.setText(words);
		}
	}
}
