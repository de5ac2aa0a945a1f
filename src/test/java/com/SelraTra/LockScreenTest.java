/*
 * Tests the lock screen, which plays the saved tone and stops it only for the saved deactivation
 * code. setUp seeds the code 1234, the sirennoise tone and an armed flag, and resets
 * Global.disarm_clicked. It also gives the media player a 2000 ms length for every source, so
 * preparing and starting can reach STARTED. The tests read the activity's afd and mMediaPlayer
 * fields directly, so those fields must stay reachable from this package.
 */
package com.SelraTra;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// This static carries over between tests in one JVM, so it must be cleared or a silent
		// start would leak in.
		Global.disarm_clicked = false;
		app.getSharedPreferences("Store_User_Info", MODE_PRIVATE).edit().putString("DeactivationCode", "1234").commit();
		app.getSharedPreferences("alarm_tone_pref", MODE_PRIVATE).edit().putString("str_alarm_tone", "sirennoise").commit();
		app.getSharedPreferences("Alarm_Active", MODE_PRIVATE).edit().putString("Alarm_Active_Flag", "true").commit();
		// The host's part: Robolectric's player needs to be told each source's length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
	}

	private void enter(LockScreen lock, String code) {
		((EditText) lock.findViewById(R.id.get_pass)).setText(code);
		lock.findViewById(R.id.btn_ok).performClick();
	}

	@Test
	public void savedTonePlaysLoopingAtFullVolume() throws Exception {
		LockScreen lock = Robolectric.setupActivity(LockScreen.class);
		// Matching start offsets show that the descriptor was opened on the asset named after the
		// saved tone plus .mp3.
		assertEquals(app.getAssets().openFd("sirennoise.mp3").getStartOffset(), lock.afd.getStartOffset());
		assertEquals(State.STARTED, shadowOf(lock.mMediaPlayer).getState());
		assertTrue(lock.mMediaPlayer.isLooping());
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// After the screen is created, the music stream must be at its maximum volume.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void onlyTheSavedCodeStopsTheTone() {
		LockScreen lock = Robolectric.setupActivity(LockScreen.class);
		enter(lock, "9999");
		// A wrong code clears the field and shows an alert, while the tone keeps playing.
		assertEquals("", ((EditText) lock.findViewById(R.id.get_pass)).getText().toString());
		assertEquals("Invalid Code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(State.STARTED, shadowOf(lock.mMediaPlayer).getState());

		enter(lock, "1234");
		assertEquals(State.STOPPED, shadowOf(lock.mMediaPlayer).getState());
		// The right code stops playback, sets the flag to "false" and returns to the home screen.
		assertEquals("false", app.getSharedPreferences("Alarm_Active", MODE_PRIVATE).getString("Alarm_Active_Flag", null));
		assertEquals(Home_Screen_Activity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void openedFromTheDisarmButtonPlaysNothing() {
		Global.disarm_clicked = true;
		LockScreen lock = Robolectric.setupActivity(LockScreen.class);
		// IDLE means the player exists but was never prepared or started when the lock screen was
		// opened from the disarm button.
		assertEquals(State.IDLE, shadowOf(lock.mMediaPlayer).getState());
	}
}
