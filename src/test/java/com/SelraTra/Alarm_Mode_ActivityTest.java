/*
 * Robolectric tests for the alarm mode screen. Tapping a row stores the mode in the get_alarm_mode
 * preferences. The done button either shows an alert when no mode is picked, or writes the armed
 * flag and opens the tone screen. The helper armedAfterDone seeds the usb_connection value, taps a
 * row and done, and reads the flag back, so each result depends on both the chosen mode and the
 * stored charger state. Preferences written earlier in a test are still present for later calls in
 * that same test.
 */
package com.SelraTra;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Alarm_Mode_ActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Returns the Alarm_Active_Flag that done wrote, or null if it wrote none. The test traces
	 * three cases: auto with usb_detect "" gives "true", auto with "false" gives "false", and
	 * manual with "true" gives "false".
	 */
	private String armedAfterDone(int row, String usb) {
		// commit() writes synchronously, so the charger state is in place before setupActivity
		// creates the screen.
		app.getSharedPreferences("usb_connection", MODE_PRIVATE).edit().putString("usb_detect", usb).commit();
		Alarm_Mode_Activity screen = Robolectric.setupActivity(Alarm_Mode_Activity.class);
		screen.findViewById(row).performClick();
		screen.findViewById(R.id.btn_to_Alarm_tone).performClick();
		// getNextStartedActivity removes the intent it returns, so later calls in the same test
		// see only newer starts.
		assertEquals(Alarm_Tone_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		return app.getSharedPreferences("Alarm_Active", MODE_PRIVATE).getString("Alarm_Active_Flag", null);
	}

	@Test
	public void doneNeedsAMode() {
		Alarm_Mode_Activity screen = Robolectric.setupActivity(Alarm_Mode_Activity.class);
		screen.findViewById(R.id.btn_to_Alarm_tone).performClick();
		assertEquals("Please select mode", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Null shows that done did not navigate while no mode was selected.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void modeIsSavedAndDoneSetsTheArmedFlag() {
		assertEquals("true", armedAfterDone(R.id.tbl_Auto, ""));
		assertEquals("auto", app.getSharedPreferences("get_alarm_mode", MODE_PRIVATE).getString("alarm_mode", null));
		// This uses the same auto row, but with the charger recorded as unplugged the flag comes
		// out "false".
		assertEquals("false", armedAfterDone(R.id.tbl_Auto, "false"));
		assertEquals("false", armedAfterDone(R.id.tbl_Manual, "true"));
		assertEquals("manual", app.getSharedPreferences("get_alarm_mode", MODE_PRIVATE).getString("alarm_mode", null));
	}

	@Test
	public void reopeningShowsSavedModeAndBackOpensProfile() {
		// The mode is seeded before setup so the screen restores it when it is created.
		app.getSharedPreferences("get_alarm_mode", MODE_PRIVATE).edit().putString("alarm_mode", "manual").commit();
		Alarm_Mode_Activity screen = Robolectric.setupActivity(Alarm_Mode_Activity.class);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.img_Manual).getVisibility());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.img_Auto).getVisibility());
		// Back opens the profile page rather than returning to a previous screen.
		screen.onBackPressed();
		assertEquals(Profile_Page_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
