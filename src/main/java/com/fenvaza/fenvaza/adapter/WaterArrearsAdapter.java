/*
 * Fills each account row with water balances by calling GET_WATERUSERDETAIL with the login token
 * and the account ID sent as syhbh. On code 0 with data, the main line shows the account balance
 * with a ¥ sign and the detail shows the meter balance and update time. Any null value shows as
 * "--". Other codes show "--" with the server message as detail, and network errors only reset the
 * main line.
 */
package com.fenvaza.fenvaza.adapter;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.bean.WaterFeeBean;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;

/**
 * 水余额查询：每户查询账户余额、水表余额和更新时间。
 */
public class WaterArrearsAdapter extends AccountRowAdapter {

    public WaterArrearsAdapter(ArrayList<GetUserResponse.DataBean> data, Context context) {
        super(data, context);
    }

    @Override
    void query(GetUserResponse.DataBean bean, final ViewHolder holder) {
        OkGo.<WaterFeeBean>get(API.GET_WATERUSERDETAIL)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(context).getToken())
                .params("syhbh", bean.getUserID())
                .execute(new JsonCallback<WaterFeeBean>(WaterFeeBean.class) {
                    @Override
                    public void onSuccess(Response<WaterFeeBean> response) {
                        // Both checks are needed: code 0 with null data goes to the else branch.
                        if (response.body().getCode() == 0 && response.body().getData() != null) {
                            WaterFeeBean.DataBean water = response.body().getData();
                            // Example: leftMoney 12.5 shows "账户余额：¥12.5"; a null leftMoney shows
                            // "账户余额：--" with no ¥.
                            holder.four.setText("账户余额：" + (water.getLeftMoney() == null ? "--" : "¥" + water.getLeftMoney()));
                            holder.showDetail("水表余额：" + (water.getMeterLeftMoney() == null ? "--" : water.getMeterLeftMoney())
                                    + "\n更新时间：" + (water.getUpdatetime() == null ? "--" : water.getUpdatetime()));
                        } else {
                            holder.four.setText("账户余额：--");
                            holder.showDetail(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<WaterFeeBean> response) {
                        super.onError(response);
                        holder.four.setText("账户余额：--");
                    }
                });
    }
}
