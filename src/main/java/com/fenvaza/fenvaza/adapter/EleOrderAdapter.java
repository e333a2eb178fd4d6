/*
 * Shows a list of yearly electricity records in a RecyclerView, with one expandable card per
 * record, or a single placeholder row when the list is empty. getItemCount and getItemViewType
 * together report exactly one empty-type row for an empty list. onCreateViewHolder inflates either
 * the placeholder or item_eleorder. onBindViewHolder fills a ViewHolder with twelve monthly
 * quantity, fee and recharge values plus the yearly totals. Each card's open or closed state is
 * stored on the record itself through isIsopen and setIsopen, and the toggle icon flips it and
 * redraws every row. Tapping the recharge total hands that record's charge list to
 * AllOrderActivity.showPop.
 */
package com.fenvaza.fenvaza.adapter;

import android.text.Html;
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

import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.OrderTotalBean;
import com.fenvaza.fenvaza.ui.AllOrderActivity;
import com.fenvaza.fenvaza.util.StringUtil;

import java.util.List;

/**
 * Raw RecyclerView.Adapter, so it serves two unrelated holder types and tells them apart with
 * instanceof in onBindViewHolder.
 */
public class EleOrderAdapter extends RecyclerView.Adapter {
    /**
     * View-type ids returned by getItemViewType and tested in onCreateViewHolder. Any two distinct
     * ints would work, because nothing outside this class compares against them.
     */
    public final int TYPE_EMPTY=0;
    public final int TYPE_NORMAL=1;
    /**
     * Backing list, held by the reference passed to the constructor. It must be non-null, since
     * size() is called on it with no guard. Records in it carry the expanded flag that the bind
     * and the toggle listener read and write.
     */
    private List<OrderTotalBean.DataBean.ElecListBean> data;
    /**
     * The type depends only on whether the list is empty, never on position. With an empty list,
     * the single row reported by getItemCount is the placeholder; otherwise every row is a normal
     * record.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.size()<=0)
            return TYPE_EMPTY;
        return TYPE_NORMAL;
    }
    /**
     * Receives the popup request made from the paymoney click handler.
     */
    private AllOrderActivity activity;
    public EleOrderAdapter(List<OrderTotalBean.DataBean.ElecListBean> data,AllOrderActivity activity){
        this.data=data;
        this.activity=activity;
    }
    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the view itself. The
     * placeholder gets an anonymous RecyclerView.ViewHolder subclass, needed because that class is
     * abstract. onBindViewHolder leaves that holder untouched because it is not an
     * EleOrderAdapter.ViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if(viewType==TYPE_EMPTY){
            View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_empty_layout,viewGroup,false);
               return new RecyclerView.ViewHolder(view){};
        }
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_eleorder,viewGroup,false);
        return new ViewHolder(view);
    }

    /**
     * Rewrites every label, total and visibility on each bind, so a recycled holder never shows
     * values from its earlier record. Both click listeners capture position as a final value and
     * read data.get(position) when tapped, not at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // The expanded state lives on the record, so it survives holder recycling. When open,
            // monthLl is shown and of gets close_progress. When closed, monthLl is GONE so it
            // takes no space, and of gets open_progress.
            if (data.get(position).isIsopen()) {
                holder.monthLl.setVisibility(View.VISIBLE);
                holder.of.setImageResource(R.mipmap.close_progress);
            } else {
                holder.monthLl.setVisibility(View.GONE);
                holder.of.setImageResource(R.mipmap.open_progress);
            }
            // Monthly values are shown as the raw strings the record returns, including "-". A
            // null getter result is printed as the text null by string concatenation.
            holder.num.setText(data.get(position).getUserCode());
            holder.power1.setText("电量：" + data.get(position).getElecQuantity1());
            holder.power2.setText("电量：" + data.get(position).getElecQuantity2());
            holder.power3.setText("电量：" + data.get(position).getElecQuantity3());
            holder.power4.setText("电量：" + data.get(position).getElecQuantity4());
            holder.power5.setText("电量：" + data.get(position).getElecQuantity5());
            holder.power6.setText("电量：" + data.get(position).getElecQuantity6());
            holder.power7.setText("电量：" + data.get(position).getElecQuantity7());
            holder.power8.setText("电量：" + data.get(position).getElecQuantity8());
            holder.power9.setText("电量：" + data.get(position).getElecQuantity9());
            holder.power10.setText("电量：" + data.get(position).getElecQuantity10());
            holder.power11.setText("电量：" + data.get(position).getElecQuantity11());
            holder.power12.setText("电量：" + data.get(position).getElecQuantity12());
            holder.money1.setText("电费：" + data.get(position).getElecFee1());
            holder.money2.setText("电费：" + data.get(position).getElecFee2());
            holder.money3.setText("电费：" + data.get(position).getElecFee3());
            holder.money4.setText("电费：" + data.get(position).getElecFee4());
            holder.money5.setText("电费：" + data.get(position).getElecFee5());
            holder.money6.setText("电费：" + data.get(position).getElecFee6());
            holder.money7.setText("电费：" + data.get(position).getElecFee7());
            holder.money8.setText("电费：" + data.get(position).getElecFee8());
            holder.money9.setText("电费：" + data.get(position).getElecFee9());
            holder.money10.setText("电费：" + data.get(position).getElecFee10());
            holder.money11.setText("电费：" + data.get(position).getElecFee11());
            holder.money12.setText("电费：" + data.get(position).getElecFee12());
            holder.time.setText("账单年份：" + data.get(position).getSelYear());

            // Html.fromHtml turns the u tag into an underline span on the total. An empty or null
            // total is shown as "--" instead.
            holder.paymoney.setText(Html.fromHtml("<u>充值总额：" + (TextUtils.isEmpty(data.get(position).getSelYearChargeRecordTotalFee()) ? "--" : data.get(position).getSelYearChargeRecordTotalFee()) + "</u>"));
            // A new listener replaces the previous one on every bind, so a recycled holder never
            // opens the popup for an earlier record.
            holder.paymoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup opens only when the record has at least one charge entry. A null
                    // or empty list makes the tap do nothing.
                    if (data.get(position).getSelYearMonthChargeRecordList() != null && data.get(position).getSelYearMonthChargeRecordList().size() != 0) {
                        activity.showPop(data.get(position).getSelYearMonthChargeRecordList());

                    }
                }
            });
            // Yearly quantity total. Each of the twelve monthly strings is skipped when null,
            // empty or exactly "-"; otherwise it is parsed with Float.parseFloat and folded into
            // allpower by StringUtil.add. For example, if months 1 to 3 hold "12.5", "-" and "",
            // only "12.5" is parsed. Any other non-numeric text makes parseFloat throw
            // NumberFormatException during the bind.
            float allpower =0;
                if(!TextUtils.isEmpty(data.get(position).getElecQuantity1())&&!data.get(position).getElecQuantity1().equals("-")){
                    allpower = StringUtil.add(allpower,Float.parseFloat(data.get(position).getElecQuantity1()));
                }
                if(!TextUtils.isEmpty(data.get(position).getElecQuantity2())&&!data.get(position).getElecQuantity2().equals("-")){
                    allpower = StringUtil.add(allpower,  Float.parseFloat(data.get(position).getElecQuantity2()));
                }
                if(!TextUtils.isEmpty(data.get(position).getElecQuantity3())&&!data.get(position).getElecQuantity3().equals("-")) {
                    allpower = StringUtil.add(allpower,  Float.parseFloat(data.get(position).getElecQuantity3()));

                }
                if(!TextUtils.isEmpty(data.get(position).getElecQuantity4())&&!data.get(position).getElecQuantity4().equals("-")) {
                    allpower = StringUtil.add(allpower,  Float.parseFloat(data.get(position).getElecQuantity4()));

                }
                if(!TextUtils.isEmpty(data.get(position).getElecQuantity5())&&!data.get(position).getElecQuantity5().equals("-")) {
                    allpower = StringUtil.add(allpower,  Float.parseFloat(data.get(position).getElecQuantity5()));

                }
                if(!TextUtils.isEmpty(data.get(position).getElecQuantity6())&&!data.get(position).getElecQuantity6().equals("-")) {
                    allpower = StringUtil.add(allpower,  Float.parseFloat(data.get(position).getElecQuantity6()));

                }
                if(!TextUtils.isEmpty(data.get(position).getElecQuantity7())&&!data.get(position).getElecQuantity7().equals("-")) {
                    allpower = StringUtil.add(allpower,  Float.parseFloat(data.get(position).getElecQuantity7()));

                }
                if(!TextUtils.isEmpty(data.get(position).getElecQuantity8())&&!data.get(position).getElecQuantity8().equals("-")) {
                    allpower = StringUtil.add(allpower,  Float.parseFloat(data.get(position).getElecQuantity8()));

                }
                if(!TextUtils.isEmpty(data.get(position).getElecQuantity9())&&!data.get(position).getElecQuantity9().equals("-")) {
                    allpower = StringUtil.add(allpower,  Float.parseFloat(data.get(position).getElecQuantity9()));

                }
                if(!TextUtils.isEmpty(data.get(position).getElecQuantity10())&&!data.get(position).getElecQuantity10().equals("-")) {
                    allpower = StringUtil.add(allpower,  Float.parseFloat(data.get(position).getElecQuantity10()));

                }
                if(!TextUtils.isEmpty(data.get(position).getElecQuantity11())&&!data.get(position).getElecQuantity11().equals("-")) {
                    allpower = StringUtil.add(allpower,  Float.parseFloat(data.get(position).getElecQuantity11()));

                }
                if(!TextUtils.isEmpty(data.get(position).getElecQuantity12())&&!data.get(position).getElecQuantity12().equals("-")) {
                    allpower = StringUtil.add(allpower,  Float.parseFloat(data.get(position).getElecQuantity12()));

                }
                // Printed in Float's string form, so a year in which nothing was parsed shows 0.0.
                holder.allpower.setText("总电量    ："+allpower);
                // The fee total applies the same skip-and-parse rule as the quantity total, over
                // getElecFee1 to getElecFee12.
                float allmoney =0;

                if(!TextUtils.isEmpty(data.get(position).getElecFee1())&&!data.get(position).getElecFee1().equals("-")) {
                    allmoney = StringUtil.add(allmoney,  Float.parseFloat(data.get(position).getElecFee1()));
                }
                if(!TextUtils.isEmpty(data.get(position).getElecFee2())&&!data.get(position).getElecFee2().equals("-")) {
                    allmoney = StringUtil.add(allmoney,  Float.parseFloat(data.get(position).getElecFee2()));
                }
                if(!TextUtils.isEmpty(data.get(position).getElecFee3())&&!data.get(position).getElecFee3().equals("-")) {
                    allmoney = StringUtil.add(allmoney,  Float.parseFloat(data.get(position).getElecFee3()));
                }
                if(!TextUtils.isEmpty(data.get(position).getElecFee4())&&!data.get(position).getElecFee4().equals("-")) {
                    allmoney = StringUtil.add(allmoney,  Float.parseFloat(data.get(position).getElecFee4()));
                }
                if(!TextUtils.isEmpty(data.get(position).getElecFee5())&&!data.get(position).getElecFee5().equals("-")) {
                    allmoney = StringUtil.add(allmoney,  Float.parseFloat(data.get(position).getElecFee5()));
                }
                if(!TextUtils.isEmpty(data.get(position).getElecFee6())&&!data.get(position).getElecFee6().equals("-")) {
                    allmoney = StringUtil.add(allmoney,  Float.parseFloat(data.get(position).getElecFee6()));
                }
                if(!TextUtils.isEmpty(data.get(position).getElecFee7())&&!data.get(position).getElecFee7().equals("-")) {
                    allmoney = StringUtil.add(allmoney,  Float.parseFloat(data.get(position).getElecFee7()));
                }
                if(!TextUtils.isEmpty(data.get(position).getElecFee8())&&!data.get(position).getElecFee8().equals("-")) {
                    allmoney = StringUtil.add(allmoney,  Float.parseFloat(data.get(position).getElecFee8()));
                }
                if(!TextUtils.isEmpty(data.get(position).getElecFee9())&&!data.get(position).getElecFee9().equals("-")) {
                    allmoney = StringUtil.add(allmoney,  Float.parseFloat(data.get(position).getElecFee9()));
                }
                if(!TextUtils.isEmpty(data.get(position).getElecFee10())&&!data.get(position).getElecFee10().equals("-")) {
                    allmoney = StringUtil.add(allmoney,  Float.parseFloat(data.get(position).getElecFee10()));
                }
                if(!TextUtils.isEmpty(data.get(position).getElecFee11())&&!data.get(position).getElecFee11().equals("-")) {
                    allmoney = StringUtil.add(allmoney,  Float.parseFloat(data.get(position).getElecFee11()));
                }
                if(!TextUtils.isEmpty(data.get(position).getElecFee12())&&!data.get(position).getElecFee12().equals("-")) {
                    allmoney = StringUtil.add(allmoney,  Float.parseFloat(data.get(position).getElecFee12()));
                }
                holder.allmoney.setText("总电费    ："+allmoney);
            // Recharge sums per calendar month. The suffix is zero-based: payelecfee0 holds month
            // "01" and is shown in pay1, and so on up to payelecfee11 for month "12", shown in
            // pay12.
            float payelecfee0 =0;
            float payelecfee1=0;
            float payelecfee2 =0;
            float payelecfee3 =0;
            float payelecfee4 =0;
            float payelecfee5=0;
            float payelecfee6 =0;
            float payelecfee7 =0;
            float payelecfee8 =0;
            float payelecfee9 =0;
            float payelecfee10 =0;
            float payelecfee11=0;
            // A null charge list skips the loop entirely, leaving all twelve sums at zero.
            if(data.get(position).getSelYearMonthChargeRecordList()!=null){

                // sum the recharges per month, taken from the month part of the charge date
                for (OrderTotalBean.DataBean.ElecListBean.SelYearMonthChargeRecordListBean bean:data.get(position).getSelYearMonthChargeRecordList()) {
                    // CHARGE_DATE must contain a "-" with text after it, or reading element 1
                    // fails. When the second dash-separated part is "03", that entry's
                    // CHARGE_MONEY is parsed and folded into payelecfee2, which pay3 shows. A
                    // month not written as two digits, such as "3", matches no case and the entry
                    // is dropped. A non-numeric CHARGE_MONEY makes parseFloat throw.
                    String[] dateParts = bean.getCHARGE_DATE().split("-");
                    switch (dateParts[1]){
                        case "01":
                            payelecfee0=StringUtil.add(payelecfee0,Float.parseFloat(bean.getCHARGE_MONEY()));
                            break;
                            case "02":
                            payelecfee1=StringUtil.add(payelecfee1,Float.parseFloat(bean.getCHARGE_MONEY()));
                            break;
                        case "03":
                            payelecfee2=StringUtil.add(payelecfee2,Float.parseFloat(bean.getCHARGE_MONEY()));
                            break;
                        case "04":
                            payelecfee3=StringUtil.add(payelecfee3,Float.parseFloat(bean.getCHARGE_MONEY()));
                            break;
                        case "05":
                            payelecfee4=StringUtil.add(payelecfee4,Float.parseFloat(bean.getCHARGE_MONEY()));
                            break;
                        case "06":
                            payelecfee5=StringUtil.add(payelecfee5,Float.parseFloat(bean.getCHARGE_MONEY()));
                            break;
                        case "07":
                            payelecfee6=StringUtil.add(payelecfee6,Float.parseFloat(bean.getCHARGE_MONEY()));
                            break;
                        case "08":
                            payelecfee7=StringUtil.add(payelecfee7,Float.parseFloat(bean.getCHARGE_MONEY()));
                            break;
                        case "09":
                            payelecfee8=StringUtil.add(payelecfee8,Float.parseFloat(bean.getCHARGE_MONEY()));
                            break;
                        case "10":
                            payelecfee9=StringUtil.add(payelecfee9,Float.parseFloat(bean.getCHARGE_MONEY()));
                            break;
                        case "11":
                            payelecfee10=StringUtil.add(payelecfee10,Float.parseFloat(bean.getCHARGE_MONEY()));
                            break;
                        case "12":
                            payelecfee11=StringUtil.add(payelecfee11,Float.parseFloat(bean.getCHARGE_MONEY()));
                            break;
                    }

                }
            }
            // Set even when the charge list is null, so months without a recharge print 0.0.
            holder.pay1.setText("充值：" + payelecfee0);
            holder.pay2.setText("充值：" + payelecfee1);
            holder.pay3.setText("充值：" + payelecfee2);
            holder.pay4.setText("充值：" + payelecfee3);
            holder.pay5.setText("充值：" + payelecfee4);
            holder.pay6.setText("充值：" + payelecfee5);
            holder.pay7.setText("充值：" + payelecfee6);
            holder.pay8.setText("充值：" + payelecfee7);
            holder.pay9.setText("充值：" + payelecfee8);
            holder.pay10.setText("充值：" + payelecfee9);
            holder.pay11.setText("充值：" + payelecfee10);
            holder.pay12.setText("充值：" + payelecfee11);

            // Flips the record's isopen flag and then calls notifyDataSetChanged. That rebinds all
            // visible rows, so the branch at the top of this method redraws monthLl and the icon
            // from the new flag value.
            holder.of.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.get(position).isIsopen()) {
                        data.get(position).setIsopen(false);

                    } else
                        data.get(position).setIsopen(true);

                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Reports one row for an empty list so the placeholder from onCreateViewHolder appears;
     * otherwise one row per record.
     */
    @Override
    public int getItemCount() {
        return data.size()<=0?1:data.size();
    }

    /**
     * Holder for item_eleorder. ButterKnife.bind in the constructor fills every BindView field by
     * id through EleOrderAdapter$ViewHolder_ViewBinding. That is why the fields are
     * package-private rather than private: the binding class assigns them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.paymoney)
        TextView paymoney;
        @BindView(R.id.allpower)
        TextView allpower;
        @BindView(R.id.allmoney)
        TextView allmoney;
        /**
         * Column n of power, money and pay receives quantity n, fee n and the recharge sum for
         * month n in onBindViewHolder.
         */
        @BindView(R.id.power1)
        TextView power1;
        @BindView(R.id.money1)
        TextView money1;
        @BindView(R.id.pay1)
        TextView pay1;
        @BindView(R.id.power2)
        TextView power2;
        @BindView(R.id.money2)
        TextView money2;
        @BindView(R.id.pay2)
        TextView pay2;
        @BindView(R.id.power3)
        TextView power3;
        @BindView(R.id.money3)
        TextView money3;
        @BindView(R.id.pay3)
        TextView pay3;
        @BindView(R.id.power4)
        TextView power4;
        @BindView(R.id.money4)
        TextView money4;
        @BindView(R.id.pay4)
        TextView pay4;
        @BindView(R.id.power5)
        TextView power5;
        @BindView(R.id.money5)
        TextView money5;
        @BindView(R.id.pay5)
        TextView pay5;
        @BindView(R.id.power6)
        TextView power6;
        @BindView(R.id.money6)
        TextView money6;
        @BindView(R.id.pay6)
        TextView pay6;
        @BindView(R.id.power7)
        TextView power7;
        @BindView(R.id.money7)
        TextView money7;
        @BindView(R.id.pay7)
        TextView pay7;
        @BindView(R.id.power8)
        TextView power8;
        @BindView(R.id.money8)
        TextView money8;
        @BindView(R.id.pay8)
        TextView pay8;
        @BindView(R.id.power9)
        TextView power9;
        @BindView(R.id.money9)
        TextView money9;
        @BindView(R.id.pay9)
        TextView pay9;
        @BindView(R.id.power10)
        TextView power10;
        @BindView(R.id.money10)
        TextView money10;
        @BindView(R.id.pay10)
        TextView pay10;
        @BindView(R.id.power11)
        TextView power11;
        @BindView(R.id.money11)
        TextView money11;
        @BindView(R.id.pay11)
        TextView pay11;
        @BindView(R.id.power12)
        TextView power12;
        @BindView(R.id.money12)
        TextView money12;
        @BindView(R.id.pay12)
        TextView pay12;
        @BindView(R.id.card)
        CardView card;
        /**
         * Tap target that toggles the record's expanded flag. Its image is switched between
         * open_progress and close_progress on each bind, according to that flag.
         */
        @BindView(R.id.of)
        ImageView of;
        /**
         * Container shown or set to GONE according to the record's expanded flag.
         */
        @BindView(R.id.month_ll)
        LinearLayout monthLl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
