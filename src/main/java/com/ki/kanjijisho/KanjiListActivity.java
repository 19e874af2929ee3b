/*
 * Activity that shows one second-level kanji list as a paged grid. onCreate reads the kanji, index
 * key and list method from the intent extras, falling back to saved state. It picks the matching
 * index from the application object and sets its list before anything reads it. The activity-wide
 * swipePosition selects which PageSize slice customAdapter shows, and swipes on the grid move it.
 * Tapping a non-header cell records the entry in history, unless this is the history page, and
 * opens KanjiPropertiesActivity. A local "my-event" broadcast redraws the grid.
 */
package com.ki.kanjijisho;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ki.dictionary.service.ISecondLevelIndex;
import com.ki.dictionary.service.KInfoShortIndex;
import com.ki.utility.Log;

public class KanjiListActivity extends KanjiWindowActivityBase  {

	ISecondLevelIndex kanjiIndexes = null;
	boolean isHistoryPage = false;
	/**
	 * -1 until the extras are read. 2 is the history list, 4 is the kana list, and any other value
	 * uses the radical-based kanji indexes.
	 */
	int kanjiListMethod=-1;
	/**
	 * One flag shared by every cell's touch handler.
	 */
	boolean buttonDown=false;
	/**
	 * Kept so cell touch handlers can forward events to it and read its swiped flag.
	 */
	OnSwipeTouchListener swipeListener = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		int layout = R.layout.activity_kanji_list;
		Bundle b = getIntent().getExtras();
		if(b== null)
			b= savedInstanceState;
		
