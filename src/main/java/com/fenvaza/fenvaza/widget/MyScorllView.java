/*
 * A ScrollView subclass whose three constructors only forward to the matching ScrollView
 * constructors; it adds no behaviour of its own.
 */
package com.fenvaza.fenvaza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 页面的纵向滚动容器
 */
public class MyScorllView extends ScrollView {

    public MyScorllView(Context context) {
        super(context);
    }

    public MyScorllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScorllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
