/*
 * Shows an acceptance receipt filled from intent extras, with the current date and a fixed block
 * of notice text. onCreate binds the views and copies the num, name, tel, type and addr extras
 * into text views before calling the base class's start. The back button only finishes the
 * activity.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvaza.fenvaza.MyBaseActivity;
import com.fenvaza.fenvaza.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReceiptActivity extends MyBaseActivity {

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.exam)
    TextView exam;
    @BindView(R.id.connectname)
    TextView connectname;
    @BindView(R.id.phone)
    TextView phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        ButterKnife.bind(this);
        // Any extra that is absent comes back as null.
        String num_text = getIntent().getStringExtra("num");
        String username_text = getIntent().getStringExtra("name");
        String tel_text = getIntent().getStringExtra("tel");
        String type_text = getIntent().getStringExtra("type");
        String addr_text = getIntent().getStringExtra("addr");
        num.setText(num_text);
        username.setText(username_text);
        // The single name extra fills both username and connectname, and tel goes into the phone
        // view; the tel view is not set here.
        connectname.setText(username_text);
        phone.setText(tel_text);
        type.setText(type_text);
        addr.setText(addr_text);
        // The date is taken from the clock when the screen is created, not from an extra, so it
        // reflects the day the receipt is opened.
        data.setText(getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
        exam.setText("1、本回执卡可作为进出供电部门办理用电手续的许可证件。\n2、新增报装客户供电方案答复期限：\n    居民客户不超过3个工作日;\n    低压电力客户不超过7个工作日;\n    高压单电源客户不超过15个工作日;\n    高压双电源客户不超过30个工作日。\n3、在以上答复时间仍未得到，供电方案答复请您与供电部门联系。\n4、凭本回执可到本局查询报装申请用电的一切情况。\n5、未经本局同意，请勿装设用电设备。");
        start();
    }

    @OnClick(R.id.btn_tb_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Overrides the base class's title hook to set this screen's toolbar text.
     */
    @Override
    public void setTitle() {
        tvToolbarTitle.setText("受理回执");
    }


    /**
     * Formats epoch milliseconds with the given pattern in the default locale and time zone. For
     * example, "yyyy-MM-dd" yields a four-digit year, a two-digit month and a two-digit day joined
     * by hyphens. A new formatter is built on each call, and an invalid pattern throws
     * IllegalArgumentException.
     */
    public String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
}
