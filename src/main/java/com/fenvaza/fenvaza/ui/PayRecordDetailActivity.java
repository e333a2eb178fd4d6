/*
 * Shows one payment record's details: onCreate inflates the layout, binds the views, then calls
 * the base class start(). initIntentData copies seven string extras from the launching Intent into
 * matching TextViews, setTitle sets fixed toolbar text, and the back button closes the screen.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvaza.fenvaza.MyBaseActivity;
import com.fenvaza.fenvaza.R;

public class PayRecordDetailActivity extends MyBaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.text_user_type)
    TextView textUserType;
    @BindView(R.id.text_charge_money)
    TextView textChargeMoney;
    @BindView(R.id.text_login_name)
    TextView textLoginName;
    @BindView(R.id.text_mis_user)
    TextView textMisUser;
    @BindView(R.id.text_charge_record)
    TextView textChargeRecord;
    @BindView(R.id.text_charge_date)
    TextView textChargeDate;
    @BindView(R.id.text_status)
    TextView textStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_record_detail);
        // Binding has to come before start() and before initIntentData or setTitle run, since both
        // write into the bound TextView fields, which are null until bind fills them.
        ButterKnife.bind(this);
        start();
    }

    @Override
    public void initIntentData() {
        super.initIntentData();
        // Each key must match what the launching screen put in; a missing extra comes back null,
        // and TextView shows null as empty text.
        String status = getIntent().getStringExtra("STATUS");
        String chargeRecord = getIntent().getStringExtra("CHARGE_RECORD");
        String chargeMoney = getIntent().getStringExtra("CHARGE_MONEY");
        String misUser = getIntent().getStringExtra("MIS_USER");
        String userType = getIntent().getStringExtra("USER_TYPE");
        String loginName = getIntent().getStringExtra("LOGINNAME");
        String chargeDate = getIntent().getStringExtra("CHARGE_DATE");

        textStatus.setText(status);
        textChargeRecord.setText(chargeRecord);
        textChargeMoney.setText(chargeMoney);
        textMisUser.setText(misUser);
        textUserType.setText(userType);
        textLoginName.setText(loginName);
        textChargeDate.setText(chargeDate);
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText("订单详情");
    }

    /**
     * This is the only click handler; finish() closes this screen and returns to whatever is below
     * it on the back stack.
     */
    @OnClick(R.id.btn_tb_back)
    public void onViewClicked() {
        finish();
    }
}
