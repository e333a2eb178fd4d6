// Stand-in for com.ycl.tabview.library.TabView (library not served by the registry): a vertical LinearLayout
// holding a fragment container and, below it, a row of tabs (icon + title). Tapping a tab shows its
// fragment (FragmentTransaction.replace); the first tab is shown at start.
package com.ycl.tabview.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TabView extends LinearLayout {

    /** 容器的固定 id（在 aapt 与框架的 id 范围之外），Activity 重建时片段能找回容器 */
    private static final int CONTAINER_ID = 0x0F0B0001;
    private static final int COLOR_SELECTED = 0xFF1E88E5;
    private static final int COLOR_UNSELECTED = 0xFF757575;

    private final FrameLayout container;
    private final LinearLayout tabRow;
    private final List<TabViewChild> children = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int current = -1;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(CONTAINER_ID);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabViewChild(List<TabViewChild> tabViewChildList, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        children.clear();
        icons.clear();
        titles.clear();
        tabRow.removeAllViews();
        current = -1;
        int pad = dp(4);
        for (int i = 0; i < tabViewChildList.size(); i++) {
            TabViewChild child = tabViewChildList.get(i);
            children.add(child);
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(getContext());
            item.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setText(child.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            item.addView(title);
            final int index = i;
            OnClickListener click = v -> select(index);
            item.setOnClickListener(click);
            icon.setOnClickListener(click);
            title.setOnClickListener(click);
            tabRow.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            icons.add(icon);
            titles.add(title);
        }
        if (!children.isEmpty()) select(0);
    }

    /** 当前显示的标签序号（没有标签时为 -1） */
    public int getCurrentItem() {
        return current;
    }

    private void select(int index) {
        if (index == current || fragmentManager == null) return;
        current = index;
        for (int i = 0; i < children.size(); i++) {
            boolean on = i == index;
            TabViewChild child = children.get(i);
            icons.get(i).setImageResource(on ? child.getSelectedIcon() : child.getUnselectedIcon());
            titles.get(i).setTextColor(on ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
        fragmentManager.beginTransaction()
                .replace(container.getId(), children.get(index).getFragment())
                .commitAllowingStateLoss();
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
