/*
 * Shows heating bills for the recharge bill query, one row per heating account with account code,
 * bill year, current and previous period fees and the year's recharge total, or one placeholder
 * row when the list is empty. A missing text field shows "--", and the bill year falls back to the
 * queried year passed in. Tapping the underlined recharge total hands that account's recharge
 * records to AllOrderActivity.showWarmPop, but only when there are any.
 */
package com.fenvaza.fenvaza.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.OrderTotalBean;
import com.fenvaza.fenvaza.ui.AllOrderActivity;

import java.util.List;

/**
 * 充值账单查询的暖费列表：每个供热户一行，显示本期、上期应缴费用和充值总额；
 * 点击充值总额弹出该户的充值记录。列表为空时显示一行“暂无数据”。
 */
public class WarmOrderAdapter extends RecyclerView.Adapter {
    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    /**
     * This adapter does not test for null, so the list passed in must not be null.
     */
    private List<OrderTotalBean.DataBean.HotListBean> data;
    /**
     * Typed as AllOrderActivity rather than Context because clicks call its showWarmPop.
     */
    private AllOrderActivity activity;
    /**
     * Queried year, shown only for rows whose own selYear is empty.
     */
    private String year;

    public WarmOrderAdapter(List<OrderTotalBean.DataBean.HotListBean> data, AllOrderActivity activity, String year) {
        this.data = data;
        this.activity = activity;
        this.year = year;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount, which reports 1 for an empty list so the placeholder takes
        // position 0.
        if (data.size() <= 0)
            return TYPE_EMPTY;
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_empty_layout, viewGroup, false);
            return new RecyclerView.ViewHolder(view) {};
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_warmorder, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            final OrderTotalBean.DataBean.HotListBean bean = data.get(position);
            holder.num.setText(bean.getUserCode());
            // 账单年度以返回的数据为准，没有时才用查询的年份
            holder.time.setText("账单年份：" + (TextUtils.isEmpty(bean.getSelYear()) ? year : bean.getSelYear()));
            holder.totalMoney.setText("本期应缴费用：" + (TextUtils.isEmpty(bean.getSelYearMonthHotFee()) ? "--" : bean.getSelYearMonthHotFee()));
            holder.time2.setText("上期账单周期：" + (TextUtils.isEmpty(bean.getLastSelYearMonthHotPeriod()) ? "--" : bean.getLastSelYearMonthHotPeriod()));
            holder.totalMoney2.setText("上期应缴费用：" + (TextUtils.isEmpty(bean.getLastSelYearMonthHotFee()) ? "--" : bean.getLastSelYearMonthHotFee()));
            // The <u> tag underlines the whole label and value to mark it as tappable.
            holder.paymoney.setText(Html.fromHtml("<u>充值总额：" + (TextUtils.isEmpty(bean.getSelYearChargeRecordTotalFee()) ? "--" : bean.getSelYearChargeRecordTotalFee()) + "</u>"));
            holder.paymoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null or empty record list makes the tap do nothing, so no empty popup
                    // opens.
                    if (bean.getSelYearMonthChargeRecordList() != null && bean.getSelYearMonthChargeRecordList().size() != 0) {
                        activity.showWarmPop(bean.getSelYearMonthChargeRecordList());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size() <= 0 ? 1 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView num;
        TextView time;
        TextView totalMoney;
        TextView time2;
        TextView totalMoney2;
        TextView paymoney;

        ViewHolder(View view) {
            super(view);
            num = view.findViewById(R.id.num);
            time = view.findViewById(R.id.time);
            totalMoney = view.findViewById(R.id.tatalmoney);
            time2 = view.findViewById(R.id.time2);
            totalMoney2 = view.findViewById(R.id.tatalmoney2);
            paymoney = view.findViewById(R.id.paymoney);
        }
    }
}
