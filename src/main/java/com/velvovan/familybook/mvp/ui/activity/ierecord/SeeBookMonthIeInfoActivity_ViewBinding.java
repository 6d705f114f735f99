/*
 * Wires the views of a monthly income/expense screen into fields of SeeBookMonthIeInfoActivity and
 * routes three button clicks back to it, using ButterKnife's lookup helpers. Construct it only
 * after the activity's layout is set, because every lookup is required and fails when its id is
 * missing. unbind reverses all of it and can run only once.
 */
package com.velvovan.familybook.mvp.ui.activity.ierecord;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;

public class SeeBookMonthIeInfoActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so the activity's fields can be cleared; unbind sets it to null, which
     * marks this binding as used up.
     */
    private SeeBookMonthIeInfoActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners.
     */
    private View view7f090160;
    private View view7f090146;
    private View view7f090080;

    public SeeBookMonthIeInfoActivity_ViewBinding(SeeBookMonthIeInfoActivity target) {
        // With no explicit root, the search starts at the window's decor view, so any view in the
        // activity's hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SeeBookMonthIeInfoActivity_ViewBinding(final SeeBookMonthIeInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvMonthTotalIeTitle = Utils.findRequiredViewAsType(source, R.id.tv_month_total_ie_title, "field 'tvMonthTotalIeTitle'", TextView.class);
        target.tvMonthTotalIeNumber = Utils.findRequiredViewAsType(source, R.id.tv_month_total_ie_number, "field 'tvMonthTotalIeNumber'", TextView.class);
        target.tvIeRankingTitle = Utils.findRequiredViewAsType(source, R.id.tv_ie_ranking_title, "field 'tvIeRankingTitle'", TextView.class);
        target.rvIncomeExpendRankingList = Utils.findRequiredViewAsType(source, R.id.rv_income_expend_ranking_list, "field 'rvIncomeExpendRankingList'", RecyclerView.class);
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
        // Unlike the typed lookups above, this one keeps the plain View type because only a click
        // listener is attached to it.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back_btn, "method 'onViewClicked'");
        view7f090160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Both iv_back_btn and btn_load call onViewClicked2 with the clicked view, so that method
        // has to tell them apart itself, for example by id.
        view = Utils.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked2'");
        view7f090146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClicked2'");
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SeeBookMonthIeInfoActivity target = this.target;
        // A second call fails fast here instead of going on to the fields that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.tvMonthTotalIeTitle = null;
        target.tvMonthTotalIeNumber = null;
        target.tvIeRankingTitle = null;
        target.rvIncomeExpendRankingList = null;
        target.mMultiStateView = null;

        // Removing the listeners stops the views from keeping a reference through them to the
        // activity.
        view7f090160.setOnClickListener(null);
        view7f090160 = null;
        view7f090146.setOnClickListener(null);
        view7f090146 = null;
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
    }
}
