/*
 * Customer-service screen: on creation it loads up to five common-problem articles into a list and
 * fetches the user's earlier questions and replies into a text view, and its buttons submit a new
 * question, open the history screen or call a number after a confirmation dialog. Each request is
 * an OkGo GET tagged with this activity and carries the token of the saved login user. A body code
 * of 0 means success; any other code shows the server message, and 401 also calls exit(). The
 * dialog stores the number it shows in customerPhoneNumber, which onRequestPermissionsResult
 * reuses once CALL_PHONE is granted.
 */
package com.fenvaza.fenvaza.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.CommonResponse;
import com.fenvaza.fenvaza.bean.KnowledgeSubResponse;
import com.fenvaza.fenvaza.bean.OnlineCustomerResponse;
import com.fenvaza.fenvaza.common.CommonAdapter;
import com.fenvaza.fenvaza.common.ViewHolder;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.StringUtil;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 名称：在线客服
 */
public class OnlineCustomerActivity extends BaseHttpActivity {

    /**
     * Injected by ButterKnife.bind in onCreate, so they are null until that call.
     */
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.text_show)
    TextView textShow;
    @BindView(R.id.input_text)
    EditText editText;
    @BindView(R.id.ibt_call)
    ImageButton ibtCall;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.historylist)
    TextView historylist;
    /**
     * Copied from the saved login user in initData.
     */
    private String userPhone;
    private String userName;
    /**
     * All articles from the last successful load, in reversed server order. The adapter receives a
     * subList view of this list, so changing its size invalidates that view until initListView is
     * called again with a fresh subList.
     */
    private ArrayList<KnowledgeSubResponse.DataBean> datas = new ArrayList<>();
    private CommonAdapter<KnowledgeSubResponse.DataBean> commonAdapter;

    /**
     * Cleared and refilled on each successful customer-message load.
     */
    private List<OnlineCustomerResponse.OnlineCustomerBean> customerMessages = new ArrayList<>();

    //请求危险访问，用户未授予权限，参数1，任意整数，建议采用系列常量递增
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Read from the dialog's number field when the dialog is built, and used both for an immediate
     * call and for the call made after a permission grant.
     */
    private String customerPhoneNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_customer);
        // Must follow setContentView, so the bound ids resolve against the inflated layout.
        ButterKnife.bind(this);
        start();
        getQueryArticle();
        getCustomerMessage();
    }


    /**
     * Requests articles whose type is the common_problem string resource. On success it reverses
     * them and shows the first five. With 8 articles from the server, the list shows server items
     * 8, 7, 6, 5 and 4; with 3 articles, min(5, 3) = 3 and all of them show.
     */
    private void getQueryArticle() {
        GetRequest<KnowledgeSubResponse> request = OkGo.<KnowledgeSubResponse>get(API.QUERY_ARTICLE)
                .tag(this).params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("type", getString(R.string.common_problem));
        request.execute(new DialogCallback<KnowledgeSubResponse>(this, KnowledgeSubResponse.class) {
            @Override
            public void onSuccess(Response<KnowledgeSubResponse> response) {
                handleResponse(response);
                // Code 0 is success. Otherwise the server message is shown, and 401 also calls
                // exit().
                if (response.body().getCode() == 0) {
                    datas.clear();
                    datas.addAll(response.body().getData());
                    Collections.reverse(datas);
                    initListView(datas.subList(0, Math.min(5, datas.size())));//列表倒叙显示
                } else {
                    showMsg(response.body().getMsg());

                    if (response.body().getCode() == 401) {
                        exit();
                    }
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<KnowledgeSubResponse> response) {
                super.onError(response);
                // Calls super first so the callback's own error handling runs, then handleError.
                handleError(response);
            }
        });
    }

    /**
     * Uses FIRST_CACHE_THEN_REQUEST under the key "customerMessage", the same key the history
     * screen uses, so both screens share one cached entry. Only onSuccess is overridden here, so
     * this screen renders the network result.
     */
    private void getCustomerMessage() {
        GetRequest<OnlineCustomerResponse> request = OkGo.<OnlineCustomerResponse>get(API.GET_CUSTOMER)
                .tag(this).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("customerMessage")
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone());
        request.execute(new DialogCallback<OnlineCustomerResponse>(this, OnlineCustomerResponse.class) {
            @Override
            public void onSuccess(Response<OnlineCustomerResponse> response) {
                if (response.body().getCode() == 0) {
                    // Clears the text before appending, so a repeated success replaces the old
                    // entries instead of adding to them.
                    textShow.setText("");
                    customerMessages.clear();
                    customerMessages.addAll(response.body().getData());
                    // The history label and text are only ever made visible here; nothing hides
                    // them again when a later result is empty.
                    if (customerMessages.size()!=0){
                        historylist.setVisibility(View.VISIBLE);
                        textShow.setVisibility(View.VISIBLE);
                    }
                    for (OnlineCustomerResponse.OnlineCustomerBean data : customerMessages) {
                        // An unanswered entry shows its time and question followed by a blank
                        // line. An answered entry also shows a red reply line, rendered through
                        // Html.fromHtml.
                        if (TextUtils.isEmpty(data.getAnswer())) {
                            textShow.append("提问时间：" + data.getCreateTime() + "\n问题详情：" + data.getQuestion() + "\n" + "\n");
                        } else {
                            textShow.append("提问时间：" + data.getCreateTime() + "\n问题详情：" + data.getQuestion() + "\n");
                            textShow.append(Html.fromHtml("<font color='red'>回复内容：" + data.getAnswer() + "</font>"));
                            textShow.append("\n"+"\n");
                        }
                    }

                } else {
                    showMsg(response.body().getMsg());

                    if (response.body().getCode() == 401) {
                        exit();
                    }
                }
            }


            @Override
            public void onError(com.lzy.okgo.model.Response<OnlineCustomerResponse> response) {
                super.onError(response);
                handleError(response);
            }
        });
    }

    /**
     * Row numbers start at 1 (position 0 shows "1"). The click listener reads from the same
     * dataBeans list the adapter displays, so a clicked position maps to the row the user tapped.
     */
    private void initListView(final List<KnowledgeSubResponse.DataBean> dataBeans) {
        commonAdapter = new CommonAdapter<KnowledgeSubResponse.DataBean>(this, dataBeans, R.layout.item_knowledge_sub_list) {
            @Override
            public void convert(ViewHolder helper, KnowledgeSubResponse.DataBean item, int position) {
                helper.setText(R.id.num, position + 1 + "");
                helper.setText(R.id.text_name, item.getTitle());
                helper.setText(R.id.detail, item.getContent());
                helper.setImageResource(R.id.image_right, R.mipmap.returnback);
            }
        };

        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //进入详情界面
                Intent intent = new Intent();
                // The article type is passed as "title" and the article content as "content".
                intent.putExtra("title", dataBeans.get(position).getArticleType());
                intent.putExtra("content", dataBeans.get(position).getContent());
                goActivity(KnowledgeDetailActivity.class, intent);
            }
        });
    }

    /**
     * Runs the base initialization first, then reads the phone and name of the saved login user.
     */
    @Override
    public void initData() {
        super.initData();
        userPhone = SaveUserInfo.getLoginUser(mContext).getPhone();
        userName = SaveUserInfo.getLoginUser(mContext).getName();
    }


    /**
     * One handler serves all four buttons, dispatching on the clicked view id.
     */
    @OnClick({R.id.btn_back, R.id.ibt_history, R.id.send_mess, R.id.ibt_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.ibt_history:
                //查看历史记录
                Intent intent = new Intent();
                // OnlineCustomerListActivity.initIntentData is empty, so this empty REGION extra
                // is not read there.
                intent.putExtra("REGION", "");
                goActivity(OnlineCustomerListActivity.class, intent);
                break;
            case R.id.send_mess:
                //发送信息
                sendCustomerMessage();
                break;

            case R.id.ibt_call:
                //拨打电话
                showCallDialog();
                break;
        }
    }

    /**
     * Validates the trimmed input: blank input gets one message, and input for which
     * StringUtil.containsChinese is false gets another. Otherwise it sends the untrimmed text as
     * the "question" parameter.
     */
    private void sendCustomerMessage() {

        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            showMsg("提交内容不得为空");
        } else if (!StringUtil.containsChinese(editText.getText().toString().trim())) {
            showMsg("输入内容必须包含文字");
        } else {

            GetRequest<CommonResponse> request = OkGo.<CommonResponse>get(API.SEND_CUSTOMER)
                    .tag(this)
                    .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                    .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                    .params("question", editText.getText().toString());
            request.execute(new DialogCallback<CommonResponse>(this, CommonResponse.class) {
                @Override
                public void onSuccess(Response<CommonResponse> response) {


                    if (response.body().getCode() == 0) {
                        // On success it clears the input and shows a confirmation. The displayed
                        // history is not reloaded here.
                        editText.setText("");
                        showMsg("提交完成");

                    } else {
                        showMsg(response.body().getMsg());

                        if (response.body().getCode() == 401) {
                            exit();
                        }
                    }

                }

                @Override
                public void onError(com.lzy.okgo.model.Response<CommonResponse> response) {
                    super.onError(response);
                    handleError(response);
                }
            });
        }
    }


    /**
     * Builds the call dialog from dialog_call. Because it is neither cancelable nor closed by an
     * outside touch, only its two buttons dismiss it.
     */
    private void showCallDialog() {

        View view = getLayoutInflater().inflate(R.layout.dialog_call, null);
        final Dialog dialog = new Dialog(this, R.style.dialog);
        Button callButton = view.findViewById(R.id.btn_call);
        Button cancelButton = view.findViewById(R.id.btn_cancel);
        EditText customerPhone = view.findViewById(R.id.tv_customer_phone_number);
        // The number is taken once, before the dialog is shown.
        customerPhoneNumber = customerPhone.getText().toString().trim();



        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If CALL_PHONE is not yet granted, the permission is requested and the call is
                // placed later in onRequestPermissionsResult. Otherwise ACTION_CALL dials at once.
                // The dialog is dismissed in both cases.
                if (ContextCompat.checkSelfPermission(OnlineCustomerActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OnlineCustomerActivity.this
                            , new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                }else {
                    Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+customerPhoneNumber));
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Handles only MY_PERMISSIONS_REQUEST_CALL_PHONE; other request codes fall through to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // An empty grantResults counts as a refusal and shows the denial toast.
                if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+customerPhoneNumber));
                    // Re-checks the permission before startActivity, because ACTION_CALL requires
                    // CALL_PHONE. If it is still missing, the method returns without calling.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                }else {
                    Toast.makeText(this, "打电话权限被禁止", Toast.LENGTH_SHORT).show();
                }
                return;

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