		try {
			String kanji = b.getString("1");
			String index = b.getString("2");
			kanjiListMethod = b.getInt("3");
			// The history list uses the tab layout and skips the custom title.
			if(kanjiListMethod == 2)
			{
				layout = R.layout.activity_kanji_list_tab;
				isHistoryPage=true;
			}
			 
			Log.Out(Log.FREQ,"KanjiListActivity: onCreate Start");
			
			// InitializeTitle must run before setContentView, because Android rejects
			// requestWindowFeature after content is set.
			if(!isHistoryPage)
				InitializeTitle();
			setContentView(layout);
			kanjiIndexes = GetKanjiList();
			
			// SetList must run first, because SetPageNumber, SetDisplayType and the adapter all
			// read the list it selects.
			kanjiIndexes.SetList(index);
			SetPageNumber();
			SetDisplayType(kanji,index);
			if(!isHistoryPage)
				SetKCWTitle(kanjiIndexes.getKanjiTitle(),kanjiIndexes.getTitle());
		 
			GridView grid = (GridView) findViewById(R.id.myGrid);
			grid.setAdapter(new customAdapter());
			// Top swipes act like right swipes and bottom swipes like left swipes.
			grid.setOnTouchListener(swipeListener = new OnSwipeTouchListener() {
				public void onSwipeTop() { 
					SwipeRight();
				}

				public void onSwipeRight() {
					SwipeRight();
				}

				public void onSwipeLeft() {
					SwipeLeft();
				}

				public void onSwipeBottom() {
					SwipeLeft();
				}

			});
			InitializeUI();
			// Registered here and unregistered in onDestroy; any local broadcast with action
			// "my-event" calls RefreshGrid.
			LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
			      new IntentFilter("my-event"));
		} catch (Throwable t) {
			Log.Out(Log.DEBUG,"KanjiListActivity: " + t.toString());
		}

	}
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		    RefreshGrid();
		  }
		};
	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}
	protected ISecondLevelIndex GetKanjiList()
	{ISecondLevelIndex index;
		KanjiJishoApp appState = ((KanjiJishoApp) getApplicationContext());
		if(kanjiListMethod == 2)
			index = appState.getFrequentlyUsed();
		else if(kanjiListMethod == 4)
			index = appState.getSecondLevelKana();
		else
			index = appState.getKanjiIndexes();
		return index;
	}
	/**
	 * The kanji and ActivityName arguments are not used; the title always shows the app name and
	 * the list title string.
	 */
	protected void SetKCWTitle(String kanji,int ActivityName) {
		String appname = getResources().getString(R.string.app_name);
		customTitleBar(appname,R.string.title_activity_kanji_list);
	}
	/**
	 * Same test as the level-one screen, against the second-level list: 100 entries at PageSize 49
	 * allow swipes 0 and 1 but not 2.
	 */
	boolean isMoreSwipes(int NumberofSwipes) {
		boolean MoreSwipes = false;
		if (PageSize * (NumberofSwipes + 1) < kanjiIndexes.GetSecondLevelList()
				.size())
			MoreSwipes = true;
		return MoreSwipes;
	}
	void SetPageNumber() {
		// 100 entries at PageSize 49: 99/49 = 2, plus 1 gives 3 pages; 98 entries give 2. An
		// empty list gives 1, since -1/49 is 0.
		int NumberOfPages = ((kanjiIndexes.GetSecondLevelList().size() - 1)/PageSize) + 1 ;
		TextView tv = (TextView) findViewById(R.id.pagenumber);
		// swipePosition is zero-based, so the first page shows as 1.
		String Pages = (swipePosition + 1) + "/" + NumberOfPages ;
		tv.setText(Pages);
	}
	void SetDisplayType(String kanji,String index) {
		TextView tv = (TextView) findViewById(R.id.displaytype);
		String DisplayText = "" ;
		// Radical lists show the kanji, stroke lists show the index key, kana lists show the bare
		// kanji, and other types show nothing.
		switch(kanjiIndexes.getDisplayType())
		{
		case Radical:
			DisplayText = " 部首" + ": "  + kanji; 
			break;
		case Strokes:
			DisplayText = " 画数" + ": "  + index;
			break;
		case Kana:
			DisplayText = kanji;
			break;
		default:
			break;
		}
		tv.setText(DisplayText);
	}
	public void customTitleBar(String left,int rightID) { 
		String right =  getResources().getString(rightID);
		// A 25-character string keeps only its first 20; nothing is set unless the custom title
		// was granted.
		if(right.length() > 20)
			right =  right.substring(0, 20);
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customtitlebar);
			TextView titleLeft = (TextView) findViewById(R.id.titleLeft);
			TextView titleRight = (TextView) findViewById(R.id.titleRight);
			titleLeft.setText(left);
			titleRight.setText(right);
		}
	}
	void RefreshGrid() {
		GridView grid = (GridView) findViewById(R.id.myGrid);
		grid.invalidateViews();
		SetPageNumber();
	}

	void ShowRadicals(String value) {

		try {
			Log.Out(Log.FREQ,"KanjiListActivity: ShowRadicals Start" + value); 
			Intent intent = new Intent(this,
					com.ki.kanjijisho.KanjiPropertiesActivity.class);
			Bundle b = new Bundle();

			b.putString("1", value);

			intent.putExtras(b);
			// The kanji goes under key "1" with request code 200.
			startActivityForResult(intent, 200);
		} catch (Throwable t) {
			Log.Out(Log.DEBUG,"KanjiListActivity:ShowRadicals  " + t.toString());
		}
	}
	/**
	 * Adapter over the current page of the second-level list, offset by swipePosition * PageSize.
	 */
	public class customAdapter extends BaseAdapter {

		 

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			 
			IndexImage imgView=null;
			try {
				// A new view is built on every call; convertView is not reused.
				imgView = new IndexImageButton(KanjiListActivity.this);
				final int controlPosition = position;
				
				// Position 3 on swipePosition 2 with PageSize 49 gives entry 3 + 98 = 101.
				int currentPosition = position  + swipePosition * PageSize  ;		
				KInfoShortIndex item = kanjiIndexes.GetSecondLevelList().get(currentPosition);
				imgView.setTextColor(Color.BLACK);
				// Entries with Bushu and Strokes both 0 are drawn as gray header cells with white
				// text and get no touch handler.
				if (item.Bushu == 0 && item.Strokes == 0 )
				{
					imgView.setImageResource(R.drawable.lightgrayrect);
					imgView.setTextColor(Color.WHITE);
					imgView.setText(item.Kanji);
				}
				else
				{
					// buttonDown is one activity-wide flag. Release opens the kanji only after a
					// down that was not cancelled and did not end a swipe. Returning true consumes
					// every event for the cell, so each is passed on to the grid's swipe listener.
					imgView.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View arg0, MotionEvent arg1) {
							Log.Out(Log.FREQ,"KanjiListActivity: onTouch ");
							swipeListener.onTouch(arg0, arg1);
							IndexImage imgView = (IndexImageButton)arg0;
							switch(arg1.getAction())
							{
							case MotionEvent.ACTION_DOWN:
								 imgView.setImageResource(R.drawable.greyrect);
								 buttonDown = true;
								 break;		
							case MotionEvent.ACTION_CANCEL:
							case MotionEvent.ACTION_OUTSIDE:
								buttonDown = false;	
								imgView.setImageResource(0);
								imgView.setImageResource(android.R.color.transparent);
								break;
							case  MotionEvent.ACTION_UP:
								imgView.setImageResource(0);
								imgView.setImageResource(android.R.color.transparent);
								// The event was passed to the swipe listener first, so its swiped
								// flag already covers this gesture, and the release that ends a
								// swipe does not open the kanji.
								if(buttonDown && !swipeListener.swiped)
								{
									Log.Out(Log.FREQ,"KanjiListActivity: ShowRadicals buttonDown");
									// swipePosition is read at release, while controlPosition was
									// fixed when the cell was built.
									int currentPosition = controlPosition  + swipePosition * PageSize  ;		
									 
									KInfoShortIndex item = kanjiIndexes.GetSecondLevelList().get(currentPosition);
									if(item!=null)
                                    {
                                        KanjiJishoApp appState = ((KanjiJishoApp) getApplicationContext());
                                        // The history page does not add an entry again when one of
                                        // its own cells is opened.
                                        if (!isHistoryPage)
                                            appState.getHistory().Add(KanjiListActivity.this,item);
                                        ShowRadicals(item.Kanji);
                                    }
								}
								break;
							default:
								
								break;
							}
							
						return true;
						}});
				}

				// When the entry is in range, a header entry replaces the view with an
				// IndexImageNonButton, which drops the touch handler set above.
				if ((position + swipePosition * PageSize) < kanjiIndexes.GetSecondLevelList().size()) {
					currentPosition = position  + swipePosition * PageSize  ;		
					 
					KInfoShortIndex item2 = kanjiIndexes.GetSecondLevelList().get(currentPosition);
					if (item2.Bushu == 0 && item2.Strokes == 0 )
					{
						imgView = new IndexImageNonButton(KanjiListActivity.this);
						imgView.setImageResource(R.drawable.lightgrayrect);
						imgView.setTextColor(Color.WHITE);
					}
					else
						imgView.setTextColor(Color.BLACK);
					imgView.setText(item2.Kanji);
					// Rounds to whole pixels; HalfGridColumnWidth 26 at density 2.0 gives 52, so
					// the cell is 104 px square.
					int w = (int) (HalfGridColumnWidth * getResources().getDisplayMetrics().density + 0.5f);
					imgView.setLayoutParams(new GridView.LayoutParams(w*2, w*2));
				}else{
					int w = (int) (HalfGridColumnWidth * getResources().getDisplayMetrics().density + 0.5f);
					imgView.setLayoutParams(new GridView.LayoutParams(w*2, w*2));
				}
			} catch (Throwable e) {
				Log.Out(Log.DEBUG,"KanjiListActivity:View getView  " + e.toString());
			}

			return imgView;
		}

		@Override
		public final int getCount() {
			// With 100 entries and PageSize 49, page 2 holds 100 - 98 = 2 cells, and page 0 is
			// capped at 49.
			int size = kanjiIndexes.GetSecondLevelList().size()-(swipePosition * PageSize );
			if(size > PageSize)
				size = PageSize;
			return size;
		}

		@Override
		public final Object getItem(final int position) {
			// Returns the position itself, not the list entry.
			return position;
		}

		@Override
		public final long getItemId(final int position) {
			return position;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.kanji_list, menu);
		return true;
	}

}
