/*
 * Hosts the main screen, a TabView of four fragments. onCreate binds the view, builds the tabs,
 * starts Bugly crash reporting, and shows the terms dialog while the "isxsxy" preference is unset.
 * It then fetches the OCR app codes using the saved login token and runs the update check. The
 * fetched codes are stored in static fields of Constants, and onDestroy stops MarkServise.
 */
package com.fenvaza.fenvaza.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.Constants;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.DistinguishCodeBean;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.servise.MarkServise;
import com.fenvaza.fenvaza.ui.fragment.MainEnergyFragment;
import com.fenvaza.fenvaza.ui.fragment.MainHomeFragment;
import com.fenvaza.fenvaza.ui.fragment.MainMyFragment;
import com.fenvaza.fenvaza.ui.fragment.MainServiceFragment;
import com.fenvaza.fenvaza.util.SharedPreferencesUtil;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.tencent.bugly.Bugly;
import com.ycl.tabview.library.TabView;
import com.ycl.tabview.library.TabViewChild;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivityNew extends BaseHttpActivity {

    @BindView(R.id.tabView)
    TabView tabView;
    /**
     * Kept in a field, unlike the other three tab fragments, which are created inline in
     * initTabView.
     */
    public MainHomeFragment mainHomeFragment;
    public boolean showable = false;
    private final String TAG = "Jason";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        ButterKnife.bind(this);
        start();
        initTabView();
        // The last argument turns Bugly's debug mode off.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Shows only while the preference is unset, for example when the user agreed at login
        // through the toggle rather than the dialog.
        if (!SharedPreferencesUtil.getPrefBoolean(this, "isxsxy", false)) {
            showDialog();
        }
        getCode();
        new AutoUpdater(this).CheckUpdate();

    }

    /**
     * 获取识别证件的AppCode
     */
    private void getCode() {

        // Needs a saved login user, since the token comes from what LoginActivity stored.
        // handleResponse runs on every success before the code is checked.
        OkGo.<DistinguishCodeBean>get(API.GET_DISTINGUISHCODE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<DistinguishCodeBean>(this, DistinguishCodeBean.class) {
                    @Override
                    public void onSuccess(Response<DistinguishCodeBean> response) {

                        handleResponse(response);

                        if (response.body().getCode() == 0) {
                            // Each code is stored with an "APPCODE " prefix, so a value abc
                            // becomes "APPCODE abc". The values stay until a later call overwrites
                            // them.
                            Constants.ORC_APPCODE = "APPCODE " + response.body().getData().getAppCode_IDCard();
                            Constants.ORC_L_APPCODE = "APPCODE " + response.body().getData().getAppCode_Licenes();

                        } else {
                            // A non-zero code leaves the previous Constants values untouched and
                            // shows the server message.
                            toastLong(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<DistinguishCodeBean> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops MarkServise when the main screen is destroyed; calling stopService when the
        // service is not running does nothing.
        stopService(new Intent(mContext, MarkServise.class));
    }



    /**
     * Same terms dialog as in LoginActivity, except that confirming only stores the preference,
     * and declining closes the main screen.
     */
    private void showDialog() {
        View layoutView = getLayoutInflater().inflate(R.layout.dialog_ysxy,
                null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        final Button btnSubmit = layoutView
                .findViewById(R.id.btn_summit);
        final Button btnCancel = layoutView
                .findViewById(R.id.btn_cancel);
        final TextView ysxy = layoutView.findViewById(R.id.ysxy);
        final TextView yhxy = layoutView.findViewById(R.id.yhxy);
        ysxy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", "regist");
                goActivity(YHXYActivity.class, intent);

            }
        });
        yhxy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", "yhxy");
                goActivity(YHXYActivity.class, intent);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.setPrefBoolean(MainActivityNew.this, "isxsxy", true);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivityNew.this.finish();
                dialog.dismiss();
            }
        });
        dialog.setContentView(layoutView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    private void initTabView() {
        mainHomeFragment=new MainHomeFragment();
        // Tabs appear in the order added. Each TabViewChild pairs a selected and an unselected
        // icon with a label and the fragment it shows.
        List<TabViewChild> tabViewChildList = new ArrayList<>();
        TabViewChild homeTab = new TabViewChild(R.mipmap.home, R.mipmap.unhome, "首页",mainHomeFragment);
        TabViewChild energyTab = new TabViewChild(R.mipmap.energy, R.mipmap.unenergy, "用能",new MainEnergyFragment());
        TabViewChild serviceTab = new TabViewChild(R.mipmap.service, R.mipmap.unservice, "服务",new MainServiceFragment());
        TabViewChild mineTab = new TabViewChild(R.mipmap.my, R.mipmap.unmy, "我的",new MainMyFragment());
        tabViewChildList.add(homeTab);
        tabViewChildList.add(energyTab);
        tabViewChildList.add(serviceTab);
        tabViewChildList.add(mineTab);
        tabView.setTabViewChild(tabViewChildList, getSupportFragmentManager());
    }


}
