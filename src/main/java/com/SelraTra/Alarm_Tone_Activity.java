/*
 * Lets the user pick one of eight alarm tones, shown as table rows that each pair with a check
 * image. The chosen tone is stored by name under "str_alarm_tone" in the "alarm_tone_pref" file.
 * onCreate reads it to mark the saved row, and each row listener hides every other image, shows
 * its own and commits its name. Done re-reads the stored name and continues to
 * Home_Screen_Activity only when a tone has been saved; otherwise it shows an alert. Back returns
 * to Alarm_Mode_Activity.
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

public class Alarm_Tone_Activity extends Activity {
	
	/**
	 * Each image marks its same-named row as selected; the code below only ever turns one on at a
	 * time.
	 */
	ImageView img_dogwhistle, img_firealarm, img_intruderalert, img_plectrontone, 
	img_sirennoise, img_smokealarm, img_warningsiren, img_woopwoop;
	TableRow tbl_dogwhistle, tbl_firealarm, tbl_intruderalert, tbl_plectrontone, 
	tbl_sirennoise, tbl_smokealarm, tbl_warningsiren, tbl_woopwoop;
	Button btn_done;
	/**
	 * Cached copy of the stored tone name; onCreate and Done set it, but the row listeners do not.
	 */
	String str_alarm_tone;
	SharedPreferences alarm_tone_pref;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarmtone);
        
        alarm_tone_pref =   getSharedPreferences("alarm_tone_pref", Context.MODE_PRIVATE);
        // One editor is shared by all eight row listeners, and each commit replaces the single
        // "str_alarm_tone" value.
        final Editor alarm_tone_editor = alarm_tone_pref.edit();
        // Empty when no tone was saved, so none of the branches below matches and Done will show
        // the alert.
        str_alarm_tone  = alarm_tone_pref.getString("str_alarm_tone","");
        
        tbl_dogwhistle   =(TableRow)findViewById(R.id.tbl_dogwhistle);
        tbl_firealarm    =(TableRow)findViewById(R.id.tbl_firealarm);
        tbl_intruderalert=(TableRow)findViewById(R.id.tbl_intruderalert);
        tbl_plectrontone =(TableRow)findViewById(R.id.tbl_plectrontone);
        tbl_sirennoise   =(TableRow)findViewById(R.id.tbl_sirennoise);
        tbl_smokealarm   =(TableRow)findViewById(R.id.tbl_smokealarm);
        tbl_warningsiren =(TableRow)findViewById(R.id.tbl_warningsiren);
        tbl_woopwoop     =(TableRow)findViewById(R.id.tbl_woopwoop);
        
        img_dogwhistle    = (ImageView)findViewById(R.id.img_dogwhistle);
        img_firealarm     = (ImageView)findViewById(R.id.img_firealarm);
        img_intruderalert = (ImageView)findViewById(R.id.img_intruderalert);
        img_plectrontone  = (ImageView)findViewById(R.id.img_plectrontone);
        img_sirennoise    = (ImageView)findViewById(R.id.img_sirennoise);
        img_smokealarm    = (ImageView)findViewById(R.id.img_smokealarm);
        img_warningsiren  = (ImageView)findViewById(R.id.img_warningsiren);
        img_woopwoop      = (ImageView)findViewById(R.id.img_woopwoop);
        btn_done        = (Button)findViewById(R.id.btnDone);
        
        // Rows are made clickable so their listeners below receive taps.
        tbl_dogwhistle.setClickable(true);
        tbl_firealarm.setClickable(true);
        tbl_intruderalert.setClickable(true);
        tbl_plectrontone.setClickable(true);
        tbl_sirennoise.setClickable(true);
        tbl_smokealarm.setClickable(true);
        tbl_warningsiren.setClickable(true);
        tbl_woopwoop.setClickable(true);
        
        // Only sets the saved tone's image visible and never hides the others, so the remaining
        // images keep the visibility the layout gives them. Matching ignores case, so a stored
        // "FireAlarm" still marks the fire alarm row.
        try {
			if (str_alarm_tone.equalsIgnoreCase("dogwhistle")) {
				
				img_dogwhistle.setVisibility(View.VISIBLE);			
			}
			
			else if (str_alarm_tone.equalsIgnoreCase("firealarm")) {
				
				img_firealarm.setVisibility(View.VISIBLE);
			}
			
			else if (str_alarm_tone.equalsIgnoreCase("intruderalert")) {
				
				img_intruderalert.setVisibility(View.VISIBLE);
			}
			
			else if (str_alarm_tone.equalsIgnoreCase("plectrontone")) {
				
				img_plectrontone.setVisibility(View.VISIBLE);
			}
			
			else if (str_alarm_tone.equalsIgnoreCase("sirennoise")) {
				
				img_sirennoise.setVisibility(View.VISIBLE); 
			}
			
			else if (str_alarm_tone.equalsIgnoreCase("smokealarm")) {
				
				img_smokealarm.setVisibility(View.VISIBLE);
			}
			
			else if (str_alarm_tone.equalsIgnoreCase("warningsiren")) {
				
				img_warningsiren.setVisibility(View.VISIBLE);
			}
			
			else if (str_alarm_tone.equalsIgnoreCase("woopwoop")) {
				
				img_woopwoop.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
		// Each of the eight listeners follows the same pattern: show its own image, hide the other
		// seven, then commit its tone name. Adding a tone means adding a row, an image, a
		// listener, a branch in the try block above, and an INVISIBLE call for the new image in
		// every existing listener.
		tbl_dogwhistle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				img_dogwhistle.setVisibility(View.VISIBLE);
				img_firealarm.setVisibility(View.INVISIBLE);
				img_intruderalert.setVisibility(View.INVISIBLE);
				img_plectrontone.setVisibility(View.INVISIBLE);
				img_sirennoise.setVisibility(View.INVISIBLE);
				img_smokealarm.setVisibility(View.INVISIBLE);
				img_warningsiren.setVisibility(View.INVISIBLE);
				img_woopwoop.setVisibility(View.INVISIBLE);

				// This name must match the string checked in onCreate, or the row will not be
				// marked when the screen reopens.
				alarm_tone_editor.putString("str_alarm_tone","dogwhistle");
				// commit writes synchronously, so a Done press right after this tap already reads
				// this value.
				alarm_tone_editor.commit();
			}
		});
		
		tbl_firealarm.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
					
				img_dogwhistle.setVisibility(View.INVISIBLE);
				img_firealarm.setVisibility(View.VISIBLE);
				img_intruderalert.setVisibility(View.INVISIBLE);
				img_plectrontone.setVisibility(View.INVISIBLE);
				img_sirennoise.setVisibility(View.INVISIBLE);
				img_smokealarm.setVisibility(View.INVISIBLE);
				img_warningsiren.setVisibility(View.INVISIBLE);
				img_woopwoop.setVisibility(View.INVISIBLE);

				// Same pattern as the dog whistle row; only the visible image and the stored name
				// differ.
				alarm_tone_editor.putString("str_alarm_tone","firealarm");
				alarm_tone_editor.commit();
				
			    }
         });

		tbl_intruderalert.setOnClickListener(new OnClickListener() {
			
				@Override
				public void onClick(View v) {
					
					img_dogwhistle.setVisibility(View.INVISIBLE);
					img_firealarm.setVisibility(View.INVISIBLE);
					img_intruderalert.setVisibility(View.VISIBLE);
					img_plectrontone.setVisibility(View.INVISIBLE);
					img_sirennoise.setVisibility(View.INVISIBLE);
					img_smokealarm.setVisibility(View.INVISIBLE);
					img_warningsiren.setVisibility(View.INVISIBLE);
					img_woopwoop.setVisibility(View.INVISIBLE);

					alarm_tone_editor.putString("str_alarm_tone","intruderalert");
					alarm_tone_editor.commit();
				}
         });
		
	    // The selection is saved when the row is tapped, not at Done, so leaving through back
	    // still keeps the last tapped tone.
	    tbl_plectrontone.setOnClickListener(new OnClickListener() {
			
				@Override
				public void onClick(View v) {
						
					img_dogwhistle.setVisibility(View.INVISIBLE);
					img_firealarm.setVisibility(View.INVISIBLE);
					img_intruderalert.setVisibility(View.INVISIBLE);
					img_plectrontone.setVisibility(View.VISIBLE);
					img_sirennoise.setVisibility(View.INVISIBLE);
					img_smokealarm.setVisibility(View.INVISIBLE);
					img_warningsiren.setVisibility(View.INVISIBLE);
					img_woopwoop.setVisibility(View.INVISIBLE);

					alarm_tone_editor.putString("str_alarm_tone","plectrontone");
					alarm_tone_editor.commit();
					
				    }
	         });
		
	    tbl_sirennoise.setOnClickListener(new OnClickListener() {
				
					@Override
					public void onClick(View v) {
						
						img_dogwhistle.setVisibility(View.INVISIBLE);
						img_firealarm.setVisibility(View.INVISIBLE);
						img_intruderalert.setVisibility(View.INVISIBLE);
						img_plectrontone.setVisibility(View.INVISIBLE);
						img_sirennoise.setVisibility(View.VISIBLE);
						img_smokealarm.setVisibility(View.INVISIBLE);
						img_warningsiren.setVisibility(View.INVISIBLE);
						img_woopwoop.setVisibility(View.INVISIBLE);

						alarm_tone_editor.putString("str_alarm_tone","sirennoise");
						alarm_tone_editor.commit();
						
					    }
					
		 });
		
	    tbl_smokealarm.setOnClickListener(new OnClickListener() {
      
					@Override
					public void onClick(View v) {
						
						img_dogwhistle.setVisibility(View.INVISIBLE);
						img_firealarm.setVisibility(View.INVISIBLE);
						img_intruderalert.setVisibility(View.INVISIBLE);
						img_plectrontone.setVisibility(View.INVISIBLE);
						img_sirennoise.setVisibility(View.INVISIBLE);
						img_smokealarm.setVisibility(View.VISIBLE);
						img_warningsiren.setVisibility(View.INVISIBLE);
						img_woopwoop.setVisibility(View.INVISIBLE);
					
						alarm_tone_editor.putString("str_alarm_tone","smokealarm");
						alarm_tone_editor.commit();
						
					    }
				});
	
	    tbl_warningsiren.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
						
							img_dogwhistle.setVisibility(View.INVISIBLE);
							img_firealarm.setVisibility(View.INVISIBLE);
							img_intruderalert.setVisibility(View.INVISIBLE);
							img_plectrontone.setVisibility(View.INVISIBLE);
							img_sirennoise.setVisibility(View.INVISIBLE);
							img_smokealarm.setVisibility(View.INVISIBLE);
							img_warningsiren.setVisibility(View.VISIBLE);
							img_woopwoop.setVisibility(View.INVISIBLE);
					
							alarm_tone_editor.putString("str_alarm_tone","warningsiren");
							alarm_tone_editor.commit();
						}
				});
	
	    tbl_woopwoop.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						
						img_dogwhistle.setVisibility(View.INVISIBLE);
						img_firealarm.setVisibility(View.INVISIBLE);
						img_intruderalert.setVisibility(View.INVISIBLE);
						img_plectrontone.setVisibility(View.INVISIBLE);
						img_sirennoise.setVisibility(View.INVISIBLE);
						img_smokealarm.setVisibility(View.INVISIBLE);
						img_warningsiren.setVisibility(View.INVISIBLE);
						img_woopwoop.setVisibility(View.VISIBLE);
					
						alarm_tone_editor.putString("str_alarm_tone","woopwoop");
						alarm_tone_editor.commit();
						
					}
     });
     
    btn_done.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Read from preferences rather than trusting the field, because the row listeners
				// commit a new name without updating str_alarm_tone.
				str_alarm_tone = alarm_tone_pref.getString("str_alarm_tone","");
				
				// Example: opening with nothing saved and pressing Done without tapping a row
				// reads "" and shows the alert; tapping the fire alarm row first reads "firealarm"
				// and moves on.
				if (!str_alarm_tone.equalsIgnoreCase("")) {
					
					Intent intent = new Intent(Alarm_Tone_Activity.this, Home_Screen_Activity.class);
					// CLEAR_TOP closes any activities above an existing Home_Screen_Activity, and
					// finish() removes this screen.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
					startActivity(intent);
					finish();
				}
				
				else {
					
					displayAlert("Please Select the tone");
				}
			}
		});
  }
    
    @Override
	public void onBackPressed() {
		// Alarm_Mode_Activity finishes itself when it starts this screen, so it is started again
		// explicitly here; its onCreate then runs anew and commits type "charger" again.
		Intent intent = new Intent(Alarm_Tone_Activity.this, Alarm_Mode_Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(intent);
    	finish();
	} 
    
	/**
	 * Modal alert that only its OK button closes, because setCancelable(false) ignores back
	 * presses.
	 */
	public void displayAlert(String argMessage) {
		new AlertDialog.Builder(Alarm_Tone_Activity.this)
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
	
}
