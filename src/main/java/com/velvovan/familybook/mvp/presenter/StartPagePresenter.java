/*
 * Decides where the start page goes at launch, gating it on acceptance of the user agreement and
 * privacy policy. init navigates at once when acceptance was stored earlier, or shows the
 * agreement dialog, whose choices come back through onToAgreement, onCancel and onConfirm.
 * Cancelling opens a second, non-cancelable dialog that either closes the page or counts as
 * acceptance. Navigation ends in toMain, which picks the main or login route and closes the page.
 * The permission callbacks route through a 500 ms delayed task held in mHandler, which
 * removeHandler clears, also on destroy.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.kongzue.dialog.v3.CustomDialog;
import com.cytero.common_help_library.AgreementDialogHolder;
import com.mob.MobSDK;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.app.sp.OtherSp;
import com.velvovan.familybook.mvp.contract.StartPageContract;
import com.zrq.spanbuilder.Spans;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class StartPagePresenter extends BasePresenter<StartPageContract.Model, StartPageContract.View>
        implements OnPermissionCallback, AgreementDialogHolder.OnClickResult {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Holds the single pending delayed navigation; it is replaced on every toMainOrLoadAd call and
     * released by removeHandler.
     */
    private Handler mHandler;

    @Inject
    public StartPagePresenter(StartPageContract.Model model, StartPageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // Cancels any pending delayed navigation so it cannot fire after the presenter is torn
        // down.
        removeHandler();
    }

    public void init() {
        // A stored acceptance skips both dialogs; OtherSp keeps it across launches once
        // onConfirm(true) has written it.
        if (OtherSp.getIsReadAgree())
            toMain();
        else
            showDialog();
    }

    private void showDialog() {
        String appName = mApplication.getString(R.string.app_name);
        AgreementDialogHolder.showDialog(getActivity(), appName, this);
    }

    @Override
    public void onToAgreement(boolean isUAgreement) {
        ArouterHandler.toAgreementActivity(isUAgreement);
    }

    @Override
    public void onCancel() {
        // Declining the first dialog does not close the page directly; it opens the second-chance
        // dialog instead.
        showDialog2(getActivity());
    }

    @Override
    public void onConfirm(boolean read) {
        // read tells whether the user confirmed having read the agreement; without it nothing is
        // stored and only a reminder toast is shown.
        if (read) {
            // Acceptance is persisted, then the SDK is told of the consent before it is
            // initialized, so the next launch goes straight to toMain through init.
            OtherSp.setIsReadAgree(true);
            MobSDK.submitPolicyGrantResult(true);
            MobSDK.init(mApplication);
            toMain();
        } else {
            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.read_and_agree));
        }
    }

    /**
     * Second-chance dialog: cancel closes the start page, and confirm is treated as full
     * acceptance. setCancelable(false) means one of the two buttons must be used.
     */
    private void showDialog2(AppCompatActivity activity) {
        // The app name is fetched unformatted (null argument) and then substituted as the format
        // argument of the agreement text.
        final String sTxt = getStr(R.string.common_agreement_03, getStr(R.string.app_name, null));
        CustomDialog.build(activity, R.layout.dialog_agreement2, (dialog, v) -> {
            TextView tvContent1 = v.findViewById(R.id.tv_dialog_content_1);
            tvContent1.setText(sTxt);
            TextView tvContent2 = v.findViewById(R.id.tv_dialog_content_2);
            tvContent2.setText(setContent(tvContent2));
            v.findViewById(R.id.tv_cancel_btn).setOnClickListener(cancelBtn -> {
                dialog.doDismiss();
                killMyself();
            });
            v.findViewById(R.id.tv_confirm_btn).setOnClickListener(confirmBtn -> {
                // onConfirm(true) already navigates and finishes the page. The delayed
                // toMainOrLoadAd that follows then only closes the finishing page again.
                onConfirm(true);
                dialog.doDismiss();
                toMainOrLoadAd();
            });
        }).setCancelable(false).show();
    }

    private String getStr(int resId, String formatArg) {
        // A null formatArg selects the plain getString overload, so resources without placeholders
        // can go through the same helper.
        return formatArg != null ? mApplication.getString(resId, formatArg) : mApplication.getString(resId);
    }

    /**
     * Builds the second dialog's body as one styled text with two colored, underlined links; the
     * user agreement link opens with true and the privacy policy link with false.
     */
    private Spans setContent(TextView tvContent2) {
        return Spans.builder()
                .text("您可以通过阅读")
                .text("《用户协议》")
                .color(R.color.cl_ffe0155c)
                .click(tvContent2, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View v) {
                        ArouterHandler.toAgreementActivity(true);
                    }
                })
                .underLine()
                .text("和")
                .text("《隐私政策》")
                .color(R.color.cl_ffe0155c)
                .click(tvContent2, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View v) {
                        ArouterHandler.toAgreementActivity(false);
                    }
                })
                .underLine()
                .text("来了解详细信息")
                .build();
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // Navigation waits until every requested permission is granted; a partial grant does
        // nothing here, and onDenied moves on instead.
        if (allGranted)
            toMainOrLoadAd();
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        // Denial still proceeds, so the app starts without the permissions.
        toMainOrLoadAd();
    }

    // Navigates after a short delay, or closes the page if the activity is already gone or
    // finishing, so a page that has navigated already does not navigate twice
    private void toMainOrLoadAd() {
        // Clearing any earlier task first keeps at most one delayed navigation pending, even when
        // several permission callbacks arrive.
        removeHandler();
        mHandler = new Handler();
        mHandler.postDelayed(() -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                killMyself();
                return;
            }
            toMain();
        }, 500L);
    }

    private void toMain() {
        // Logged-out users go to the login route, which receives the main route as its argument.
        if (CurUserHandler.isLogin()) {
            ArouterHandler.toActivity("/ui/activity/MainActivity");
        } else {
            ArouterHandler.toLoginActivity("/ui/activity/MainActivity");
        }
        // The start page is closed after either route is started.
        mRootView.killMyself();
    }

    private void killMyself() {
        // The view may already be detached when a delayed task or dialog button fires, hence the
        // null check.
        if (mRootView != null)
            mRootView.killMyself();
    }

    private AppCompatActivity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }

    public void removeHandler() {
        if (mHandler != null) {
            // A null token removes every callback and message posted to this handler, not only the
            // navigation runnable.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
