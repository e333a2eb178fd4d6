/*
 * Shows accounts for single choice: each row shows user name, account ID and address, and its
 * choose image is marked selected from the bean's select flag. Tapping a row clears select on
 * every bean in the list, sets it on the tapped one, redraws all rows, then passes the account ID,
 * name and address to the listener. The selection lives in the beans themselves, so it survives
 * rebinding and is seen by anyone holding the same list.
 */
package com.fenvaza.fenvaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.GetUserResponse;

import java.util.List;

/**
 * 户号选择弹窗的列表：单选，点中一行即记为选中（bean.select）并把户号、户名、地址交给监听。
 */
public class UserChooseAdapter extends RecyclerView.Adapter<UserChooseAdapter.ViewHolder> {
    /**
     * Stored as given, not copied; the select flags written on tap land in the caller's beans.
     */
    private List<GetUserResponse.DataBean> data;
    private Context context;
    private OnLevelThreeItemClickListener onLevelThreeItemClickListener;

    public UserChooseAdapter(List<GetUserResponse.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setOnLevelThreeItemClickListener(OnLevelThreeItemClickListener onLevelThreeItemClickListener) {
        this.onLevelThreeItemClickListener = onLevelThreeItemClickListener;
    }

    public interface OnLevelThreeItemClickListener {
        void onClick(String userId, String name, String addr);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_userchoose, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GetUserResponse.DataBean bean = data.get(position);
        holder.name.setText(bean.getUserName());
        holder.num.setText(bean.getUserID());
        holder.address.setText(bean.getUserAddr());
        // Re-applied on every bind because a recycled holder still carries the previous row's
        // selected state.
        holder.choose.setSelected(bean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves at most one bean selected; e.g. with three
                // accounts and the second chosen, tapping the third leaves only the third true.
                for (GetUserResponse.DataBean other : data) {
                    other.setSelect(false);
                }
                bean.setSelect(true);
                // Full refresh rather than two item updates, since the previously selected
                // position is not tracked.
                notifyDataSetChanged();
                // Called after the flags change, so the listener runs with the new selection
                // already applied.
                if (onLevelThreeItemClickListener != null) {
                    onLevelThreeItemClickListener.onClick(bean.getUserID(), bean.getUserName(), bean.getUserAddr());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView choose;
        TextView name;
        TextView num;
        TextView address;

        ViewHolder(View view) {
            super(view);
            choose = view.findViewById(R.id.choose);
            name = view.findViewById(R.id.name);
            num = view.findViewById(R.id.num);
            address = view.findViewById(R.id.address);
        }
    }
}
