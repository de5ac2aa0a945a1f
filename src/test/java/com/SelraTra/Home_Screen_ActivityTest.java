/*
 * Drives the home screen through its charger states, its lifecycle and its info-button security
 * dialog. setUp stores the user's name, the code 1234 and the charger alarm type. open() then
 * seeds the mode, the charger state and an unarmed flag, and builds the activity through a
 * controller kept for destroy(). The screen checks preferences every 100 ms, so check() waits real
 * time and then runs what was queued on the main thread. Any assertion made after changing a
 * preference therefore needs a check() first. The security test reaches into the dialog's views by
 * position.
 */
package com.SelraTra;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Home_Screen_ActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Kept so a test can drive lifecycle steps such as destroy() after setup.
	 */
	private ActivityController<Home_Screen_Activity> controller;
	private Home_Screen_Activity home;

	@Before
	public void setUp() {
		app.getSharedPreferences("Store_User_Info", MODE_PRIVATE).edit().putString("FirstName", "Ann").putString("DeactivationCode", "1234").commit();
		app.getSharedPreferences("get_alarm_type", MODE_PRIVATE).edit().putString("alarm_type", "charger").commit();
	}

	private void open(String mode, String usb) throws InterruptedException {
		app.getSharedPreferences("get_alarm_mode", MODE_PRIVATE).edit().putString("alarm_mode", mode).commit();
		app.getSharedPreferences("usb_connection", MODE_PRIVATE).edit().putString("usb_detect", usb).commit();
		// Each test starts unarmed, so the messages shown before arming come first.
		app.getSharedPreferences("Alarm_Active", MODE_PRIVATE).edit().putString("Alarm_Active_Flag", "false").commit();
		controller = Robolectric.buildActivity(Home_Screen_Activity.class).setup();
		home = controller.get();
		check();
	}

	/** Lets the screen's 100 ms check run. */
	private void check() throws InterruptedException {
		// 300 ms leaves room for more than one 100 ms tick, and idle() then applies the updates
		// those ticks queued.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	@Test
	public void autoModeShowsEachChargerStateAndArms() throws InterruptedException {
		open("auto", "false");
		assertEquals("This Device is owned by 'Ann'", text(R.id.tvUserInfo));
		assertEquals("Please plug in device to charger and then activate alarm", text(R.id.connectionMsg));
		assertEquals(View.INVISIBLE, home.findViewById(R.id.btn_ActivateAlarm).getVisibility());

		// This simulates plugging in without sending a broadcast, so only the timed check can
		// notice it.
		app.getSharedPreferences("usb_connection", MODE_PRIVATE).edit().putString("usb_detect", "true").commit();
		check();
		assertEquals("Arm the alarm", text(R.id.connectionMsg));
		assertEquals(View.VISIBLE, home.findViewById(R.id.btn_ActivateAlarm).getVisibility());
		// In auto mode with the charger in, the visible button arms the alarm directly.
		home.findViewById(R.id.btn_ActivateAlarm).performClick();
		assertEquals("true", app.getSharedPreferences("Alarm_Active", MODE_PRIVATE).getString("Alarm_Active_Flag", null));

		check();
		assertEquals("Device is secured by", text(R.id.connectionMsg));
		assertTrue(text(R.id.tvAlert).contains("Alarm Activated"));
		// Pressed again while armed, the same button opens LockScreen and sets
		// Global.disarm_clicked; LockScreenTest shows that this flag keeps the tone silent.
		home.findViewById(R.id.btn_ActivateAlarm).performClick();
		assertEquals(LockScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(Global.disarm_clicked);
	}

	@Test
	public void closedScreenChecksNoMore() throws InterruptedException {
		open("auto", "false");
		// After destroy the timed check must stop, so the new usb value leaves the old message
		// unchanged.
		controller.destroy();
		app.getSharedPreferences("usb_connection", MODE_PRIVATE).edit().putString("usb_detect", "true").commit();
		check();
		assertEquals("Please plug in device to charger and then activate alarm", text(R.id.connectionMsg));
	}

	@Test
	public void manualModeOffersActivation() throws InterruptedException {
		// In manual mode with the charger in, the activation prompt appears on the first check.
		open("manual", "true");
		assertEquals("Activate the alarm", text(R.id.connectionMsg));
		assertEquals(View.VISIBLE, home.findViewById(R.id.btn_ActivateAlarm).getVisibility());
	}

	/** Types a code into the info button's dialog, presses OK and returns the view of the dialog shown next. */
	private ViewGroup enterSecurityCode(String code) {
		// The code field is the first child of the layout's last child, so this depends on the
		// dialog keeping that structure.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup layout = (ViewGroup) shadowOf(dialog).getView();
		((EditText) ((ViewGroup) layout.getChildAt(layout.getChildCount() - 1)).getChildAt(0)).setText(code);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Returns the next dialog's view; after a wrong code, its first child holds the mismatch
		// text.
		return (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
	}

	@Test
	public void securityCodeOpensProfileOnlyWhenItMatches() throws InterruptedException {
		open("auto", "false");
		home.findViewById(R.id.btn_infoButton).performClick();
		assertEquals("Security code don't match", ((TextView) enterSecurityCode("9999").getChildAt(0)).getText().toString());
		assertNull(shadowOf(home).getNextStartedActivity());
		// This is typed into the mismatch dialog itself, which must therefore have an input in the
		// same position.
		enterSecurityCode("1234");
		assertEquals(Profile_Page_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
