/*
 * Static helpers that send a message to the toast library or the snackbar utility. The resource-id
 * snackbar variant resolves the text through the application instance first.
 */
package com.velvovan.familybook.app.handler;

import com.hjq.toast.ToastUtils;
import com.jess.arms.utils.ArmsUtils;
import com.velvovan.familybook.app.AppLifecyclesImpl;

/**
 * 说明： Toast处理类
 */
public class ToastHandler {

    public static void setToast(String msg){
        ToastUtils.show(msg);
    }

    public static void setToast(int msgId){
        ToastUtils.show(msgId);
    }

    public static void setSnackbar(String msg){
        ArmsUtils.snackbarText(msg);
    }

    public static void setSnackbar(int msgId){
        // Requires AppLifecyclesImpl.sApplication to be set before this is called.
        setSnackbar(AppLifecyclesImpl.sApplication.getString(msgId));
    }

}
