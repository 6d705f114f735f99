// Stand-in for XPopup BasePopupView: the popup's content view, shown in a Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {
    public boolean dismissOnTouchOutside = true;
    private Dialog mDialog;
    private boolean mCreated;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout is inflated on the first show; onCreate runs after show() has returned. */
    public BasePopupView show() {
        if (isShow()) return this;
        if (!mCreated) {
            mCreated = true;
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
            post(this::onCreate);
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        // A new plain Dialog is made on every show. It has a transparent window and none of the
        // shadow layer or open and close animations that XPopup draws around its popups.
        mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(this);
        mDialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        Window w = mDialog.getWindow();
        w.setBackgroundDrawable(new ColorDrawable(0));
        w.setGravity(popupGravity());
        w.setLayout(popupGravity() == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    public boolean isShow() {
        return mDialog != null && mDialog.isShowing();
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** Height of the popup in pixels; 0 wraps the content. */
    protected int getPopupHeight() {
        return 0;
    }

    int popupGravity() {
        return Gravity.CENTER;
    }
}
