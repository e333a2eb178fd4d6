/*
 * Loads the heating price list and draws it as a three-column table: a 1-based row number, the
 * NAME and the FEE of each entry. onCreate calls initJson before start, the reply's gridData
 * string is parsed with Gson into TableWarmBean objects, and initTable adds three equally weighted
 * cells per entry before hiding rl.
 */
package com.fenvaza.fenvaza.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.TableResponse;
import com.fenvaza.fenvaza.bean.TableWarmBean;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.List;

/**
 * Heating price screen whose table rows come from the server rather than the layout.
 */
public class WarmPriceActivity extends BaseHttpActivity {


    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.grid_layout)
    GridLayout gridLayout;
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Entries parsed from the gridData JSON string; one table row is drawn for each.
     */
    private List<TableWarmBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warmprice);
        ButterKnife.bind(this);
        // The request is sent before start runs, so loading begins as soon as the views are bound.
        initJson();
        start();
    }

    @Override
    public void setListener() {
        btnTbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.heat_price));
    }

    /**
     * Fetches the price table with the stored token; only a reply with code 0 reaches initTable.
     */
    private void initJson() {
        OkGo.<TableResponse>get(API.GET_HOT_PRICE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<TableResponse>(this, TableResponse.class) {
                    @Override
                    public void onSuccess(Response<TableResponse> response) {
                        // Code 401 clears the stored login and opens the login screen.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(WarmPriceActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }
                        // A non-zero code shows the server message and leaves the grid empty.
                        if (response.body().getCode() == 0)
                        {
                            initTable(response.body().getGridData());
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<TableResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });

    }

    /**
     * Parses the JSON array string into TableWarmBean entries and adds three cells for each one,
     * in row order.
     */
    private void initTable(String data) {
        Gson gson = new Gson();
        list = gson.fromJson(data, new TypeToken<List<TableWarmBean>>() {
        }.getType());
        // 设置GridLayout 的列数（必须设置）
        // 设置GridLayout 的行数（可以不设置，只要设置列数即可）
        gridLayout.setColumnCount(3);
        // One grid row per entry; three entries give rows 0 to 2.
        gridLayout.setRowCount(list.size());
        // For each entry x, three cells go into columns 0, 1 and 2 of row x.
        for (int x = 0; x < list.size(); x++) {
            //创建一个TextView 对象。
            TextView view = new TextView(this);
            // 创建GridLayout 的LayoutParams。
            GridLayout.LayoutParams p = new GridLayout.LayoutParams();
            // 设置GridLayout 各组件的大小
            p.width = 0;
            // Width and height of 0 with weight 1f split the grid's space equally between rows and
            // between columns, instead of sizing cells to their text.
            p.height = 0;
            // 该组件所在的行
            p.rowSpec = GridLayout.spec(x, 1, 1f);
            // 该组件所在的列
            p.columnSpec = GridLayout.spec(0, 1, 1f);
            // The first column shows x + 1, so numbering starts at 1.
            view.setText((x + 1) + "");
            // 设置文字大小和颜色
            view.setTextSize(9);
            view.setTextColor(Color.parseColor("#000000"));
            // A 1-pixel margin on every side leaves a gap between neighbouring white cells.
            p.setMargins(1, 1, 1, 1);

            view.setBackgroundColor(Color.parseColor("#ffffff"));
            view.setGravity(Gravity.CENTER);

            // 将组件添加到GridLayout
            gridLayout.addView(view, p);

            //创建一个TextView 对象。
            TextView view2 = new TextView(this);
            // 创建GridLayout 的LayoutParams。
            GridLayout.LayoutParams p2 = new GridLayout.LayoutParams();
            // 设置GridLayout 各组件的大小
            p2.width = 0;
            p2.height = 0;
            // 该组件所在的行
            p2.rowSpec = GridLayout.spec(x, 1, 1f);
            // 该组件所在的列
            p2.columnSpec = GridLayout.spec(1, 1, 1f);
            // The second column shows the entry's NAME as given.
            view2.setText(list.get(x).getNAME());
            // 设置文字大小和颜色
            view2.setTextSize(9);
            view2.setTextColor(Color.parseColor("#000000"));
            p2.setMargins(1, 1, 1, 1);
            view2.setBackgroundColor(Color.parseColor("#ffffff"));
            view2.setGravity(Gravity.CENTER);

            // 将组件添加到GridLayout
            gridLayout.addView(view2, p2);

            //创建一个TextView 对象。
            TextView view3 = new TextView(this);
            // 创建GridLayout 的LayoutParams。
            GridLayout.LayoutParams p3 = new GridLayout.LayoutParams();
            // 设置GridLayout 各组件的大小
            p3.width = 0;
            p3.height = 0;
            // 该组件所在的行
            p3.rowSpec = GridLayout.spec(x, 1, 1f);
            // 该组件所在的列
            p3.columnSpec = GridLayout.spec(2, 1, 1f);
            // The third column shows the entry's FEE string as given.
            view3.setText(list.get(x).getFEE());
            // 设置文字大小和颜色
            view3.setTextSize(9);
            view3.setTextColor(Color.parseColor("#000000"));
            p3.setMargins(1, 1, 1, 1);
            view3.setBackgroundColor(Color.parseColor("#ffffff"));
            view3.setGravity(Gravity.CENTER);

            // 将组件添加到GridLayout
            gridLayout.addView(view3, p3);
        }

        // rl is hidden only after the table is built, so after an error or a non-zero code it
        // stays visible.
        rl.setVisibility(View.GONE);
    }
}
