/*
 * Starts MainActivity the way the launcher does and prints the two title texts and each tab's
 * indicator label, with a star on the current tab. It then saves a PNG of the main window. Next it
 * reads the intent behind the Kanji tab and behind the current tab, starts each screen from that
 * intent and saves its window too. Native graphics mode makes drawing the decor view produce a
 * real image.
 */
package com.ki.kanjijisho;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TabHost;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the launcher's part in the host, Robolectric. Run with
 * mvn -q test -Dtest=AppLauncher; it prints the title bar and the tabs and writes a PNG of each
 * started window under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		MainActivity main = Host.startMain();
		System.out.println("Title: " + Host.text(main, R.id.titleLeft) + " | " + Host.text(main, R.id.titleRight));
		TabHost tabHost = main.getTabHost();
		for (String tag : new String[] { "Kanji", "Jisho", "History" }) {
			TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(tag);
			String mark = tag.equals(tabHost.getCurrentTabTag()) ? " *" : "";
			System.out.println("Tab: " + shadowOf(spec).getIndicatorLabel() + mark);
		}
		screenshot(main, "main");
		// With Jisho current this starts two screens, Kanji and Jisho, and names each file after
		// its tab tag.
		for (String tag : new String[] { "Kanji", tabHost.getCurrentTabTag() }) {
			Intent intent = shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent();
			// The intent names the screen class only as a string, so the class is loaded and
			// checked to be an Activity before Robolectric builds it.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			screenshot(Host.startFrom(intent, screen), tag);
		}
	}

	static void screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// setup has laid the window out, so the decor view has its size; a zero width or height
		// would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target folder must already exist, as it does after a Maven build; each run
		// overwrites the file.
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file);
	}
}
