/*
 * A confirmation dialog for claiming a prize. The user must pick the one offered period and the
 * one offered provider in two spinners, then retype the prize amount, before a GET request is
 * sent. The constructor only stores values; onCreate inflates the layout, finds the views and
 * calls initEvents, which wires the spinners and buttons. The sure handler checks the inputs in a
 * fixed order and stops with a toast at the first failure. Otherwise it sends the stored login
 * token and phone with the chosen values and closes the dialog once a successful response arrives.
 */
package com.fenvaza.fenvaza.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.CommonResponse;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.List;

public class PublishSureDialog extends Dialog {
    private TextView cancel;
    private TextView sure;
    Context mContext;
    private EditText money;
    private NiceSpinner time, company;
    /**
     * pickedPeriod starts as "" and pickedProvider as null. Both count as unselected, since
     * TextUtils.isEmpty is true for either.
     */
    private String pickedPeriod = "",period,provider,pickedProvider,prizeMoney;
    private FragmentActivity activity;

    /**
     * activity is handed to DialogCallback for the request, while context builds the dialog
     * itself.
     */
    public PublishSureDialog(Context context, String period, String provider,String prizeMoney, FragmentActivity activity) {
        super(context);
        this.mContext = context;
        this.period=period;
        this.provider=provider;
        this.prizeMoney =prizeMoney;
        this.activity=activity;

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publishisure);
        setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        cancel = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);
        money=findViewById(R.id.money);
        time = findViewById(R.id.time);
        company= findViewById(R.id.company);
        // initEvents must run after the findViewById calls, since it uses every view found here.
        initEvents();
    }

    private void initEvents() {
        // Each spinner holds a placeholder at position 0 and the single real choice at position 1,
        // so only position 1 counts as a selection.
        List<String> periodItems = new ArrayList<>();
        periodItems.add("未选择");
        periodItems.add(period);
        time.attachDataSource(periodItems);
        time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    pickedPeriod = period;
                } else {
                    // Going back to the placeholder clears the choice, and the sure check then
                    // treats it as unselected.
                    pickedPeriod = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        List<String> providerItems = new ArrayList<>();
        providerItems.add("未选择");
        providerItems.add(provider);
        company.attachDataSource(providerItems);
        company.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    pickedProvider = provider;
                } else {
                    pickedProvider = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without sending any request.
                dismiss();
            }
        });


        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in this order: period, provider, non-empty amount, exact match.
                // The first failure shows its toast and returns without sending.
                if (TextUtils.isEmpty(pickedPeriod)) {
                    Toast.makeText(getContext(), "请选择活动区间", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(pickedProvider)) {
                    Toast.makeText(getContext(), "请选择举办单位", Toast.LENGTH_SHORT).show();
                    return;
                }

                String typedMoney = money.getText().toString().trim();
                if (TextUtils.isEmpty(typedMoney)) {
                    Toast.makeText(getContext(), "请输入兑奖金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This is a plain string comparison after trimming, so with prizeMoney "50" the
                // input "50.00" or "050" is rejected although the amount is the same.
                if(!typedMoney.equals(prizeMoney)){
                    Toast.makeText(getContext(),"兑奖金额与实际中奖金额不一致",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The request sends prizeMoney rather than the typed text; the check above makes them
                // equal. Token and phone come from the stored login.
                OkGo.<CommonResponse>get(API.GET_DJ).tag(this)
                        .params("token", SaveUserInfo.getLoginUser(getContext()).getToken())
                        .params("phone", SaveUserInfo.getLoginUser(getContext()).getPhone())
                        .params("dJTotalMoney", prizeMoney)
                        .params("yearMonthPeriod", pickedPeriod)
                        .params("activityProvider", pickedProvider)
                        .execute(new DialogCallback<CommonResponse>(activity, CommonResponse.class) {
                            @Override
                            public void onSuccess(Response<CommonResponse> response) {
                                // Code 0 counts as success; any other code shows the server's
                                // message. The dialog is dismissed in both cases.
                                if (response.body().getCode() == 0) {
                                    Toast.makeText(PublishSureDialog.this.getContext(),"兑奖成功",Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(PublishSureDialog.this.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                }
                                PublishSureDialog.this.dismiss();
                            }

                            @Override
                            public void onError(Response<CommonResponse> response) {
                                // Errors are left to DialogCallback's handling and the dialog
                                // stays open, so sure can be pressed again.
                                super.onError(response);

                            }
                        });

            }
        });

    }


}
