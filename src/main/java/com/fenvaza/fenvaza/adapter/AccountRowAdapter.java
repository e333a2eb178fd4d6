/*
 * Serves as the base for the per-account balance and arrears lists. Each row shows the masked
 * name, the account number and the masked address. The row's amount starts as "查询中..." and is
 * filled in later by the subclass's query, which makes one request per bound row. An empty list is
 * shown as one placeholder row, because the item count and the view type both switch on
 * data.size(). ViewHolder.showDetail is the shared way for subclasses to fill in the detail line.
 */
package com.fenvaza.fenvaza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.GetUserResponse;

import java.util.ArrayList;

/**
 * 余额/欠费查询各列表的共同部分：每个户号一行（户名、户号、地址打码显示），
 * 金额和明细由子类按户号查询后填入 four、five。列表为空时显示一行“暂无数据”。
 */
abstract class AccountRowAdapter extends RecyclerView.Adapter {
    /**
     * The view type decides which layout onCreateViewHolder inflates: the placeholder or a real
     * account row.
     */
    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    protected ArrayList<GetUserResponse.DataBean> data;
    protected Context context;

    AccountRowAdapter(ArrayList<GetUserResponse.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * 查询 bean 这一户的金额，结果写入 holder.four（金额）和 holder.five（明细）。
     */
    abstract void query(GetUserResponse.DataBean bean, ViewHolder holder);

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, chosen only by whether the list is empty, so the
        // single position of an empty list gets the placeholder.
        if (data.size() <= 0)
            return TYPE_EMPTY;
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_empty_layout, viewGroup, false);
            // RecyclerView.ViewHolder is abstract, so the placeholder uses an empty anonymous
            // subclass. It is not a ViewHolder, so onBindViewHolder skips it.
            return new RecyclerView.ViewHolder(view) {};
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_balance, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            GetUserResponse.DataBean bean = data.get(position);
            String name = bean.getUserName();
            if (!TextUtils.isEmpty(name)) {
                // Names shorter than 5 characters hide the first character; longer names hide the
                // first three. Examples: "Wang" becomes "*ang", and "ABCDEF" becomes "***DEF". A
                // one-character name becomes just "*".
                holder.one.setText(name.length() < 5 ? "*" + name.substring(1) : "***" + name.substring(3));
            } else {
                holder.one.setText("");
            }
            holder.two.setText("用户户号：" + bean.getUserID());
            String addr = bean.getUserAddr();
            // Addresses longer than 5 characters have their last 4 replaced, so "ABCDEFG" becomes
            // "ABC****". Shorter addresses are shown in full, and null is shown as empty.
            if (!TextUtils.isEmpty(addr) && addr.length() > 5) {
                holder.three.setText("用户地址：" + addr.substring(0, addr.length() - 4) + "****");
            } else {
                holder.three.setText("用户地址：" + (addr == null ? "" : addr));
            }
            // Holders are reused, so the amount and detail from a previous row are reset before
            // the new query runs.
            holder.four.setText("查询中...");
            holder.five.setText("");
            holder.five.setVisibility(View.GONE);
            // A request is sent on every bind, so rows scrolled back into view are queried again.
            query(bean, holder);
        }
    }

    @Override
    public int getItemCount() {
        // When the list is empty, the count is 1 so the placeholder row is shown.
        return data.size() <= 0 ? 1 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView one;
        TextView two;
        TextView three;
        TextView four;
        TextView five;

        ViewHolder(View view) {
            super(view);
            one = view.findViewById(R.id.one);
            two = view.findViewById(R.id.two);
            // The view ID is spelled "there" in the layout, and this lookup must match it.
            three = view.findViewById(R.id.there);
            four = view.findViewById(R.id.four);
            five = view.findViewById(R.id.five);
        }

        /**
         * 明细有内容时才显示。
         */
        void showDetail(String text) {
            five.setText(text);
            // An empty or null text hides the detail line, so a row without details stays compact.
            five.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
