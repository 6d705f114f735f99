/*
 * Edits a book's expense budget categories in memory. It lists each category with a progress bar,
 * edits a category's budget, and adds or deletes categories. init keeps the book's expense type
 * list and builds the adapter before computing totals, because computing totals writes into the
 * adapter. Each change to the list or to a budget recomputes the total and refreshes the adapter,
 * and saveBudget hands the book to the view as the result. Each of the three dialogs is kept in a
 * field that dismissDialog clears, and a dialog that is already showing is not opened again.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.mvp.contract.SetBudgetContract;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.ui.adapter.ie_type.ProgressBarAdapter;
import com.velvovan.familybook.mvp.ui.dialog.CustomBottomDialog;
import com.velvovan.familybook.mvp.ui.dialog.CustomCenterDialog;
import com.velvovan.cytero_utils_library.KbSoftKeyBoardUtil;
import com.velvovan.cytero_utils_library.KbViewUtil;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SetBudgetPresenter extends BasePresenter<SetBudgetContract.Model, SetBudgetContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    private ProgressBarAdapter mAdapter;
    private BookBean mBookBean;
    private List<IncomeExpendTypeBean> mExpendTypeList;
    /**
     * Each dialog field is non-null only while its dialog is live. dismissDialog sets it to null,
     * and the show methods check it so that a second copy is not stacked.
     */
    private BasePopupView mEditBudgetDialog;
    private BasePopupView mDelHintDialog;
    private BasePopupView mAddExpendTypeDialog;

    @Inject
    public SetBudgetPresenter(SetBudgetContract.Model model, SetBudgetContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;

        this.mAdapter = null;
        this.mBookBean = null;
        this.mExpendTypeList = null;

        // Dismissing also clears the matching dialog field.
        dismissDialog(mEditBudgetDialog);
        dismissDialog(mDelHintDialog);
        dismissDialog(mAddExpendTypeDialog);
    }

    public void init(BookBean bookBean) {
        this.mBookBean = bookBean;
        this.mExpendTypeList = bookBean.getExpendTypeList();
        // Order matters: refreshTotalBudget writes into mAdapter, which loadBudgetTypes creates.
        loadBudgetTypes();
        refreshTotalBudget();
    }

    private void loadBudgetTypes() {
        mAdapter = new ProgressBarAdapter(mExpendTypeList);
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // A long press offers deletion only for books that are not newly created, and the
            // event is consumed either way.
            if (!isNewCreateBook()) {
                showDelHintDialog(position);
            }
            return true;
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap opens the budget editor for that row's category.
            IncomeExpendTypeBean expendTypeBean = mAdapter.getItem(position);
            showEditBudgetDialog(expendTypeBean);
        });
        mRootView.loadBudgetTypes(mAdapter);
    }

    private void showDelHintDialog(final int position) {
        if (isShowDialog(mDelHintDialog)) return;
        CustomCenterDialog dialog = new CustomCenterDialog(getActivity());
        dialog.setLayoutId(R.layout.dialog_hint);
        dialog.setInitListener(contentView -> {
            TextView tvContent = contentView.findViewById(R.id.tv_content);
            tvContent.setText("确定删除此类别？");
            //取消
            contentView.findViewById(R.id.tv_cancel_btn).setOnClickListener(v -> dismissDialog(mDelHintDialog));
            //确定
            contentView.findViewById(R.id.tv_confirm_btn).setOnClickListener(v -> {
                // The dialog field is read when the button is clicked, after show has assigned it,
                // so this dismiss reaches the live dialog.
                dismissDialog(mDelHintDialog);
                //删除
                mExpendTypeList.remove(position);
                // The total is recomputed after the item leaves the list, and then the adapter is
                // told which row disappeared.
                refreshTotalBudget();
                mAdapter.notifyItemRemoved(position);
            });
        });
        mDelHintDialog = new XPopup.Builder(getActivity()).asCustom(dialog).show();
    }

    /**
     * 编辑预算类别dialog
     */
    private void showEditBudgetDialog(IncomeExpendTypeBean expendTypeBean) {
        if (isShowDialog(mEditBudgetDialog)) return;
        CustomBottomDialog dialog = new CustomBottomDialog(getActivity());
        dialog.setLayoutId(R.layout.dialog_edit_budget);
        dialog.setListener(contentView -> {
            TextView tvName = contentView.findViewById(R.id.tv_income_expend_type_name);
            ImageView ivIcon = contentView.findViewById(R.id.iv_income_expend_type_icon);
            tvName.setText(expendTypeBean.getName());
            Glide.with(getActivity())
                    .load(expendTypeBean.getImgUrl())
                    .error(R.mipmap.default_head)
                    .into(ivIcon);
            EditText etBudget = contentView.findViewById(R.id.et_budget_number);
            setEtBudget(etBudget, expendTypeBean);
            KbSoftKeyBoardUtil.showKeyBoard(getActivity(), etBudget);
            //取消
            contentView.findViewById(R.id.tv_cancel_btn).setOnClickListener(v -> dismissDialog(mEditBudgetDialog));
            //确定
            contentView.findViewById(R.id.tv_confirm_btn).setOnClickListener(v -> {
                // The dialog closes before the new amount is applied.
                dismissDialog(mEditBudgetDialog);
                editBudgetConfirmNext(etBudget, expendTypeBean);
            });
        });
        mEditBudgetDialog = new XPopup.Builder(getActivity()).asCustom(dialog).show();
    }

    /**
     * A budget of zero or less leaves the field empty and shows the value as a hint, so 0 becomes
     * the hint 0.0. A positive budget such as 25 is filled in as 25.0.
     */
    private void setEtBudget(EditText etBudget, IncomeExpendTypeBean itemExpendBean) {
        float budget = itemExpendBean.getBudget();
        String budgetStr = String.valueOf(budget);
        if (budget <= 0) {
            etBudget.setText(null);
            etBudget.setHint(budgetStr);
        } else {
            etBudget.setText(budgetStr);
        }
    }

    private void editBudgetConfirmNext(EditText etBudget, IncomeExpendTypeBean itemExpendBean) {
        String budgetStr = KbViewUtil.getEtValue(etBudget);
        float budget = getBudget(budgetStr);
        // Only a changed amount touches the list. With a budget of 25 and an input of 25 nothing
        // happens; with an input of 30 the category is updated, the totals are recomputed and
        // every row is redrawn. Empty or unparsable input reads as 0, which clears the budget.
        if (budget != itemExpendBean.getBudget()) {
            itemExpendBean.setBudget(budget);
            refreshTotalBudget();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 增加记录类型dialog
     */
    public void showAddExpendTypeItemDialog(final Activity activity) {
        // Builds the dialog on the activity passed in, not on the view's activity as the other
        // dialogs do.
        if (isShowDialog(mAddExpendTypeDialog)) return;
        CustomCenterDialog dialog = new CustomCenterDialog(activity);
        dialog.setLayoutId(R.layout.dialog_add_expend_type);
        dialog.setInitListener(contentView -> {
            View btnCancel = contentView.findViewById(R.id.btn_cancel);
            View btnConfirm = contentView.findViewById(R.id.btn_confirm);
            EditText etName = contentView.findViewById(R.id.et_name);
            etName.setHint("请输入支出类别名称...");
            EditText etBudget = contentView.findViewById(R.id.et_budget);
            etBudget.setHint("请设置预算金额...");
            btnCancel.setOnClickListener(v -> dismissDialog(mAddExpendTypeDialog));
            // Confirm does not close the dialog itself; addExpendTypeNext closes it only after the
            // name passes validation, so a bad name can be corrected in place.
            btnConfirm.setOnClickListener(v -> addExpendTypeNext(etName, etBudget));
        });
        mAddExpendTypeDialog = new XPopup.Builder(activity).asCustom(dialog).show();
    }

    private void addExpendTypeNext(EditText etName, EditText etBudget) {
        String name = KbViewUtil.getEtValue(etName);
        String budgetStr = KbViewUtil.getEtValue(etBudget);
        // An invalid amount is not rejected; it becomes 0.
        float budget = getBudget(budgetStr);
        if (!checkInputAddName(name)) return;
        dismissDialog(mAddExpendTypeDialog);
        addExpendTypeItem(name, budget);
    }

    private boolean checkInputAddName(String name) {
        // An empty name is refused, and so is an exact, case-sensitive match with an existing
        // category name.
        if (TextUtils.isEmpty(name)) {
            ToastHandler.setToast("名称不能为null");
            return false;
        }
        for (IncomeExpendTypeBean expendType : mExpendTypeList) {
            if (name.equals(expendType.getName())) {
                ToastHandler.setToast("名称已存在");
                return false;
            }
        }
        return true;
    }

    private float getBudget(String budgetStr) {
        // Returns 0 for empty text and for text that Float.valueOf cannot parse; "12.5" gives
        // 12.5.
        if (TextUtils.isEmpty(budgetStr)) return 0;
        try {
            return Float.valueOf(budgetStr);
        } catch (Exception e) {
            return 0;
        }
    }

    private void addExpendTypeItem(String name, float budget) {
        // The new category is tied to the book's id and added at the end of the list.
        IncomeExpendTypeBean expendTypeBean = new IncomeExpendTypeBean(mBookBean.getBookId(), name, budget);
        mExpendTypeList.add(expendTypeBean);
        refreshTotalBudget();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sums every category budget for the displayed total, while the adapter receives the larger of
     * that sum and the book's own budget sum. For example, categories of 100 and 50 show a total
     * of 150. With a book budget sum of 200 the adapter gets 200, and with 120 it gets 150.
     */
    private void refreshTotalBudget() {
        float totalBudget = 0;
        for (IncomeExpendTypeBean typeBean : mExpendTypeList) {
            totalBudget += typeBean.getBudget();
        }
        mRootView.setTotalBudgetNumber(totalBudget);
        if (mBookBean.getBudgetSum() > totalBudget) {
            mAdapter.setTotalBudget(mBookBean.getBudgetSum());
        } else {
            mAdapter.setTotalBudget(totalBudget);
        }
    }

    private boolean isNewCreateBook() {
        // A detached view counts as not new.
        return mRootView != null && mRootView.isNewCreateBook();
    }

    private boolean isShowDialog(BasePopupView dialog) {
        return dialog != null && dialog.isShow();
    }

    private void dismissDialog(BasePopupView dialog) {
        if (dialog == null) return;
        dialog.dismiss();
        // Clearing the matching field lets isShowDialog allow that dialog to open again.
        if (dialog == mEditBudgetDialog) {
            mEditBudgetDialog = null;
        } else if (dialog == mDelHintDialog) {
            mDelHintDialog = null;
        } else if (dialog == mAddExpendTypeDialog) {
            mAddExpendTypeDialog = null;
        }
    }

    public void saveBudget() {
        // Passes mBookBean to the view as the screen's result.
        mRootView.setResult(mBookBean);
    }

    private Activity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
