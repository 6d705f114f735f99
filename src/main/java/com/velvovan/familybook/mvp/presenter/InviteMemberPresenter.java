/*
 * Turns a ledger invite link into a QR code with the app logo in it, shows the code, and shares
 * the link as plain text through the system share sheet. init must run first, because it creates
 * the bitmaps that the view displays. The presenter owns both bitmaps and recycles them in
 * onDestroy, so the view must not draw them after that. Sharing is gated on an empty-link check
 * and a file permission request.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.king.zxing.util.CodeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.app.tool.PermissionTool;
import com.velvovan.familybook.mvp.contract.InviteMemberContract;
import com.velvovan.cytero_utils_library.KbDensityUtil;

import gdut.bsx.share2.Share2;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 邀请成员界面
 */
@ActivityScope
public class InviteMemberPresenter extends BasePresenter<InviteMemberContract.Model, InviteMemberContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Both bitmaps are created in loadQrCodePic and recycled in onDestroy.
     */
    private Bitmap mQrCodeBitmap;
    private Bitmap mLogoBitmap;

    @Inject
    public InviteMemberPresenter(InviteMemberContract.Model model, InviteMemberContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        recycleBitmap(mQrCodeBitmap);
        recycleBitmap(mLogoBitmap);
        this.mQrCodeBitmap = null;
        this.mLogoBitmap = null;
    }

    public void init(String ledgerLink) {
        loadQrCodePic(ledgerLink);
    }

    //加载邀请二维码
    private void loadQrCodePic(String ledgerLink) {
        // The loading popup is shown and dismissed within this same call, because the QR code is
        // generated synchronously on the calling thread.
        BasePopupView loadingDialog = new XPopup.Builder(getActivity()).asLoading("生成二维码...").show();
        mLogoBitmap = BitmapFactory.decodeResource(mApplication.getResources(), R.mipmap.app_logo_108);
        // The code is 140 dp converted to pixels on a side, with the logo bitmap drawn inside it.
        mQrCodeBitmap = CodeUtils.createQRCode(ledgerLink, KbDensityUtil.dip2px(140.0F), mLogoBitmap);
        mRootView.showQrCode(mQrCodeBitmap);
        loadingDialog.dismiss();
    }

    public void shareLink(String ledgerLink) {
        // A null or empty link shows a toast and never reaches the permission prompt.
        if (TextUtils.isEmpty(ledgerLink)) {
            ToastHandler.setToast(
                    mRootView.getActivity().getResources().getString(R.string.link_does_not_exist));
            return;
        }
        // Sharing is passed as a callback and runs only when PermissionTool invokes it.
        PermissionTool.requestPermission(
                mRootView.getActivity(),
                "是否同意获取文件读写权限，需要文件权限才能读取保存到用户文件，用于接下来的处理。",
                PermissionTool.filePermission(), () -> shareLinkBySystem(ledgerLink));
    }

    private void shareLinkBySystem(String ledgerLink) {
        new Share2.Builder(getActivity())
                .setContentType("text/plain")
                .setTextContent(ledgerLink)
                .setTitle("账本分享")
                .build()
                .shareBySystem();
    }

    private void recycleBitmap(Bitmap bitmap) {
        // Skips null bitmaps, so onDestroy is safe to run even if init never ran.
        if (bitmap != null) bitmap.recycle();
    }

    private Activity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
