/*
 * Binds one bill period per row from a possibly null list, formatting each field through nvl and
 * deriving a paid or unpaid status. The inCard flag changes only the row background. There is no
 * placeholder row, so a null or empty list shows nothing.
 */
package com.fenvaza.fenvaza.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.WYFeeBillBean;

import java.util.List;

/**
 * 物业费账单明细：每期一行（账期、起止日期、应收、已收、未收、缴费状态）。
 * 卡片内（PayWyFeesAdapter，inCard=true）用浅底小字；详情页（WYPayActivity，inCard=false）用白底。
 * 未缴判断与缴费页一致：XSJEFEE 为 null 且 WSJEFEE 非空非 "0"。
 */
public class PayWyFeesItemAdapter extends RecyclerView.Adapter<PayWyFeesItemAdapter.ViewHolder> {
    private List<WYFeeBillBean.DataBean.SheetBean> data;
    private boolean inCard;

    public PayWyFeesItemAdapter(List<WYFeeBillBean.DataBean.SheetBean> data, boolean inCard) {
        this.data = data;
        this.inCard = inCard;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paywyfees_sheet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WYFeeBillBean.DataBean.SheetBean bean = data.get(position);
        // nvl turns null or empty fields into "--", so a missing end date renders the date line as
        // "<start> 至 --".
        holder.period.setText("账期：" + nvl(bean.getFEEPERIOD()));
        holder.date.setText(nvl(bean.getFEESTARTDATE()) + " 至 " + nvl(bean.getFEEENDDATE()));
        holder.ysje.setText("应收：" + nvl(bean.getYSJEFEE()));
        holder.xsje.setText("已收：" + nvl(bean.getXSJEFEE()));
        holder.wsje.setText("未收：" + nvl(bean.getWSJEFEE()));
        // Unpaid needs a null received amount plus an outstanding amount that is non-empty and not
        // "0"; XSJEFEE null with WSJEFEE "150" is unpaid, while XSJEFEE "150" counts as paid
        // whatever WSJEFEE holds.
        boolean unpaid = bean.getXSJEFEE() == null && !TextUtils.isEmpty(bean.getWSJEFEE()) && !bean.getWSJEFEE().equals("0");
        if (unpaid) {
            holder.state.setText("未缴");
            // Unpaid is drawn in semi-transparent orange (ARGB #E0FF6100), paid in green.
            holder.state.setTextColor(Color.parseColor("#E0FF6100"));
        } else {
            holder.state.setText("已缴");
            holder.state.setTextColor(Color.parseColor("#2E7D32"));
        }
        // Set on every bind so a recycled holder takes the current mode's background.
        holder.itemView.setBackgroundColor(Color.parseColor(inCard ? "#f4f7fb" : "#ffffff"));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list instead of calling size on it.
        return data == null ? 0 : data.size();
    }

    private static String nvl(String s) {
        // Null and "" are treated alike.
        return TextUtils.isEmpty(s) ? "--" : s;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView period;
        TextView state;
        TextView date;
        TextView ysje;
        TextView xsje;
        TextView wsje;

        ViewHolder(View itemView) {
            super(itemView);
            period = itemView.findViewById(R.id.sheet_period);
            state = itemView.findViewById(R.id.sheet_state);
            date = itemView.findViewById(R.id.sheet_date);
            ysje = itemView.findViewById(R.id.sheet_ysje);
            xsje = itemView.findViewById(R.id.sheet_xsje);
            wsje = itemView.findViewById(R.id.sheet_wsje);
        }
    }
}
