/*
 * Process-wide static flags shared by activities and receivers; they return to their declared
 * initial values when the process restarts.
 */
package com.SelraTra;

public class Global
{
	
   ///////------------ Variable Declation-----------//////// 
	public static Boolean active;
	
	public static Boolean detect_usb;
	
	public static Boolean detect_headphone;
	
	public static Boolean dis=false;
	
	public static Boolean armed_since_plug_in=false;
	
	public static Boolean disarm_clicked=false;
	
}
