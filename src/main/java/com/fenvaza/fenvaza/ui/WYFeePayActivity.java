/*
 * Shows the logged-in user's property-fee bills, lets the user add more houses and pay the unpaid
 * sheets of the rows they select. getData loads the bills for the user's phone and replaces the
 * shared list. getDatabyid appends the bills of one house id, whether typed in directly or picked
 * from a popup after an ID-card or phone lookup. The adapter shows that same list, and its click
 * listener recomputes a payable total from each selected row's unpaid sheets and chosen period.
 * The pay click repeats that sheet selection to build charge records for ChoosePayTypeActivity, so
 * the two copies must stay in step.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.ToastUtil;
import com.fenvaza.fenvaza.adapter.PayEleFeesAdapter;
import com.fenvaza.fenvaza.adapter.PayWyFeesAdapter;
import com.fenvaza.fenvaza.adapter.WYUserChooseAdapter;
import com.fenvaza.fenvaza.bean.ChargeRecordFormList;
import com.fenvaza.fenvaza.bean.ChargeRecordFormObject;
import com.fenvaza.fenvaza.bean.CommonStringBean;
import com.fenvaza.fenvaza.bean.UserBean;
import com.fenvaza.fenvaza.bean.WYFeeBillBean;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.RandomUtil;
import com.fenvaza.fenvaza.util.StringUtil;
import com.fenvaza.fenvaza.util.UIUtils;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in list, ids, payWyFeesAdapter and the popup fields. Network callbacks and
 * click handlers all mutate these fields, and all of that runs on the main thread.
 */
