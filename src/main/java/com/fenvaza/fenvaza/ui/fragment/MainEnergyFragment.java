/*
 * Energy services menu with six tiles. Two tiles open full-screen popup menus (electricity and
 * heating), three start other screens, and one only shows a message. A third popup, for water, is
 * built but none of the six tiles opens it. onCreateView inflates the layout, binds the views and
 * calls initview, which builds all three PopupWindows and wires each popup item to start a screen
 * with its own Intent extras. The popups live in fields shared between initview, the tile click
 * handler and onDestroyView, which dismisses them before the bindings are released.
 */
package com.fenvaza.fenvaza.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvaza.fenvaza.BaseFragment;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.ui.AllOrderActivity;
import com.fenvaza.fenvaza.ui.BalanceActivity;
import com.fenvaza.fenvaza.ui.CheckYearPowerFeeActivity;
import com.fenvaza.fenvaza.ui.CheckYearWarmFeeActivity;
import com.fenvaza.fenvaza.ui.EleOrderActivity;
import com.fenvaza.fenvaza.ui.ElePriceActivity;
import com.fenvaza.fenvaza.ui.PayRecordActivity;
import com.fenvaza.fenvaza.ui.PayWaterRecordActivity;
import com.fenvaza.fenvaza.ui.WYFeePayActivity;
import com.fenvaza.fenvaza.ui.WarmOrderActivity;

