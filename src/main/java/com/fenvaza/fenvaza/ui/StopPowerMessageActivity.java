/*
 * Loads one message by the id passed in the launching Intent and shows it. initData calls
 * getStopPowerMessage, which sends a GET with the saved user's token and that id. The callback
 * sends the user to login on code 401, fills the views on code 0, and otherwise shows the server's
 * message. A msgType of 1 fills the power-cut fields; any other value reuses the same views for
 * general content and hides two rows, and an optional Base64 image is decoded into iv in both
 * cases.
 */
package com.fenvaza.fenvaza.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.MessageDetailResponse;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

public class StopPowerMessageActivity extends BaseHttpActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.tv_notify_stoptime)
    TextView tvNotifyStoptime;
    @BindView(R.id.tv_notify_closingtime)
    TextView tvNotifyClosingtime;
    @BindView(R.id.tv_notify_cause)
    TextView tvNotifyCause;
    @BindView(R.id.tv_notify_stoparea)
    TextView tvNotifyStoparea;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    /**
     * Read once in onCreate and sent unchanged as the id parameter; it is null if the Intent
     * carried no such extra.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_power_message);
        ButterKnife.bind(this);
        // Must be set before getStopPowerMessage builds its request.
        id = getIntent().getStringExtra("id");
        start();

    }

    @Override
    public void initData() {
        super.initData();
        getStopPowerMessage();
    }

    private void getStopPowerMessage() {
        // tag(this) marks the request with this activity, so OkGo can cancel it by that tag.
        OkGo.<MessageDetailResponse>get(API.GET_STOP_POWER_INFO)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("id", id)
                .execute(new DialogCallback<MessageDetailResponse>(this, MessageDetailResponse.class) {
                    @Override
                    public void onSuccess(Response<MessageDetailResponse> response) {

                        // There is no return here, so on 401 the code == 0 check below also fails
                        // and its else branch still shows the server message.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(StopPowerMessageActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }
                        if (response.body().getCode() == 0) {
                            MessageDetailResponse.PowerCutInfo data = response.body().getData();
                            // Only 1 selects the power-cut layout; 0, 2 or any other value goes to
                            // the general-content branch.
                            if (data.getMsgType() == 1) {
                                tvToolbarTitle.setText(getString(R.string.stop_ele_notify));
                                tvNotifyTitle.setText(data.getName());
                                tvNotifyStoptime.setText(data.getMessagetime());
                                tvNotifyClosingtime.setText(data.getCreateTime());
                                tvNotifyCause.setText(data.getReason());
                                tvNotifyStoparea.setText(data.getAddress());
                            } else {
                                tvToolbarTitle.setText(getString(R.string.featured_content));
                                tvNotifyTitle.setText(data.getName());
                                tvNotifyClosingtime.setText(data.getCreateTime());
                                // The general branch reuses the time and cause views for date and
                                // body text, so it gives both a fixed text colour.
                                tvNotifyClosingtime.setTextColor(Color.parseColor("#333333"));
                                tvNotifyCause.setText(data.getContent());
                                tvNotifyCause.setTextColor(Color.parseColor("#333333"));
                                tvNotify.setText(getString(R.string.connect) + ":");
                                // Rows ll1 and ll4 are hidden, and nothing in this class shows
                                // them again.
                                ll1.setVisibility(View.GONE);
                                ll4.setVisibility(View.GONE);
                            }

                            String graphBase64 = data.getGraphBase64();
                            // isEmpty is true for both null and "", so a record without an image
                            // leaves iv unchanged.
                            if (!TextUtils.isEmpty(graphBase64)) {
                                // Drop the data-URI prefix before decoding
                                String[] split = graphBase64.split(",");
                                // split[1] is the text after the first comma and before any second
                                // one, e.g. "data:image/png;base64,AAAA" yields "AAAA".
                                byte[] imageBytes = Base64.decode(split[1], Base64.DEFAULT);
                                // decodeByteArray returns null when the bytes are not a decodable
                                // image, and setImageBitmap(null) then clears iv.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                                iv.setImageBitmap(bitmap);
                            }

                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<MessageDetailResponse> response) {
                        super.onError(response);
                        // Failed requests go to the base class's handleError after the callback's
                        // own onError.
                        handleError(response);
                    }
                });
    }

    @OnClick(R.id.btn_tb_back)
    public void onViewClicked() {
        finish();
    }
}
