/*
 * Binds one MyPowerView card per monthly bill entry, passing it the month and the formatted
 * quantity and fee text. There is no placeholder row, so an empty list shows nothing.
 */
package com.fenvaza.fenvaza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.EleBillResponse;
import com.fenvaza.fenvaza.widget.MyPowerView;

import java.util.List;

/**
 * 用电明细的月度列表：每月一张 MyPowerView 卡片，显示月份、电量和电费。
 */
public class MyPowerViewAdapter extends RecyclerView.Adapter<MyPowerViewAdapter.ViewHolder> {
    private List<EleBillResponse.BillListBean> data;

    public MyPowerViewAdapter(List<EleBillResponse.BillListBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mypowerview, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EleBillResponse.BillListBean bean = data.get(position);
        holder.powerView.setMonth(bean.getMonth());
        // A null quantity shows as "0" but a null fee shows as "--"; quantity "120" with fee
        // "66.5" gives "电量：120度" and "电费：66.5元".
        holder.powerView.setPower("电量：" + (bean.getClearingData() == null ? "0" : bean.getClearingData()) + "度");
        holder.powerView.setMoney("电费：" + (bean.getClearingFee() == null ? "--" : bean.getClearingFee()) + "元");
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list yields zero rows.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MyPowerView powerView;

        ViewHolder(View view) {
            super(view);
            powerView = view.findViewById(R.id.power_view);
        }
    }
}