public class MainEnergyFragment extends BaseFragment {


    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;

    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.rl6)
    RelativeLayout rl6;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.root)
    LinearLayout root;
    private View rootView;
    /**
     * Each popup field is reassigned in initview every time the view is created, so the click
     * handlers always show the current view's popups.
     */
    private PopupWindow elepopWnd;
    private PopupWindow warmpopWnd;
    private PopupWindow waterpopWnd;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root is not attached here and the fragment
        // framework adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_main_energy, null);
        // Binding happens before initview and before returning so that root and the tile fields
        // are set by the time any click arrives.
        unbinder = ButterKnife.bind(this, rootView);
        initview();
        return rootView;
    }

    /**
     * All three popups follow the same steps: inflate the layout, find the items and the close
     * icon, attach listeners, then create and size the PopupWindow.
     */
    private void initview() {
        //电
        View elepopView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_energy_ele, null);
        LinearLayout ele_01 = elepopView.findViewById(R.id.ele_01);
        LinearLayout ele_02 = elepopView.findViewById(R.id.ele_02);
        LinearLayout ele_03 = elepopView.findViewById(R.id.ele_03);
        LinearLayout ele_04 = elepopView.findViewById(R.id.ele_04);
        LinearLayout ele_05 = elepopView.findViewById(R.id.ele_05);
        LinearLayout ele_06 = elepopView.findViewById(R.id.ele_06);
        ImageView eleClose = elepopView.findViewById(R.id.close);
        eleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the field when it fires, which is after the assignment below,
                // so elepopWnd is not null by then.
                elepopWnd.dismiss();
            }
        });
        ele_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivityWithTitle(CheckYearPowerFeeActivity.class,"用电明细");
            }
        });
        ele_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The recharge-record screen gets an int type here (1 for electricity, 2 at
                // warm_02 for heat), while the balance entries pass string types.
                intent.putExtra("type",1);
                intent.putExtra("title","电充值查询");
                goActivity(PayRecordActivity.class,intent);
            }
        });

        ele_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The balance screen is opened with "hele", "yele", "warm" or "water" depending on
                // the entry. These two electricity entries differ only in this value.
                intent.putExtra("type","hele");
                goActivity(BalanceActivity.class,intent);
            }
        });
        ele_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(EleOrderActivity.class);
            }
        });
        ele_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type","yele");
                goActivity(BalanceActivity.class,intent);

            }
        });
        ele_06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(ElePriceActivity.class);
            }
        });

        elepopWnd = new PopupWindow(getActivity());
        elepopWnd.setContentView(elepopView);
        elepopWnd.setBackgroundDrawable(new BitmapDrawable());
        // MATCH_PARENT in both directions makes the popup cover the whole window, and its layout
        // draws the visible menu inside it.
        elepopWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        elepopWnd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Turning clipping off lets the popup window extend beyond the screen bounds.
        elepopWnd.setClippingEnabled(false);

        //热
        View warmpopView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_energy_warm, null);
        LinearLayout warm_01 = warmpopView.findViewById(R.id.warm_01);
        LinearLayout warm_02 = warmpopView.findViewById(R.id.warm_02);
        LinearLayout warm_03 = warmpopView.findViewById(R.id.warm_03);
        LinearLayout warm_04 = warmpopView.findViewById(R.id.warm_04);
        LinearLayout warm_05 = warmpopView.findViewById(R.id.warm_05);
        // Each popup layout uses the same close id, and looking it up inside its own popup view
        // keeps the three icons apart.
        ImageView warmclose = warmpopView.findViewById(R.id.close);
        warmclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warmpopWnd.dismiss();
            }
        });
        warm_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivityWithTitle(CheckYearWarmFeeActivity.class,"用暖明细");
            }
        });
        warm_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type",2);
                intent.putExtra("title","热充值查询");
                goActivity(PayRecordActivity.class,intent);
            }
        });
        warm_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type","warm");
                goActivity(BalanceActivity.class,intent);

            }
        });
        warm_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(WarmOrderActivity.class);
            }
        });
        warm_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry starts no screen and only shows a notice.
                showMsg("数据更新中，暂未开放，敬请期待！");

            }
        });
        warmpopWnd = new PopupWindow(getActivity());
        warmpopWnd.setContentView(warmpopView);
        warmpopWnd.setBackgroundDrawable(new BitmapDrawable());
        warmpopWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        warmpopWnd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        warmpopWnd.setClippingEnabled(false);

        //水
        View waterpopView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_energy_water, null);
        LinearLayout water_01 = waterpopView.findViewById(R.id.water_01);
        LinearLayout water_02 = waterpopView.findViewById(R.id.water_02);
        ImageView waterclose = waterpopView.findViewById(R.id.close);
        waterclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waterpopWnd.dismiss();
            }
        });
        water_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Unlike the electricity and heat record entries, this one passes only a title,
                // without a type extra.
                intent.putExtra("title","水充值查询");
                goActivity(PayWaterRecordActivity.class,intent);
            }
        });
        water_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type","water");
                goActivity(BalanceActivity.class,intent);

            }
        });

        waterpopWnd = new PopupWindow(getActivity());
        waterpopWnd.setContentView(waterpopView);
        waterpopWnd.setBackgroundDrawable(new BitmapDrawable());
        waterpopWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        waterpopWnd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        waterpopWnd.setClippingEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 视图销毁时关闭弹出的菜单，新视图会重建它们
        elepopWnd.dismiss();
        warmpopWnd.dismiss();
        waterpopWnd.dismiss();
        // Unbinding comes last and nulls root and the tile fields. A second unbind on the same
        // Unbinder would throw.
        unbinder.unbind();
    }

    /**
     * The binding class routes clicks on all six tiles here through a debouncing listener, and the
     * view id picks the action.
     */
    @OnClick({R.id.rl1,  R.id.rl2, R.id.rl3,  R.id.rl4,R.id.rl5,R.id.rl6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl1: //电充值
                // Centered on root with zero offset. root is only used as the window anchor for
                // the popup.
                elepopWnd.showAtLocation(root, Gravity.CENTER, 0, 0);
                break;

            case R.id.rl2: //暖充值
                warmpopWnd.showAtLocation(root, Gravity.CENTER, 0, 0);
                break;
            case R.id.rl3: //物业费缴纳
                goActivity(WYFeePayActivity.class);
                break;
            case R.id.rl4:
                // This tile opens nothing and only shows a notice.
                showMsg("暂未开放，敬请期待！");
                break;

            case R.id.rl5:
                goActivity(AllOrderActivity.class);
                break;
            case R.id.rl6:
                Intent intent = new Intent();
                // The title comes from a string resource, and no type extra is passed, unlike the
                // two popup record entries.
                intent.putExtra("title", getString(R.string.recharge_record_query));
                goActivity(PayRecordActivity.class, intent);
                break;

        }
    }
}
