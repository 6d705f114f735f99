/*
 * A reusable XPopup bottom sheet whose content layout and height come from the caller rather than
 * from a subclass. Before the popup is shown, call setLayoutId, setDialogHeight and setListener.
 * The library reads the layout and the height through the overridden getters. onCreate then hands
 * the built popup to the listener, which finds and wires the child views.
 */
package com.velvovan.familybook.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.velvovan.familybook.app.ic.OnDialogViewInitListener;
import com.velvovan.cytero_utils_library.KbScreenUtils;

/**
 * 自定义弹窗样式（底部弹窗）
 */
public class CustomBottomDialog extends BottomPopupView {

    private int layoutId;
    private int dialogHeight;
    private OnDialogViewInitListener mListener;

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setDialogHeight(Activity activity){
        // The height is 70% of the screen height, truncated to an int; a 2000px screen gives 1400.
        // If this is never called, the height stays 0.
        dialogHeight = (int) (KbScreenUtils.getScreenHeight(activity) * 0.7);
    }

    public void setListener(OnDialogViewInitListener listener) {
        mListener = listener;
    }

    public CustomBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This runs after super.onCreate has inflated the layout, so the listener can look up
        // views inside this popup.
        mListener.onViewInit(this);
    }

    @Override
    protected int getPopupHeight() {
        return dialogHeight;
    }

    /**
     * A null-safe check that works before any dialog has been built.
     */
    public static boolean isShow(BasePopupView popupView){
        return popupView != null && popupView.isShow();
    }

}
