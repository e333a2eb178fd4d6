/*
 * Caches the child views of one inflated ListView row: get reuses the holder stored in a recycled
 * row's tag or inflates a new row, getView looks each id up once, and the setters return this so
 * calls can be chained on the cached views.
 */
package com.fenvaza.fenvaza.common;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用适配器的一行：缓存行内的控件并提供填充方法
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the holder in the row's tag is what lets get recover it when the ListView passes
        // this row back as convertView.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // A recycled row is taken to be one inflated here, so its tag is cast to ViewHolder; only
        // the position is refreshed, and layoutId is not checked against the old row.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // The first lookup of an id walks the row's view hierarchy and later calls hit the
            // SparseArray; an id that is not in the row is cached as null and returned as null.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /** 设置文字 */
    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        // Clears the underline flag because a recycled row may still carry it from an earlier
        // setUnderlinedText call.
        view.getPaint().setFlags(view.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        return this;
    }

    /** 设置带下划线的文字 */
    public ViewHolder setUnderlinedText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);
        return this;
    }

    /** 设置文字颜色（颜色值） */
    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /** 设置图片（资源 id） */
    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /** 显示或隐藏 */
    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
