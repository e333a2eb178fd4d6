/*
 * Shows the bound accounts of one energy type, one row each with account ID, user name and
 * address, read straight from the beans. It has no click handling and no placeholder row, and a
 * null list yields zero rows.
 */
package com.fenvaza.fenvaza.adapter;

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
 * 用户档案：一种能源下每个已绑定户号的户号、户名、地址
 */
public class UserFilesAdapter extends RecyclerView.Adapter<UserFilesAdapter.ViewHolder> {

    /**
     * Only the reference is final; the caller can still change the list content and must then
     * notify the adapter.
     */
    private final ArrayList<GetUserResponse.DataBean> list;

    public UserFilesAdapter(ArrayList<GetUserResponse.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the adapter keeps no Context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_files, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetUserResponse.DataBean bean = list.get(position);
        holder.tvUserId.setText(bean.getUserID());
        holder.tvUserName.setText(bean.getUserName());
        holder.tvUserAddr.setText(bean.getUserAddr());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserId;
        TextView tvUserName;
        TextView tvUserAddr;

        ViewHolder(View itemView) {
            super(itemView);
            tvUserId = itemView.findViewById(R.id.tv_user_id);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvUserAddr = itemView.findViewById(R.id.tv_user_addr);
        }
    }
}
