/*
 * Shows the signed-in user's account page. On every resume and on pull-to-refresh, getData fetches
 * the bind and share counts and the ID-card number. It also fetches real-name status, unless a
 * per-phone flag in shared preferences already marks the user as verified. Menu items wired in
 * initview open other screens, sign out, or delete the account after a confirmation dialog.
 * Tapping the bind or share counter loads a code list into a full-screen popup whose adapter and
 * window are built once and reused. The ID-card form posts through sfzYZ, and a 401 reply to the
 * profile, real-name or ID-card request clears the stored login and returns to the login screen.
 */
package com.fenvaza.fenvaza.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseFragment;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.ToastUtil;
import com.fenvaza.fenvaza.bean.BindCodeBean;
import com.fenvaza.fenvaza.bean.CommonResponse;
import com.fenvaza.fenvaza.bean.PresonInfo;
import com.fenvaza.fenvaza.bean.RealNameBean;
import com.fenvaza.fenvaza.bean.ShareCodeBean;
import com.fenvaza.fenvaza.common.CommonAdapter;
import com.fenvaza.fenvaza.common.ViewHolder;
import com.fenvaza.fenvaza.http.DialogCallback;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.ui.AboutUsActivity;
import com.fenvaza.fenvaza.ui.BindingActivity;
import com.fenvaza.fenvaza.ui.EleProgressActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.PushMessageActivity;
import com.fenvaza.fenvaza.ui.RealNameActivity;
import com.fenvaza.fenvaza.ui.SetNewPsdLoginActivity;
import com.fenvaza.fenvaza.ui.UserFilesActivity;
import com.fenvaza.fenvaza.ui.VersionUpdateActivity;
import com.fenvaza.fenvaza.ui.ZJJLListActivity;
import com.fenvaza.fenvaza.util.SharedPreferencesUtil;
import com.fenvaza.fenvaza.util.StringUtil;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.MainMyMenItem;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * ButterKnife binds the annotated views in onCreateView and releases them in onDestroyView, so the
 * bound fields are only valid between those two calls.
 */
