/*
 * Shows water accounts as selectable cards in a RecyclerView, or a single placeholder row when the
 * list is empty. Binding a card masks the name and address, resets the amounts to placeholders and
 * sends requests. One request checks whether the account may be charged and decides whether the
 * selection icon or the pending-charge link shows. Another loads fee details, stores them back
 * into the bean and fills the card, and a non-zero adjustment triggers a further request for its
 * explanation. Tapping a card toggles the bean's select flag and notifies the registered listener,
 * while the link opens the charge state screen.
 */
package com.fenvaza.fenvaza.adapter;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.Constants;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.GetIsChargeBean;
import com.fenvaza.fenvaza.bean.PayFeesBean;
import com.fenvaza.fenvaza.bean.WaterFeeBean;
import com.fenvaza.fenvaza.bean.WaterTZDetailBean;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.ui.PayWaterStateActivity;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.List;
import java.util.regex.Pattern;

public class PayWaterFeesAdapter extends RecyclerView.Adapter {
    /**
     * View types: an empty data list yields one TYPE_EMPTY row, otherwise every row is
     * TYPE_NORMAL.
     */
    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    /**
     * Beans shown, one card each. The adapter writes money, adjustment, collected amount, meter
     * number and the select flag back into these same objects, so the holder of this list reads
     * those values from it.
     */
    private List<PayFeesBean> data;
    /**
     * Supplies the login token, message display, error handling and navigation for the cards.
     */
    private BaseHttpActivity activity;
    private Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");

