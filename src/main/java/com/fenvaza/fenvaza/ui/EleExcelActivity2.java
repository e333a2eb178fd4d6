/*
 * Collects and submits an electricity service application: new installation, capacity increase,
 * type change, meter change, account closing or transfer. The title in the launching intent picks
 * the type. onCreate reads the applicant data from intent extras and shows or hides form sections
 * for that type. Each picture button opens PictureSelector with its own request code, and
 * onActivityResult compresses the chosen file with Luban, shows it with Glide and sets a loaded
 * flag. The submit button runs a chain of checks, then goSubmit encodes the shown bitmaps as
 * Base64 PNG and runs OCR requests in order (business licence when needed, current holder's ID
 * front, previous holder's ID front for transfers) before getsubmit posts the form; every failure
 * closes the loading dialog and re-enables the button.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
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

import com.bigkoo.pickerview.TimePickerView;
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
import com.fenvaza.fenvaza.bean.SaveSheetBean;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;
import com.fenvaza.fenvaza.widget.spinner.NiceSpinner;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Inherits showMsg, goActivity, handleError and the mLoadingDialog field from
 * CheckPermissionsActivity; this class uses them but does not declare them.
 */
public class EleExcelActivity2 extends CheckPermissionsActivity {
    /**
     * All views below are bound by ButterKnife.bind in onCreate and stay null until that call, so
     * no view may be touched before setContentView and bind have run.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    /**
     * Label for the application type; getsubmit copies its text into the receipt intent, so
     * changing the label text changes what the receipt shows.
     */
    @BindView(R.id.applytype)
    TextView applytype;
    /**
     * User-type picker, shown only for new installations; for every other type it is hidden and
     * documentTypeTv shows the type text passed in.
     */
    @BindView(R.id.document_type)
    NiceSpinner documentType;
    @BindView(R.id.document_type_tv)
    TextView documentTypeTv;
    @BindView(R.id.meternum)
    TextView meternum;
    @BindView(R.id.meternum_ll)
    LinearLayout meternumLl;
    @BindView(R.id.remake)
    EditText remark;
    @BindView(R.id.remake_ll)
    LinearLayout remarkLl;
    /**
     * Picker for the new user type in a type-change application (applyType 4); submit rejects it
     * when empty or equal to the current xzType.
     */
    @BindView(R.id.newdocument_type)
    NiceSpinner newdocumentType;
    @BindView(R.id.newdocument_type_ll)
    LinearLayout newdocumentTypeLl;
    /**
     * Requested capacity; required only when applyType is 3, but goSubmit sends its trimmed text
     * as applyPowerQuantity for every type, empty or not.
     */
    @BindView(R.id.volume)
    EditText volume;
    @BindView(R.id.volume_ll)
    LinearLayout volumeLl;
    @BindView(R.id.wanttime_ll)
    LinearLayout wanttimeLl;
    /**
     * Submit reads this view's drawable back as a BitmapDrawable, so the image sent is whatever
     * Glide last loaded into it.
     */
    @BindView(R.id.idcard_up)
    ImageView idcardUp;
    @BindView(R.id.idcard_ll)
    LinearLayout idcardLl;
    @BindView(R.id.idcard_down)
    ImageView idcardDown;
    @BindView(R.id.idcard2_up)
    ImageView idcard2Up;
    @BindView(R.id.idcard2_ll)
    LinearLayout idcard2Ll;
    @BindView(R.id.idcard2_down)
    ImageView idcard2Down;
    /**
     * The selected states of otherUp and otherNoup act as a yes/no choice for uploading the
     * licence image; only one is selected at a time.
     */
    @BindView(R.id.other_up)
    TextView otherUp;
    @BindView(R.id.other_noup)
    TextView otherNoup;
    @BindView(R.id.other)
    ImageView other;
    @BindView(R.id.other_rl)
    RelativeLayout otherRl;
    @BindView(R.id.other_ll)
    LinearLayout otherLl;
    /**
     * When areaUp is selected the property certificate is required; when it is not, a transfer
     * needs the previous holder's ID pictures and the agreement picture instead.
     */
    @BindView(R.id.area_up)
    TextView areaUp;
    @BindView(R.id.area_noup)
    TextView areaNoup;
    @BindView(R.id.areacard)
    ImageView areacard;
    @BindView(R.id.area_rl)
    RelativeLayout areaRl;
    /**
     * Agreement picture for transfers, sent under the fwcqzBase64 key with stamp 1 when the
     * property certificate is skipped.
     */
    @BindView(R.id.ghxy)
    ImageView ghxy;
    /**
     * Its selected state mirrors isread and is toggled by taps on read_rl.
     */
    @BindView(R.id.read_iv)
    ImageView readIv;
    @BindView(R.id.read_tv_1)
    TextView readTv1;
    @BindView(R.id.read_tv_2)
    TextView readTv2;
    @BindView(R.id.read_tv_3)
    TextView readTv3;
    @BindView(R.id.read_rl)
    RelativeLayout readRl;
    @BindView(R.id.isok)
    Button isok;
    /**
     * Holds either the picked date as yyyy-MM-dd or its placeholder text; submit compares the text
     * with that placeholder to tell whether a date was chosen.
     */
    @BindView(R.id.wanttime)
    TextView wanttime;
    /**
     * Applicant data copied from intent extras in onCreate and later sent in the form or the
     * receipt.
     */
    private String userName;
    private String tel;
    private String gdj;
    private String detailAddr;
    private String userid;
    /**
     * Fixed at 7 in onCreate and sent unchanged as credentialsType.
     */
    private int credentialsType;
    private String bureauCode;
    /**
     * Service outlet id from the intent; -1 when the extra is missing.
     */
    private int outletid;
    /**
     * User-type code; the picker maps positions 1 to 4 to codes 1, 3, 4 and 6, and -1 means none
     * chosen. Code 3 is the only one that brings in the licence upload.
     */
    private int xzType;
    /**
     * New user-type code for type changes, using the same mapping as xzType.
     */
    private int newxzType;
    /**
     * Set to "220v" in onCreate and not changed in this class, so the empty check in submit passes
     * and the value is always sent.
     */
    private String voltageLevelOrReason;
    /**
     * Application type code chosen from the title: 1 new installation, 2 closing, 3 capacity
     * increase, 4 type change, 7 meter change, 91 transfer; -1 if the title matches no case.
     */
    private int applyType;
    /**
     * Timestamp formatted once in onCreate and sent as applyDateTime.
     */
    private String applyDateTime;
    /**
     * Loaded flags are set as soon as a picture comes back in onActivityResult; the submit checks
     * read these rather than the image views.
     */
    private boolean idcardUpLoaded;
    private boolean idcardDownLoaded;
    private boolean idcard2UpLoaded;
    private boolean idcard2DownLoaded;
    private boolean otherLoaded;
    private boolean areaLoaded;
    private boolean ghxyLoaded;
    /**
     * Checked first on submit; when true, the application is stopped with a message. onCreate sets
     * it to false.
     */
    private boolean isalarm;
    /**
     * True after the user ticks the agreement box; submit refuses to continue without it.
     */
    private boolean isread;
    /**
     * Set true when submission starts and false when a validation check stops it or when the save
     * request answers.
     */
    private boolean isshow;
    /**
     * File paths of the two front-side ID pictures, used as the Luban input for request codes 999
     * and 666.
     */
    private String idcardUpPath;
    private String idcard2UpPath;
    /**
     * New holder name from the intent; sent as ghlcNewName for transfers and preferred over
     * userName on the receipt.
     */
    private String newname;
    /**
     * Base64 of the previous holder's ID front, filled in goSubmit and read later by the
     * getGHIDCardUP request in the OCR chain.
     */
    private String ghs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ele_excel2);
        ButterKnife.bind(this);
        // -1 in applyType, xzType, newxzType and outletid marks "not set"; submit rejects xzType
        // -1 and, for type changes, newxzType -1.
        applyType = -1;
        xzType = -1;
        newxzType = -1;
        credentialsType = 7;
        voltageLevelOrReason = "220v";
        idcardUpLoaded = false;
        idcardDownLoaded = false;
        idcard2UpLoaded = false;
        idcard2DownLoaded = false;
        otherLoaded = false;
        areaLoaded = false;
        ghxyLoaded = false;
        isalarm = false;
        isread = false;
        outletid = -1;
        // The title extra is read under the key "titil", so the launching code must use that exact
        // key; the title then drives the switch below.
        String title = getIntent().getStringExtra("titil");
        userName = getIntent().getStringExtra("username");
        tel = getIntent().getStringExtra("tel");
        gdj = getIntent().getStringExtra("gdj");
        detailAddr = getIntent().getStringExtra("detailadd");
        outletid = getIntent().getIntExtra("outletid", -1);
        userid = getIntent().getStringExtra("userid");
        // For types other than new installation this extra is the final user type, because the
        // picker stays hidden; code 3 shows the licence section at once.
        xzType = getIntent().getIntExtra("lxcode", -1);
        if (xzType == 3) {
            otherLl.setVisibility(View.VISIBLE);
        }
        newname = getIntent().getStringExtra("newname");
        bureauCode = getIntent().getStringExtra("bureauCode");
        // Shows the meter number passed in; its row only becomes visible for meter changes.
        meternum.setText(bureauCode);
        // Fills both pickers and attaches their listeners before the title switch decides which
        // picker is visible.
        initSpinner();

        tvToolbarTitle.setText(title);

        // Captured when the screen opens, so the submitted applyDateTime is the opening time, not
        // the time of submission.
        applyDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        // Both "yes" choices start selected, so by default the licence picture (for code 3) and
        // the property certificate picture are both required.
        otherUp.setSelected(true);
        areaUp.setSelected(true);
        // Default layout shows the fixed type text and hides the picker; only the new-installation
        // case reverses this.
        documentTypeTv.setVisibility(View.VISIBLE);
        documentTypeTv.setText(getIntent().getStringExtra("lx"));
        documentType.setVisibility(View.GONE);
        // Maps the title to applyType and adjusts layout; for example the transfer title sets
        // applyType 91, which later enables the previous-holder checks and the extra OCR step.
        switch (title) {
            case "电增容业务受理":
                applytype.setText(getString(R.string.capacity_increase));
                applyType = 3;
                break;
            case "电改类业务受理":
                applytype.setText(getString(R.string.change_type));
                // Type changes need a second user type, so its picker row is shown.
                newdocumentTypeLl.setVisibility(View.VISIBLE);
                applyType = 4;
                break;
            case "换电表业务受理":
                applytype.setText(getString(R.string.change_table));
                // Meter changes show the row holding the meter number set above.
                meternumLl.setVisibility(View.VISIBLE);
                applyType = 7;
                break;
            case "电销户业务受理":
                applytype.setText(getString(R.string.close_account));
                applyType = 2;
                // Closing an account needs neither capacity nor a power-on date; submit skips the
                // date check and goSubmit omits expTurnOnDate for applyType 2.
                volumeLl.setVisibility(View.GONE);
                wanttimeLl.setVisibility(View.GONE);
                break;
            case "电过户业务受理":
                // Transfers use a literal label instead of a string resource.
                applytype.setText("过户");
                applyType = 91;
                break;
            case "电新装业务受理":
                applytype.setText(getString(R.string.new_outfit));
                // New installations show the remark field and swap the fixed type text for the
                // picker, so xzType comes from the user here.
                remarkLl.setVisibility(View.VISIBLE);
                documentTypeTv.setVisibility(View.GONE);
                documentType.setVisibility(View.VISIBLE);
                applyType = 1;
                break;
        }


    }

    /**
     * Fills the current-type and new-type pickers from one list and maps each position to a
     * user-type code when selected.
     */
    private void initSpinner() {
        // Position order matters: the listeners below turn positions 0 to 4 into codes -1, 1, 3, 4
        // and 6, so inserting an entry shifts every mapping.
        List<String> dataset = new ArrayList<>();
        dataset.add(getString(R.string.not_select));
        dataset.add("大宗工业");
        dataset.add("一般工商业");
        dataset.add("居民");
        dataset.add("农业");
        documentType.attachDataSource(dataset);
        documentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: picking position 2 sets xzType 3 and calls setLoadImg(2), which shows
                // the licence section; positions 1, 3 and 4 hide it.
                if (position == 0) {
                    xzType = -1;
                    // setLoadImg(0) changes nothing, so going back to "not selected" keeps the
                    // licence section as it was.
                    setLoadImg(0);

                }
                if (position == 1) {
                    xzType = 1;
                    setLoadImg(1);

                }
                if (position == 2) {
                    xzType = 3;
                    setLoadImg(2);

                }
                if (position == 3) {
                    xzType = 4;
                    setLoadImg(1);

                }
                if (position == 4) {
                    xzType = 6;
                    setLoadImg(1);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The same list object backs both pickers, so editing it affects both.
        newdocumentType.attachDataSource(dataset);
        newdocumentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same position-to-code mapping as the current-type picker, with no layout
                // changes.
                if (position == 0) {
                    newxzType = -1;
                }
                if (position == 1) {
                    newxzType = 1;
                }
                if (position == 2) {
                    newxzType = 3;
                }
                if (position == 3) {
                    newxzType = 4;
                }
                if (position == 4) {
                    newxzType = 6;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Dispatches every bound click: picture choices, yes/no toggles, the agreement, the date
     * picker and submission.
     */
    @OnClick({R.id.btn_tb_back, R.id.idcard_up, R.id.idcard_down, R.id.other, R.id.other_up
            , R.id.other_noup, R.id.areacard, R.id.area_up, R.id.area_noup, R.id.ghxy
            ,R.id.read_rl,R.id.idcard2_up,R.id.idcard2_down,R.id.read_tv_2,R.id.isok
            ,R.id.wanttime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tb_back:
                finish();
                break;
            case R.id.idcard2_down:
                // Each picture view has its own request code (555, 888, 777, 333, 444, 999, 666);
                // onActivityResult uses the code to choose the target view and flag, so codes must
                // stay unique.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(8, 5)
                        .forResult(555);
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
            case R.id.area_noup:
                // Choosing "no" for the property certificate hides its picture; for transfers the
                // previous holder's ID section appears in its place.
                areaUp.setSelected(false);
                areaNoup.setSelected(true);
                areacard.setVisibility(View.GONE);
                if(applyType==91){
                    idcard2Ll.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.area_up:
                // Choosing "yes" hides the previous-holder section for every type, since the
                // property certificate replaces those documents.
                areaUp.setSelected(true);
                areaNoup.setSelected(false);
                areacard.setVisibility(View.VISIBLE);
                idcard2Ll.setVisibility(View.GONE);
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
            case R.id.idcard2_up:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(8, 5)

                        .forResult(666);
                break;
            case R.id.other_up:
                // The licence picture is shown and, for xzType 3, required at submit.
                otherUp.setSelected(true);
                otherNoup.setSelected(false);
                other.setVisibility(View.VISIBLE);
                break;
            case R.id.other_noup:
                // Hiding the licence picture also removes the licence requirement, because submit
                // checks otherUp's selected state.
                otherUp.setSelected(false);
                otherNoup.setSelected(true);
                other.setVisibility(View.GONE);

                break;
            case R.id.read_rl:
                // Toggles the check box and keeps isread in step with its selected state.
                if (readIv.isSelected()) {
                    readIv.setSelected(false);
                    isread=false;
                } else {
                    readIv.setSelected(true);
                    isread=true;
                }
                break;
            case R.id.read_tv_2:
                Intent intent = new Intent();
                // Opens the agreement screen with type "ele".
                intent.putExtra("type", "ele");
                goActivity(YHXYActivity.class, intent);
                break;
            case R.id.wanttime:
                // The picker range runs from today to the same day one year later; for example,
                // opening on a 10 March allows dates up to 10 March of the next year.
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                startDate.set(startDate.get(Calendar.YEAR),
                        startDate.get(Calendar.MONTH),
                        startDate.get(Calendar.DATE));
                // endDate is built from startDate's fields plus one year, so both share the same
                // month and day.
                endDate.set(startDate.get(Calendar.YEAR) + 1,
                        startDate.get(Calendar.MONTH),
                        startDate.get(Calendar.DATE));
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        wanttime.setText(getTime(date));
                    }
                }).setTitleText("请选择期望送电时间")
                        .setRangDate(startDate, endDate)
                        .setTitleSize(18)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setContentSize(20)
                        .setLabel("", "", "", "", "", "")
                        .setTitleColor(Color.BLACK)
                        .build();
                pvTime.show();
                break;
            case R.id.isok:
                // Reads the front ID bitmap size for logging only; the cast assumes the view
                // already holds a BitmapDrawable.
                int byteCount = ((BitmapDrawable) idcardUp.getDrawable()).getBitmap().getByteCount();
                Log.e("byteCount", byteCount + "");
                // The button is disabled and the dialog shown before the checks, so each check
                // that stops submission must close the dialog and re-enable the button, as every
                // branch below does.
                isok.setClickable(false);
                mLoadingDialog = new LoadingDialog(this);
                mLoadingDialog.setLoadingText("提交中...").show();
                isshow=true;
                // Checks run in this order and stop at the first failure, so the user sees one
                // message at a time.
                if (isalarm) {
                    showMsg("对不起，您所申请的电压需前往营业厅办理！");
                    isshow=false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;

                }
                // A user type is required for every application type.
                if (xzType == -1) {
                    showMsg("请选择用户类型");
                    isshow=false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }
                // Type change example: xzType 3 with the new picker left at position 0 stops here;
                // picking position 2 (code 3) instead stops at the next check.
                if (applyType == 4 && newxzType == -1) {
                    showMsg("请选择新用户类型");
                    isshow=false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }
                if (applyType == 4 && newxzType == xzType) {
                    showMsg("新用户类型与旧类型不能一致");
                    isshow=false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }
                // voltageLevelOrReason is fixed in onCreate, so this passes unless that value is
                // changed.
                if (TextUtils.isEmpty(voltageLevelOrReason)) {
                    showMsg("请选择电压等级");
                    isshow=false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }
                // Closing an account (applyType 2) has no power-on date, so the date check is
                // skipped.
                if (applyType != 2){
                    // The placeholder text itself marks "no date chosen", so the picker must never
                    // write that text.
                    if (wanttime.getText().toString().equals("请选择期望送电时间")) {
                        showMsg("请选择期望送电时间");
                        isshow=false;
                        mLoadingDialog.close();
                        isok.setClickable(true);
                        return;
                    }
                }
                // Only capacity increases need a requested volume; whitespace-only input counts as
                // empty.
                if (applyType == 3 && TextUtils.isEmpty(volume.getText().toString().trim())) {
                    showMsg("请填写申请容量");
                    isshow=false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }
                // Both sides of the current holder's ID are required for every type.
                if (!idcardUpLoaded) {
                    showMsg("请上传现户主身份证正面照片");
                    isshow=false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }
                if (!idcardDownLoaded) {
                    showMsg("请上传现户主身份证反面照片");
                    isshow=false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }
                // With "yes" chosen for the property certificate, its picture must have been
                // loaded.
                if (areaUp.isSelected()&&!areaLoaded) {
                    showMsg("请上传房屋产权证照片");
                    isshow=false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }
                // Transfers without a property certificate need both sides of the previous
                // holder's ID and the agreement picture.
                if(applyType==91&&!areaUp.isSelected()){
                    if (!idcard2UpLoaded) {
                        showMsg("请上传前户主身份证正面照片");
                        isshow=false;
                        mLoadingDialog.close();
                        isok.setClickable(true);
                        return;
                    }
                    if (!idcard2DownLoaded) {
                        showMsg("请上传前户主身份证反面照片");
                        isshow=false;
                        mLoadingDialog.close();
                        isok.setClickable(true);
                        return;
                    }
                    if (!ghxyLoaded){
                        showMsg("请上传过户协议图片");
                        isshow=false;
                        mLoadingDialog.close();
                        isok.setClickable(true);
                        return;
                    }
                }
                // The licence picture is required only for user type 3 with "yes" chosen.
                if (xzType == 3 && otherUp.isSelected()&&!otherLoaded) {
                    showMsg("请上传营业执照照片");
                    isshow=false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;

                }

                if (!isread){
                    showMsg("请阅读并同意用户协议相关内容");
                    isshow=false;
                    mLoadingDialog.close();
                    isok.setClickable(true);
                    return;
                }

                // All checks passed; goSubmit starts the asynchronous OCR and save chain, which
                // re-enables the button on failure.
                goSubmit();
                break;

        }
    }

    /**
     * Formats the picked date as yyyy-MM-dd for the date field and the expTurnOnDate parameter.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    // 根据用户类型设置营业执照上传布局的显示
    private void setLoadImg(int i) {
        // Only 1 (hide) and 2 (show) change the licence section; any other value leaves it
        // unchanged.
        if (i == 1) {
            otherLl.setVisibility(View.GONE);
        }
        if (i == 2) {
            otherLl.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Builds the form parameters, encodes the shown pictures, then starts the OCR chain that ends
     * in getsubmit.
     */
    private void goSubmit() {
        HttpParams httpParams = new HttpParams();
        // Token and phone both come from the logged-in user saved by SaveUserInfo.
        httpParams.put("token", SaveUserInfo.getLoginUser(this).getToken());
        // The user code is sent only when one was passed in.
        if (!TextUtils.isEmpty(userid)) {
            httpParams.put("elecOrHotUserCode", userid);
        }
        httpParams.put("sheetType", 1);
        httpParams.put("applyUserName", userName);
        // A null gdj or detailAddr is concatenated as the text "null".
        httpParams.put("addr", gdj + detailAddr);
        httpParams.put("credentialsType", credentialsType);
        httpParams.put("transactorTel", tel);
        httpParams.put("transactorMobilePhone", SaveUserInfo.getLoginUser(this).getPhone());//经办人移动电话
        httpParams.put("applyType", applyType);
        httpParams.put("applyDateTime", applyDateTime);
        // Sent for every type, even when the field is empty or hidden.
        httpParams.put("applyPowerQuantity", volume.getText().toString().trim());
        httpParams.put("outletId", outletid);
        httpParams.put("xzType", xzType);
        // Optional keys follow the same type rules as validation: no date for closing, new name
        // for transfers and new type for type changes.
        if (applyType != 2)
            httpParams.put("expTurnOnDate", wanttime.getText().toString());
        if (applyType == 91)
            httpParams.put("ghlcNewName", newname);
        if (applyType == 4) {
            httpParams.put("gllcNewType", newxzType);
        }
        // Remark is sent only when it is non-empty; voltage is sent whenever it is set.
        if (!TextUtils.isEmpty(voltageLevelOrReason)) {
            httpParams.put("voltageLevelOrReason", voltageLevelOrReason);
        }
        if (!TextUtils.isEmpty(remark.getText().toString()))
            httpParams.put("explain", remark.getText().toString());
        String ups, ots;
        // Pictures are taken from the image views, not from the compressed files, so what is sent
        // is the displayed bitmap.
        Bitmap bitmap1 = ((BitmapDrawable) idcardUp.getDrawable()).getBitmap();
        // Row bytes times height is the bitmap's memory size, logged only.
        int byteCount = bitmap1.getRowBytes() * bitmap1.getHeight();
        Log.e("byteCount", byteCount + "");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument does not change the output; the encoded size
        // follows the bitmap's pixel size.
        bitmap1.compress(Bitmap.CompressFormat.PNG, 100, baos);//参数100表示不压缩
        final byte[] bytes1 = baos.toByteArray();
        Bitmap bitmap2 = ((BitmapDrawable) idcardDown.getDrawable()).getBitmap();
        ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
        bitmap2.compress(Bitmap.CompressFormat.PNG, 100, baos2);//参数100表示不压缩
        final byte[] bytes2 = baos2.toByteArray();
        // ups holds the front ID Base64 and is reused as the OCR input in getIDCardUP.
        ups = Base64.encodeToString(bytes1, Base64.DEFAULT);
        httpParams.put("idCardFrontGraphBase64", Base64.encodeToString(bytes1, Base64.DEFAULT));
        httpParams.put("idCardBackGraphBase64", Base64.encodeToString(bytes2, Base64.DEFAULT));
        // Property certificate path: picture under fwcqzBase64 with stamp 0.
        if (areaUp.isSelected()) {
            Bitmap bitmap3 = ((BitmapDrawable) areacard.getDrawable()).getBitmap();
            ByteArrayOutputStream baos3 = new ByteArrayOutputStream();
            bitmap3.compress(Bitmap.CompressFormat.PNG, 100, baos3);//参数100表示不压缩
            httpParams.put("fwcqzBase64", Base64.encodeToString(baos3.toByteArray(), Base64.DEFAULT));
            httpParams.put("stamp", 0);
        }
        // Transfer without property certificate: the agreement picture goes under the same
        // fwcqzBase64 key with stamp 1; the two branches depend on opposite areaUp states, so the
        // key is set only once.
        if (applyType == 91&&!areaUp.isSelected()) {
            Bitmap bitmap3 = ((BitmapDrawable) idcard2Up.getDrawable()).getBitmap();
            ByteArrayOutputStream baos3 = new ByteArrayOutputStream();
            bitmap3.compress(Bitmap.CompressFormat.PNG, 100, baos3);//参数100表示不压缩
            byte[] bytes3 = baos3.toByteArray();
            Bitmap bitmap4 = ((BitmapDrawable) idcard2Down.getDrawable()).getBitmap();
            ByteArrayOutputStream baos4 = new ByteArrayOutputStream();
            bitmap4.compress(Bitmap.CompressFormat.PNG, 100, baos4);//参数100表示不压缩
            byte[] bytes4 = baos4.toByteArray();
            // Kept in a field so the previous-holder OCR step can read it after the current
            // holder's ID is recognised.
            ghs = Base64.encodeToString(bytes3, Base64.DEFAULT);
            httpParams.put("idCardRecvPersonFrontBase64", Base64.encodeToString(bytes3, Base64.DEFAULT));
            httpParams.put("idCardRecvPersonBackBase64", Base64.encodeToString(bytes4, Base64.DEFAULT));
            Bitmap bitmap5 = ((BitmapDrawable) ghxy.getDrawable()).getBitmap();
            ByteArrayOutputStream baos5 = new ByteArrayOutputStream();
            bitmap5.compress(Bitmap.CompressFormat.PNG, 100, baos5);//参数100表示不压缩
            httpParams.put("fwcqzBase64", Base64.encodeToString(baos5.toByteArray(), Base64.DEFAULT));
            httpParams.put("stamp", 1);

        }
        // With a licence, its OCR runs first and leads into the ID OCR; without one, the chain
        // starts at the ID OCR.
        if (xzType==3&&otherUp.isSelected()) {
            Bitmap bitmap3 = ((BitmapDrawable) other.getDrawable()).getBitmap();
            ByteArrayOutputStream baos3 = new ByteArrayOutputStream();
            bitmap3.compress(Bitmap.CompressFormat.PNG, 100, baos3);//参数100表示不压缩
            byte[] bytes3 = baos3.toByteArray();
            ots = Base64.encodeToString(bytes3, Base64.DEFAULT);
            httpParams.put("materialCertificateGraphBase64", Base64.encodeToString(bytes3, Base64.DEFAULT));
            // getBL receives ots as its licence argument, so that parameter carries the licence
            // image.
            getBL(ups, ots, httpParams);
        } else {
            getIDCardUP(ups, httpParams);
        }


    }

    /**
     * Runs ID OCR on the previous holder's front picture; on success it adds jhrSfzNo and posts
     * the form, otherwise it closes the dialog and re-enables the button.
     */
    private void getGHIDCardUP(String ghs, HttpParams httpParams) {
        OkGo.<IDCardBean>post(API.IDCARD_ORC)
                .tag(this)
                .headers("Authorization", Constants.ORC_APPCODE)
                .headers("Content-Type", Constants.ORC_ContentType)
                .params("IMAGE", ghs)
                .params("IMAGE_TYPE", "0")
                .execute(new JsonCallback<IDCardBean>(IDCardBean.class) {
                    @Override
                    public void onSuccess(Response<IDCardBean> response) {
                        // The ID number is read from the nested front-face record of the OCR
                        // response.
                        IDCardBean.IdCardInfo.FrontFaceInfo bean=response.body().get身份证识别实体信息().get身份证人像面实体信息();
                        // Recognition counts as successful only when both name and ID number are
                        // non-empty.
                        if (!TextUtils.isEmpty(bean.get姓名()) &&
                                !TextUtils.isEmpty(bean.get身份证号())){
                            httpParams.put("jhrSfzNo",bean.get身份证号());
                            getsubmit(httpParams);
                        }else {
                            showMsg("前户主身份证无法识别，请再次拍摄或选择照片！");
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
     * Runs business licence OCR as a gate: when both enterprise fields come back non-empty the ID
     * OCR follows, otherwise the user must retake the picture.
     */
    private void getBL(String ups, String licence, HttpParams httpParams) {
        OkGo.<BLBean>post(API.BL_ORC)
                .tag(this)
                .headers("Authorization", Constants.ORC_L_APPCODE)
                .headers("Content-Type", Constants.ORC_ContentType)
                .params("AI_BUSINESS_LICENSE_IMAGE", licence)
                .params("AI_BUSINESS_LICENSE_IMAGE_TYPE", "0")
                .execute(new JsonCallback<BLBean>(BLBean.class) {
                    @Override
                    public void onSuccess(Response<BLBean> response) {
                        BLBean blBean = response.body();
                        // The recognised enterprise values are only checked and are not added to
                        // the form.
                        if (!TextUtils.isEmpty(blBean.getENTERPRISE_ID()) &&
                                !TextUtils.isEmpty(blBean.getENTERPRISE_NAME_CH())) {
                            getIDCardUP(ups, httpParams);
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
     * Runs ID OCR on the current holder's front picture, adds the ID number as credentials, then
     * either checks the previous holder or posts the form.
     */
    private void getIDCardUP(String ups, HttpParams httpParams) {
        OkGo.<IDCardBean>post(API.IDCARD_ORC)
                .tag(this)
                .headers("Authorization", Constants.ORC_APPCODE)
                .headers("Content-Type", Constants.ORC_ContentType)
                .params("IMAGE", ups)
                .params("IMAGE_TYPE", "0")
                .execute(new JsonCallback<IDCardBean>(IDCardBean.class) {
                    @Override
                    public void onSuccess(Response<IDCardBean> response) {
                        IDCardBean.IdCardInfo.FrontFaceInfo bean=response.body().get身份证识别实体信息().get身份证人像面实体信息();
                        if (!TextUtils.isEmpty(bean.get姓名()) &&
                                !TextUtils.isEmpty(bean.get身份证号())) {
                            httpParams.put("credentials",bean.get身份证号());
                            // This condition matches the one in goSubmit that filled ghs, so ghs
                            // is set whenever this branch runs.
                            if(applyType==91&&!areaUp.isSelected()){
                                getGHIDCardUP(ghs,httpParams);
                            }else {
                                getsubmit(httpParams);

                            }

                        } else {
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
     * Posts the completed form and turns the server code into navigation: 401 logs out, 0 shows
     * success and the receipt, other codes show the server message.
     */
    private void getsubmit(HttpParams httpParams) {
        OkGo.<SaveSheetBean>post(API.SAVE_SHEET)
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<SaveSheetBean>(SaveSheetBean.class) {
                    @Override
                    public void onSuccess(Response<SaveSheetBean> response) {
                        // The dialog closes on any answer; the button stays disabled only after
                        // code 0.
                        isshow=false;
                        mLoadingDialog.close();
                        // After a 401 the code is not 0, so the else branch below also runs,
                        // showing the server message and re-enabling the button.
                        if (response.body().getCode() == 401) {
                            SaveUserInfo.logoutUser(EleExcelActivity2.this);
                            goActivity(LoginActivity.class);
                            finish();
                        }
                        // On success the main screen opens first, then the receipt on top when a
                        // work sheet number came back.
                        if (response.body().getCode() == 0) {
                            showMsg("提交成功");
                            goActivity(MainActivityNew.class);
                            // The receipt opens only when a work sheet number comes back. The name
                            // shown prefers newname when present and falls back to userName.
                            if(!TextUtils.isEmpty(response.body().getWorkSheetNo())){
                                Intent intent =new Intent();
                                intent.putExtra("num",response.body().getWorkSheetNo());
                                if(!TextUtils.isEmpty(newname)){
                                    intent.putExtra("name",newname);
                                }else {
                                    intent.putExtra("name",userName);
                                }
                                intent.putExtra("tel",tel);
                                intent.putExtra("type",applytype.getText().toString());
                                intent.putExtra("addr",detailAddr);
                                goActivity(ReceiptActivity.class,intent);
                            }
                        } else {
                            showMsg(response.body().getMsg());
                            isok.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Response<SaveSheetBean> response) {
                        super.onError(response);
                        handleError(response);
                        isshow=false;
                        mLoadingDialog.close();
                        isok.setClickable(true);
                    }
                });
    }

    /**
     * Handles picture results by request code: loads the chosen file, compresses it, shows it in
     * the matching view and marks it loaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, leaving the previous picture and flag unchanged.
        if (resultCode == RESULT_OK) {
            String imagePath;
            switch (requestCode) {
                case 999:
                    // Single selection mode means the result list holds one item, read at index 0.
                    List<LocalMedia> selectListUp = PictureSelector.obtainMultipleResult(data);
                    // The compressed file is preferred; otherwise the cropped file is used, since
                    // cropping is enabled for every pick.
                    if (selectListUp.get(0).isCompressed()) {
                        imagePath = selectListUp.get(0).getCompressPath();
                        idcardUpPath = imagePath;
                    } else {
                        imagePath = selectListUp.get(0).getCutPath();
                        idcardUpPath = imagePath;
                    }
                    Log.e("length1",new File(idcardUpPath).length()+"");
                    Luban.with(this)
                            .load(idcardUpPath)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Empty paths and GIF files are excluded from compression.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    Log.e("length2",file.length()+"");
                                    // The compressed file is shown with Glide, and submit later
                                    // reads this displayed image.
                                    Glide.with(EleExcelActivity2.this).load(file).into(idcardUp);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                    // The flag is set right after launch, not in onSuccess, so a chosen picture
                    // counts as loaded even if compression later fails.
                    idcardUpLoaded=true;
                    break;
                case 888:
                    // Back side of the current holder's ID, handled the same way as the front.
                    List<LocalMedia> selectListDown = PictureSelector.obtainMultipleResult(data);
                    if (selectListDown.get(0).isCompressed()) {
                        imagePath = selectListDown.get(0).getCompressPath();
                    } else {
                        imagePath = selectListDown.get(0).getCutPath();
                    }
                    Luban.with(this)
                            .load(imagePath)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    Glide.with(EleExcelActivity2.this).load(file).into(idcardDown);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                    idcardDownLoaded=true;
                    break;
                case 777:
                    // Licence picture, shown in the other view.
                    List<LocalMedia> selectListOther = PictureSelector.obtainMultipleResult(data);
                    if (selectListOther.get(0).isCompressed()) {
                        imagePath = selectListOther.get(0).getCompressPath();
                    } else {
                        imagePath = selectListOther.get(0).getCutPath();
                    }
                    Luban.with(this)
                            .load(imagePath)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {

                                    Glide.with(EleExcelActivity2.this).load(file).into(other);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                    otherLoaded=true;
                    break;
                case 444:
                    // Property certificate picture, shown in areacard.
                    List<LocalMedia> selectListArea = PictureSelector.obtainMultipleResult(data);
                    if (selectListArea.get(0).isCompressed()) {
                        imagePath = selectListArea.get(0).getCompressPath();
                    } else {
                        imagePath = selectListArea.get(0).getCutPath();
                    }
                    Luban.with(this)
                            .load(imagePath)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    Glide.with(EleExcelActivity2.this).load(file).into(areacard);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                    areaLoaded=true;
                    break;
                case 333:
                    // Transfer agreement picture, shown in ghxy.
                    List<LocalMedia> selectListGhxy = PictureSelector.obtainMultipleResult(data);
                    if (selectListGhxy.get(0).isCompressed()) {
                        imagePath = selectListGhxy.get(0).getCompressPath();
                    } else {
                        imagePath = selectListGhxy.get(0).getCutPath();
                    }
                    Luban.with(this)
                            .load(imagePath)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    Glide.with(EleExcelActivity2.this).load(file).into(ghxy);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                    ghxyLoaded=true;
                    break;
                case 666:
                    // Front side of the previous holder's ID; its path is also stored in
                    // idcard2UpPath.
                    List<LocalMedia> selectListUp2 = PictureSelector.obtainMultipleResult(data);
                    if (selectListUp2.get(0).isCompressed()) {
                        imagePath = selectListUp2.get(0).getCompressPath();
                        idcard2UpPath = imagePath;
                    } else {
                        imagePath = selectListUp2.get(0).getCutPath();
                        idcard2UpPath = imagePath;
                    }
                    Luban.with(this)
                            .load(idcard2UpPath)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    Glide.with(EleExcelActivity2.this).load(file).into(idcard2Up);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                    idcard2UpLoaded=true;
                    break;
                case 555:
                    // Back side of the previous holder's ID, shown in idcard2Down.
                    List<LocalMedia> selectListDown2 = PictureSelector.obtainMultipleResult(data);
                    if (selectListDown2.get(0).isCompressed()) {
                        imagePath = selectListDown2.get(0).getCompressPath();
                    } else {
                        imagePath = selectListDown2.get(0).getCutPath();
                    }
                    Luban.with(this)
                            .load(imagePath)
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    Glide.with(EleExcelActivity2.this).load(file).into(idcard2Down);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();
                    idcard2DownLoaded=true;
                    break;

            }

        }

    }
}
