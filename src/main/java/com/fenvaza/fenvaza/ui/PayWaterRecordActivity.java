/*
 * Shows the logged-in user's water-fee payment records for one year and groups them by month in a
 * list. initData sets the year to the current one, builds the list adapter over the shared datas
 * list, and requests the records. On success, getChargeRecord fills datas and recomputes the
 * monthly totals in the sum fields. The adapter's convert then reads those totals and decides
 * which rows open a month header. Picking another year in the date picker replaces the year field
 * and repeats the request, so the totals must always be recomputed before the adapter is notified.
 */
package com.fenvaza.fenvaza.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.adapter.ReasonAdapter;
import com.fenvaza.fenvaza.bean.PayRecord;
import com.fenvaza.fenvaza.bean.WaterRecordBean;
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
import java.util.List;

/**
 * 获取水费记录列表
 */
public class PayWaterRecordActivity extends BaseHttpActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvEmpty)
    LinearLayout tvEmpty;
    private PopupWindow recordPopup;
    /**
     * Backing list for adapter, which is built over this same object, so responses must clear and
     * refill it in place rather than assign a new list, or the ListView would keep showing the old
     * rows.
     */
    private List<WaterRecordBean.DataBean> datas = new ArrayList<>();
    private CommonAdapter<WaterRecordBean.DataBean> adapter;
    private CommonAdapter<PayRecord> orderadapter;
    private ReasonAdapter reasonAdapter;
    /**
     * Four-digit year string such as "2024", set from the calendar in initData and from the picker
     * later; it is both the request's year parameter and the key that decides whether a row's
     * amount goes to sum1..sum12 or to sum13..sum24.
     */
    private String year;

    /**
     * 所选年份各月合计
     */
    private float sum1, sum2, sum3, sum4, sum5, sum6, sum7, sum8, sum9, sum10, sum11, sum12;
    /**
     * 其他年份各月合计
     */
    private float sum13, sum14, sum15, sum16, sum17, sum18, sum19, sum20, sum21, sum22, sum23, sum24;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.root)
    LinearLayout root;


    private List<PayRecord> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView, because the bound views only exist once
        // the layout is inflated; every view field stays null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_record);
        ButterKnife.bind(this);
        //改变状态栏的颜色
        UIUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        //状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Kept after binding: initData below reads listView, tvEmpty and tvTitle, which would
        // still be null before ButterKnife.bind.
        start();
    }


    @Override
    public void initData() {
        super.initData();
        Calendar c = Calendar.getInstance();
        // Uses the device's current local year, so the first query always covers the present year.
        year = String.valueOf(c.get(Calendar.YEAR));

        // The adapter must exist before the request goes out, because both response branches call
        // adapter.notifyDataSetChanged.
        initListView();
        getChargeRecord();

    }

    /**
     * Sends a GET with token, phone and the current year field, then rebuilds datas and the 24
     * monthly totals from the reply before refreshing the list.
     */
    private void getChargeRecord() {
        // Overwrites whatever setTitle put in the title from the intent extra, every time a query
        // runs.
        tvTitle.setText(getString(R.string.recharge_record_query));
        HttpParams params = new HttpParams();
        // Token and phone are read from the stored login user; getLoginUser is called once per
        // field.
        params.put("token", SaveUserInfo.getLoginUser(mContext).getToken());
        params.put("phone", SaveUserInfo.getLoginUser(mContext).getPhone());
        params.put("year", year);
        // The request is tagged with this activity, so OkGo can cancel it by that tag;
        // DialogCallback parses the body into WaterRecordBean.
        OkGo.<WaterRecordBean>get(API.GET_WATERCHARGE_RECORD)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<WaterRecordBean>(this, WaterRecordBean.class) {

                    @Override
                    public void onSuccess(Response<WaterRecordBean> response) {
                        // On code 401 the stored user is logged out, the login screen is opened
                        // and this activity finishes; nothing else is done with the response.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(PayWaterRecordActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                            return;
                        }
                        // Runs for every code other than 401, before the code is checked for 0
                        // below.
                        handleResponse(response);
                        if (response.body().getCode() == 0) {
                            // Old rows are dropped first, so a year change replaces the list
                            // instead of appending to it.
                            datas.clear();
                            datas.addAll(response.body().getData());

                            // All totals go back to zero before the recount; without this, totals
                            // from an earlier query or year would be added to the new ones.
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
                            // Each paid row goes to one slot. Month "MM" goes to sumMM when its
                            // year equals the selected year, or to sum(MM+12) otherwise. Example:
                            // selected year "2024", sdate "2023-03-15", smoney "12.5" adds 12.5 to
                            // sum15.
                            for (WaterRecordBean.DataBean dataBean : datas) {
                                // sdate is read as a "yyyy-MM..." string with a zero-padded month.
                                // A month part outside "01" to "12" matches no case below and is
                                // left out of every total.
                                // Rows whose sdate equals "未支付" are kept in the list but add
                                // nothing to the monthly totals.
                                if (!dataBean.getSdate().equals("未支付")) {
                                    // The local year shadows the field, which is why the
                                    // comparisons below use PayWaterRecordActivity.this.year. An
                                    // sdate without "-" throws ArrayIndexOutOfBoundsException
                                    // here.
                                    String month = dataBean.getSdate().split("-")[1];
                                    String year = dataBean.getSdate().split("-")[0];
                                    switch (month) {
                                        case "01":
                                            if (year.equals(PayWaterRecordActivity.this.year)) {

                                                // Float.parseFloat throws NumberFormatException out
                                                // of onSuccess if smoney is not a number; the two
                                                // running values are combined through
                                                // StringUtil.add.
                                                sum1 = StringUtil.add(sum1, Float.parseFloat(dataBean.getSmoney()));
                                            } else {
                                                sum13 = StringUtil.add(sum13, Float.parseFloat(dataBean.getSmoney()));
                                            }

                                            break;
                                        case "02":

                                            if (year.equals(PayWaterRecordActivity.this.year)) {

                                                sum2 = StringUtil.add(sum2, Float.parseFloat(dataBean.getSmoney()));
                                            } else {
                                                sum14 = StringUtil.add(sum14, Float.parseFloat(dataBean.getSmoney()));
                                            }
                                            break;
                                        case "03":

                                            if (year.equals(PayWaterRecordActivity.this.year)) {

                                                sum3 = StringUtil.add(sum3, Float.parseFloat(dataBean.getSmoney()));
                                            } else {
                                                sum15 = StringUtil.add(sum15, Float.parseFloat(dataBean.getSmoney()));
                                            }
                                            break;
                                        case "04":


                                            if (year.equals(PayWaterRecordActivity.this.year)) {

                                                sum4 = StringUtil.add(sum4, Float.parseFloat(dataBean.getSmoney()));
                                            } else {
                                                sum16 = StringUtil.add(sum16, Float.parseFloat(dataBean.getSmoney()));
                                            }
                                            break;
                                        case "05":


                                            if (year.equals(PayWaterRecordActivity.this.year)) {

                                                sum5 = StringUtil.add(sum5, Float.parseFloat(dataBean.getSmoney()));
                                            } else {
                                                sum17 = StringUtil.add(sum17, Float.parseFloat(dataBean.getSmoney()));
                                            }
                                            break;
                                        case "06":


                                            if (year.equals(PayWaterRecordActivity.this.year)) {

                                                sum6 = StringUtil.add(sum6, Float.parseFloat(dataBean.getSmoney()));
                                            } else {
                                                sum18 = StringUtil.add(sum18, Float.parseFloat(dataBean.getSmoney()));
                                            }
                                            break;
                                        case "07":


                                            if (year.equals(PayWaterRecordActivity.this.year)) {

                                                sum7 = StringUtil.add(sum7, Float.parseFloat(dataBean.getSmoney()));
                                            } else {
                                                sum19 = StringUtil.add(sum19, Float.parseFloat(dataBean.getSmoney()));
                                            }
                                            break;
                                        case "08":


                                            if (year.equals(PayWaterRecordActivity.this.year)) {

                                                sum8 = StringUtil.add(sum8, Float.parseFloat(dataBean.getSmoney()));
                                            } else {
                                                sum20 = StringUtil.add(sum20, Float.parseFloat(dataBean.getSmoney()));
                                            }
                                            break;
                                        case "09":


                                            if (year.equals(PayWaterRecordActivity.this.year)) {

                                                sum9 = StringUtil.add(sum9, Float.parseFloat(dataBean.getSmoney()));
                                            } else {
                                                sum21 = StringUtil.add(sum21, Float.parseFloat(dataBean.getSmoney()));
                                            }
                                            break;
                                        case "10":

                                            if (year.equals(PayWaterRecordActivity.this.year)) {

                                                sum10 = StringUtil.add(sum10, Float.parseFloat(dataBean.getSmoney()));
                                            } else {
                                                sum22 = StringUtil.add(sum22, Float.parseFloat(dataBean.getSmoney()));
                                            }
                                            break;
                                        case "11":

                                            if (year.equals(PayWaterRecordActivity.this.year)) {
                                                sum11 = StringUtil.add(sum11, Float.parseFloat(dataBean.getSmoney()));
                                            } else {
                                                sum23 = StringUtil.add(sum23, Float.parseFloat(dataBean.getSmoney()));
                                            }
                                            break;
                                        case "12":

                                            if (year.equals(PayWaterRecordActivity.this.year)) {
                                                sum12 = StringUtil.add(sum12, Float.parseFloat(dataBean.getSmoney()));
                                            } else {
                                                sum24 = StringUtil.add(sum24, Float.parseFloat(dataBean.getSmoney()));
                                            }
                                            break;
                                    }
                                }
                            }
                            // The empty placeholder is shown only when the reply holds no rows;
                            // otherwise it is hidden and the list shows.
                            tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE
                                    : View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            // On any non-zero code the list is emptied, the placeholder shown and
                            // the server message displayed.
                            datas.clear();
                            tvEmpty.setVisibility(datas.isEmpty() || datas.size() == 0 ? View.VISIBLE
                                    : View.GONE);
                            adapter.notifyDataSetChanged();
                            showMsg(response.body().getMsg());
                            if (response.body().getCode() == 401) {
                                exit();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<WaterRecordBean> response) {
                        // The base callback handles the failure first, then handleError from the
                        // activity base class runs.
                        super.onError(response);
                        handleError(response);

                    }

                });

    }

    /**
     * Binds each record to item_pay_record_list. The month total and month header are worked out
     * per row from the sum fields and from the row just above it in datas.
     */
    private void initListView() {
        adapter = new CommonAdapter<WaterRecordBean.DataBean>(this, datas,
                R.layout.item_pay_record_list) {

            @Override
            public void convert(ViewHolder helper, WaterRecordBean.DataBean item, int position) {
                // A "未支付" row has no pay date: no month total and no month header.
                String month = item.getSdate().equals("未支付") ? "" : item.getSdate().split("-")[1];
                // For a "未支付" row this is the whole string; it is never used, because month is
                // empty and no case or header branch reads it.
                String year = item.getSdate().split("-")[0];
                // Uses the same month and year split as the totals, so a row shows the total of
                // its own month; for example "2023-03" in selected year "2024" shows sum15.
                switch (month) {
                    case "01":
                        if (year.equals(PayWaterRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum1);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum13);
                        }
                        break;
                    case "02":
                        if (year.equals(PayWaterRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum2);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum14);
                        }
                        break;
                    case "03":
                        if (year.equals(PayWaterRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum3);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum15);
                        }
                        break;
                    case "04":
                        if (year.equals(PayWaterRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum4);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum16);
                        }
                        break;
                    case "05":
                        if (year.equals(PayWaterRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum5);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum17);
                        }
                        break;
                    case "06":
                        if (year.equals(PayWaterRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum6);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum18);
                        }
                        break;
                    case "07":
                        if (year.equals(PayWaterRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum7);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum19);
                        }
                        break;
                    case "08":
                        if (year.equals(PayWaterRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum8);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum20);
                        }
                        break;
                    case "09":
                        if (year.equals(PayWaterRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum9);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum21);
                        }
                        break;
                    case "10":
                        if (year.equals(PayWaterRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum10);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum22);
                        }
                        break;
                    case "11":
                        if (year.equals(PayWaterRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum11);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum23);
                        }
                        break;
                    case "12":
                        if (year.equals(PayWaterRecordActivity.this.year)) {
                            helper.setText(R.id.monthmoney, "¥" + sum12);
                        } else {
                            helper.setText(R.id.monthmoney, "¥" + sum24);
                        }
                        break;
                }
                // Headers mark only changes between adjacent rows, so one month appears under one
                // header only if the server returns its rows next to each other.
                if (month.isEmpty()) {
                    helper.setVisible(R.id.month_rl, false);
                } else if (position == 0) {
                    // The first row always opens a group; its header text is "yyyy-MM" taken from
                    // its own sdate, e.g. "2024-05-03" gives "2024-05".
                    helper.setVisible(R.id.month_rl, true);
                    helper.setText(R.id.month, datas.get(position).getSdate().split("-")[0] + "-" + datas.get(position).getSdate().split("-")[1]);
                } else if (datas.get(position - 1).getSdate().equals("未支付") || !datas.get(position).getSdate().split("-")[1].equals(datas.get(position - 1).getSdate().split("-")[1]) || !year.equals(datas.get(position - 1).getSdate().split("-")[0])) {
                    helper.setVisible(R.id.month_rl, true);
                    helper.setText(R.id.month, datas.get(position).getSdate().split("-")[0] + "-" + datas.get(position).getSdate().split("-")[1]);
                } else {
                    // Same month and year as the row above, so the row joins that group without
                    // its own header.
                    helper.setVisible(R.id.month_rl, false);
                }//水费图标
                // Every row gets the same water icon, whatever its status or pay way.
                helper.setImageResource(R.id.iv_type_icon, R.mipmap.water_blue_big);
                helper.setText(R.id.tv_pay_status, item.getStatus());
                helper.setText(R.id.tv_money, "¥" + item.getSmoney());
                // syhbh and syhmc are joined with two spaces into one line.
                helper.setText(R.id.tv_name, item.getSyhbh() + "  " + item.getSyhmc());
                // TextUtils.isEmpty is true for both null and "", so the address line is hidden in
                // either case instead of showing blank.
                if (!TextUtils.isEmpty(item.getSyhdz())) {
                    helper.setText(R.id.address, item.getSyhdz());
                    helper.setVisible(R.id.address, true);
                } else {
                    helper.setVisible(R.id.address, false);
                }
                // The date and the pay way share one line; a "未支付" row shows that text in place of
                // a date.
                helper.setText(R.id.tv_time, item.getSdate() + "  " + item.getBuyWay());


            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void setTitle() {
        // The title comes from the intent extra "title"; getChargeRecord later replaces it with
        // the fixed record-query string.
        tvTitle.setText(getIntent().getStringExtra("title"));
    }


    @OnClick({R.id.btn_back, R.id.ibt_date})
    public void onViewClicked(View view) {
        // Back closes the screen; the date button opens a year-only picker that triggers a new
        // query.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                return;
            case R.id.ibt_date:
                Calendar selectedDate = Calendar.getInstance();
                // Only the year of this Calendar matters, since the picker below shows just the
                // year column. Integer.valueOf relies on year always being a four-digit string
                // from the calendar or getTime.
                selectedDate.set(Integer.valueOf(year), 1, 1);
                TimePickerView timePickerView = new TimePickerView.Builder(PayWaterRecordActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is reduced to its year string, and the whole record list
                        // and all totals are fetched and rebuilt for it.
                        year = getTime(date);
                        getChargeRecord();
                    }
                }).setTitleText(getString(R.string.please_select_the))
                        .setTitleSize(18)
                        .setType(new boolean[]{true, false, false, false, false, false})
                        .setContentSize(20)
                        .setLabel("", "", "", "", "", "")
                        .setDate(selectedDate)//当前所选年份
                        .setTitleColor(Color.BLACK)
                        .build();
                timePickerView.show();
        }
    }

    private String getTime(Date date) {
        // Formats with the default locale and time zone, yielding a string like "2024" that
        // matches the year prefix of sdate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    @Override
    public void onBackPressed() {
        // The screen is finished first, then the rows are cleared and the list refreshed, so it
        // shows nothing while closing; super.onBackPressed is not called.
        finish();
        datas.clear();
        adapter.notifyDataSetChanged();


    }
}
