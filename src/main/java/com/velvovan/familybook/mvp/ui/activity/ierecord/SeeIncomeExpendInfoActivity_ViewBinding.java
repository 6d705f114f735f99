/*
 * Binds the views of the single income/expense record screen into the fields of
 * SeeIncomeExpendInfoActivity and connects five clickable views to its handlers, using
 * ButterKnife's lookup helpers. The constructor fills the fields and attaches the listeners.
 * unbind later clears those fields, detaches the listeners and forgets the target, and a second
 * unbind throws. The activity's null check on mMultiStateView depends on this clearing.
 */
package com.velvovan.familybook.mvp.ui.activity.ierecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;

public class SeeIncomeExpendInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null afterwards marks this binding as already released.
     */
    private SeeIncomeExpendInfoActivity target;

    /**
     * These five views are kept only so unbind can remove their click listeners; the fields on the
     * target are cleared separately.
     */
    private View view7f090160;
    private View view7f09015f;
    private View view7f090308;
    private View view7f09030e;
    private View view7f090080;

    public SeeIncomeExpendInfoActivity_ViewBinding(SeeIncomeExpendInfoActivity target) {
        // The search starts at the window's decor view, so the activity's content must already be
        // set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SeeIncomeExpendInfoActivity_ViewBinding(final SeeIncomeExpendInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ivIncomeExpendTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_income_expend_type_icon, "field 'ivIncomeExpendTypeIcon'", ImageView.class);
        target.tvIncomeExpendTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_expend_type_title, "field 'tvIncomeExpendTypeTitle'", TextView.class);
        target.tvIncomeExpendTypeNumber = Utils.findRequiredViewAsType(source, R.id.tv_income_expend_type_number, "field 'tvIncomeExpendTypeNumber'", TextView.class);
        target.tvIncomeExpendDate = Utils.findRequiredViewAsType(source, R.id.tv_income_expend_date, "field 'tvIncomeExpendDate'", TextView.class);
        target.tvIncomeExpendRemark = Utils.findRequiredViewAsType(source, R.id.tv_income_expend_remark, "field 'tvIncomeExpendRemark'", TextView.class);
        target.tvBookkeeper = Utils.findRequiredViewAsType(source, R.id.tv_bookkeeper, "field 'tvBookkeeper'", TextView.class);
        target.ivBookkeeper = Utils.findRequiredViewAsType(source, R.id.iv_bookkeeper, "field 'ivBookkeeper'", ImageView.class);
        target.clIncomeExpend = Utils.findRequiredViewAsType(source, R.id.cl_income_expend, "field 'clIncomeExpend'", ConstraintLayout.class);
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
        // The toolbar back arrow calls the no-argument onViewClicked, which sets the result and
        // finishes.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back_btn, "method 'onViewClicked'");
        view7f090160 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted re-enable, so a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Share, delete and edit all call onViewClicked(View) with the clicked view, and the
        // activity picks the action by comparing its id.
        view = Utils.findRequiredView(source, R.id.iv_share_btn, "method 'onViewClicked'");
        view7f09015f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del_income_expend_record_btn, "method 'onViewClicked'");
        view7f090308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_income_expend_record_btn, "method 'onViewClicked'");
        view7f09030e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The load button calls onViewClicked2 with no arguments, which queries the record again.
        view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClicked2'");
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2();
            }
        });
    }

    @Override
    public void unbind() {
        SeeIncomeExpendInfoActivity target = this.target;
        // A second call throws here instead of failing later on the fields that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these to null lets later code, such as setMultiStateView, see that the views are
        // gone.
        target.tvToolbarTitle = null;
        target.ivIncomeExpendTypeIcon = null;
        target.tvIncomeExpendTypeTitle = null;
        target.tvIncomeExpendTypeNumber = null;
        target.tvIncomeExpendDate = null;
        target.tvIncomeExpendRemark = null;
        target.tvBookkeeper = null;
        target.ivBookkeeper = null;
        target.clIncomeExpend = null;
        target.clBottom = null;
        target.mMultiStateView = null;

        // Removing each listener stops the view from keeping a reference through it back to the
        // target activity.
        view7f090160.setOnClickListener(null);
        view7f090160 = null;
        view7f09015f.setOnClickListener(null);
        view7f09015f = null;
        view7f090308.setOnClickListener(null);
        view7f090308 = null;
        view7f09030e.setOnClickListener(null);
        view7f09030e = null;
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
    }
}
