/*
 * Tests the handling of power connected and disconnected broadcasts. It starts the home screen,
 * which registers the receivers, then sends the system power broadcasts. power() writes the armed
 * flag first, then broadcasts, then idles the main looper so the receiver has run before any
 * assertion. setUp fixes the alarm type to charger and the mode to auto. It also clears the static
 * Global.armed_since_plug_in, which would otherwise keep its value from an earlier test in the
 * same JVM.
 */
package com.SelraTra;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The charger watch, through the receivers that the home screen registers. */
@RunWith(RobolectricTestRunner.class)
public class DetactUSBTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences armed = app.getSharedPreferences("Alarm_Active", MODE_PRIVATE);
	private final SharedPreferences usb = app.getSharedPreferences("usb_connection", MODE_PRIVATE);

	@Before
	public void setUp() {
		Global.armed_since_plug_in = false;
		app.getSharedPreferences("get_alarm_type", MODE_PRIVATE).edit().putString("alarm_type", "charger").commit();
		app.getSharedPreferences("get_alarm_mode", MODE_PRIVATE).edit().putString("alarm_mode", "auto").commit();
	}

	private void power(String action, String armedFlag) {
		armed.edit().putString("Alarm_Active_Flag", armedFlag).commit();
		app.sendBroadcast(new Intent(action));
		// Broadcast delivery is queued on the main looper, so without idle() the receiver would
		// not have run yet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void plugInIsRecordedAndArmsInAutoMode() {
		Robolectric.setupActivity(Home_Screen_Activity.class);
		power(Intent.ACTION_POWER_CONNECTED, "false");
		assertEquals("true", usb.getString("usb_detect", null));
		// In auto mode, plugging in arms the alarm: the flag goes from "false" to "true".
		assertEquals("true", armed.getString("Alarm_Active_Flag", null));
	}

	@Test
	public void unplugOpensLockScreenOnlyWhenArmed() {
		Robolectric.setupActivity(Home_Screen_Activity.class);
		power(Intent.ACTION_POWER_DISCONNECTED, "false");
		assertEquals("false", usb.getString("usb_detect", null));
		// While the flag is "false", unplugging only records the state and starts nothing.
		assertNull(shadowOf(app).getNextStartedActivity());
		power(Intent.ACTION_POWER_DISCONNECTED, "true");
		// The check runs on the application's shadow, where the lock screen start made from the
		// receiver is recorded.
		assertEquals(LockScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
