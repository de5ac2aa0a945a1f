/*
 * Lets the user set a first name and a 4-character deactivation code with a confirmation,
 * prefilled from "Store_User_Info". Next shows one alert for the first failing rule, and saves and
 * opens Alarm_Mode_Activity when all checks pass. Back also saves, keeping the stored code when
 * the entered one is refused. It then opens the home screen if an alarm mode is stored.
 */
package com.SelraTra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Profile_Page_Activity extends Activity {
	
	
	EditText edt_deactivation_code,edt_confirm_deactivation_code,edt_first_name;
	Button btn_next;
	
	String str_deactivationcode, str_confirdeactivationcode,str_first_name;  

	SharedPreferences set_alarm_mode,storeinfo,getinfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile);
		
		btn_next = (Button) findViewById(R.id.next);
		edt_first_name = (EditText) findViewById(R.id.edt_FirstName);
		edt_deactivation_code = (EditText) findViewById(R.id.edt_DeactivationCode);
		edt_confirm_deactivation_code = (EditText) findViewById(R.id.edt_ConfirmDeactivationCode);
		
		getinfo = getSharedPreferences("Store_User_Info", MODE_PRIVATE);
		// The null defaults give empty fields on first run, since setText(null) shows empty text.
		String first_name = getinfo.getString("FirstName", null);
		String deactivationcode = getinfo.getString("DeactivationCode", null);
		// This key spelling must match the one storedata writes.
		String confirmcode = getinfo.getString("ConfiremDeactivationCode", null);
		
		edt_first_name.setText(first_name);
		edt_deactivation_code.setText(deactivationcode);
		edt_confirm_deactivation_code.setText(confirmcode);
		btn_next.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{	
				
				str_first_name = edt_first_name.getText().toString();
				str_deactivationcode = edt_deactivation_code.getText().toString();
				str_confirdeactivationcode = edt_confirm_deactivation_code.getText().toString();
				
				// This chain shows one alert, for the first rule that fails; the nested checks
				// below decide on their own whether to save and move on. Example: name "Ann" with
				// code "12" gets the 4-digit alert here and then stops silently at the length
				// check below.
				if(str_first_name.equalsIgnoreCase(""))
				{
					displayAlert("Enter the first name","edt_first_name");				
				}
				else if(str_first_name.trim().length() == 0)
				{
					displayAlert("Enter the first name","edt_first_name");	
					edt_first_name.requestFocus();
				}
				else if(str_deactivationcode.equalsIgnoreCase(""))
				{
					displayAlert("Enter the deactivation code","edt_deactivation_code");
				}
				else if(str_deactivationcode.length()!=4)
				{
					displayAlert("deactivation code must be 4 digit","edt_deactivation_code");
				}
				else if(str_confirdeactivationcode.equalsIgnoreCase("") || str_confirdeactivationcode.contains(" "))
				{
					displayAlert("Confirm the deactivation code","edt_confirm_deactivation_code");
				}
				if(!str_first_name.trim().equalsIgnoreCase(""))
				{
					if(!str_deactivationcode.equalsIgnoreCase(""))
					{
						if(! str_confirdeactivationcode.equalsIgnoreCase(""))
						{
							if(str_deactivationcode.length()==4)
							{
									// Example: code "1234" with confirmation "1243" passes the
									// first chain and gets "Code don't match" here; "1234" in both
									// fields saves and opens Alarm_Mode_Activity.
									if(str_deactivationcode.equalsIgnoreCase(str_confirdeactivationcode))
									{
											try 
											{
												// storedata writes the str_ fields set at the start
												// of this click, so they must be read before this
												// call.
												storedata();
												
											} catch (Exception e) {
												e.printStackTrace();
											}

												// next: alarm mode activity
												Intent secondpage = new Intent(Profile_Page_Activity.this, Alarm_Mode_Activity.class);		

												startActivity(secondpage);
												// Finishing removes the profile page from the back
												// stack.
												Profile_Page_Activity.this.finish();
									}
									else
									{
											displayAlert("Code don't match","edt_confirm_deactivation_code");	

									}
							}
						}
					}
				}

			}

		});
		
	}

	
	
	/**
	 * edtText names the field that gets focus after OK; a name that matches none of the three just
	 * dismisses the dialog.
	 */
	public void displayAlert(String argMessage,String edtText) {

		new AlertDialog.Builder(this)
		.setMessage(argMessage)
		.setTitle("iSecurity Alert")
		.setCancelable(false)
		.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			
				/*to set cursor in the right edittext*/
				if(edtText.equalsIgnoreCase("edt_first_name"))
				{
					edt_first_name.requestFocus();
				}
				else 	if(edtText.equalsIgnoreCase("edt_deactivation_code"))
				{
					edt_deactivation_code.requestFocus();
				}
				else if(edtText.equalsIgnoreCase("edt_confirm_deactivation_code"))
				{
					edt_confirm_deactivation_code.requestFocus();
				}
				
				dialog.dismiss();
			}
			
		})
		.show();
	}
/*on back: store the entered details (a refused code keeps the stored one) and go to the home screen if an alarm mode is set*/
	@Override
	public void onBackPressed()
	{	
			set_alarm_mode = getSharedPreferences("get_alarm_mode", MODE_PRIVATE);
			String mode = set_alarm_mode.getString("alarm_mode", "");
			str_first_name = edt_first_name.getText().toString();
			str_deactivationcode = edt_deactivation_code.getText().toString();
			str_confirdeactivationcode = edt_confirm_deactivation_code.getText().toString();
			// Example: entered "12", or "1234" with confirmation "1243", falls back to the stored
			// pair; if none is stored both become null, and putString with null removes the key.
			if(str_deactivationcode.length()!=4 || !str_deactivationcode.equals(str_confirdeactivationcode))
			{
				str_deactivationcode = getinfo.getString("DeactivationCode", null);
				str_confirdeactivationcode = getinfo.getString("ConfiremDeactivationCode", null);
			}
			storedata();
			finish();
			// With no stored alarm mode, back only closes this page; otherwise it also opens the
			// home screen.
			if(!mode.equalsIgnoreCase("")) 
			{
				Intent secondpage = new Intent(Profile_Page_Activity.this, Home_Screen_Activity.class);		

				startActivity(secondpage);
				
			}
		super.onBackPressed();  
	}
	
	/*to store user details*/
	public void storedata()
	{
		  // commit() writes synchronously, so the values are stored before the next activity reads
		  // them.
		  storeinfo = getSharedPreferences("Store_User_Info", MODE_PRIVATE);
		
		  SharedPreferences.Editor info = storeinfo.edit();
		  
		  info.putString("FirstName", str_first_name);
		  info.putString("DeactivationCode", str_deactivationcode);
		  info.putString("ConfiremDeactivationCode", str_confirdeactivationcode);
		  info.commit(); 
	}
}
