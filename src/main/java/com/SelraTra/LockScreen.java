/*
 * Shows a full-screen lock that asks for the deactivation code. Unless Global.disarm_clicked is
 * true, it first raises music volume to the maximum and loops a tone from the app's assets. A
 * correct code stops the tone, writes Alarm_Active_Flag "false", clears disarm_clicked and returns
 * to Home_Screen_Activity. Back does nothing, and some hardware keys are consumed.
 */
package com.SelraTra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class LockScreen extends Activity{

	MediaPlayer mMediaPlayer = new MediaPlayer();
	Button btn_ok;
	String get_pass;
	EditText edt_get_pass;

	SharedPreferences closealarm,activationcode,alarm_tone_pref;

	int Count=0;
	String str_alarm_tone;
	AssetFileDescriptor afd;


	/**
	 * Once the window is attached, sets it to full screen with the TYPE_KEYGUARD window type.
	 */
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		this.setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);
	}



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{																																
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockscreen); 

		/*get the views*/

		btn_ok = (Button) findViewById(R.id.btn_ok);
		edt_get_pass = (EditText) findViewById(R.id.get_pass);
		/*get the deactivation code(pass)*/
		activationcode = getSharedPreferences("Store_User_Info", MODE_PRIVATE);
		// Read only once here, so a code changed while the lock is showing is not seen.
		get_pass = activationcode.getString("DeactivationCode", "");


		/*Get the selected alarm tone via shared preference*/
		alarm_tone_pref = getSharedPreferences("alarm_tone_pref", MODE_PRIVATE);
		str_alarm_tone = alarm_tone_pref.getString("str_alarm_tone", "");


		/*Code For playing Music and sound for alarm Activation*/
		try
		{
			// Home_Screen_Activity sets disarm_clicked before opening this screen from its disarm
			// button, so that path shows only the code prompt with no sound.
			if(Global.disarm_clicked!=true)
			{
				AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);   
				// will set your volume to maximum volume
				int maxVolume = amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// Music-stream volume is set to its maximum with flags 0, so no volume panel
				// appears.
				amanager.setStreamVolume(AudioManager.STREAM_MUSIC,maxVolume,0);

				// The asset name is the stored tone plus ".mp3", e.g. "siren" opens "siren.mp3".
				// With no stored tone the name is ".mp3"; if openFd throws, the catch leaves the
				// lock screen silent.
				afd = getAssets().openFd(str_alarm_tone+".mp3");

				mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
				// prepare() is synchronous, so calling start() right after it is valid; looping
				// keeps the sound going until a correct code stops it.
				mMediaPlayer.prepare();
				mMediaPlayer.setLooping(true);
				mMediaPlayer.start();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		btn_ok.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{

				// Comparison ignores case and uses the code read in onCreate. Success clears the
				// flag Home_Screen_Activity polls, resets disarm_clicked for the next alarm and
				// returns to the home screen.
				if(edt_get_pass.getText().toString().equalsIgnoreCase(get_pass))
				{
					/*stop the alarm*/
					mMediaPlayer.stop();
					SharedPreferences Alarm_Active_Pref = getSharedPreferences("Alarm_Active", MODE_PRIVATE);
					SharedPreferences.Editor alarm_active_editor = Alarm_Active_Pref.edit();
					alarm_active_editor.putString("Alarm_Active_Flag", "false");
					alarm_active_editor.commit();
					Global.disarm_clicked = false;
					Intent i = new Intent(LockScreen.this, Home_Screen_Activity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}
				else
				{
					// A wrong entry clears the field and leaves the alarm playing.
					edt_get_pass.setText("");
					displayAlert("Invalid Code");
				}
			}
		});
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{

		switch (keyCode) 
		{
		// These keys are consumed, so their default actions do not run while the lock is showing.
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			return true; 

		case KeyEvent.KEYCODE_SEARCH:
		case KeyEvent.KEYCODE_POWER:
			// Search and power are consumed only on a long press; a short press goes on to the
			// default handling.
			if((event.getFlags() & KeyEvent.FLAG_LONG_PRESS)==KeyEvent.FLAG_LONG_PRESS)
			{
				// long press
				return true;
			}
			return super.onKeyDown(keyCode,event);
			
		default: 
			return super.onKeyDown(keyCode,event);
		}

	}
	@Override
	protected void onDestroy()
	{
		// Releases the player whether or not it was started.
		mMediaPlayer.release();
		super.onDestroy();
	}

	/*this function will disable the click of back button*/
	@Override 
	public void  onBackPressed()
	{ 
		
		
	}


	/*display alert message if user input wrong deactivation code*/
	public void displayAlert(String argMessage)
	{							
			// The dialog is not cancelable, so only OK closes it and returns the user to the code
			// field.
			new AlertDialog.Builder(this)
			.setMessage(argMessage)
			.setTitle("iSecurity Alert")
			.setCancelable(false)
			.setNeutralButton(android.R.string.ok,new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					dialog.dismiss();
				}
			})
			.show();
		}
}
