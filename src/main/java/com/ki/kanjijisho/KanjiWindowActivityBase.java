/*
 * Base activity for the app's screens, supplying the custom title bar, the options menu (about,
 * help, settings), a custom toast and prev/next paging. Paging keeps a page index in
 * swipePosition. Subclasses override isMoreSwipes to say whether a further page exists and
 * RefreshGrid to redraw. The base versions report no more pages and draw nothing, so Next stays
 * disabled unless they are overridden. InitializeTitle has to run before the layout is set for
 * customTitleBar to show anything.
 */
package com.ki.kanjijisho;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.ki.utility.Log;

public class KanjiWindowActivityBase extends FragmentActivity {
	/**
	 * Static, so it is shared by every activity in the process. Once InitializeUI lowers it to 49,
	 * it stays 49 for later screens.
	 */
	public static int PageSize = 56;
	public static int HalfGridColumnWidth = 22;
	public int swipePosition = 0;
	protected boolean customTitleSupported = false;
	int nSpinnerSelectedItem = 0;
	String sSpinnerSelectedItem = "";
	public String[] items = { "部首", "画数 ", "かな", "English" };

	void InitializeTitle() {
		// A false result means the custom title could not be requested. customTitleBar then leaves
		// the title views alone.
		customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	}

	void InitializeUI() {
		try {
			// Adjust the page size for small, low-density screens
			if ((ConfigPref.fDensity < 2.0F) && ConfigPref.MetricInches < 4.3F) {
				PageSize = 49;
			}
			IndexImageButton buttonPrev = (IndexImageButton) findViewById(R.id.prevbutton1);
			buttonPrev.setOnClickListener(new IndexImageButton.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					SwipeRight();
				}
			});

			IndexImageButton buttonNext = (IndexImageButton) findViewById(R.id.nextbutton1);
			buttonNext.setOnClickListener(new IndexImageButton.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Move to next few rows if needed
					SwipeLeft();

				}
			});
		} catch (Throwable t) {
			Log.Out(Log.DEBUG, "KanjiWindowActivityBase: OnCreate: " + t.toString());
		}
	}

	void SwipeLeft() {
		// Moves forward only when a subclass reports another page. The buttons are then re-enabled
		// to match before the grid is redrawn.
		if (isMoreSwipes(swipePosition)) {
			swipePosition = swipePosition + 1;
		}
		InitPrevNextControl();
		RefreshGrid();
	}

	void SwipeRight() {
		// Stops at 0, so Prev never yields a negative page.
		if (swipePosition > 0) {
			swipePosition = swipePosition - 1;
		}
		InitPrevNextControl();
		RefreshGrid();
	}

	boolean isMoreSwipes(int NumberofSwipes) {
		return false;
	}

	void RefreshGrid() {

	}

	void InitPrevNextControl() {
		PrevControl();
		NextControl();
	}

	void PrevControl() {
		boolean enable = true;
		IndexImageButton buttonPrev = (IndexImageButton) findViewById(R.id.prevbutton1);
		// Page 0 disables Prev and any later page enables it.
		if (swipePosition <= 0) {
			enable = false;
		}
		buttonPrev.setEnabled(enable);
	}

	void NextControl() {
		boolean enable = false;
		IndexImageButton buttonNext = (IndexImageButton) findViewById(R.id.nextbutton1);
		if (isMoreSwipes(swipePosition)) {
			enable = true;
		}
		buttonNext.setEnabled(enable);
	}

	public void customTitleBar(String strleft, int rightId) {
		String strRight = getResources().getString(rightId);
		// Longer titles are cut to their first 20 characters, so a 25-character string keeps
		// characters 0 to 19.
		if (strRight.length() > 20) {
			strRight = strRight.substring(0, 20);
		}
		if (customTitleSupported) {
			// titleLeft and titleRight exist only once the custom title layout is installed here,
			// so the lookups depend on this call coming first.
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.customtitlebar);
			TextView titleLeft = (TextView) findViewById(R.id.titleLeft);
			TextView titleRight = (TextView) findViewById(R.id.titleRight);
			titleLeft.setText(strleft);

			titleRight.setText(strRight);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menuitem_about:
			ShowAboutBox();
			break;
		case R.id.help:
			Help(KanjiWindowActivityBase.this);
			break;
		case R.id.menuitem_settings:
			ShowSettings();
			break;
		default:
			break;
		}
		// Returns true for every item, including ones not handled above.
		return true;
	}

	protected void ToastIt(String message, int duration) {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(message);

		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		toast.setView(layout);
		toast.show();
	}

	protected void ShowAboutBox() {
		CustomizeDialog customizeDialog = new CustomizeDialog(KanjiWindowActivityBase.this);
		customizeDialog.show();
	}

	protected void Help(Context mContext) {
		AlertDialog.Builder alert = new AlertDialog.Builder(mContext);

		alert.setTitle("Kanji Jisho - Help");

		WebView wv = new WebView(mContext);
		// The help page is loaded from the app's assets into a WebView with JavaScript turned on.
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		wv.loadUrl("file:///android_asset/jisho.html");
		alert.setView(wv);

		alert.setIcon(R.drawable.jishoicon);
		// The listener does nothing. Pressing the button still closes the dialog, because
		// AlertDialog buttons dismiss it by default.
		alert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});

		alert.show();
	}

	protected void ShowSettings() {
		Intent settingsActivity = new Intent(getBaseContext(), Preferences.class);

		startActivity(settingsActivity);
	}
}
