/*
 * Checks the profile page's validation, how it stores the name and codes in Store_User_Info, and
 * its navigation. submit() fills all three fields, presses Next, and returns the latest alert
 * message or null, so null means validation passed. The page is built for each test. The reopen
 * test replaces it after seeding preferences so the new page loads them. The key
 * ConfiremDeactivationCode is spelled exactly as the page writes it.
 */
package com.SelraTra;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Profile_Page_ActivityTest {

	private final SharedPreferences info = RuntimeEnvironment.getApplication().getSharedPreferences("Store_User_Info", MODE_PRIVATE);
	private Profile_Page_Activity page = Robolectric.setupActivity(Profile_Page_Activity.class);

	private EditText field(int id) {
		return (EditText) page.findViewById(id);
	}

	/** Fills the page, presses Next and returns the alert shown, if any. */
	private CharSequence submit(String name, String code, String confirm) {
		field(R.id.edt_FirstName).setText(name);
		field(R.id.edt_DeactivationCode).setText(code);
		field(R.id.edt_ConfirmDeactivationCode).setText(confirm);
		page.findViewById(R.id.next).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog stays the latest across calls within a test, so a passing submit after
		// a failing one would return the old message. This test class avoids that order.
		return alert == null ? null : shadowOf(alert).getMessage();
	}

	@Test
	public void profileIsStoredAndAlarmModeOpens() {
		assertNull(submit("Ann", "1234", "1234"));
		assertEquals("Ann", info.getString("FirstName", null));
		assertEquals("1234", info.getString("DeactivationCode", null));
		assertEquals("1234", info.getString("ConfiremDeactivationCode", null));
		assertEquals(Alarm_Mode_Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void mistakesAreRefusedWithAlerts() {
		// Each case breaks one rule while the others hold. For example, "123" with a matching
		// confirmation isolates the four-digit check, and "Mary Ann" shows that a name containing
		// a space is accepted.
		assertEquals("Enter the first name", submit("", "1234", "1234"));
		assertEquals("Enter the deactivation code", submit("Mary Ann", "", "1234"));
		assertEquals("deactivation code must be 4 digit", submit("Ann", "123", "123"));
		assertEquals("Confirm the deactivation code", submit("Ann", "1234", ""));
		assertEquals("Code don't match", submit("Ann", "1234", "4321"));
		assertNull(shadowOf(page).getNextStartedActivity());
		assertFalse(page.isFinishing());
		// No rejected submit stores anything.
		assertFalse(info.contains("FirstName"));
	}

	@Test
	public void reopeningShowsSavedValuesAndBackStoresThem() {
		info.edit().putString("FirstName", "Ann").putString("DeactivationCode", "1234")
				.putString("ConfiremDeactivationCode", "1234").commit();
		RuntimeEnvironment.getApplication().getSharedPreferences("get_alarm_mode", MODE_PRIVATE).edit().putString("alarm_mode", "auto").commit();
		page = Robolectric.setupActivity(Profile_Page_Activity.class);
		assertEquals("Ann", field(R.id.edt_FirstName).getText().toString());
		// The reopened page fills its fields from the stored values.
		assertEquals("1234", field(R.id.edt_ConfirmDeactivationCode).getText().toString());
		field(R.id.edt_FirstName).setText("Bob");
		// An emptied code field must not overwrite the stored 1234, while the changed name must be
		// saved.
		field(R.id.edt_DeactivationCode).setText("");
		page.onBackPressed();
		assertEquals("Bob", info.getString("FirstName", null));
		assertEquals("1234", info.getString("DeactivationCode", null));
		assertEquals(Home_Screen_Activity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		// Back both opens the home screen and finishes the page.
		assertTrue(page.isFinishing());
	}
}
