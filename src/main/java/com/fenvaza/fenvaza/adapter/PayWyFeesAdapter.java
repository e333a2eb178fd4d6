/*
 * Shows one card per property-fee account in a RecyclerView, or a single placeholder row when the
 * list is empty. Binding a card masks the owner name and address, works out the amount due from
 * the unpaid bills inside a chosen period of 0, 6, 12, 18 or 24 months, and lists the account's
 * bills in a nested list. The period options, the card's selection toggle and the expand arrow
 * write their state back into the shared DataBean objects. The period options and the arrow then
 * call notifyDataSetChanged so every card is rebound from that state. Period clicks and selection
 * toggles also notify the registered listener.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.WYFeeBillBean;
import com.fenvaza.fenvaza.util.RandomUtil;
import com.fenvaza.fenvaza.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PayWyFeesAdapter extends RecyclerView.Adapter {
    /**
     * Account beans shown by the adapter. The adapter holds the caller's list and writes
     * selection, period and expanded state into its beans.
     */
    private List<WYFeeBillBean.DataBean> data;//缴费信息
    /**
     * Type codes returned by getItemViewType: 0 selects the placeholder layout and 1 the card
     * layout.
     */
    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    /**
     * Callback of PayEleFeesAdapter's listener type, fired after a period click or a selection
     * toggle. It may be null, and every call site checks for that.
     */
    private PayEleFeesAdapter.OnLevelThreeItemClickListener onLevelThreeItemClickListener;
    /**
     * Used as the Context for the nested lists' layout managers and to show the nothing-to-pay
     * message.
     */
    private BaseHttpActivity activity;

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show up on the next
     * notify.
     */
    public PayWyFeesAdapter(ArrayList<WYFeeBillBean.DataBean> data, BaseHttpActivity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list reports the empty type for its one placeholder position, which matches
        // getItemCount.
        if (data.size() <= 0) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_empty_layout, viewGroup, false);
            // Placeholder holder with no bound fields. onBindViewHolder skips it because it is not
            // a ViewHolder.
            return new RecyclerView.ViewHolder(view) {

            };
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_paywyfees, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Only card holders are bound; the placeholder row has no data to show.
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            // Restores the period highlight from the bean: 0 means the whole unpaid range, and 6
            // to 24 mean that many months. Any other value matches no case and leaves the options'
            // selected states unchanged.
            int selecteposition = data.get(position).getSelecteposition();
            switch (selecteposition) {
                case 0:
                    holder.selectAll.setSelected(true);
                    holder.select6.setSelected(false);
                    holder.select12.setSelected(false);
                    holder.select18.setSelected(false);
                    holder.select24.setSelected(false);
                    break;
                case 6:
                    holder.selectAll.setSelected(false);
                    holder.select6.setSelected(true);
                    holder.select12.setSelected(false);
                    holder.select18.setSelected(false);
                    holder.select24.setSelected(false);
                    break;
                case 12:
                    holder.selectAll.setSelected(false);
                    holder.select6.setSelected(false);
                    holder.select12.setSelected(true);
                    holder.select18.setSelected(false);
                    holder.select24.setSelected(false);
                    break;
                case 18:
                    holder.selectAll.setSelected(false);
                    holder.select6.setSelected(false);
                    holder.select12.setSelected(false);
                    holder.select18.setSelected(true);
                    holder.select24.setSelected(false);
                    break;
                case 24:
                    holder.selectAll.setSelected(false);
                    holder.select6.setSelected(false);
                    holder.select12.setSelected(false);
                    holder.select18.setSelected(false);
                    holder.select24.setSelected(true);
                    break;
            }
            // Each period listener captures this bind's position, stores its month count in that
            // bean and calls notifyDataSetChanged, so the amount below is recomputed for the new
            // period. Setting the selected states first only covers the moment before rebinding.
            holder.selectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.selectAll.setSelected(true);
                    holder.select6.setSelected(false);
                    holder.select12.setSelected(false);
                    holder.select18.setSelected(false);
                    holder.select24.setSelected(false);
                    data.get(position).setSelecteposition(0);
                    notifyDataSetChanged();
                    if (onLevelThreeItemClickListener != null) {
                        onLevelThreeItemClickListener.onClick();
                    }
                }
            });
            holder.select6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.selectAll.setSelected(false);
                    holder.select6.setSelected(true);
                    holder.select12.setSelected(false);
                    holder.select18.setSelected(false);
                    holder.select24.setSelected(false);
                    data.get(position).setSelecteposition(6);
                    notifyDataSetChanged();
                    if (onLevelThreeItemClickListener != null) {
                        onLevelThreeItemClickListener.onClick();
                    }
                }
            });
            holder.select12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.selectAll.setSelected(false);
                    holder.select6.setSelected(false);
                    holder.select12.setSelected(true);
                    holder.select18.setSelected(false);
                    holder.select24.setSelected(false);
                    data.get(position).setSelecteposition(12);
                    notifyDataSetChanged();
                    if (onLevelThreeItemClickListener != null) {
                        onLevelThreeItemClickListener.onClick();
                    }
                }
            });
            holder.select18.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.selectAll.setSelected(false);
                    holder.select6.setSelected(false);
                    holder.select12.setSelected(false);
                    holder.select18.setSelected(true);
                    holder.select24.setSelected(false);
                    data.get(position).setSelecteposition(18);
                    notifyDataSetChanged();
                    if (onLevelThreeItemClickListener != null) {
                        onLevelThreeItemClickListener.onClick();
                    }
                }
            });
            holder.select24.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.selectAll.setSelected(false);
                    holder.select6.setSelected(false);
                    holder.select12.setSelected(false);
                    holder.select18.setSelected(false);
                    holder.select24.setSelected(true);
                    data.get(position).setSelecteposition(24);
                    notifyDataSetChanged();
                    if (onLevelThreeItemClickListener != null) {
                        onLevelThreeItemClickListener.onClick();
                    }
                }
            });
            // The adjustment note row appears only when the bean carries an explanation.
            if (!TextUtils.isEmpty(data.get(position).getTzjeExplain())) {
                holder.six.setVisibility(View.VISIBLE);
                holder.six.setText("调整说明：" + data.get(position).getTzjeExplain());
            } else {
                holder.six.setVisibility(View.GONE);
            }
            // Masks the owner name. Under five characters, one star replaces the first character,
            // so a three-character name keeps its last two. Otherwise three stars replace the
            // first three, so a six-character name keeps its last three.
            if (!TextUtils.isEmpty(data.get(position).getYeZhuName())) {
                if (data.get(position).getYeZhuName().length() < 5) {
                    holder.one.setText("*" + data.get(position).getYeZhuName().substring(1));
                } else {
                    holder.one.setText("***" + data.get(position).getYeZhuName().substring(3));
                }
            }

            if (!TextUtils.isEmpty(data.get(position).getWyHouseId())) {
                holder.two.setText("用户户号：" + data.get(position).getWyHouseId());
            }

            if (!TextUtils.isEmpty(data.get(position).getVillageName())) {
                // Only the village name is shown, followed by a fixed run of stars.
                holder.three.setText("用户地址：" + data.get(position).getVillageName() + "*****");
            }

            // The full bill list of this account, used below for the amount, the nested list and
            // the click guard.
            final List<WYFeeBillBean.DataBean.SheetBean> sheet = data.get(position).getSheet();
            // No arrears, or arrears of exactly "0", shows a zero amount and hides the selection
            // mark.
            if (TextUtils.isEmpty(data.get(position).getQfje()) || data.get(position).getQfje().equals("0")) {
                //应收金额
                holder.four.setText("需缴金额：" + 0 + "");
                holder.choose.setVisibility(View.GONE);
            } else {
                //未缴费
                // A house may owe without its bills being listed: no bill then counts.
                List<WYFeeBillBean.DataBean.SheetBean> allSheets = sheet == null ? new ArrayList<WYFeeBillBean.DataBean.SheetBean>() : sheet;
                List<WYFeeBillBean.DataBean.SheetBean> unpaidSheets = new ArrayList<>();
                for (WYFeeBillBean.DataBean.SheetBean bill : allSheets) {
                    // A bill counts as unpaid when it has no XSJEFEE value and a WSJEFEE amount
                    // that is neither empty nor the string "0".
                    if (bill.getXSJEFEE() == null && !TextUtils.isEmpty(bill.getWSJEFEE())) {
                        if (!bill.getWSJEFEE().equals("0")) {
                            unpaidSheets.add(bill);
                        }
                    }
                }
                List<WYFeeBillBean.DataBean.SheetBean> periodSheets = new ArrayList<>();
                // The month count from the period options; only 6, 12, 18 and 24 set a period
                // length below.
                int periodMonths = data.get(position).getSelecteposition();
                if (periodMonths != 0 && unpaidSheets.size() != 0) {
                    //时间戳
                    long start = StringUtil.getStringToDate(unpaidSheets.get(0).getFEESTARTDATE(), "yyyy-MM-dd") / 1000;
                    long periodSeconds = 0;
                    switch (periodMonths) {
                        case 6:
                            // 180 days plus 3 days: 15552000 + 259200 = 15811200 seconds, which is
                            // 183 × 86400.
                            periodSeconds = 15552000+259200;//6个月183天的秒数
                            break;
                        case 12:
                            periodSeconds = 31622400;//12个月366天的秒数
                            break;
                        case 18:
                            periodSeconds = 47347200;//18个月548天的秒数
                            break;
                        case 24:
                            periodSeconds = 63244800;//24个月732天的秒数
                            break;
                    }
                    // Keeps a bill only if its end date falls strictly before start plus the
                    // period. With 6 months, a bill ending 182 days after start is kept and one
                    // ending 183 days after start is not.
                    for (WYFeeBillBean.DataBean.SheetBean bill : unpaidSheets) {
                        if (StringUtil.getStringToDate(bill.getFEEENDDATE(), "yyyy-MM-dd") / 1000 < (start + periodSeconds)) {
                            periodSheets.add(bill);
                        }
                    }
                } else {
                    // With period 0 the whole unpaid list is used; with no unpaid bills this adds
                    // nothing.
                    periodSheets.addAll(unpaidSheets);
                }

                if (periodSheets.size() != 0) {
                    // Drops the last bill in range when the day part of its end date contains 14,
                    // 15 or 16; the day part is the characters from index 8 of a yyyy-MM-dd
                    // string. Only one bill is removed. The check runs before the total, so that
                    // bill neither adds to the amount nor sets the end of the shown range.
                    WYFeeBillBean.DataBean.SheetBean sheetBean = periodSheets.get(periodSheets.size() - 1);
                    if (sheetBean.getFEEENDDATE().substring(8).contains("14") || sheetBean.getFEEENDDATE().substring(8).contains("15") || sheetBean.getFEEENDDATE().substring(8).contains("16")) {
                        periodSheets.remove(periodSheets.size() - 1);
                    }
                }
                if (periodSheets.size() != 0) {
                    // The total restarts at zero on each bind, so it reflects the current period.
                    double remainingMoney = 0;
                    // Sums each remaining bill's WSJEFEE through RandomUtil.add, skipping empty
                    // values.
                    for (WYFeeBillBean.DataBean.SheetBean bill : periodSheets) {
                        if (!TextUtils.isEmpty(bill.getWSJEFEE())) {
                            remainingMoney = RandomUtil.add(remainingMoney, Double.parseDouble(bill.getWSJEFEE()));
                        }
                    }
                    // Shows the total plus the range from the first bill's start to the last
                    // bill's end, in list order.
                    holder.four.setText("需缴金额：" + remainingMoney + "元 [" + periodSheets.get(0).getFEESTARTDATE() + "," + periodSheets.get(periodSheets.size() - 1).getFEEENDDATE() + "]");
                } else {
                    // No bill falls in the chosen period.
                    holder.four.setText("需缴金额：" + 0 + "");
                }
                // A card with arrears gets a visible selection mark even when the chosen period
                // yields zero.
                holder.choose.setVisibility(View.VISIBLE);
            }
            // The nested list and its arrow appear only when bills exist. The list gets a new
            // PayWyFeesItemAdapter over the full sheet on every bind, not just the bills in the
            // period.
            if (sheet != null && sheet.size() != 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.five.setLayoutManager(linearLayoutManager);
                PayWyFeesItemAdapter adapter = new PayWyFeesItemAdapter(sheet, true);
                holder.five.setAdapter(adapter);
                holder.five.setVisibility(View.VISIBLE);
                holder.of.setVisibility(View.VISIBLE);
            } else {
                holder.five.setVisibility(View.GONE);
                holder.of.setVisibility(View.GONE);
            }
            // Sets the selection mark from the bean; the palette block below sets it again to the
            // same value.
            if (data.get(position).isSelect()) {
                holder.choose.setSelected(true);
            } else {
                holder.choose.setSelected(false);
            }
            // Runs after the block above, so the expanded flag has the last word on the nested
            // list's visibility, and it picks the arrow icon.
            if (data.get(position).isIsopen()) {
                holder.five.setVisibility(View.VISIBLE);
                holder.of.setImageResource(R.mipmap.close_progress);
            } else {
                holder.five.setVisibility(View.GONE);
                holder.of.setImageResource(R.mipmap.open_progress);
            }
            // Applies the dimmed palette to unselected cards and the highlighted one to selected
            // cards. The click handler below repeats the same colours, so a toggle shows at once
            // without a rebind.
            if (!data.get(position).isSelect()) {
                holder.choose.setSelected(false);
                holder.one.setTextColor(Color.parseColor("#b7b5b5"));
                holder.two.setTextColor(Color.parseColor("#b7b5b5"));
                holder.three.setTextColor(Color.parseColor("#b7b5b5"));
                holder.four.setTextColor(Color.parseColor("#b7b5b5"));
                holder.six.setTextColor(Color.parseColor("#b7b5b5"));
                holder.selectAll.setTextColor(Color.parseColor("#b7b5b5"));
                holder.select6.setTextColor(Color.parseColor("#b7b5b5"));
                holder.select12.setTextColor(Color.parseColor("#b7b5b5"));
                holder.select18.setTextColor(Color.parseColor("#b7b5b5"));
                holder.select24.setTextColor(Color.parseColor("#b7b5b5"));
                holder.card.setCardBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.choose.setSelected(true);
                holder.one.setTextColor(Color.parseColor("#0F0F0F"));
                holder.two.setTextColor(Color.parseColor("#0F0F0F"));
                holder.three.setTextColor(Color.parseColor("#0F0F0F"));
                holder.four.setTextColor(Color.parseColor("#0F0F0F"));
                holder.six.setTextColor(Color.parseColor("#E0FF6100"));
                holder.selectAll.setTextColor(Color.parseColor("#0F0F0F"));
                holder.select6.setTextColor(Color.parseColor("#0F0F0F"));
                holder.select12.setTextColor(Color.parseColor("#0F0F0F"));
                holder.select18.setTextColor(Color.parseColor("#0F0F0F"));
                holder.select24.setTextColor(Color.parseColor("#0F0F0F"));
                holder.card.setCardBackgroundColor(Color.parseColor("#cde1fd"));

            }
            // Tapping the card toggles its selection in place without notifyDataSetChanged, then
            // notifies the listener.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Accounts with no bills or nothing owed cannot be selected. The user gets a
                    // message, and neither the bean nor the listener is touched.
                    if (sheet == null || sheet.size() == 0 || TextUtils.isEmpty(data.get(position).getQfje()) || data.get(position).getQfje().equals("0")) {
                        activity.showMsg("本户需缴金额为0，无需缴费");
                        return;
                    }
                    // The mark's current state, not the bean, decides the toggle. Both stay equal
                    // because binding sets the mark from isSelect.
                    if (holder.choose.isSelected()) {
                        data.get(position).setSelect(false);
                        holder.choose.setSelected(false);
                        holder.one.setTextColor(Color.parseColor("#b7b5b5"));
                        holder.two.setTextColor(Color.parseColor("#b7b5b5"));
                        holder.three.setTextColor(Color.parseColor("#b7b5b5"));
                        holder.four.setTextColor(Color.parseColor("#b7b5b5"));
                        holder.six.setTextColor(Color.parseColor("#b7b5b5"));
                        holder.selectAll.setTextColor(Color.parseColor("#b7b5b5"));
                        holder.select6.setTextColor(Color.parseColor("#b7b5b5"));
                        holder.select12.setTextColor(Color.parseColor("#b7b5b5"));
                        holder.select18.setTextColor(Color.parseColor("#b7b5b5"));
                        holder.select24.setTextColor(Color.parseColor("#b7b5b5"));
                        holder.card.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    } else {
                        // Selecting writes true into the bean, which the next bind reads back.
                        data.get(position).setSelect(true);
                        holder.choose.setSelected(true);
                        holder.one.setTextColor(Color.parseColor("#0F0F0F"));
                        holder.two.setTextColor(Color.parseColor("#0F0F0F"));
                        holder.three.setTextColor(Color.parseColor("#0F0F0F"));
                        holder.four.setTextColor(Color.parseColor("#0F0F0F"));
                        holder.six.setTextColor(Color.parseColor("#E0FF6100"));
                        holder.selectAll.setTextColor(Color.parseColor("#0F0F0F"));
                        holder.select6.setTextColor(Color.parseColor("#0F0F0F"));
                        holder.select12.setTextColor(Color.parseColor("#0F0F0F"));
                        holder.select18.setTextColor(Color.parseColor("#0F0F0F"));
                        holder.select24.setTextColor(Color.parseColor("#0F0F0F"));
                        holder.card.setCardBackgroundColor(Color.parseColor("#cde1fd"));
                    }
                    if (onLevelThreeItemClickListener != null) {
                        onLevelThreeItemClickListener.onClick();
                    }
                }
            });
            holder.of.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the expanded flag and rebinds everything so the nested list and the
                    // arrow icon follow it.
                    if (data.get(position).isIsopen()) {
                        data.get(position).setIsopen(false);
                    } else {
                        data.get(position).setIsopen(true);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row is still reported for an empty list so the placeholder can show.
        if (data.size() <= 0) {
            return 1;
        }
        return data.size();
    }

    /**
     * Replaces any previous listener; passing null turns the callbacks off.
     */
    public void setOnLevelThreeItemClickListener(PayEleFeesAdapter.OnLevelThreeItemClickListener onLevelThreeItemClickListener) {
        this.onLevelThreeItemClickListener = onLevelThreeItemClickListener;
    }

    public interface OnLevelThreeItemClickListener {
        void onClick();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.one)
        TextView one;
        @BindView(R.id.two)
        TextView two;
        /**
         * Field three is bound to the view with id there.
         */
        @BindView(R.id.there)
        TextView three;
        @BindView(R.id.four)
        TextView four;
        @BindView(R.id.five)
        RecyclerView five;
        @BindView(R.id.six)
        TextView six;
        @BindView(R.id.of)
        ImageView of;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.choose)
        ImageView choose;
        @BindView(R.id.card)
        CardView card;
        @BindView(R.id.select_all)
        TextView selectAll;
        @BindView(R.id.select_6)
        TextView select6;
        @BindView(R.id.select_12)
        TextView select12;
        @BindView(R.id.select_18)
        TextView select18;
        @BindView(R.id.select_24)
        TextView select24;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
