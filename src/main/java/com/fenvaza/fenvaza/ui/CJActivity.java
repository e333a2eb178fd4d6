/*
 * Runs a monthly lucky-draw wheel screen. On creation it fetches the draw settings for the current
 * year and month, checks that now falls inside the activity window, and stores the prize
 * percentages and two running totals in fields. Tapping the wheel rolls a number from 1 to 100
 * against cumulative percentage buckets, where the gap between the two totals caps which prizes
 * can come up. It then spins the pointer and shows a full-screen result popup when the spin ends.
 * Confirming a win reports it with a chosen account number; confirming a miss returns to the main
 * screen.
 */
package com.fenvaza.fenvaza.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.CJBean;
import com.fenvaza.fenvaza.bean.CommonResponse;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CJActivity extends BaseHttpActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.cj)
    ImageView cj;
    @BindView(R.id.zz)
    ImageView zz;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.root)
    LinearLayout root;
    private PopupWindow popWnd;
    private TextView tv1;
    private TextView tv2;
    private ImageView iv;
    /**
     * Running total as returned by the settings request; it is subtracted from zjjetotal to get
     * the gap that limits the prize tiers.
     */
    private int curzjjetotal;
    /**
     * Upper total for the draw; a gap of 30 or more against curzjjetotal allows every prize up to
     * 30.
     */
    private int zjjetotal;
    /**
     * Bucket widths out of 100, filled by initCJ. Rolls are matched first against percentitem6 (no
     * prize), then percentitem1 to percentitem4 for 5, 10, 15 and 20; the 30 bucket takes whatever
     * is left up to 100.
     */
    private int percentitem1;
    private int percentitem2;
    private int percentitem3;
    private int percentitem4;
    private int percentitem5;
    private int percentitem6;
    /**
     * Provider value from the settings response, sent back unchanged when a win is reported.
     */
    private String activityprovider;
    /**
     * Amount shown in the last result popup; set by showPop and read by the confirm button and
     * reportDrawResult, so a spin must finish before confirm means anything.
     */
    private int zjje;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cj);
        ButterKnife.bind(this);
        tvToolbarTitle.setText(getString(R.string.lucky_draw));


        // Must run before any draw so that popWnd, tv1, tv2 and iv exist when showPop fills them.
        initPop();//初始化PopupWindow


        initView();
    }

    private void initView() {

        // The period sent to the server is the local clock's four-digit year followed by the
        // two-digit month, six digits in all.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");

        Date date = new Date(System.currentTimeMillis());

        String yearMonthPeriod = format.format(date);
        OkGo.<CJBean>get(API.GET_CJPARAM)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("yearMonthPeriod", yearMonthPeriod)
                .execute(new DialogCallback<CJBean>(CJActivity.this, CJBean.class) {
                    @Override
                    public void onSuccess(Response<CJBean> response) {

                        // A 401 code means the login is no longer accepted: the stored user is
                        // cleared and the login screen replaces this one before any other
                        // handling.
                        if (response.body().getCode() == 401) {

                            SaveUserInfo.logoutUser(CJActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                            return;
                        }

                        // Only code 0 carries usable settings. Any other code just shows the
                        // server message and leaves the draw fields at 0, so a later tap sees a
                        // gap of 0 and always lands on the 0 prize.
                        if (response.body().getCode() == 0) {
                            initCJ(response);
                        } else {
                            showMsg(response.body().getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<CJBean> response) {
                        super.onError(response);


                        // The callback's own error step runs first, then the base activity's
                        // shared error handling.
                        handleError(response);
                    }

                });
    }

    private void initPop() {


        //这里是开启抽奖后 弹出的popwindow 样式设置
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_cj, null);

        // These views are kept in fields because showPop rewrites their text and image for each
        // result.
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        iv = view.findViewById(R.id.iv);
        TextView sure = view.findViewById(R.id.sure);

        sure.setOnClickListener(new View.OnClickListener() {

            // Holds the account chosen in the dialog; it lives on the listener so the list-choice
            // callback and the confirm callback share it.
            private String djElecUserCode;

            @Override
            public void onClick(View v) {
                //点击确认
                if (zjje == 0) {

                    popWnd.dismiss();
                    goActivity(MainActivityNew.class);
                } else {
                    //点击确认上报抽奖结果
                    String ordernum = SaveUserInfo.getOrdernum(mContext);
                    //字符截取


                    String users = SaveUserInfo.getUsers(mContext);
                    // The stored user string holds account numbers joined by '-'. For example,
                    // "A-B" gives two entries and opens the choice dialog, while a string without
                    // '-' gives one entry.
                    final String[] split = users.split("-");

                    if (split.length > 1) {

                        //用户不只一个户号 弹框回显

                        //默认选中第一个户号
                        djElecUserCode = split[0];

                        // With several accounts the user picks which one gets the prize. The first
                        // is preselected both in the list (index 0) and in djElecUserCode, so
                        // confirming without touching the list reports split[0].
                        final AlertDialog.Builder builder = new AlertDialog.Builder(CJActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                        builder.setTitle(getString(R.string.select_winnin_account));
                        builder.setIcon( R.mipmap.ic_launcher );//图标
                        builder.setSingleChoiceItems(split, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                djElecUserCode = split[which];

                            }
                        });

                        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                reportDrawResult(djElecUserCode,ordernum);






                                dialog.dismiss();
                            }
                        });
                        builder.create().show();


                    } else {
                        //用户就一个户号
                        reportDrawResult(split[0],ordernum);
                    }
                }

            }

        });


        //---下边是设置popWindow的外部样式
        popWnd = new PopupWindow(this);

        //设置窗体背景(透明)
        popWnd.setContentView(view);
        popWnd.setBackgroundDrawable(new BitmapDrawable());

        // The popup fills the whole window, and with clipping turned off it may extend past the
        // screen bounds.
        popWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd.setClippingEnabled(false);
    }

    /**
     * Sends the win to the server with the order number, amount, provider and chosen account.
     * Success returns to the main screen and tells the user where to look up the record; a 401
     * code logs the user out as in the settings request.
     */
    private void reportDrawResult(final String djElecUserCode, String ordernum) {

        OkGo.<CommonResponse>get(API.GET_CJPUT)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("chargeRecord", ordernum)
                .params("zjje", zjje)
                .params("activityProvider", activityprovider)
                .params("djElecUserCode", djElecUserCode)
                .execute(new DialogCallback<CommonResponse>(CJActivity.this, CommonResponse.class) {
                    @Override
                    public void onSuccess(Response<CommonResponse> response) {

                        if (response.body().getCode() == 401) {

                            SaveUserInfo.logoutUser(CJActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                            return;
                        }
                        if (response.body().getCode() == 0) {


                            goActivity(MainActivityNew.class);
                            showMsg("您可前往 我的-中奖纪录查询 中查询您的中奖信息");
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<CommonResponse> response) {
                        super.onError(response);

                        handleError(response);

                    }
                });
    }

    @OnClick({R.id.btn_tb_back, R.id.cj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                goActivity(MainActivityNew.class);
                break;
            case R.id.cj:

                //开始抽奖

                cj.setClickable(false);     //防止多次点击

                // The gap zjjetotal - curzjjetotal decides the prize cap: 30 or more allows all
                // prizes up to 30, 20–29 caps at 20, 15–19 at 15, 10–14 at 10 and 5–9 at 5. A gap
                // below 5, including a negative one, always gives 0.
                if (zjjetotal - curzjjetotal < 30) {


                    //这里计算中奖规则
                    int zongshu = 100;

                    // aRandom is an integer from 1 to 100 because Math.random() is below 1. With
                    // percentitem6=40, percentitem1=30, percentitem2=20 and percentitem3=5, rolls
                    // 1–40 give 0, 41–70 give 5, 71–90 give 10, 91–95 give 15 and 96–100 give 20.
                    // The last bucket runs to 100 and absorbs the leftover share.
                    if (zjjetotal - curzjjetotal < 30 && zjjetotal - curzjjetotal >= 20) {

                        //金额差值在20到30之间

                        int aRandom = (int) (Math.random() * zongshu + 1);

                        if (aRandom >= 0 && aRandom <= percentitem6) {
                            //0元

                            doAnimator(0, 0);
                            // Each hit returns so that the 15-or-more check below does not roll
                            // and spin a second time for the same tap.
                            return;


                        } else if (aRandom >= percentitem6 + 1 && aRandom <= percentitem6 + percentitem1) {
                            //5元
                            doAnimator(5, 60);
                            return;


                        } else if (aRandom >= percentitem6 + percentitem1 + 1 && aRandom <= percentitem6 + percentitem1 + percentitem2) {
                            //10元
                            doAnimator(10, 120);
                            return;


                        } else if (aRandom >= percentitem6 + percentitem1 + percentitem2 + 1 && aRandom <= percentitem6 + percentitem1 + percentitem2 + percentitem3) {
                            //15元

                            doAnimator(15, 180);
                            return;


                        } else if (aRandom >= percentitem6 + percentitem1 + percentitem2 + percentitem3 + 1 && aRandom <= zongshu) {
                            //20元
                            doAnimator(20, -120);
                            return;


                        }


                    }

                    // Reached for gaps of 15 to 19, and also for 20 to 29 when no bucket above
                    // matched. Here the 15 bucket extends to 100, so any higher prize share folds
                    // into 15.
                    if (zjjetotal - curzjjetotal >= 15) {
                        //金额差值在15到20之间


                        int aRandom = (int) (Math.random() * zongshu + 1);
                        if (aRandom >= 0 && aRandom <= percentitem6) {
                            //0元

                            doAnimator(0, 0);


                        } else if (aRandom >= percentitem6 + 1 && aRandom <= percentitem6 + percentitem1) {
                            //5元
                            doAnimator(5, 60);


                        } else if (aRandom >= percentitem6 + percentitem1 + 1 && aRandom <= percentitem6 + percentitem1 + percentitem2) {
                            //10元
                            doAnimator(10, 120);


                        } else if (aRandom >= percentitem6 + percentitem1 + percentitem2 + 1 && aRandom <= zongshu) {
                            //15元

                            doAnimator(15, 180);


                        }


                    } else if (zjjetotal - curzjjetotal < 15 && zjjetotal - curzjjetotal >= 10) {
                        //金额差值在10到15之间


                        int aRandom = (int) (Math.random() * zongshu + 1);
                        // With the cap at 10, every roll above the 0 and 5 buckets becomes 10.
                        if (aRandom >= 0 && aRandom <= percentitem6) {
                            //0元

                            doAnimator(0, 0);


                        } else if (aRandom >= percentitem6 + 1 && aRandom <= percentitem6 + percentitem1) {
                            //5元
                            doAnimator(5, 60);


                        } else if (aRandom >= percentitem6 + percentitem1 + 1 && aRandom <= zongshu) {
                            //10元

                            doAnimator(10, 120);


                        }


                    } else if (zjjetotal - curzjjetotal < 10 && zjjetotal - curzjjetotal >= 5) {
                        //金额差值在5到10之间

                        int aRandom = (int) (Math.random() * zongshu + 1);
                        // Only two outcomes remain: rolls up to percentitem6 give 0 and all other
                        // rolls give 5.
                        if (aRandom >= 0 && aRandom <= percentitem6) {
                            //0元
                            doAnimator(0, 0);


                        } else if (aRandom >= percentitem6 + 1 && aRandom <= zongshu) {
                            //5元
                            doAnimator(5, 60);


                        }


                    } else if (zjjetotal - curzjjetotal < 5) {

                        //金额差值小于5


                        //0元
                        doAnimator(0, 0);

                    }


                } else {

                    //这里计算中奖规则
                    int zongshu = 100;


                    // With a gap of 30 or more all six buckets apply, and the 30 bucket covers
                    // whatever remains of 100 after the first five widths.
                    int aRandom = (int) (Math.random() * zongshu + 1);

                    if (aRandom >= 0 && aRandom <= percentitem6) {
                        //0元

                        doAnimator(0, 0);


                    } else if (aRandom >= percentitem6 + 1 && aRandom <= percentitem6 + percentitem1) {
                        //5元
                        doAnimator(5, 60);


                    } else if (aRandom >= percentitem6 + percentitem1 + 1 && aRandom <= percentitem6 + percentitem1 + percentitem2) {
                        //10元
                        doAnimator(10, 120);


                    } else if (aRandom >= percentitem6 + percentitem1 + percentitem2 + 1 && aRandom <= percentitem6 + percentitem1 + percentitem2 + percentitem3) {
                        //15元

                        doAnimator(15, 180);


                    } else if (aRandom >= percentitem6 + percentitem1 + percentitem2 + percentitem3 + 1 && aRandom <= percentitem6 + percentitem1 + percentitem2 + percentitem3 + percentitem4) {
                        //20元
                        doAnimator(20, -120);


                    } else if (aRandom >= percentitem6 + percentitem1 + percentitem2 + percentitem3 + percentitem4 + 1 && aRandom <= zongshu) {
                        //30元

                        doAnimator(30, -60);


                    }

                }
                break;
        }
    }

    /**
     * Reads every setting from the first entry of the data list. It then sets the activity-window
     * check and the rules text from the start and end strings.
     */
    private void initCJ(Response<CJBean> response) {

        percentitem1 = response.body().getData().get(0).getPERCENTITEM1();
        percentitem2 = response.body().getData().get(0).getPERCENTITEM2();
        percentitem3 = response.body().getData().get(0).getPERCENTITEM3();
        percentitem4 = response.body().getData().get(0).getPERCENTITEM4();
        percentitem5 = response.body().getData().get(0).getPERCENTITEM5();
        percentitem6 = response.body().getData().get(0).getPERCENTITEM6();
        curzjjetotal = response.body().getData().get(0).getCURZJJETOTAL();
        zjjetotal = response.body().getData().get(0).getZJJETOTAL();
        activityprovider = response.body().getData().get(0).getACTIVITYPROVIDER();
        String ksrq = response.body().getData().get(0).getKSRQ();
        String djrq = response.body().getData().get(0).getDJRQ();


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date begin = new Date();
        Date end = new Date();
        // The dates must match the yyyy-MM-dd HH:mm:ss pattern. If parsing fails, end keeps the
        // time it was created, just before currentTime is read, so currentTime < endTime is false
        // and the screen counts as outside the window.
        try {
            begin = format.parse(ksrq);
            end = format.parse(djrq);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        long beginTime = begin.getTime();
        long endTime = end.getTime();
        long currentTime = System.currentTimeMillis();


        // Both bounds are exclusive, so a time exactly at the start or end counts as outside.
        // Outside the window the user is sent to the main screen with a message, but the rest of
        // this method still runs and sets the text.
        if (currentTime > beginTime && currentTime < endTime) {
            //当前时间在活动期内，允许抽奖
        } else {
            //当前时间不在活动期内

            showMsg("不在活动时间内，请下次再来");
            goActivity(MainActivityNew.class);

        }


        // The rules text shows the start and end strings exactly as received, not reformatted.
        time.setText("预付费单户使用微信充值满50送电费，同一手机号每月限中奖3次\n请于15分钟内完成抽奖否则将视为作废\n统一自动兑奖日期定在每月25日（下装到电表会有所延时）\n活动时间：" + ksrq + " - " + djrq);


    }

    private void doAnimator(final int money, int degree) {
        //转盘指针的旋转动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(zz, "rotation", 0f, 3960f + degree);
        // Five seconds with a decelerate factor of 1.2 makes the spin slow down gradually before
        // it stops.
        animator.setDuration(5000);
        //开始动画
        animator.setInterpolator((new DecelerateInterpolator(1.2f)));
        animator.start();

        //为动画添加监听（为了在动画结束的时候弹出PopupWindow）
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showPop(money);//直接在动画结束的时候进行回调
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void showPop(int money) {

        // The confirm button later checks this stored amount to choose between going back home and
        // reporting the win.
        zjje = money;
        //显示最终弹出的PopWnindow

        if (money == 0) {

            tv1.setText(getString(R.string.unfortunately));
            tv2.setText("下次好运一定与您相伴");
            iv.setImageResource(R.mipmap.cj_pop_wzj);
        } else
        //中奖
        {
            tv1.setText(getString(R.string.congratulations));
            tv2.setText("获得了" + money + "元电费");
            iv.setImageResource(R.mipmap.cj_pop_zj);

        }


        //设置窗体显示的位置，Gravity.CENTER指的是在父窗体中央，root是指父窗体
        popWnd.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onBackPressed() {


        // super is not called, so the default back behavior is replaced; the key only opens the
        // main screen through goActivity.
        goActivity(MainActivityNew.class);

    }
}
