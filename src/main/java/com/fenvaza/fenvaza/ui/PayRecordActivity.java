/*
 * Shows a user's recharge records for one chosen year as a list grouped by month, with per-month
 * paid totals and a list of failure reasons that open the matching records in a popup.
 * getChargeRecord sends the query and, on success, refills datas in place, recomputes the 24 month
 * totals and the reason-to-records map, then rebuilds the reason list and refreshes the main list.
 * The list adapter's convert reads those totals and the neighbouring entries of datas, so the
 * totals must be filled before it is notified. Picking a year in the date picker replaces the year
 * field and runs the query again.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.adapter.ReasonAdapter;
import com.fenvaza.fenvaza.bean.ChargeRecordResponse;
import com.fenvaza.fenvaza.bean.PayRecord;
import com.fenvaza.fenvaza.common.CommonAdapter;
import com.fenvaza.fenvaza.common.ViewHolder;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.StringUtil;
import com.fenvaza.fenvaza.util.UIUtils;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * @Description: 支付管理
 */
public class PayRecordActivity extends BaseHttpActivity {
    /**
     * The following fields are injected by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.root)
    LinearLayout root;//最外层布局
    @BindView(R.id.tvEmpty)
    LinearLayout tvEmpty;//无数据占位图
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rv)
    RecyclerView rv;
    //数据
    private List<PayRecord> datas = new ArrayList<>();
    //适配器
    private CommonAdapter<PayRecord> adapter;
    /**
     * Popup list adapter, created lazily on the first showPop call over popupRecords.
     */
    private CommonAdapter<PayRecord> orderadapter;
    /**
     * Selected four-digit year as text; it is sent as the query parameter and compared by string
     * equality with the part of CHARGE_DATE before the first dash.
     */
    private String year;
    /**
     * Replaced with a new instance each time initRV runs after a successful load.
     */
    private ReasonAdapter reasonAdapter;

    //sum1-sum12：所选年份1-12月的总金额；sum13-sum24：其他年份1-12月的总金额
    private float sum1, sum2, sum3, sum4, sum5, sum6, sum7, sum8, sum9, sum10, sum11, sum12, sum13, sum14, sum15, sum16;

    /**
     * sum13 to sum24 pool every year other than the selected one into one total per month, so
     * records from two different other years in the same month add into the same field.
     */
    private float sum17, sum18, sum19, sum20, sum21, sum22, sum23, sum24;


    /**
     * Groups records by their exact failure-reason text; records with an empty reason are never
     * added, and a repeated reason appends to the existing list.
     */
    private HashMap<String, ArrayList<PayRecord>> map = new HashMap<>();

