package com.milevex.weizhang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milevex.weizhang.data.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start command (README "Start"): runs the app as Android would under Robolectric, the manifest's application
 * and then the launcher activity, through the splash to the screen that it opens, against the JSON service's
 * stand-in. Prints that screen's name and visible texts and writes its screenshot (-Dstart.png, target/start.png).
 * -Dstart.user=phone/password starts as a later start: the welcome pages seen and that user saved by an earlier login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Rule
	public StubServerRule server = new StubServerRule();

	@Test
	public void start() throws Exception {
		String user = System.getProperty("start.user", "");
		// Without a slash the property is ignored and the run is a first start.
		if (user.contains("/")) {
			// Split at the first slash, so the password may itself contain slashes.
			savedUser(user.substring(0, user.indexOf('/')), user.substring(user.indexOf('/') + 1));
		}
		Activity screen = launch();
		// Three real seconds for the screen's requests and images before it is captured.
		settle(3000);
		View decor = screen.getWindow().getDecorView();
		System.out.println("Screen: " + screen.getClass().getName());
		printTexts(decor);
		File png = new File(System.getProperty("start.png", "target/start.png"));
		// Sized to the laid-out decor view, which the configured qualifier makes 360 by 640 dp at
		// xhdpi, so 720 by 1280 px.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// getAbsoluteFile first, so a bare file name still has a parent directory to create.
		png.getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	/** A later start: the welcome pages and the home guide were seen, and an earlier login saved the user. */
	public static void savedUser(String phone, String password) {
		AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
		// A value of 1 marks a guide as already seen, so the welcome pages are skipped.
		prefs.setWelcomeGuide(1);
		prefs.setIndexGuide(1);
		prefs.setUsername(phone);
		prefs.setPassword(password);
	}

	/** Opens the launcher activity, on a device with its storage mounted, and follows the splash to the screen that it opens. */
	public static Activity launch() throws Exception {
		// Set before any activity is built, so the splash already finds storage mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context app = RuntimeEnvironment.getApplication();
		Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// The splash starts its next screen only later, so the intent is peeked for until it
		// appears and taken only after.
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		return open(shadowOf(splash).getNextStartedActivity());
	}

	/** Creates, starts and resumes the activity that the intent names. */
	public static Activity open(Intent intent) throws Exception {
		// asSubclass fails at once if the named class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper, its clock going on, while background work ends, until done (10 s at most). */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Each round advances the looper clock 100 ms, firing delayed posts, and sleeps 10 ms
			// of real time so background threads can finish.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
	}

	/** Lets the screen's requests and images come in for the given real time. */
	public static void settle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// Goes through waitFor, so any wait longer than its 10 s limit throws instead of settling.
		waitFor(() -> System.currentTimeMillis() > end);
	}

	private static void printTexts(View view) {
		// Hidden views and views wholly outside the window are skipped with all their children.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
