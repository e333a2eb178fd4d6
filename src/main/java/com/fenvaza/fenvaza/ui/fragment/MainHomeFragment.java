/*
 * Shows a home screen with two image carousels and a grid of tiles that open other screens, launch
 * mini programs, open a web page or offer a phone call. Carousel data is first read from the local
 * database through BannerInfoDao and shown at once. It is then fetched from the banner endpoint,
 * and a successful response empties the cache, stores the new rows and redraws both carousels.
 * insertPic and getGraphicBeans convert between network beans and cached BannerPic rows in both
 * directions. The call dialog and the permission callback share customerPhoneNumber, because the
 * call may start only after the user grants permission.
 */
package com.fenvaza.fenvaza.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseFragment;
import com.fenvaza.fenvaza.MyApplication;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.adapter.ImageAdapter;
import com.fenvaza.fenvaza.bean.BannerBean;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.room.dao.BannerInfoDao;
import com.fenvaza.fenvaza.room.entity.BannerPic;
import com.fenvaza.fenvaza.ui.BindingActivity;
import com.fenvaza.fenvaza.ui.H5InfoActivity;
import com.fenvaza.fenvaza.ui.KnowledgeActivity;
import com.fenvaza.fenvaza.ui.LoginActivity;
import com.fenvaza.fenvaza.ui.NavigationActivity;
import com.fenvaza.fenvaza.ui.NewsWebActivity;
import com.fenvaza.fenvaza.ui.OnlineCustomerActivity;
import com.fenvaza.fenvaza.ui.PayEleFeesActivity;
import com.fenvaza.fenvaza.ui.PayWarmFeesActivity;
import com.fenvaza.fenvaza.ui.QYDTActivity;
import com.fenvaza.fenvaza.ui.WYFeePayActivity;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView, so the bound
 * fields are usable only between those two calls.
 */
