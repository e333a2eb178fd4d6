/*
 * Shows the detail entries of one charge record, whose number arrives as the intent extra "id".
 * onCreate binds the views, builds the adapter over the shared datas list, and only then requests
 * the record using the logged-in user's token. A response with code 0 replaces the list contents
 * in place and toggles the empty view. Any other code shows the server message. The adapter's
 * convert method turns each entry into a row, choosing an icon, splitting the user text into name
 * and address, and listing adjustment notes.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.PayRecodeListBean;
import com.fenvaza.fenvaza.common.CommonAdapter;
import com.fenvaza.fenvaza.common.ViewHolder;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;
import java.util.List;

public class PayRecordListActivity extends BaseHttpActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibt_date)
    ImageButton ibtDate;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvEmpty)
    LinearLayout tvEmpty;

    /**
     * The adapter is built over this exact list instance, so updates must clear and refill it
     * rather than assign a new list.
     */
    private List<PayRecodeListBean.DataBean> datas = new ArrayList<>();
    private CommonAdapter<PayRecodeListBean.DataBean> adapter;
    /**
     * Record number sent as chargeRecordNo; it is null if the launching intent has no "id" extra.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_record);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.pay_detail));
        // INVISIBLE rather than GONE keeps the toolbar layout unchanged while hiding the date
        // button.
        ibtDate.setVisibility(View.INVISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayRecordListActivity.this.finish();
            }
        });
        id = getIntent().getStringExtra("id");
        // Must run before the request, because the success callback calls
        // adapter.notifyDataSetChanged.
        initListView();
        getChargeRecord();

    }

    private void getChargeRecord() {
        HttpParams params = new HttpParams();
        params.put("token", SaveUserInfo.getLoginUser(mContext).getToken());
        params.put("chargeRecordNo", id);
        // Tagging the request with this activity lets pending calls be cancelled by that tag.
        OkGo.<PayRecodeListBean>get(API.GET_CHARGE_RECORD_DETAIL)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<PayRecodeListBean>(this, PayRecodeListBean.class) {
                    @Override
                    public void onSuccess(Response<PayRecodeListBean> response) {
                        // A 401 logs the user out, opens the login screen and finishes, but
                        // execution continues. handleResponse and the non-zero branch below still
                        // run with the same response.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(PayRecordListActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }
                        handleResponse(response);
                        if (response.body().getCode() == 0) {
                            // Clearing and refilling keeps the list the adapter holds; an empty
                            // data list makes the empty view visible.
                            datas.clear();
                            datas.addAll(response.body().getData());
                            tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                        }else {
                            showMsg(response.body().getMsg());
                            if (response.body().getCode()==401){
                                exit();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<PayRecodeListBean> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    private void initListView() {
        adapter = new CommonAdapter<PayRecodeListBean.DataBean>(this, datas, R.layout.item_pay_record_list) {
            @Override
            public void convert(ViewHolder helper, PayRecodeListBean.DataBean item, int position) {
                // The icon is chosen by comparing the server's energy type with localized string
                // resources, so a match depends on the text equal to the current locale's strings.
                // A null type gets the white colour resource as its image.
                if (item.getEnergytype() != null) {
                    if (item.getEnergytype().equals(getString(R.string.ele_fee))) {
                        helper.setImageResource(R.id.iv_type_icon, R.mipmap.power_blue_big);
                    } else if (item.getEnergytype().equals(getString(R.string.heat_fee))) {
                        helper.setImageResource(R.id.iv_type_icon, R.mipmap.warm_blue_big);
                    } else {
                        helper.setImageResource(R.id.iv_type_icon, R.mipmap.all_blue_big);
                    }
                } else {
                    helper.setImageResource(R.id.iv_type_icon, R.color.white);
                }
                helper.setText(R.id.tv_money, "¥" + item.getChargemoney());
                // With no user text, the row shows a fixed label instead of a name.
                if (item.getMisuser() == null) {
                    helper.setText(R.id.tv_name, "合并支付");
                } else {
                    // Splits on single spaces. With three or more parts, the first two form the
                    // name and the rest are joined with no separator as the address. For example,
                    // "A B C D" gives the name "A B" and the address "CD".
                    String[] split = item.getMisuser().split(" ");
                    if (split.length >= 3) {
                        helper.setText(R.id.tv_name, split[0] + " " + split[1]);
                        StringBuffer sb = new StringBuffer();
                        for (int i = 2; i < split.length; i++) {
                            sb.append(split[i]);
                        }
                        helper.setText(R.id.address, sb.toString());
                        helper.setVisible(R.id.address, true);
                    } else {
                        // With fewer than three parts, the whole text is the name. The address is
                        // hidden in this branch and shown in the other, so a reused row never
                        // keeps an earlier row's address.
                        helper.setText(R.id.tv_name, item.getMisuser());
                        helper.setVisible(R.id.address, false);
                    }

                }

                helper.setText(R.id.tv_pay_status, item.getStatus());
                helper.setText(R.id.tv_time, item.getCreatdate());
                String tzje = item.getTzje();
                String tzjeExplain = item.getTzjeExplain();
                // The adjustment block appears only when an explanation exists; an amount alone
                // shows nothing.
                if (!TextUtils.isEmpty(tzjeExplain)) {
                    // The comma-separated explanation is joined with newlines and has no trailing
                    // newline, so "x,y" becomes "x\ny".
                    String[] strings = tzjeExplain.split(",");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < strings.length; i++) {
                        if (i == strings.length - 1) {
                            stringBuffer.append(strings[i]);
                        } else {
                            stringBuffer.append(strings[i] + "\n");
                        }
                    }

                    helper.setVisible(R.id.tzjerl, true);
                    helper.setText(R.id.tjze, "调整金额：" + tzje);
                    helper.setText(R.id.tzsm, stringBuffer.toString());
                } else {
                    // Hidden explicitly because list rows are recycled and may have shown the
                    // block before.
                    helper.setVisible(R.id.tzjerl, false);
                }
            }
        };
        listView.setAdapter(adapter);

    }

}
