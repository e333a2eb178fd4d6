/*
 * Renders notices from a possibly null list, one row each, with a placeholder row when the list is
 * null or empty. The type label, title and creation time come from each bean, and tapping a row
 * opens the detail screen for that notice. Holders get their views through ButterKnife
 * annotations.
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
import com.fenvaza.fenvaza.bean.UpLoadSubscriptionParameter;
import com.fenvaza.fenvaza.ui.StopPowerMessageActivity;

import java.util.List;

/**
 * 信息发布（通知）列表：每行显示类型、标题和发布时间，点击进入 StopPowerMessageActivity 查看详情。
 * 列表为空时显示一行占位布局。
 */
public class MainHomeAdapter extends RecyclerView.Adapter {
    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    /**
     * May be null; every count and type check tests for null before calling size.
     */
    private List<UpLoadSubscriptionParameter.PowerCutInfo> data;
    private Context context;

    public MainHomeAdapter(List<UpLoadSubscriptionParameter.PowerCutInfo> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Null and empty are treated alike, matching getItemCount, so the single placeholder
        // position gets the placeholder type.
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
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notice_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            final UpLoadSubscriptionParameter.PowerCutInfo bean = data.get(position);
            // Only msgType 1 is labelled as a power cut notice; any other value, such as 0 or 2,
            // is shown as an information release.
            holder.tvType.setText(bean.getMsgType() == 1 ? "停电通知" : "信息发布");
            holder.tvName.setText(bean.getName());
            holder.tvTime.setText(bean.getCreateTime());
            // The listener is replaced on every bind, so a recycled row always opens the notice it
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 详情页按 "id" 查询通知内容
                    Intent intent = new Intent(context, StopPowerMessageActivity.class);
                    intent.putExtra("id", bean.getId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so the placeholder row appears; four notices return
        // 4.
        return data == null || data.size() <= 0 ? 1 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields from the inflated row before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
