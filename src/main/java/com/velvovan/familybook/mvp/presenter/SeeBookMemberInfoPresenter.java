/*
 * Backs the screen that shows one account-book member and lets the current user remove that member
 * or save edits to them. A removal starts in showDelHintDialog, which opens a confirmation popup,
 * and only its confirm button calls removeMember. saveModify is called directly. Both requests run
 * on the io scheduler, deliver results on the main thread and are disposed by AutoDispose with the
 * activity's lifecycle. A successful result ends in the view's setResultAndBack, and a failure
 * shows a snackbar. mRemoveMemberDialog is the one piece of state: showDelHintDialog sets it, and
 * dismiss closes and clears it.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.mvp.contract.SeeBookMemberInfoContract;
import com.velvovan.familybook.mvp.model.entity.book.BookUser;
import com.velvovan.familybook.mvp.model.entity.resp.ModifyBookUserResult;
import com.velvovan.familybook.mvp.model.entity.resp.RemoveMemberResult;
import com.velvovan.familybook.mvp.ui.dialog.CustomCenterDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <p>modify desc: 查看账本成员
 */
@ActivityScope
public class SeeBookMemberInfoPresenter extends BasePresenter<SeeBookMemberInfoContract.Model,SeeBookMemberInfoContract.View> {

    /**
     * The popup that is open now. showDelHintDialog sets it, and dismiss sets it back to null once
     * the popup is closed.
     */
    private BasePopupView mRemoveMemberDialog;

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SeeBookMemberInfoPresenter(SeeBookMemberInfoContract.Model model, SeeBookMemberInfoContract.View rootView){
        super(model,rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after super.onDestroy so the presenter keeps none of
        // them once the screen is destroyed.
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;

        // An open confirmation popup is closed here so it does not stay on screen after the
        // presenter is torn down.
        dismiss();
    }


    /**
     * Asks the user to confirm removing targetUser; myUser is kept in the listeners and passed on
     * to removeMember only when the user confirms.
     */
    public void showDelHintDialog(BookUser myUser,BookUser targetUser){

        // Repeated taps while the popup is open do not stack a second dialog or overwrite the
        // stored reference.
        if (CustomCenterDialog.isShow(mRemoveMemberDialog)){
            return;
        }

        CustomCenterDialog dialog = new CustomCenterDialog(getActivity());
        dialog.setLayoutId(R.layout.dialog_hint);
        // The listener is given the inflated dialog_hint layout, so the view lookups below refer
        // to views inside the popup.
        dialog.setInitListener(contentView -> {
            TextView tvContent = contentView.findViewById(R.id.tv_content);
            tvContent.setText("确定移除该账本成员？");

            View tvCancel = contentView.findViewById(R.id.tv_cancel_btn);
            tvCancel.setOnClickListener(v -> dismiss());

            View tvConfirm = contentView.findViewById(R.id.tv_confirm_btn);
            tvConfirm.setOnClickListener(v -> {
                // The popup closes first, so it is gone before the request starts and its result
                // arrives later.
                dismiss();
                removeMember(myUser,targetUser);
            });
        });
        // The builder returns the popup it shows; the reference is stored so dismiss and the
        // isShow check can reach it.
        mRemoveMemberDialog = new XPopup.Builder(getActivity())
                .asCustom(dialog).show();
    }

    private void dismiss(){
        if (mRemoveMemberDialog != null){
            mRemoveMemberDialog.dismiss();
            // Clearing the field makes a second dismiss call do nothing.
            mRemoveMemberDialog = null;
        }
    }

    private void removeMember(BookUser myUser,BookUser targetUser){
        // Only the account of the acting user is sent, together with the whole target member;
        // throttleFirst passes the first emission and drops any others that arrive within the next
        // 2 seconds.
        mModel.removeMember(myUser.getAccount(),targetUser)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity())))
                .subscribe(new ErrorHandleSubscriber<RemoveMemberResult>(mErrorHandler) {
                    @Override
                    public void onNext(RemoveMemberResult removeMemberResult) {
                        // The response can arrive after the view has gone; a null activity means
                        // there is nothing left to update.
                        if (getActivity() == null) return;

                        if (RemoveMemberResult.isSuccess(removeMemberResult)){
                            //移除成功
                            mRootView.setResultAndBack();

                        } else {
                            // A result that is not a success and a request that errors both end in
                            // the same removal_failed snackbar.
                            ToastHandler.setSnackbar(mRootView.getActivity().getResources().getString(R.string.removal_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getActivity() == null) return;

                        ToastHandler.setSnackbar(mRootView.getActivity().getResources().getString(R.string.removal_failed));
                    }
                });
    }


    /**
     * Sends the edited member to the model, using the same threading, throttling and lifecycle
     * binding as removeMember; success also leaves through setResultAndBack.
     */
    public void saveModify(BookUser myUser,BookUser targetBookUser){
        mModel.modifyBookUser(myUser,targetBookUser)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity())))
                .subscribe(new ErrorHandleSubscriber<ModifyBookUserResult>(mErrorHandler) {
                    @Override
                    public void onNext(ModifyBookUserResult modifyBookUserResult) {
                        if (getActivity() == null) return;

                        if (ModifyBookUserResult.isSuccess(modifyBookUserResult)){
                            mRootView.setResultAndBack();

                        } else {
                            ToastHandler.setSnackbar("操作失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getActivity() == null) return;

                        ToastHandler.setSnackbar("操作失败");
                    }
                });
    }




    /**
     * Returns null when no view is attached; the callbacks above use that to skip work on the UI.
     */
    private AppCompatActivity getActivity(){
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