    /**
     * Charge type from the launching intent; 0, the default, means no chargeType filter is sent.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_record);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        // 设置状态栏字体为深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // A missing "type" extra gives 0, which leaves the query unfiltered by charge type.
        type = getIntent().getIntExtra("type", 0);


        start();
    }

    @Override
    public void initData() {
        super.initData();
        //获取年份
        Calendar calendar = Calendar.getInstance();
        // Defaults the query to the current calendar year until the user picks another one.
        year = String.valueOf(calendar.get(Calendar.YEAR));
        // The adapter must exist before getChargeRecord, because both of its response branches
        // call adapter.notifyDataSetChanged.
        initListView();
        getChargeRecord();
    }

    /**
     * 充值记录查询
     */
    private void getChargeRecord() {
        // The title is overwritten with the recharge-query string every time a query is sent.
        tvTitle.setText(getString(R.string.recharge_record_query));
        //拼接参数
        HttpParams params = new HttpParams();
        // Token and phone come from the stored login user and are sent with every query.
        params.put("token", SaveUserInfo.getLoginUser(mContext).getToken());
        params.put("phone", SaveUserInfo.getLoginUser(mContext).getPhone());
        // Sent as text, for example "2024", taken from the year field at the moment of the call.
        params.put("year", year);
        if (type != 0) {
            // Only a nonzero type is sent; with type 0 the server gets no chargeType parameter at
            // all.
            params.put("chargeType", type);
        }
        //网络请求
        OkGo.<ChargeRecordResponse>get(API.GET_CHARGE_RECORD)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<ChargeRecordResponse>(this, ChargeRecordResponse.class) {
                    @Override
                    public void onSuccess(Response<ChargeRecordResponse> response) {
                        // Code 401 clears the stored login, opens the login screen and finishes
                        // this activity; nothing else is done with the response.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(PayRecordActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                            return;
                        }
                        handleResponse(response);
                        // Only code 0 loads data; any other code empties the list and shows the
                        // server's message.
                        if (response.body().getCode() == 0) {
                            // Cleared and refilled in place because the main adapter holds this
                            // same list object.
                            datas.clear();
                            datas.addAll(response.body().getData());
                            // Cleared so failure reasons from a previously selected year do not
                            // survive into this load.
                            map.clear();
                            // Every total is reset because the fields outlive a single query;
                            // without this, switching years would add the new records on top of
                            // the old totals.
                            sum1 = 0;
                            sum2 = 0;
                            sum3 = 0;
                            sum4 = 0;
                            sum5 = 0;
                            sum6 = 0;
                            sum7 = 0;
                            sum8 = 0;
                            sum9 = 0;
                            sum10 = 0;
                            sum11 = 0;
                            sum12 = 0;
                            sum13 = 0;
                            sum14 = 0;
                            sum15 = 0;
                            sum16 = 0;
                            sum17 = 0;
                            sum18 = 0;
                            sum19 = 0;
                            sum20 = 0;
                            sum21 = 0;
                            sum22 = 0;
                            sum23 = 0;
                            sum24 = 0;
                            for (PayRecord record : datas) {
                                // CHARGE_DATE is expected as year-month-... with a two-digit
                                // month; a month outside "01" to "12" matches no case below and is
                                // left out of every total.
                                String month = record.getCHARGE_DATE().split("-")[1];
                                // This local year shadows the field; the selected year is read as
                                // PayRecordActivity.this.year.
                                String year = record.getCHARGE_DATE().split("-")[0];
                                //不统计未支付的记录
                                if (!record.getSTATUS().equals("\u672a\u652f\u4ed8")) {
                                    //累加本月总和
                                    switch (month) {
                                        case "01":
                                            if (year.equals(PayRecordActivity.this.year)) {
                                                // Example: selected year "2024", a record dated
                                                // "2024-01-05" with CHARGE_MONEY "30" adds 30 to
                                                // sum1; the same record dated "2023-01-05" would add
                                                // to sum13 instead.
                                                sum1 = StringUtil.add(sum1, Float.parseFloat(record.getCHARGE_MONEY()));
                                            } else {
                                                sum13 = StringUtil.add(sum13, Float.parseFloat(record.getCHARGE_MONEY()));
                                            }

                                            break;
                                        case "02":
                                            if (year.equals(PayRecordActivity.this.year)) {
                                                sum2 = StringUtil.add(sum2, Float.parseFloat(record.getCHARGE_MONEY()));
                                            } else {
                                                sum14 = StringUtil.add(sum14, Float.parseFloat(record.getCHARGE_MONEY()));
                                            }

                                            break;
                                        case "03":
                                            if (year.equals(PayRecordActivity.this.year)) {
                                                sum3 = StringUtil.add(sum3, Float.parseFloat(record.getCHARGE_MONEY()));
                                            } else {
                                                sum15 = StringUtil.add(sum15, Float.parseFloat(record.getCHARGE_MONEY()));
                                            }
                                            break;
                                        case "04":
                                            if (year.equals(PayRecordActivity.this.year)) {
                                                sum4 = StringUtil.add(sum4, Float.parseFloat(record.getCHARGE_MONEY()));
                                            } else {
                                                sum16 = StringUtil.add(sum16, Float.parseFloat(record.getCHARGE_MONEY()));
                                            }
                                            break;
                                        case "05":
                                            if (year.equals(PayRecordActivity.this.year)) {
                                                sum5 = StringUtil.add(sum5, Float.parseFloat(record.getCHARGE_MONEY()));
                                            } else {
                                                sum17 = StringUtil.add(sum17, Float.parseFloat(record.getCHARGE_MONEY()));
                                            }
                                            break;
                                        case "06":
                                            if (year.equals(PayRecordActivity.this.year)) {
                                                sum6 = StringUtil.add(sum6, Float.parseFloat(record.getCHARGE_MONEY()));
                                            } else {
                                                sum18 = StringUtil.add(sum18, Float.parseFloat(record.getCHARGE_MONEY()));
                                            }
                                            break;
                                        case "07":
                                            if (year.equals(PayRecordActivity.this.year)) {
                                                sum7 = StringUtil.add(sum7, Float.parseFloat(record.getCHARGE_MONEY()));
                                            } else {
                                                sum19 = StringUtil.add(sum19, Float.parseFloat(record.getCHARGE_MONEY()));
                                            }
                                            break;
                                        case "08":
                                            if (year.equals(PayRecordActivity.this.year)) {
                                                sum8 = StringUtil.add(sum8, Float.parseFloat(record.getCHARGE_MONEY()));
                                            } else {
                                                sum20 = StringUtil.add(sum20, Float.parseFloat(record.getCHARGE_MONEY()));
                                            }
                                            break;
                                        case "09":
                                            if (year.equals(PayRecordActivity.this.year)) {
                                                sum9 = StringUtil.add(sum9, Float.parseFloat(record.getCHARGE_MONEY()));
                                            } else {
                                                sum21 = StringUtil.add(sum21, Float.parseFloat(record.getCHARGE_MONEY()));
                                            }
                                            break;
                                        case "10":
                                            if (year.equals(PayRecordActivity.this.year)) {
                                                sum10 = StringUtil.add(sum10, Float.parseFloat(record.getCHARGE_MONEY()));
                                            } else {
                                                sum22 = StringUtil.add(sum22, Float.parseFloat(record.getCHARGE_MONEY()));
                                            }
                                            break;
                                        case "11":
                                            if (year.equals(PayRecordActivity.this.year)) {
                                                sum11 = StringUtil.add(sum11, Float.parseFloat(record.getCHARGE_MONEY()));
                                            } else {
                                                sum23 = StringUtil.add(sum23, Float.parseFloat(record.getCHARGE_MONEY()));
                                            }
                                            break;
                                        case "12":
                                            if (year.equals(PayRecordActivity.this.year)) {
                                                sum12 = StringUtil.add(sum12, Float.parseFloat(record.getCHARGE_MONEY()));
                                            } else {
                                                sum24 = StringUtil.add(sum24, Float.parseFloat(record.getCHARGE_MONEY()));
                                            }
                                            break;
                                    }
                                }
                                // Records whose status equals either of these two literals get
                                // their failure reason cleared, so they never enter the reason map
                                // and later render without the red failure colours.
                                if (record.getSTATUS().equals("\u652f\u4ed8\u6210\u529f,\u4e0b\u88c5\u5230\u8868\u6210\u529f")  || record.getSTATUS().equals("\u6210\u529f,\u4e0b\u88c5\u5230\u8868\u6210\u529f")) {
                                    record.setSTATUS_FAIL_REASON("");
                                }
                                // Grouping runs for every record, including ones excluded from the
                                // totals above.
                                if (!TextUtils.isEmpty(record.getSTATUS_FAIL_REASON())) {
                                    if (map.keySet().contains(record.getSTATUS_FAIL_REASON())) {
                                        map.get(record.getSTATUS_FAIL_REASON()).add(record);
                                    } else {
                                        ArrayList<PayRecord> list = new ArrayList<>();
                                        list.add(record);
                                        map.put(record.getSTATUS_FAIL_REASON(), list);
                                    }
                                }


                            }
                            // initRV must come after the loop because it builds the reason list
                            // from the map filled there.
                            initRV();
                            // The placeholder shows when the server returned an empty list.
                            tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                            // Notified only now, so convert reads the freshly computed totals.
                            adapter.notifyDataSetChanged();
                        } else {
                            //刷新数据
                            datas.clear();
                            // datas was just cleared, so this always shows the empty placeholder.
                            tvEmpty.setVisibility(datas.isEmpty() || datas.size() == 0 ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                            showMsg(response.body().getMsg());
                            if (response.body().getCode() == 401) {//用户信息过期处理
                                exit();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ChargeRecordResponse> response) {
                        super.onError(response);
                        // Network or parse failures leave datas, the totals and the map as they
                        // were from the last successful load.
                        handleError(response);
                    }
                });
    }

    /**
     * Rebuilds the failure-reason list from the current map; it is called after each successful
     * load and replaces both the layout manager and the adapter.
     */
    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);

