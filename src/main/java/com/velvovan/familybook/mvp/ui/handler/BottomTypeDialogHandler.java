/*
 * Drives a bottom popup where the user picks an income or expense sub-type under a chosen parent
 * type, or deletes types and sub-types on a server. The constructor marks the first parent type
 * selected, and showAllTypeDialog builds the popup, whose view loadDialogView binds into a
 * parent-type list and a sub-type list. Tapping a parent refills the sub-type list in place.
 * Tapping a sub-type reports it through OnSelectCallback and closes the popup. Long presses reveal
 * a delete button that posts a request through OkHttp wrapped in RxJava, and a successful delete
 * removes the row and notifies OnClickAddCallback; neither callback is null-checked, so both must
 * be set first.
 */
package com.velvovan.familybook.mvp.ui.handler;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendSubTypeBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.model.entity.other_book.OnSelect;
import com.velvovan.familybook.mvp.model.entity.resp.DelBookResult;
import com.velvovan.familybook.mvp.ui.adapter.dialog.IncomeExpendTypeDialogAdapter;
import com.velvovan.familybook.mvp.ui.adapter.dialog.IncomeExpendTypeSubDialogAdapter;
import com.velvovan.familybook.mvp.ui.dialog.CustomBottomDialog;
import com.velvovan.cytero_utils_library.KbListUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BottomTypeDialogHandler implements OnItemClickListener, OnItemLongClickListener, View.OnClickListener {
    /**
     * Only picks the title text in loadDialogView; the rows shown come straight from the list
     * given to the constructor.
     */
    private boolean mIsIncome;
    /**
     * Held softly; each use reads it with get() while building the popup and the layout managers.
     */
    private SoftReference<Activity> mReference;
    private List<IncomeExpendTypeBean> mIeTypeList;
    /**
     * Created once in the constructor and never reassigned: refreshes clear and refill it in
     * place, so the sub-type adapter built in loadIncomeOrExpendSubType keeps the same list
     * object.
     */
    private List<IncomeExpendSubTypeBean> mCurIeSubTypeList;
    IncomeExpendTypeDialogAdapter mTypeAdapter;
    private IncomeExpendTypeSubDialogAdapter mSubTypeAdapter;
    /**
     * The current popup, or null once dismiss has run; showAllTypeDialog checks it so a second
     * popup is not stacked on the first.
     */
    private BasePopupView mTypeDialog;
    OnClickAddCallback mAddCallback;
    private OnSelectCallback mSelectCallback;
    /**
     * Position of the sub-type row whose delete button is showing, or -1 when none is; while set,
     * other sub-type long presses are ignored and a tap on that row hides the button instead of
     * selecting it.
     */
    int mDelBtnPosition = -1;

    /**
     * The list is kept by reference, so the select flags reset here live on the caller's beans.
     */
    public BottomTypeDialogHandler(Activity activity, boolean isIncome, List<IncomeExpendTypeBean> list) {
        mReference = new SoftReference<>(activity);
        mCurIeSubTypeList = new ArrayList<>();
        mIeTypeList = list;
        mIsIncome = isIncome;
        initIeTypeList();
    }

    /**
     * Leaves only the first bean selected, matching index 0 used by loadIncomeOrExpendSubType; an
     * empty list leaves nothing selected.
     */
    private void initIeTypeList() {
        for (int i = 0; i < mIeTypeList.size(); ++i) {
            IncomeExpendTypeBean bean = mIeTypeList.get(i);
            bean.setSelect(i == 0);
        }
    }

    public BottomTypeDialogHandler setAddCallback(OnClickAddCallback callback) {
        mAddCallback = callback;
        return this;
    }

    public BottomTypeDialogHandler setSelectCallback(OnSelectCallback callback) {
        mSelectCallback = callback;
        return this;
    }

    /**
     * Returns early while isShow reports the previous popup as showing, so repeated taps open only
     * one. Otherwise it builds a CustomBottomDialog with the income/expense layout, passes
     * loadDialogView as the listener that binds its view, shows it through XPopup in view mode and
     * keeps the handle for dismiss.
     */
    public void showAllTypeDialog() {
        if (CustomBottomDialog.isShow(mTypeDialog)) {
            return;
        }

        CustomBottomDialog dialog = new CustomBottomDialog(mReference.get());
        dialog.setDialogHeight(mReference.get());
        dialog.setLayoutId(R.layout.dialog_bottom_income_expend);
        dialog.setListener(this::loadDialogView);
        mTypeDialog = new XPopup.Builder(mReference.get())
                .isViewMode(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * Wires the title and both add buttons to onClick, then fills both lists; the sub-type list
     * starts from the first parent type, matching the selection made in the constructor.
     */
    private void loadDialogView(View view) {
        TextView typeName = view.findViewById(R.id.tv_type_name);
        TextView addType = view.findViewById(R.id.tv_add_type_btn);
        TextView addSubType = view.findViewById(R.id.tv_add_sub_type_btn);
        RecyclerView rvIncomeOrExpendType = view.findViewById(R.id.rv_income_expend_type);
        RecyclerView rvIncomeOrExpendSubType = view.findViewById(R.id.rv_income_expend_sub_type);

        typeName.setText(mIsIncome ? "收入类别" : "支出类别");
        typeName.setOnClickListener(this);
        addType.setOnClickListener(this);
        addSubType.setOnClickListener(this);
        loadIncomeOrExpendType(rvIncomeOrExpendType);
        loadIncomeOrExpendSubType(rvIncomeOrExpendSubType);
    }

    @Override
    public void onClick(View v) {
        // Both add actions close the popup before the callback runs; tapping the title only closes
        // it.
        switch (v.getId()) {
            case R.id.tv_add_type_btn:
                dismiss();
                mAddCallback.onAddType();
                break;
            case R.id.tv_add_sub_type_btn:
                clickAddSubType();
                break;
            case R.id.tv_type_name:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Adding a sub-type needs a selected parent; with none flagged, for example when the type list
     * was empty, a toast is shown and the popup stays open.
     */
    private void clickAddSubType() {
        IncomeExpendTypeBean selectTypeBean = getSelectTypeBean();
        if (selectTypeBean != null) {
            dismiss();
            mAddCallback.onAddSubType(selectTypeBean);
        } else {
            ToastHandler.setToast("请指定父类别");
        }
    }

    /**
     * Linear scan returning the first flagged bean, or null when no bean is flagged.
     */
    private IncomeExpendTypeBean getSelectTypeBean() {
        for (IncomeExpendTypeBean bean : mIeTypeList) {
            if (bean.isSelect()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * The same handler listens to both adapters; the click callbacks tell them apart by comparing
     * the adapter reference with these fields.
     */
    private void loadIncomeOrExpendType(RecyclerView rvType) {
        mTypeAdapter = new IncomeExpendTypeDialogAdapter(mIeTypeList);

        mTypeAdapter.setOnItemClickListener(this);
        mTypeAdapter.setOnItemLongClickListener(this);

        rvType.setAdapter(mTypeAdapter);
        rvType.setHasFixedSize(true);
        rvType.setLayoutManager(new LinearLayoutManager(mReference.get()));
    }

    /**
     * Copies the first parent's sub-types into the shared list before the adapter is built, so the
     * popup opens on that parent's rows.
     */
    private void loadIncomeOrExpendSubType(RecyclerView rvSubType) {
        setCurIeSubTypeList(getIeSubTypeList(0));
        mSubTypeAdapter = new IncomeExpendTypeSubDialogAdapter(mCurIeSubTypeList);

        mSubTypeAdapter.setOnItemClickListener(this);
        mSubTypeAdapter.setOnItemLongClickListener(this);

        rvSubType.setAdapter(mSubTypeAdapter);
        rvSubType.setHasFixedSize(true);
        rvSubType.setLayoutManager(new LinearLayoutManager(mReference.get()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A parent tap moves the selection and reloads the sub-types; a sub-type tap either hides
        // that row's open delete button or reports the pick and closes the popup.
        if (adapter == mTypeAdapter) {
            IncomeExpendTypeBean bean = mTypeAdapter.getItem(position);
            typeBeanClick(bean, position);
            mDelBtnPosition = -1;// 点击其他类别后 选择子项的状态会丢失
        } else if (adapter == mSubTypeAdapter) {// 点击子类
            // Only the row whose delete button is open is treated specially; tapping any other row
            // selects it even while a button is open elsewhere.
            if (mDelBtnPosition == position) {
                view.findViewById(R.id.iv_del_type_btn).setVisibility(View.GONE);
                mDelBtnPosition = -1;
            } else {
                dismiss();
                IncomeExpendSubTypeBean subTypeBean = mSubTypeAdapter.getItem(position);
                mSelectCallback.onSelectSubType(subTypeBean);
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Parent-type delete buttons are not tracked in mDelBtnPosition, so several can be open at
        // once, and each delete uses the type id and position captured at its own long press.
        if (adapter == mTypeAdapter) {// 长按类别
            final ImageView delBtn = view.findViewById(R.id.iv_del_type_btn);
            delBtn.setVisibility(View.VISIBLE);
            IncomeExpendTypeBean bean = mTypeAdapter.getItem(position);
            delBtn.setOnClickListener(v -> {
                // RetryWithDelay resubscribes up to two more times with no pause, and each
                // resubscription runs Observable.create again, sending a fresh request; observeOn
                // moves the result to the main thread before rows and views are touched.
                delBudget(bean.getTypeId())
                        .subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(2, 0))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DelBookResult>() {
                            Disposable mDisposable;

                            @Override
                            public void onSubscribe(Disposable d) {
                                mDisposable = d;
                            }

                            @Override
                            public void onNext(DelBookResult delBookResult) {
                                // Disposing on the first result ends the subscription, so
                                // onComplete has nothing left to do.
                                unDispose(mDisposable);
                                if (DelBookResult.isSuccess(delBookResult)) {
                                    // Removes the row at the position captured at the long press,
                                    // then reports the deletion through onDelDaType.
                                    mTypeAdapter.removeAt(position);
                                    mAddCallback.onDelDaType();
                                    delBtn.setVisibility(View.GONE);
                                } else {
                                    ToastHandler.setToast(delBookResult.getMsg());
                                    delBtn.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                unDispose(mDisposable);
                                ToastHandler.setToast(R.string.delete_failed);
                                delBtn.setVisibility(View.GONE);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            });
        } else if (mDelBtnPosition == -1) {// 长按子类
            IncomeExpendSubTypeBean bean = mSubTypeAdapter.getItem(position);
            final ImageView iv = view.findViewById(R.id.iv_del_type_btn);
            iv.setVisibility(View.VISIBLE);
            mDelBtnPosition = position;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeSubType(bean.getId())
                            .subscribeOn(Schedulers.io())
                            .retryWhen(new RetryWithDelay(2, 0))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<DelBookResult>() {
                                Disposable mDisposable;

                                @Override
                                public void onSubscribe(Disposable d) {
                                    mDisposable = d;
                                }

                                @Override
                                public void onNext(DelBookResult result) {
                                    unDispose(mDisposable);
                                    if (DelBookResult.isSuccess(result)) {
                                        // The shown list is a copy: the parent type loses the
                                        // sub-type too, so it does not show again.
                                        getSelectTypeBean().getIncomeExpendSubTypeList().remove(bean);
                                        mSubTypeAdapter.removeAt(position);
                                        // Sub-type deletion is reported through onDelType, whereas
                                        // parent-type deletion uses onDelDaType.
                                        mAddCallback.onDelType();
                                        iv.setVisibility(View.GONE);
                                        // Clearing the position lets the next sub-type long press
                                        // open a delete button again.
                                        mDelBtnPosition = -1;
                                    } else {
                                        ToastHandler.setToast(result.getMsg());
                                        iv.setVisibility(View.GONE);
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    unDispose(mDisposable);
                                    ToastHandler.setToast(R.string.delete_failed);
                                    iv.setVisibility(View.GONE);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            });
        }
        // Returning true consumes every long press, ignored ones included, so no click follows it.
        return true;
    }

    /**
     * Sends a single asynchronous POST with an empty JSON body, the id going in the query string.
     * enqueue runs the call on OkHttp's own threads, so subscribeOn only moves the setup. A 2xx
     * reply is parsed with Gson, emitted and completed. Any other status closes the response and
     * fails with a bare Throwable, and a network failure passes its IOException to onError.
     */
    private Observable<DelBookResult> delBudget(long typeId) {
        return Observable.create(emitter -> {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), "");

            Request request = new Request.Builder()
                    .post(requestBody)
                    .url(getDaUrl(typeId))
                    .build();

            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (emitter != null) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        DelBookResult bean = new Gson().fromJson(body, DelBookResult.class);
                        emitter.onNext(bean);
                        emitter.onComplete();
                    } else {
                        response.close();
                        emitter.onError(new Throwable());
                    }
                }
            });
        });
    }

    /**
     * Same request flow as delBudget, aimed at the address built by getUrl.
     */
    private Observable<DelBookResult> removeSubType(long typeId) {
        return Observable.create(emitter -> {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), "");

            Request request = new Request.Builder()
                    .post(requestBody)
                    .url(getUrl(typeId))
                    .build();

            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (emitter != null) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        DelBookResult bean = new Gson().fromJson(body, DelBookResult.class);
                        emitter.onNext(bean);
                        emitter.onComplete();
                    } else {
                        response.close();
                        emitter.onError(new Throwable());
                    }
                }
            });
        });
    }

    /**
     * Adds the id as the typeid query parameter; for example id 42 ends the address with
     * typeid=42.
     */
    private static String getUrl(long typeid) {
        HttpUrl httpUrl = HttpUrl.parse("http://api.example/book/delType").newBuilder()
                .addQueryParameter("typeid", String.valueOf(typeid)).build();
        return httpUrl.toString();
    }

    /**
     * Same as getUrl but with the budgetid parameter, so id 7 yields budgetid=7.
     */
    private static String getDaUrl(long budgetId) {
        HttpUrl httpUrl = HttpUrl.parse("http://api.example/book/delBudget").newBuilder()
                .addQueryParameter("budgetid", String.valueOf(budgetId)).build();
        return httpUrl.toString();
    }

    /**
     * Skips null and already disposed handles, so calling it twice on one subscription does
     * nothing the second time.
     */
    final void unDispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Tapping the already selected parent does nothing. Otherwise the selection utility moves the
     * flag, the bean it returns and the tapped bean are redrawn, and the sub-type list reloads
     * from the tapped position.
     */
    private void typeBeanClick(IncomeExpendTypeBean bean, int position) {
        if (bean.isSelect()) {
            return;
        }

        /** 刷新未选中的item */
        IncomeExpendTypeBean prevSelectBean = OnSelect.Utils.setSelectAndGetPrevSelectBean(mIeTypeList, bean);
        refreshItem(prevSelectBean);

        /** 刷新选中的item */
        refreshItem(bean);
        refreshSubTypeList(position);
    }

    /**
     * A negative position, such as for a null previous selection or a bean not in the adapter, is
     * skipped instead of being passed to notifyItemChanged.
     */
    private void refreshItem(IncomeExpendTypeBean bean) {
        int itemPosition = mTypeAdapter.getItemPosition(bean);
        if (itemPosition >= 0) {
            mTypeAdapter.notifyItemChanged(itemPosition);
        }
    }

    /**
     * Refills the shared list in place and redraws all rows, since the row count can change.
     */
    private void refreshSubTypeList(int position) {
        setCurIeSubTypeList(getIeSubTypeList(position));
        mSubTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Returns null when the type list is reported empty or the position is past its end;
     * setCurIeSubTypeList turns that into an empty list.
     */
    private List<IncomeExpendSubTypeBean> getIeSubTypeList(int position) {
        if (KbListUtils.isNotNull(mIeTypeList)) {
            if (position < mIeTypeList.size()) {
                IncomeExpendTypeBean typeBean = mIeTypeList.get(position);
                return typeBean.getIncomeExpendSubTypeList();
            }
        }
        return null;
    }

    /**
     * Clearing first means a null source leaves the list empty instead of holding the previous
     * parent's rows.
     */
    private void setCurIeSubTypeList(List<IncomeExpendSubTypeBean> list) {
        mCurIeSubTypeList.clear();
        if (list != null) {
            mCurIeSubTypeList.addAll(list);
        }
    }

    /**
     * Nulling the handle lets the next showAllTypeDialog build a fresh popup.
     */
    private void dismiss() {
        if (mTypeDialog != null) {
            mTypeDialog.dismiss();
            mTypeDialog = null;
        }
    }

    /**
     * Receives events from the popup: the add methods run after it is dismissed, and the delete
     * methods run after a server delete succeeds.
     */
    public interface OnClickAddCallback {

        void onAddType();

        void onDelType();

        void onAddSubType(IncomeExpendTypeBean typeBean);

        void onDelDaType();
    }

    public interface OnSelectCallback {
        void onSelectSubType(IncomeExpendSubTypeBean subTypeBean);
    }
}
