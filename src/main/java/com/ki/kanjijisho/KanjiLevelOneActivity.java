/*
 * Activity for the first kanji lookup screen. onCreate copies the database, stores display metrics
 * in ConfigPref, picks PageSize and cell width for the screen, then builds or reuses the shared
 * dictionary indexes before building the UI. A three-entry spinner swaps the fragment in
 * fragment_place: positions 0 and 1 get a KanjiLevelOneTableFragment, and 2 gets a
 * KanjiKanaEntryFragment. The prev and next buttons forward to the current fragment, which reports
 * paging back through onSetPageNumber. That callback redraws the page label and the enabled state
 * of both buttons.
 */
package com.ki.kanjijisho;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ki.dictionary.service.ISecondLevelIndex;
import com.ki.dictionary.service.ITopIndex;
import com.ki.dictionary.service.KanaLevelTwoIndex;
import com.ki.dictionary.service.KanjiDictionary;
import com.ki.dictionary.service.KanjiIndexes;
import com.ki.dictionary.service.RadicalIndex;
import com.ki.dictionary.service.StrokeIndex;
import com.ki.dictionary.service.StrokeLevelTwoIndex;
import com.ki.utility.Log;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import ki.com.edict.database.DataBaseHelper;
import ki.com.fragments.KanjiKanaEntryFragment;
import ki.com.fragments.KanjiLevelOneTableFragment;
import ki.com.fragments.KiFragmentBase;

public class KanjiLevelOneActivity extends KanjiWindowActivityBase  implements KiFragmentBase.OnSetPageNumberListener {

	static boolean switchView = true;

	ITopIndex TopIndexes = null;
	ISecondLevelIndex kanjiIndexes = null;
	boolean buttonDown=false;

