/*
 * Lets the logged-in user list, add and remove the account numbers bound to their login, grouped
 * into four energy types. On create, getUsers fetches the bound entries and initDatasAndListview
 * sorts them by energyType into four lists shown in four RecyclerViews. Tapping a row opens a
 * confirm dialog, and confirming calls deleteMisuser, which fetches the lists again. The add panel
 * has the user pick one type, optionally look up candidate numbers through getUserByCardId and
 * initlist (which drops numbers already bound), and then send the number with bindAccountRequest.
 * Each request carries the stored login's token, and a 401 code logs the user out to
 * LoginActivity.
 */
package com.fenvaza.fenvaza.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.Constants;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.ToastUtil;
import com.fenvaza.fenvaza.adapter.BindingAdapter;
import com.fenvaza.fenvaza.bean.AddUserResponse;
import com.fenvaza.fenvaza.bean.CommonResponse;
import com.fenvaza.fenvaza.bean.CommonStringBean;
import com.fenvaza.fenvaza.bean.GetUserResponse;
import com.fenvaza.fenvaza.bean.UserBean;
import com.fenvaza.fenvaza.common.CommonAdapter;
import com.fenvaza.fenvaza.common.ViewHolder;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.util.DensityUtils;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The four per-type lists are fields so that the adapters built once in initRV keep the same list
 * objects, while later loads only clear and refill them in place.
 */
