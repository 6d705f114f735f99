/*
 * The centred XPopup counterpart of the bottom dialog. Before showing, the caller sets the content
 * layout with setLayoutId and an init listener with setInitListener. onCreate then passes the
 * inflated popup to that listener so it can bind its views. The size follows the library's
 * defaults, because no height is overridden.
 */
package com.velvovan.familybook.mvp.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.velvovan.familybook.app.ic.OnDialogViewInitListener;

/**
 * 自定义弹窗样式（居中弹窗）
 */
public class CustomCenterDialog extends CenterPopupView {

    private int layoutId;
    private OnDialogViewInitListener mInitListener;

    public void setLayoutId(int layoutId){
        this.layoutId = layoutId;
    }

    public CustomCenterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The layout is inflated by super.onCreate first, and the listener must already be set
        // when this line runs.
        mInitListener.onViewInit(this);
    }

    public void setInitListener(OnDialogViewInitListener listener) {
        this.mInitListener = listener;
    }

    public static boolean isShow(BasePopupView popupView){
        return popupView != null && popupView.isShow();
    }
}
