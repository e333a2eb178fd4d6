/*
 * Collects an applicant's details for an electricity service request and forwards them to
 * EleExcelActivity2. The mode comes from the "titil" extra. With the new-installation title, the
 * user types a name and picks a supply office from a spinner filled by the outlet-list request.
 * With any other title, the user's accounts are fetched and filtered to electricity, and choosing
 * one fills the name, address, office and codes. The transfer title also asks for a new name. Both
 * spinner listeners write into the same fields (outletName, outletid), and the confirm handler
 * checks and sends those fields.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.bean.OutletBeans;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.StringUtil;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.List;

public class EleExcelActivity extends BaseHttpActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.add)
    NiceSpinner add;
    @BindView(R.id.detail_add)
    EditText detailAdd;
    @BindView(R.id.isok)
    Button isok;
    /**
     * An empty string means no office has been chosen. The submit check rejects that state, and
     * both spinners reset the field to it on their placeholder entry.
     */
    private String outletName = "";
    /**
     * Kept parallel to strings but without the placeholder, so spinner position p maps to datas
     * index p-1.
     */
    private ArrayList<OutletBeans.DataBean> datas;
    private ArrayList<String> strings;
    private String title;
    @BindView(R.id.newname)
    EditText newname;
    @BindView(R.id.newname_ll)
    LinearLayout newnameLl;
    @BindView(R.id.usernamesp)
    NiceSpinner usernamesp;
    @BindView(R.id.addet)
    TextView addet;
    /**
     * userid, lx, bureauCode and lxcode are set only from a chosen account. Until one is picked
     * they stay null or -1.
     */
    private String userid;
    private String lx;
    /**
     * -1 stands for no office selected. Both spinners reset it to -1 on their placeholder entry.
     */
    private int outletid = -1;
    private int lxcode = -1;
    private String bureauCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ele_excel);
        ButterKnife.bind(this);
        // The outlet list is requested in every mode, even in account mode where the outlet
        // spinner is hidden.
        getOutlet();
        // The caller must supply the "titil" extra, because the equals calls below run on it
        // directly.
        title = getIntent().getStringExtra("titil");
        // Every title except new installation uses account mode. In that mode the name comes from
        // the account spinner, and the office is shown as read-only text instead of a spinner.
        if (!title.equals("电新装业务受理")) {
            getUsers();
            username.setVisibility(View.GONE);
            addet.setVisibility(View.VISIBLE);
            add.setVisibility(View.GONE);
        } else {
            usernamesp.setVisibility(View.GONE);
            addet.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
        }
        // Transfer is one of the account-mode titles, and it adds the new-name row on top of that
        // layout.
        if (title.equals("电过户业务受理")) {
            newnameLl.setVisibility(View.VISIBLE);
        }
        tvToolbarTitle.setText(title);
    }

    private void getOutlet() {
        // Sends the logged-in user's token with businessType "1", and DialogCallback parses the
        // reply into OutletBeans.
        OkGo.<OutletBeans>get(API.OUTLET_LIST).tag(this).params("token",
                SaveUserInfo.getLoginUser(mContext).getToken())
                .params("businessType", "1")
                .execute(new DialogCallback<OutletBeans>(this, OutletBeans.class) {

                    @Override
                    public void onSuccess(Response<OutletBeans> response) {
                        // After a 401 the user is logged out and sent to the login screen. Because
                        // there is no return, a 401 also falls into the else branch below and
                        // shows its message.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(EleExcelActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }
                        if (response.body().getCode() == 0) {

                            initSpinner(response);
                        } else {
                            showMsg(response.body().getMsg());
                        }


                    }

                    @Override
                    public void onError(Response<OutletBeans> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    private void getUsers() {
        // The lookup key is the logged-in user's phone together with the token.
        OkGo.<GetUserResponse>get(API.GET_USER).tag(this)
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<GetUserResponse>(this, GetUserResponse.class) {

                    @Override
                    public void onSuccess(Response<GetUserResponse> response) {
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(EleExcelActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                            return;
                        }


                        List<GetUserResponse.DataBean> data = response.body().getData();
                        ArrayList<GetUserResponse.DataBean> list = new ArrayList<>();
                        for (GetUserResponse.DataBean bean : data) {
                            // Only accounts whose energy type equals the ele_fee string resource
                            // are kept. For example, three accounts with one electric leave the
                            // spinner with the placeholder plus one entry.
                            if (bean.getEnergyType().equals(getString(R.string.ele_fee))) {
                                list.add(bean);
                            }
                        }
                        // With no electric account, the user gets a prompt, is taken to
                        // BindingActivity, and this screen closes.
                        if (list.size() == 0) {
                            showMsg("未绑定用电户号，请绑定用电户号后再次申请！");
                            goActivity(BindingActivity.class);
                            finish();
                            return;
                        }
                        initNameSpinner(list);

                    }

                    @Override
                    public void onError(Response<GetUserResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    private void initSpinner(Response<OutletBeans> response) {
        List<OutletBeans.DataBean> data = response.body().getData();
        // Both lists are rebuilt on each call. The placeholder is inserted only into strings, so
        // for outlets A and B the spinner shows [not_select, A, B], and choosing position 2 reads
        // datas.get(1), which is B.
        strings = new ArrayList<>();
        datas = new ArrayList<>();
        for (OutletBeans.DataBean bean : data) {
            strings.add(bean.getOUTLET_NAME());
            datas.add(bean);
        }
        strings.add(0, getString(R.string.not_select));
        add.attachDataSource(strings);

        add.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // An empty outletName makes the submit check "请选择所属供电所" fail.
                    outletName = "";
                    outletid = -1;
                } else {
                    outletName = datas.get(position - 1).getOUTLET_NAME();
                    outletid = datas.get(position - 1).getOUTLET_ID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * This local strings list hides the field of the same name. Each label is the user name and
     * the ID joined by a space.
     */
    private void initNameSpinner(final ArrayList<GetUserResponse.DataBean> list) {
        ArrayList<String> strings = new ArrayList<>();

        for (GetUserResponse.DataBean bean : list) {
            strings.add(bean.getUserName() + " " + bean.getUserID());
        }
        strings.add(0, getString(R.string.not_select));
        usernamesp.attachDataSource(strings);

        usernamesp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder clears every value taken from an account, so a later submit
                // stops at the empty-name check.
                if (position == 0) {

                    username.setText("");
                    detailAdd.setText("");
                    addet.setText("");
                    userid = "";
                    outletName = "";
                    lx = "";
                    outletid = -1;
                    lxcode = -1;
                    bureauCode = "";
                } else {
                    // The username EditText is hidden in this mode, but it still holds the name
                    // that the submit handler checks and sends.
                    username.setText(list.get(position - 1).getUserName());
                    userid = list.get(position - 1).getUserID();
                    outletName = list.get(position - 1).getOutletName();
                    lx = list.get(position - 1).getElectricPowerCt();
                    lxcode = list.get(position - 1).getElectricPowerCtCode();
                    detailAdd.setText(list.get(position - 1).getUserAddr());
                    // addet shows the office name because the outlet spinner is hidden in account
                    // mode.
                    addet.setText(outletName);
                    outletid = list.get(position - 1).getOutletNameCode();
                    bureauCode = list.get(position - 1).getBureauCode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @OnClick({R.id.isok, R.id.btn_tb_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.isok:
                // The checks run in order: name, new name (transfer only), phone present, phone
                // format, office, address. The first failure shows a message and stops the submit.
                if (TextUtils.isEmpty(username.getText().toString().trim())) {
                    showMsg("请填写用户姓名");
                    return;
                }
                if (title.equals("电过户业务受理")) {
                    if (TextUtils.isEmpty(newname.getText().toString().trim())) {
                        showMsg("请填写新用户名称");
                        return;
                    }
                }

                if (TextUtils.isEmpty(tel.getText().toString().trim())) {
                    showMsg("请填写联系电话");
                    return;
                }
                // The number passes if it matches either StringUtil.isPhone or StringUtil.isTel.
                if (!StringUtil.isPhone(tel.getText().toString().trim()) && !StringUtil.isTel(tel.getText().toString().trim())) {
                    showMsg("请填写正确的联系电话");
                    return;
                }

                if (TextUtils.isEmpty(outletName)) {
                    showMsg("请选择所属供电所");
                    return;
                }
                if (TextUtils.isEmpty(detailAdd.getText().toString().trim())) {
                    showMsg("请填写用电地址");
                    return;
                }
                // In new-installation mode userid, lx and bureauCode are still null and lxcode is
                // -1 when sent.
                Intent intent = new Intent(this, EleExcelActivity2.class);
                // The values go out under fixed extra keys. "gdj" carries the office name and
                // "titil" passes the mode on.
                intent.putExtra("username", username.getText().toString().trim());
                intent.putExtra("tel", tel.getText().toString().trim());
                intent.putExtra("gdj", outletName);
                intent.putExtra("detailadd", detailAdd.getText().toString().trim());
                intent.putExtra("titil", title);
                intent.putExtra("outletid", outletid);
                intent.putExtra("userid", userid);
                intent.putExtra("lx", lx);
                intent.putExtra("lxcode", lxcode);
                intent.putExtra("bureauCode", bureauCode);
                // The new name is attached only for transfer, which matches the only mode that
                // checks it.
                if (title.equals("电过户业务受理")) {
                    intent.putExtra("newname", newname.getText().toString().trim());
                }
                // Unlike the back button, submitting leaves this activity open underneath the next
                // one.
                startActivity(intent);
                break;
        }
    }
}
