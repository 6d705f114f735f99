/*
 * Shows a centered rename popup and exposes the outcome as an Observable that emits one string and
 * then completes. Confirm emits the typed name, or an empty string when it equals the old name.
 * Cancel emits an empty string. Empty input shows a toast and keeps the popup open. Callers
 * therefore treat an empty result as no change.
 */
package com.velvovan.familybook.app.handler;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.ui.dialog.CustomCenterDialog;
import com.velvovan.cytero_utils_library.KbViewUtil;

import io.reactivex.Observable;

/**
 * 重命名账本处理类
 */
public class RenameBookDialogHandler {

    /**
     *
     * @param oldName 账本原名称
     * @return 账本的新名称 默认为空
     */
    public static Observable<String> showRenameDialog(Activity activity,String oldName){
        // The popup is built and shown anew for each subscriber, since the create block runs once
        // per subscription.
        return  Observable.create(emitter -> {
            CustomCenterDialog renameDialog = new CustomCenterDialog(activity);
            renameDialog.setLayoutId(R.layout.dialog_rename_book);
            BasePopupView basePopupView = new XPopup.Builder(activity)
                    .asCustom(renameDialog)
                    .show();
            renameDialog.setInitListener(view -> {
                EditText etName = view.findViewById(R.id.et_name);
                etName.setText(oldName);
                view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
                    String etValue = KbViewUtil.getEtValue(etName);
                    // Nothing is emitted here, so the stream stays open until a valid name or
                    // cancel.
                    if (TextUtils.isEmpty(etValue)){
                        ToastHandler.setToast("名称不能为空");
                    }else {
                        // With old name "Home", typing "Home" emits "" while typing "Trip" emits
                        // "Trip".
                        String newName = etValue.equals(oldName) ? "" : etValue;
                        basePopupView.dismiss();
                        // Closing the popup in any other way emits nothing, because only these two
                        // buttons call the emitter.
                        emitter.onNext(newName);
                        emitter.onComplete();
                    }
                });
                view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                    basePopupView.dismiss();
                    emitter.onNext("");
                    emitter.onComplete();
                });
            });
        });
    }
}
