/*
 * Shows the main layout for about two seconds, then closes itself and opens either the profile
 * screen or the home screen. A background thread does the waiting and then posts a runnable to the
 * UI thread. That runnable resets the alarm-in-progress flag to "0" and reads the stored user
 * details and alarm mode to choose the next screen.
 */
package com.SelraTra;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;

public class Splash_Screren extends Activity {
	SharedPreferences head_alarm_check;
	SharedPreferences getmode;
	
	SharedPreferences checkinfo;
	DetactUSB usb_receiver = new DetactUSB();

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		try 
        {
  		  // The same receiver is registered separately for each of the four connection and
  		  // power broadcasts, and unregistered once in onDestroy.
  		  registerReceiver(usb_receiver, new IntentFilter("android.intent.action.UMS_CONNECTED"));
  		  registerReceiver(usb_receiver, new IntentFilter("android.intent.action.UMS_DISCONNECTED"));
  		  registerReceiver(usb_receiver, new IntentFilter(android.content.Intent.ACTION_POWER_CONNECTED));
  		  registerReceiver(usb_receiver, new IntentFilter(android.content.Intent.ACTION_POWER_DISCONNECTED));
        } 
        catch (Exception ex) 
        {
  		    ex.printStackTrace();
        }
		
		
		new SleepThread().start();
	
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(usb_receiver);
		super.onDestroy();
	}
	
	private final class SleepThread extends Thread {
		
		public void run() {
			try {
				// If the thread is interrupted, the rest of the wait is skipped, but the finally
				// block still moves on to the next screen.
				sleep(2000L);
			} catch (InterruptedException e) {
			} finally {
				// The screen switch is handed to the UI thread instead of running on this
				// background thread.
				runOnUiThread(new FinishRunnable());
			}
		}
	}

	private final class FinishRunnable implements Runnable {
		
		public void run() {
			

			// flag to check whether alarm is going on or not
			
			head_alarm_check = getSharedPreferences("head_alarm_pref",MODE_PRIVATE);
			final SharedPreferences.Editor head_alarm_editor = head_alarm_check.edit();
			head_alarm_editor.putString("flag_head_alarm_check", "0");
			// commit writes synchronously, so the reset value is stored before either next
			// activity starts.
			head_alarm_editor.commit();
			
		
			getmode=getSharedPreferences("get_alarm_mode", MODE_PRIVATE);
			checkinfo=getSharedPreferences("Store_User_Info", MODE_PRIVATE);
			
			String mode =getmode.getString("alarm_mode","");
			String first_name=checkinfo.getString("FirstName","");
			String deactivationcode=checkinfo.getString("DeactivationCode","");
			String confirmcode=checkinfo.getString("ConfiremDeactivationCode","");
			try {
				// Missing keys default to "", so if any of the four values is absent the profile
				// screen opens. For example, a stored name and codes with no alarm mode still lead
				// to the profile screen.
				if(	first_name.equalsIgnoreCase("") || deactivationcode.equalsIgnoreCase("") ||  confirmcode.equalsIgnoreCase("") || mode.equalsIgnoreCase("") )
				{
				finish();
				Intent profile=new Intent(Splash_Screren.this,Profile_Page_Activity.class);
				startActivity(profile);
				}
				else{
					finish();
					Intent home=new Intent(Splash_Screren.this,Home_Screen_Activity.class);
					startActivity(home);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		
			
		}
	}

}