public class MainMyFragment extends BaseFragment {
    @BindView(R.id.realname)
    ImageView realname;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.idcard)
    TextView idcard;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.edit)
    Button edit;
    @BindView(R.id.share_hh)
    TextView shareHh;
    @BindView(R.id.bind_hh)
    TextView bindHh;
    @BindView(R.id.recive_message)
    TextView receiveMessage;
    @BindView(R.id.notice_switch)
    ImageView noticeSwitch;
    @BindView(R.id.have_rl)
    RelativeLayout haveRl;
    @BindView(R.id.elebind)
    MainMyMenItem elebind;
    @BindView(R.id.idcardbind)
    MainMyMenItem idcardbind;
    @BindView(R.id.elerecord)
    MainMyMenItem elerecord;
    @BindView(R.id.warmrecord)
    MainMyMenItem warmrecord;
    @BindView(R.id.waterrecord)
    MainMyMenItem waterrecord;
    @BindView(R.id.wyrecord)
    MainMyMenItem wyrecord;
    @BindView(R.id.program)
    MainMyMenItem program;
    @BindView(R.id.dj)
    MainMyMenItem dj;
    @BindView(R.id.aboutus)
    MainMyMenItem aboutus;
    @BindView(R.id.message)
    MainMyMenItem message;
    @BindView(R.id.versionUpdate)
    MainMyMenItem versionUpdate;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.pushmassahe)
    MainMyMenItem pushMessage;
    @BindView(R.id.no_rl)
    RelativeLayout noRl;
    @BindView(R.id.zjinfo)
    MainMyMenItem zjinfo;
    @BindView(R.id.click_login_rl)
    RelativeLayout clickLoginRl;
    @BindView(R.id.idcard_edit)
    EditText idcardEdit;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.share)
    MainMyMenItem signOut;
    @BindView(R.id.djview)
    View djview;
    @BindView(R.id.logout)
    MainMyMenItem deleteAccount;
    /**
     * Holds the binding made in onCreateView so onDestroyView can release the view references.
     */
    Unbinder unbinder;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Last ID-card number known for the user, set from the profile reply in getData or by a
     * successful sfzYZ submit; when empty or null, sfzYZ uses the first-bind endpoint instead of
     * rebind.
     */
    private String identityCardNo;
    /**
     * Built on the first showBindPop call and reused afterwards, so it keeps the content view that
     * was inflated that first time.
     */
    private PopupWindow popupBind;
    private CommonAdapter<BindCodeBean.BindUserCodeListDetailBean> bindcodeadapter;
    /**
     * Backing list handed to bindcodeadapter; showBindPop refills it in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<BindCodeBean.BindUserCodeListDetailBean> bindList=new ArrayList<>();
    private View view;
    private PopupWindow popupShare;
    private CommonAdapter<ShareCodeBean.SharedUserCodeListDetailBean> sharecodeadapter;
    /**
     * Backing list for sharecodeadapter, refilled in place by showSharePop in the same way as
     * bindList.
     */
    private List<ShareCodeBean.SharedUserCodeListDetailBean> sharelist=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's own root layout_ attributes are not
        // applied.
        view = inflater.inflate(R.layout.fragment_main_my, null);
        // Binding must come before initview, which sets listeners and text on the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initview();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from the binding, real-name or other
        // screens refreshes counts and status without a manual pull.
        getData();
    }

    private void initview() {
        pushMessage.setOnItemClickListener(new MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {
                goActivity(PushMessageActivity.class);
            }
        });
        // The icon follows the "show_notice" preference, which counts as on when unset; clicking
        // this view in onViewClicked launches a mini program and does not change the preference or
        // the icon.
        if (SharedPreferencesUtil.getPrefBoolean(getContext(), "show_notice", true)) {
            noticeSwitch.setImageResource(R.mipmap.myicon_open);
        } else {
            noticeSwitch.setImageResource(R.mipmap.myicon_close);
        }
        srl.setColorSchemeResources(R.color.colorPrimary);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getData();
            }
        });
        // The counts and name cached in the stored login user show at once; getData later
        // overwrites both counts with server values and saves them back through changeBind.
        bindHh.setText(SaveUserInfo.getLoginUser(getContext()).getBindUserCount());
        shareHh.setText(SaveUserInfo.getLoginUser(getContext()).getSharedUserCount());
        loginTv.setText(SaveUserInfo.getLoginUser(getContext()).getName());
        elebind.setOnItemClickListener(new MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {
                goActivity(BindingActivity.class);
            }
        });
        idcardbind.setOnItemClickListener(new MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {
                // An empty intent is passed, so RealNameActivity starts with no extras.
                Intent intent = new Intent();
                goActivity(RealNameActivity.class, intent);
            }
        });
        elerecord.setOnItemClickListener(new MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                // Sends "ele" as the "type" extra; the warm, water and wy items below open the
                // same activity, each with its own value.
                intent.putExtra("type", "ele");
                goActivity(UserFilesActivity.class, intent);
            }
        });
        warmrecord.setOnItemClickListener(new MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.putExtra("type", "warm");
                goActivity(UserFilesActivity.class,intent);
            }
        });
        waterrecord.setOnItemClickListener(new  MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.putExtra("type", "water");
                goActivity(UserFilesActivity.class,intent);
            }
        });
        wyrecord.setOnItemClickListener(new MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.putExtra("type", "wy");
                goActivity(UserFilesActivity.class, intent);
            }
        });
        program.setOnItemClickListener(new MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {
                Intent intent=new Intent();
                // EleProgressActivity receives "all" under the key "tag".
                intent.putExtra("tag", "all");
                goActivity(EleProgressActivity.class,intent);
            }
        });

        aboutus.setOnItemClickListener(new MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {
                goActivity(AboutUsActivity.class);
            }
        });
        versionUpdate.setOnItemClickListener(new MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {
                goActivity(VersionUpdateActivity.class);
            }
        });
        message.setOnItemClickListener(new MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {
                // The item bound to R.id.message starts SetNewPsdLoginActivity.
                goActivity(SetNewPsdLoginActivity.class);
            }
        });
        //这其实是退出登录
        signOut.setOnItemClickListener(new MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {

                // The stored login is cleared before LoginActivity starts, and the host activity
                // is finished so Back does not return to this page.
                SaveUserInfo.logoutUser(getContext());
                goActivity(LoginActivity.class);
                getActivity().finish();
            }
        });

        zjinfo.setOnItemClickListener(new MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {
                goActivity(ZJJLListActivity.class);
            }
        });


        // Account deletion, not sign-out, which is the signOut item. It asks for confirmation first,
        // and only a code-0 reply clears local login data.
        deleteAccount.setOnItemClickListener(new MainMyMenItem.OnItemClickListener() {
            @Override
            public void onClick() {
                new AlertDialog.Builder(getContext()).setIcon(R.mipmap.ic_launcher)
                        .setTitle("提示")
                        .setMessage("点击确定注销帐号，注销后绑定信息将不会保存，请谨慎操作！")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Inside this anonymous listener, "this" is the dialog click
                                // listener, so the request is tagged with that object and not with
                                // the fragment.
                                OkGo.<CommonResponse>post(API.USER_DESTROY)
                                        .tag(this)
                                        .params("token", SaveUserInfo.getLoginUser(getContext()).getToken())
                                        .params("phone", SaveUserInfo.getLoginUser(getContext()).getPhone())
                                        .execute(new JsonCallback<CommonResponse>(CommonResponse.class) {
                                            @Override
                                            public void onSuccess(Response<CommonResponse> response) {
                                                // Only code 0 counts as a completed deletion; any
                                                // other code leaves the login in place and shows the
                                                // server's message.
                                                if (response.body().getCode() == 0) {
                                                    SaveUserInfo.logoutUser(getContext());
                                                    goActivity(LoginActivity.class);
                                                    getActivity().finish();
                                                    showMsg("注销成功");
                                                } else {
                                                    showMsg(response.body().getMsg());
                                                }
                                            }
                                            @Override
                                            public void onError(Response<CommonResponse> response) {
                                                super.onError(response);
                                                // Transport or parse failures go to the shared
                                                // handleError after the callback's own error
                                                // handling has run.
                                                handleError(response);
                                            }

                                        });
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                        .create().show();
            }

        });
    }

    private void getData() {
        // Profile request: it sends the stored phone and token, and its reply fills the counters
        // and identityCardNo.
        OkGo.<PresonInfo>get(API.GET_MYINFO)
                .tag(this)
                .params("phone", SaveUserInfo.getLoginUser(getContext()).getPhone())
                .params("token", SaveUserInfo.getLoginUser(getContext()).getToken())
                .execute(new JsonCallback<PresonInfo>(PresonInfo.class) {
                    @Override
                    public void onSuccess(Response<PresonInfo> response) {
                        // The refresh spinner is stopped before the code is checked, so it stops
                        // for every reply that reaches onSuccess.
                        srl.setRefreshing(false);
                        // After this 401 redirect the code is still checked below, and because 401
                        // is not 0, the reply's message is shown as well.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(getActivity());
                            goActivity(LoginActivity.class);
                            getActivity().finish();
                        }
                        if (response.body().getCode() == 0) {
                            bindHh.setText(response.body().getBindUserCount());
                            shareHh.setText(response.body().getSharedUserCount());
                            // Kept so sfzYZ can choose between the bind and rebind endpoints.
                            identityCardNo = response.body().getIdentityCardNo();
                            // Saving the new counts keeps the cached values that initview shows on
                            // the next creation in step with the server.
                            SaveUserInfo.changeBind(getContext(), response.body().getBindUserCount(), response.body().getSharedUserCount());
                        } else {
                            showMsg(response.body().getMsg());
                            srl.setRefreshing(false);
                        }
                    }
                    @Override
                    public void onError(Response<PresonInfo> response) {
                        super.onError(response);
                        handleError(response);
                        // The spinner is also stopped on failure, so a failed pull-to-refresh does
                        // not leave it spinning.
                        srl.setRefreshing(false);
                    }
                });
        // Once a phone's real-name flag is stored, this local branch is taken and the real-name
        // request is skipped while the flag stays true. For phone P, the keys are P+"isreal",
        // P+"isreal_name" and P+"isreal_idnum".
        if (SharedPreferencesUtil.getPrefBoolean(getContext(), SaveUserInfo.getLoginUser(getContext()).getPhone() + "isreal", false)) {
            String realName = SharedPreferencesUtil.getPrefString(getContext(), SaveUserInfo.getLoginUser(getContext()).getPhone() + "isreal_name", "");
            name.setVisibility(View.VISIBLE);
            name.setText(realName);
            realname.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.realname));
            // A verified user no longer sees the real-name menu item.
            idcardbind.setVisibility(View.GONE);
        } else {
            // No local flag yet, so the server is asked for the user's real-name record.
            OkGo.<RealNameBean>get(API.GET_REALNAME)
                    .tag(this)
                    .params("token", SaveUserInfo.getLoginUser(getContext()).getToken())
                    .params("phone", SaveUserInfo.getLoginUser(getContext()).getPhone())
                    .execute(new JsonCallback<RealNameBean>(RealNameBean.class) {
                        @Override
                        public void onSuccess(Response<RealNameBean> response) {
                            if (response.body().getCode() == 401) {
                                SaveUserInfo.logoutUser(getContext());
                                goActivity(LoginActivity.class);
                                getActivity().finish();
                            }
                            if (response.body().getCode() == 0) {
                                // A non-empty card number counts as verified. The flag, name and
                                // number are then cached under the phone-prefixed keys, so later
                                // resumes take the local branch above.
                                if (!TextUtils.isEmpty(response.body().getIdCardNo())) {
                                    name.setVisibility(View.VISIBLE);
                                    SharedPreferencesUtil.setPrefBoolean(getContext(), SaveUserInfo.getLoginUser(getContext()).getPhone() + "isreal", true);
                                    SharedPreferencesUtil.setPrefString(getContext(), SaveUserInfo.getLoginUser(getContext()).getPhone() + "isreal_name", response.body().getIdCardName());
                                    SharedPreferencesUtil.setPrefString(getContext(), SaveUserInfo.getLoginUser(getContext()).getPhone() + "isreal_idnum", response.body().getIdCardNo());
                                    name.setText(response.body().getIdCardName());
                                    realname.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.realname));
                                    idcardbind.setVisibility(View.GONE);
                                } else {
                                    // Code 0 with an empty number means unverified: the name is
                                    // hidden, the unverified icon is shown and the real-name menu
                                    // item stays visible.
                                    name.setVisibility(View.GONE);
                                    realname.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.unrealname));
                                    idcardbind.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showMsg(response.body().getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<RealNameBean> response) {
                            super.onError(response);
                            handleError(response);
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references. Replies that arrive later still run their
        // callbacks against the bound fields.
        unbinder.unbind();
    }

    /**
     * One handler serves the edit and confirm buttons, the notice icon, and the two counter rows,
     * which are told apart by view id.
     */
    @OnClick({R.id.edit,R.id.sure, R.id.notice_switch, R.id.bind_hh_ll, R.id.share_hh_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_hh_ll:
                // Fetches the user's bound codes with the stored token and phone; DialogCallback
                // is built with the host activity, and a code-0 reply opens the bind popup.
                OkGo.<BindCodeBean>get(API.BINDC0DE_DETAIL).tag(this).params("token", SaveUserInfo.getLoginUser(getContext()).getToken()).params("phone", SaveUserInfo.getLoginUser(getContext()).getPhone()).execute(new DialogCallback<BindCodeBean>(getActivity(), BindCodeBean.class) {
                    @Override
                    public void onSuccess(Response<BindCodeBean> response) {
                        if (response.body().getCode() == 0) {
                            showBindPop(response.body().getBindUserCodeListDetail());
                        } else {
                            showMsg(response.body().getMsg());
                        }

                    }
                    @Override
                    public void onError(Response<BindCodeBean> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
                break;
            case R.id.notice_switch:
                // Through the WeChat open SDK, this click launches the release build of a mini
                // program given by its raw id; the notice icon set in initview is left unchanged.
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";// 小程序的原始id
                req.miniprogramType =  WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case R.id.sure:
                // Surrounding spaces are trimmed before validation, so an all-space entry counts
                // as empty.
                String idCardNo = idcardEdit.getText().toString().trim();
                sfzYZ(idCardNo);
                break;
            case R.id.edit:
                // Edit swaps the display block for the ID-card entry form; a successful submit in
                // sfzYZ swaps them back.
                haveRl.setVisibility(View.GONE);
                noRl.setVisibility(View.VISIBLE);
                break;
            case R.id.share_hh_ll:
                // Same flow as the bind counter, but it fetches shared codes and opens the share
                // popup.
                OkGo.<ShareCodeBean>get(API.SHAREC0DE_DETAIL).tag(this).params("token", SaveUserInfo.getLoginUser(getContext()).getToken()).params("phone", SaveUserInfo.getLoginUser(getContext()).getPhone()).execute(new DialogCallback<ShareCodeBean>(getActivity(), ShareCodeBean.class) {
                    @Override
                    public void onSuccess(Response<ShareCodeBean> response) {
                        if (response.body().getCode() == 0) {
                            showSharePop(response.body().getSharedUserCodeListDetail());
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }
                    @Override
                    public void onError(Response<ShareCodeBean> response) {
                        super.onError(response);
                        handleError(response);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Checks the entered number, then posts it with the token and app user id. It goes to
     * BIND_CARDID when identityCardNo is empty and to REBIND_CARDID otherwise. For example, with
     * identityCardNo null the first submit goes to BIND_CARDID; after a code-0 reply
     * identityCardNo holds the new number, so the next submit goes to REBIND_CARDID.
     */
    private void sfzYZ(String idCardNo) {
        if (TextUtils.isEmpty(idCardNo)) {
            ToastUtil.showToastShort(getContext(), "请填写身份证号码");
            return;
        }
        // Non-empty input that StringUtil.isCardId rejects gets its own message, and no request is
        // sent.
        if (!StringUtil.isCardId(idCardNo)) {
            ToastUtil.showToastShort(getContext(), "请填写正确的身份证号码");
            return;
        }
        OkGo.<CommonResponse>post(TextUtils.isEmpty(identityCardNo) ? API.BIND_CARDID : API.REBIND_CARDID)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(getContext()).getToken())
                .params("appUserId", SaveUserInfo.getLoginUser(getContext()).getAppUserId())
                .params("identityCardNo", idCardNo)
                .execute(new JsonCallback<CommonResponse>(CommonResponse.class) {
                    @Override
                    public void onSuccess(Response<CommonResponse> response) {
                        if (response.body().getCode() == 0) {
                            showMsg(response.body().getMsg());
                            // Recording the accepted number here means the next submit uses the
                            // rebind endpoint without waiting for getData.
                            identityCardNo = idCardNo;
                            noRl.setVisibility(View.GONE);
                            haveRl.setVisibility(View.VISIBLE);
                        } else if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(getActivity());
                            goActivity(LoginActivity.class);
                            getActivity().finish();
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

    /**
     * Shows the bound codes in a full-screen popup. The list is refilled in place, and the adapter
     * and PopupWindow are each created only on the first call, then reused.
     */
    public void showBindPop(List<BindCodeBean.BindUserCodeListDetailBean> listDetail) {
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_allorder, null);
        ListView listView= contentView.findViewById(R.id.list);
        RelativeLayout rl= contentView.findViewById(R.id.rl);
        // Tapping the layout's rl area dismisses the popup through the popupBind field, so this
        // listener always acts on the single reused window.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupBind.dismiss();
            }
        });
        bindList.clear();
        bindList.addAll(listDetail);
        // The adapter is set only on the first popup's ListView. Later calls inflate a content
        // view the reused popup never shows, so the refreshed list reaches the screen through
        // notifyDataSetChanged.
        if (bindcodeadapter == null) {
            bindcodeadapter = new CommonAdapter<BindCodeBean.BindUserCodeListDetailBean>(getContext(), bindList, R.layout.item_bindcode_list) {
                @Override
                public void convert(ViewHolder helper, BindCodeBean.BindUserCodeListDetailBean item, int pos) {
                    // Picks the icon from the energy-type text; types other than these three cases
                    // leave the icon view as it already is.
                    switch (item.getENERGY_TYPE()) {
                        case "电费":
                            helper.setImageResource(R.id.iv_type_icon, R.mipmap.power_blue_big);
                            break;
                        case "暖费":
                            helper.setImageResource(R.id.iv_type_icon, R.mipmap.warm_blue_big);
                            break;
                        case "物业费":
                            helper.setImageResource(R.id.iv_type_icon, R.mipmap.all_blue_big);
                            break;
                    }
                    helper.setText(R.id.tv_name, item.getUSER_CODE());
                }
            };
            listView.setAdapter(bindcodeadapter);
        }else {
            bindcodeadapter.notifyDataSetChanged();
        }
        if (popupBind == null) {
            // The last argument makes the window focusable, and MATCH_PARENT on both sides makes
            // it cover the whole screen.
            popupBind = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupBind.setOutsideTouchable(true);
        }
        // The window is centred over the root layout with zero offsets.
        popupBind.showAtLocation(root, Gravity.CENTER, 0, 0);
    }
    /**
     * Same reuse scheme as showBindPop, applied to the shared codes, sharelist, sharecodeadapter
     * and popupShare.
     */
    private void showSharePop(List<ShareCodeBean.SharedUserCodeListDetailBean> listDetail) {
        View contentView = getLayoutInflater().inflate(R.layout.popwindow_allorder, null);
        ListView listView= contentView.findViewById(R.id.list);
        RelativeLayout rl= contentView.findViewById(R.id.rl);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupShare.dismiss();
            }
        });
        sharelist.clear();
        sharelist.addAll(listDetail);
        if (sharecodeadapter == null) {
            sharecodeadapter = new CommonAdapter<ShareCodeBean.SharedUserCodeListDetailBean>(getContext(), sharelist, R.layout.item_sharecode_list) {
                @Override
                public void convert(ViewHolder helper, ShareCodeBean.SharedUserCodeListDetailBean item, int pos) {
                    helper.setText(R.id.tv_name, item.getUSER_CODE());
                    // Turns the comma-separated phones into one phone per line. For example, "a,b"
                    // splits into [a, b], builds "a\nb\n", and dropping the last character gives
                    // "a\nb".
                    String bindPhones = item.getBIND_PHONES();
                    String[] split = bindPhones.split(",");
                    StringBuffer sb=new StringBuffer();
                    for (int i = 0; i <split.length; i++) {
                        sb.append(split[i]+"\n");
                    }
                    // Removes the final newline. For an empty BIND_PHONES, the split gives one
                    // empty entry, so sb is just "\n" and the result is "".
                    String substring = sb.substring(0, sb.length() - 1);
                    helper.setText(R.id.tv_list,substring);
                }
            };
            listView.setAdapter(sharecodeadapter);
        }else {
            sharecodeadapter.notifyDataSetChanged();
        }
        if (popupShare == null) {
            // Created once, like popupBind, so later calls only refresh sharelist and show the
            // same window again.
            popupShare = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupShare.setOutsideTouchable(true);
        }
        popupShare.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.click_login_rl)
    public void onViewClicked() {
    }
}
