/*
 * Shared constants: date patterns, the app name, ad and analytics keys, a default icon resource
 * and a file suffix.
 */
package com.velvovan.familybook.app.constants;

import com.velvovan.familybook.R;

public interface BaseConstants {

    /**
     * SimpleDateFormat patterns: MM is the month, mm the minutes, HH the 24-hour hour.
     */
    String ym = "yyyy-MM";
    String ym2 = "yyyy年MM月";
    String ymd = "yyyy-MM-dd";
    String ymd2 = "yyyy年MM月dd日";
    String ymdHms = "yyyy-MM-dd HH:mm:ss";
    String ymdHms2 = "yyyy/MM/dd HH:mm:ss";

    String APP_NAME = "家庭记账本";


    //******************广告******************
    String ADV_APP_ID = "YOUR_ADV_APP_ID";
    String SCREEN_ADV_CODE_ID = "YOUR_SCREEN_ADV_CODE_ID";//竖版
    String SPLASH_ADV_CODE_ID = "YOUR_SPLASH_ADV_CODE_ID";




    /**
     * Read by initUmeng in AppLifecyclesImpl when it initializes analytics.
     */
    String UM_APP_KEY="YOUR_UM_APP_KEY";

    int Default_Error_IE_Ic_ID = R.mipmap.default_head;

    String JPEG = ".jpeg";

    String BUGLY_APP_ID="YOUR_BUGLY_APP_ID";

}
