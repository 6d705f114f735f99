/*
 * Invite contract: the View shows a QR code Bitmap and exposes its Activity; the Model adds
 * nothing to IModel.
 */
package com.velvovan.familybook.mvp.contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface InviteMemberContract {

    interface View extends IView {
        Activity getActivity();
        void showQrCode(Bitmap qrCodeBitmap);
    }

    interface Model extends IModel {
    }
}
