/*
 * Builds one guide page for each entry of the guide_titles array and fills its title and text from
 * the matching entries. It then hands the whole list to a ViewPager adapter. Only the last page
 * wires its enter button, which opens the login screen and closes this activity.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvaza.fenvaza.GuideViewPagerAdapter;
import com.fenvaza.fenvaza.MyBaseActivity;
import com.fenvaza.fenvaza.R;

import java.util.ArrayList;

/**
 * 首次启动的引导页：左右滑动的几页介绍，最后一页的按钮进入登录页。
 * “已展示过引导页”由 MyPreferences.isFirstBoot() 在启动页读取时记下，这里不再重复记录。
 */
public class GuideActivity extends MyBaseActivity {

    private ViewPager viewPager;
    /**
     * Filled once in onCreate, in display order; the adapter receives this same list.
     */
    private final ArrayList<View> pageViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        viewPager = findViewById(R.id.viewPager);
        String[] titles = getResources().getStringArray(R.array.guide_titles);
        String[] texts = getResources().getStringArray(R.array.guide_texts);
        // texts must have at least as many entries as titles, because index i reads both arrays.
        // For example, three titles give three pages, and only the page at index 2 gets the
        // button.
        for (int i = 0; i < titles.length; i++) {
            View page = getLayoutInflater().inflate(R.layout.item_guide_page, null);
            ((TextView) page.findViewById(R.id.tv_guide_title)).setText(titles[i]);
            ((TextView) page.findViewById(R.id.tv_guide_text)).setText(texts[i]);
            // On pages other than the last, the button is left as the item layout declares it and
            // gets no click handler.
            Button btnEnter = page.findViewById(R.id.btn_enter);
            if (i == titles.length - 1) {
                // 只有最后一页显示“立即体验”
                btnEnter.setVisibility(View.VISIBLE);
                btnEnter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goActivity(LoginActivity.class);
                        // finish removes the guide from the back stack, so pressing Back on the
                        // login screen does not return here.
                        finish();
                    }
                });
            }
            pageViews.add(page);
        }
        viewPager.setAdapter(new GuideViewPagerAdapter(this, pageViews));
    }
}
