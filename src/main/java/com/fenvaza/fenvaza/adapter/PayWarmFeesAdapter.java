/*
 * Renders heating-fee rows from PayFeesBean items and lets the user select rows and attach a
 * subsidy account to them. The constructor stores the list, activity and anchor layout, then
 * builds the popup once through initAdapter. getItemCount and getItemViewType together produce one
 * empty-layout row when the list is empty. onBindViewHolder masks the name and address, sends the
 * owed-amount request and installs two click handlers: the card toggles selection and notifies the
 * listener, and the reward label opens the popup. The bind-time handlers and the popup's confirm
 * button share pickedUserId, popupPosition and popupHolder, so the popup can only write to a row
 * after that row has opened it.
 */
package com.fenvaza.fenvaza.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.bean.HeatOweResponse;
import com.fenvaza.fenvaza.bean.LifePayLaterResponse;
import com.fenvaza.fenvaza.bean.PayFeesBean;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Lists heating-fee accounts. With an empty list it shows a single placeholder row. Every bind
 * fetches the current year's owed amount and, while the holder still shows that row, writes the
 * money and details back into its PayFeesBean. One shared popup picks a subsidy account for a row.
 */
public class PayWarmFeesAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, and its beans are changed in place (money,
     * selection, reward fields and subsidy number), so the owner sees these results.
     */
    private List<PayFeesBean> data;
    private BaseHttpActivity activity;
    /**
     * Set by a click in the popup list and never cleared, so a later confirm on another row reuses
     * the last pick unless a new one is made.
     */
    private String pickedUserId;
    private String name;
    private String adds;
    private RelativeLayout root;     //布局
    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    /**
     * Built once in initAdapter and shared by all rows, so only one row at a time can be the
     * popup's target.
     */
    private PopupWindow warmpopWnd;
    /**
     * Row index and holder that last opened the popup. The popup's confirm button writes to these,
     * and popupPosition stays -1 until a row opens the popup.
     */
    private int popupPosition = -1;
    private ViewHolder popupHolder;

    /**
     * activity must be assigned before initAdapter runs, because the popup inflates its layout and
     * creates its list with it.
     */
    public PayWarmFeesAdapter(List<PayFeesBean> data, BaseHttpActivity activity, ArrayList<GetUserResponse.DataBean> dataBeans, RelativeLayout root) {
        this.data = data;
        this.activity = activity;
        this.root = root;
        initAdapter(dataBeans);
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, position 0 is the placeholder row that getItemCount supplies, so no bean
        // is ever read for it.
        if (data.size() <= 0) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    /**
     * The fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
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
        @BindView(R.id.tzje)
        TextView tzje;
        @BindView(R.id.tzje_explan)
        TextView tzjeExplan;
        @BindView(R.id.updatetime)
        TextView updatetime;
        @BindView(R.id.tz_elenum)
        TextView tzElenum;
        @BindView(R.id.five)
        TextView five;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.choose)
        ImageView choose;
        @BindView(R.id.card)
        CardView card;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The placeholder gets a bare anonymous holder with no bound views, and the instanceof
        // check in onBindViewHolder skips it.
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_empty_layout, viewGroup, false);
            return new RecyclerView.ViewHolder(view) {
            };
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_payfees, viewGroup, false);
            return new ViewHolder(view);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            // Holders are recycled, so these views are reset on every bind, and the selection look
            // follows the bean.
            holder.tzje.setVisibility(View.GONE);
            holder.updatetime.setVisibility(View.GONE);
            holder.choose.setSelected(data.get(position).isSelect());
            holder.card.setCardBackgroundColor(Color.parseColor(data.get(position).isSelect() ? "#cde1fd" : "#ffffff"));
            // Masks the name: fewer than five characters keeps all but the first, so "Wang"
            // becomes "*ang"; otherwise the first three are replaced, so "abcdef" becomes
            // "***def".
            if (!TextUtils.isEmpty(data.get(position).getUsername())) {
                if (data.get(position).getUsername().length() < 5) {
                    holder.one.setText("*" + data.get(position).getUsername().substring(1));
                } else {
                    holder.one.setText("***" + data.get(position).getUsername().substring(3));
                }
            }
            holder.two.setText("用户户号：" + data.get(position).getUsernum());
            // The label shows only if an earlier response already stored a reward amount on the
            // bean; the request callback may show or hide it again.
            if (!TextUtils.isEmpty(data.get(position).getEleTZmoney())) {
                holder.tzElenum.setVisibility(View.VISIBLE);
            } else {
                holder.tzElenum.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.get(position).getEleTZnum())) {
                holder.tzElenum.setText("奖励户号：" + data.get(position).getEleTZnum());
            }
            if (!TextUtils.isEmpty(data.get(position).getAddress())) {
                // Masks the address: over five characters, the last four become "****", so
                // "abcdefgh" gives "abcd****"; otherwise the last two become "**", so "abcd" gives
                // "ab**".
                if (data.get(position).getAddress().length() > 5) {
                    holder.three.setText("用户地址：" + data.get(position).getAddress().substring(0, data.get(position).getAddress().length() - 4) + "****");
                } else {
                    holder.three.setText("用户地址：" + data.get(position).getAddress().substring(0, data.get(position).getAddress().length() - 2) + "**");
                }
            }
            // A request is sent on every bind. The callback writes to the holder and position
            // captured at bind time, and is dropped once the holder shows another row.
            holder.four.setVisibility(View.GONE);
            //取供暖欠费金额
            OkGo.<LifePayLaterResponse>get(API.GET_HEAT_OWE).tag(this)
                    .params("token", SaveUserInfo.getLoginUser(activity).getToken())
                    .params("userID", data.get(position).getUsernum())
                    .params("year", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))
                    .execute(new JsonCallback<LifePayLaterResponse>(LifePayLaterResponse.class) {
                        // Code 0 fills the amounts, code 300 records a zero debt, 500 shows a
                        // parameter message, and any other code shows the DATAINFO text; only the
                        // first two change the holder or the bean.
                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void onSuccess(Response<LifePayLaterResponse> response) {
                            // getAdapterPosition also returns -1 after the row has been removed,
                            // so responses for removed rows are dropped here as well.
                            if (holder.getAdapterPosition() != position) {
                                return;
                            }
                            switch (response.body().getCode()) {
                                case 0:
                                    Gson gson = new Gson();
                                    // The body is written to JSON and read back as
                                    // HeatOweResponse, so the same payload is read through that
                                    // class's DATAINFO, DATAITEM and TZINFO accessors.
                                    HeatOweResponse heatOweResponse = gson.fromJson(gson.toJson(response.body()), HeatOweResponse.class);
                                    List<HeatOweResponse.DataInfoBean.DataItemBean> dataItem = heatOweResponse.getDATAINFO().getDATAITEM();
                                    float total = 0;
                                    float qfje = 0;
                                    float yswyj = 0;
                                    StringBuffer details = new StringBuffer();
                                    // An empty DATAITEM list leaves both sums at 0 and adds no
                                    // year lines, and the row still ends with a total of 0.0.
                                    for (HeatOweResponse.DataInfoBean.DataItemBean dataItemBean : dataItem) {
                                        // Each field is a list and only its first entry is used. The
                                        // sums are kept in decimal, as the activity's total is. A
                                        // non-numeric value throws NumberFormatException.
                                        qfje = new BigDecimal(qfje + "").add(new BigDecimal(dataItemBean.getQFJE().get(0))).floatValue();
                                        yswyj = new BigDecimal(yswyj + "").add(new BigDecimal(dataItemBean.getYSWYJ().get(0))).floatValue();
                                        // Joins characters 0–3 and 6–10 of the first GNNY entry
                                        // and appends 年, so an entry shorter than 11 characters
                                        // throws here.
                                        String yearLabel = dataItemBean.getGNNY().get(0).substring(0, 4) + dataItemBean.getGNNY().get(0).substring(6, 11) + "年";
                                        // The adjustment lines, using FHZT as the amount and TZSM
                                        // as the note, are added only when TZSM exists and its
                                        // first entry is non-empty.
                                        if(dataItemBean.getTZSM()!=null&&!TextUtils.isEmpty(dataItemBean.getTZSM().get(0))){
                                            details.append(yearLabel + "\n欠费:" + dataItemBean.getQFJE().get(0) + "  违约金:" + dataItemBean.getYSWYJ().get(0)+
                                                    "\n调整金额:" + dataItemBean.getFHZT().get(0)+"\n调整说明:" + dataItemBean.getTZSM().get(0)+"\n");
                                        }else {
                                            details.append(yearLabel + "\n欠费:" + dataItemBean.getQFJE().get(0) + "  违约金:" + dataItemBean.getYSWYJ().get(0)+"\n");
                                        }
                                    }
                                    // A reward needs both a money value and a charge year. In that
                                    // case they are copied to the bean and the label is shown so
                                    // that the row can reach the popup; otherwise the label is
                                    // hidden and the bean's earlier values stay.
                                    if(heatOweResponse.getTZINFO()!=null&&!TextUtils.isEmpty(heatOweResponse.getTZINFO().getTzmoney())&&!TextUtils.isEmpty(heatOweResponse.getTZINFO().getChargeyear())){
                                        details.append("缴纳本笔账单可享受" + heatOweResponse.getTZINFO().getTzmoney() + "元电费奖励\n\n");
                                        holder.tzElenum.setVisibility(View.VISIBLE);
                                        data.get(position).setEleTZmoney(heatOweResponse.getTZINFO().getTzmoney());
                                        data.get(position).setElechargeyear(heatOweResponse.getTZINFO().getChargeyear());
                                    }else {
                                        details.append("\n");
                                        holder.tzElenum.setVisibility(View.GONE);
                                    }
                                    // Owed amount plus penalty, e.g. 100.5 + 2.25 = 102.75, summed
                                    // in decimal and stored as the float's string form.
                                    total = new BigDecimal(qfje + "").add(new BigDecimal(yswyj + "")).floatValue();
                                    // The total is printed with the float's default formatting,
                                    // e.g. 102.75 shows as "102.75" and zero shows as "0.0".
                                    holder.five.setText(details.toString() + "总计：" + total);
                                    // The stored money string decides whether a tap on the row may
                                    // select it.
                                    data.get(position).setMoney(total + "");
                                    data.get(position).setDATAINFO(heatOweResponse.getDATAINFO().getDATAITEM());
                                    // The check mark becomes visible only after a code-0 response
                                    // and is hidden again for code 300.
                                    holder.choose.setVisibility(View.VISIBLE);
                                    break;
                                case 300:
                                    holder.five.setText("欠费金额：0");
                                    // Storing "0" makes the row's click handler ignore taps, so a
                                    // row with no debt can't be selected.
                                    data.get(position).setMoney("0");
                                    holder.choose.setVisibility(View.GONE);
                                    break;
                                case 500:
                                    activity.showMsg("参数传递有误，请检查参数！");
                                    break;
                                default:
                                    activity.showMsg(response.body().getDATAINFO().toString());
                            }
                        }

                        @Override
                        public void onError(Response<LifePayLaterResponse> response) {
                            super.onError(response);
                            // Error handling is left to the activity, and the holder and bean keep
                            // the values set at bind time.
                            activity.handleError(response);
                        }
                    });
            // Opening the popup records this row and holder as the target, and this happens before
            // the user can press confirm.
            holder.tzElenum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    warmpopWnd.showAtLocation(root, Gravity.CENTER, 0, 0);
                    popupPosition = position;
                    popupHolder = holder;
                }
            });
            // Colours are reapplied on each bind, so recycled holders all get the same text
            // colour.
            holder.one.setTextColor(Color.parseColor("#0F0F0F"));
            holder.two.setTextColor(Color.parseColor("#0F0F0F"));
            holder.three.setTextColor(Color.parseColor("#0F0F0F"));
            holder.four.setTextColor(Color.parseColor("#0F0F0F"));

            holder.tzje.setTextColor(Color.parseColor("#0F0F0F"));
            holder.tzjeExplan.setTextColor(Color.parseColor("#0F0F0F"));
            holder.updatetime.setTextColor(Color.parseColor("#0F0F0F"));
            holder.five.setTextColor(Color.parseColor("#0F0F0F"));
            // Taps do nothing until a response has stored a non-zero money string, which covers
            // both a pending request and a code-300 row.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.get(position).getMoney()) && !data.get(position).getMoney().equals("0")) {
                        if (data.get(position).isSelect()) {
                            data.get(position).setSelect(false);
                            holder.choose.setSelected(false);
                            holder.card.setCardBackgroundColor(Color.parseColor("#ffffff"));
                        } else {
                            data.get(position).setSelect(true);
                            holder.choose.setSelected(true);
                            holder.card.setCardBackgroundColor(Color.parseColor("#cde1fd"));
                            // Selecting a row that shows a reward but has no subsidy number yet
                            // opens the picker automatically; deselecting never opens it.
                            if (holder.tzElenum.getVisibility() == View.VISIBLE && TextUtils.isEmpty(data.get(position).getEleTZnum())) {
                                warmpopWnd.showAtLocation(root, Gravity.CENTER, 0, 0);
                                popupPosition = position;
                                popupHolder = holder;
                            }
                        }
                        // The listener gets no arguments, so it has to read the selection and
                        // money from the beans itself.
                        if (onLevelThreeItemClickListener != null) {
                            onLevelThreeItemClickListener.onClick();
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // Reports one row for an empty list, which is the placeholder chosen in getItemViewType.
        if (data.size() <= 0) {
            return 1;
        } else {
            return data.size();
        }
    }

    /**
     * Typed with PayEleFeesAdapter's listener interface, so callers pass that type to the setter
     * below.
     */
    private PayEleFeesAdapter.OnLevelThreeItemClickListener onLevelThreeItemClickListener;

    public void setOnLevelThreeItemClickListener(PayEleFeesAdapter.OnLevelThreeItemClickListener onLevelThreeItemClickListener) {
        this.onLevelThreeItemClickListener = onLevelThreeItemClickListener;
    }

    public interface OnLevelThreeItemClickListener {
        void onClick();
    }

    /**
     * The parameter is the user list shown in the popup, not the fee rows.
     */
    private void initAdapter(final List<GetUserResponse.DataBean> users) {
        //构建补贴户选择弹出窗口
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_userchoose, null);
        ((TextView) view.findViewById(R.id.titil)).setText("补贴户选择");
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        RecyclerView rv = view.findViewById(R.id.rv);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(mLayoutManager);
        // The picker list shows the users passed to the constructor, and its click handler keeps
        // only the user id and ignores the name and address.
        UserChooseAdapter adapter = new UserChooseAdapter(users, activity);
        adapter.setOnLevelThreeItemClickListener(new UserChooseAdapter.OnLevelThreeItemClickListener() {
            @Override
            public void onClick(String userId, String name, String adds) {
                pickedUserId = userId;
            }
        });
        rv.setAdapter(adapter);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with no pick only closes the popup, and the target row's bean and
                // label stay unchanged.
                if (TextUtils.isEmpty(pickedUserId)) {
                    warmpopWnd.dismiss();
                    return;
                }
                // Writes to the row recorded in popupPosition and popupHolder when the popup was opened.
                PayWarmFeesAdapter.this.data.get(popupPosition).setEleTZnum(pickedUserId);
                // The label reads 补贴户号 here, while a later bind rewrites it with the 奖励户号 prefix.
                popupHolder.tzElenum.setText("补贴户号：" + pickedUserId);
                warmpopWnd.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling does not clear pickedUserId, so the pick still applies to the next
                // confirm.
                warmpopWnd.dismiss();
            }
        });

        // The popup is created after the listeners, which is fine because they read warmpopWnd
        // only when clicked.
        warmpopWnd = new PopupWindow(activity);
        warmpopWnd.setContentView(view);
        warmpopWnd.setBackgroundDrawable(new BitmapDrawable());
        warmpopWnd.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        warmpopWnd.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // With full-screen size and clipping turned off, the popup may extend past the screen
        // edges and cover the whole window.
        warmpopWnd.setClippingEnabled(false);
    }

}
