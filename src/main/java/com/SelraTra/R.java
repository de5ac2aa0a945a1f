package com.SelraTra;

public final class R {
    public static final class attr {
        /**  Used by the adView 
    Declares the AdSize string.

    Currently supported sizes: see {@link com.google.ads.AdSize#ADSIZE_AS_STRING_VALUES}.
         */
        public static final int adSize = 0x7f010000;
        /**  Used by the adView 
     Sets the ad hub unit ID.
         */
        public static final int adUnitId = 0x7f010001;
    }
    public static final class drawable {
        public static final int activate_alarm_button = 0x7f020000;
        public static final int app_icon = 0x7f020001;
        public static final int arm = 0x7f020002;
        public static final int btn_check_buttonless_on = 0x7f020003;
        public static final int charger = 0x7f020004;
        public static final int chargerhover = 0x7f020005;
        public static final int disarmalram = 0x7f020006;
        public static final int headphone = 0x7f020007;
        public static final int headphonehover = 0x7f020008;
        public static final int ic_launcher = 0x7f020009;
        public static final int information = 0x7f02000a;
        public static final int informationfocus = 0x7f02000b;
        public static final int logo = 0x7f02000c;
        public static final int myshapefile = 0x7f02000d;
        public static final int pickup = 0x7f02000e;
        public static final int pickuphover = 0x7f02000f;
        public static final int screen_bg = 0x7f020010;
        public static final int shape = 0x7f020011;
        public static final int small_logo = 0x7f020012;
        public static final int splash_image = 0x7f020013;
        public static final int topbg = 0x7f020014;
    }
    public static final class id {
        /**  Ad specific sizes 
         */
        public static final int BANNER = 0x7f040000;
        public static final int IAB_BANNER = 0x7f040002;
        public static final int IAB_LEADERBOARD = 0x7f040003;
        public static final int IAB_MRECT = 0x7f040001;
        public static final int RelativeLayout01 = 0x7f040043;
        public static final int RelativeLayout02 = 0x7f040046;
        /**  The default AdView 
         */
        public static final int adView = 0x7f040037;
        public static final int alarm_mode = 0x7f04000c;
        public static final int alarm_tone_table = 0x7f040015;
        public static final int alarmtone_scroll = 0x7f040014;
        public static final int btnDisarmAlarm = 0x7f040034;
        public static final int btnDone = 0x7f040013;
        public static final int btn_ActivateAlarm = 0x7f040036;
        public static final int btn_charger = 0x7f040030;
        public static final int btn_infoButton = 0x7f040038;
        public static final int btn_ok = 0x7f04003c;
        public static final int btn_to_Alarm_tone = 0x7f040005;
        public static final int connectionMsg = 0x7f040031;
        public static final int edt_ConfirmDeactivationCode = 0x7f040047;
        public static final int edt_DeactivationCode = 0x7f040044;
        public static final int edt_FirstName = 0x7f040041;
        public static final int get_pass = 0x7f04003b;
        public static final int imageView1 = 0x7f04003d;
        public static final int imageView2 = 0x7f040004;
        public static final int imageView4 = 0x7f04002e;
        public static final int img_Auto = 0x7f04000f;
        public static final int img_Charger = 0x7f04000b;
        public static final int img_Manual = 0x7f040012;
        public static final int img_dogwhistle = 0x7f040018;
        public static final int img_firealarm = 0x7f04001b;
        public static final int img_intruderalert = 0x7f04001e;
        public static final int img_plectrontone = 0x7f040021;
        public static final int img_sirennoise = 0x7f040024;
        public static final int img_smokealarm = 0x7f040027;
        public static final int img_warningsiren = 0x7f04002a;
        public static final int img_woopwoop = 0x7f04002d;
        public static final int logo = 0x7f040032;
        public static final int mode_table = 0x7f040008;
        public static final int next = 0x7f04003f;
        public static final int profile = 0x7f04003e;
        public static final int relativeLayout1 = 0x7f040039;
        public static final int relativeLayout2 = 0x7f040040;
        public static final int tbl_Auto = 0x7f04000d;
        public static final int tbl_Charger = 0x7f040009;
        public static final int tbl_Manual = 0x7f040010;
        public static final int tbl_dogwhistle = 0x7f040016;
        public static final int tbl_firealarm = 0x7f040019;
        public static final int tbl_intruderalert = 0x7f04001c;
        public static final int tbl_plectrontone = 0x7f04001f;
        public static final int tbl_sirennoise = 0x7f040022;
        public static final int tbl_smokealarm = 0x7f040025;
        public static final int tbl_warningsiren = 0x7f040028;
        public static final int tbl_woopwoop = 0x7f04002b;
        public static final int textView1 = 0x7f04003a;
        public static final int tvAlarmMode = 0x7f040006;
        public static final int tvAlert = 0x7f040035;
        public static final int tvHome = 0x7f04002f;
        public static final int tvSetAM = 0x7f040007;
        public static final int tvUserInfo = 0x7f040033;
        public static final int txt_Auto = 0x7f04000e;
        public static final int txt_Charger = 0x7f04000a;
        public static final int txt_ConfirmDeactivationCode = 0x7f040048;
        public static final int txt_DeactivationCode = 0x7f040045;
        public static final int txt_FirstName = 0x7f040042;
        public static final int txt_Manual = 0x7f040011;
        public static final int txt_dogwhistle = 0x7f040017;
        public static final int txt_firealarm = 0x7f04001a;
        public static final int txt_intruderalert = 0x7f04001d;
        public static final int txt_plectrontone = 0x7f040020;
        public static final int txt_sirennoise = 0x7f040023;
        public static final int txt_smokealarm = 0x7f040026;
        public static final int txt_warningsiren = 0x7f040029;
        public static final int txt_woopwoop = 0x7f04002c;
    }
    public static final class layout {
        public static final int alarmmode = 0x7f030000;
        public static final int alarmtone = 0x7f030001;
        public static final int home = 0x7f030002;
        public static final int lockscreen = 0x7f030003;
        public static final int main = 0x7f030004;
        public static final int profile = 0x7f030005;
    }
    public static final class string {
        public static final int app_name = 0x7f050000;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_google_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_google_ads_AdView_adSize com.google.ads:adSize}</code></td><td> Declares the AdSize string.

