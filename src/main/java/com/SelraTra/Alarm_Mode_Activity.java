/*
 * Lets the user pick an alarm mode (auto or manual) for the charger trigger, then works out
 * whether the alarm starts armed. onCreate forces the stored type to "charger", reads the stored
 * mode from the "get_alarm_mode" file and marks the matching row. Each row tap commits its mode at
 * once. Done combines type, mode and the last recorded USB and headphone states into
 * "Alarm_Active_Flag" in the "Alarm_Active" file, which DetactUSB reads, and then moves on to
 * Alarm_Tone_Activity.
 */
package com.SelraTra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;

public class Alarm_Mode_Activity extends Activity {
	
	/**
	 * The two type fields open the same "get_alarm_type" file and the two mode fields open the
	 * same "get_alarm_mode" file, so a write through one field is seen through the other.
	 */
	SharedPreferences	alarm_type_activity, alarm_mode_activity, set_alarm_type, set_alarm_mode, Alarm_Active_Pref;
	TableRow 			tbl_charger, tbl_auto, tbl_manual;
	String 				type, mode;
	ImageView 			img_charger, img_auto, img_manual;
	Button				btn_done;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.alarmmode);
        
		tbl_charger  = (TableRow)findViewById(R.id.tbl_Charger);
        tbl_auto     = (TableRow)findViewById(R.id.tbl_Auto);
        tbl_manual   = (TableRow)findViewById(R.id.tbl_Manual);
        btn_done     = (Button)findViewById(R.id.btn_to_Alarm_tone);
        
        set_alarm_type 		= getSharedPreferences("get_alarm_type",Context.MODE_PRIVATE);
        alarm_type_activity = getSharedPreferences("get_alarm_type",Context.MODE_PRIVATE);
        alarm_mode_activity	= getSharedPreferences("get_alarm_mode",Context.MODE_PRIVATE);
        set_alarm_mode 		= getSharedPreferences("get_alarm_mode",Context.MODE_PRIVATE);
        
        final Editor type_editor = alarm_type_activity.edit();
        final Editor mode_editor = alarm_mode_activity.edit();
        
        // Empty when no mode was ever saved; then neither mode image is shown, and Done asks for a
        // mode unless a row is tapped first.
        mode 					= set_alarm_mode.getString("alarm_mode","");
        type 					= set_alarm_type.getString("alarm_type","");
        
        img_charger   = (ImageView)findViewById(R.id.img_Charger);
        img_auto      = (ImageView)findViewById(R.id.img_Auto);
        img_manual    = (ImageView)findViewById(R.id.img_Manual);
        
        tbl_charger.setClickable(true);
        
        img_charger.setVisibility(View.VISIBLE);	
        
        // Committing here means DetactUSB sees type "charger" even if the user leaves without
        // pressing Done.
        type_editor.putString("alarm_type", "charger");
		type_editor.commit();
        
        tbl_auto.setClickable(true);
        
        // Replaces the value read from preferences above, so the type checks below and in the
        // listeners always see "charger".
        type = "charger";
        
        tbl_manual.setClickable(true);
        
        if (type.equalsIgnoreCase("charger")) {
			
        	img_charger.setVisibility(View.VISIBLE);
			
        	// equalsIgnoreCase is used, so a stored "AUTO" also matches.
        	if (mode.equalsIgnoreCase("auto")) {
				
        		img_auto.setVisibility(View.VISIBLE);            	
			}
        	
			else if (mode.equalsIgnoreCase("manual")) {
				
				img_manual.setVisibility(View.VISIBLE);
			}
		}    
        
        tbl_auto.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Auto mode is not available for the pickup type
				if (!type.equalsIgnoreCase("pickup")) {
				
					// commit writes synchronously, so the stored mode is in place before Done or
					// DetactUSB reads it.
					mode_editor.putString("alarm_mode", "auto");
					mode_editor.commit();
					
					img_manual.setVisibility(View.INVISIBLE);
					img_auto.setVisibility(View.VISIBLE);
					
					// Done checks this field, not the preference, so the field must be updated
					// together with the commit.
					mode = "auto";
				}
			}
		});
        
 tbl_manual.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				mode_editor.putString("alarm_mode", "manual");
				mode_editor.commit();
				
				img_auto.setVisibility(View.INVISIBLE);				
				img_manual.setVisibility(View.VISIBLE);
				
				mode = "manual";
			}
		});
		
		btn_done.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The preference files are opened on each tap, so the connection states are
				// whatever DetactUSB last committed.
				Alarm_Active_Pref = getSharedPreferences("Alarm_Active", Context.MODE_PRIVATE);
				final Editor alarm_active_editor = Alarm_Active_Pref.edit();
				
				SharedPreferences get_usb_status        = getSharedPreferences("usb_connection",Context.MODE_PRIVATE);
				SharedPreferences get_headphone_status  = getSharedPreferences("headphone_detected",Context.MODE_PRIVATE);
				
				String str_headphone = get_headphone_status.getString("get_headphone", "");
				String usb = get_usb_status.getString("usb_detect", "");
				
				if (!type.equalsIgnoreCase("")) {
					
					if (!mode.equalsIgnoreCase("")) {
						
						// Auto mode arms unless the watched connection was last recorded as
						// "false". Example: with type charger and mode auto, usb_detect "false"
						// gives "false", while "true" or a never-written "" gives "true". Manual
						// mode always gives "false".
						if (mode.equalsIgnoreCase("auto")) {
							
							if (type.equalsIgnoreCase("headphone")) {
								
								if (str_headphone.equalsIgnoreCase("false")) {
									
									alarm_active_editor.putString("Alarm_Active_Flag", "false");
									alarm_active_editor.commit();
								}
								
								else {
									
									alarm_active_editor.putString("Alarm_Active_Flag", "true");
									alarm_active_editor.commit();
								}
							}

							else if (type.equalsIgnoreCase("charger")) {
								
								if (usb.equalsIgnoreCase("false")) {
									
									alarm_active_editor.putString("Alarm_Active_Flag", "false");
									alarm_active_editor.commit();
								}
								
								else {
									
									alarm_active_editor.putString("Alarm_Active_Flag", "true");
									alarm_active_editor.commit();
								}
							}
							
							else {
								
								alarm_active_editor.putString("Alarm_Active_Flag", "true");
								alarm_active_editor.commit();
							}
						}
						
						else if (mode.equalsIgnoreCase("manual")) {
							
							alarm_active_editor.putString("Alarm_Active_Flag", "false");
							alarm_active_editor.commit();
						}
					  
					  Intent intent = new Intent(Alarm_Mode_Activity.this, Alarm_Tone_Activity.class);
					  // CLEAR_TOP closes any activities above an existing Alarm_Tone_Activity, and
					  // finish() drops this screen.
					  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
					  startActivity(intent);
					  finish();
					}
					
					else {
						
						// Reached when a type is set but no mode has been chosen; no flag is
						// written and the screen stays open.
						displayAlert("Please select mode");
					}
				}
				
				else{
				   
				   displayAlert("Please select type");
				}
			}
		});
    }

	/**
	 * Shows a modal message that only its OK button closes, because setCancelable(false) ignores
	 * back presses and outside taps.
	 */
	public void displayAlert(String argMessage) {
		new AlertDialog.Builder(Alarm_Mode_Activity.this)
			.setMessage(argMessage)
			.setTitle("iSecurity Alert")
			.setCancelable(false)
			.setNeutralButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog,
								int whichButton) {
							dialog.dismiss();
						}
					}).show();
			return;
	}
    
    @Override
	public void onBackPressed() {
    	// Goes to the profile screen rather than the previous activity, and finish() removes this
    	// screen.
    	Intent intent = new Intent(Alarm_Mode_Activity.this, Profile_Page_Activity.class);
    	startActivity(intent);
		finish();
	}
}
