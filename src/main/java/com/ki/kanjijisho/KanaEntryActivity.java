/*
 * Lets the user type a reading or an English word, choose a matching rule from a spinner, and see
 * rows from the SQLite dictionary helper in a list. The submit button runs ShowList, which hides
 * the keyboard, fills dictionaryList through ShowJishoList and redraws the list so the adapter
 * reads it again. LookupMode is shared state: the adapter counts and draws dictionaryList when it
 * is 1 and KanaRows when it is 0, and a row tap either stores the row in the app's jisho history
 * or opens a kanji screen. LanguageMode, set by the two radio buttons, picks the reading or the
 * English query.
 */
package com.ki.kanjijisho;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ki.dictionary.service.ISecondLevelIndex;
import com.ki.dictionary.service.KInfoShortIndex;
import com.ki.dictionary.service.KanaRowEntry;
import com.ki.utility.JapaneseUtil;
import com.ki.utility.Log;

import java.util.ArrayList;

import ki.com.edict.database.DictionarySQLiteOpenHelper;

public class KanaEntryActivity extends KanjiWindowActivityBase {

	boolean bFirstTimeFlag = true;
	WordListAdapter wla = null;

	/**
	 * Result rows for dictionary lookup; null until the first search, which GetListSize reports as
	 * an empty list.
	 */
	String[] dictionaryList = null;
	/**
	 * Kana index rows drawn when LookupMode is 0; filled by ShowKanaList.
	 */
	ArrayList<KanaRowEntry> KanaRows = null;

	int LookupMode = 1; // 0 for kana kanji, 1 for dictionary lookup
	/**
	 * 0 queries by reading and 1 by English; set by the radio buttons and read by ShowJishoList.
	 */
	int LanguageMode = 0;
	int Toggle = 0;

	static boolean keyboardFirstTime = true;

