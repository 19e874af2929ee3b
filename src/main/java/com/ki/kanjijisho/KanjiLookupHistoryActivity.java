/*
 * Shows the lookup history as one of two list fragments, kanji or dictionary words, placed in a
 * single container, with a row count label beside it. The radio buttons call selectFrag, which
 * swaps the fragment and records LookupMode. SetRowSize then reads LookupMode to choose which
 * app-wide history list to count. A local broadcast with action "my-event" makes RefreshFrag
 * reload whatever fragment is in the container. The receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.ki.kanjijisho;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ki.dictionary.service.FrequentlyUsed;
import com.ki.dictionary.service.JishoFrequentlyUsed;
import com.ki.dictionary.service.KInfoShortIndex;
import com.ki.utility.Log;

import java.util.ArrayList;

import ki.com.fragments.JishoListFragment;
import ki.com.fragments.KanjiListFragment;
import ki.com.fragments.KiFragmentBase;

public class KanjiLookupHistoryActivity extends KanjiWindowActivityBase {
	/**
	 * Value 2 means dictionary words and any other value means kanji. Only selectFrag writes it
	 * and SetRowSize reads it, so the count follows the fragment last chosen.
	 */
	int LookupMode = 1; // Kanji

	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			RefreshFrag();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If registration throws, the failure is logged and onCreate carries on, and the screen
		// then gets no broadcast refreshes.
		try {
			LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
					new IntentFilter("my-event"));
		} catch (Throwable t) {
			Log.Out(Log.DEBUG, "KanjiLookupHistoryActivity: " + t.toString());
		}
		Log.Out(Log.DEBUG, "KanjiLookupHistoryActivity: onCreate");
		setContentView(R.layout.activity_kanji_list_history_tab);

		RadioButton rbKanji = (RadioButton) findViewById(R.id.rbKanji);
		// Checked by hand so the radio state matches the kanji fragment that selectFrag(1) loads
		// below.
		rbKanji.setChecked(true);
		rbKanji.setOnClickListener(new RadioButton.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ShowListKanjiFrequentlyUsedList();
			}
		});

		Button rbJisho = (Button) findViewById(R.id.rbJisho);
		rbJisho.setOnClickListener(new RadioButton.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ShowListJishoFrequentlyUsedList();
			}
		});

		selectFrag(1);
		SetRowSize();
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}

	public void RefreshFrag() {
		FragmentManager fmm = getSupportFragmentManager();
		// The cast holds because selectFrag puts only the two list fragment types here. Before the
		// first transaction has run, the lookup returns null and nothing is refreshed.
		KiFragmentBase f = (KiFragmentBase) fmm.findFragmentById(R.id.fragment_place);
		if (null != f) {
			f.RefreshList();
		}
	}

	public void selectFrag(int which) {
		Log.Out(Log.DEBUG, "KanjiLookupHistoryActivity: selectFrag");
		try {
			Fragment fr;
			// Any value other than 2 falls to kanji mode, so selectFrag(0) also gives
			// KanjiListFragment with LookupMode 1.
			if (which == 2) {
				fr = new JishoListFragment();
				LookupMode = 2;
			} else {
				fr = new KanjiListFragment();
				LookupMode = 1;
			}
		
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fm.beginTransaction();
			fragmentTransaction.replace(R.id.fragment_place, fr);
			fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			// commit only schedules the swap, but SetRowSize reads the history from the
			// application object rather than the fragment, so the count can be set right away.
			fragmentTransaction.commit();
			SetRowSize();
		} catch (Throwable t) {
			Log.Out(Log.DEBUG, "selectFrag: OnCreate: " + t.toString());
		}
	}

	void ShowListKanjiFrequentlyUsedList() {
		selectFrag(1);
	}

	void ShowListJishoFrequentlyUsedList() {
		selectFrag(2);
	}

	void SetRowSize() {
		ArrayList<KInfoShortIndex> dictionaryList = null;
		// A null history list shows " [0] ", and so does a thrown lookup.
		int rowSize = 0;
		FrequentlyUsed kanjifrequencyused = null;
		JishoFrequentlyUsed jishofrequencyused = null;
		try {
			// The kanji and word histories come from separate objects held by KanjiJishoApp, and
			// both are read through getHistoryList.
			if (LookupMode == 1) {
				KanjiJishoApp appState = ((KanjiJishoApp) this.getApplicationContext());
				kanjifrequencyused = (FrequentlyUsed) appState.getFrequentlyUsed();
				dictionaryList = kanjifrequencyused.getHistoryList();
				if (dictionaryList != null) {
					rowSize = dictionaryList.size();
				}
			} else {
				KanjiJishoApp appState = ((KanjiJishoApp) this.getApplicationContext());
				jishofrequencyused = (JishoFrequentlyUsed) appState.getJishoFrequentlyUsed();
				dictionaryList = jishofrequencyused.getHistoryList();
				if (dictionaryList != null) {
					rowSize = dictionaryList.size();
				}
			}
		} catch (Throwable t) {
			rowSize = 0;
			Log.Out(Log.DEBUG, "KanjiLookupHistoryActivity: SetRowSize: " + t.toString());
		}

		// Set Row Count
		TextView tv = (TextView) findViewById(R.id.textRowCount);
		String size = "";
		if (tv != null) {
			// For example, 12 history entries give the label " [12] ".
			size = " [" + Integer.toString(rowSize) + "] ";
		}
		tv.setText(size);
		tv.invalidate();
	}
}
