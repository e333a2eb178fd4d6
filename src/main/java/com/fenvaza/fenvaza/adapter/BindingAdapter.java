/*
 * Lists the bound accounts on the binding page, one row per account showing its number and name. A
 * tap passes that row's account to an optional listener, which the page uses to confirm removal.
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
import com.fenvaza.fenvaza.bean.GetUserResponse;

import java.util.ArrayList;

/**
 * 户号绑定页的已绑定户号列表：每行户号和户名，行高 44dp；点一行交给 OnLevelOneItemClickListener（删除确认）
 */
public class BindingAdapter extends RecyclerView.Adapter<BindingAdapter.ViewHolder> {

    private final ArrayList<GetUserResponse.DataBean> list;
    private final Context context;
    /**
     * The listener is optional; with none set, taps are ignored.
     */
    private OnLevelOneItemClickListener onLevelOneItemClickListener;

    public BindingAdapter(ArrayList<GetUserResponse.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnLevelOneItemClickListener(OnLevelOneItemClickListener onLevelOneItemClickListener) {
        this.onLevelOneItemClickListener = onLevelOneItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_binding_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // list.get is called without a null check, but getItemCount returns 0 for a null list, so
        // this line is never reached in that case.
        final GetUserResponse.DataBean bean = list.get(position);
        holder.tvUserId.setText(bean.getUserID());
        holder.tvUserName.setText(bean.getUserName());
        // A new listener is set on every bind and captures that position's bean. A recycled row
        // therefore always reports the account it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLevelOneItemClickListener != null) {
                    onLevelOneItemClickListener.onClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserId;
        TextView tvUserName;

        ViewHolder(View itemView) {
            super(itemView);
            tvUserId = itemView.findViewById(R.id.tv_user_id);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * The listener receives the whole account record, not just the position.
     */
    public interface OnLevelOneItemClickListener {
        void onClick(GetUserResponse.DataBean result);
    }
}
