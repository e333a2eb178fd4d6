/*
 * Shows property houses for single choice, each row with a masked owner name, a masked address and
 * the WYHOUSEID. The name falls back from USER_NAME to NAME, and the address from HOUSE_ADDRESS to
 * HOUSENAME, when the first is empty. Tapping a row clears select on every bean, sets it on the
 * tapped one, redraws all rows and passes WYHOUSEID with the unmasked name and address to the
 * listener, so the masking applies to the display only.
 */
package com.fenvaza.fenvaza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.UserBean;

import java.util.ArrayList;

/**
 * 物业户选择弹窗的列表（按身份证号或电话查到的房屋）。单选：点击一行即选中它并取消其余行，
 * 回调给出物业号 WYHOUSEID、户主名与房屋地址。
 */
public class WYUserChooseAdapter extends RecyclerView.Adapter<WYUserChooseAdapter.ViewHolder> {
    private ArrayList<UserBean> data;
    private Context context;
    private OnLevelThreeItemClickListener onLevelThreeItemClickListener;

    public WYUserChooseAdapter(ArrayList<UserBean> data, Context context) {
        // A null list is replaced by an empty one, so getItemCount and the click loop need no null
        // checks.
        this.data = data == null ? new ArrayList<UserBean>() : data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wyuserchoose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final UserBean bean = data.get(position);
        final String name = !TextUtils.isEmpty(bean.getUSER_NAME()) ? bean.getUSER_NAME() : bean.getNAME();
        final String address = !TextUtils.isEmpty(bean.getHOUSE_ADDRESS()) ? bean.getHOUSE_ADDRESS() : bean.getHOUSENAME();
        // 姓名与地址按各缴费页的规则打码
        if (TextUtils.isEmpty(name)) {
            holder.name.setText("");
        } else if (name.length() < 5) {
            // Names of 1 to 4 chars: the first char becomes one star, so "Lily" shows "*ily" and a
            // one-char name shows only "*".
            holder.name.setText("*" + name.substring(1));
        } else {
            // Five or more chars: the first three become three stars, e.g. "Alexander" shows
            // "***xander".
            holder.name.setText("***" + name.substring(3));
        }
        holder.num.setText("物业号：" + bean.getWYHOUSEID());
        if (TextUtils.isEmpty(address)) {
            holder.add.setText("");
        } else if (address.length() > 5) {
            // Over 5 chars: the last four become four stars, e.g. "Block 3 Room 201" (16 chars)
            // keeps its first 12 and shows "Block 3 Room****".
            holder.add.setText(address.substring(0, address.length() - 4) + "****");
        } else {
            // Five chars or fewer are shown in full, so a 5-char address is not masked.
            holder.add.setText(address);
        }
        holder.choose.setSelected(bean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (UserBean userBean : data) {
                    userBean.setSelect(false);
                }
                bean.setSelect(true);
                notifyDataSetChanged();
                if (onLevelThreeItemClickListener != null) {
                    // Passes the unmasked name and address captured at bind time, not the masked
                    // text shown in the row.
                    onLevelThreeItemClickListener.onClick(bean.getWYHOUSEID(), name, address);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnLevelThreeItemClickListener(OnLevelThreeItemClickListener onLevelThreeItemClickListener) {
        this.onLevelThreeItemClickListener = onLevelThreeItemClickListener;
    }

    public interface OnLevelThreeItemClickListener {
        void onClick(String userID, String userName, String address);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView num;
        TextView add;
        ImageView choose;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            num = itemView.findViewById(R.id.num);
            add = itemView.findViewById(R.id.add);
            choose = itemView.findViewById(R.id.choose);
        }
    }
}
