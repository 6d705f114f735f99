/*
 * Drives a bottom popup for naming a new income/expense type or subtype. Call order: construct
 * with the activity, book id and shared type list, set the callbacks and optionally the parent
 * type with setTypeBean, then call showBottomAddTypeDialog. On save, the name is checked to be
 * non-empty and unused, then handed to mReqSaveCallback, which is expected to return the request
 * through reqAddType or reqAddSubType. A successful result is appended to mTypeList or to
 * mTypeBean's subtype list, the popup is dismissed, and mSaveResultCallback is notified. release
 * clears the activity reference, so results that arrive later are dropped.
 */
package com.velvovan.familybook.mvp.ui.handler;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.ic.OnDialogViewInitListener;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendSubTypeBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.model.entity.resp.AddSubTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.AddTypeResult;
import com.velvovan.familybook.mvp.ui.dialog.CustomBottomDialog;
import com.velvovan.cytero_utils_library.KbViewUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BottomAddTypeDialogHandler implements OnDialogViewInitListener {
    /**
     * A soft reference, so the activity can be collected and get() may return null; release also
     * clears it.
     */
    private SoftReference<FragmentActivity> mReference;
    /** 类别 */
    private IncomeExpendTypeBean mTypeBean;
    /** 所有类别列表 */
    private List<IncomeExpendTypeBean> mTypeList;
    private OnSaveResultCallback mSaveResultCallback;
    private OnReqSaveCallback mReqSaveCallback;
    /**
     * Kept only while a popup is shown; dismiss sets it back to null.
     */
    private BasePopupView mPopupView;
    private long mBookId;

    /**
     * Can be called more than once, since each step checks for or tolerates null fields.
     */
    public void release() {

        if (mReference != null) {
            mReference.clear();
            mReference = null;
        }

        dismiss();
        mTypeBean = null;
        mTypeList = null;
        mReqSaveCallback = null;
        mSaveResultCallback = null;
    }

    public BottomAddTypeDialogHandler(FragmentActivity activity, long bookId, List<IncomeExpendTypeBean> typeList) {
        this.mReference = new SoftReference<>(activity);
        this.mTypeList = typeList;
        this.mBookId = bookId;
    }

    public BottomAddTypeDialogHandler setTypeBean(IncomeExpendTypeBean typeBean) {
        mTypeBean = typeBean;
        return this;
    }

    public BottomAddTypeDialogHandler setReqSaveCallback(OnReqSaveCallback reqSaveCallback) {
        mReqSaveCallback = reqSaveCallback;
        return this;
    }

    public BottomAddTypeDialogHandler setSaveResultCallback(OnSaveResultCallback saveResultCallback) {
        mSaveResultCallback = saveResultCallback;
        return this;
    }

    public BottomAddTypeDialogHandler showBottomAddTypeDialog() {
        // Returns early while a popup is visible, so repeated taps do not stack dialogs.
        if (mPopupView != null && mPopupView.isShow()) {
            return this;
        }

        // Requires the activity reference to still be set and not yet collected.
        CustomBottomDialog dialog = new CustomBottomDialog(mReference.get());
        dialog.setDialogHeight(mReference.get());
        dialog.setLayoutId(R.layout.dialog_bottom_add_income_expend_type);
        dialog.setListener(this);
        mPopupView = new XPopup.Builder(mReference.get()).moveUpToKeyboard(false).asCustom(dialog).show();
        return this;
    }


    @Override
    public void onViewInit(View dialogView) {
        // Called by the dialog with its inflated view. The type-name text closes the popup, and
        // the save button validates the entered name.
        EditText etInputName = dialogView.findViewById(R.id.et_input_type_name);
        dialogView.findViewById(R.id.tv_type_name).setOnClickListener(v -> dismiss());
        dialogView.findViewById(R.id.tv_save_type_btn).setOnClickListener(v -> {
            String typeName = KbViewUtil.getEtValue(etInputName);
            checkTypeName(typeName);
        });
    }

    private void checkTypeName(String typeName) {
        if (TextUtils.isEmpty(typeName)) {
            addFail("名称不能为空");
        } else if (isExistName(typeName)) {
            addFail("该类别名已存在");
        } else {
            // mReqSaveCallback is called directly, so it must be set before the save button is
            // tapped.
            mReqSaveCallback.onClickSaveCallback(mTypeBean, typeName);
        }
    }

    private boolean isExistName(String typeName) {
        // Uses exact, case-sensitive matching on both top-level type names and their subtype
        // names, so a new name must be unique across both levels. mTypeList must not be null.
        for (IncomeExpendTypeBean typeBean : mTypeList) {
            if (typeName.equals(typeBean.getName())) {
                return true;
            }

            List<IncomeExpendSubTypeBean> subTypeList = typeBean.getIncomeExpendSubTypeList();
            if (subTypeList == null) {
                continue;
            }
            for (IncomeExpendSubTypeBean subTypeBean : subTypeList) {
                if (typeName.equals(subTypeBean.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void reqAddType(Observable<AddTypeResult> observable) {

        // Only the first result in each 2-second window reaches the observer. Results are
        // delivered on the main thread, and AutoDispose ends the subscription with the activity's
        // lifecycle, which needs the activity at subscribe time.
        observable.subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mReference.get())))
                .subscribe(new Observer<AddTypeResult>() {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(AddTypeResult data) {
                        // 网络请求结束后目际页面已经释放时，mReference已经置为null，得做下安全开放后续处理,未防止内存泄漏
                        if (mReference != null && mReference.get() != null) {
                            addTypeNext(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose(mDisposable);
                        // 网络请求结束后目际页面已经释放时，mReference已经置为null，得做下安全开放后续处理,未防止内存泄漏
                        if (mReference != null && mReference.get() != null) {
                            addFail("添加失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                        dispose(mDisposable);
                    }
                });
    }

    public void reqAddSubType(Observable<AddSubTypeResult> observable) {

        // Same pipeline as reqAddType, but the result is added as a subtype of mTypeBean.
        observable.subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mReference.get())))
                .subscribe(new Observer<AddSubTypeResult>() {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(AddSubTypeResult data) {
                        // 网络请求结束后目际页面已经释放时，mReference已经置为null，得做下安全开放后续处理,未防止内存泄漏
                        if (mReference != null && mReference.get() != null) {
                            addSubTypeNext(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose(mDisposable);
                        // 网络请求结束后目际页面已经释放时，mReference已经置为null，得做下安全开放后续处理,未防止内存泄漏
                        if (mReference != null && mReference.get() != null) {
                            addFail("添加失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                        dispose(mDisposable);
                    }
                });
    }

    /**
     * The observers dispose their own subscription on error or completion; a null disposable is
     * skipped.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 添加子类别请求结果处理
     */
    private void addSubTypeNext(AddSubTypeResult data) {
        if (AddSubTypeResult.isSuccess(data)) {
            IncomeExpendSubTypeBean subTypeBean = buildBean(data);
            // mTypeBean must be set here, because both getSubTypeList and buildBean dereference
            // it. A missing subtype list is created and stored on the type.
            getSubTypeList().add(subTypeBean);
            dismiss();
            if (mSaveResultCallback != null) {
                mSaveResultCallback.onAddSubTypeSuccess(subTypeBean);
            }
        } else {
            addFail("添加失败");
        }
    }

    private List<IncomeExpendSubTypeBean> getSubTypeList() {
        List<IncomeExpendSubTypeBean> list = mTypeBean.getIncomeExpendSubTypeList();
        if (list == null) {
            list = new ArrayList<>();
            mTypeBean.setIncomeExpendSubTypeList(list);
        }
        return list;
    }

    private IncomeExpendSubTypeBean buildBean(AddSubTypeResult data) {
        IncomeExpendSubTypeBean subTypeBean = new IncomeExpendSubTypeBean();
        subTypeBean.setId(data.getId());
        subTypeBean.setName(data.getTitle());
        // The new subtype's parent id is the type id of the type currently being edited.
        subTypeBean.setParentId(mTypeBean.getTypeId());
        return subTypeBean;
    }

    /**
     * 添加类别请求结果处理
     */
    private void addTypeNext(AddTypeResult data) {
        if (AddTypeResult.isSuccess(data)) {
            // mTypeList is the list given to the constructor, stored as is, so the caller holding
            // it sees the new type.
            mTypeList.add(buildBean(data));
            dismiss();
            addSuccess();
        } else {
            addFail("添加失败");
        }
    }

    private IncomeExpendTypeBean buildBean(AddTypeResult data) {
        IncomeExpendTypeBean typeBean = new IncomeExpendTypeBean();
        typeBean.setBookId(mBookId);
        typeBean.setName(data.getTypeName());
        typeBean.setTypeId(data.getId());
        return typeBean;
    }

    private void addSuccess() {
        if (mSaveResultCallback != null) {
            mSaveResultCallback.onAddTypeSuccess();
        }
    }

    /**
     * Failures from validation, a failed request and an unsuccessful result all go through this
     * method, and they are silently dropped when no result callback is set.
     */
    private void addFail(String msg) {
        if (mSaveResultCallback != null) {
            mSaveResultCallback.onAddFail(msg);
        }
    }

    public void dismiss() {
        if (mPopupView != null) {
            mPopupView.dismiss();
            mPopupView = null;
        }
    }

    /**
     * Receives the parent type, or null when none was set, plus the validated name; it is expected
     * to start the request that reqAddType or reqAddSubType handles.
     */
    public interface OnReqSaveCallback {
        void onClickSaveCallback(IncomeExpendTypeBean typeBean, String typeName);
    }

    public interface OnSaveResultCallback {
        void onAddFail(String msg);

        void onAddTypeSuccess();

        void onAddSubTypeSuccess(IncomeExpendSubTypeBean subTypeBean);
    }
}
