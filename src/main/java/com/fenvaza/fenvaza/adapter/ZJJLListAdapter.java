/*
 * Lists prize records, one row per record with activity period, prize amount, prize date,
 * redeeming account code and redemption status, or one placeholder row when the list is null or
 * empty. Empty handling matches the other list adapters: getItemCount returns 1, getItemViewType
 * returns TYPE_EMPTY, and only the inner ViewHolder is bound. Labels and units are added to the
 * raw values, e.g. an amount of 5 shows "中奖金额：5元".
 */
package com.fenvaza.fenvaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.ZJJLListBean;

import java.util.ArrayList;

/**
 * 中奖纪录列表：每行显示活动名称、中奖金额、中奖日期、兑奖户号和兑奖状态。
 * 列表为空时显示一行占位布局。
 */
public class ZJJLListAdapter extends RecyclerView.Adapter {
    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    /**
     * Stored as given, not copied.
     */
    private ArrayList<ZJJLListBean.DataBean> data;
    private Context context;

    public ZJJLListAdapter(ArrayList<ZJJLListBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Same test as getItemCount; keeping the two in step stops data.get(0) being reached on an
        // empty list.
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
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zjjl_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            ZJJLListBean.DataBean bean = data.get(position);
            holder.tvPeriod.setText(bean.getPeriod());
            // Values are concatenated as they are, so a null amount shows as "中奖金额：null元".
            holder.tvZjje.setText("中奖金额：" + bean.getZjje() + "元");
            holder.tvZjrq.setText("中奖日期：" + bean.getZjrq());
            holder.tvUserCode.setText("兑奖户号：" + bean.getDjElecUserCode());
            // 0：待兑奖（每月25日统一自动兑奖），其他：已兑奖
            holder.tvStatus.setText(bean.getStatus() == 0 ? "待兑奖" : "已兑奖");
        }
    }

    @Override
    public int getItemCount() {
        return data == null || data.size() <= 0 ? 1 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_period)
        TextView tvPeriod;
        @BindView(R.id.tv_zjje)
        TextView tvZjje;
        @BindView(R.id.tv_zjrq)
        TextView tvZjrq;
        @BindView(R.id.tv_user_code)
        TextView tvUserCode;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            // Assigns the five @BindView fields from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
