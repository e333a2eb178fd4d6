/*
 * Second page of a heat-service pre-acceptance form: it takes the applicant details passed in the
 * launching Intent, lets the user pick a user category, photograph ID cards and supporting
 * documents, and submits a work sheet. The page title sets applyType and the spinner sets xzType;
 * both, together with the selected "upload"/"not upload" toggles, decide which images are required
 * and which are sent. Pressing the confirm button validates in a fixed order, then goSubmit builds
 * the request and starts a chain of asynchronous calls: optional business-licence recognition,
 * applicant ID-card recognition, optional transfer-recipient ID-card recognition, and finally the
 * save-sheet request. Each failure along the chain closes the loading dialog and re-enables the
 * button. Image picks come back through onActivityResult, which fills the image views and the
 * loaded flags that validation reads.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.CheckPermissionsActivity;
import com.fenvaza.fenvaza.Constants;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.BLBean;
import com.fenvaza.fenvaza.bean.IDCardBean;
import com.fenvaza.fenvaza.bean.OutletBeans;
import com.fenvaza.fenvaza.bean.SaveSheetBean;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.spinner.NiceSpinner;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 热表预受理第二页
 */
public class WarmExcelActivity2 extends CheckPermissionsActivity {


    /**
     * Category spinner; initSpinner maps its position to xzType, and position 0 means nothing
     * chosen.
     */
    @BindView(R.id.document_type)
    NiceSpinner documentType;

