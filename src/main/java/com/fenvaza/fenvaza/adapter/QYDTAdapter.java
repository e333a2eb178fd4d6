/*
 * Lists company news items, one row per item with its name and creation time, or one placeholder
 * row when the list is null or empty. Tapping a row opens NewsWebActivity with the item's content
 * as the "web" extra and "showmore" set to 1. Empty handling works as in the other list adapters
 * here: getItemCount returns 1, getItemViewType returns TYPE_EMPTY, and onBindViewHolder binds
 * only the inner ViewHolder type.
 */
package com.fenvaza.fenvaza.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.QYDTListBean;
import com.fenvaza.fenvaza.ui.NewsWebActivity;

import java.util.List;

/**
 * 企业动态列表：每行显示标题和发布时间，点击后在 NewsWebActivity 中显示正文（同首页轮播图）。
 * 列表为空时显示一行占位布局。
 */
public class QYDTAdapter extends RecyclerView.Adapter {
    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    private List<QYDTListBean.DataBean> data;
    /**
     * startActivity is called on this context without FLAG_ACTIVITY_NEW_TASK, so it should be an
     * Activity context.
     */
    private Context context;

    public QYDTAdapter(List<QYDTListBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount's empty test so the placeholder position never reaches
        // data.get.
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
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_qydt_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // Final so the click listener can capture it; each rebind sets a new listener, so a
            // recycled row opens the item it currently shows.
            final QYDTListBean.DataBean bean = data.get(position);
            holder.tvName.setText(bean.getName());
            holder.tvTime.setText(bean.getCreateTime());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewsWebActivity.class);
                    // The article body itself travels in the intent, not an id for it.
                    intent.putExtra("web", bean.getContent());
                    intent.putExtra("showmore", 1);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null || data.size() <= 0 ? 1 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
