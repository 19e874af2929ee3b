package com.ki.kanjijisho;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("Title: " + ((TextView) main.findViewById(R.id.titleLeft)).getText() + " | "
				+ ((TextView) main.findViewById(R.id.titleRight)).getText());
		TabHost tabHost = main.getTabHost();
		for (String tag : new String[] { "Kanji", "Jisho", "History" }) {
			TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(tag);
			String mark = tag.equals(tabHost.getCurrentTabTag()) ? " *" : "";
			System.out.println("Tab: " + shadowOf(spec).getIndicatorLabel() + mark);
		}
		screenshot(main, "main");
		for (String tag : new String[] { "Kanji", tabHost.getCurrentTabTag() }) {
			TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(tag);
			Activity screen = Robolectric.buildActivity(
					Class.forName(shadowOf(spec).getContentAsIntent().getComponent().getClassName())
							.asSubclass(Activity.class),
					shadowOf(spec).getContentAsIntent()).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			screenshot(screen, tag);
		}
	}

	static void screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file);
	}
}
