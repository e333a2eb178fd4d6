/*
 * Queries each prepaid account's electricity balance and fills the row. For each row it sends
 * GET_LEFT_MONEY with the login token and account number. On success it writes the balance, then
 * builds a detail block: the update time, plus any adjustment amount and its explanation.
 */
package com.fenvaza.fenvaza.adapter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.bean.LeftMoneyResponse;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;

/**
 * 电费余额查询（预付费户）：每户查询账户余额、更新时间和调整金额。
 */
public class BalanceAdapter extends AccountRowAdapter {

    public BalanceAdapter(ArrayList<GetUserResponse.DataBean> data, Context context) {
        super(data, context);
    }

    @Override
    void query(GetUserResponse.DataBean bean, final ViewHolder holder) {
        // Tagging with the adapter groups every row's request under one tag, which OkGo can cancel
        // together.
        OkGo.<LeftMoneyResponse>get(API.GET_LEFT_MONEY)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(context).getToken())
                .params("userID", bean.getUserID())
                .execute(new JsonCallback<LeftMoneyResponse>(LeftMoneyResponse.class) {
                    @Override
                    public void onSuccess(Response<LeftMoneyResponse> response) {
                        // Only the first record is used, and only when the code is 0 and the list
                        // is not empty. Anything else falls to the failure text.
                        if (response.body().getCode() == 0 && response.body().getData() != null
                                && response.body().getData().size() > 0) {
                            LeftMoneyResponse.LeftMoneyBean money = response.body().getData().get(0);
                            holder.four.setText("账户余额：¥" + money.getPrepayamts());
                            StringBuilder sb = new StringBuilder("更新时间：" + (money.getUpdatetime() == null ? "--" : money.getUpdatetime()));
                            // The adjustment lines appear only for a non-zero amount. For example,
                            // a value of 5 adds "调整金额：5" and, if an explanation is present, a line
                            // with the explanation. A value of 0 leaves only the update time.
                            if (money.getTzje() != 0) {
                                sb.append("\n调整金额：").append(money.getTzje());
                                if (money.getTzjeExplain() != null && money.getTzjeExplain().length() > 0) {
                                    sb.append("\n调整说明：").append(money.getTzjeExplain());
                                }
                            }
                            holder.showDetail(sb.toString());
                        } else {
                            holder.four.setText("账户余额：--");
                            // The server's message is shown as the detail; a null or empty message
                            // keeps the detail hidden.
                            holder.showDetail(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<LeftMoneyResponse> response) {
                        super.onError(response);
                        holder.four.setText("账户余额：--");
                    }
                });
    }
}
