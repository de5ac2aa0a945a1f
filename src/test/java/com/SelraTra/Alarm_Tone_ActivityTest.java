/*
 * Robolectric tests for the alarm tone screen. It shows one tick image beside the chosen tone,
 * stores the tone's name in alarm_tone_pref, and opens the home screen on done. TICKS lists every
 * tick view so assertOnlyTick can check that exactly the selected one is visible. Each test starts
 * from the screen built in the field initializer. The reopening test replaces that screen after
 * seeding the preference, so the new screen reads the saved name.
 */
package com.SelraTra;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Alarm_Tone_ActivityTest {

	/**
	 * Order does not matter, but every tick id must be listed or a stray visible tick would go
	 * unnoticed.
	 */
	private static final int[] TICKS = {R.id.img_dogwhistle, R.id.img_firealarm, R.id.img_intruderalert,
			R.id.img_plectrontone, R.id.img_sirennoise, R.id.img_smokealarm, R.id.img_warningsiren, R.id.img_woopwoop};

	/**
	 * JUnit creates a new test instance for each method, so every test starts with its own freshly
	 * set-up screen.
	 */
	private Alarm_Tone_Activity screen = Robolectric.setupActivity(Alarm_Tone_Activity.class);

	private void assertOnlyTick(int shown) {
		for (int tick : TICKS) {
			// Unselected ticks must be INVISIBLE rather than GONE for this check to pass.
			assertEquals(tick == shown ? View.VISIBLE : View.INVISIBLE, screen.findViewById(tick).getVisibility());
		}
	}

	@Test
	public void doneNeedsATone() {
		screen.findViewById(R.id.btnDone).performClick();
		assertEquals("Please Select the tone", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void tapSavesToneAndDoneOpensHome() {
		screen.findViewById(R.id.tbl_firealarm).performClick();
		// A second tap must move the tick and overwrite the stored name, so only sirennoise
		// remains.
		screen.findViewById(R.id.tbl_sirennoise).performClick();
		assertOnlyTick(R.id.img_sirennoise);
		assertEquals("sirennoise", RuntimeEnvironment.getApplication().getSharedPreferences("alarm_tone_pref", MODE_PRIVATE).getString("str_alarm_tone", null));
		screen.findViewById(R.id.btnDone).performClick();
		assertEquals(Home_Screen_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void reopeningShowsSavedToneAndBackOpensModeScreen() {
		RuntimeEnvironment.getApplication().getSharedPreferences("alarm_tone_pref", MODE_PRIVATE).edit().putString("str_alarm_tone", "woopwoop").commit();
		// A new screen is needed because the field's screen was created before this preference was
		// written.
		screen = Robolectric.setupActivity(Alarm_Tone_Activity.class);
		assertOnlyTick(R.id.img_woopwoop);
		screen.onBackPressed();
		assertEquals(Alarm_Mode_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
