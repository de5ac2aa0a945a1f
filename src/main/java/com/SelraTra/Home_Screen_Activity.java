/*
 * Shows the home screen of a charger-based alarm. It reads the owner's name, alarm type and alarm
 * mode from SharedPreferences, registers usb_receiver for storage and power connect/disconnect
 * broadcasts, and loads an ad. A Timer posts a message to a main-thread Handler every 100 ms. On
 * each message the handler rereads the "Alarm_Active" flag and the USB flag, then sets the
 * arm/disarm button, the messages and the button's click listener for auto or manual mode. The
 * info button opens a security code dialog, and a match opens Profile_Page_Activity. onDestroy
 * cancels the timer and unregisters the receiver.
 */
package com.SelraTra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class Home_Screen_Activity extends Activity 
{
	
	/**
	 * type and mode are read only once, in onCreate, so the per-tick handler sees changes to them
	 * only after the activity is recreated.
	 */
	String mode,type, user_name;
	Button btn_charger,btn_info, on_off;
	SharedPreferences homescreenpref,closealarm,detect_usb,get_user_info,passcheckpref,Alarm_Active_pref;
	SharedPreferences GetAlarmModeSharedPreference,SetAlarmModeSharedPreference,GetAlarmTypeSharedPreference;
	TextView alert_msg,connectionMsg,userinfo;  
	Boolean passmatch;
	AlertDialog.Builder alert;
	/**
	 * counter counts wrong entries in a row in the security code dialog; above zero it adds a
	 * warning line, and a correct entry sets it back to 0.
	 */
	int counter = 0;
	Boolean activate = false;
	/**
	 * timer is created in onCreate and cancelled in onDestroy; it drives the 100 ms refresh of the
	 * alarm controls.
	 */
	Timer timer;
	DetactUSB usb_receiver = new DetactUSB();


	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		btn_charger = (Button) findViewById(R.id.btn_charger);
		btn_info = (Button) findViewById(R.id.btn_infoButton);
		btn_charger.setBackgroundResource(R.drawable.chargerhover);
		
		on_off = (Button) findViewById(R.id.btn_ActivateAlarm);
		connectionMsg = (TextView) findViewById(R.id.connectionMsg);
		userinfo = (TextView) findViewById(R.id.tvUserInfo);
		
		alert_msg = (TextView) findViewById(R.id.tvAlert);
		
		// The arm/disarm button stays hidden until a timer tick finds the USB flag set to "true".
		on_off.setVisibility(View.INVISIBLE);

		get_user_info = getSharedPreferences("Store_User_Info", MODE_PRIVATE);
		user_name = get_user_info.getString("FirstName", "");
		userinfo.setText("This Device is owned by '"+user_name+"'"); 

		/*GetAlarmType Shared Preference*/
		GetAlarmTypeSharedPreference = getSharedPreferences("get_alarm_type", MODE_PRIVATE);
		type = GetAlarmTypeSharedPreference.getString("alarm_type", "");

		/*GetAlarmMode Shared Preference, either auto or manual*/
		GetAlarmModeSharedPreference = getSharedPreferences("get_alarm_mode", MODE_PRIVATE);
		// The "false" default matches neither "auto" nor "manual", so with no stored mode each
		// tick leaves the screen unchanged.
		mode = GetAlarmModeSharedPreference.getString("alarm_mode", "false");

		detect_usb = getSharedPreferences("usb_connection", MODE_PRIVATE);
		// With no stored value usb is "false", which shows the plug-in prompt below for charger
		// alarms.
		final String usb = detect_usb.getString("usb_detect", "false");

		try
		{
			// The same receiver instance is registered once for each of the four actions; the
			// single unregisterReceiver call in onDestroy removes all of its filters.
			registerReceiver (usb_receiver,new IntentFilter("android.intent.action.UMS_CONNECTED" ));
			registerReceiver (usb_receiver,new IntentFilter("android.intent.action.UMS_DISCONNECTED" ));

			registerReceiver (usb_receiver,new IntentFilter("android.intent.action.ACTION_POWER_CONNECTED" ));
			registerReceiver (usb_receiver,new IntentFilter("android.intent.action.ACTION_POWER_DISCONNECTED" ));
		}
		catch(Exception e)
		{
			// A failed registration is only logged, so the screen still opens without these
			// broadcasts.
			e.printStackTrace();
		}
		/*-------------------show AdMob------------------------------*/
		AdView adview = (AdView) findViewById(R.id.adView);
		AdRequest re = new AdRequest();
		re.setGender(AdRequest.Gender.FEMALE);
		adview.loadAd(re);
		/*-----------------------------------------------------------------*/
		/*On btn_info click show the security code dialog*/
		
		
		btn_info.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View arg0)
			{
				showdialog();
			}
		});




		// Only the "charger" type gets this start-up prompt and the per-tick updates below; any
		// other type leaves the button hidden.
		if(type.equalsIgnoreCase("charger"))
		{
			btn_charger.setBackgroundResource(R.drawable.chargerhover);
			
			if(usb.equalsIgnoreCase("false"))
			{
				on_off.setVisibility(View.INVISIBLE);
				connectionMsg.setText("Please plug in device to charger and then activate alarm");
			}
		}


		/*setup some Timer to perform the check */
		final Handler handler = new Handler()
		{
			// Runs on the main thread once per timer tick, because the Handler is created here in
			// onCreate. It rereads Alarm_Active_Flag and usb_detect on every call, so values
			// written elsewhere show within about 100 ms. A flag of "" matches neither branch, so
			// with no stored flag the screen stays as it is.
			@Override
			public void handleMessage(Message msg)
			{
				if(type.equalsIgnoreCase("charger"))
				{
					SharedPreferences Alarm_Active_Pref = getSharedPreferences("Alarm_Active", MODE_PRIVATE);
					final String str_alarm_active = Alarm_Active_Pref.getString("Alarm_Active_Flag", "");

					// Auto mode: flag "true" with USB "true" shows the armed state; flag "false"
					// with USB "true" offers arming; USB "false" shows the plug-in prompt.
					if(mode.equalsIgnoreCase("auto"))
					{
						detect_usb = getSharedPreferences("usb_connection", MODE_PRIVATE);
						final String usb = detect_usb.getString("usb_detect", "");
						if(str_alarm_active.equalsIgnoreCase("true"))
						{											
							if(usb.equalsIgnoreCase("true"))
							{
								btn_charger.setBackgroundResource(R.drawable.chargerhover);
								alert_msg.setVisibility(View.VISIBLE);
								alert_msg.setText("\"Alarm Activated\" Do not Disconnect The Phone");
								on_off.setVisibility(View.VISIBLE);
								on_off.setBackgroundResource(R.drawable.disarmalram);
								connectionMsg.setText("Device is secured by");
								Global.armed_since_plug_in = true;
								// The listener is replaced on every tick while the alarm is armed.
								// A tap sets Global.disarm_clicked, which makes LockScreen skip
								// its sound, and opens LockScreen to take the code.
								on_off.setOnClickListener(new View.OnClickListener() 
								{
									@Override
									public void onClick(View v)
									{                         
										Global.disarm_clicked = true;
										Intent displayinfo = new Intent(Home_Screen_Activity.this, LockScreen.class);
										displayinfo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(displayinfo);
										on_off.setBackgroundResource(R.drawable.activate_alarm_button);
									}
								});
							}

							else if(usb.equalsIgnoreCase("false"))
							{
								connectionMsg.setText("Please plug in device to charger and then activate alarm");
							}
						}
						else if(str_alarm_active.equalsIgnoreCase("false"))
						{

							if(usb.equalsIgnoreCase("true"))
							{
								on_off.setVisibility(View.VISIBLE);
								on_off.setBackgroundResource(R.drawable.arm);
								connectionMsg.setText("Arm the alarm");
								on_off.setOnClickListener(new View.OnClickListener() 
								{
									@Override
									public void onClick(View v)
									{                         
										// Arming only writes the flag; the next tick reads "true"
										// and switches the screen to the armed state.
										SharedPreferences.Editor alarm_active_editor = Alarm_Active_Pref.edit();
										alarm_active_editor.putString("Alarm_Active_Flag", "true");
										alarm_active_editor.commit();
										on_off.setBackgroundResource(R.drawable.disarmalram);
									}
								});
							}
							else if(usb.equalsIgnoreCase("false"))
							{
								on_off.setVisibility(View.INVISIBLE);
								connectionMsg.setText("Please plug in device to charger and then activate alarm");
							}
						}
					}
					else if(mode.equalsIgnoreCase("manual"))
					{
						// Unlike auto mode, an armed manual alarm with USB "false" leaves the
						// screen as it was.
						if(str_alarm_active.equalsIgnoreCase("true"))
						{											
							detect_usb = getSharedPreferences("usb_connection", MODE_PRIVATE);
							String usb = detect_usb.getString("usb_detect", "");
							if(usb.equalsIgnoreCase("true"))
							{
								btn_charger.setBackgroundResource(R.drawable.chargerhover);
								alert_msg.setVisibility(View.VISIBLE);
								alert_msg.setText("\"Alarm Activated\" Do not Disconnect The Phone");
								on_off.setVisibility(View.VISIBLE);
								on_off.setBackgroundResource(R.drawable.disarmalram);
								connectionMsg.setText("Device is secured by");
								Global.armed_since_plug_in = true;
								on_off.setOnClickListener(new View.OnClickListener() 
								{
									@Override
									public void onClick(View v)
									{                         
										Global.disarm_clicked = true;
										Intent displayinfo = new Intent(Home_Screen_Activity.this, LockScreen.class);
										displayinfo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(displayinfo);
										on_off.setBackgroundResource(R.drawable.activate_alarm_button);
									}
								});
							}							
						}
						else if(str_alarm_active.equalsIgnoreCase("false"))
						{
							// detect_usb here is the field last assigned in onCreate or on an
							// earlier tick, read without calling getSharedPreferences again.
							String usb = detect_usb.getString("usb_detect", "");
							if(usb.equalsIgnoreCase("true"))
							{
								on_off.setVisibility(View.VISIBLE);
								on_off.setBackgroundResource(R.drawable.activate_alarm_button);
								connectionMsg.setText("Activate the alarm");
								on_off.setOnClickListener(new View.OnClickListener() 
								{
									@Override
									public void onClick(View v)
									{                         
										SharedPreferences.Editor alarm_active_editor = Alarm_Active_Pref.edit();
										alarm_active_editor.putString("Alarm_Active_Flag", "true");
										alarm_active_editor.commit();
										on_off.setBackgroundResource(R.drawable.disarmalram);
									}
								});
							}

							else if(usb.equalsIgnoreCase("false"))
							{
								on_off.setVisibility(View.INVISIBLE);
								connectionMsg.setText("Please plug in device to charger and then activate alarm");
							}
						}
					}
				}
				super.handleMessage(msg);

			}};

			// onCreate already runs on the main thread, so this Runnable runs at once.
			runOnUiThread(new Runnable() 
			{
				@Override
				public void run()
				{
					timer = new Timer();
					// The TimerTask runs on the Timer's own thread and only posts an empty
					// message, which leaves all view work to the handler; the first tick comes
					// after 1 ms, then one every 100 ms.
					timer.scheduleAtFixedRate(new TimerTask() 
					{
						@Override
						public void run()
						{
							Message msg = handler.obtainMessage();
							handler.sendMessage(msg);
						}
					}, 1, 100);
				}
			});

		}





		
		/**
		 * Builds a new dialog on each call: the code entry row, with a mismatch warning above it
		 * when counter is above 0. A wrong entry increments counter and calls showdialog again, so
		 * the dialog comes back until the code matches or the user taps Cancel.
		 */
		public void showdialog()
		{
			
			alert = new AlertDialog.Builder(this);

			  alert.setTitle("Enter a Security Code");
			  
			  final TableLayout layout = new TableLayout(this);
			  final TableRow tr = new TableRow(this);
			  final EditText input = new EditText(this);
			  TextView tv = new TextView(this);

			  if (counter > 0) { // during second dialog pass, add extra warning text message
			      tv.setText("Security code don't match");
			      layout.addView(tv);
			      alert.setView(layout);
			  }
				  // The number keypad and password masking apply to the one EditText whose text
				  // the OK handler compares.
				  input.setInputType(InputType.TYPE_CLASS_NUMBER);
				  input.setMinWidth(200);
				  input.setMaxWidth(500);
				  input.setTransformationMethod(PasswordTransformationMethod.getInstance());
				  tr.addView(input);
				  tr.setGravity(Gravity.CENTER);
				  layout.addView(tr);
				  alert.setView(layout);

			  

			  alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface alert,int arg1) {
			    alert.dismiss();
			  }}).create();
			  
				  
				  alert.setPositiveButton("OK", new DialogInterface.OnClickListener()
				  {
						  public void onClick(DialogInterface arg0, int arg1)
						  {
								    /*getting the previous password from shared preference manager*/
								    passcheckpref = getSharedPreferences("Store_User_Info", MODE_PRIVATE);
								    // The code comes from the same "Store_User_Info" file and key
								    // that Profile_Page_Activity writes and LockScreen checks.
								    String pass = passcheckpref.getString("DeactivationCode", "");
								    
		
								    // Example: stored "1234" and entry "1234" opens the profile
								    // page and resets counter; entry "1243" sets counter to 1, and
								    // the next dialog shows the warning.
								    if(input.getText().toString().equalsIgnoreCase(pass))
								    {
								    	Intent i = new Intent(Home_Screen_Activity.this,Profile_Page_Activity.class);   
										i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(i);
										 counter = 0;
								    }
						        	else
								    {
						        		counter++;
						        		showdialog();
								     	}
						  }});
				  alert.show();
			 
		}

		
		@Override
		protected void onDestroy()
		{
			// Stops the refresh ticks before the receiver is unregistered; without cancel the
			// Timer thread would keep posting messages to the handler.
			timer.cancel();
			unregisterReceiver(usb_receiver);
			super.onDestroy();
		}

		@Override
		public void onBackPressed() 
		{
			// Back closes this screen without starting another one.
			finish();
		}
}
