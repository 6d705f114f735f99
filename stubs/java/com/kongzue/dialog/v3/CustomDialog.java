// Stand-in for Kongzue DialogV3 CustomDialog: a Dialog showing an inflated layout handed to OnBindView.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class CustomDialog {
    private final Dialog mDialog;

    private CustomDialog(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        View v = LayoutInflater.from(context).inflate(layoutResId, root, false);
        root.addView(v);
        mDialog.setContentView(root);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // onBind runs here in the constructor, so after build() it has already run before show(),
        // whereas the library binds the view when the dialog's view is created on show.
        onBindView.onBind(this, v);
    }

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        CustomDialog dialog = build(context, layoutResId, onBindView);
        dialog.show();
        return dialog;
    }

    public static CustomDialog build(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(context, layoutResId, onBindView);
    }

    public CustomDialog setCancelable(boolean enable) {
        mDialog.setCancelable(enable);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void doDismiss() {
        mDialog.dismiss();
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }
}
