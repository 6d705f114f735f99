/*
 * A form fragment that adds or edits one income or expense record. It shows the amount, type icon
 * and name, remark and date of a given record, and hosts a type grid and a book list whose
 * adapters the presenter supplies through loadIncomeExpendType and loadBooks. initData restores
 * state from the arguments when needed, fills the form, and then calls the presenter's init. Date
 * picking, the all-types list, save and load are forwarded to the presenter, which calls back into
 * the view methods here to update the date, the chosen type and the loading state. A finished
 * record goes to the host activity if it implements OnSubmitIncomeExpendCallback.
 */
package com.velvovan.familybook.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.ic.OnSubmitIncomeExpendCallback;
import com.velvovan.familybook.di.component.DaggerAddIncomeOrExpendComponent;
import com.velvovan.familybook.mvp.contract.AddIncomeOrExpendContract;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.other_book.AddOrEditIncomeExpendBean;
import com.velvovan.familybook.mvp.presenter.AddIncomeOrExpendPresenter;
import com.velvovan.familybook.mvp.ui.widget.GridSpacesItemDecoration;
import com.velvovan.cytero_utils_library.KbDensityUtil;
import com.velvovan.cytero_utils_library.KbViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 添加收入/支出 Fragment
 */
public class AddIncomeOrExpendFragment extends BaseFragment<AddIncomeOrExpendPresenter> implements AddIncomeOrExpendContract.View {

