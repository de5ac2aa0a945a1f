/*
 * Tests launch routing from whichever activity the manifest marks as launcher, so no splash class
 * is named here. launch() starts that activity from the package manager's launch intent. It then
 * polls for the activity started after the wait, builds that activity from the recorded intent,
 * and prints its visible texts to standard output. With no stored profile the route ends at the
 * profile page. With a profile and a mode it ends at the home screen.
 */
package com.SelraTra;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch job: the launcher's activity routes to the profile page or the home screen. */
@RunWith(RobolectricTestRunner.class)
public class Splash_ScrerenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts what the manifest declares as launcher and returns the screen it opens after its wait. */
	private Activity launch() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		Intent next = null;
		// This waits up to 50 × 100 ms = 5 s of real time. If nothing starts, next stays null and
		// the build below throws NullPointerException.
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(100);
			// idle() runs whatever the launcher's wait has queued, then the started intent is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(app).getNextStartedActivity();
		}
		// Robolectric only records the start, so the target is built from that intent to learn its
		// class and run its creation.
		Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println(launch.getComponent().getShortClassName() + " opened " + next.getComponent().getShortClassName() + ":");
		print(screen.getWindow().getDecorView());
		return screen;
	}

	private static void print(View view) {
		// Uses the text, or the hint when the text is empty, and null for views that are not
		// TextViews.
		CharSequence text = view instanceof TextView ? ((TextView) view).length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint() : null;
		if (text != null && view.isShown()) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
		}
		// Recurses depth first through children in layout order, so the printed lines follow the
		// view tree.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}

	@Test
	public void firstRunOpensProfilePage() throws Exception {
		assertEquals(Profile_Page_Activity.class, launch().getClass());
	}

	@Test
	public void savedProfileAndModeOpenHomeScreen() throws Exception {
		app.getSharedPreferences("Store_User_Info", MODE_PRIVATE).edit().putString("FirstName", "Ann")
				.putString("DeactivationCode", "1234").putString("ConfiremDeactivationCode", "1234").commit();
		app.getSharedPreferences("get_alarm_mode", MODE_PRIVATE).edit().putString("alarm_mode", "auto").commit();
		assertEquals(Home_Screen_Activity.class, launch().getClass());
	}
}