    public PayWaterFeesAdapter(List<PayFeesBean> data, BaseHttpActivity baseHttpActivity) {
        this.data = data;
        this.activity = baseHttpActivity;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list still shows one placeholder row
        if (data.size() <= 0) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The placeholder row needs no bindings, so an anonymous ViewHolder over the empty layout
        // is enough.
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paywaterffees, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // Only real cards are bound. The placeholder holder is left exactly as inflated.
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            // Mask the leading characters of the user name
            if (!TextUtils.isEmpty(data.get(position).getUsername())) {
                holder.one.setVisibility(View.VISIBLE);
                // Names shorter than five characters lose the first character, and longer ones
                // lose the first three. For example, "Bob" becomes "*ob", and "Alice" (length 5)
                // takes the else branch and becomes "***ce".
                if (data.get(position).getUsername().length() < 5) {
                    holder.one.setText("*" + data.get(position).getUsername().substring(1));
                } else {
                    holder.one.setText("***" + data.get(position).getUsername().substring(3));
                }
            } else {
                holder.one.setVisibility(View.GONE);
            }
            holder.two.setText("用户户号：" + data.get(position).getUsernum());
            // Mask the last four characters of longer addresses
            if (!TextUtils.isEmpty(data.get(position).getAddress())) {
                // Addresses over five characters keep all but the last four and add four stars.
                // For example, "1234567" shows as "123****", while addresses of five or fewer
                // characters show in full.
                if (data.get(position).getAddress().length() > 5) {
                    holder.three.setText("用户地址：" + data.get(position).getAddress().substring(0, data.get(position).getAddress().length() - 4) + "****");

                } else {
                    holder.three.setText("用户地址：" + data.get(position).getAddress());
                }
            } else {
                holder.three.setText("");
            }
            // A recycled card shows this row's bean from here on; the replies below write into the
            // card only while it still shows the bean they were asked for.
            holder.itemView.setTag(data.get(position));
            // Placeholders go in first, so a recycled card does not keep the previous account's
            // figures while the fee reply is pending.
            holder.four.setText("用户类型：--");
            holder.eight.setText("用水单价：--");
            holder.five.setText("上次结存：--");
            holder.six.setText("代收金额：--");
            holder.seven.setText("水表余额：--");
            // Eligibility check. A reply with code 0 and isOK "0" shows the selection icon, and
            // any other code-0 reply hides it. A non-zero code also hides the icon, and it shows
            // the pending-charge link only when the message equals one exact server text.
            OkGo.<GetIsChargeBean>get(API.GET_IS_CHARGE)
                    .tag(this)
                    .params("token", SaveUserInfo.getLoginUser(activity).getToken())
                    .params("userID", data.get(position).getUsernum())
                    .params("type", 2)
                    .execute(new JsonCallback<GetIsChargeBean>(GetIsChargeBean.class) {
                        @Override
                        public void onSuccess(Response<GetIsChargeBean> response) {
                            // The tag is compared by reference, so it matches only the very same
                            // bean object bound at request time.
                            if (holder.itemView.getTag() != data.get(position)) {
                                return;
                            }
                            if (response.body().getCode() == 0) {
                                String isOK = response.body().getIsOK();
                                // The literal is tested against isOK, and isOK is checked for null
                                // first, so a missing value counts as not chargeable.
                                if (isOK != null && isOK.equals("0")) {
                                    holder.choose.setVisibility(View.VISIBLE);
                                    holder.usewater.setVisibility(View.GONE);
                                } else {
                                    holder.choose.setVisibility(View.GONE);
                                    holder.usewater.setVisibility(View.GONE);

                                }
                            } else {
                                holder.choose.setVisibility(View.GONE);
                                if (response.body().getMsg().equals("该用户上笔自助充值还未下装到水表中")) {
                                    holder.usewater.setVisibility(View.VISIBLE);
                                } else {
                                    holder.usewater.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<GetIsChargeBean> response) {
                            super.onError(response);
                            // Eligibility unknown: the row is not selectable.
                            if (holder.itemView.getTag() == data.get(position)) {
                                holder.choose.setVisibility(View.GONE);
                                holder.usewater.setVisibility(View.GONE);
                            }
                        }
                    });

            // Fee details request. On code 0 the four values are written into the bean before the
            // tag check, so the bean stays current even if the card now shows another account.
            OkGo.<WaterFeeBean>get(API.GET_WATERUSERDETAIL)
                    .tag(this)
                    .params("token", SaveUserInfo.getLoginUser(activity).getToken())
                    .params("syhbh", data.get(position).getUsernum())
                    .execute(new JsonCallback<WaterFeeBean>(WaterFeeBean.class) {
                        @Override
                        public void onSuccess(Response<WaterFeeBean> response) {
                            if (response.body().getCode() == 0) {
                                data.get(position).setMoney(response.body().getData().getLeftMoney());
                                data.get(position).setTzje(response.body().getData().getZtzje());
                                data.get(position).setDsje(response.body().getData().getZdsfy());
                                data.get(position).setMeterNo(response.body().getData().getSbbh());
                                if (holder.itemView.getTag() != data.get(position)) {
                                    return;
                                }
                                holder.four.setText("用户类型：" + response.body().getData().getSyhlx());
                                holder.eight.setText("用水单价：" + response.body().getData().getPrice());
                                // Both values are read back from the bean just written, and a null
                                // value shows "--".
                                holder.five.setText("上次结存：" + (data.get(position).getMoney() == null ? "--" : data.get(position).getMoney()));
                                holder.six.setText("代收金额：" + (data.get(position).getDsje() == null ? "--" : data.get(position).getDsje()));
                                holder.seven.setText("水表余额：" + (response.body().getData().getMeterLeftMoney() == null ? "--" : response.body().getData().getMeterLeftMoney()));
                                if (!TextUtils.isEmpty(response.body().getData().getUpdatetime())) {
                                    holder.updatetime.setText("更新时间：" + response.body().getData().getUpdatetime());
                                } else {
                                    holder.updatetime.setText("更新时间：--");
                                }
                                if (!TextUtils.isEmpty(response.body().getData().getZtzje())) {
                                    holder.tzje.setText("调整金额：" + response.body().getData().getZtzje());
                                } else {
                                    holder.tzje.setText("调整金额：--");

                                }
                                // A non-zero adjustment loads its explanation
                                if (!TextUtils.isEmpty(response.body().getData().getZtzje())
                                        && Double.parseDouble(response.body().getData().getZtzje()) != 0) {
                                    holder.tzjeExplan.setVisibility(View.VISIBLE);
                                    // Same token and account number as the fee request. The reply
                                    // is used only when its code is 0 and the card still shows
                                    // this bean.
                                    OkGo.<WaterTZDetailBean>get(API.GET_WATERADJUSTDETAIL)
                                            .tag(this)
                                            .params("token", SaveUserInfo.getLoginUser(activity).getToken())
                                            .params("syhbh", data.get(position).getUsernum())
                                            .execute(new JsonCallback<WaterTZDetailBean>(WaterTZDetailBean.class) {
                                                @Override
                                                public void onSuccess(Response<WaterTZDetailBean> response) {
                                                    if (response.body().getCode() == 0 && holder.itemView.getTag() == data.get(position)) {
                                                        StringBuffer stringBuffer = new StringBuffer();
                                                        for (WaterTZDetailBean.DataBean bean :
                                                                response.body().getData()) {
                                                            // Each adjustment becomes one line made of the
                                                            // reason, then the amount (a Double), then "元". For
                                                            // example, reason "R" with amount 5 gives "R5.0元\n".
                                                            stringBuffer.append(bean.gettZYY() + bean.gettZJE() + "元\n");
                                                        }
                                                        holder.tzjeExplan.setText("调整说明：\n" + stringBuffer.toString());

                                                    }
                                                }

                                                @Override
                                                public void onError(Response<WaterTZDetailBean> response) {
                                                    super.onError(response);
                                                }
                                            });
                                } else {
                                    holder.tzjeExplan.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-zero code shows the server message through the activity,
                                // and the card keeps the placeholders set above.
                                activity.showMsg(response.body().getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<WaterFeeBean> response) {
                            super.onError(response);
                            // Transport or parse failures go to the activity's shared error
                            // handling.
                            activity.handleError(response);
                        }
                    });

            // Colors are reapplied on every bind, so a recycled card always uses the same text
            // color.
            holder.one.setTextColor(Color.parseColor("#0F0F0F"));
            holder.two.setTextColor(Color.parseColor("#0F0F0F"));
            holder.three.setTextColor(Color.parseColor("#0F0F0F"));
            holder.four.setTextColor(Color.parseColor("#0F0F0F"));
            holder.tzje.setTextColor(Color.parseColor("#0F0F0F"));
            holder.tzjeExplan.setTextColor(Color.parseColor("#0F0F0F"));
            holder.updatetime.setTextColor(Color.parseColor("#0F0F0F"));
            holder.five.setTextColor(Color.parseColor("#0F0F0F"));
            holder.six.setTextColor(Color.parseColor("#0F0F0F"));
            holder.seven.setTextColor(Color.parseColor("#0F0F0F"));
            holder.eight.setTextColor(Color.parseColor("#0F0F0F"));

            // The card's look follows the bean's select flag, so a recycled card shows this row's
            // selection rather than the previous row's.
            if (data.get(position).isSelect()) {
                data.get(position).setSelect(true);
                holder.choose.setSelected(true);
                holder.card.setCardBackgroundColor(Color.parseColor("#cde1fd"));
            } else {
                data.get(position).setSelect(false);
                holder.choose.setSelected(false);
                holder.card.setCardBackgroundColor(Color.parseColor("#ffffff"));
            }
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Until the fee reply has stored a money value, the tap is ignored without any
                    // message.
                    if (TextUtils.isEmpty(data.get(position).getMoney())) {
                        return;
                    }
                    // The icon's visibility, set by the eligibility reply, serves as the
                    // chargeable flag. A hidden icon means the card cannot be selected, and the
                    // user is told so.
                    if (holder.choose.getVisibility() == View.GONE) {
                        activity.showMsg("该用户暂不支持远程充值或存在未结算订单");
                        return;
                    }
                    // The bean flag, icon state and card color are flipped together so that they
                    // stay in step.
                    if (holder.choose.isSelected()) {
                        data.get(position).setSelect(false);
                        holder.choose.setSelected(false);
                        holder.card.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    } else {
                        data.get(position).setSelect(true);
                        holder.choose.setSelected(true);
                        holder.card.setCardBackgroundColor(Color.parseColor("#cde1fd"));
                    }
                    // The listener runs after the flag changes, so it can read the updated
                    // selections from the list.
                    if (onLevelThreeItemClickListener != null) {
                        onLevelThreeItemClickListener.onClick();
                    }
                }
            });
            holder.usewater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Meter and account numbers are handed over through static fields on
                    // Constants, not through the intent. The meter number is the one the fee reply
                    // stored in the bean.
                    Constants.bleMeterNo = data.get(position).getMeterNo();
                    Constants.bleUserNo = data.get(position).getUsernum();
                    Intent intent = new Intent();
                    intent.putExtra("state", "ok");
                    intent.putExtra("nomalback", true);
                    activity.goActivity(PayWaterStateActivity.class, intent);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so that the placeholder row appears.
        if (data.size() <= 0) {
            return 1;
        }
        return data.size();
    }

    /**
     * Fields are package-private so that PayWaterFeesAdapter$ViewHolder_ViewBinding can assign and
     * clear them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.one)
        TextView one;
        @BindView(R.id.two)
        TextView two;
        @BindView(R.id.there)
        TextView three;
        @BindView(R.id.four)
        TextView four;
        @BindView(R.id.eight)
        TextView eight;
        @BindView(R.id.tzje)
        TextView tzje;
        @BindView(R.id.tzje_explan)
        TextView tzjeExplan;
        @BindView(R.id.updatetime)
        TextView updatetime;
        @BindView(R.id.five)
        TextView five;
        @BindView(R.id.six)
        TextView six;
        @BindView(R.id.seven)
        TextView seven;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.choose)
        ImageView choose;
        @BindView(R.id.usewater)
        TextView usewater;
        @BindView(R.id.card)
        CardView card;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the binding class and throws if a required view
            // is missing from the item layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional. While it is null, taps still toggle selection but nobody is notified.
     */
    private OnLevelThreeItemClickListener onLevelThreeItemClickListener;

    public interface OnLevelThreeItemClickListener {
        void onClick();
    }

    /**
     * Replaces any earlier listener. Passing null stops the notifications.
     */
    public void setOnLevelThreeItemClickListener(OnLevelThreeItemClickListener onLevelThreeItemClickListener) {
        this.onLevelThreeItemClickListener = onLevelThreeItemClickListener;
    }
}