	/**
	 * Spinner labels in position order; selectFrag treats index 2 as the input mode and the other
	 * two as table modes.
	 */
	String[] items = {
			" 部首 " + " (Radical) ",
			" 画数 " + "(Strokes) ",
			" 入力 " + "(Input) ",
	};
	int nSelectedItem = 0;
	String selectedItem = "";
	/**
	 * 0 until the first selectFrag, then 1 for the table fragments and 2 for the input fragment;
	 * ShowPageNumber reads it.
	 */
	int LookupMode =0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kanji_window);

		// A failure here only shows a toast, and onCreate carries on with the rest of the setup.
		try {
			DataBaseHelper myDbHelper = new DataBaseHelper(this);
			myDbHelper.createDataBase();

			ConfigPref.fDensity =  getResources().getDisplayMetrics().density;
			// fScaleDensity receives an integer pixel size rather than a density, so the 1.1 test
			// below passes for any size of 2 px or more.
			ConfigPref.fScaleDensity =  getResources().getDimensionPixelSize(R.dimen.myFontSize);

		} catch (Exception ioe) {
			Toast.makeText(this, ioe.getMessage(),
					Toast.LENGTH_LONG).show();
		}
		try {
			ConfigPref.bScreenLarge = getResources().getBoolean(R.bool.screen_large);
			ConfigPref.nLVBigFont = getResources().getDimensionPixelSize(R.dimen.BigFont);
			ConfigPref.nLVSmallFont = getResources().getDimensionPixelSize(R.dimen.SmallFont);
			// The large-screen check runs second, so on a large screen it overrides the 49 with 72
			// and also widens the half column to 26.
			if(ConfigPref.fScaleDensity >= 1.1)
				PageSize=49;
			if(ConfigPref.bScreenLarge)
			{
				PageSize=72;
				HalfGridColumnWidth = 26;
			}


			// Indexes are built before InitializeUI. A Throwable from either is only logged, which
			// can leave the screen partly set up.
			InitializeDictionaryIndexes();




			InitializeUI();

		} catch (Throwable t) {
			Log.Out(Log.DEBUG,"KanjiLevelOneActivity: " + t.toString());
		}
	}


	/**
	 * Builds every index once per process and caches it on the application object. Later instances
	 * take only kanjiIndexes and TopIndexes from the cache. The same RadicalIndex is registered as
	 * top index, radical index and first top-level index.
	 */
	void InitializeDictionaryIndexes()
	{
		KanjiJishoApp appState = ((KanjiJishoApp) getApplicationContext());
		if (appState.getKanjiIndexes() == null) {

			kanjiIndexes = new KanjiIndexes();
			kanjiIndexes.Initialize(this, R.raw.bushu);
			appState.setKanjiIndexes(kanjiIndexes);
			StrokeLevelTwoIndex strokeIndexes =  new StrokeLevelTwoIndex();
			strokeIndexes.Initialize(this, R.raw.stroke);
			KanaLevelTwoIndex kanaIndexes =  new KanaLevelTwoIndex();
			kanaIndexes.Initialize(this, R.raw.kanakanji);
			KanjiDictionary kanjiDictionary =  new KanjiDictionary();
			kanjiDictionary.ReadFileByLine(this, R.raw.kanjishortdict);
			appState.setKanjiDictionary(kanjiDictionary);
			TopIndexes = new RadicalIndex();
			appState.setTopIndexes(TopIndexes);
			appState.setRadicalIndex(TopIndexes);
			StrokeIndex strokeIndex=new StrokeIndex();
			appState.setTopLevelIndexes(TopIndexes, strokeIndex, kanjiIndexes, strokeIndexes, kanaIndexes);
		} else {
			kanjiIndexes = appState.getKanjiIndexes();
			TopIndexes = appState.getTopIndexes(); 
		}
	} 



	void SpinnerInitialize()
	{
		Spinner spinner = (Spinner) findViewById(R.id.spinner2);
		int nSpinnerLayoutRez = android.R.layout.simple_spinner_item;
		int nSpinnerLayoutRezItem = android.R.layout.simple_spinner_dropdown_item;
		// Application of the Array to the Spinner
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				this, nSpinnerLayoutRez, items);
		spinnerArrayAdapter
		.setDropDownViewResource(nSpinnerLayoutRezItem);
		spinner.setAdapter(spinnerArrayAdapter);
		int spinnerPosition = 0;
		// The starting position is set before the listener is attached, and InitializeUI loads the
		// first fragment itself through selectFrag(0).
		spinner.setSelection(spinnerPosition,false);

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, final View arg1,
					final int position, long id) {
				
				selectedItem = items[position];

				nSelectedItem = position;

				// selectFrag catches its own Throwables; a ClassCastException from it is dropped
				// here.
				try {
					selectFrag(position);

				} catch (ClassCastException e) {
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// no-op
			}
			
		});
		
	}

	/**
	 * Passes the spinner position to the new fragment under bundle key "1". It sets LookupMode
	 * before anything reads it.
	 */
	public void selectFrag(int which) {

		Log.Out(Log.DEBUG,"KanjiLevelOneActivity: selectFrag");
		try {
			Bundle bundle = new Bundle();

			bundle.putInt("1", which);
			Fragment fr;
			if(which == 2)
			{
				fr = new KanjiKanaEntryFragment();
				LookupMode = 2;
				// LookupMode is already 2 here, so this call writes blanks instead of a page
				// count.
				ShowPageNumber(0, 0);
			}
			else
			{ 
			fr = new KanjiLevelOneTableFragment();
			LookupMode = 1;
			} 
			fr.setArguments(bundle);

			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fm.beginTransaction();
			// commit only schedules the transaction. An immediate findFragmentById, as in
			// InitializeUI, can still return the previous fragment or null.
			fragmentTransaction.replace(R.id.fragment_place, fr);
			fragmentTransaction
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			fragmentTransaction.commit();

		} catch (Throwable t) {
			Log.Out(Log.DEBUG,"selectFrag: OnCreate: " + t.toString());
		}

	}

	@Override
	void InitializeUI() {
		try{
			InitializeToolbarUI();
			SpinnerInitialize();
			selectFrag(0);

			SetPageNumber();
			InitPrevNextControl();
			SetKCWTitle(getResources().getString(R.string.bushu),R.string.lookup_by_radical);
		}catch (Throwable t) {
			Log.Out(Log.DEBUG,"KanjiLevelOneActivity: InitializeUI " + t.toString());
		}
	}
	void InitializeToolbarUI()
	{
		try{
			IndexImageButton buttonPrev = (IndexImageButton) findViewById(R.id.prevbutton1);
			// Prev maps to SwipeRight and next to SwipeLeft; the fragment in fragment_place must
			// extend KiFragmentBase for the cast to hold.
			buttonPrev.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					KiFragmentBase showFrag = (KiFragmentBase) getSupportFragmentManager()
							.findFragmentById(R.id.fragment_place);
					if (showFrag != null)
						showFrag.SwipeRight();
				}
			});
			IndexImageButton buttonNext = (IndexImageButton) findViewById(R.id.nextbutton1);
			buttonNext.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					KiFragmentBase showFrag = (KiFragmentBase) getSupportFragmentManager()
							.findFragmentById(R.id.fragment_place);
					if (showFrag != null)
						showFrag.SwipeLeft();
				}
			});
		}catch (Throwable t) {
			Log.Out(Log.DEBUG,"KanjiWindowActivityBase: OnCreate: " + t.toString());
		}
	}
	@Override
	void InitializeTitle()
	{
		// Android only accepts requestWindowFeature before setContentView; the returned flag
		// records whether the custom title was granted.
		customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	}

	@Override
	void InitPrevNextControl()
	{
		PrevControl();
		NextControl();
	}
	@Override
	void PrevControl() {
		// The button stays disabled when no fragment is attached; otherwise the fragment decides
		// whether an earlier page exists.
		boolean enable=false;
		IndexImageButton buttonPrev = (IndexImageButton) findViewById(R.id.prevbutton1);
		KiFragmentBase showFrag = (KiFragmentBase) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_place);
		if (showFrag != null)
			enable = showFrag.FragmentPrevControl();
		buttonPrev.setEnabled(enable);
	}

	@Override
	void NextControl() {
		boolean enable=false;
		IndexImageButton buttonNext = (IndexImageButton) findViewById(R.id.nextbutton1);
		KiFragmentBase showFrag = (KiFragmentBase) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_place);
		if (showFrag != null)
			enable = showFrag.FragmentNextControl();
		buttonNext.setEnabled(enable);
	}

	 
	/**
	 * With kanji "K" and an activity string "N", the title becomes "<app name> - [K(N)]".
	 */
	protected void SetKCWTitle(String kanji,int ActivityName) {
		String appname = getResources().getString(R.string.app_name);
		String activityname = getResources().getString(ActivityName);
		String title = appname + " - " + "[" + kanji + "(" + activityname + ")" + "]" ;
		setTitle(title);
	}

	/**
	 * Compares the end of the next page with the top index size. With PageSize 49 and 100 entries,
	 * swipe 0 gives 49<100 (true), swipe 1 gives 98<100 (true), and swipe 2 gives 147, which is
	 * not less, so false.
	 */
	boolean isMoreSwipes(int NumberofSwipes) {
		boolean MoreSwipes = false;
		if (PageSize * (NumberofSwipes + 1) < TopIndexes.GetTopIndexList()
				.size())
			MoreSwipes = true;
		return MoreSwipes;
	}
 
	void ShowPageNumber(int currentPage,int NumberOfPages)	
	{
		TextView tv = (TextView) findViewById(R.id.pagenumber);
		// Pages are shown as "current/total"; input mode replaces this with five spaces.
		String Pages = currentPage + "/" + NumberOfPages ;
		if(LookupMode == 2)
			Pages = "     ";
		System.out.println( "page number "+ Pages + "page size "+ PageSize);
		tv.setText(Pages);
	}
	void SetPageNumber() {
		// Falls back to 0/0 when no fragment is attached yet.
		int NumberOfPages=0;
		int currentPage=0;
		KiFragmentBase showFrag = (KiFragmentBase) getSupportFragmentManager()
				.findFragmentById(R.id.fragment_place);
		if (showFrag != null){
			NumberOfPages = showFrag.GetNumberOfPages();
			currentPage=showFrag.GetCurrentPages();
		}
		ShowPageNumber(currentPage,NumberOfPages);
	}

	/**
	 * The fragment calls this after it changes page, so the label and both button states follow
	 * its new position.
	 */
	@Override
	public void onSetPageNumber(int currentPage,int NumberOfPages) {
		ShowPageNumber(currentPage,NumberOfPages);
		InitPrevNextControl();
	}


	@Override
	void RefreshGrid() {
		// invalidateViews rebuilds the visible cells from current data; the page label is then
		// recounted.
		GridView grid = (GridView) findViewById(R.id.myGrid);
		grid.invalidateViews();
		SetPageNumber();
	}
 
	public static void select() {
		Connection c1 = null;
		Statement stmt = null;
		try {
			Class.forName("org.sqlite.JDBC");
			c1 = DriverManager
					.getConnection("jdbc:sqlite:test.db");
			c1.setAutoCommit(false);
			stmt = c1.createStatement();
			ResultSet rs = stmt
					.executeQuery("SELECT * FROM Dictionary where English like \"%happy%\"");
			while (rs.next()) {
				int id = rs.getInt("id");
				String kanji = rs.getString("Kanji");
				String yomi = rs.getString("Yomi");
				String english = rs.getString("English");
			}
			rs.close();
			return;
		} catch (Throwable t) {
			Log.Out(Log.DEBUG,"KanjiLevelOneActivity: select " + t.toString());
		} finally {
			// The statement and connection are closed whether or not the query succeeded.
			try {
				if (stmt != null)
					stmt.close();
				if (c1 != null)
					c1.close();
			} catch (Throwable t) {
			}
		}
	}
}
