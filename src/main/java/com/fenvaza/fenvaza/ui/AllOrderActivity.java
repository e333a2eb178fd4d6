/*
 * Shows one year's recharge bills, split into an electricity tab and a heating tab, each with its
 * own RecyclerView. initData sets the year to the current one and calls getBill, which sends the
 * saved token, the phone number and the year. On success with code 0, showData refills the bill
 * lists in place and creates each list adapter once; later loads only notify it. The date picker
 * replaces the year and fetches again. showPop and showWarmPop open a full-screen popup that lists
 * one set of charge records, reusing a popup and adapter built on the first call.
 */
package com.fenvaza.fenvaza.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.adapter.EleOrderAdapter;
import com.fenvaza.fenvaza.adapter.WarmOrderAdapter;
import com.fenvaza.fenvaza.bean.OrderTotalBean;
import com.fenvaza.fenvaza.common.CommonAdapter;
import com.fenvaza.fenvaza.common.ViewHolder;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.UIUtils;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AllOrderActivity extends BaseHttpActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.ibt_date)
    ImageButton ibtDate;
    @BindView(R.id.elelist)
    RecyclerView elerv;
    @BindView(R.id.warmlist)
    RecyclerView warmrv;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.eleall)
    TextView eleall;
    @BindView(R.id.hotall)
    TextView hotall;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.eleall_rl)
    RelativeLayout eleallRl;
    @BindView(R.id.hotall_rl)
    RelativeLayout hotallRl;
    @BindView(R.id.eleall_tv)
    TextView eleallTv;
    @BindView(R.id.hotall_tv)
    TextView hotallTv;

    /**
     * Row adapters for the electricity and heating record popups. Each is built on the first call
     * to its popup method and wraps eleRecordList or warmRecordList.
     */
    private CommonAdapter<OrderTotalBean.DataBean.ElecListBean.SelYearMonthChargeRecordListBean> orderadapter;
    private CommonAdapter<OrderTotalBean.DataBean.HotListBean.SelYearMonthChargeRecordListBeanX> warmorderadapter;
    /**
     * Each popup is created on its first use and shown again on later calls.
     */
    private PopupWindow recordPopup;
    private PopupWindow warmRecordPopup;
    /**
     * Bill list adapters, created on the first showData call around elebillList and warmbillList.
     */
    private EleOrderAdapter eleOrderAdapter;
    private WarmOrderAdapter warmOrderAdapter;
    /**
     * Four-digit year sent as selYear. initData sets it to the current year and the date picker
     * replaces it.
     */
    private String year = "";
    /**
     * These lists are cleared and refilled in place and never replaced, so the adapters built
     * around them always see the latest data.
     */
    private List<OrderTotalBean.DataBean.ElecListBean> elebillList = new ArrayList<>();
    private List<OrderTotalBean.DataBean.HotListBean> warmbillList = new ArrayList<>();
    private List<OrderTotalBean.DataBean.ElecListBean.SelYearMonthChargeRecordListBean> eleRecordList = new ArrayList<>();
    private List<OrderTotalBean.DataBean.HotListBean.SelYearMonthChargeRecordListBeanX> warmRecordList = new ArrayList<>();
    /**
     * Either "ele" or "hot", naming the visible tab. It starts as "ele", so tapping the
     * electricity tab before any switch does nothing.
     */
    private String select = "ele";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allorder);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));//状态栏背景颜色
        // The light status bar flag asks the system to draw dark status icons, so they stay
        // visible on the white bar set above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        start();


    }

    @Override
    public void setTitle() {
        super.setTitle();
        tvTitle.setText(getString(R.string.recharge_bill_inquiry));
    }

    @Override
    public void initData() {
        super.initData();
        // The default locale is used, so the year is four digits from the device clock.
        year = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
        getBill();
    }

    @OnClick({R.id.btn_back, R.id.eleall_rl, R.id.ibt_date, R.id.hotall_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.eleall_rl:
                // Returning early when this tab is already selected skips restyling both tabs.
                if (select.equals("ele")) {
                    return;
                }
                select = "ele";
                eleallTv.setTextColor(Color.WHITE);
                eleall.setTextColor(Color.WHITE);
                eleallRl.setBackground(getResources().getDrawable(R.drawable.shape_allorderblue_bg));
                hotallTv.setTextColor(Color.BLACK);
                hotall.setTextColor(Color.BLACK);
                hotallRl.setBackground(getResources().getDrawable(R.drawable.shape_allorder_bg));
                elerv.setVisibility(View.VISIBLE);
                warmrv.setVisibility(View.GONE);
                // The tip shows only on the heating tab. The hot_rl branch below sets it visible
                // again.
                tip.setVisibility(View.GONE);
                break;
            case R.id.hotall_rl:
                if (select.equals("hot")) {
                    return;
                }
                select = "hot";
                hotallTv.setTextColor(Color.WHITE);
                hotall.setTextColor(Color.WHITE);
                hotallRl.setBackground(getResources().getDrawable(R.drawable.shape_allorderblue_bg));
                eleallTv.setTextColor(Color.BLACK);
                eleall.setTextColor(Color.BLACK);
                eleallRl.setBackground(getResources().getDrawable(R.drawable.shape_allorder_bg));
                warmrv.setVisibility(View.VISIBLE);
                elerv.setVisibility(View.GONE);
                tip.setVisibility(View.VISIBLE);
                break;
            case R.id.ibt_date:
                // Tapping the date button builds a new picker each time. Choosing a date keeps
                // only its year and reloads the bills for that year.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        year = getYear(date);
                        getBill();
                    }
                })
                        .setTitleText(getString(R.string.please_select_the))
                        .setTitleSize(18)
                        .setType(new boolean[]{true, false, false, false, false, false})
                        .setContentSize(20)
                        .setLabel("", "", "", "", "", "")
                        .setTitleColor(Color.BLACK)
                        .build();
                pvTime.show();//弹出时间选择器
                break;

        }
    }

    private void getBill() {

        // The request is tagged with this activity so OkGo can cancel it by that tag. The token
        // and phone come from the saved login user.
        OkGo.<OrderTotalBean>get(API.GET_BILLBYPHONE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("selYear", year)
                .execute(new DialogCallback<OrderTotalBean>(this, OrderTotalBean.class) {

                    @Override
                    public void onSuccess(Response<OrderTotalBean> response) {

                        // A 401 logs the user out, opens the login screen and finishes. There is
                        // no return, so the check below still runs, and because 401 is not 0 the
                        // response message is shown as well.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(AllOrderActivity.this);
                            goActivity(LoginActivity.class);
                            finish();

                        }
                        if (response.body().getCode() == 0) {
                            OrderTotalBean.DataBean data = response.body().getData();

                            showData(data);
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<OrderTotalBean> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    private void showData(OrderTotalBean.DataBean data) {
        // Both lists are cleared and refilled rather than replaced, because the adapters keep
        // references to them.
        List<OrderTotalBean.DataBean.ElecListBean> elecList = data.getElecList();
        List<OrderTotalBean.DataBean.HotListBean> hotList = data.getHotList();
        elebillList.clear();
        elebillList.addAll(elecList);
        if (elebillList != null && elebillList.size() > 0)
            elebillList.get(0).setIsopen(true);
        warmbillList.clear();
        warmbillList.addAll(hotList);


        // An empty or null total is shown as "--".
        eleall.setText(TextUtils.isEmpty(data.getElecTatalFee()) ? "--" : data.getElecTatalFee());
        hotall.setText(TextUtils.isEmpty(data.getHotTatalFee()) ? "--" : data.getHotTatalFee());


        // A new layout manager is set on each load, while each adapter is created only once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        elerv.setLayoutManager(layoutManager);
        if (eleOrderAdapter == null) {
            eleOrderAdapter = new EleOrderAdapter(elebillList, this);
            elerv.setAdapter(eleOrderAdapter);
        } else {
            eleOrderAdapter.notifyDataSetChanged();
        }
        LinearLayoutManager warmLayoutManager = new LinearLayoutManager(this);
        warmLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        warmrv.setLayoutManager(warmLayoutManager);
        if (warmOrderAdapter == null) {
            // The year passed here is the one current on the first load. Later loads reuse this
            // adapter through notifyDataSetChanged and pass it no new year.
            warmOrderAdapter = new WarmOrderAdapter(warmbillList, this,year);
            warmrv.setAdapter(warmOrderAdapter);

        } else {
            warmOrderAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Formats with the default locale, so the year matches the pattern used for the initial value
     * in initData.
     */
    private String getYear(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    public void showPop(List<OrderTotalBean.DataBean.ElecListBean.SelYearMonthChargeRecordListBean> SelYearMonthChargeRecordList) {
        // A new view is inflated on every call, but only the first one is given to the popup and
        // the adapter. Later calls refresh that first list through notifyDataSetChanged.
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_allorder, null);

        ListView lv = contentView.findViewById(R.id.list);
        RelativeLayout rl = contentView.findViewById(R.id.rl);
        // Tapping the rl area dismisses the popup. The popup fills the screen, so this is a way to
        // close it besides back.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordPopup.dismiss();
            }
        });


        // The records are refilled in place because orderadapter wraps `eleRecordList` and is built only on
        // the first call.
        eleRecordList.clear();
        eleRecordList.addAll(SelYearMonthChargeRecordList);
        if (orderadapter == null) {
            orderadapter = new CommonAdapter<OrderTotalBean.DataBean.ElecListBean.SelYearMonthChargeRecordListBean>(this, eleRecordList, R.layout.item_pay_record_list) {
                @Override
                public void convert(ViewHolder helper, OrderTotalBean.DataBean.ElecListBean.SelYearMonthChargeRecordListBean item, int position) {
                    // Each row shows the blue power icon, the amount with a ¥ prefix, the user,
                    // the status and the charge date as the server sent them.
                    helper.setImageResource(R.id.iv_type_icon, R.mipmap.power_blue_big);
                    helper.setText(R.id.tv_money, "¥" + item.getCHARGE_MONEY());
                    helper.setText(R.id.tv_name, item.getMIS_USER());
                    helper.setText(R.id.tv_pay_status, item.getSTATUS());
                    helper.setText(R.id.tv_time, item.getCHARGE_DATE());
                }
            };
            lv.setAdapter(orderadapter);
        } else {
            orderadapter.notifyDataSetChanged();
        }


        if (recordPopup == null) {
            // The popup is match-parent in both directions and focusable, and outside touches are
            // enabled.
            recordPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            recordPopup.setOutsideTouchable(true);
        }

        // Shown centred over root. The popup is reused, so its content is whatever the adapter now
        // holds.
        recordPopup.showAtLocation(root, Gravity.CENTER, 0, 0);

    }

    public void showWarmPop(List<OrderTotalBean.DataBean.HotListBean.SelYearMonthChargeRecordListBeanX> SelYearMonthChargeRecordList) {
        // This method follows the same steps as showPop, using the heating record list, adapter
        // and popup.
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_allorder, null);

        ListView lv = contentView.findViewById(R.id.list);
        RelativeLayout rl = contentView.findViewById(R.id.rl);
        // Tapping the rl area dismisses the heating popup. This listener sits on the view inflated
        // in this call.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warmRecordPopup.dismiss();
            }
        });


        // The records are refilled in place because warmorderadapter wraps `warmRecordList` and is built
        // only on the first call.
        warmRecordList.clear();
        warmRecordList.addAll(SelYearMonthChargeRecordList);
        if (warmorderadapter == null) {
            warmorderadapter = new CommonAdapter<OrderTotalBean.DataBean.HotListBean.SelYearMonthChargeRecordListBeanX>(this, warmRecordList, R.layout.item_pay_record_list) {
                @Override
                public void convert(ViewHolder helper, OrderTotalBean.DataBean.HotListBean.SelYearMonthChargeRecordListBeanX item, int position) {
                    // The rows have the same layout as the electricity popup, but show the heating
                    // icon.
                    helper.setImageResource(R.id.iv_type_icon, R.mipmap.warm_blue_big);
                    helper.setText(R.id.tv_money, "¥" + item.getCHARGE_MONEY());
                    helper.setText(R.id.tv_name, item.getMIS_USER());
                    helper.setText(R.id.tv_pay_status, item.getSTATUS());
                    helper.setText(R.id.tv_time, item.getCHARGE_DATE());
                }
            };
            lv.setAdapter(warmorderadapter);
        } else {
            warmorderadapter.notifyDataSetChanged();
        }


        if (warmRecordPopup == null) {
            // The heating popup is created once, with the first inflated view, and is match-parent
            // and focusable.
            warmRecordPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            warmRecordPopup.setOutsideTouchable(true);
        }

        // Shown centred over root on every call, with the list refreshed above.
        warmRecordPopup.showAtLocation(root, Gravity.CENTER, 0, 0);

    }

}