    Currently supported sizes: see {@link com.google.ads.AdSize#ADSIZE_AS_STRING_VALUES}.</td></tr>
           <tr><td><code>{@link #com_google_ads_AdView_adUnitId com.google.ads:adUnitId}</code></td><td> Sets the ad hub unit ID.</td></tr>
           </table>
           @see #com_google_ads_AdView_adSize
           @see #com_google_ads_AdView_adUnitId
         */
        public static final int[] com_google_ads_AdView = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.google.ads.R.attr#adSize}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          <p>Must be one of the following constant values.</p>

<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>SMART_BANNER</code></td><td><code>0xffffffff</code></td><td>Smart Banner</td></tr>
<tr><td><code>BANNER</code></td><td><code>0xfffffffe</code></td><td>320x50 (Phone)</td></tr>
<tr><td><code>IAB_MRECT</code></td><td><code>0xfffffffd</code></td><td>300x250 (IAB)	</td></tr>
<tr><td><code>IAB_BANNER</code></td><td><code>0xfffffffc</code></td><td>468x60 (IAB)	</td></tr>
<tr><td><code>IAB_LEADERBOARD</code></td><td><code>0xfffffffb</code></td><td>728x90 (IAB)	</td></tr>
</table>

          @attr description
               Declares the AdSize string.

    Currently supported sizes: see {@link com.google.ads.AdSize#ADSIZE_AS_STRING_VALUES}.
          @attr name com.google.ads:adSize

         */
        public static final int com_google_ads_AdView_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.google.ads.R.attr#adUnitId}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          @attr description
               Sets the ad hub unit ID.
          @attr name com.google.ads:adUnitId

         */
        public static final int com_google_ads_AdView_adUnitId = 1;
    };
}
