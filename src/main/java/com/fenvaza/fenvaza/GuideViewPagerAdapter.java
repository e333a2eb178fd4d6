/*
 * Pages a ViewPager through a fixed list of ready-made views. The views are supplied by the caller
 * and shown in list order, one per page. Each page's view is also the key object the pager uses to
 * track that page.
 */
package com.fenvaza.fenvaza;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager 的页面适配器：每页一个现成的 View
 */
public class GuideViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<View> views;

    public GuideViewPagerAdapter(Context context, ArrayList<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages rather than failing.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so an identity comparison is enough to match a
        // page to its view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is added to the container directly, so it must not already have a parent.
        // destroyItem removes it again so it can be re-added when the page comes back.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
