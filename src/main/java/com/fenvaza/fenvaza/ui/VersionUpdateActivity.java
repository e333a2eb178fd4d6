/*
 * Shows the installed version name with its last update time, then asks the server for the newest
 * version and its download URL. A differing version name posts a message to mHandler that opens an
 * update offer; a matching one shows a dialog that closes the screen. Accepting the offer opens a
 * progress dialog and starts a background thread that streams the APK into the app's external
 * Downloads folder, posting progress and completion to mHandler on the main thread. On completion
 * the file must carry this app's package name and signatures before the system installer is
 * launched.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.MyBaseActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.DistinguishCodeBean;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;

public class VersionUpdateActivity extends MyBaseActivity {


    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.version)
    TextView version;

    /**
     * Latest version name from the server; it is compared as plain text with the installed
     * versionName.
     */
    private String newVersion = "";

    private final String TAG = "Ansel";
    /*保存文件名*/
    private static final String saveFileName = "app-release-jsrd.apk";
    /*测试下载地址*/
    private String downLoadPath = API.HOST + "bbs/fileDownServletOther?filename=app-release-jsrd.apk";
    /*apk下载地址*/
    private String apkUrl = API.HOST + "bbs/fileDownServlet?filename=app-release-jsrd.apk";

    //下载状态
    private final static int DOWN_UPDATE = 1;
    private final static int DOWN_OVER = 2;
    private static final int SHOW_UPDATE_DIALOG = 3;


    private File file;
    /**
     * Static and assigned in onCreate before versionCheck runs; both the download thread and
     * installAPK read it.
     */
    private static File apkFile;
    private ProgressBar mProgress;
    private TextView txtStatus;

    /**
     * Set by the progress dialog's cancel button and checked by the download loop before each
     * read; once true it stays true for this instance.
     */
    private boolean intercept = false;//是否取消下载

    /**
     * Percentage from 0 to 100, written by the download thread and read by mHandler when a
     * DOWN_UPDATE message arrives.
     */
    private int progress;               //当前下载进度

    private Thread downLoadThread;      //下载线程


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_update);
        ButterKnife.bind(VersionUpdateActivity.this);

        try {
            PackageInfo info = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            //  获取 apk 包的最后更新时间
            long lastUpdateTime = info.lastUpdateTime;
            //  将毫秒转化为日期格式
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Formatting, parsing back and formatting again gives the same text as a single
                // format call; the ParseException catch exists only because parse declares it.
                String time = simpleDateFormat.format(simpleDateFormat.parse(simpleDateFormat.format(lastUpdateTime)));
                version.setText("版本号：" + info.versionName + "  " + time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }

        start();

        // The file lives in the app-specific external directory, which needs no storage permission
        // from API 19 on. It must be set before any download or install path runs.
        apkFile = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), saveFileName);
        versionCheck();

    }

    //获取版本更新
    private void versionCheck() {
        GetRequest request = OkGo.get(API.GET_DISTINGUISHCODE);
        request.tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .execute(new JsonCallback<DistinguishCodeBean>(DistinguishCodeBean.class) {
                    @Override
                    public void onSuccess(Response<DistinguishCodeBean> response) {

                        // Only code 0 is handled. The server's version and download URL replace
                        // newVersion and apkUrl, then the installed versionName (or "1" if it
                        // cannot be read) is compared by exact text. Any difference, including an
                        // older server version, posts SHOW_UPDATE_DIALOG: "1.2" against "1.10"
                        // differs and offers an update, while "1.2" against "1.2" shows the
                        // up-to-date dialog. Other codes show nothing.
                        if (response.body().getCode() == 0) {
                            newVersion = response.body().getData().getNewVersion();
                            apkUrl = response.body().getData().getDownloadUrl();
                            //判断是否需要更新
                            String currentVersion = "1";
                            try {
                                //此处得到的版本号是包（packageName）中，AndroidManifest.xml配置文件<manifest>标签内属性：android:versionName的属性值
                                //获取包管理器
                                PackageManager pm = mContext.getPackageManager();
                                //获取包信息
                                PackageInfo info = pm.getPackageInfo(mContext.getPackageName(), 0);
                                //获取版本号
                                currentVersion = info.versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            //对比当前app版本号，与服务端返回的版本号
                            if (!currentVersion.contentEquals(newVersion)) {
                                //发现信息
                                mHandler.sendEmptyMessage(SHOW_UPDATE_DIALOG);
                            } else {
                                showTipCancel(VersionUpdateActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DistinguishCodeBean> response) {
                        // Failures only run the base callback's handling; no dialog is shown and
                        // the screen stays open.
                        super.onError(response);
                    }
                });
    }


    /**
     * 消息提示框
     */
    private void showTipCancel(Context context) {
        // The dialog cannot be cancelled, so only the confirm button dismisses it, and that button
        // also finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //移除该界面
                finish();
            }
        });
        //设置标题
        AlertDialog mDialog = builder.create();
        TextView title = new TextView(this);
        title.setText("提示");
        title.setPadding(10, 30, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        mDialog.setCustomTitle(title);
        mDialog.setMessage("当前安装的已经是最新版本，可正常使用，无需升级！");
        mDialog.setCancelable(false);
        mDialog.show();

        // AlertDialog creates its buttons during show(), so the button is looked up and restyled
        // only after show() has run.
        Button btnOk = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        LinearLayout.LayoutParams okParams = (LinearLayout.LayoutParams) btnOk.getLayoutParams();
        okParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        okParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        okParams.gravity = Gravity.CENTER;
        okParams.setMargins(100, 20, 100, 20);
        btnOk.setLayoutParams(okParams);
        btnOk.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_allorderblue_bg));
        btnOk.setTextColor(ContextCompat.getColor(this, R.color.white));
        btnOk.setTextSize(16);

    }


    /*下载apk*/
    public void DownloadApk() {
        // Each call starts a new thread running DownApkWork; ShowDownloadDialog sets the progress
        // views before calling this, so the thread's updates have views to write to.
        downLoadThread = new Thread(DownApkWork);
        downLoadThread.start();

    }


    //apk下载线程
    private Runnable DownApkWork = new Runnable() {

        @Override
        public void run() {
            try {
                // 删除已存在的安装包
                if (apkFile.exists()) {
                    Log.d(TAG, "doDownload delete APK");
                    apkFile.delete();
                }

                // In the dialog flow, versionCheck has already replaced apkUrl with the
                // server-supplied URL before the offer can be accepted.
                URL url = new URL(apkUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // getContentLength returns -1 when the server sends no length, which keeps
                // progress at 0 below.
                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();
                FileOutputStream fos = new FileOutputStream(apkFile);
                int count = 0;
                byte buf[] = new byte[1024];
                // Reads 1 KB at a time until a read returns -1, which posts DOWN_OVER and breaks.
                // If intercept is set instead, the loop exits without posting DOWN_OVER, so
                // nothing is installed. With a 2048-byte body, the first two reads report 50 and
                // then 100 percent.
                while (!intercept) {
                    int numRead = is.read(buf);
                    count += numRead;
                    /*计算进度条的当前位置*/
                    progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
                    /*更新进度条*/
                    mHandler.sendEmptyMessage(DOWN_UPDATE);

                    /*下载完成通知安装*/
                    if (numRead <= 0) {
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    fos.write(buf, 0, numRead);
                }
                fos.close();
                is.close();
            } catch (Exception ex) {
                // Any I/O failure is only printed; no message is posted, so the dialog stays at
                // the last reported progress.
                ex.printStackTrace();
            }
        }
    };


    // 注册handler处理下载情况
    private Handler mHandler = new Handler() {
        // The handler is created on the main thread along with the activity, so these cases run
        // there and may touch views. DOWN_UPDATE relies on mProgress and txtStatus having been set
        // by ShowDownloadDialog.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    txtStatus.setText(progress + "%");
                    mProgress.setProgress(progress);
                    break;
                case DOWN_OVER:
                    Toast.makeText(mContext, "下载完毕", Toast.LENGTH_SHORT).show();
                    installAPK();
                    break;
                case SHOW_UPDATE_DIALOG:
                    //发现最新版本
                    ShowUpdateDialog();
                    break;
            }
        }
    };

    /* 安装apk */
    public void installAPK() {
        // The installer is launched only after the file exists and passes
        // isSignedLikeInstalledApp. A failing file is deleted, and every failure, including
        // exceptions thrown while building the URI or starting the intent, ends in the same toast.
        try {
            if (!apkFile.exists()) {
                Toast.makeText(mContext, "安装异常", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isSignedLikeInstalledApp(apkFile)) {
                apkFile.delete();
                Toast.makeText(mContext, "安装异常", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //安卓7.0特殊处理
                data = FileProvider.getUriForFile(mContext, "com.fenvaza.fenvaza.ui.provider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Log.d(TAG, "installApk 7.0data:" + data);
            } else {
                data = Uri.fromFile(apkFile);
                Log.d(TAG, "installApk data:" + data);
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(mContext, "安装异常", Toast.LENGTH_SHORT).show();
        }
    }

    /* 校验安装包与当前应用的包名和签名一致 */
    private boolean isSignedLikeInstalledApp(File apk) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 发现新版本提示
     */
    public void ShowUpdateDialog() {
        // Built on mContext with the framework dialog class. "Download now" opens the progress
        // dialog, and "later" only dismisses, leaving the activity open.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);

        builder.setTitle("软件版本更新");
        builder.setMessage("有最新的软件包，请下载并安装!");
        builder.setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShowDownloadDialog();
            }
        });
        builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();

    }


    /**
     * 显示下载进度条提示框
     */
    private void ShowDownloadDialog() {
        // The inflated progress views are stored in fields before DownloadApk starts, because
        // mHandler writes to them. Back presses and outside taps cannot dismiss the dialog; its
        // cancel button sets intercept and closes it.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        builder.setTitle("软件版本更新");
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.progress, null);
        mProgress = v.findViewById(R.id.progress);
        txtStatus = v.findViewById(R.id.txtStatus);
        builder.setView(v);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                intercept = true;
            }
        });
        builder.setCancelable(false);
        builder.show();

        DownloadApk();
    }

    private String getVersionName() {
        String versionName = "";
        try {
            //此处得到的版本号是包（packageName）中，AndroidManifest.xml配置文件<manifest>标签内属性：android:versionName的属性值
            //获取包管理器
            PackageManager pm = getApplicationContext().getPackageManager();
            //获取包信息
            PackageInfo info = pm.getPackageInfo(getApplicationContext().getPackageName(), 0);
            //获取版本号
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    @Override
    public void setTitle() {
        tvToolbarTitle.setText(getString(R.string.versionUpdate));
    }

    @OnClick(R.id.btn_tb_back)
    public void onViewClicked() {
        finish();
    }

}
