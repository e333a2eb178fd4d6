/*
 * Fills each account row with heating arrears for the current calendar year by calling
 * GET_HEAT_OWE with the login token, account ID and year. The reply is parsed as
 * LifePayLaterResponse; on code 0 it is converted through Gson into HeatOweResponse to reach its
 * DATAINFO items. Each item adds its arrears plus late fee to a running total and adds one detail
 * line for its heating period. Code 300 shows zero, while other codes and network errors show
 * "--".
 */
package com.fenvaza.fenvaza.adapter;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.bean.HeatOweResponse;
import com.fenvaza.fenvaza.bean.LifePayLaterResponse;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 暖费欠费明细：每户查询当年的供暖欠费，逐个供暖期列出欠费和违约金。
 */
public class WarmArrearsAdapter extends AccountRowAdapter {

    public WarmArrearsAdapter(ArrayList<GetUserResponse.DataBean> data, Context context) {
        super(data, context);
    }

    @Override
    void query(GetUserResponse.DataBean bean, final ViewHolder holder) {
        // Tagged with the adapter so OkGo can cancel these requests together by that tag; the year
        // comes from the device clock at call time.
        OkGo.<LifePayLaterResponse>get(API.GET_HEAT_OWE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(context).getToken())
                .params("userID", bean.getUserID())
                .params("year", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))
                .execute(new JsonCallback<LifePayLaterResponse>(LifePayLaterResponse.class) {
                    @Override
                    public void onSuccess(Response<LifePayLaterResponse> response) {
                        switch (response.body().getCode()) {
                            case 0:
                                Gson gson = new Gson();
                                // Re-reads the already-parsed body as HeatOweResponse by a JSON
                                // round trip; only fields present on the LifePayLaterResponse
                                // object carry over.
                                HeatOweResponse owe = gson.fromJson(gson.toJson(response.body()), HeatOweResponse.class);
                                float total = 0;
                                StringBuilder sb = new StringBuilder();
                                if (owe.getDATAINFO() != null && owe.getDATAINFO().getDATAITEM() != null) {
                                    for (HeatOweResponse.DataInfoBean.DataItemBean item : owe.getDATAINFO().getDATAITEM()) {
                                        // Only the first element of each list field is used.
                                        String qfje = item.getQFJE().get(0);
                                        String yswyj = item.getYSWYJ().get(0);
                                        // Example: items with QFJE "100.5", YSWYJ "2" and QFJE
                                        // "80", YSWYJ "0" give a total of 182.5, shown as
                                        // "欠费金额：182.5".
                                        total += Float.parseFloat(qfje) + Float.parseFloat(yswyj);
                                        // Newline only between entries, so the detail has no
                                        // trailing blank line.
                                        if (sb.length() > 0) {
                                            sb.append("\n");
                                        }
                                        sb.append(item.getGNNY().get(0)).append("  欠费:").append(qfje).append("  违约金:").append(yswyj);
                                    }
                                }
                                // With no items the total stays at 0, printed as "0.0", and the
                                // detail is empty.
                                holder.four.setText("欠费金额：" + total);
                                holder.showDetail(sb.toString());
                                break;
                            // This branch does not call showDetail.
                            case 300://无欠费
                                holder.four.setText("欠费金额：0");
                                break;
                            default:
                                holder.four.setText("欠费金额：--");
                                holder.showDetail(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<LifePayLaterResponse> response) {
                        // Base handling runs first, then the amount shows "--"; the detail is not
                        // changed here.
                        super.onError(response);
                        holder.four.setText("欠费金额：--");
                    }
                });
    }
}
