/*
 * Statistics screen with a year button that opens a year picker, a horizontal month list, and a
 * TabLayout over a ViewPager holding two ChartSubNewFragment pages. The year in mCurYear and the
 * selected flag in mMonthBeanList combine into a year-month string, which is pushed to every child
 * ChartSubNewFragment whenever either one changes. On resume, and again when it becomes visible,
 * the fragment returns the selection to the current month and year, then builds a new month
 * adapter and a new pager adapter. onDetach drops the view references and empties the month list,
 * so the next resume refills it.
 */
package com.velvovan.familybook.mvp.ui.fragment.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.DateBean;
import com.velvovan.familybook.mvp.model.entity.other_book.OnSelect;
import com.velvovan.familybook.mvp.ui.adapter.MonthsAdapter;
import com.velvovan.familybook.mvp.ui.adapter.vp.IncomeExpendVpAdapter;
import com.velvovan.cytero_utils_library.KbListUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 统计图表
 */
public class ChartFragment extends Fragment implements OnTimeSelectListener {

    // 左侧选择年TV
    private TextView tvYearBtn;
    // 左侧选择月RV
    private RecyclerView rvMonths;
    // VP TabLayout
    private TabLayout tlChart;
    // 需要切换的ViewPager
    private ViewPager vpChartBody;