        // HashMap key order is unspecified, so the order of reasons can differ between loads.
        Set<String> strings = map.keySet();

        ArrayList<String> reasons = new ArrayList<>();
        for (String s : strings) {
            reasons.add(s);

        }

        reasonAdapter = new ReasonAdapter(reasons, this);
        reasonAdapter.setOnLevelOneItemClickListener(new ReasonAdapter.OnLevelOneItemClickListener() {
            @Override
            public void onClick(String reason) {
                // Passes the map's own group list; showPop copies it into popupRecords before
                // display.
                showPop(map.get(reason));

            }
        });
        rv.setAdapter(reasonAdapter);


    }


    /**
     * Created on the first showPop call and reused afterwards.
     */
    private PopupWindow recordPopup;
    //弹窗列表数据

    private List<PayRecord> popupRecords = new ArrayList();

    /**
     * Shows the given records in a full-screen popup centred over root; records must be non-null
     * because addAll is called on it.
     */
    public void showPop(ArrayList<PayRecord> records) {
        View popupView = getLayoutInflater().inflate(R.layout.popwindow_allorder, null);
        ListView orderListView = popupView.findViewById(R.id.list);

        // recordPopup is read when the click happens, by which point it has been assigned further
        // down.
        popupView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordPopup.dismiss();
            }
        });

        // The selected group is copied into popupRecords, so the popup does not hold the map's own
        // list.
        popupRecords.clear();
        popupRecords.addAll(records);
        // orderadapter wraps the shared popupRecords field, so later calls refill it in place and
        // only notify. Assigning a new object to popupRecords would leave the adapter showing the
        // old one.
        if (orderadapter == null) {
            orderadapter = new CommonAdapter<PayRecord>(PayRecordActivity.this, popupRecords, R.layout.item_pay_record_list) {
                @Override
                public void convert(com.fenvaza.fenvaza.common.ViewHolder helper, PayRecord item, int position) {
                    // Popup rows always use the electricity icon and show MIS_USER whole, without
                    // the name/address split or status rewriting of the main list.
                    helper.setImageResource(R.id.iv_type_icon, R.mipmap.power_blue_big);
                    helper.setText(R.id.tv_money, "¥" + item.getCHARGE_MONEY());
                    //如果是合并支付，就显示：合并支付
                    helper.setText(R.id.tv_name, item.getMIS_USER() == null ? "\u5408\u5e76\u652f\u4ed8" : item.getMIS_USER());
                    helper.setText(R.id.tv_pay_status, item.getSTATUS());
                    helper.setText(R.id.tv_time, item.getCHARGE_DATE());
                }
            };
            orderListView.setAdapter(orderadapter);

        } else {
            orderadapter.notifyDataSetChanged();
        }

        if (recordPopup == null) {
            // Focusable and full-screen in both dimensions, so it takes input until dismissed.
            recordPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // Together with focusable, this lets a touch outside the popup dismiss it.
            recordPopup.setOutsideTouchable(true);
        }
        // Shown centred over root on every call, with content taken from popupRecords.
        recordPopup.showAtLocation(root, Gravity.CENTER, 0, 0);
    }


    /**
     * 初始化listview
     */
    private void initListView() {
        // Each row shows its month total, a month header when the month changes, a type icon,
        // status, name, address, adjustment details and colours set by failure or suborder state.
        adapter = new CommonAdapter<PayRecord>(this, datas, R.layout.item_pay_record_list) {
            @Override
            public void convert(final com.fenvaza.fenvaza.common.ViewHolder helper, PayRecord item, final int position) {
                // The local year shadows the field here too; it is the row's own year.
                String month = item.getCHARGE_DATE().split("-")[1];
                String year = item.getCHARGE_DATE().split("-")[0];
                switch (month) {
                    case "01":
                        if (year.equals(PayRecordActivity.this.year)) {
                            // Example: selected year "2024", a row dated "2024-01-20" shows sum1,
                            // while a row dated "2023-01-20" shows sum13, the pooled total for
                            // January of all other years.
                            helper.setText(R.id.monthmoney, "¥" + sum1);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum13);
                        }

                        break;
                    case "02":
                        if (year.equals(PayRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum2);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum14);
                        }

                        break;
                    case "03":
                        if (year.equals(PayRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum3);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum15);
                        }

                        break;
                    case "04":
                        if (year.equals(PayRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum4);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum16);
                        }
                        break;
                    case "05":
                        if (year.equals(PayRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum5);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum17);
                        }
                        break;
                    case "06":
                        if (year.equals(PayRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum6);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum18);
                        }
                        break;
                    case "07":
                        if (year.equals(PayRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum7);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum19);
                        }
                        break;
                    case "08":
                        if (year.equals(PayRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum8);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum20);
                        }
                        break;
                    case "09":
                        if (year.equals(PayRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum9);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum21);
                        }
                        break;
                    case "10":
                        if (year.equals(PayRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum10);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum22);
                        }
                        break;
                    case "11":
                        if (year.equals(PayRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum11);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum23);
                        }
                        break;
                    case "12":
                        if (year.equals(PayRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum12);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum24);
                        }
                        break;
                }


                //判断显示月份
                if (position == 0) {
                    helper.setVisible(R.id.month_rl, true);
                    helper.setText(R.id.month, datas.get(position).getCHARGE_DATE().split("-")[0] + "-" + datas.get(position).getCHARGE_DATE().split("-")[1]);
                } else {
                    // Hides the header when this row has the same month and year as the row above.
                    // Example: rows dated "2024-05-10", "2024-05-02" and "2024-04-30" give headers
                    // "2024-05" on the first row and "2024-04" on the third, with no header on the
                    // second.
                    if (datas.get(position).getCHARGE_DATE().split("-")[1].equals(datas.get(position - 1).getCHARGE_DATE().split("-")[1]) && year.equals(datas.get(position - 1).getCHARGE_DATE().split("-")[0])) {
                        helper.setVisible(R.id.month_rl, false);
                    } else {
                        helper.setVisible(R.id.month_rl, true);
                        helper.setText(R.id.month, datas.get(position).getCHARGE_DATE().split("-")[0] + "-" + datas.get(position).getCHARGE_DATE().split("-")[1]);
                    }
                }

                // USER_TYPE is matched against localized string resources, so the server value
                // must equal the app's resource text exactly.
                if (item.getUSER_TYPE() != null) {
                    if (item.getUSER_TYPE().equals(PayRecordActivity.this.getString(R.string.ele_fee))) {//电费
                        helper.setImageResource(R.id.iv_type_icon, R.mipmap.power_blue_big);
                        // Electricity rows show the raw status; the heat, water and fallback
                        // branches replace the two long status literals with a shorter one.
                        helper.setText(R.id.tv_pay_status, item.getSTATUS());
                    } else if (item.getUSER_TYPE().equals(PayRecordActivity.this.getString(R.string.heat_fee))) {//热费
                        helper.setImageResource(R.id.iv_type_icon, R.mipmap.warm_blue_big);
                        //可能传过来的状态是中文
                        if (item.getSTATUS().equals("\u652f\u4ed8\u6210\u529f,\u4e0b\u88c5\u5230\u8868\u6210\u529f") || item.getSTATUS().equals("\u6210\u529f,\u4e0b\u88c5\u5230\u8868\u6210\u529f")) {
                            helper.setText(R.id.tv_pay_status, "\u652f\u4ed8\u6210\u529f");

                        } else {
                            helper.setText(R.id.tv_pay_status, item.getSTATUS());
                        }
                    } else if (item.getUSER_TYPE().equals(PayRecordActivity.this.getString(R.string.water_fee))) {//水费
                        helper.setImageResource(R.id.iv_type_icon, R.mipmap.water_blue_big);
                        if (item.getSTATUS().equals("\u652f\u4ed8\u6210\u529f,\u4e0b\u88c5\u5230\u8868\u6210\u529f") || item.getSTATUS().equals("\u6210\u529f,\u4e0b\u88c5\u5230\u8868\u6210\u529f")) {
                            helper.setText(R.id.tv_pay_status, "\u652f\u4ed8\u6210\u529f");

                        } else {
                            helper.setText(R.id.tv_pay_status, item.getSTATUS());
                        }
                    } else {
                        helper.setImageResource(R.id.iv_type_icon, R.mipmap.all_blue_big);
                        if (item.getSTATUS().equals("\u652f\u4ed8\u6210\u529f,\u4e0b\u88c5\u5230\u8868\u6210\u529f") || item.getSTATUS().equals("\u6210\u529f,\u4e0b\u88c5\u5230\u8868\u6210\u529f")) {
                            helper.setText(R.id.tv_pay_status, "\u652f\u4ed8\u6210\u529f");

                        } else {
                            helper.setText(R.id.tv_pay_status, item.getSTATUS());
                        }
                    }
                } else {
                    // A null USER_TYPE sets a colour resource in place of an icon and shows the
                    // raw status.
                    helper.setImageResource(R.id.iv_type_icon, R.color.white);
                    helper.setText(R.id.tv_pay_status, item.getSTATUS());
                }

                // 设置文本
                helper.setText(R.id.tv_money, "¥" + item.getCHARGE_MONEY());
                //如果是合并支付，就显示：合并支付
                if (item.getMIS_USER() == null) {
                    helper.setText(R.id.tv_name, "\u5408\u5e76\u652f\u4ed8");
                    helper.setVisible(R.id.address, false);
                } else {
                    //按空格拆分：前两段显示为户名，其余拼接为地址

                    String[] split = item.getMIS_USER().split(" ");

                    // Example: MIS_USER "A B C D" gives name "A B" and address "CD"; the remaining
                    // parts are joined without spaces. Values with fewer than three parts become
                    // the name alone.
                    if (split.length >= 3) {
                        helper.setText(R.id.tv_name, split[0] + " " + split[1]);
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 2; i < split.length; i++) {
                            stringBuffer.append(split[i]);
                        }
                        // Also hides the address when the joined text is the word "null".
                        if (TextUtils.isEmpty(stringBuffer.toString()) || stringBuffer.toString().equals("null")) {
                            helper.setVisible(R.id.address, false);

                        } else {
                            helper.setText(R.id.address, stringBuffer.toString());
                            helper.setVisible(R.id.address, true);

                        }
                    } else {
                        helper.setText(R.id.tv_name, item.getMIS_USER());
                        helper.setVisible(R.id.address, false);

                    }


                }
                helper.setText(R.id.tv_time, item.getCHARGE_DATE());
                String suborderSize = item.getSUBORDER_SIZE();

                String tzje = item.getTZJE();
                String tzjeexplain = item.getTZJEEXPLAIN();
                // The adjustment block appears only for rows with a real MIS_USER that is not the
                // merged-payment label and that have a non-empty TZJEEXPLAIN.
                if (!TextUtils.isEmpty(item.getMIS_USER()) && !item.getMIS_USER().equals("\u5408\u5e76\u652f\u4ed8") && !TextUtils.isEmpty(tzjeexplain)) {
                    // Comma-separated items are put on separate lines, with no newline after the
                    // last; example "a,b,c" becomes three lines "a", "b" and "c".
                    String[] tzjes = tzjeexplain.split(",");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < tzjes.length; i++) {
                        if (i == tzjes.length - 1) {
                            stringBuffer.append(tzjes[i]);
                        } else {
                            stringBuffer.append(tzjes[i] + "\n");

                        }

                    }

                    helper.setVisible(R.id.tzjerl, true);
                    // The adjustment amount text comes from TZJE as given.
                    helper.setText(R.id.tjze, "\u8c03\u6574\u91d1\u989d\uff1a" + tzje);
                    helper.setText(R.id.tzsm, stringBuffer.toString());

                } else {
                    helper.setVisible(R.id.tzjerl, false);

                }


                if (TextUtils.isEmpty(item.getSTATUS_FAIL_REASON())) {
                    // A missing or "1" SUBORDER_SIZE counts as a single order and uses plain dark
                    // text.
                    if (TextUtils.isEmpty(suborderSize) || suborderSize.equals("1")) {

                        helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
                        helper.setTextColor(R.id.tv_pay_status, Color.parseColor("#333333"));
                        helper.setTextColor(R.id.tv_money, Color.parseColor("#333333"));

                    } else {
                        // Multi-suborder rows replace the name with an underlined literal in blue;
                        // onItemClick opens the suborder list for these same rows.
                        helper.setUnderlinedText(R.id.tv_name, "\u67e5\u770b\u8be6\u60c5");
                        helper.setTextColor(R.id.tv_name, Color.parseColor("#3f84e3"));
                        helper.setTextColor(R.id.tv_pay_status, Color.parseColor("#3f84e3"));
                        helper.setTextColor(R.id.tv_money, Color.parseColor("#333333"));
                    }
                } else {

                    // A non-empty failure reason colours name, status and money red.
                    helper.setTextColor(R.id.tv_name, Color.parseColor("#ff0000"));
                    helper.setTextColor(R.id.tv_pay_status, Color.parseColor("#ff0000"));
                    helper.setTextColor(R.id.tv_money, Color.parseColor("#ff0000"));

                    // For the two long success literals the status text is blanked while the red
                    // colours stay.
                    if (item.getSTATUS().equals("\u652f\u4ed8\u6210\u529f,\u4e0b\u88c5\u5230\u8868\u6210\u529f") || item.getSTATUS().equals("\u6210\u529f,\u4e0b\u88c5\u5230\u8868\u6210\u529f")) {
                        helper.setText(R.id.tv_pay_status, "");

                    } else {
                        helper.setText(R.id.tv_pay_status, item.getSTATUS());
                    }

                }
            }
        };
        listView.setAdapter(adapter);
        //列表项点击事件


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes datas directly, because the list adapter is backed by datas.
                String suborderSize = datas.get(position).getSUBORDER_SIZE();
                // Same rule as in convert: only SUBORDER_SIZE values other than empty or "1" open
                // the detail screen, passing CHARGE_RECORD as "id".
                if (!TextUtils.isEmpty(suborderSize) && !suborderSize.equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("id", datas.get(position).getCHARGE_RECORD());
                    goActivity(PayRecordListActivity.class, intent);
                }
                // Independent of the suborder check, so a row can both open the detail screen and
                // show its failure reason in a centred long toast.
                if (!TextUtils.isEmpty(datas.get(position).getSTATUS_FAIL_REASON())) {
                    Toast toast = Toast.makeText(PayRecordActivity.this, datas.get(position).getSTATUS_FAIL_REASON(), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }


            }
        });
    }

    @Override
    public void setTitle() {
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @OnClick({R.id.btn_back, R.id.ibt_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ibt_date:
                //获取Calendar对象(设置时间为当前系统设置的时间)
                Calendar cal = Calendar.getInstance();
                // The picker opens on the selected year; only the year part matters because only
                // the year wheel is shown.
                cal.set(Integer.valueOf(year), 1, 1);
                //选择年份
                TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The chosen date is reduced to its four-digit year before being stored,
                        // and the query runs again for that year.
                        year = PayRecordActivity.this.getTime(date);
                        //更新数据
                        getChargeRecord();
                    }
                })
                        .setTitleText(getString(R.string.please_select_the))//标题文字
                        .setTitleSize(18)
                        .setType(new boolean[]{true, false, false, false, false, false})//显示类型
                        .setContentSize(20)//滚轮文字大小
                        .setLabel("", "", "", "", "", "")//单位
                        .setDate(cal)//打开时停在当前所选年份
                        .setTitleColor(Color.BLACK)
                        .build();
                timePickerView.show();
                break;
        }
    }


    /**
     * 将date转换为String类型
     *
     * @param date
     * @return
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    @Override
    public void onBackPressed() {
        finish();
        datas.clear();
        adapter.notifyDataSetChanged();
    }



}
