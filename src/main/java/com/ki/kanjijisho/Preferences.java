/*
 * Builds the settings screen from the preferencesnew XML resource and leaves storing each choice
 * to PreferenceActivity.
 */
package com.ki.kanjijisho;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen. MainActivity reads the values back into ConfigPref whenever one changes.
 */
public class Preferences extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferencesnew);
	}
}