	/**
	 * Spinner labels; onItemSelected indexes this array by position, so it must hold the same
	 * items as the spinner adapter.
	 */
	String[] items = null;
	String spinnerSelectedItem = "";
	int nSelectedItem = 0;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kanaindexenter);

		try {

			// Loaded before InitializeUI runs, because the spinner adapter is built from this
			// array.
			items = this.getResources().getStringArray(R.array.sql_starts_with);

			this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

			InitializeUI();

		}

		catch (Throwable t) {
			// A setup failure is only logged, and the activity stays open with whatever UI was
			// built before it.
			Log.Out(Log.DEBUG, "KanaEntryActivity :OnCreate: " + t.toString());
		}

	}

	@Override
	void InitializeUI() {

		// setSoftInputMode sets the whole mode value, so this replaces the adjust-pan mode set in
		// onCreate and starts with the keyboard hidden.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		RadioButton japaneseButton = (RadioButton) findViewById(R.id.rbJapanese);
		japaneseButton.setChecked(true);
		japaneseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LanguageMode = 0;

			}
		});

		Button englishButton = (Button) findViewById(R.id.rbEnglish);
		englishButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LanguageMode = 1;
			}
		});

		EditText editText = (EditText) findViewById(R.id.editText1);
		editText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Resets the soft input mode to unspecified on touch so the keyboard is no longer
				// forced hidden; returning false lets the EditText still handle the touch.
				KanaEntryActivity.this.getWindow().setSoftInputMode(0);
				return false;
			}
		});

		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// A Send action is consumed here without starting a search; other actions fall
				// through to default handling.
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					handled = true;
				}
				return handled;
			}
		});

		Button submitButton = (Button) findViewById(R.id.vfsubmit);
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ShowList();

			}
		});

		int nSpinnerLayoutRez = android.R.layout.simple_spinner_item;
		int nSpinnerLayoutRezItem = android.R.layout.simple_spinner_dropdown_item;

		try {
			Spinner spinner = (Spinner) findViewById(R.id.spinner1);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, nSpinnerLayoutRez, items);
			adapter.setDropDownViewResource(nSpinnerLayoutRezItem);
			spinner.setAdapter(adapter);

			// The stored preference is one-based while spinner positions are zero-based, so a
			// preference of 1 selects the first item; passing false skips the selection animation.
			int spinnerPosition = ConfigPref.nInputMatchingPref - 1;
			spinner.setSelection(spinnerPosition, false);

			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

					spinnerSelectedItem = items[position];

					nSelectedItem = position;

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) { // do nothing
				}
			});

			ListView list = (ListView) findViewById(R.id.ListView01);
			wla = new WordListAdapter(this);
			if (list != null) {
				// getCount and getView read the activity fields, so invalidating this list is
				// enough to show new results.
				list.setAdapter(new WordListAdapter(this));
			}

			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView parent, View v, int position, long id) {
					// Every row tap goes through ShowRadicals(int), which acts on the current
					// LookupMode.
					ShowRadicals(position);

				}
			});

		}

		catch (Throwable ex) {
			Log.Out(Log.DEBUG, "KanaEntryActivity(Init) :" + ex.toString());
		}

	}

	// Shows the message in the custom toast layout, centred vertically
	@Override
	protected void ToastIt(String message, int duration) {

		LayoutInflater inflater = getLayoutInflater();
		// The custom toast layout is inflated here and becomes the toast's whole content.
		View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(message);

		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		toast.setView(layout);
		toast.show();
	}

	private class VerbView extends LinearLayout {

		private TextView mListRow;

		public VerbView(Context context, String title, String words) {

			super(context);
			setOrientation(LinearLayout.VERTICAL);

			mListRow = new TextView(context);
			mListRow.setText(words);
			mListRow.setTextColor(Color.BLACK);

			// Divides the pixel dimension by the screen density because setTextSize takes scaled
			// units; for example 24px at a density of 2.0 gives 12.
			int fontsize = (int) (getResources().getDimension(R.dimen.ListControlPropertiesActivity) / getResources().getDisplayMetrics().density);
			mListRow.setTextSize(fontsize);
			addView(mListRow, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		}

		/**
		 * Used when a recycled row is handed back, so only its text changes.
		 */
		public void setRow(String words) {
			mListRow.setText(words);

		}

	}

	private class WordListAdapter extends BaseAdapter {
		private Context mContext;

		public WordListAdapter(Context context) {

			mContext = context;
		}

		public int getCount() {

			// Delegates to GetListSize so the count follows the current LookupMode and reads 0
			// while data is null.
			int size = GetListSize();
			return size;

		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public VerbView ShowKanaKanji(int position, View convertView, ViewGroup parent) {

			// Builds the row as kana, the kanji count in brackets, then at most four kanji; with
			// Size 6 and kanji A to F it gives "kana  [6]  A  B  C  D  ...", and with Size 1 just
			// "kana  [1]  A".
			KanaRowEntry kre = KanaRows.get(position);

			String VerbOut = "" + kre.Kana;
			VerbOut = VerbOut + "  [" + kre.Size + "]  " + kre.Kanji[0];

			if (kre.Size > 1) {
				for (int index = 1; index < kre.Size && index < 4; index++) {
					VerbOut = VerbOut + "  " + kre.Kanji[index];

				}
				if (kre.Size > 4) {
					VerbOut = VerbOut + "  ...";
				}

			}
			VerbView sv;
			// The cast holds because this adapter only ever creates VerbView rows.
			if (convertView == null)
				sv = new VerbView(mContext, "m", VerbOut);
			else {
				sv = (VerbView) convertView;
				sv.setRow(VerbOut);
			}

			return sv;
		}

		public VerbView ShowDictionary(int position, View convertView, ViewGroup parent) {

			Log.Out(Log.FREQ, "KanjiPropertiesActivity: getView Start" + position);
			// The row text comes straight from dictionaryList, which may be the single no-items
			// message row.
			String VerbOut = dictionaryList[position];
			VerbView sv;
			if (convertView == null)
				sv = new VerbView(mContext, "m", VerbOut);
			else {
				sv = (VerbView) convertView;
				sv.setRow(VerbOut);
			}

			return sv;

		}

		public View getView(int position, View convertView, ViewGroup parent) {

			VerbView sv;

			// Positions index whichever collection LookupMode selects, so the list must be redrawn
			// whenever the mode changes.
			if (LookupMode == 0) {
				sv = ShowKanaKanji(position, convertView, parent);
			} else {
				sv = ShowDictionary(position, convertView, parent);
			}

			return sv;
		}

	}

	void SwitchLookup() {
		// Flips LookupMode between 0 and 1 without redrawing the list.
		if (LookupMode == 0) {
			LookupMode = 1;

		}

		else {
			LookupMode = 0;

		}

	}

	void SwitchLookup(int mode) {
		// Mode 0 selects dictionary lookup (LookupMode 1) and any other value selects kana lookup
		// (LookupMode 0); the list is then redrawn to read the other collection.
		if (mode == 0) {
			LookupMode = 1;

		}

		else {
			LookupMode = 0;

		}
		ListView list = (ListView) findViewById(R.id.ListView01);
		list.invalidateViews();

	}

	public int GetListSize() {
		// Returns 0 while the collection for the current mode is null, so the list is empty before
		// the first search.
		int size = 0;

		if (LookupMode == 0) {
			if (KanaRows != null) {
				size = KanaRows.size();
			}
		}

		else {
			if (dictionaryList != null)
				size = dictionaryList.length;
		}

		return size;
	}

	void ShowList() {
		Spinner spinner = (Spinner) findViewById(R.id.spinner1);

		// Falls back to the first matching rule when the spinner view is not found.
		int spinnerSelectedID = 0;
		if (spinner != null) {
			spinnerSelectedID = spinner.getSelectedItemPosition();
		}

		hideKeyboard(this);

		ShowJishoList(spinnerSelectedID);

	}

	static final String NO_ITEMS_MESSAGE = "No Items Found";

	/**
	 * Replaces an empty result with one display row; AddToJishoFrequentlyUsed compares against the
	 * same text to skip that row.
	 */
	void AddNoItemsMessage() {
		String[] noItemsMessage = { NO_ITEMS_MESSAGE };

		dictionaryList = noItemsMessage;

	}

	void ShowJishoList(int spinnerSelectedID) {
		try {
			EditText text1 = (EditText) findViewById(R.id.editText1);
			String input = text1.getText().toString();

			DictionarySQLiteOpenHelper db = new DictionarySQLiteOpenHelper(this);

			if (LanguageMode == 0) {

				// True when the input has no kanji or katakana; the reading query also receives
				// the spinner rule and LookupMode.
				boolean noKanjiOrKatakana = !JapaneseUtil.doesStringHaveKanjiOrKatakana(input);
				dictionaryList = db.getDictionaryItemsYomi(input, spinnerSelectedID, LookupMode, noKanjiOrKatakana);
			} else {
				dictionaryList = db.getDictionaryItemsEnglish(input, spinnerSelectedID);
			}
			// The helper is opened for each search and closed once the result array is returned.
			db.close();

			TextView tv = (TextView) findViewById(R.id.textRowCount);
			String size = "";
			if (tv != null) {
				// The count is taken before the no-items row is added, so an empty search shows "
				// [0] ".
				size = " [" + Integer.toString(dictionaryList.length) + "] ";
			}

			if (dictionaryList.length <= 0) {
				AddNoItemsMessage();
			}

			tv.setText(size);

			// Called after the no-items replacement, so an empty search passes 1 here.
			DisplayListTooLarge(dictionaryList.length);

			ListView list = (ListView) findViewById(R.id.ListView01);
			// Redrawing makes the adapter call getCount and getView again on the new array.
			list.invalidateViews();
		}

		catch (Throwable t) {
			Log.Out(Log.DEBUG, "KanaEntryActivity: ShowKanaList : " + t.getMessage());
			// Any failure in lookup or display is logged and also shown to the user as a toast.
			Toast.makeText(this, "Exception: " + t.toString(), 2000).show();
		}

	}

	void DisplayListTooLarge(int size) {
		// The warning appears at 500 rows or more, while 499 rows show silently; the rows are
		// displayed either way.
		if (size >= 500) {
			ToastIt("Too many entries found. Narrow search criteria and try again", Toast.LENGTH_LONG);
		}
	}

	/**
	 * Fills KanaRows from the app-wide kana second-level index instead of the database; these rows
	 * show only when LookupMode is 0.
	 */
	void ShowKanaList(int spinnerSelectedID) {
		try {
			EditText text1 = (EditText) findViewById(R.id.editText1);
			String input = text1.getText().toString();

			KanjiJishoApp appState = ((KanjiJishoApp) getApplicationContext());
			ISecondLevelIndex kanjiIndexes = appState.getSecondLevelKana();
			KanaRows = kanjiIndexes.GetRowEntry(input, spinnerSelectedID);

			TextView tv = (TextView) findViewById(R.id.textRowCount);
			String size = "";
			if (tv != null) {
				size = " [" + Integer.toString(KanaRows.size()) + "] ";
			}
			tv.setText(size);

			DisplayListTooLarge(KanaRows.size());

			ListView list = (ListView) findViewById(R.id.ListView01);
			list.invalidateViews();

		}

		catch (Throwable t) {
			Log.Out(Log.DEBUG, "KanaEntryActivity: ShowKanaList : " + t.getMessage());
		}

	}

	public static void hideKeyboard(Activity activity) {

		InputMethodManager inputManager;
		try {

			inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// When no view has focus getCurrentFocus returns null, and the resulting exception is
			// caught and logged, leaving the keyboard as it is.
			inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		}

		catch (Throwable e) {
			Log.Out(Log.DEBUG, "KanaEntryActivity: KeyBoardUtil " + e.toString());

		}

	}

	void ShowRadicals(String value, String index, int method) {
		try {

			// Opens the kanji list screen with value, index and method under the string keys 1, 2
			// and 3; request code 200 is shared with ShowRadical.
			Intent intent = new Intent(this, KanjiListActivity.class);

			Bundle bag = new Bundle();

			bag.putString("1", value);

			bag.putString("2", index);

			bag.putInt("3", method);

			intent.putExtras(bag);

			startActivityForResult(intent, 200);

		}

		catch (Throwable t) {
			Log.Out(Log.DEBUG, "KanaEntryActivity: ShowRadicals " + t.toString());
		}
	}

	void ShowRadical(String value) {
		try {

			// Opens the properties screen for one kanji, passed under key 1.
			Intent intent = new Intent(this, KanjiPropertiesActivity.class);

			Bundle bag = new Bundle();

			bag.putString("1", value);
			intent.putExtras(bag);

			startActivityForResult(intent, 200);

		}

		catch (Throwable t) {
			Log.Out(Log.DEBUG, "KanaEntryActivity:  ShowRadical " + t.toString());
		}
	}

	/**
	 * Stores the row text in the Kanji field of the key. The toast is shown before the entry is
	 * added. The no-items message row is not a word and is not added.
	 */
	void AddToJishoFrequentlyUsed(int position) {

		KanjiJishoApp appState = (KanjiJishoApp) getApplicationContext();

		KInfoShortIndex key = new KInfoShortIndex();

		// position must lie within dictionaryList, which holds while the list is showing
		// LookupMode 1 rows.
		String value = dictionaryList[position];

		if (value.equals(NO_ITEMS_MESSAGE))
			return;

		key.Kanji = value;

		ToastIt(value + " added to history ", Toast.LENGTH_SHORT);

		appState.getJishoHistory().Add(this, key);

	}

	void ShowRadicals(int position) {
		try {
			// In dictionary mode a tap only records the word in the jisho history and opens no
			// screen.
			if (LookupMode == 1) {

				AddToJishoFrequentlyUsed(position);

				return;
			}

			if (KanaRows != null) {
				KanjiJishoApp appState = ((KanjiJishoApp) getApplicationContext());

				KanaRowEntry kre = KanaRows.get(position);

				// A reading with exactly one kanji is recorded in history and goes straight to
				// that kanji's properties; otherwise the kanji list opens with the kana as both
				// value and index and method 4.
				if (kre.Size == 1) {
					KInfoShortIndex shorty = new KInfoShortIndex();

					shorty.Kanji = kre.Kanji[0];

					appState.getHistory().Add(this, shorty);

					ShowRadical(kre.Kanji[0]);
				}

				else {

					ShowRadicals(kre.Kana, kre.Kana, 4);

				}

			}
		}

		catch (Throwable t) {
			Log.Out(Log.DEBUG, "KanaEntryActivity:  ShowKanaList : " + t.getMessage());
		}
	}

}
