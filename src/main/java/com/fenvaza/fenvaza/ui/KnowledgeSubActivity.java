/*
 * Lists the articles of one knowledge topic. initIntentData reads the topic from the "title"
 * extra, and initData sends it to API.QUERY_ARTICLE together with the logged-in user's token. A
 * successful reply fills both the displayed list datas and the full copy backupdatas before the
 * adapter is built. Tapping a row flips its isopen flag to show or hide its content. The search
 * button narrows datas to titles containing the typed text, and any edit of the search field
 * restores the full copy, so a filter lasts only until the next keystroke.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.KnowledgeSubResponse;
import com.fenvaza.fenvaza.bean.KnowledgeSubResponse.DataBean;
import com.fenvaza.fenvaza.common.CommonAdapter;
import com.fenvaza.fenvaza.common.ViewHolder;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSubActivity extends BaseHttpActivity implements TextWatcher {
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.text_serach)
    ClearEditText textSearch;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * The list the adapter displays; filtering and row toggles change it in place, so
     * notifyDataSetChanged is enough to refresh the view.
     */
    private List<DataBean> datas = new ArrayList<>();
    /**
     * Full result of the query, used to undo a search filter.
     */
    private List<DataBean> backupdatas = new ArrayList<>();
    /**
     * Null until the first successful query, which is why the search and text-change paths check
     * it before refreshing.
     */
    private CommonAdapter commonAdapter;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_sub);
        ButterKnife.bind(this);
        start();
        textSearch.addTextChangedListener(this);
    }

    @Override
    public void initIntentData() {
        title = getIntent().getStringExtra("title");
        tvToolbarTitle.setText(title);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the flag on the row's own entry; positions line up because the adapter was
                // built on this same datas list. For example, tapping the second row (position 1)
                // while closed opens it and reveals its detail text.
                datas.get(position).setIsopen(datas.get(position).isopen == true ? false : true);
                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btn_tb_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.btn_search:
                List<DataBean> tempList = new ArrayList<>();
                for (DataBean article : datas) {
                    // Plain case-sensitive substring match; with an empty search box indexOf
                    // returns 0 for every title, so all rows stay.
                    if (article.getTitle().indexOf(textSearch.getText().toString()) >= 0) {
                        tempList.add(article);
                    }
                }
                // The matches are copied back into the existing list instead of assigning a new
                // one, because the adapter holds this list object.
                datas.clear();
                datas.addAll(tempList);
                if (commonAdapter != null) {
                    commonAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        getQueryArticle();
    }

    private void getQueryArticle() {
        // title must already be set by initIntentData; a missing "title" extra would make equals
        // throw. Two topic labels are swapped for fixed type strings before the request, and any
        // other label is sent unchanged as "type". The toolbar keeps the label it already shows.
        if(title.equals(getString(R.string.ibt_ydflfg))){
            title = "政策法规";
        }else if(title.equals(getString(R.string.ibt_ydcjwt))){
            title = "常见问题";
        }

        OkGo.<KnowledgeSubResponse>get(API.QUERY_ARTICLE)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("type", title)
                .execute(new DialogCallback<KnowledgeSubResponse>(this, KnowledgeSubResponse.class) {
                    @Override
                    public void onSuccess(Response<KnowledgeSubResponse> response) {
                        handleResponse(response);
                        KnowledgeSubResponse body = response.body();
                        // Code 0 means success; any other code shows the server message, and 401
                        // also calls exit().
                        if (body.getCode() == 0) {
                            datas.clear();
                            backupdatas.addAll(response.body().getData());
                            datas.addAll(response.body().getData());
                            // The empty-state text appears only when the query returned no
                            // articles.
                            tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                            initListView();
                        } else {
                            showMsg(body.getMsg());
                            if (body.getCode() == 401) {
                                exit();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<KnowledgeSubResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    private void initListView() {
        commonAdapter = new CommonAdapter<DataBean>(this, datas, R.layout.item_knowledge_sub_list) {
            @Override
            public void convert(ViewHolder helper, DataBean item, int position) {
                // Rows are numbered from 1, so position 0 shows "1". Numbers follow the current
                // list, so after a filter they start again at 1.
                helper.setText(R.id.num, position + 1 + "");
                helper.setText(R.id.text_name, item.getTitle());
                helper.setText(R.id.detail,item.getContent());
                // Open rows show the backup image and the content text; closed rows hide the
                // content and show backdown.
                if (item.isopen) {
                    helper.setImageResource(R.id.image_right, R.mipmap.backup);
                    helper.setVisible(R.id.detail, true);

                } else {
                    helper.setImageResource(R.id.image_right, R.mipmap.backdown);
                    helper.setVisible(R.id.detail, false);

                }
            }
        };
        listView.setAdapter(commonAdapter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including clearing the box, and brings back the whole result before
        // the search button applies a new filter.
        datas.clear();
        datas.addAll(backupdatas);
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
    }
}
