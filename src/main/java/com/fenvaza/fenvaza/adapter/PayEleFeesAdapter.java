/*
 * Shows the user's accounts for electricity payment and fetches each account's amount from the
 * server every time its row is bound. Prepaid rows (paytype "预付费") request the balance and all
 * other rows request the arrears. Both callbacks write into the PayFeesBean as well as into the
 * views, so the bean holds the amounts alongside its select flag. Tapping a row toggles that flag,
 * redraws the checkmark and card colour, then calls the registered listener with no arguments.
 * Requests are tagged with the adapter instance, so OkGo can cancel them by that tag.
 */
package com.fenvaza.fenvaza.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.EleTypeAndFeesBean;
import com.fenvaza.fenvaza.bean.LeftMoneyResponse;
import com.fenvaza.fenvaza.bean.PayFeesBean;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * 电费缴纳的户号列表。每次绑定都按户号查询：预付费户查余额、调整金额（写入 money、tzje），
 * 后付费户查欠费及各月明细（写入 money、feeDetail）。点击一行选中/取消，并通知监听重新计算总额；
 * 后付费户没有欠费时不能选中。列表为空时显示一行“暂无数据”。
 */
public class PayEleFeesAdapter extends RecyclerView.Adapter {
    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    /**
     * Held by reference; selection flags and fetched amounts are written into these beans in
     * place.
     */
    private ArrayList<PayFeesBean> data;
    /**
     * Supplies the context for reading the login token and receives request failures through
     * handleError.
     */
    private BaseHttpActivity activity;
    /**
     * Optional; when it is unset, selection changes still update the row but notify no one.
     */
    private OnLevelThreeItemClickListener onLevelThreeItemClickListener;

    public PayEleFeesAdapter(ArrayList<PayFeesBean> data, BaseHttpActivity activity) {
        this.data = data;
        this.activity = activity;
    }

    public void setOnLevelThreeItemClickListener(OnLevelThreeItemClickListener onLevelThreeItemClickListener) {
        this.onLevelThreeItemClickListener = onLevelThreeItemClickListener;
    }

    /**
     * Carries no data, so the receiver has to read the beans to learn which rows are selected.
     */
    public interface OnLevelThreeItemClickListener {
        void onClick();
    }

