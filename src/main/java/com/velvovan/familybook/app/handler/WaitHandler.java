/*
 * Keeps at most one loading popup in a static field. showWait creates a popup only when none is
 * showing, and delWait dismisses the popup and clears the field.
 */
package com.velvovan.familybook.app.handler;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class WaitHandler {

    /**
     * 显示等待
     * @param activity 上下文
     */
    public static void showWait(Activity activity){
        if (activity != null){
            showWait(activity,"正在加载");
        }
    }

    /**
     * 显示等待
     * @param activity 上下文
     * @param msg  显示的信息
     */
    public static void showWait(Activity activity,String msg){
        if (activity != null){
            // When a popup is already visible, the call does nothing, even if msg differs from the
            // one shown.
            if (sWait == null || !sWait.isShow()){
                // Clears a leftover popup that is no longer showing before a new one replaces it.
                delWait();
                sWait = new XPopup.Builder(activity)
                        .dismissOnTouchOutside(false)
                        .asLoading(msg)
                        .show();
            }
        }
    }

    /**
     * 隐藏等待
     */
    public static void delWait(){
        if (sWait!=null){
            sWait.dismiss();
            sWait = null;
        }
    }

    /**
     * Shared across all activities; delWait must be called to release it.
     */
    private static BasePopupView sWait;
}
