/*
 * Holds the ad code IDs, platform app ID, app name and log tag that the ad helper classes read
 * when building requests and logging.
 */
package com.velvovan.ad.constants;

public interface AdConstants {

    String AD_NEW_INSERT_ID = "YOUR_NEW_INSERT_CODE_ID"; //新的插屏广告
    String AD_INSERT_ID = "YOUR_INSERT_CODE_ID";
    String AD_APP_NAME = "家庭记账本";
    //穿山甲 广告SDK 平台上注册的id
    String AD_APP_ID = "YOUR_APP_ID";
    String TAG = "AdConstants";
    String AD_SPLASH_COD_ID = "YOUR_SPLASH_CODE_ID";  //开屏广告ID
    String AD_HOME_BANNER_ID = "";
    String AD_PIC_BANNER_ID = "";
    String AD_REWARD_ID = "";
}