    @Override
    public int getItemViewType(int position) {
        if (data.size() <= 0)
            return TYPE_EMPTY;
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_empty_layout, viewGroup, false);
            return new RecyclerView.ViewHolder(view) {};
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_payfees, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof ViewHolder)) {
            return;
        }
        final ViewHolder holder = (ViewHolder) viewHolder;
        final PayFeesBean bean = data.get(position);
        // Matched exactly against the prepaid label; any other value, null included, takes the
        // postpaid path.
        final boolean prepaid = "预付费".equals(bean.getPaytype());
        String name = bean.getUsername();
        if (!TextUtils.isEmpty(name)) {
            // Masks the name: with fewer than five characters the first is hidden, so "ABC"
            // becomes "*BC"; otherwise the first three are, so "ABCDEFG" becomes "***DEFG".
            holder.one.setText(name.length() < 5 ? "*" + name.substring(1) : "***" + name.substring(3));
        } else {
            holder.one.setText("");
        }
        holder.two.setText("用户户号：" + bean.getUsernum());
        String addr = bean.getAddress();
        // Addresses longer than five characters lose their last four, so "ABCDEFGH" shows as
        // "ABCD****"; shorter ones are shown whole.
        if (!TextUtils.isEmpty(addr) && addr.length() > 5) {
            holder.three.setText("用户地址：" + addr.substring(0, addr.length() - 4) + "****");
        } else {
            holder.three.setText("用户地址：" + (addr == null ? "" : addr));
        }
        holder.four.setText("付费类型：" + (bean.getPaytype() == null ? "--" : bean.getPaytype()));
        // Adjustment and update-time lines start hidden and "--" is shown until a response
        // arrives, so a recycled holder never displays the previous account's values.
        holder.tzElenum.setVisibility(View.GONE);
        holder.tzje.setVisibility(View.GONE);
        holder.tzjeExplan.setVisibility(View.GONE);
        holder.updatetime.setVisibility(View.GONE);
        holder.five.setText(prepaid ? "账户余额：--" : "欠费金额：--");
        // Drawn from the bean's current state before the request; queryArrears draws it again once
        // the arrears are known.
        showSelect(holder, bean);
        // A request goes out on every bind, including rebinds after the row scrolls back into
        // view.
        if (prepaid) {
            queryBalance(holder, bean);
        } else {
            queryArrears(holder, bean);
        }
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 后付费户需已查到欠费才能选中
                if (!prepaid && !payable(bean)) {
                    return;
                }
                // Prepaid rows can always be toggled; postpaid rows reach this point only when
                // payable.
                bean.setSelect(!bean.isSelect());
                showSelect(holder, bean);
                if (onLevelThreeItemClickListener != null) {
                    onLevelThreeItemClickListener.onClick();
                }
            }
        });
    }

    private boolean payable(PayFeesBean bean) {
        // An amount counts as payable when it is present and is neither "无欠费" nor "0"; "35.20"
        // qualifies, while null or "" does not.
        return !TextUtils.isEmpty(bean.getMoney()) && !bean.getMoney().equals("无欠费") && !bean.getMoney().equals("0");
    }

    private void showSelect(ViewHolder holder, PayFeesBean bean) {
        // The checkmark shows for every prepaid row and for postpaid rows with arrears, so rows
        // that cannot be selected do not look selectable.
        holder.choose.setVisibility("预付费".equals(bean.getPaytype()) || payable(bean) ? View.VISIBLE : View.GONE);
        holder.choose.setSelected(bean.isSelect());
        // Selected cards turn light blue (#cde1fd) and unselected cards are white.
        holder.card.setCardBackgroundColor(Color.parseColor(bean.isSelect() ? "#cde1fd" : "#ffffff"));
    }

    /**
     * 预付费户：余额写入 money，调整金额写入 tzje（需交纳的调整为负数）。
     */
    private void queryBalance(final ViewHolder holder, final PayFeesBean bean) {
        // Tagging with this adapter puts both kinds of request under one tag, so they can be
        // cancelled together.
        OkGo.<LeftMoneyResponse>get(API.GET_LEFT_MONEY)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(activity).getToken())
                .params("userID", bean.getUsernum())
                .execute(new JsonCallback<LeftMoneyResponse>(LeftMoneyResponse.class) {
                    @Override
                    public void onSuccess(Response<LeftMoneyResponse> response) {
                        // A non-zero code or an empty data list leaves the bean and the "--"
                        // placeholder unchanged.
                        if (response.body().getCode() != 0 || response.body().getData() == null
                                || response.body().getData().size() == 0) {
                            return;
                        }
                        // Only the first entry returned is used.
                        LeftMoneyResponse.LeftMoneyBean money = response.body().getData().get(0);
                        // Numeric values are stored in the bean in their string form.
                        bean.setMoney(String.valueOf(money.getPrepayamts()));
                        bean.setTzje(String.valueOf(money.getTzje()));
                        holder.five.setText("账户余额：¥" + money.getPrepayamts());
                        if (!TextUtils.isEmpty(money.getUpdatetime())) {
                            holder.updatetime.setText("更新时间：" + money.getUpdatetime());
                            holder.updatetime.setVisibility(View.VISIBLE);
                        }
                        // The adjustment line appears only for a non-zero amount, and the
                        // explanation line only when the response includes one.
                        if (money.getTzje() != 0) {
                            holder.tzje.setText("调整金额：" + money.getTzje());
                            holder.tzje.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(money.getTzjeExplain())) {
                                holder.tzjeExplan.setText("调整说明：" + money.getTzjeExplain());
                                holder.tzjeExplan.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LeftMoneyResponse> response) {
                        super.onError(response);
                        // The failure is passed to the activity's handleError; the row keeps its
                        // "--" text.
                        activity.handleError(response);
                    }
                });
    }

    /**
     * 后付费户：欠费金额写入 money（无欠费时为 "无欠费"），各月明细写入 feeDetail。
     */
    private void queryArrears(final ViewHolder holder, final PayFeesBean bean) {
        OkGo.<EleTypeAndFeesBean>get(API.ELE_GETTYPE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(activity).getToken())
                .params("userId", bean.getUsernum())
                .execute(new JsonCallback<EleTypeAndFeesBean>(EleTypeAndFeesBean.class) {
                    @Override
                    public void onSuccess(Response<EleTypeAndFeesBean> response) {
                        // A non-zero code or missing data leaves the row at "--" and not
                        // selectable.
                        if (response.body().getCode() != 0 || response.body().getData() == null) {
                            return;
                        }
                        EleTypeAndFeesBean.DataBean fees = response.body().getData();
                        // This text is what payable later checks, so it decides whether the row
                        // can be selected.
                        bean.setMoney(fees.getFee());
                        bean.setFeeDetail(fees.getFeeDetail());
                        StringBuilder sb = new StringBuilder("欠费金额：" + (fees.getFee() == null ? "--" : fees.getFee()));
                        if (fees.getFeeDetail() != null) {
                            for (Map.Entry<String, String> entry : fees.getFeeDetail().entrySet()) {
                                // Each entry adds one line; key "K1" with value "40" adds a new
                                // line reading "K1：40元". Lines follow the map's own iteration
                                // order.
                                sb.append("\n").append(entry.getKey()).append("：").append(entry.getValue()).append("元");
                            }
                        }
                        holder.five.setText(sb.toString());
                        // Redraws the checkmark now that money is set, so a row with arrears
                        // becomes selectable.
                        showSelect(holder, bean);
                    }

                    @Override
                    public void onError(Response<EleTypeAndFeesBean> response) {
                        super.onError(response);
                        activity.handleError(response);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // An empty list reports one item for the placeholder row.
        return data.size() <= 0 ? 1 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView one;
        TextView two;
        TextView three;
        TextView four;
        TextView tzje;
        TextView tzjeExplan;
        TextView updatetime;
        TextView tzElenum;
        TextView five;
        LinearLayout ll;
        ImageView choose;
        CardView card;

        ViewHolder(View view) {
            super(view);
            one = view.findViewById(R.id.one);
            two = view.findViewById(R.id.two);
            three = view.findViewById(R.id.there);
            four = view.findViewById(R.id.four);
            tzje = view.findViewById(R.id.tzje);
            tzjeExplan = view.findViewById(R.id.tzje_explan);
            updatetime = view.findViewById(R.id.updatetime);
            tzElenum = view.findViewById(R.id.tz_elenum);
            five = view.findViewById(R.id.five);
            ll = view.findViewById(R.id.ll);
            choose = view.findViewById(R.id.choose);
            card = view.findViewById(R.id.card);
        }
    }
}
