/*
 * Lists pre-acceptance work orders from a possibly null list, with one placeholder row when it is
 * null or empty. Each row shows the order fields as labelled text. The rating cell depends on
 * ztpj: when it is empty the cell opens the rating screen with the sheet number, and otherwise it
 * shows the score and does nothing. Holders get their views from ButterKnife.
 */
package com.fenvaza.fenvaza.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.PrepareListBean;
import com.fenvaza.fenvaza.ui.AppraiseActivity;

import java.util.ArrayList;

/**
 * 预受理工单列表：每行显示工单号、申请人、地址、申请时间和办理状态。
 * 尚未评价（ztpj 为空）的工单显示"评价"，点击进入 AppraiseActivity，"num" 为工单号；
 * 已评价的显示总体评价分数。列表为空时显示一行占位布局。
 */
public class PrepareListAdapter extends RecyclerView.Adapter {
    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    /**
     * May be null; the count and type checks test for null first.
     */
    private ArrayList<PrepareListBean.DataBean> data;
    private Context context;

    public PrepareListAdapter(ArrayList<PrepareListBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount, so the single placeholder position gets the placeholder layout.
        if (data == null || data.size() <= 0) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_empty_layout, viewGroup, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_prepare_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            final PrepareListBean.DataBean bean = data.get(position);
            holder.tvSheetNo.setText("工单编号：" + bean.getSheetNo());
            holder.tvName.setText("申请人：" + bean.getApplyUserName());
            holder.tvAddr.setText("用电地址：" + bean.getAddr());
            holder.tvTime.setText("申请时间：" + bean.getApplyDateTime());
            holder.tvState.setText(bean.getApplyState());
            // Null and "" both mean the order has not been rated yet.
            if (TextUtils.isEmpty(bean.getZtpj())) {
                holder.tvAppraise.setText("评价");
                // Re-enabled and given a new listener on each bind, because the holder may have
                // been recycled from a rated row whose cell was disabled.
                holder.tvAppraise.setEnabled(true);
                holder.tvAppraise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AppraiseActivity.class);
                        intent.putExtra("num", bean.getSheetNo());
                        context.startActivity(intent);
                    }
                });
            } else {
                // A ztpj of "5" makes the cell read "已评价：5分".
                holder.tvAppraise.setText("已评价：" + bean.getZtpj() + "分");
                holder.tvAppraise.setEnabled(false);
                // Removing the listener stops a recycled holder from opening the rating screen for
                // an order that is already rated.
                holder.tvAppraise.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty gives 1 for the placeholder row; two orders give 2.
        return data == null || data.size() <= 0 ? 1 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sheet_no)
        TextView tvSheetNo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_addr)
        TextView tvAddr;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_appraise)
        TextView tvAppraise;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