    /**
     * These fields are set by the view binding after initView inflates the layout and are nulled
     * again on unbind, so they are null outside that window; the null checks in the loader methods
     * rely on this.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_expend_type_name)
    TextView tvExpendTypeName;
    @BindView(R.id.et_income_expend_number)
    EditText etIncomeExpendNumber;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rv_income_expend_type)
    RecyclerView rvIncomeExpendType;
    @BindView(R.id.rv_books)
    RecyclerView rvBooks;
    //弹窗时使用
    @BindView(R.id.tv_select_date_btn)
    TextView tvSelectDateBtn;
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;
    //是否是收入记录
    private boolean isIncome;
    //账本列表
    private List<BookBean> mBookList;
    //当前选定的账本id
    private long mBookId;
    // 当前收支记录信息，用于显示传入的收支记录信息，编辑记录时使用
    private IncomeExpendBean mIncomeExpendBean;

    /**
     * State is held in plain fields, and kept in the arguments too, so a fragment that the system
     * recreates gets it back in initData.
     */
    public static AddIncomeOrExpendFragment newInstance(boolean isIncome, long bookId, List<BookBean> books,
                                                        IncomeExpendBean incomeExpendBean){
        // books is copied into a new ArrayList because putParcelableArrayList requires an
        // ArrayList, so a null books list throws here.
        AddIncomeOrExpendFragment fragment = new AddIncomeOrExpendFragment();
        fragment.isIncome = isIncome;
        fragment.mBookId = bookId;
        fragment.mBookList = books;
        fragment.mIncomeExpendBean = incomeExpendBean;
        Bundle args = new Bundle();
        args.putBoolean("isIncome", isIncome);
        args.putLong("bookId", bookId);
        args.putParcelableArrayList("books", new ArrayList<>(books));
        args.putParcelable("bean", incomeExpendBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter through the Dagger component and binds this fragment as the contract
        // View that the presenter calls back.
        DaggerAddIncomeOrExpendComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_income_or_expend, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The bean field is the test because newInstance sets it directly. If a null bean was
        // passed, the arguments also hold null, so reloading changes nothing.
        if (mIncomeExpendBean == null && getArguments() != null) { // recreated by the system
            isIncome = getArguments().getBoolean("isIncome");
            mBookId = getArguments().getLong("bookId");
            mBookList = getArguments().getParcelableArrayList("books");
            mIncomeExpendBean = getArguments().getParcelable("bean");
        }
        // The form is filled before the presenter is initialised, so any later presenter callbacks
        // such as setIeInfo or setCreateOrModifyDate can overwrite these first values.
        setIncomeExpendInfo(mIncomeExpendBean);
        if(mPresenter != null){
            mPresenter.init(isIncome, mBookId, mBookList,mIncomeExpendBean);
        }
    }

    /*
     * 设置记录信息，
     * 区分添加和编辑时间使用
     */
    private void setIncomeExpendInfo(IncomeExpendBean incomeExpendBean){
        // The amount is shown only for a non-null bean that has a non-null account and a non-zero
        // amount. In every other case the field is cleared; an amount of 0, for example, shows as
        // an empty field.
        if(incomeExpendBean != null && incomeExpendBean.getAccount() != null && incomeExpendBean.getAmount() != 0){
            etIncomeExpendNumber.setText(String.valueOf(incomeExpendBean.getAmount()));
        }else {
            etIncomeExpendNumber.setText(null);
        }
        // From here on incomeExpendBean is dereferenced without a null check: newInstance always
        // gets a bean, and a recreated fragment takes it back from its arguments.
        setIeInfo(incomeExpendBean.getIconUrl(), incomeExpendBean.getName());
        tvExpendTypeName.setText(incomeExpendBean.getName());
        etRemark.setText(incomeExpendBean.getRemark());
        // A null or empty creation date means today's date is shown. A date that cannot be parsed
        // makes getCreateDate return null, and the button then shows the dash placeholder.
        String createDate = incomeExpendBean.getCreateDate();
        if(TextUtils.isEmpty(createDate)){
            setCreateOrModifyDate(new Date());
        }else {
            setCreateOrModifyDate(getCreateDate(createDate));
        }
    }

    /**
     *  解析 yyyy-MM-dd HH:mm:ss 格式的创建时间，失败时返回 null
     */
    private Date getCreateDate(String createDate){
        if(createDate != null){
            // A string with every field in yyyy-MM-dd HH:mm:ss form parses. A date-only string
            // throws ParseException, which is printed, and null is returned.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                return dateFormat.parse(createDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * This method is used to show the Msg by pop window
     */
    @Override
    public void showMessage(@NonNull String message) {
        // The non-null rule is checked at runtime and fails with an exception, because the
        // annotation alone is not enforced.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * This method is used to jump to other related page
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void setMultiStateView(MultiStateView.ViewState viewState) {
        // The state view is null before binding and after unbind, so presenter callbacks that
        // arrive then are ignored.
        if(mMultiStateView != null){
            mMultiStateView.setViewState(viewState);
        }
    }



    @Override
    public void loadIncomeExpendType(RecyclerView.Adapter adapter) {
        //加载收支类型
        if(rvIncomeExpendType != null){
            // The column count feeds both the spacing decoration and the GridLayoutManager so the
            // two agree. The 12dp spacing is converted to pixels for the current density.
            int colCount = 4;
            int spacing = KbDensityUtil.dip2px(12);
            GridSpacesItemDecoration gridSpacesItemDecoration = new GridSpacesItemDecoration(colCount, spacing, true);
            rvIncomeExpendType.addItemDecoration(gridSpacesItemDecoration);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), colCount);
            rvIncomeExpendType.setLayoutManager(gridLayoutManager);
            rvIncomeExpendType.setAdapter(adapter);
            rvIncomeExpendType.setHasFixedSize(true);
        }
    }

    @Override
    public void loadBooks(RecyclerView.Adapter adapter) {
        //加载账本
        if(rvBooks != null){
            // A horizontal linear list with a single row of books.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvBooks.setLayoutManager(layoutManager);
            rvBooks.setAdapter(adapter);
            rvBooks.setHasFixedSize(true);
        }
    }



    @OnClick({ R.id.tv_select_date_btn, R.id.tv_all_type_btn, R.id.btn_save_record})
    public void onViewClicked(View view) {
        // Every branch delegates to the presenter, so clicks are dropped while no presenter is
        // injected.
        if(mPresenter == null){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_select_date_btn:
                //选择创建或修改日期
                mPresenter.showSelectDateDialog(getActivity());
                break;
            case R.id.tv_all_type_btn:
                //所有收支类型
                mPresenter.showAllTypeDialog(getActivity());
                break;
            case R.id.btn_save_record:
                //保存记录
                String number = KbViewUtil.getEtValue(etIncomeExpendNumber);
                String remark = KbViewUtil.getEtValue(etRemark);
                mPresenter.saveRecord(number, remark);
                break;
        }
    }

    @Override
    public void setCreateOrModifyDate(Date date) {
        if(date != null){
            // The month and day are zero-padded and marked with the Chinese year, month and day
            // characters; a null date shows dashes instead.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            tvSelectDateBtn.setText(dateFormat.format(date));
        }else {
            tvSelectDateBtn.setText("-- -- --");
        }
    }

    @Override
    public void setIeInfo(String imgUrl, String name) {
        // The icon is decoded at 36dp to fit its slot, and default_head is shown when the URL
        // fails to load or is null.
        Glide.with(this)
                .load(imgUrl)
                .error(R.mipmap.default_head)
                .override(KbDensityUtil.dip2px(36))
                .into(ivIcon);
        tvExpendTypeName.setText(name);
    }

    @Override
    public void commitResultValue(AddOrEditIncomeExpendBean addOrEditIncomeExpendBean) {
        // The record reaches the host only when the activity implements
        // OnSubmitIncomeExpendCallback. If the fragment is detached or the host is any other
        // activity, the record is dropped.
        if(getActivity() instanceof OnSubmitIncomeExpendCallback){
            ((OnSubmitIncomeExpendCallback)getActivity()).onSubmitCallback(addOrEditIncomeExpendBean);
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_load})
    void onBackOrLoadClicked(View view){
        // Back runs killMyself. Load asks the presenter to fetch all book types and passes the
        // activity as context.
        int vId = view.getId();
        if(vId == R.id.btn_back){
            killMyself();
        }else if(vId == R.id.btn_load){
            if(mPresenter != null){
                mPresenter.reqAllBookTypes(getActivity());
            }
        }
    }
}
