/*
 * An AppCompatTextView acting as a drop-down, with a down arrow drawn at its end. Its state is the
 * items list, the listener and the popup of the latest open. A click builds a fresh
 * ListPopupWindow whose ArrayAdapter wraps the same items list, so a row's position is its index
 * in items. Picking a row first updates the text, then closes the popup, and only then notifies
 * the listener.
 */
package com.fenvaza.fenvaza.widget.spinner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示当前选中项（初始为第 0 项），点击后在下方弹出全部选项，
 * 选中后回调 OnItemSelectedListener，position 为该项在数据源中的下标。
 */
public class NiceSpinner extends AppCompatTextView {

    /**
     * Holds strings only: attachDataSource converts every element with String.valueOf, so a null
     * element becomes the text "null".
     */
    private final List<String> items = new ArrayList<>();
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    /**
     * Replaced on every open. It is kept in a field so the row-click handler can dismiss the popup
     * it belongs to.
     */
    private ListPopupWindow popupWindow;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setSingleLine(true);
        // Only a current colour of 0 (fully transparent) is replaced; a colour set by style or
        // attributes is kept.
        if (getCurrentTextColor() == 0) {
            setTextColor(Color.parseColor("#333333"));
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), android.R.drawable.arrow_down_float), null);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items the click does nothing, so an empty popup never opens.
                if (!items.isEmpty()) {
                    showDropDown();
                }
            }
        });
    }

    /** 设置数据源，显示第 0 项 */
    public void attachDataSource(List<String> dataset) {
        // Replaces the old items rather than adding to them. Showing item 0 here does not call the
        // listener.
        items.clear();
        if (dataset != null) {
            for (Object o : dataset) {
                items.add(String.valueOf(o));
            }
        }
        setText(items.isEmpty() ? "" : items.get(0));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private void showDropDown() {
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this);
        popupWindow.setModal(true);
        // The adapter is given the items list itself, not a copy.
        popupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is an index into items, and parent is the popup's list, not this view.
                setText(items.get(position));
                popupWindow.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        popupWindow.show();
    }
}
