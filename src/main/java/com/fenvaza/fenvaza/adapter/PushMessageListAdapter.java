/*
 * Shows push messages in a RecyclerView, one row per message with title, time and content, or a
 * single placeholder row when the list is null or empty. For the empty case getItemCount reports 1
 * and getItemViewType returns TYPE_EMPTY, so onCreateViewHolder inflates item_empty_layout into a
 * bare holder. onBindViewHolder fills only rows whose holder is the inner ViewHolder, so the
 * placeholder never reads the data list. The list is stored as given, not copied, so the caller
 * changes it and then notifies the adapter.
 */
package com.fenvaza.fenvaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.PushMessageListBean;

import java.util.List;

/**
 * 消息列表：每行显示标题、推送时间和内容。列表为空时显示一行占位布局。
 */
public class PushMessageListAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes; TYPE_EMPTY must be chosen by the same test that makes getItemCount report
     * 1, or position 0 would be bound against an empty list.
     */
    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    private List<PushMessageListBean.DataBean> data;
    private Context context;

    public PushMessageListAdapter(List<PushMessageListBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same null-or-empty test as getItemCount, because the one placeholder sits at
        // position 0 and data.get(0) on an empty list would throw.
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
            // Anonymous subclass because RecyclerView.ViewHolder is abstract; the placeholder has
            // no views to bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_push_message_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // This instanceof check is what keeps the placeholder holder away from data.get.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            PushMessageListBean.DataBean bean = data.get(position);
            holder.tvTitle.setText(bean.getTitle());
            holder.tvTime.setText(bean.getCreateTime());
            holder.tvContent.setText(bean.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return data == null || data.size() <= 0 ? 1 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row's view.
            ButterKnife.bind(this, view);
        }
    }
}