public class BindingActivity extends BaseHttpActivity {


    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.cid)
    TextView cid;
    @BindView(R.id.ele_check_number)
    Button eleCheckNumber;
    @BindView(R.id.ele_fee_number)
    ClearEditText eleFeeNumber;
    @BindView(R.id.ele_psd)
    TextView elePsd;
    @BindView(R.id.ele_next)
    Button eleNext;
    @BindView(R.id.ele_cancel)
    Button eleCancel;
    @BindView(R.id.add_ele_ll)
    LinearLayout addEleLl;

    @BindView(R.id.type_ele)
    TextView typeEle;
    @BindView(R.id.type_warm)
    TextView typeWarm;
    @BindView(R.id.type_wy)
    TextView typeWy;
    @BindView(R.id.type_water)
    TextView typeWater;

    @BindView(R.id.find)
    Button find;
    @BindView(R.id.list)
    ListView listView;
    /**
     * Holds the lookup results from the most recent initlist call. It stays null until the first
     * lookup succeeds, which is why the type cases check it before notifying.
     */
    private CommonAdapter<UserBean> adapter;

    @BindView(R.id.elerv)
    RecyclerView elerv;
    /**
     * These four adapters are created together in initRV and stay null until the first successful
     * load, so initDatasAndListview treats their being non-null as proof that initRV has already
     * run.
     */
    private BindingAdapter elervBindingAdapter;
    @BindView(R.id.warmrv)
    RecyclerView warmrv;
    private BindingAdapter warmrvBindingAdapter;
    @BindView(R.id.wyrv)
    RecyclerView wyrv;
    private BindingAdapter wyrvBindingAdapter;
    @BindView(R.id.waterrv)
    RecyclerView waterrv;
    private BindingAdapter waterrvBindingAdapter;

    /**
     * Each list holds the bound entries of one type and is handed by reference to its adapter.
     * initDatasAndListview clears and refills these lists but never replaces them, and initlist
     * compares lookup results against them.
     */
    private ArrayList<GetUserResponse.DataBean> elelist = new ArrayList<>();
    private ArrayList<GetUserResponse.DataBean> warmlist = new ArrayList<>();
    private ArrayList<GetUserResponse.DataBean> wylist = new ArrayList<>();
    private ArrayList<GetUserResponse.DataBean> waterlist = new ArrayList<>();

    /**
     * Holds the lookup results. initlist replaces it with the parsed JSON, and each type tap
     * clears it.
     */
    private ArrayList<UserBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding);
        ButterKnife.bind(this);
        // Electricity starts as the selected type, so find and next can be used before the user
        // taps any type.
        typeEle.setSelected(true);
        start();
        getUsers();
        // The label shows the stored login's name after the localized username prefix.
        cid.setText(getString(R.string.username) + "：" + SaveUserInfo.getLoginUser(mContext).getName());

        // The watcher keeps the next button's look and clickability in step with whether a number
        // has been typed.
        eleFeeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so input made only of spaces counts as empty. This check
                // runs only when the text changes, and that includes the setText calls elsewhere
                // in this class.
                if (TextUtils.isEmpty(eleFeeNumber.getText().toString().trim())) {
                    eleNext.setBackground(getResources().getDrawable(R.drawable.btn_gray_small));
                    eleNext.setClickable(false);
                } else {
                    eleNext.setBackground(getResources().getDrawable(R.drawable.btn_blue_small));
                    eleNext.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Fetches the entries bound to the stored login's phone. It runs on create and again after
     * each successful delete or bind, so the four lists always come from the server rather than
     * from local edits.
     */
    private void getUsers() {
        // If the request fails, the response cached under "payList" is passed to onCacheSuccess.
        // Every answer is cached there, a 401 one too, so that path fills the lists only from a
        // cached success.
        OkGo.<GetUserResponse>get(API.GET_USER)
                .tag(this)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey("payList")
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new DialogCallback<GetUserResponse>(BindingActivity.this, GetUserResponse.class) {

                    @Override
                    public void onSuccess(Response<GetUserResponse> response) {
                        // On a 401 the code logs out and finishes, but it does not return. Control
                        // goes on to the next check, and because 401 is not 0, the body's message
                        // is also shown.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(BindingActivity.this);
                            goActivity(LoginActivity.class);
                            BindingActivity.this.finish();
                        }
                        if (response.body().getCode() == 0) {
                            initDatasAndListview(response);
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<GetUserResponse> response) {
                        super.onCacheSuccess(response);
                        // Unlike onSuccess, a cached body with a non-zero code is ignored and
                        // shows no message.
                        if (response.body().getCode() == 0) {
                            initDatasAndListview(response);
                        }
                    }

                    @Override
                    public void onError(Response<GetUserResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    /**
     * Rebuilds the four per-type lists from the response. The first load creates the
     * RecyclerViews, later loads only notify them, and each view's height is then set from its row
     * count.
     */
    private void initDatasAndListview(Response<GetUserResponse> response) {
        List<GetUserResponse.DataBean> data = response.body().getData();
        elelist.clear();
        warmlist.clear();
        wylist.clear();
        waterlist.clear();
        // Any energyType that matches none of the three named types goes into waterlist, not only
        // water entries.
        for (GetUserResponse.DataBean innerBean : data) {
            String energyType = innerBean.getEnergyType();
            // The comparison uses string resources, so an entry is sorted correctly only when the
            // server's text equals the resource text for the current locale.
            if (energyType.equals(getString(R.string.ele_fee))) {
                elelist.add(innerBean);
            } else if (energyType.equals(getString(R.string.heat_fee))) {
                warmlist.add(innerBean);
            } else if (energyType.equals(getString(R.string.property_fee))) {
                wylist.add(innerBean);
            } else {
                waterlist.add(innerBean);
            }
        }

        // The lists were refilled in place, so once the adapters exist a notify is enough to show
        // the new rows.
        if (elervBindingAdapter != null && warmrvBindingAdapter != null && wyrvBindingAdapter != null && waterrvBindingAdapter != null) {
            elervBindingAdapter.notifyDataSetChanged();
            warmrvBindingAdapter.notifyDataSetChanged();
            wyrvBindingAdapter.notifyDataSetChanged();
            waterrvBindingAdapter.notifyDataSetChanged();
        } else {
            initRV(elelist, warmlist, wylist, waterlist);
        }
        // Each RecyclerView is sized to 44 dp per row and converted to pixels, which gives an
        // empty list zero height. For example, 3 entries give 132 dp. The height is written into
        // the view's existing layout params object.
        elerv.getLayoutParams().height = (int) DensityUtils.dp2px(this, elelist.size() * 44);
        warmrv.getLayoutParams().height = (int) DensityUtils.dp2px(this, warmlist.size() * 44);
        wyrv.getLayoutParams().height = (int) DensityUtils.dp2px(this, wylist.size() * 44);
        waterrv.getLayoutParams().height = (int) DensityUtils.dp2px(this, waterlist.size() * 44);
    }

    /**
     * Builds the same vertical layout and adapter for each type. A row click in any of the four
     * views sends that entry's MisuserID to showDelConfirm.
     */
    private void initRV(ArrayList<GetUserResponse.DataBean> elelist, ArrayList<GetUserResponse.DataBean> warmlist, ArrayList<GetUserResponse.DataBean> wylist, ArrayList<GetUserResponse.DataBean> waterlist) {
        LinearLayoutManager eleManager = new LinearLayoutManager(this);
        eleManager.setOrientation(LinearLayoutManager.VERTICAL);
        elerv.setLayoutManager(eleManager);
        // The parameters shadow the fields, but the caller passes the fields themselves, so each
        // adapter holds the list that later loads refill.
        elervBindingAdapter = new BindingAdapter(elelist, this);
        elervBindingAdapter.setOnLevelOneItemClickListener(new BindingAdapter.OnLevelOneItemClickListener() {
            @Override
            public void onClick(GetUserResponse.DataBean result) {
                showDelConfirm(result.getMisuserID());
            }
        });
        elerv.setAdapter(elervBindingAdapter);

        LinearLayoutManager warmManager = new LinearLayoutManager(this);
        warmManager.setOrientation(LinearLayoutManager.VERTICAL);
        warmrv.setLayoutManager(warmManager);
        warmrvBindingAdapter = new BindingAdapter(warmlist, this);
        warmrvBindingAdapter.setOnLevelOneItemClickListener(new BindingAdapter.OnLevelOneItemClickListener() {
            @Override
            public void onClick(GetUserResponse.DataBean result) {
                showDelConfirm(result.getMisuserID());

            }
        });
        warmrv.setAdapter(warmrvBindingAdapter);

        LinearLayoutManager wyManager = new LinearLayoutManager(this);
        wyManager.setOrientation(LinearLayoutManager.VERTICAL);
        wyrv.setLayoutManager(wyManager);
        wyrvBindingAdapter = new BindingAdapter(wylist, this);
        wyrvBindingAdapter.setOnLevelOneItemClickListener(new BindingAdapter.OnLevelOneItemClickListener() {
            @Override
            public void onClick(GetUserResponse.DataBean result) {
                showDelConfirm(result.getMisuserID());
            }
        });
        wyrv.setAdapter(wyrvBindingAdapter);

        LinearLayoutManager waterManager = new LinearLayoutManager(this);
        waterManager.setOrientation(LinearLayoutManager.VERTICAL);
        waterrv.setLayoutManager(waterManager);
        waterrvBindingAdapter = new BindingAdapter(waterlist, this);
        waterrvBindingAdapter.setOnLevelOneItemClickListener(new BindingAdapter.OnLevelOneItemClickListener() {
            @Override
            public void onClick(GetUserResponse.DataBean result) {
                showDelConfirm(result.getMisuserID());
            }
        });
        waterrv.setAdapter(waterrvBindingAdapter);
    }

    /**
     * misuserID receives the entry's MisuserID, which is sent as MISUserID only after the user
     * confirms.
     */
    private void showDelConfirm(final String misuserID) {
        // The dialog is centered, fills the screen width and wraps its content height, and its
        // window padding is cleared.
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_group_info, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_from_bottom);
        View decor = window.getDecorView();
        decor.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // The content view is set before the lookups because dialog.findViewById can only find the
        // title after that. The buttons are found in the same inflated view.
        dialog.setContentView(view);
        TextView title = dialog.findViewById(R.id.dialog_text_title);
        title.setText(getString(R.string.deleting_user_num));
        Button submit = view.findViewById(R.id.btn_summit);
        Button cancel = view.findViewById(R.id.btn_cancel);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is started and the dialog closes at once. The lists change
                // only later, when getUsers returns after a successful delete.
                deleteMisuser(misuserID);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Deletes one bound entry by its MisuserID, using the login token. On code 0 it fetches
     * everything again instead of removing the row locally.
     */
    private void deleteMisuser(String misuserID) {
        OkGo.<CommonResponse>get(API.DEL_MISUSER)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("MISUserID", misuserID)
                .execute(new DialogCallback<CommonResponse>(BindingActivity.this, CommonResponse.class) {

                    @Override
                    public void onSuccess(Response<CommonResponse> response) {
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(BindingActivity.this);
                            goActivity(LoginActivity.class);
                            BindingActivity.this.finish();
                        }
                        if (response.body().getCode() == 0) {
                            getUsers();
                        } else if (Constants.SHOW_MSG) {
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

    @Override
    public void setTitle() {
        // The right-hand toolbar text acts as the button that opens the add panel.
        tvToolbarTitle.setText(getString(R.string.user_num_bind));
        tvRightText.setText("添加");
    }

    /**
     * Both fields are set only in bindAccountRequest, just before the post, and they keep the last
     * values that were sent.
     */
    private String userID;
    private String idnumber;

    /**
     * One handler serves every bound click and branches on the view id. ele_fee_number and ele_psd
     * are bound here but have no case, so taps on them do nothing in this method.
     */
    @OnClick({R.id.btn_tb_back, R.id.ele_fee_number, R.id.ele_check_number, R.id.ele_psd, R.id.ele_next, R.id.tv_right_text, R.id.ele_cancel, R.id.type_ele, R.id.type_warm, R.id.type_wy, R.id.type_water, R.id.find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                // Opens the add panel and hides its own trigger. Both the cancel case and a
                // successful bind reverse this.
                addEleLl.setVisibility(View.VISIBLE);
                tvRightText.setVisibility(View.GONE);
                break;
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.ele_check_number:
                Intent intent = new Intent();
                intent.putExtra("title", getString(R.string.how_check_user_num));
                intent.putExtra("content", getResources().getString(R.string.querMisuser));
                goActivity(KnowledgeDetailActivity.class, intent);
                break;
            case R.id.ele_next:
                bindAccountRequest();
                break;
            case R.id.ele_cancel:
                addEleLl.setVisibility(View.GONE);
                //清空输入框
                eleFeeNumber.setText("");
                listView.setVisibility(View.GONE);
                tvRightText.setVisibility(View.VISIBLE);
                break;
            // Each type case makes its type the only selected one and empties the lookup results.
            // That stops a number found for one type from being picked under another. The list
            // being cleared is the same object the lookup adapter was built on.
            case R.id.type_ele:
                typeEle.setSelected(true);
                typeWarm.setSelected(false);
                typeWy.setSelected(false);
                typeWater.setSelected(false);
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.type_warm:
                typeEle.setSelected(false);
                typeWarm.setSelected(true);
                typeWy.setSelected(false);
                typeWater.setSelected(false);
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.type_wy:
                typeEle.setSelected(false);
                typeWarm.setSelected(false);
                typeWy.setSelected(true);
                typeWater.setSelected(false);
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.type_water:
                typeEle.setSelected(false);
                typeWarm.setSelected(false);
                typeWy.setSelected(false);
                typeWater.setSelected(true);
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.find:
                //查询用户户号
                if (typeEle.isSelected() || typeWarm.isSelected() || typeWy.isSelected() || typeWater.isSelected()) {
                    listView.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showToastShort(this, "请选择户号类型");
                    break;
                }
                // The type codes are 1 for electricity, 2 for heat, 3 for property and 4 for
                // water. initlist and its adapter use the same codes.
                if (typeEle.isSelected()) {
                    getUserByCardId(1);
                }
                if (typeWarm.isSelected()) {
                    getUserByCardId(2);
                }
                if (typeWy.isSelected()) {
                    getUserByCardId(3);
                }
                if (typeWater.isSelected()) {
                    getUserByCardId(4);
                }
                break;
        }
    }

    /**
     * Requests candidate numbers for type codes 1 to 3. For code 4 (water) it returns before any
     * request, so the list that was just made visible keeps whatever it showed before.
     */
    private void getUserByCardId(final int type) {
        if (type == 4){
            return;
        }
        String appUserId = SaveUserInfo.getLoginUser(mContext).getAppUserId();
        // For property (type 3) the appUserId parameter carries the stored ID card number instead
        // of the app user id.
        if (type == 3) {
            appUserId = SaveUserInfo.getLoginUser(mContext).getIdentityCardNo();
        }
        OkGo.<CommonStringBean>get(API.QUERY_USERLIST)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("appUserId",appUserId)
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("userIdListType", type)
                .execute(new DialogCallback<CommonStringBean>(BindingActivity.this, CommonStringBean.class) {

                    @Override
                    public void onSuccess(Response<CommonStringBean> response) {
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(BindingActivity.this);
                            goActivity(LoginActivity.class);
                            BindingActivity.this.finish();
                        }
                        if (response.body().getCode() == 0) {
                            // The data is a JSON string, and initlist parses it with the same type
                            // code.
                            initlist(response.body().getData(),type);
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<CommonStringBean> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

    /**
     * Parses the candidates into list and removes the ones already bound for this type. It then
     * shows the remaining candidates in a new adapter, where tapping one copies its number into
     * the input field.
     */
    private void initlist(String userJson, final int type) {
        Gson gson = new Gson();
        list = gson.fromJson(userJson, new TypeToken<List<UserBean>>() {
        }.getType());
        // listSize is read before any removal, so i visits each original entry exactly once.
        int listSize  = list.size();
        int removedCount = 0;
        for (int i = 0; i < listSize; i++) {
            if (type == 1) {
                for (int j = 0; j < elelist.size(); j++) {
                    // Items are removed from list while i keeps counting over the original size,
                    // so removedCount shifts the index back by the number already removed. Example:
                    // with 3 items, if item 0 is removed, then at i = 1 the next unchecked item
                    // sits at index 0.
                    if (list.get(i - removedCount).getUSER_CODE().equals(elelist.get(j).getUserID())) {
                        list.remove(i - removedCount);
                        //移除一次记录一次
                        removedCount = removedCount + 1;
                        // After a match the entry is gone, so the loop stops comparing it and
                        // moves on to the next original entry.
                        break;
                    }
                }
            }
            // Heat compares HOUSE_CODE with each bound userID, and property compares WYHOUSEID.
            // Both use the same shifted index as electricity.
            if (type == 2) {
                for (int j = 0; j < warmlist.size(); j++) {
                    if (list.get(i - removedCount).getHOUSE_CODE().equals(warmlist.get(j).getUserID())) {
                        list.remove(i - removedCount);
                        //移除一次记录一次
                        removedCount = removedCount + 1;
                        break;
                    }
                }
            }
            if (type == 3) {
                for (int j = 0; j < wylist.size(); j++) {
                    if (list.get(i - removedCount).getWYHOUSEID().equals(wylist.get(j).getUserID())) {
                        list.remove(i - removedCount);
                        //移除一次记录一次
                        removedCount = removedCount + 1;
                        break;
                    }
                }
            }
        }
        // If nothing is left after filtering, a long toast is shown, but the adapter is still
        // built so the ListView shows an empty list.
        if (list.size() == 0) {
            ToastUtil.showToastLong(this, getString(R.string.not_check_your_identity_info));
        }
        adapter = new CommonAdapter<UserBean>(this, list, R.layout.item_binding_list) {
            @Override
            public void convert(ViewHolder helper, UserBean item, int position) {
                // Which fields fill the number and address cells depends on the type code kept
                // from the lookup.
                if (type == 1) {
                    helper.setText(R.id.tv_user_id, item.getUSER_CODE());
                    helper.setText(R.id.tv_user_name, item.getPOWER_ADDR());
                }
                if (type == 2) {
                    helper.setText(R.id.tv_user_id, item.getHOUSE_CODE());
                    helper.setText(R.id.tv_user_name, item.getHOUSE_ADDRESS());
                }
                if (type == 3) {
                    helper.setText(R.id.tv_user_id, item.getWYHOUSEID());
                    helper.setText(R.id.tv_user_name, item.getHOUSENAME());
                }
            }
        };
        listView.setAdapter(adapter);

        // Tapping a candidate hides the list and puts its number into the input field. That
        // setText also fires the watcher and enables next.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listView.setVisibility(View.GONE);
                if (type == 1) {
                    eleFeeNumber.setText(list.get(position).getUSER_CODE());
                }
                if (type == 2) {
                    eleFeeNumber.setText(list.get(position).getHOUSE_CODE());
                }
                if (type == 3) {
                    eleFeeNumber.setText(list.get(position).getWYHOUSEID());
                }
            }
        });
    }

    /**
     * Checks the input and then posts the new binding. energyType gets the name of each selected
     * type, or the literal "4" for water. Since only one type is ever selected, it holds a single
     * value.
     */
    private void bindAccountRequest() {
        StringBuffer energyType = new StringBuffer();
        if (!typeEle.isSelected() && !typeWarm.isSelected() && !typeWy.isSelected() && !typeWater.isSelected()) {
            ToastUtil.showToastShort(this, "请选择户号类型");
            return;
        }
        if (typeEle.isSelected()) {
            energyType.append(getString(R.string.ele_fee));
        }
        if (typeWarm.isSelected()) {
            energyType.append(getString(R.string.heat_fee));
        }
        if (typeWy.isSelected()) {
            energyType.append(getString(R.string.property_fee));
        }
        if (typeWater.isSelected()) {
            energyType.append("4");
        }

        // The checks run in order: an empty number first, then a required length of 11 that
        // applies only to electricity, then an empty verify field. The first failure shows its
        // message and returns. For example, a 10-character number under electricity gets the
        // 11-digit message.
        if (eleFeeNumber.getText().toString().trim().isEmpty()) {
            showMsg(getString(R.string.input_user_num));
            return;
        }
        if (typeEle.isSelected() && eleFeeNumber.getText().toString().trim().length() != 11) {
            showMsg(getString(R.string.input_11_user_num));
            return;
        }
        if (elePsd.getText().toString().trim().isEmpty()) {
            showMsg(getString(R.string.input_verify_password));
            return;
        }
        userID = eleFeeNumber.getText().toString().trim();
        idnumber = elePsd.getText().toString().trim();
        OkGo.<AddUserResponse>post(API.ADD_USER)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("phone", SaveUserInfo.getLoginUser(mContext).getPhone())
                .params("energyType", energyType.toString())
                .params("userID", userID)
                .params("idnumber", idnumber)
                .execute(new DialogCallback<AddUserResponse>(BindingActivity.this, AddUserResponse.class) {
                    @Override
                    public void onSuccess(Response<AddUserResponse> response) {
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(BindingActivity.this);
                            goActivity(LoginActivity.class);
                            BindingActivity.this.finish();
                        }
                        // On success the panel is returned to its closed state, the same as cancel
                        // except that elePsd keeps its text. The lists are then fetched again so
                        // the new binding appears.
                        if (response.body().getCode() == 0) {
                            eleFeeNumber.setText("");
                            listView.setVisibility(View.GONE);
                            addEleLl.setVisibility(View.GONE);
                            tvRightText.setVisibility(View.VISIBLE);
                            getUsers();
                        } else if (Constants.SHOW_MSG) {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<AddUserResponse> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
    }

}
