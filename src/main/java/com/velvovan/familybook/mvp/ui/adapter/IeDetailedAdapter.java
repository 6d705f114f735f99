/*
 * Renders one flat list that mixes date headers (IeDate) and income or expense entries
 * (IncomeExpendBean), so the caller groups entries by date by placing each header before its
 * entries. getItemViewType picks a type from each element's runtime class, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills it. Entry rows report clicks
 * through the optional OnItemClickListener.
 */
package com.velvovan.familybook.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.model.entity.IeDate;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;

import java.util.List;

/**
 * Description: 账本收支明细Adapter
 * <p>
 * 支持按日期分组的适配器
 */
public class IeDetailedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_BODY = 2;
    private OnItemClickListener mItemClickListener;
    /**
     * The caller's own list, stored by reference; later changes to it show only after the usual
     * RecyclerView notify calls.
     */
    private List<Object> mDataList;
    /**
     * Passed to Glide so icon loads follow this fragment's lifecycle.
     */
    private Fragment mFragment;

    public IeDetailedAdapter(Fragment fragment, List<Object> data) {
        this.mFragment = fragment;
        this.mDataList = data;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The element's class decides the row type; a list of IeDate, bean, bean, IeDate, bean
        // yields head, body, body, head, body.
        Object data = mDataList.get(position);
        if (data instanceof IeDate) {
            return TYPE_HEAD;
        } else if (data instanceof IncomeExpendBean) {
            return TYPE_BODY;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_head_date, parent, false);
            return new HeadHolder(itemView);
        } else if (viewType == TYPE_BODY) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_body_ie, parent, false);
            return new BodyHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object data = mDataList.get(position);
        if (holder instanceof HeadHolder) {
            IeDate ieDate = (IeDate) data;
            // The header total is shown exactly as the string IeDate holds; no sum over the
            // following entries is done here.
            String totalIe = ieDate.getTotalIe();
            ((HeadHolder) holder).tvIeNumber.setText(totalIe);
            ((HeadHolder) holder).tvDate.setText(ieDate.getDate());
        } else if (holder instanceof BodyHolder) {
            IncomeExpendBean incomeExpendBean = (IncomeExpendBean) data;
            String iconUrl = incomeExpendBean.getIconUrl();//获取图标
            // The sign comes from isIncome: an entry whose amount prints as 12 shows as +12 when
            // it is income and as -12 when it is an expense.
            String amount = (incomeExpendBean.isIncome() ? "+" : "-").concat(String.valueOf(incomeExpendBean.getAmount()));//获取金额
            ((BodyHolder) holder).tvTitle.setText(incomeExpendBean.getName());//名称
            ((BodyHolder) holder).tvRemark.setText(incomeExpendBean.getRemark());//备注
            ((BodyHolder) holder).tvIeNumber.setText(amount);//金额
            //图标
            Glide.with(mFragment).load(iconUrl).error(R.mipmap.default_head).into(((BodyHolder) holder).ivIcon);
            // The listener field is read when the click happens, not at bind time, so a listener
            // set after binding still gets clicks, and a null one makes the click do nothing. The
            // lambda captures this row's bean; rebinding a recycled view replaces it.
            holder.itemView.setOnClickListener(view -> {
                if (mItemClickListener != null) {//item点击事件
                    mItemClickListener.onClick(incomeExpendBean);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * item点击事件回调
     */
    public interface OnItemClickListener {
        void onClick(IncomeExpendBean data);
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvIeNumber;

        HeadHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
            tvIeNumber = view.findViewById(R.id.tv_income_expend_info);
        }

    }

    static class BodyHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvRemark;// 收支备注
        TextView tvIeNumber;// 收入/支出
        TextView tvTitle;//类型名称

        BodyHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_income_expend_type_icon);
            tvTitle = view.findViewById(R.id.tv_income_expend_type_name);
            tvRemark = view.findViewById(R.id.tv_income_expend_info);
            tvIeNumber = view.findViewById(R.id.tv_income_expend_number);
        }
    }

}
