/*
 * Queries each postpaid account's electricity arrears and fills the row. For each row it sends
 * ELE_GETTYPE with the login token and account number. On success it writes the total owed, then
 * lists each entry of the fee map as a line ending in "元".
 */
package com.fenvaza.fenvaza.adapter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.bean.EleTypeAndFeesBean;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * 电费欠费明细（后付费户）：每户查询欠费金额和各月明细。
 */
public class EleArrearsAdapter extends AccountRowAdapter {

    public EleArrearsAdapter(ArrayList<GetUserResponse.DataBean> data, Context context) {
        super(data, context);
    }

    @Override
    void query(GetUserResponse.DataBean bean, final ViewHolder holder) {
        OkGo.<EleTypeAndFeesBean>get(API.ELE_GETTYPE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(context).getToken())
                .params("userId", bean.getUserID())
                .execute(new JsonCallback<EleTypeAndFeesBean>(EleTypeAndFeesBean.class) {
                    @Override
                    public void onSuccess(Response<EleTypeAndFeesBean> response) {
                        if (response.body().getCode() == 0 && response.body().getData() != null) {
                            EleTypeAndFeesBean.DataBean fees = response.body().getData();
                            // A null fee is shown as "--", so the row never reads "null".
                            holder.four.setText("欠费金额：" + (fees.getFee() == null ? "--" : fees.getFee()));
                            StringBuilder sb = new StringBuilder();
                            if (fees.getFeeDetail() != null) {
                                // The lines follow the iteration order of the map returned by
                                // getFeeDetail.
                                for (Map.Entry<String, String> entry : fees.getFeeDetail().entrySet()) {
                                    // The newline is added only between entries. Two entries
                                    // "a"→"1" and "b"→"2" give "a：1元", a newline, then "b：2元",
                                    // with no trailing newline.
                                    if (sb.length() > 0) {
                                        sb.append("\n");
                                    }
                                    sb.append(entry.getKey()).append("：").append(entry.getValue()).append("元");
                                }
                            }
                            // No fee detail gives an empty string, which hides the detail line.
                            holder.showDetail(sb.toString());
                        } else {
                            holder.four.setText("欠费金额：--");
                            holder.showDetail(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<EleTypeAndFeesBean> response) {
                        super.onError(response);
                        holder.four.setText("欠费金额：--");
                    }
                });
    }
}
