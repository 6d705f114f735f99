/*
 * Reads and writes two boolean flags, agreement acceptance and ad enabling, through KbSPUtilNew
 * under one table name. A new helper is created on every call. Both getters return false when the
 * value was never stored.
 */
package com.velvovan.familybook.app.sp;

import com.velvovan.cytero_utils_library.KbSPUtilNew;

public class OtherSp {
    public static boolean getIsReadAgree() {
        return new KbSPUtilNew(TABLE_OTHER_SP).getBoolean(IS_READ_AGREEMENT, false);
    }

    public static void setIsReadAgree(boolean isReadAgree) {
        new KbSPUtilNew(TABLE_OTHER_SP).putBoolean(IS_READ_AGREEMENT, isReadAgree);
    }

    public static void setIsOpenAd(boolean isOpenAd) {
        new KbSPUtilNew(TABLE_OTHER_SP).putBoolean(IS_OPEN_AD,isOpenAd);
    }

    public static boolean getIsOpenAd() {
        return new KbSPUtilNew(TABLE_OTHER_SP).getBoolean(IS_OPEN_AD,false);
    }

    /**
     * Every key lives under this table name, so changing it would make previously saved flags read
     * as false.
     */
    private final static String TABLE_OTHER_SP = "OtherSp";
    private final static String UNFINISHED_MATCH_ID = "unfinishedMatchId";
    //是否同意用户协议
    private final static String IS_READ_AGREEMENT = "isReadUserAgreement";
    //是否开启广告
    private final static String IS_OPEN_AD = "isOpenAd";



}
