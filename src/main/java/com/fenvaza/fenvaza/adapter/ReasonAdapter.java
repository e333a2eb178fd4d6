/*
 * Lists recharge failure reasons as plain strings, one row each, and passes the tapped reason's
 * text to the listener set through setOnLevelOneItemClickListener. There is no placeholder row: a
 * null list counts as zero items. The listener is read at click time, so it can be set after
 * binding, and with no listener a tap does nothing.
 */
package com.fenvaza.fenvaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaza.fenvaza.R;

import java.util.ArrayList;

/**
 * 充值失败原因列表：每个不同的失败原因一行，点击回调该原因文本（PayRecordActivity 据此弹出同原因的记录）。
 */
public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ViewHolder> {
    /**
     * Stored as given and never changed here; duplicate strings show as separate rows, and a tap
     * on either reports the same text.
     */
    private ArrayList<String> data;
    private Context context;
    private OnLevelOneItemClickListener onLevelOneItemClickListener;

    public ReasonAdapter(ArrayList<String> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reason, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured at bind time; a recycled row gets a new listener on rebind, so a tap always
        // reports the text currently shown.
        final String reason = data.get(position);
        holder.reason.setText(reason);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLevelOneItemClickListener != null) {
                    onLevelOneItemClickListener.onClick(reason);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnLevelOneItemClickListener(OnLevelOneItemClickListener onLevelOneItemClickListener) {
        this.onLevelOneItemClickListener = onLevelOneItemClickListener;
    }

    public interface OnLevelOneItemClickListener {
        void onClick(String reason);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView reason;

        ViewHolder(View itemView) {
            super(itemView);
            reason = itemView.findViewById(R.id.reason);
        }
    }
}