    public static ChartFragment newInstance() {
        return new ChartFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_chart, container, false);
        // The view fields must be set here, before onResume, because onResume uses them all
        // without null checks.
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        tlChart = rootView.findViewById(R.id.tl_chart);
        rvMonths = rootView.findViewById(R.id.rv_months);
        tvYearBtn = rootView.findViewById(R.id.tv_year_btn);
        vpChartBody = rootView.findViewById(R.id.vp_chart_body);
        // The picker is built with this fragment as its listener, so the chosen date comes back in
        // onTimeSelect.
        tvYearBtn.setOnClickListener(view -> showSelectYearDialog());
    }

    // 默认  MonthBean
    private List<DateBean> getMonths() {
        // Titles are zero-padded to two digits and followed by 月. For example, i=3 gives "03月" and
        // i=11 gives "11月".
        List<DateBean> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            String name = (i > 9 ? i : ("0" + i)) + "月";
            list.add(new DateBean(name));
        }
        return list;
    }

    // 默认选中当前月份
    private void setDefaultMonthBean(List<DateBean> list) {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        // Calendar.MONTH counts from zero. In March it returns 2, so month is 3 and only index 2
        // ("03月") stays selected while every other entry is cleared.
        for (int i = 0; i < list.size(); i++) list.get(i).setSelect(i == month - 1);
    }


    /**
     * The month adapter is built on this same list instance, so selection changes made here show
     * up after notifyItemChanged.
     */
    private List<DateBean> mMonthBeanList = new ArrayList<>();

    private void setLeftYearTv(String year) {
        if (tvYearBtn != null)
            tvYearBtn.setText(year);
    }

    // 加载左侧月份list
    private void loadMonthList() {
        // A new adapter is made on every load, and each click goes to monthItemClick with its
        // position.
        MonthsAdapter adapter = new MonthsAdapter(mMonthBeanList);
        adapter.setOnItemClickListener((a, v, position) -> monthItemClick(a, position));
        rvMonths.setAdapter(adapter);
        rvMonths.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMonths.setLayoutManager(manager);
    }

    private void monthItemClick(BaseQuickAdapter<?, ?> adapter, int position) {
        // Clicking the month that is already selected returns at once, with no redraw and no child
        // refresh.
        DateBean bean = (DateBean) adapter.getItem(position);
        // 若当前item已在选中状态，直接return
        if (bean.isSelect())
            return;

        // The returned bean is redrawn next to the clicked one, so both rows show their new
        // selection state.
        DateBean prevBean = OnSelect.Utils.setSelectAndGetPrevSelectBean(mMonthBeanList, bean);

        MonthsAdapter monthsAdapter = (MonthsAdapter) adapter;

        // 刷新adapter中的数据
        refreshItem(monthsAdapter, bean);
        refreshItem(monthsAdapter, prevBean);

        // 通知各子Frgment刷新数据
        notifySubFragmentRefreshRankingData(getSelectYm());
    }

    private void refreshItem(MonthsAdapter adapter, DateBean bean) {
        // A negative position means the adapter cannot place this bean, and then no row is
        // redrawn.
        int position = adapter.getItemPosition(bean);
        if (position >= 0)
            adapter.notifyItemChanged(position);
    }

    // 通知各子Frgment刷新数据
    private void notifySubFragmentRefreshRankingData(String ym) {
        // Only fragments in the child manager are reached. That manager is the one given to the
        // pager adapter, and only ChartSubNewFragment pages get the new year-month.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ChartSubNewFragment) {
                ((ChartSubNewFragment) fragment).refreshData(ym);
            }
        }
    }

    private void loadSubFragmentVp() {
        // Titles pair by index with getSubNewFragments: the newInstance(false) page is titled 支出
        // and the newInstance(true) page is titled 收入.
        String[] titles = new String[]{"支出", "收入"};
        FragmentManager manager = getChildFragmentManager();
        List<ChartSubNewFragment> subFragments = getSubNewFragments();
        IncomeExpendVpAdapter adapter = new IncomeExpendVpAdapter(manager, titles, subFragments);
        vpChartBody.setAdapter(adapter);
        tlChart.setFocusableInTouchMode(false);
        tlChart.setupWithViewPager(vpChartBody);
        tlChart.setSelectedTabIndicatorColor(Color.TRANSPARENT); //指示器颜色
    }

    private List<ChartSubFragment> getFragments() {
        List<ChartSubFragment> fragments = new ArrayList<>();
        ChartSubFragment fragment1 = ChartSubFragment.newInstance(false);
        fragments.add(fragment1);
        ChartSubFragment fragment2 = ChartSubFragment.newInstance(true);
        fragments.add(fragment2);
        return fragments;

    }

    private List<ChartSubNewFragment> getSubNewFragments() {
        List<ChartSubNewFragment> fragments = new ArrayList<>();
        fragments.clear();
        ChartSubNewFragment fragment1 = ChartSubNewFragment.newInstance(false);
        fragments.add(fragment1);
        ChartSubNewFragment fragment2 = ChartSubNewFragment.newInstance(true);
        fragments.add(fragment2);
        return fragments;
    }



    private void showSelectYearDialog() {
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), this);
        // Of the six column flags, only the first is on, so the picker offers only a year.
        builder.setType(new boolean[]{true, false, false, false, false, false});
        TimePickerView view = builder.build();
        view.show();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Picking the same year again changes nothing and triggers no refresh.
        if (!getYear(date).equals(mCurYear)) {
            mCurYear = getYear(date);
            setLeftYearTv(mCurYear);
            notifySubFragmentRefreshRankingData(getSelectYm());
        }
    }

    private String mCurYear;

    // 返回选中的年月
    String getSelectYm() {
        // mCurYear ends in 年 and the month title ends in 月. For example, "yyyy年" plus "05月"
        // becomes "yyyy年05月", then 年 turns into "-" and 月 is dropped, giving "yyyy-05".
        String month = getSelectDateBean().getTitle();
        String ym = mCurYear + month;
        ym = ym.replace("年", "-")
                .replace("月", "");
        return ym;
    }

    // 获取当前选中的dateBean
    private DateBean getSelectDateBean() {
        for (DateBean dateBean : mMonthBeanList) {
            if (dateBean.isSelect())
                return dateBean;
        }
        // If no entry is flagged, a bean for the current month is built instead of returning null,
        // so getSelectYm can still call getTitle.
        Calendar calendar = Calendar.getInstance();
        String month = (calendar.get(Calendar.MONTH) + 1) + "月";
        return new DateBean(month);
    }

    private String getYear(Date date) {
        // The pattern ends in 年 so that getSelectYm can turn that character into the year-month
        // separator.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年", Locale.getDefault());
        return sdf.format(date);
    }


    @Override
    public void onResume() {
        super.onResume();
        // 未切换fragment 且 bean为null，则添加默认bean
        if (KbListUtils.isNull(mMonthBeanList)) {
            mMonthBeanList.addAll(getMonths());
        }
        // 更新选中的bean
        setDefaultMonthBean(mMonthBeanList);
        // Each resume sets the year back to the current year and the month back to the current
        // month, replacing any earlier choice.
        mCurYear = getYear(new Date());
        // 设置左侧年按钮text
        setLeftYearTv(mCurYear);
        // 加载月份
        loadMonthList();
        // 加载相关fragment
        loadSubFragmentVp();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        tlChart = null;
        tvYearBtn = null;
        rvMonths = null;
        vpChartBody = null;
        // The list is emptied so that the next onResume fills it again with the twelve defaults.
        mMonthBeanList.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !isHidden()) {
            onIsVisible(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //setUserVisibleHint是vp切换viewpager的时候才会触发的函数
        //先于onCreate执行一次，之后每次onPasue之后执行一次。(第一次调用时，getUserVisibleHint()为false，布尔不同，所以执行)
        //为了兼容vp下，使用此判断。
        boolean visibleChange = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed keeps a hint that arrives before the views and list are ready from running the
        // reload.
        if (isResumed() && visibleChange) {//此判断必须包含，因为vp一建立就会调用该函数，而resuem可能还没执行会出错。
            onIsVisible(getUserVisibleHint());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onIsVisible(!hidden);
    }


    /**
     * When the fragment becomes visible, this repeats the onResume steps: it refills or resets the
     * months, sets the year to the current one, and rebuilds both adapters. A false value does
     * nothing.
     */
    private void onIsVisible(boolean isVisible) {

        if (isVisible) {
            // 未切换fragment 且 bean为null，则添加默认bean
            if (KbListUtils.isNull(mMonthBeanList)) {
                mMonthBeanList.addAll(getMonths());
            }
            // 更新选中的bean
            setDefaultMonthBean(mMonthBeanList);
            mCurYear = getYear(new Date());
            // 设置左侧年按钮text
            setLeftYearTv(mCurYear);
            // 加载月份
            loadMonthList();
            // 加载相关fragment
            loadSubFragmentVp();
        }

    }
}