public class WYFeePayActivity extends BaseHttpActivity {
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.choose_rl)
    RelativeLayout chooseRl;
    @BindView(R.id.type_num)
    TextView typeNum;
    @BindView(R.id.type_id)
    TextView typeId;
    @BindView(R.id.put_user_fee_number)
    ClearEditText putUserFeeNumber;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.type_phone)
    TextView typePhone;
    @BindView(R.id.ll_imput)
    LinearLayout llImput;
    @BindView(R.id.pay)
    TextView pay;

    /**
     * Rows shown by PayWyFeesAdapter. The adapter holds this same instance, so clear/addAll
     * followed by notifyDataSetChanged is enough to refresh it. dealAdd also scans it for
     * duplicate house ids.
     */
    private ArrayList<WYFeeBillBean.DataBean> list = new ArrayList<WYFeeBillBean.DataBean>();
    private PayWyFeesAdapter payWyFeesAdapter;
    /**
     * House ids the user added successfully. Only getDatabyid with addedByUser true appends here,
     * and getData re-requests each of them after a successful reload.
     */
    private ArrayList<String> ids = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_wyf);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(WYFeePayActivity.this, Color.parseColor("#ffffff"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        SaveUserInfo.saveCancj(WYFeePayActivity.this, false);
        // Exactly one of typeNum, typeId and typePhone is selected at any time. It starts with
        // typeNum, and every type button selects one and clears the other two. The sure handler
        // therefore runs just one of its branches.
        typeNum.setSelected(true);
        start();
        getData();
        // The pay click compares the button text against this same string to refuse payment.
        // Payment unlocks only after the adapter listener rewrites the text with a total.
        pay.setText(getString(R.string.all_pay));
        pay.setBackgroundColor(getResources().getColor(R.color.text_gray_d));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //获取最新的账单
    private void getData() {
        // The bills are looked up by the stored login user's phone, and the token goes along with
        // it.
        GetRequest<WYFeeBillBean> request = OkGo.<WYFeeBillBean>get(API.WYFEE_BILL)
                .tag(this)
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken());
        request.execute(new DialogCallback<WYFeeBillBean>(this, WYFeeBillBean.class) {
            @Override
            public void onSuccess(Response<WYFeeBillBean> response) {
                //401处理
                if (response.body().getCode() == 401) {
                    SaveUserInfo.logoutUser(WYFeePayActivity.this);
                    goActivity(LoginActivity.class);
                    finish();
                }
                //成功处理
                if (response.body().getCode() == 0) {
                    // These requests only go out here, and their responses arrive in later
                    // callbacks. They therefore append after the clear in initDatasAndListview
                    // instead of being wiped by it. addedByUser is false so ids gets no duplicates
                    // and no toast shows.
                    for (String s : ids) {
                        getDatabyid(s, false);
                    }
                    // Replaces the list with the fresh rows. The per-id requests above were only
                    // just sent, so their rows are added after this clear.
                    initDatasAndListview(response);
                } else {
                    // On a non-zero code the list keeps its old contents. initRV always builds a
                    // new adapter over it.
                    initRV();
                    showMsg(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<WYFeeBillBean> response) {
                super.onError(response);
                handleError(response);
            }
        });
    }
    //根据id查询账单
    private void getDatabyid(final String usernum, final boolean addedByUser) {
        GetRequest<WYFeeBillBean> request = OkGo.<WYFeeBillBean>get(API.WYFEE_BILL_BYID)
                .tag(this)
                .params("wyHouseId", usernum)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken());
        request.execute(new DialogCallback<WYFeeBillBean>(this, WYFeeBillBean.class) {
            @Override
            public void onSuccess(Response<WYFeeBillBean> response) {
                //401处理
                if (response.body().getCode() == 401) {
                    SaveUserInfo.logoutUser(WYFeePayActivity.this);
                    goActivity(LoginActivity.class);
                    finish();
                }
                //成功处理
                if (response.body().getCode() == 0) {
                    if (addedByUser) {
                        // The id is recorded only after the server returns code 0, so failed
                        // lookups are never re-requested by getData.
                        ids.add(usernum);
                        showMsg("添加成功！");
                    }
                    List<WYFeeBillBean.DataBean> data = response.body().getData();
                    // Appends without a duplicate check. dealAdd checks list before any
                    // user-driven call.
                    list.addAll(data);
                    // The adapter is built lazily if no earlier response has created it yet.
                    if (payWyFeesAdapter == null) {
                        initRV();
                    } else {
                        payWyFeesAdapter.notifyDataSetChanged();
                    }
                } else {
                    showMsg(response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<WYFeeBillBean> response) {
                super.onError(response);
                handleError(response);
            }
        });
    }

    /**
     * Unlike getDatabyid, this discards every existing row, including houses added earlier, before
     * adding the server's data.
     */
    private void initDatasAndListview(Response<WYFeeBillBean> response) {
        List<WYFeeBillBean.DataBean> data = response.body().getData();
        list.clear();
        list.addAll(data);
        if (payWyFeesAdapter == null) {
            initRV();
        } else {
            payWyFeesAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds a vertical layout manager and a fresh adapter over the shared list, then wires the
     * total calculation. Each call replaces the previous adapter and its listener.
     */
    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        payWyFeesAdapter = new PayWyFeesAdapter(list, this);
        payWyFeesAdapter.setOnLevelThreeItemClickListener(new PayEleFeesAdapter.OnLevelThreeItemClickListener() {
            @Override
            public void onClick() {
                // Runs on every item click and rebuilds the total from zero over all selected
                // rows. Deselecting a row therefore simply drops its amount.
                double totalprice = 0;
                for (WYFeeBillBean.DataBean dataBean : list) {
                    if (dataBean.isSelect()) {
                        //先获取所有wsj的条
                        List<WYFeeBillBean.DataBean.SheetBean> sheet = dataBean.getSheet();
                        List<WYFeeBillBean.DataBean.SheetBean> unpaidSheets = new ArrayList<>();
                        // A sheet counts as unpaid when getXSJEFEE is null and getWSJEFEE is
                        // neither empty nor exactly "0". The comparison is on text, so "0.00"
                        // still counts.
                        for (WYFeeBillBean.DataBean.SheetBean sheetBean : sheet) {
                            if (sheetBean.getXSJEFEE() == null) {
                                if (!TextUtils.isEmpty(sheetBean.getWSJEFEE())) {
                                    if (!sheetBean.getWSJEFEE().equals("0")) {
                                        unpaidSheets.add(sheetBean);
                                    }
                                }
                            }
                        }

                        List<WYFeeBillBean.DataBean.SheetBean> chooselist = new ArrayList<>();
                        //再根据要缴纳的时间去判断要缴纳的条
                        int selecteposition = dataBean.getSelecteposition();
                        if (selecteposition == 0 || unpaidSheets.isEmpty()) {
                            chooselist.addAll(unpaidSheets);
                        } else {
                            //选择时间段时长得秒数
                            long times = 0;
                            // The first unpaid sheet sets the window start.
                            String startdatestandard = unpaidSheets.get(0).getFEESTARTDATE();
                            // Start and end dates go through the same parse and the same division
                            // by 1000, so they compare on one scale. times is counted in seconds
                            // on that scale.
                            long startTime = StringUtil.getStringToDate(startdatestandard, "yyyy-MM-dd") / 1000;
                            // Example for 12: 366 × 24 × 3600 = 31,622,400 seconds. A sheet ending
                            // 200 days after the start is taken for 12, 18 and 24 but not for 6
                            // (183 days). The largest product, 63,244,800, fits in an int.
                            switch (selecteposition) {
                                case 6:
                                    times = 183 * 24 * 3600;
                                    break;
                                case 12:
                                    times = 366 * 24 * 3600;
                                    break;
                                case 18:
                                    times = 548 * 24 * 3600;
                                    break;
                                case 24:
                                    times = 732 * 24 * 3600L;
                                    break;
                            }
                            for (WYFeeBillBean.DataBean.SheetBean sheetBean : unpaidSheets) {
                                String wsjdate = sheetBean.getFEEENDDATE();
                                long lnwsjTime = StringUtil.getStringToDate(wsjdate, "yyyy-MM-dd") / 1000;
                                // The comparison is strict, so a sheet ending exactly start +
                                // times is left out. Sheets are taken in their list order; the
                                // code does not sort them.
                                if (lnwsjTime < (startTime + times)) {
                                    chooselist.add(sheetBean);
                                }
                            }
                        }
                        // Only the last chosen sheet is tested below, and at most one sheet is
                        // dropped. The window may hold none (a first sheet longer than the window).
                        WYFeeBillBean.DataBean.SheetBean lastSheet = chooselist.isEmpty() ? null : chooselist.get(chooselist.size() - 1);
                        // For a yyyy-MM-dd string, substring(8) is the two-digit day. contains
                        // against a two-character string is therefore an equality test. A last
                        // chosen sheet ending on day 14, 15 or 16 is removed; one ending on day 13
                        // stays. getFEEENDDATE must be at least 8 characters long, or substring
                        // throws.
                        if (lastSheet != null && (lastSheet.getFEEENDDATE().substring(8).contains("14") || lastSheet.getFEEENDDATE().substring(8).contains("15") || lastSheet.getFEEENDDATE().substring(8).contains("16"))) {
                            chooselist.remove(chooselist.size() - 1);
                        }
                        for (WYFeeBillBean.DataBean.SheetBean sheetBean : chooselist) {
                            String wsjefee = sheetBean.getWSJEFEE();
                            if (!TextUtils.isEmpty(sheetBean.getWSJEFEE())) {
                                // Each chosen amount is parsed with Double.parseDouble, which
                                // throws NumberFormatException on non-numeric text. The amounts
                                // are accumulated through RandomUtil.add rather than plain +.
                                totalprice = RandomUtil.add(totalprice, Double.parseDouble(wsjefee));
                            }
                        }
                    }
                }
                // Only the colour depends on a zero total. The text below is rewritten either way,
                // and that rewrite alone is what the pay guard checks.
                if (totalprice == 0.0) {
                    pay.setBackgroundColor(getResources().getColor(R.color.text_gray_d));
                } else {
                    pay.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
                // The double is concatenated as-is. A total of 120.5 shows as 120.5, and 100 shows
                // as 100.0.
                pay.setText("一键缴费（总计：" + totalprice + "元）");
            }
        });

        rv.setAdapter(payWyFeesAdapter);
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText("物业缴费");
        tvRightText.setText("添加");
    }

    @OnClick({R.id.btn_tb_back, R.id.tv_right_text, R.id.type_num, R.id.type_id, R.id.sure, R.id.type_phone,R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.pay:
                // Only the initial all_pay text blocks payment. Once the listener has run, any
                // total, including zero, lets the code below proceed.
                if(pay.getText().toString().equals(getString(R.string.all_pay))){
                    return;
                }
                Intent it =new Intent();
                ArrayList<ChargeRecordFormObject> chargeRecords = new ArrayList<ChargeRecordFormObject>();
                for (WYFeeBillBean.DataBean dataBean : list) {
                    if (dataBean.isSelect()) {
                        // Unlike the total calculation, a selected row with an empty getQfje is
                        // skipped here and yields no records.
                        if(!TextUtils.isEmpty(dataBean.getQfje())){
                            //先获取所有wsj的条
                            List<WYFeeBillBean.DataBean.SheetBean> sheet = dataBean.getSheet();
                            List<WYFeeBillBean.DataBean.SheetBean> unpaidSheets = new ArrayList<>();
                            for (WYFeeBillBean.DataBean.SheetBean sheetBean : sheet) {
                                if (sheetBean.getXSJEFEE() == null) {
                                    if (!TextUtils.isEmpty(sheetBean.getWSJEFEE())) {
                                        if (!sheetBean.getWSJEFEE().equals("0")) {
                                            unpaidSheets.add(sheetBean);
                                        }
                                    }

                                }

                            }

                            // This window selection and the last-sheet drop mirror the adapter
                            // listener step for step. A change to one must be made to the other,
                            // or the records will not match the shown total.
                            List<WYFeeBillBean.DataBean.SheetBean> chooselist = new ArrayList<>();
                            //再根据要缴纳的时间去判断要缴纳的条
                            int selecteposition = dataBean.getSelecteposition();
                            if (selecteposition == 0 || unpaidSheets.isEmpty()) {
                                chooselist.addAll(unpaidSheets);
                            } else {
                                //选择时间段时长得秒数
                                long times = 0;
                                String startdatestandard = unpaidSheets.get(0).getFEESTARTDATE();
                                long startTime = StringUtil.getStringToDate(startdatestandard, "yyyy-MM-dd") / 1000;
                                switch (selecteposition) {
                                    case 6:
                                        times = 183 * 24 * 3600;
                                        break;
                                    case 12:
                                        times = 366 * 24 * 3600;
                                        break;
                                    case 18:
                                        times = 548 * 24 * 3600;
                                        break;
                                    case 24:
                                        times = 732 * 24 * 3600L;
                                        break;
                                }
                                for (WYFeeBillBean.DataBean.SheetBean sheetBean : unpaidSheets) {
                                    String wsjdate = sheetBean.getFEEENDDATE();
                                    long lnwsjTime = StringUtil.getStringToDate(wsjdate, "yyyy-MM-dd") / 1000;
                                    if (lnwsjTime < (startTime + times)) {
                                        chooselist.add(sheetBean);
                                    }
                                }
                            }
                            WYFeeBillBean.DataBean.SheetBean lastSheet = chooselist.isEmpty() ? null : chooselist.get(chooselist.size() - 1);
                            if (lastSheet != null && (lastSheet.getFEEENDDATE().substring(8).contains("14") || lastSheet.getFEEENDDATE().substring(8).contains("15") || lastSheet.getFEEENDDATE().substring(8).contains("16"))) {
                                chooselist.remove(chooselist.size() - 1);
                            }
                            if (chooselist.size() != 0) {
                                for (WYFeeBillBean.DataBean.SheetBean sheetBean : chooselist) {
                                    if (!TextUtils.isEmpty(sheetBean.getWSJEFEE())) {
                                        ChargeRecordFormObject record = new ChargeRecordFormObject();
                                        record.setChargeType("后付费");
                                        record.setSubject("物业费");
                                        record.setUserID(sheetBean.getWYHOUSEID());
                                        record.setYearMonth(sheetBean.getFEEPERIOD());
                                        // The amount goes through Float.parseFloat and back to
                                        // text, so "120" is sent as "120.0".
                                        record.setMoney("" + Float.parseFloat(sheetBean.getWSJEFEE()));
                                        record.setWyFeeStartDate(sheetBean.getFEESTARTDATE());
                                        record.setWyFeeEndDate(sheetBean.getFEEENDDATE());
                                        chargeRecords.add(record);
                                    }
                                }
                            }
                        }
                    }
                }
                // Every selected row's records are gathered into one list. The next screen opens
                // even if that list is empty.
                ChargeRecordFormList recordList = new ChargeRecordFormList();
                recordList.setList(chargeRecords);
                it.putExtra("list", recordList);
                it.putExtra("show", true);
                goActivity(ChoosePayTypeActivity.class,it);
                break;
            case R.id.tv_right_text:
                // Toggles the input panel and swaps the right-hand text between the add label and
                // the cancel string.
                if (llImput.getVisibility() == View.VISIBLE) {
                    llImput.setVisibility(View.GONE);
                    tvRightText.setText("添加");
                } else {
                    llImput.setVisibility(View.VISIBLE);
                    tvRightText.setText(getString(R.string.cancle));
                }
                break;
            case R.id.type_num:
                typeId.setSelected(false);
                typeNum.setSelected(true);
                typePhone.setSelected(false);
                // Switching type clears the current input and changes only the hint. Validation
                // happens on sure.
                putUserFeeNumber.setText("");
                putUserFeeNumber.setHint("请输入物业号");
                break;
            case R.id.type_id:
                typeId.setSelected(true);
                typeNum.setSelected(false);
                typePhone.setSelected(false);
                putUserFeeNumber.setText("");
                putUserFeeNumber.setHint("请输入身份证号码");
                break;
            case R.id.type_phone:
                typeId.setSelected(false);
                typeNum.setSelected(false);
                typePhone.setSelected(true);
                putUserFeeNumber.setText("");
                putUserFeeNumber.setHint("请输入电话号码");
                break;
            case R.id.sure:
                // Input is trimmed first, so the length checks below ignore surrounding spaces.
                final String usernum = putUserFeeNumber.getText().toString().trim();
                if (typeNum.isSelected()) {
                    // A house number must be exactly 13 characters. Because of that, the empty
                    // check in dealAdd never triggers from this path.
                    if (usernum.length() != 13) {
                        ToastUtil.showToastShort(this, "请输入13位物业号");
                        return;
                    }
                    dealAdd(usernum);
                }
                if (typeId.isSelected()) {
                    if (TextUtils.isEmpty(usernum)) {
                        ToastUtil.showToastShort(this, "请输入身份证号码");
                    } else {
                        if (usernum.length() != 18) {
                            ToastUtil.showToastShort(this, "请输入18位身份证号码");
                            return;
                        }
                        // ID-card search: the server returns a user list as a JSON string in data
                        // (userIdListType 3). The chosen user's id later goes through dealAdd.
                        GetRequest<CommonStringBean> request = OkGo.<CommonStringBean>get(API.QUERY_USERLIST)
                                .tag(this)
                                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                                .params("appUserId", usernum)
                                .params("userIdListType", 3);
                        request.execute(new DialogCallback<CommonStringBean>(WYFeePayActivity.this, CommonStringBean.class) {
                            @Override
                            public void onSuccess(Response<CommonStringBean> response) {
                                //成功处理
                                if (response.body().getCode() == 0) {
                                    String data = response.body().getData();
                                    // The anonymous TypeToken subclass preserves the generic
                                    // List<UserBean> type for Gson. This local list shadows the
                                    // bill field of the same name.
                                    ArrayList<UserBean> list = new Gson().fromJson(data,
                                            new TypeToken<List<UserBean>>() {
                                            }.getType());
                                    showpop(list);
                                } else {
                                    showMsg(response.body().getMsg());
                                }
                            }

                            @Override
                            public void onError(Response<CommonStringBean> response) {
                                super.onError(response);
                                handleError(response);
                            }
                        });
                    }
                }
                if (typePhone.isSelected()) {
                    if (TextUtils.isEmpty(usernum)) {
                        // Empty and wrong-length phone numbers show the same toast. Only the
                        // wrong-length case returns, and the empty case ends at break, with the
                        // same result.
                        ToastUtil.showToastShort(this, "请输入11位电话号码");
                    } else if (usernum.length() != 11) {
                        ToastUtil.showToastShort(this, "请输入11位电话号码");
                        return;
                    } else {
                        // Phone search uses the same endpoint and list type as the ID-card search,
                        // passing phone instead of appUserId.
                        GetRequest<CommonStringBean> getRequest = OkGo.<CommonStringBean>get(API.QUERY_USERLIST)
                                .tag(this)
                                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                                .params("phone", usernum)
                                .params("userIdListType", 3);
                        getRequest.execute(new DialogCallback<CommonStringBean>(WYFeePayActivity.this, CommonStringBean.class) {
                            @Override
                            public void onSuccess(Response<CommonStringBean> response) {
                                //成功处理
                                if (response.body().getCode() == 0) {
                                    String data = response.body().getData();
                                    ArrayList<UserBean> list = new Gson().fromJson(data,
                                            new TypeToken<List<UserBean>>() {
                                            }.getType());
                                    showpop(list);
                                } else {
                                    showMsg(response.body().getMsg());
                                }
                            }

                            @Override
                            public void onError(Response<CommonStringBean> response) {
                                super.onError(response);
                                handleError(response);
                            }
                        });
                    }

                }
                break;
        }
    }

    /**
     * Rejects empty input and any id already present as a row's getWyHouseId. Otherwise it fetches
     * the house with addedByUser true, so a success records the id and shows a toast.
     */
    private void dealAdd(String usernum) {
        if (TextUtils.isEmpty(usernum)) {
            ToastUtil.showToastShort(this, "请输入用户编号");
        } else {
            for (WYFeeBillBean.DataBean dataBean : list) {
                // The match is exact and case-sensitive. Rows added by an earlier getDatabyid call
                // count as present.
                if (dataBean.getWyHouseId().equals(usernum)) {
                    ToastUtil.showToastShort(this, "当前户号已存在列表中！");
                    return;
                }
            }
            getDatabyid(usernum, true);
        }
    }
    /**
     * Holds the user id last tapped in the popup. It is cleared only after a successful sure, so
     * cancelling keeps it, and a later popup's sure with no new tap reuses it.
     */
    private String pickedId = "";
    /**
     * Always the most recently shown popup. The sure and cancel listeners dismiss through this
     * field rather than a local variable.
     */
    private PopupWindow userPopWnd;

    //显示用户选择弹窗
    private void showpop(final ArrayList<UserBean> list) {
        View popview = LayoutInflater.from(this).inflate(R.layout.popwindow_userchoose, null);
        TextView cancel = popview.findViewById(R.id.cancel);
        TextView sure = popview.findViewById(R.id.sure);
        RecyclerView rv = popview.findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        WYUserChooseAdapter adapter = new WYUserChooseAdapter(list, this);
        adapter.setOnLevelThreeItemClickListener(new WYUserChooseAdapter.OnLevelThreeItemClickListener() {
            @Override
            public void onClick(String userID, String userName, String add) {
                // Only the id is kept. The name and address passed by the adapter are ignored.
                pickedId = userID;
            }
        });
        rv.setAdapter(adapter);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches dismiss the popup. Only a non-empty pick reaches dealAdd, which
                // still refuses ids already shown.
                if (TextUtils.isEmpty(pickedId) ) {
                    userPopWnd.dismiss();
                } else {
                    userPopWnd.dismiss();
                    dealAdd(pickedId);
                    pickedId = "";
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPopWnd.dismiss();
            }
        });
        userPopWnd = new PopupWindow(this);
        userPopWnd.setContentView(popview);
        // Setting a non-null background drawable lets PopupWindow handle outside touches and the
        // back key for dismissal on older Android releases.
        userPopWnd.setBackgroundDrawable(new BitmapDrawable());
        userPopWnd.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        userPopWnd.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // With clipping disabled, the window may extend past the screen bounds, so the
        // MATCH_PARENT popup is not held inside the usable screen area.
        userPopWnd.setClippingEnabled(false);
        // root supplies the window token. Gravity.CENTER with zero offsets places the full-size
        // window over the whole screen.
        userPopWnd.showAtLocation(root, Gravity.CENTER, 0, 0);
    }


}
