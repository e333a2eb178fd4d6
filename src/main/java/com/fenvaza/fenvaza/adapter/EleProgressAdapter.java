/*
 * Shows one row per work order from a list shared with the activity, or a single placeholder row
 * when that list is empty. Both the row count and the view type branch on the empty list, so
 * onCreateViewHolder inflates the placeholder layout and onBindViewHolder leaves that row
 * untouched. Each order's expanded state is kept in its bean, so it survives recycling and
 * rebinding.
 */
package com.fenvaza.fenvaza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.ElecProgressBean;
import com.fenvaza.fenvaza.ui.EleProgressActivity;

import java.util.ArrayList;

/**
 * 业务办理进度列表：每张工单一行，点击箭头展开/收起当前环节和办理时间。
 * 列表为空时显示一行“暂无数据”。
 */
public class EleProgressAdapter extends RecyclerView.Adapter {
    /**
     * View type for the placeholder row, returned while the list has no entries.
     */
    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    /**
     * The constructor stores this reference without copying the list, so changes made through it
     * show up after the next notifyDataSetChanged.
     */
    private ArrayList<ElecProgressBean.DataBean> data;
    private EleProgressActivity activity;

    public EleProgressAdapter(ArrayList<ElecProgressBean.DataBean> data, EleProgressActivity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        if (data.size() <= 0)
            return TYPE_EMPTY;
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_empty_layout, viewGroup, false);
            // Anonymous holder with no bound fields; onBindViewHolder recognizes it because it
            // fails the ViewHolder instanceof check.
            return new RecyclerView.ViewHolder(view) {};
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.item_eleprogress, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            final ElecProgressBean.DataBean bean = data.get(position);
            holder.name.setText(bean.getPROCESS_NAME());
            holder.num.setText("工单号：" + bean.getWORKITEM_ID());
            // A null activity name or end time shows "--" instead of the text "null" that string
            // concatenation would produce.
            holder.step.setText("当前环节：" + (bean.getACTIVITY_NAME() == null ? "--" : bean.getACTIVITY_NAME()));
            holder.time.setText("办理时间：" + (bean.getEND_TIME() == null ? "--" : bean.getEND_TIME()));
            // Visibility and arrow icon are both set from the bean flag on every bind, so a
            // recycled holder never keeps another row's state.
            if (bean.isIsopen()) {
                holder.detailLl.setVisibility(View.VISIBLE);
                holder.of.setImageResource(R.mipmap.close_progress);
            } else {
                holder.detailLl.setVisibility(View.GONE);
                holder.of.setImageResource(R.mipmap.open_progress);
            }
            holder.of.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the bean flag and then rebinding every row applies the change; a
                    // collapsed row becomes expanded and its icon switches to close_progress.
                    bean.setIsopen(!bean.isIsopen());
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the placeholder row appears; three orders report
        // 3.
        return data.size() <= 0 ? 1 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView num;
        TextView step;
        TextView time;
        ImageView of;
        LinearLayout detailLl;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            num = view.findViewById(R.id.num);
            step = view.findViewById(R.id.step);
            time = view.findViewById(R.id.time);
            of = view.findViewById(R.id.of);
            detailLl = view.findViewById(R.id.detail_ll);
        }
    }
}
