/*
 * Reacts to USB mass-storage and power connect and disconnect broadcasts, but only while the
 * stored alarm type is "charger". A connect records usb_detect "true" and, in auto mode, re-arms a
 * disarmed alarm unless Global.armed_since_plug_in is set. A disconnect records "false", clears
 * that global flag and, if the alarm flag was "true" when the broadcast arrived, opens LockScreen.
 */
package com.SelraTra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class DetactUSB extends BroadcastReceiver {

	private static final String	TAG	= "DetactUSB";
	SharedPreferences detect_usb_pref, get_alarm_type, get_alarm_mode;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		detect_usb_pref	=	context.getSharedPreferences("usb_connection",Context.MODE_PRIVATE);
		get_alarm_type 	= 	context.getSharedPreferences("get_alarm_type",Context.MODE_PRIVATE);
		get_alarm_mode 	= 	context.getSharedPreferences("get_alarm_mode",Context.MODE_PRIVATE);
		
		String mode = get_alarm_mode.getString("alarm_mode", "");
		String type = get_alarm_type.getString("alarm_type", "");
		
		final Editor usb_editor = detect_usb_pref.edit();
		
		SharedPreferences Alarm_Active_Pref ;
		Alarm_Active_Pref = context.getSharedPreferences("Alarm_Active", Context.MODE_PRIVATE);
		
		// Read once before any write, so a disconnect acts on the alarm state from before this
		// broadcast.
		String str_alarm_active = Alarm_Active_Pref.getString("Alarm_Active_Flag", "");
		
		if (type.equalsIgnoreCase("charger")) {

			if ((intent.getAction()).equalsIgnoreCase(
					"android.intent.action.UMS_CONNECTED") || 
					(intent.getAction()).equalsIgnoreCase(
							"android.intent.action.ACTION_POWER_CONNECTED")) {
				
				if (mode.equalsIgnoreCase("auto")) {
				
					if (str_alarm_active.equalsIgnoreCase("false")) {
					
						// Re-arming on plug-in is skipped while Global.armed_since_plug_in is true; an
						// unplug clears it.
						if (!Global.armed_since_plug_in) {
					
							final Editor alarm_active_editor = Alarm_Active_Pref.edit();
							alarm_active_editor.putString("Alarm_Active_Flag", "true");
							alarm_active_editor.commit();
						}
					}
				}
				
				// Recorded on every connect while the type is charger, manual mode included, so
				// Alarm_Mode_Activity's Done check sees the current plug state.
				usb_editor.putString("usb_detect", "true");
				usb_editor.commit();
			}

			if ((intent.getAction()).equalsIgnoreCase(
					"android.intent.action.UMS_DISCONNECTED") || 
					(intent.getAction()).equalsIgnoreCase(
							"android.intent.action.ACTION_POWER_DISCONNECTED")) {
				
				try {
					
					usb_editor.putString("usb_detect", "false");
					usb_editor.commit();
					// Cleared on unplug so that the next plug-in in auto mode may re-arm again.
					Global.armed_since_plug_in = false;
					
					if (str_alarm_active.equalsIgnoreCase("true")) {
				
						Intent lock_intent = new Intent(context, LockScreen.class);
						// A receiver context needs a new task to start an activity
						lock_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(lock_intent);
					}
				}
				
				catch (Exception e) {
					
					e.printStackTrace();
				}		
			  }
		}
	}
}