    private ArrayList<String> strings;
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.applytype)
    TextView applytype;
    @BindView(R.id.idcard_up)
    ImageView idcardUp;
    @BindView(R.id.idcard_down)
    ImageView idcardDown;
    @BindView(R.id.idcard_ll)
    LinearLayout idcardLl;
    @BindView(R.id.reason)
    EditText reason;
    @BindView(R.id.remake)
    EditText remark;
    /**
     * Row for the remark field, made visible in onCreate only for the new-install title.
     */
    @BindView(R.id.remake_ll)
    LinearLayout remarkLl;
    @BindView(R.id.area_ll)
    LinearLayout areaLl;
    @BindView(R.id.isok)
    Button isok;
    @BindView(R.id.areacard)
    ImageView areacard;
    @BindView(R.id.idcard2_up)
    ImageView idcard2Up;
    @BindView(R.id.idcard2_down)
    ImageView idcard2Down;
    /**
     * Recipient ID-card section, shown only for applyType 24 while "not upload" is selected for
     * the deed.
     */
    @BindView(R.id.idcard2_ll)
    LinearLayout idcard2Ll;
    @BindView(R.id.ghxy)
    ImageView ghxy;
    @BindView(R.id.area_up)
    TextView areaUp;
    @BindView(R.id.area_noup)
    TextView areaNoup;
    @BindView(R.id.other)
    ImageView other;
    @BindView(R.id.other_up)
    TextView otherUp;
    @BindView(R.id.other_noup)
    TextView otherNoup;
    @BindView(R.id.other_ll)
    LinearLayout otherLl;
    /**
     * Tapping this row toggles the agreement checkmark in readIv and the isread flag together.
     */
    @BindView(R.id.read_rl)
    RelativeLayout readRl;
    @BindView(R.id.read_iv)
    ImageView readIv;
    @BindView(R.id.read_tv_2)
    TextView readTv2;
    /**
     * Link to the second agreement text; onCreate makes it visible only for the suspension title
     * (applyType 20).
     */
    @BindView(R.id.read_tv_4)
    TextView readTv4;
    @BindView(R.id.read_tv_3)
    TextView readTv3;
    @BindView(R.id.read_tv_1)
    TextView readTv1;
    @BindView(R.id.area_rl)
    RelativeLayout areaRl;
    @BindView(R.id.other_rl)
    RelativeLayout otherRl;

    private ArrayList<OutletBeans.DataBean> datas;

    /**
     * Request type code sent as applyType. onCreate sets it from the title (for example 14 for the
     * new-install title, 24 for transfer) and leaves it at -1 when the title matches no case.
     */
    private int applyType = -1;
    /**
     * User category sent as xzType: 11, 12 or 13 for spinner positions 1 to 3, and -1 while
     * position 0 is selected; submit is refused at -1.
     */
    private int xzType = -1;
    private int credentialsType = 7;//默认身份证
    private String userName;
    private String tel;
    private String detailAddr;
    /**
     * Placed in front of detailAddr with no separator to form the addr parameter.
     */
    private String gdj;
    /**
     * Base64 of the transfer recipient's ID front. goSubmit sets it only in the transfer branch,
     * and getIDCardUP reads it under the same condition, so goSubmit must run first.
     */
    private String ghs;
    private boolean isshow;
    private boolean idcardUpLoaded = false;//判断是否上传了手持身份证上
    private boolean idcardDownLoaded = false;//判断是否上传了手持身份证下
    private boolean otherLoaded = false;//判断是否上传了其它
    private boolean idcard2UpLoaded = false;//判断是否上传了手持身份证上2
    private boolean idcard2DownLoaded = false;//判断是否上传了手持身份证下2
    private boolean areaLoaded = false;//判断是否上传了房屋产权证
    private boolean ghxyLoaded = false;//判断是否上传了过户协议
    /**
     * Must be true before submit is allowed; only the read_rl click changes it.
     */
    private boolean isread = false;
    /**
     * Formatted once when the page is created, so the request carries the time the page opened,
     * not the time of submission.
     */
    private String applyDateTime;
    private String url;
    private String url2;
    /**
     * Transfer recipient name. It is sent as ghlcNewName only for applyType 24, and the receipt
     * uses it in place of userName whenever it is non-empty.
     */
    private String newname;
    /**
     * Stays -1 when the launching Intent has no "outletid" extra.
     */
    private int outletid = -1;//营业点id
    /**
     * Sent as userCode only when non-empty.
     */
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initSpinner and any view access, because the bound
        // fields are null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warm_excel2);
        ButterKnife.bind(this);

        initSpinner();

        // The extra key is "titil", so the launching screen must use that exact key. The title
        // must not be null, because switching on a null String throws NullPointerException.
        String title = getIntent().getStringExtra("titil");
        userName = getIntent().getStringExtra("username");
        tel = getIntent().getStringExtra("tel");
        gdj = getIntent().getStringExtra("gdj");
        detailAddr = getIntent().getStringExtra("detailadd");
        outletid = getIntent().getIntExtra("outletid", -1);
        userid=getIntent().getStringExtra("userid");
        newname = getIntent().getStringExtra("newname");


        tvToolbarTitle.setText(title);

        // The pattern uses HH, a 24-hour clock, so 3 pm is written as 15:00:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        applyDateTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        // Both toggles start on "upload". By default the deed photo is therefore required, and so
        // is the business licence for categories 11 and 12.
        otherUp.setSelected(true);
        areaUp.setSelected(true);

        // Each title sets the label and the type code. For example, the suspension title gives 20
        // and shows the extra agreement link. A title that matches no case leaves applyType at -1
        // and the label unchanged.
        switch (title) {
            case "热新装预受理":
                applytype.setText(getString(R.string.new_outfit));
                remarkLl.setVisibility(View.VISIBLE);
                applyType = 14;
                break;
            case "热更名预受理":
                applytype.setText(getString(R.string.change_name));
                applyType = 22;
                break;
            case "热开通预受理":
                applytype.setText(getString(R.string.open));
                applyType = 21;
                break;
            case "热过户预受理":
                applytype.setText("过户");
                applyType = 24;
                break;
            case "过水热变更预受理":
                applytype.setText(getString(R.string.overheated));
                applyType = 23;
                break;
            case "热报停预受理":
                applytype.setText(getString(R.string.stop));
                applyType = 20;
                readTv4.setVisibility(View.VISIBLE);
                break;
        }


    }

    /**
     * The list order fixes the positions: index 0 is the "not selected" entry, and indices 1 to 3
     * are the three categories mapped in the listener below.
     */
    private void initSpinner() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.not_select));
        list.add("单位");
        list.add("个体");
        list.add("小家");
        documentType.attachDataSource(list);

        documentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Trace: position 3 sets xzType 13 and calls setLoadImg(2), which hides the
                // licence row. Position 0 resets xzType to -1 and passes 0, which setLoadImg
                // ignores, so the row keeps whatever visibility it had.
                if (position == 0) {
                    xzType = -1;
                    setLoadImg(0);
                }
                if (position == 1) {
                    xzType = 11;
                    setLoadImg(1);
                }
                if (position == 2) {
                    xzType = 12;
                    setLoadImg(1);
                }
                if (position == 3) {
                    xzType = 13;
                    setLoadImg(2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Handles the upload toggles, picker launches, navigation, agreement links and submission.
     * Each picker's request code pairs it with one image view in onActivityResult: 999/888
     * applicant ID front/back, 666/555 recipient ID front/back, 444 deed, 333 transfer agreement,
     * 777 licence.
     */
    @OnClick({R.id.area_noup,
            R.id.area_up,
            R.id.idcard2_up,
            R.id.idcard2_down,
            R.id.ghxy,
            R.id.other,
            R.id.other_up,
            R.id.other_noup,
            R.id.btn_tb_back,
            R.id.isok,
            R.id.idcard_up,
            R.id.idcard_down,
            R.id.areacard,
            R.id.read_rl,
            R.id.read_tv_2,
            R.id.read_tv_4
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Choosing not to upload the deed hides its image. For transfer (24) it also reveals
            // the recipient section, whose images validation then requires.
            case R.id.area_noup:
                areaUp.setSelected(false);
                areaNoup.setSelected(true);
                areacard.setVisibility(View.GONE);
                if (applyType == 24) {//热过户预受理
                    idcard2Ll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.area_up:
                // Selecting "upload" hides the recipient section for every type, so only the deed
                // is checked again.
                areaUp.setSelected(true);
                areaNoup.setSelected(false);
                areacard.setVisibility(View.VISIBLE);
                idcard2Ll.setVisibility(View.GONE);
                break;
            case R.id.idcard2_up:
                // Every picker takes a single image, from the gallery or the camera, cropped and
                // compressed. ID cards are cropped at 8:5 and documents at 5:7.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(8, 5)
                        .forResult(666);
                break;
            case R.id.idcard2_down:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(8, 5)
                        .forResult(555);
                break;
            case R.id.ghxy:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(5, 7)
                        .forResult(333);
                break;
            case R.id.other:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(5, 7)
                        .forResult(777);
                break;
            case R.id.other_up:
                // Validation and goSubmit read only the selected state; hiding the image view does
                // not clear an image already picked.
                otherUp.setSelected(true);
                otherNoup.setSelected(false);
                other.setVisibility(View.VISIBLE);
                break;
            case R.id.other_noup:
                otherUp.setSelected(false);
                otherNoup.setSelected(true);
                other.setVisibility(View.GONE);
                break;
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.isok:
                // The button is disabled and the dialog shown before validating. Every early
                // return below must undo both and reset isshow, and each branch does so.
                isok.setClickable(false);
                mLoadingDialog = new LoadingDialog(this);
                mLoadingDialog.setLoadingText("提交中...");
                mLoadingDialog.show();
                isshow = true;

                if (credentialsType == -1) {
                    showMsg("请选择证件类型");
                    isshow = false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }
                if (xzType == -1) {
                    showMsg("请选择用户类型");
                    isshow = false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }


                // The reason is trimmed first, so input made only of whitespace is refused like an
                // empty field.
                if (TextUtils.isEmpty(reason.getText().toString().trim())) {
                    isshow = false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    showMsg("请填写申请事由");
                    return;
                }
                if (applyType == 1) {
                    if (TextUtils.isEmpty(remark.getText().toString().trim())) {
                        isshow = false;
                        mLoadingDialog.close();
                        isok.setClickable(true);
                        showMsg("请填写备注信息");
                        return;
                    }
                }


                // The applicant's ID front and back are required for every application type.
                if (!idcardUpLoaded) {
                    showMsg("请上传身份证正面照片");
                    isshow = false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }
                if (!idcardDownLoaded) {
                    showMsg("请上传身份证反面照片");
                    isshow = false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }


                // The deed is required only while "upload" is selected. With "not upload", type 24
                // checks the recipient documents instead, and other types need nothing in its
                // place.
                if (areaUp.isSelected() == true && !areaLoaded) {
                    showMsg("请上传房屋产权证照片");
                    isshow = false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }
                // The recipient front is checked first, then the back, then the agreement, so the
                // message names the first missing item.
                if (applyType == 24 && !areaUp.isSelected()) {//过户
                    if (!idcard2UpLoaded) {
                        showMsg("请上传被过户人身份证正面照片");
                        isshow = false;
                        mLoadingDialog.close();
                        isok.setClickable(true);
                        return;
                    } else {
                        if (!idcard2DownLoaded) {
                            showMsg("请上传被过户人身份证反面照片");
                            isshow = false;
                            mLoadingDialog.close();
                            isok.setClickable(true);
                            return;
                        }
                        if (!ghxyLoaded) {
                            showMsg("请上传过户协议图片");
                            isshow = false;
                            mLoadingDialog.close();
                            isok.setClickable(true);
                            return;
                        }
                    }
                }


                // The licence is required only for categories 11 and 12 with "upload" selected;
                // category 13 never needs it.
                if ((xzType == 11 || xzType == 12) && otherUp.isSelected() == true && !otherLoaded) {
                    showMsg("请上传营业执照照片");
                    isshow = false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }

                if (!isread) {
                    showMsg("请阅读并同意用户协议相关内容");
                    isshow = false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }

                // goSubmit returns as soon as the first request is queued. The dialog stays open
                // and the button disabled until a callback in the chain ends it.
                goSubmit();
                break;
            case R.id.idcard_up:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(8, 5)
                        .forResult(999);
                break;
            case R.id.idcard_down:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(8, 5)
                        .forResult(888);
                break;
            case R.id.areacard:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(5, 7)
                        .forResult(444);
                break;
            case R.id.read_rl:
                if (readIv.isSelected()) {
                    readIv.setSelected(false);
                    isread = false;
                } else {
                    readIv.setSelected(true);
                    isread = true;
                }
                break;
            case R.id.read_tv_2:
                // Both links open the same agreement screen; the "type" extra ("warm" or "cns")
                // selects which text it shows.
                Intent intent = new Intent();
                intent.putExtra("type", "warm");
                goActivity(YHXYActivity.class, intent);
                break;
            case R.id.read_tv_4:
                Intent intent2 = new Intent();
                intent2.putExtra("type", "cns");
                goActivity(YHXYActivity.class, intent2);
                break;
        }
    }

    /**
     * Mode 1 shows the licence row and mode 2 hides it. Any other value, such as the 0 passed for
     * "not selected", leaves the visibility unchanged.
     */
    private void setLoadImg(int mode) {
        if (mode == 1) {
            otherLl.setVisibility(View.VISIBLE);

        }
        if (mode == 2) {
            otherLl.setVisibility(View.GONE);
        }
    }

    /**
     * Reads each image back out of its image view. Every view used must already hold a picked
     * image, which validation ensures through the loaded flags. Each bitmap is written as PNG,
     * which is lossless, so the quality value of 100 has no effect. The bytes are then
     * Base64-encoded into the request parameters before recognition starts.
     */
    private void goSubmit() {
        HttpParams params = new HttpParams();
        // The token and the transactor phone come from the stored login user.
        params.put("token", SaveUserInfo.getLoginUser(this).getToken());
        params.put("sheetType", 2);
        params.put("applyUserName", userName);
        // Example: gdj "A" and detailAddr "12-3" give addr "A12-3".
        params.put("addr", gdj + detailAddr);
        params.put("credentialsType", credentialsType);
        params.put("transactorTel", tel);
        params.put("applyType", applyType);
        params.put("applyDateTime", applyDateTime);
        params.put("transactorMobilePhone", SaveUserInfo.getLoginUser(this).getPhone());
        params.put("voltageLevelOrReason", reason.getText().toString().trim());

        params.put("outletId", outletid);
        params.put("xzType", xzType);
        if(!TextUtils.isEmpty(userid)){//有权限的时候
            params.put("userCode", userid);
        }
        if(applyType==24){
            params.put("ghlcNewName", newname);//过户人
        }

        //申请人证件正面
        Bitmap bitmap = ((BitmapDrawable) idcardUp.getDrawable()).getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        //申请人证件反面
        Bitmap bitmap2 = ((BitmapDrawable) idcardDown.getDrawable()).getBitmap();
        ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
        bitmap2.compress(Bitmap.CompressFormat.PNG, 100, baos2);
        byte[] bytes2 = baos2.toByteArray();
        // Kept in its own variable because the recognition step needs the same front image that is
        // added to the parameters below.
        String frontBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);

        params.put("idCardFrontGraphBase64", Base64.encodeToString(bytes, Base64.DEFAULT));
        params.put("idCardBackGraphBase64", Base64.encodeToString(bytes2, Base64.DEFAULT));


        //证明材料 产权证明
        if (areaUp.isSelected()) {//如果上传了房屋产权证
            // Deed branch: fwcqzBase64 carries the deed photo with stamp 0.
            Bitmap bitmap3 = ((BitmapDrawable) areacard.getDrawable()).getBitmap();
            ByteArrayOutputStream baos3 = new ByteArrayOutputStream();
            bitmap3.compress(Bitmap.CompressFormat.PNG, 100, baos3);
            params.put("fwcqzBase64", Base64.encodeToString(baos3.toByteArray(), Base64.DEFAULT));
            params.put("stamp", 0);//产权证是否有公章 0 是已盖，1是未盖，2是无公章
        }


        // Transfer without a deed: fwcqzBase64 carries the agreement image instead, with stamp 1.
        // The two branches depend on opposite values of areaUp.isSelected(), so the key is written
        // at most once.
        if (applyType == 24 && !areaUp.isSelected()) {//热过户预受理,并且没有上传房屋产权证
            //被过户人身份证正面
            Bitmap bitmap21 = ((BitmapDrawable) idcard2Up.getDrawable()).getBitmap();
            ByteArrayOutputStream baos21 = new ByteArrayOutputStream();
            bitmap21.compress(Bitmap.CompressFormat.PNG, 100, baos21);
            byte[] bytes21 = baos21.toByteArray();
            //被过户人身份证反面
            Bitmap bitmap4 = ((BitmapDrawable) idcard2Down.getDrawable()).getBitmap();
            ByteArrayOutputStream baos4 = new ByteArrayOutputStream();
            bitmap4.compress(Bitmap.CompressFormat.PNG, 100, baos4);
            byte[] bytes4 = baos4.toByteArray();
            // Saved for getIDCardUP, which forwards it to getGHIDCardUP once the applicant's ID
            // has been recognised.
            ghs=Base64.encodeToString(bytes21,Base64.DEFAULT);

            params.put("idCardRecvPersonFrontBase64", Base64.encodeToString(bytes21, Base64.DEFAULT));
            params.put("idCardRecvPersonBackBase64", Base64.encodeToString(bytes4, Base64.DEFAULT));

            //过户协议图片
            Bitmap bitmap3 = ((BitmapDrawable) ghxy.getDrawable()).getBitmap();
            ByteArrayOutputStream baos3 = new ByteArrayOutputStream();
            bitmap3.compress(Bitmap.CompressFormat.PNG, 100, baos3);
            params.put("fwcqzBase64", Base64.encodeToString(baos3.toByteArray(), Base64.DEFAULT));
            params.put("stamp", 1);//产权证是否有公章 0 是已盖，1是未盖，2是无公章


        }

        // With the licence, recognition runs licence first and applicant ID second; otherwise it
        // goes straight to the applicant ID. For example, xzType 13 always takes the else branch.
        if ((xzType == 11 || xzType == 12) && otherUp.isSelected()) {//如果是单位或者个体,并且上传了其它证件 营业执照
            //其它证件 营业执照
            Bitmap bitmap5 = ((BitmapDrawable) other.getDrawable()).getBitmap();
            ByteArrayOutputStream baos5 = new ByteArrayOutputStream();
            bitmap5.compress(Bitmap.CompressFormat.PNG, 100, baos5);
            byte[] bytes5 = baos5.toByteArray();
            params.put("materialCertificateGraphBase64", Base64.encodeToString(bytes5, Base64.DEFAULT));
            getBL(frontBase64, Base64.encodeToString(bytes5, Base64.DEFAULT), params);//识别营业执照
        } else {
            getIDCardUP(frontBase64, params);
        }

    }

    /**
     * Recognises the transfer recipient's ID front. Only getIDCardUP calls it, in the transfer
     * case. The recognised number is added as jhrSfzNo, and the save request follows only if both
     * name and number come back non-empty.
     */
    private void getGHIDCardUP(String base64, final HttpParams params) {
        OkGo.<IDCardBean>post(API.IDCARD_ORC)
                .tag(this)
                .headers("Authorization", Constants.ORC_APPCODE)
                .headers("Content-Type", Constants.ORC_ContentType)
                .params("IMAGE", base64)
                .params("IMAGE_TYPE", "0")
                .execute(new JsonCallback<IDCardBean>(IDCardBean.class) {
                    @Override
                    public void onSuccess(Response<IDCardBean> response) {
                        // The recognised fields are nested inside the response body, two levels
                        // below its top object.
                        IDCardBean.IdCardInfo.FrontFaceInfo bean = response.body().get身份证识别实体信息().get身份证人像面实体信息();
                        if (!TextUtils.isEmpty(bean.get姓名()) && !TextUtils.isEmpty(bean.get身份证号())) {//如果能识别出
                            params.put("jhrSfzNo", bean.get身份证号());
                            getsubmit(params);
                        } else {
                            showMsg("被过户人身份证无法识别，请再次拍摄或选择照片！");
                            mLoadingDialog.close();
                            isok.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Response<IDCardBean> response) {
                        super.onError(response);
                        handleError(response);
                        mLoadingDialog.close();
                        isok.setClickable(true);
                    }
                });
    }

    /**
     * Recognises the business licence. Both enterprise ID and Chinese name must be non-empty
     * before moving on to the applicant's ID; idCardBase64 is passed through unchanged.
     */
    private void getBL(String idCardBase64, String licenceBase64, final HttpParams params) {
        // Uses ORC_L_APPCODE, a separate authorization value from the one the ID-card calls use.
        OkGo.<BLBean>post(API.BL_ORC)
                .tag(this)
                .headers("Authorization", Constants.ORC_L_APPCODE)
                .headers("Content-Type", Constants.ORC_ContentType)
                .params("AI_BUSINESS_LICENSE_IMAGE", licenceBase64)
                .params("AI_BUSINESS_LICENSE_IMAGE_TYPE", "0")
                .execute(new JsonCallback<BLBean>(BLBean.class) {
                    @Override
                    public void onSuccess(Response<BLBean> response) {
                        BLBean bean = response.body();
                        // The recognised ID and name only gate the next step; neither is added to
                        // params.
                        if (!TextUtils.isEmpty(bean.getENTERPRISE_ID()) && !TextUtils.isEmpty(bean.getENTERPRISE_NAME_CH())) {//如果能识别出
                            getIDCardUP(idCardBase64, params);
                        } else {
                            showMsg("营业执照无法识别，请再次拍摄或选择照片！");
                            mLoadingDialog.close();
                            isok.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Response<BLBean> response) {
                        super.onError(response);
                        handleError(response);
                        mLoadingDialog.close();
                        isok.setClickable(true);
                    }
                });
    }

    /**
     * Recognises the applicant's ID front. On success it puts the recognised ID number under both
     * credentials and explain. It then moves either to recipient recognition or straight to the
     * save request.
     */
    private void getIDCardUP(String base64, final HttpParams params) {
        OkGo.<IDCardBean>post(API.IDCARD_ORC)
                .tag(this)
                .headers("Authorization", Constants.ORC_APPCODE)
                .headers("Content-Type", Constants.ORC_ContentType)
                .params("IMAGE", base64)
                .params("IMAGE_TYPE", "0")
                .execute(new JsonCallback<IDCardBean>(IDCardBean.class) {
                    @Override
                    public void onSuccess(Response<IDCardBean> response) {
                        IDCardBean.IdCardInfo.FrontFaceInfo bean = response.body().get身份证识别实体信息().get身份证人像面实体信息();
                        if (!TextUtils.isEmpty(bean.get姓名()) && !TextUtils.isEmpty(bean.get身份证号())) {//如果能识别出 申请人
                            params.put("credentials", bean.get身份证号());
                            params.put("explain", bean.get身份证号());

                            // This is the same condition goSubmit used to fill ghs, so ghs is set
                            // whenever this branch runs.
                            if (applyType == 24 && !areaUp.isSelected()) {//过户
                                getGHIDCardUP(ghs, params);
                            } else {
                                getsubmit(params);//正常流程
                            }
                        } else {
                            // A blank name or a blank number counts as unreadable and ends the
                            // chain here without submitting.
                            showMsg("身份证无法识别，请再次拍摄或选择照片！");
                            mLoadingDialog.close();
                            isok.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Response<IDCardBean> response) {
                        super.onError(response);
                        handleError(response);
                        mLoadingDialog.close();
                        isok.setClickable(true);
                    }
                });
    }

    /**
     * Last step of the chain. It posts the full parameter set built in goSubmit plus whatever the
     * recognition steps added.
     */
    private void getsubmit(HttpParams params) {
        OkGo.<SaveSheetBean>post(API.SAVE_SHEET)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<SaveSheetBean>(SaveSheetBean.class) {
                    @Override
                    public void onSuccess(Response<SaveSheetBean> response) {
                        isshow = false;
                        mLoadingDialog.close();
                        // Code 401 clears the stored login, opens the login screen and finishes
                        // this page.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(WarmExcelActivity2.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }
                        // Code 0 opens the main screen. If the response carries a sheet number, it
                        // then opens the receipt screen on top of it.
                        if (response.body().getCode() == 0) {
                            // 提交成功
                            showMsg("提交成功");
                            goActivity(MainActivityNew.class);
                            if (!TextUtils.isEmpty(response.body().getWorkSheetNo())) {
                                //若存在回执单号，则打开小票界面
                                Intent intent = new Intent();
                                intent.putExtra("num", response.body().getWorkSheetNo());
                                // The receipt shows the transfer recipient's name when one was
                                // passed in, and the applicant's name otherwise.
                                if (!TextUtils.isEmpty(newname)) {
                                    intent.putExtra("name", newname);
                                } else {
                                    intent.putExtra("name", userName);
                                }
                                intent.putExtra("tel", tel);
                                // The receipt's type is the display label set in onCreate, not the
                                // numeric applyType.
                                intent.putExtra("type", applytype.getText().toString());
                                intent.putExtra("addr", detailAddr);
                                goActivity(ReceiptActivity.class, intent);
                            }
                        } else {
                            // 提交失败
                            showMsg(response.body().getMsg());
                            isok.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Response<SaveSheetBean> response) {
                        super.onError(response);
                        handleError(response);
                        // On a network or parse failure, handleError runs first and then the
                        // dialog and button are restored.
                        isshow = false;
                        mLoadingDialog.close();
                        isok.setClickable(true);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Cancelling the picker leaves the image view and its loaded
        // flag as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 999:
                    // Single selection mode means the result list holds one item, so only index 0
                    // is read. When the item was compressed its compressed path is used; otherwise
                    // the crop path is used, since every picker here enables cropping.
                    List<LocalMedia> listup = PictureSelector.obtainMultipleResult(data);
                    if (listup.get(0).isCompressed()) {
                        Glide.with(this)
                                .load(listup.get(0).getCompressPath())
                                .into(idcardUp);
                        url = listup.get(0).getCompressPath();
                    } else {
                        Glide.with(this)
                                .load(listup.get(0).getCutPath())
                                .into(idcardUp);
                        url = listup.get(0).getCutPath();
                    }
                    // Setting the flag is all that validation checks. Picking again simply
                    // replaces the image and leaves the flag true.
                    idcardUpLoaded = true;
                    break;
                case 888:
                    List<LocalMedia> listdown = PictureSelector.obtainMultipleResult(data);
                    if (listdown.get(0).isCompressed()) {
                        Glide.with(this)
                                .load(listdown.get(0).getCompressPath())
                                .into(idcardDown);
                    } else {
                        Glide.with(this)
                                .load(listdown.get(0).getCutPath())
                                .into(idcardDown);
                    }
                    idcardDownLoaded = true;
                    break;
                case 777:
                    List<LocalMedia> otherimg = PictureSelector.obtainMultipleResult(data);
                    if (otherimg.get(0).isCompressed()) {
                        Glide.with(this)
                                .load(otherimg.get(0).getCompressPath())
                                .into(other);
                    } else {
                        Glide.with(this)
                                .load(otherimg.get(0).getCutPath())
                                .into(other);
                    }
                    otherLoaded = true;
                    break;
                case 444:
                    List<LocalMedia> areaimg = PictureSelector.obtainMultipleResult(data);
                    if (areaimg.get(0).isCompressed()) {
                        Glide.with(this)
                                .load(areaimg.get(0).getCompressPath())
                                .into(areacard);
                    } else {
                        Glide.with(this)
                                .load(areaimg.get(0).getCutPath())
                                .into(areacard);
                    }
                    areaLoaded = true;
                    break;
                case 666:
                    List<LocalMedia> idcard2up = PictureSelector.obtainMultipleResult(data);
                    if (idcard2up.get(0).isCompressed()) {
                        Glide.with(this)
                                .load(idcard2up.get(0).getCompressPath())
                                .into(idcard2Up);
                        url2 = idcard2up.get(0).getCompressPath();
                    } else {
                        Glide.with(this)
                                .load(idcard2up.get(0).getCutPath())
                                .into(idcard2Up);
                        url2 = idcard2up.get(0).getCutPath();
                    }
                    idcard2UpLoaded = true;
                    break;
                case 555:
                    List<LocalMedia> idcard2down = PictureSelector.obtainMultipleResult(data);
                    if (idcard2down.get(0).isCompressed()) {
                        Glide.with(this)
                                .load(idcard2down.get(0).getCompressPath())
                                .into(idcard2Down);
                    } else {
                        Glide.with(this)
                                .load(idcard2down.get(0).getCutPath())
                                .into(idcard2Down);
                    }
                    idcard2DownLoaded = true;
                    break;
                case 333:
                    List<LocalMedia> ghxyimg = PictureSelector.obtainMultipleResult(data);
                    if (ghxyimg.get(0).isCompressed()) {
                        Glide.with(this)
                                .load(ghxyimg.get(0).getCompressPath())
                                .into(ghxy);
                    } else {
                        Glide.with(this)
                                .load(ghxyimg.get(0).getCutPath())
                                .into(ghxy);
                    }
                    ghxyLoaded = true;
                    break;
            }
        }
    }
}