public class MainHomeFragment extends BaseFragment {
    @BindView(R.id.banner_top)
    Banner bannerTop;
    @BindView(R.id.indicator_top)
    CircleIndicator indicatorTop;
    @BindView(R.id.banner_bottom)
    Banner bannerBottom;
    @BindView(R.id.indicator_bottom)
    CircleIndicator indicatorBottom;
    @BindView(R.id.tel)
    RelativeLayout tel;
    @BindView(R.id.bind)
    TextView bind;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.rl6)
    RelativeLayout rl6;
    @BindView(R.id.rl7)
    RelativeLayout rl7;
    @BindView(R.id.rl8)
    RelativeLayout rl8;
    @BindView(R.id.rl9)
    RelativeLayout rl9;
    @BindView(R.id.rl10)
    RelativeLayout rl10;
    @BindView(R.id.rl11)
    RelativeLayout rl11;
    @BindView(R.id.jbrx)
    RelativeLayout jbrx;
    /**
     * Held so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    private View view;
    private final String TAG="MainHome";
    /**
     * Cached rows for the top carousel, loaded under the key "getGraphicTop"; a null or empty list
     * sends initview down the first-fetch path.
     */
    private List<BannerPic> topPics;
    private TencentLocationManager mLocationManager;
    private TencentLocationRequest request;
    private boolean mStarted;
    /**
     * Taken from the application's database in initview; both the cache read and the network
     * success path use it.
     */
    private BannerInfoDao bannerInfoDao;
    /**
     * Cached rows for the bottom carousel, loaded under the key "getGraphicBottom".
     */
    private List<BannerPic> bottomPics;
    private MyApplication myApplication;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without the container as parent, so the root's XML layout
        // parameters aren't resolved against it.
        view = inflater.inflate(R.layout.fragment_main_home, null);
        unbinder = ButterKnife.bind(this, view);
        // Must run after binding, since it fills bannerTop and bannerBottom.
        initview(null);
        //获取焦点
        bannerTop.requestFocus();
        return view;
    }
    /**
     * Only the top cache list is tested; if it has rows, both carousels are drawn from the cache
     * and a network refresh follows, otherwise the fetch alone fills the screen. Any exception
     * during the cache read or drawing is printed and the cache table is cleared, so the next
     * launch fetches afresh instead of failing on the same rows.
     */
    private void initview(Object savedInstanceState) {
        try {
            myApplication = MyApplication.getInstance();
            // The database lives on the application object, so this fragment shares it with the
            // rest of the app.
            bannerInfoDao = myApplication.northDatabase.bannerInfoDao();
            //获取数据库保存的banner数据
            topPics = bannerInfoDao.getBannerPic("getGraphicTop");
            bottomPics = bannerInfoDao.getBannerPic("getGraphicBottom");
            //如果存在，首先加载本地缓存
            if (null != topPics && topPics.size() != 0){
                // Cached rows are turned back into beans because ImageAdapter and the bottom click
                // handler work with GraphicBean.
                List<BannerBean.DataBean.GraphicBean> topBeans = getGraphicBeans(
                        topPics);
                // Passing "local" keeps the top carousel still until network data replaces it.
                showGraphicTop(topBeans,"local");
                List<BannerBean.DataBean.GraphicBean> bottomBeans = getGraphicBeans(
                        bottomPics);
                showGraphicBottom(bottomBeans);
                //接着刷新banner数据到本地
                getNetWork("second",savedInstanceState);
            }else {
                //第一次访问网络
                getNetWork("first",savedInstanceState);
            }
        }catch (Exception e){
            e.printStackTrace();
            // The DAO may still be null here if the failure came before it was assigned, hence the
            // inner catch.
            try {
                bannerInfoDao.delete();
            }catch (Exception e2){
                e.printStackTrace();
            }
        }

    }

    /**
     * 访问网络加载banner页面
     */
    public void getNetWork(String status, Object savedInstanceState) {
        // Fetches both carousels in one GET; the request is tagged with this fragment so OkGo can
        // cancel it by tag, and the saved login user's token and user id go along as parameters.
        OkGo.<BannerBean>get(API.HOME_BANNER)
                .tag(this)
                .params("token",
                        SaveUserInfo.getLoginUser(getContext()).getToken())
                .params("userId", SaveUserInfo.getLoginUser(getContext())
                        .getAppUserId())
                .execute(new JsonCallback<BannerBean>(BannerBean.class) {
                    @Override
                    public void onSuccess(Response<BannerBean> response) {
                        // A body code of 401 signs the user out, opens the login screen and
                        // finishes the host activity.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(getActivity());
                            goActivity(LoginActivity.class);
                            getActivity().finish();
                        }
                        // Only code 0 counts as success; any other code, 401 included, shows the
                        // server's message.
                        if (response.body().getCode() == 0) {
                            //获取到了数据，保存到本地
                            bannerInfoDao.delete();
                            initBanner(response.body().getData());
                        } else {
                            showMsg(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BannerBean> response) {
                        super.onError(response);
                        // handleError comes from BaseFragment; nothing here touches the carousels,
                        // so cached images already shown stay on screen.
                        handleError(response);
                    }
                });
    }

    /**
     * Stores and shows each carousel in turn: top rows are inserted and the top carousel redrawn,
     * then the same for the bottom. The key strings passed to insertPic must match those read in
     * initview, or the cache is never found on the next launch.
     */
    private void initBanner(BannerBean.DataBean data) {
        //保存到本地为了以后加载
        List<BannerPic> newTopPics = insertPic(data.getGraphicTop(),"getGraphicTop");
        for (BannerPic pic: newTopPics){
            bannerInfoDao.insertPicInfo(pic);
        }
        showGraphicTop(data.getGraphicTop(),"network");

        List<BannerPic> newBottomPics = insertPic(data.getGraphicBottom(),"getGraphicBottom");
        for (BannerPic pic: newBottomPics){
            bannerInfoDao.insertPicInfo(pic);
        }
        showGraphicBottom(data.getGraphicBottom());


    }

    /**
     * 将Banner数据转换为本地实体
     */
    public List<BannerPic> insertPic(List<BannerBean.DataBean.GraphicBean> data, String msg) {
        // Copies each bean field by field into a new BannerPic tagged with msg, the category key
        // that getBannerPic filters on. An empty input gives an empty list; nothing is written
        // here, the caller inserts the rows.
        List<BannerPic> picList=new ArrayList<>();
        for (BannerBean.DataBean.GraphicBean bean : data){
            String name = bean.getName();
            String address = bean.getAddress();
            String content = bean.getContent();
            String createTime = bean.getCreateTime();
            String graphBase64 = bean.getGraphBase64();
            String messagetime = bean.getMessagetime();
            String reason = bean.getReason();
            String state = bean.getState();
            int msgType = bean.getMsgType();
            BannerPic bannerPic=new BannerPic(
                    msg, name, reason, messagetime,
                    createTime, address, content,state,msgType,graphBase64);
            picList.add(bannerPic);
        }
        return picList;
    }

    /**
     * 由本地数据创建实体类
     */
    public List<BannerBean.DataBean.GraphicBean> getGraphicBeans(List<BannerPic> banners) {
        // Reverse of insertPic: one GraphicBean per cached row with the same fields, in the same
        // order, so two cached rows give two beans. The category key isn't copied, since the beans
        // don't carry it.
        List<BannerBean.DataBean.GraphicBean> beanList=new ArrayList<>();
        for (BannerPic bean : banners){
            BannerBean.DataBean.GraphicBean graphicBean=new BannerBean.DataBean.GraphicBean();
            String name = bean.getName();
            String address = bean.getAddress();
            String content = bean.getContent();
            String createTime = bean.getCreateTime();
            String graphBase64 = bean.getGraphBase64();
            String messagetime = bean.getMessagetime();
            String reason = bean.getReason();
            String state = bean.getState();
            int msgType = bean.getMsgType();
            graphicBean.setName(name);
            graphicBean.setAddress(address);
            graphicBean.setContent(content);
            graphicBean.setCreateTime(createTime);
            graphicBean.setGraphBase64(graphBase64);
            graphicBean.setMessagetime(messagetime);
            graphicBean.setReason(reason);
            graphicBean.setState(state);
            graphicBean.setMsgType(msgType);
            beanList.add(graphicBean);
        }
        return beanList;
    }

    /*
    获取上面的轮播图并显示,第二个值 是判断数据来源
     */
    public void showGraphicTop(List<BannerBean.DataBean.GraphicBean> graphicBeans, String refresh) {
        // "network" switches auto-looping on; any other value, such as "local", turns it off.
        ImageAdapter adapter = new ImageAdapter(graphicBeans);
        if (refresh.equals("network")){
            bannerTop.isAutoLoop(true);
        }else {
            bannerTop.isAutoLoop(false);
        }
        // Setting a new adapter on each call is what swaps the cached images for the fetched ones;
        // the lifecycle observer ties the banner to this fragment's lifecycle.
        bannerTop.setAdapter(adapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(indicatorTop,false)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                    }
        });
        // The indicator's colours are set after it is attached to the banner.
        indicatorTop.getIndicatorConfig().setNormalColor(Color.parseColor("#c8c9cb"));
        indicatorTop.getIndicatorConfig().setSelectedColor(Color.parseColor("#3f84e3"));
    }

    /*
    获取下面的轮播图
     */
    public void showGraphicBottom(List<BannerBean.DataBean.GraphicBean> beanArrayList) {
        // The bottom carousel never auto-loops and uses a gallery layout.
        ImageAdapter adapter = new ImageAdapter(beanArrayList);
        bannerBottom.setAdapter(adapter)
                .isAutoLoop(false)
                .addBannerLifecycleObserver(this)
                .setBannerGalleryEffect(20,10,0.7f)
                .setIndicator(indicatorBottom,false)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        Intent intent=new Intent(getActivity(),NewsWebActivity.class);
                        // The cast holds because the adapter was built from GraphicBean items; the
                        // bean's content goes to NewsWebActivity as "web", with "showmore" set to
                        // 1.
                        BannerBean.DataBean.GraphicBean bean=(BannerBean.DataBean.GraphicBean) data;
                        intent.putExtra("web",bean.getContent());
                        intent.putExtra("showmore",1);
                        startActivity(intent);
                    }
                });
        indicatorBottom.getIndicatorConfig().setNormalColor(Color.parseColor("#c8c9cb"));
        indicatorBottom.getIndicatorConfig().setSelectedColor(Color.parseColor("#3f84e3"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields must not be used.
        unbinder.unbind();
    }

    /**
     * One handler serves every tile; each id listed here needs a matching case below, or its click
     * does nothing.
     */
    @OnClick({R.id.bind,R.id.rl1, R.id.rl2,R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6, R.id.rl7, R.id.rl8, R.id.rl9,R.id.rl10,R.id.rl11,R.id.jbrx,R.id.tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind:
                goActivity(BindingActivity.class);
                break;
            case R.id.rl1:
                startActivity(new Intent(getActivity(), PayEleFeesActivity.class));
                break;
            case R.id.rl2:
                startActivity(new Intent(getActivity(), PayWarmFeesActivity.class));
                break;
            case R.id.rl3:
                startActivity(new Intent(getActivity(), WYFeePayActivity.class));
                break;
            case R.id.rl4:
                // This tile only shows a not-yet-available message.
                showMsg("暂未开放，敬请期待！");
                break;
            case R.id.rl5:
                startActivity(new Intent(getActivity(), OnlineCustomerActivity.class));
                break;
            case R.id.rl6:
                startActivity(new Intent(getActivity(), QYDTActivity.class));
                break;
            case R.id.rl7:
                startActivity(new Intent(getActivity(), KnowledgeActivity.class));
                break;
            case R.id.rl8:
                startActivity(new Intent(getActivity(), NavigationActivity.class));

                break;
            case R.id.rl9:
                // Each of the three mini-program tiles builds its own API object and release-type
                // request; they differ only in the id put into userName.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(),"YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName= "YOUR_MINI_PROGRAM_ID_1";// 小程序原始ID
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                iwxapi.sendReq(req);

                break;
            case R.id.rl10:
                IWXAPI gw = WXAPIFactory.createWXAPI(getContext(),"YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req gwreq = new WXLaunchMiniProgram.Req();
                gwreq.userName= "YOUR_MINI_PROGRAM_ID_2";// 小程序原始ID
                gwreq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                gw.sendReq(gwreq);
                break;
                case R.id.rl11:
                IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(),"YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req service = new WXLaunchMiniProgram.Req();
                service.userName= "YOUR_MINI_PROGRAM_ID_3";// 小程序原始ID
                service.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxapi.sendReq(service);
                    break;
            case R.id.jbrx:
                // Opens the page inside the app through H5InfoActivity.
                openBrowser(getContext());
                break;
            case R.id.tel:
              showCallDialog();
                break;
        }
    }

    /**
     * Static, so it depends only on the context passed in; H5InfoActivity gets three strings, the
     * last being the page address.
     */
    public static void openBrowser(Context context) {
      Intent intent=new Intent();
      intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://www.nea.gov.cn/ztzl/12398nyjgrx/index.htm"));
      H5InfoActivity.startActivity(context, "12398", "", "http://www.nea.gov.cn/ztzl/12398nyjgrx/index.htm");

    }

    /**
     * Request code matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Set when the dialog is built and read again in the permission callback, which runs after
     * showCallDialog has returned.
     */
    private String customerPhoneNumber;
    
    /**
     * Builds a modal dialog that ignores back presses and outside touches, so only its two buttons
     * close it. The number is read from the dialog's field once, while the dialog is being built.
     */
    private void showCallDialog() {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_call, null);
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        Button btnCall = dialogView.findViewById(R.id.btn_call);
        final Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
        final EditText tvNumber = dialogView.findViewById(R.id.tv_customer_phone_number);
        customerPhoneNumber = tvNumber.getText().toString().trim();
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With permission granted, the call starts at once; otherwise the request goes out
                // and onRequestPermissionsResult makes the call. The dialog closes either way.
                if (ContextCompat.checkSelfPermission(
                        getContext(), Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // 由本页请求，结果才会回到本页的 onRequestPermissionsResult
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
                } else {
                    // ACTION_CALL dials without a further prompt, which is why CALL_PHONE must be
                    // granted first.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customerPhoneNumber));
                    getActivity().startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Starts the call only for this request code and a granted result; a denial shows a toast,
        // and other request codes go to the superclass.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // 请求被中断时结果数组可能为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + customerPhoneNumber));
                // The permission is checked again right before the call, and a missing one returns
                // without dialling, so ACTION_CALL never runs without it.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                getActivity().startActivity(intent);
                //响应成功
            }else {
                //响应失败
                Toast.makeText(getContext(), "打电话权限被禁止", Toast.LENGTH_SHORT).show();
            }
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
