/*
 * Collects a service rating made of nine rows of tappable score labels and an optional text
 * suggestion, then sends it for the order number passed in through the launching intent. Every tap
 * goes through onClick, which calls setRowScore to clear the row and store the score in that row's
 * int field, then marks the tapped label as selected. This gives one choice per row. Submit checks
 * rows one to nine in order and stops at the first one left at zero. Once all nine are set,
 * gosubmit sends them as a GET request with the login token and reacts to the response code.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.CommonResponse;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

public class AppraiseActivity extends BaseHttpActivity {

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.one1)
    TextView one1;
    @BindView(R.id.one2)
    TextView one2;
    @BindView(R.id.one3)
    TextView one3;
    @BindView(R.id.one4)
    TextView one4;
    @BindView(R.id.one5)
    TextView one5;
    @BindView(R.id.two1)
    TextView two1;
    @BindView(R.id.two2)
    TextView two2;
    @BindView(R.id.two3)
    TextView two3;
    @BindView(R.id.two4)
    TextView two4;
    @BindView(R.id.two5)
    TextView two5;
    @BindView(R.id.three1)
    TextView three1;
    @BindView(R.id.three2)
    TextView three2;
    @BindView(R.id.three3)
    TextView three3;
    @BindView(R.id.three4)
    TextView three4;
    @BindView(R.id.three5)
    TextView three5;
    @BindView(R.id.four1)
    TextView four1;
    @BindView(R.id.four2)
    TextView four2;
    @BindView(R.id.four3)
    TextView four3;
    @BindView(R.id.four4)
    TextView four4;
    @BindView(R.id.four5)
    TextView four5;
    @BindView(R.id.five1)
    TextView five1;
    @BindView(R.id.five2)
    TextView five2;
    @BindView(R.id.five3)
    TextView five3;
    @BindView(R.id.five4)
    TextView five4;
    @BindView(R.id.five5)
    TextView five5;
    @BindView(R.id.six1)
    TextView six1;
    @BindView(R.id.six2)
    TextView six2;
    @BindView(R.id.six3)
    TextView six3;
    @BindView(R.id.six4)
    TextView six4;
    @BindView(R.id.six5)
    TextView six5;
    @BindView(R.id.seven1)
    TextView seven1;
    @BindView(R.id.seven2)
    TextView seven2;
    @BindView(R.id.seven3)
    TextView seven3;
    @BindView(R.id.seven4)
    TextView seven4;
    @BindView(R.id.seven5)
    TextView seven5;
    @BindView(R.id.seven6)
    TextView seven6;
    @BindView(R.id.eight1)
    TextView eight1;
    @BindView(R.id.eight2)
    TextView eight2;
    @BindView(R.id.eight3)
    TextView eight3;
    @BindView(R.id.eight4)
    TextView eight4;
    @BindView(R.id.eight5)
    TextView eight5;
    @BindView(R.id.nine1)
    TextView nine1;
    @BindView(R.id.nine2)
    TextView nine2;
    @BindView(R.id.nine3)
    TextView nine3;
    @BindView(R.id.nine4)
    TextView nine4;
    @BindView(R.id.nine5)
    TextView nine5;
    @BindView(R.id.input_text)
    EditText inputText;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Order number read from the intent extra "num" in onCreate and sent as "sheetNo".
     * getStringExtra returns null when the extra is absent, and nothing here checks for that.
     */
    private String num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind runs, because bind finds each
        // @BindView id in this content view. Any use of the bound fields before bind would hit
        // null.
        setContentView(R.layout.activity_appraise);
        ButterKnife.bind(this);
        tvToolbarTitle.setText("服务评价");
        // Read once at creation. Later changes to the intent are not picked up.
        num=getIntent().getStringExtra("num");


    }

    /**
     * Per-row scores, where zero means "not rated yet". A tap sets a row to 1..5, or to 1..6 for
     * row seven. For example, tapping three4 leaves three equal to 4. The submit check relies on
     * zero being the only unrated value.
     */
    int one=0,two=0,three=0,four=0,five=0,six=0,seven=0,eight=0,nine=0;
    /**
     * One handler serves every id in this list. A new score label needs its id added both here and
     * as a case in the switch, or its taps are ignored.
     */
    @OnClick({R.id.btn_tb_back, R.id.one1, R.id.one2, R.id.one3, R.id.one4, R.id.one5, R.id.two1, R.id.two2, R.id.two3, R.id.two4, R.id.two5, R.id.three1, R.id.three2, R.id.three3, R.id.three4, R.id.three5, R.id.four1, R.id.four2, R.id.four3, R.id.four4, R.id.four5, R.id.five1, R.id.five2, R.id.five3, R.id.five4, R.id.five5, R.id.six1, R.id.six2, R.id.six3, R.id.six4, R.id.six5, R.id.seven1, R.id.seven2, R.id.seven3, R.id.seven4, R.id.seven5, R.id.seven6, R.id.eight1, R.id.eight2, R.id.eight3, R.id.eight4, R.id.eight5, R.id.nine1, R.id.nine2, R.id.nine3, R.id.nine4, R.id.nine5, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            // setRowScore must run before setSelected(true): it deselects the whole row, so
            // calling it afterwards would clear the label just tapped. Trace: with one2 selected,
            // tapping one4 clears one1..one5, sets one to 4, then selects only one4.
            case R.id.one1:
                setRowScore(1,1);
                one1.setSelected(true);
                break;
            case R.id.one2:
                setRowScore(1,2);
                one2.setSelected(true);
                break;
            case R.id.one3:
                setRowScore(1,3);
                one3.setSelected(true);
                break;
            case R.id.one4:
                setRowScore(1,4);
                one4.setSelected(true);
                break;
            case R.id.one5:
                setRowScore(1,5);
                one5.setSelected(true);
                break;
            case R.id.two1:
                setRowScore(2,1);
                two1.setSelected(true);
                break;
            case R.id.two2:
                setRowScore(2,2);
                two2.setSelected(true);
                break;
            case R.id.two3:
                setRowScore(2,3);
                two3.setSelected(true);
                break;
            case R.id.two4:
                setRowScore(2,4);
                two4.setSelected(true);
                break;
            case R.id.two5:
                setRowScore(2,5);
                two5.setSelected(true);
                break;
            case R.id.three1:
                setRowScore(3,1);
                three1.setSelected(true);
                break;
            case R.id.three2:
                setRowScore(3,2);
                three2.setSelected(true);
                break;
            case R.id.three3:
                setRowScore(3,3);
                three3.setSelected(true);
                break;
            case R.id.three4:
                setRowScore(3,4);
                three4.setSelected(true);
                break;
            case R.id.three5:
                setRowScore(3,5);
                three5.setSelected(true);
                break;
            case R.id.four1:
                setRowScore(4,1);
                four1.setSelected(true);
                break;
            case R.id.four2:
                setRowScore(4,2);
                four2.setSelected(true);
                break;
            case R.id.four3:
                setRowScore(4,3);
                four3.setSelected(true);
                break;
            case R.id.four4:
                setRowScore(4,4);
                four4.setSelected(true);
                break;
            case R.id.four5:
                setRowScore(4,5);
                four5.setSelected(true);
                break;
            case R.id.five1:
                setRowScore(5,1);
                five1.setSelected(true);
                break;
            case R.id.five2:
                setRowScore(5,2);
                five2.setSelected(true);
                break;
            case R.id.five3:
                setRowScore(5,3);
                five3.setSelected(true);
                break;
            case R.id.five4:
                setRowScore(5,4);
                five4.setSelected(true);
                break;
            case R.id.five5:
                setRowScore(5,5);
                five5.setSelected(true);
                break;
            case R.id.six1:
                setRowScore(6,1);
                six1.setSelected(true);
                break;
            case R.id.six2:
                setRowScore(6,2);
                six2.setSelected(true);
                break;
            case R.id.six3:
                setRowScore(6,3);
                six3.setSelected(true);
                break;
            case R.id.six4:
                setRowScore(6,4);
                six4.setSelected(true);
                break;
            case R.id.six5:
                setRowScore(6,5);
                six5.setSelected(true);
                break;
            case R.id.seven1:
                setRowScore(7,1);
                seven1.setSelected(true);
                break;
            case R.id.seven2:
                setRowScore(7,2);
                seven2.setSelected(true);
                break;
            case R.id.seven3:
                setRowScore(7,3);
                seven3.setSelected(true);
                break;
            case R.id.seven4:
                setRowScore(7,4);
                seven4.setSelected(true);
                break;
            case R.id.seven5:
                setRowScore(7,5);
                seven5.setSelected(true);
                break;
            // Row seven is the only row with a sixth label, so seven is the only score that can
            // reach 6.
            case R.id.seven6:
                setRowScore(7,6);
                seven6.setSelected(true);
                break;
            case R.id.eight1:
                setRowScore(8,1);
                eight1.setSelected(true);
                break;
            case R.id.eight2:
                setRowScore(8,2);
                eight2.setSelected(true);
                break;
            case R.id.eight3:
                setRowScore(8,3);
                eight3.setSelected(true);
                break;
            case R.id.eight4:
                setRowScore(8,4);
                eight4.setSelected(true);
                break;
            case R.id.eight5:
                setRowScore(8,5);
                eight5.setSelected(true);
                break;
            case R.id.nine1:
                setRowScore(9,1);
                nine1.setSelected(true);
                break;
            case R.id.nine2:
                setRowScore(9,2);
                nine2.setSelected(true);
                break;
            case R.id.nine3:
                setRowScore(9,3);
                nine3.setSelected(true);
                break;
            case R.id.nine4:
                setRowScore(9,4);
                nine4.setSelected(true);
                break;
            case R.id.nine5:
                setRowScore(9,5);
                nine5.setSelected(true);
                break;
            // The rows are checked in order one to nine, so only the first unrated row is
            // reported, and nothing is sent until every row is non-zero. Row nine's message names
            // the overall rating rather than a row number.
            case R.id.submit:
                if(one==0){
                    showMsg("请您对第1条做出评价，谢谢!");
                    return;
                }
                if(two==0){
                    showMsg("请您对第2条做出评价，谢谢!");
                    return;
                }
                if(three==0){
                    showMsg("请您对第3条做出评价，谢谢!");
                    return;
                }
                if(four==0){
                    showMsg("请您对第4条做出评价，谢谢!");
                    return;
                }
                if(five==0){
                    showMsg("请您对第5条做出评价，谢谢!");
                    return;
                }
                if(six==0){
                    showMsg("请您对第6条做出评价，谢谢!");
                    return;
                }
                if (seven==0){
                    showMsg("请您对第7条做出评价，谢谢!");
                    return;
                }
                if(eight==0){
                    showMsg("请您对第8条做出评价，谢谢!");
                    return;
                }
                if(nine==0){
                    showMsg("请您对总体服务做出评价，谢谢!");
                    return;
                }
                // Reached only when all nine scores are non-zero.
                gosubmit();
                break;
        }
    }



    /**
     * Builds the request from the current score fields and text box at the moment of the tap. A
     * label tapped later does not affect a request already sent.
     */
    private void gosubmit() {
        HttpParams params=new HttpParams();
        params.put("sheetNo",num);
        // Fixed value 1 is sent on every request, unlike the other fields, which come from user
        // input.
        params.put("ywlx",1);
        params.put("sjbjcd",one);
        params.put("fadfsx",two);
        params.put("azmyd",three);
        params.put("sdjsx",four);
        params.put("kfdbzdfw",five);
        params.put("kfdbfwxw",six);
        params.put("zmyry",seven);
        params.put("zmyhj",eight);
        params.put("ztpj",nine);
        // The suggestion is trimmed and may be empty. There is no check on it, so an empty string
        // is sent as-is.
        params.put("jianyi",inputText.getText().toString().trim());
        // The token comes from the stored login user at call time. A server code of 401 in the
        // callback below is how an expired token is handled.
        params.put("token",SaveUserInfo.getLoginUser(this).getToken());

        // This is a GET, so every parameter above, including the token, goes in the query string.
        // tag(this) ties the request to this activity, so OkGo can cancel it by that tag.
        OkGo.<CommonResponse>get(API.ADD_ADDEVALUATE)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<CommonResponse>(this,CommonResponse.class) {
                    @Override
                    public void onSuccess(Response<CommonResponse> response) {
                        // A 401 clears the stored user, opens LoginActivity and finishes this
                        // screen. There is no return, so execution goes on to the code check
                        // below. Since 401 is not 0, it also reaches the else branch and shows the
                        // server's message.
                        if (response.body().getCode()==401){//token过期
                            SaveUserInfo.logoutUser(AppraiseActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }
                        // Code 0 is the only success value. Any other code keeps the screen open
                        // and shows getMsg() from the body.
                        if (response.body().getCode()==0){
                            showMsg("提交成功");
                            finish();
                        }else {
                            showMsg(response.body().getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<CommonResponse> response) {
                        // The superclass callback runs first, then the inherited handleError
                        // receives the same response.
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    // Clears the selection of the row and records the given score for it
    private void setRowScore(int row, int score) {
        // Takes no action for a row outside 1..9, because there is no default case: the score is
        // dropped and nothing is deselected. The score itself is not range-checked. This method
        // never selects a label; onClick does that after it returns.
        switch (row){
            case 1:
                one1.setSelected(false);
                one2.setSelected(false);
                one3.setSelected(false);
                one4.setSelected(false);
                one5.setSelected(false);
                one=score;
                break;
            case 2:
                two1.setSelected(false);
                two2.setSelected(false);
                two3.setSelected(false);
                two4.setSelected(false);
                two5.setSelected(false);
                two=score;
                break;
            case 3:
                three1.setSelected(false);
                three2.setSelected(false);
                three3.setSelected(false);
                three4.setSelected(false);
                three5.setSelected(false);
                three=score;
                break;
            case 4:
                four1.setSelected(false);
                four2.setSelected(false);
                four3.setSelected(false);
                four4.setSelected(false);
                four5.setSelected(false);
                four=score;
                break;
            case 5:
                five1.setSelected(false);
                five2.setSelected(false);
                five3.setSelected(false);
                five4.setSelected(false);
                five5.setSelected(false);
                five=score;
                break;
            case 6:
                six1.setSelected(false);
                six2.setSelected(false);
                six3.setSelected(false);
                six4.setSelected(false);
                six5.setSelected(false);
                six=score;
                break;
            case 7:
                seven1.setSelected(false);
                seven2.setSelected(false);
                seven3.setSelected(false);
                seven4.setSelected(false);
                seven5.setSelected(false);
                // Row seven has six labels, so all six must be cleared here. Leaving seven6 out
                // would let it stay selected next to a new choice.
                seven6.setSelected(false);
                seven=score;
                break;
            case 8:
                eight1.setSelected(false);
                eight2.setSelected(false);
                eight3.setSelected(false);
                eight4.setSelected(false);
                eight5.setSelected(false);
                eight=score;
                break;
            case 9:
                nine1.setSelected(false);
                nine2.setSelected(false);
                nine3.setSelected(false);
                nine4.setSelected(false);
                nine5.setSelected(false);
                // Row nine holds the overall rating, which gosubmit sends as "ztpj" and which is
                // checked last on submit.
                nine=score;
                break;
        }
    }
}
