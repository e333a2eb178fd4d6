/*
 * Collects photos of both sides of an identity card, reads them through a remote recognition
 * endpoint, and submits the recognized name and card number. Tapping either card image opens the
 * picture selector with its own request code. onActivityResult then shows the chosen file, and a
 * background thread turns it into a Base64 PNG and posts it to the recognition endpoint. Each
 * recognition callback fills the matching text views and sets upok or downok. Submit only sends
 * once both flags are true, and getsubmit reads the name and number back out of the labelled text
 * views written by the front-side callback.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.CheckPermissionsActivity;
import com.fenvaza.fenvaza.Constants;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.CommonResponse;
import com.fenvaza.fenvaza.bean.IDCardBean;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.SharedPreferencesUtil;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class RealNameActivity extends CheckPermissionsActivity {

    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.idcard_up)
    ImageView idcardUp;
    @BindView(R.id.idcard_down)
    ImageView idcardDown;
    @BindView(R.id.idcard_ll)
    LinearLayout idcardLl;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.idnum)
    TextView idnum;
    @BindView(R.id.usetime)
    TextView usetime;
    @BindView(R.id.isok)
    Button isok;
    /**
     * Path of the front image returned for request code 999; the background encoding thread reads
     * the file at this path.
     */
    private String upPath;
    /**
     * Path of the back image returned for request code 888; the background encoding thread reads
     * the file at this path.
     */
    private String downPath;
    /**
     * Set only after front-side recognition returned a non-empty name and card number and wrote
     * them into name and idnum; any front-side failure clears it.
     */
    private boolean upok;
    /**
     * Set only after back-side recognition returned a non-empty validity period; any back-side
     * failure clears it.
     */
    private boolean downok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname);
        ButterKnife.bind(this);
        tvToolbarTitle.setText("实名认证");


    }

    /**
     * One handler serves all four bound clicks. The two card images use request codes 999 (front)
     * and 888 (back), and onActivityResult matches those codes to pick the preview, the path field
     * and the recognition call.
     */
    @OnClick({R.id.btn_tb_back, R.id.idcard_up, R.id.idcard_down,R.id.isok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.idcard_up:
                // Opens the gallery or camera for a single image, cropped to 8:5 to follow the
                // card's proportions before it is returned.
                PictureSelector.create(RealNameActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)//是否裁剪
                        .compress(true)//是否压缩
                        .withAspectRatio(8, 5)//裁剪比例
                        .forResult(999);
                break;
            case R.id.idcard_down:
                PictureSelector.create(RealNameActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)//是否裁剪
                        .compress(true)//是否压缩
                        .withAspectRatio(8, 5)//裁剪比例
                        .forResult(888);
                break;
            case R.id.isok:
                // Both sides must already be recognized. The button is made unclickable here, and
                // every failure path in the callbacks makes it clickable again, so repeated taps
                // cannot send a duplicate while a submit is pending.
                if(upok && downok){
                    isok.setClickable(false);
                    // The dialog is created only here; the recognition and submit callbacks close
                    // it on failure.
                    mLoadingDialog = new LoadingDialog(RealNameActivity.this);
                    mLoadingDialog.setLoadingText("提交中...");
                    mLoadingDialog.show();
                    getsubmit();
                }else{
                    showMsg("请拍摄或选择身份证照片！");
                }

                break;
        }
    }

    /**
     * Posts the Base64 front image with the app-code and content-type headers. On success, the
     * name and the card number must both be non-empty; otherwise the front side counts as
     * unrecognized.
     */
    private void getIDCardUP(String frontBase64) {
        OkGo.<IDCardBean>post(API.IDCARD_ORC).tag(this)
                .headers("Authorization", Constants.ORC_APPCODE)
                .headers("Content-Type", Constants.ORC_ContentType)
                .params("IMAGE", frontBase64).params("IMAGE_TYPE", "0")
                .execute(new JsonCallback<IDCardBean>(IDCardBean.class) {
            @Override
            public void onSuccess(Response<IDCardBean> response) {
                IDCardBean.IdCardInfo.FrontFaceInfo frontInfo = response.body()
                        .get身份证识别实体信息().get身份证人像面实体信息();
                if (!TextUtils.isEmpty(frontInfo.get姓名()) && !TextUtils.isEmpty(frontInfo.get身份证号())) {
                    // Each label ends in a full-width colon, which getsubmit splits on to recover
                    // the raw value. For example, the label plus "ABC" splits into two parts, with
                    // "ABC" at index 1.
                    name.setText("用户姓名：" + frontInfo.get姓名());
                    idnum.setText("身份证号：" + frontInfo.get身份证号());
                    upok = true;
                } else {
                    showMsg("身份证人像面无法识别，请再次拍摄或选择照片！");
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    upok = false;
                }

            }

            @Override
            public void onError(Response<IDCardBean> response) {
                super.onError(response);
                handleError(response);
                mLoadingDialog.close();
                isok.setClickable(true);
                upok = false;
            }
        });


    }

    /**
     * Uses the same endpoint, headers and IMAGE_TYPE "0" as getIDCardUP, but reads the back-face
     * entity. Only its validity period is checked; it is shown in usetime and is not part of the
     * submit request.
     */
    private void getIDCardDOWN(String backBase64) {
        OkGo.<IDCardBean>post(API.IDCARD_ORC).tag(this)
                .headers("Authorization", Constants.ORC_APPCODE)
                .headers("Content-Type", Constants.ORC_ContentType)
                .params("IMAGE", backBase64).params("IMAGE_TYPE", "0")
                .execute(new JsonCallback<IDCardBean>(IDCardBean.class) {
            @Override
            public void onSuccess(Response<IDCardBean> response) {
                IDCardBean.IdCardInfo.BackFaceInfo backInfo = response.body()
                        .get身份证识别实体信息().get身份证国徽面实体信息();
                if (!TextUtils.isEmpty(backInfo.get有效期限())) {
                    usetime.setText("有效期限：" + backInfo.get有效期限());
                    downok = true;
                } else {
                    showMsg("身份证国徽面无法识别，请再次拍摄或选择照片！");
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    downok = false;
                }

            }

            @Override
            public void onError(Response<IDCardBean> response) {
                super.onError(response);
                handleError(response);
                mLoadingDialog.close();
                isok.setClickable(true);
                downok = false;
            }
        });


    }

    /**
     * Sends the stored login user's token and phone with the recognized number and name. Each
     * value is recovered by splitting its label text on the full-width colon and taking index 1.
     * This relies on upok, which is set only after both labels were written.
     */
    private void getsubmit() {
        OkGo.<CommonResponse>post(API.SET_REALNAME).tag(this)
                .params("token", SaveUserInfo.getLoginUser(this).getToken())
                .params("phone", SaveUserInfo.getLoginUser(this).getPhone())
                .params("idCardNo", idnum.getText().toString().split("：")[1])
                .params("idCardName", name.getText().toString().split("：")[1])
                .execute(new JsonCallback<CommonResponse>(CommonResponse.class) {
                    @Override
                    public void onSuccess(Response<CommonResponse> response) {
                        mLoadingDialog.close();
                        // A 401 logs the user out, opens the login screen and finishes. Because
                        // 401 is not 0, the else branch below then also runs and shows the server
                        // message.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(RealNameActivity.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }
                        if (response.body().getCode() == 0) {
                            showMsg("提交成功");
                            // The flag and values are stored under keys prefixed with the user's
                            // phone, so each account on the device keeps its own state. For
                            // example, phone 123 gives the keys 123isreal, 123isreal_name and
                            // 123isreal_idnum.
                            SharedPreferencesUtil.setPrefBoolean(RealNameActivity.this, SaveUserInfo.getLoginUser(RealNameActivity.this).getPhone()+"isreal", true);
                            SharedPreferencesUtil.setPrefString(RealNameActivity.this, SaveUserInfo.getLoginUser(RealNameActivity.this).getPhone()+"isreal_name", name.getText().toString().split("：")[1]);
                            SharedPreferencesUtil.setPrefString(RealNameActivity.this, SaveUserInfo.getLoginUser(RealNameActivity.this).getPhone()+"isreal_idnum", idnum.getText().toString().split("：")[1]);
                            goActivity(MainActivityNew.class);
                        } else {
                            // Any non-zero code shows the server message and re-enables the button
                            // so the user can retry with the same recognized data.
                            showMsg(response.body().getMsg());
                            isok.setClickable(true);

                        }
                    }

                    @Override
                    public void onError(Response<CommonResponse> response) {
                        super.onError(response);
                        handleError(response);
                        mLoadingDialog.close();
                        isok.setClickable(true);
                    }
                });
    }

    /**
     * Results are ignored unless the picker returned RESULT_OK, so cancelling leaves the previous
     * paths, previews and flags untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 888:
                    // Single selection mode means only the first item matters.
                    List<LocalMedia> downSelectList = PictureSelector.obtainMultipleResult(data);
                    // The compressed file is preferred and the cropped file is the fallback. The
                    // same path feeds both the preview and the encoder, so what is shown is what
                    // gets recognized.
                    if (downSelectList.get(0).isCompressed()) {
                        Glide.with(RealNameActivity.this).load(downSelectList.get(0).getCompressPath()).into(idcardDown);
                        downPath = downSelectList.get(0).getCompressPath();
                    } else {
                        Glide.with(RealNameActivity.this).load(downSelectList.get(0).getCutPath()).into(idcardDown);
                        downPath = downSelectList.get(0).getCutPath();
                    }
                    // File reading and encoding run off the UI thread, and the recognition request
                    // is started from this thread. On an IOException nothing is sent, and downok
                    // keeps its previous value.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FileInputStream in = new FileInputStream(downPath);
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                in.close();
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();//初始化一个流对象
                                // PNG is lossless, so the quality argument of 100 has no effect.
                                // The bytes sent are a re-encoding of the decoded pixels, not the
                                // original file.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);//把bitmap100%高质量压缩 到 output对象里
                                byte[] bitmapBytes = bos.toByteArray();
                                // Base64.DEFAULT inserts line breaks into the output; this string
                                // is sent as the IMAGE parameter as is.
                                String idcardBase64 = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
                                getIDCardDOWN(idcardBase64);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();


                    break;
                // The front side mirrors the 888 branch, but fills upPath and idcardUp and ends in
                // getIDCardUP, so upok keeps its old value if the file cannot be read.
                case 999:
                    List<LocalMedia> upSelectList = PictureSelector.obtainMultipleResult(data);
                    if (upSelectList.get(0).isCompressed()) {
                        Glide.with(RealNameActivity.this).load(upSelectList.get(0).getCompressPath()).into(idcardUp);
                        upPath = upSelectList.get(0).getCompressPath();
                    } else {
                        Glide.with(RealNameActivity.this).load(upSelectList.get(0).getCutPath()).into(idcardUp);
                        upPath = upSelectList.get(0).getCutPath();
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FileInputStream in = new FileInputStream(upPath);
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                in.close();
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();//初始化一个流对象
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);//把bitmap100%高质量压缩 到 output对象里
                                byte[] bitmapBytes = bos.toByteArray();
                                String idcardBase64 = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
                                getIDCardUP(idcardBase64);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                    break;
            }


        }
    }
}
