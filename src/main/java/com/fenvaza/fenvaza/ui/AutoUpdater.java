/*
 * Checks a server for a newer app version, asks the user, downloads the package file on a worker
 * thread and hands it to the system installer. CheckUpdate sends the logged-in token, stores the
 * returned version and download URL, and posts SHOW_UPDATE_DIALOG to mHandler when the installed
 * version name differs. Accepting leads to ShowDownloadDialog, which shows the progress views and
 * then calls DownloadApk to run DownApkWork. The worker posts DOWN_UPDATE per chunk and DOWN_OVER
 * at end of stream; mHandler updates the views and calls installAPK. installAPK proceeds only when
 * the file's package name and signatures match the installed app.
 */
package com.fenvaza.fenvaza.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.DistinguishCodeBean;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class AutoUpdater {
    /**
     * Message codes for mHandler; only their distinctness matters, as handleMessage switches on
     * them.
     */
    private static final int SHOW_UPDATE_DIALOG = 3;
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private ProgressBar mProgress;
    private TextView txtStatus;
    /**
     * Percent from 0 to 100, written by the download thread and read by mHandler when DOWN_UPDATE
     * arrives.
     */
    private int progress;
    private Context mContext;
    /**
     * Set by CheckUpdate and read by DownApkWork, so a download relies on a successful version
     * check having run first.
     */
    private String apkUrl = "";
    private String newVersion = "";
    /**
     * Static, so each new AutoUpdater resets the path for every instance; the fixed name means
     * every download overwrites the same file.
     */
    private static File apkFile;
    private static final String saveFileName = "app-release-jsrd.apk";
    private final String TAG = "Jason";
    private boolean isNew = false;
    /**
     * Set by the cancel button on the UI thread, cleared when a download starts, and read by the
     * download loop between 1024-byte reads.
     */
    private boolean intercept = false;
    private Thread downLoadThread;

    public AutoUpdater(Context context) {
        mContext = context;
        apkFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), saveFileName);
    }

    public void ShowUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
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
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The progress views must be inflated and bound before DownloadApk runs, because mHandler
     * writes to mProgress and txtStatus on the first DOWN_UPDATE.
     */
    private void ShowDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("软件版本更新");
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.progress, null);
        mProgress = v.findViewById(R.id.progress);
        txtStatus = v.findViewById(R.id.txtStatus);
        builder.setView(v);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                intercept = true;
            }
        });
        // Back and outside taps cannot close the dialog, so it closes only through the cancel
        // button, which also sets intercept and stops the download loop.
        builder.setCancelable(false);
        builder.show();
        DownloadApk();
    }

    public void CheckUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkGo.<DistinguishCodeBean>get(API.GET_DISTINGUISHCODE)
                        .tag(this)
                        .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                        .execute(new JsonCallback<DistinguishCodeBean>(DistinguishCodeBean.class) {
                            @Override
                            public void onSuccess(Response<DistinguishCodeBean> response) {

                                // Only code 0 is acted on; other codes, and onError, leave the
                                // user with no dialog.
                                if (response.body().getCode() == 0) {
                                    newVersion = response.body().getData().getNewVersion();
                                    apkUrl = response.body().getData().getDownloadUrl();
                                    // Fallback compared against the server version if the
                                    // installed package info cannot be read.
                                    String currentVersionName = "1";
                                    try {
                                        PackageInfo pkgInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                                        currentVersionName = pkgInfo.versionName;
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }

                                    // Plain string equality, not ordering: installed "1.2" against
                                    // server "1.1" still counts as an update, as does any other
                                    // difference.
                                    if (!currentVersionName.contentEquals(newVersion)) {
                                        // Posted to mHandler so that the dialog is built on the
                                        // handler's thread rather than in the network callback.
                                        mHandler.sendEmptyMessage(SHOW_UPDATE_DIALOG);
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<DistinguishCodeBean> response) {
                                super.onError(response);
                            }
                        });
            }
        }).start();
    }

    private Runnable DownApkWork = new Runnable() {
        @Override
        public void run() {
            try {
                // Removes a copy left by an earlier download, so the stream below writes a fresh
                // file.
                if (apkFile.exists()) {
                    Log.d(TAG, "doDownload delete APK");
                    apkFile.delete();
                }
                URL url = new URL(apkUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // getContentLength gives -1 when the server sends no length; the progress formula
                // below handles that.
                int length = conn.getContentLength();
                InputStream ins = conn.getInputStream();
                FileOutputStream fos = new FileOutputStream(apkFile);
                int limit = 1024;
                int downloadsize = 0;
                byte[] buffer = new byte[limit];
                int readCount = 0;
                // intercept is checked once per 1024-byte chunk; after a cancel, the partial file
                // stays and DOWN_OVER is never posted, so no install starts.
                while (!intercept) {
                    readCount = ins.read(buffer);
                    downloadsize = downloadsize + readCount;
                    // The float division keeps the fraction. For example, 512000 of 1024000 bytes
                    // gives 50, where integer division would stay 0 until the end. Without a
                    // content length (-1) it stays 0.
                    progress = length > 0 ? (int) (((float) downloadsize / length) * 100) : 0;
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // read returns -1 at end of stream, which ends the download and triggers
                    // installation through DOWN_OVER.
                    if (readCount <= 0) {
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    fos.write(buffer, 0, readCount);
                }
                fos.close();
                ins.close();
            } catch (Exception e) {
                // Any connection or file error is only printed; no DOWN_OVER follows, so the
                // dialog stays open until the user cancels.
                e.printStackTrace();
            }

        }
    };

    public void DownloadApk() {
        // Clears a cancel left from an earlier attempt, so the new thread's loop is not stopped
        // before its first read.
        intercept = false;
        downLoadThread = new Thread(DownApkWork);
        downLoadThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs AutoUpdater, so
     * both the network callback's and the worker thread's messages run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case DOWN_UPDATE: {
                    txtStatus.setText(progress + "%");
                    mProgress.setProgress(progress);
                    break;
                }
                case DOWN_OVER: {
                    Toast.makeText(mContext, "下载完毕", Toast.LENGTH_SHORT).show();
                    installAPK();
                    break;
                }
                case SHOW_UPDATE_DIALOG:
                    ShowUpdateDialog();
                    break;
                default: {
                    break;
                }
            }
        }
    };

    public void installAPK() {
        try {
            // Missing files and files whose package name or signature differ from the running app
            // both end here with the failure toast and no install.
            if (!apkFile.exists() || !isSignedAsInstalledApp(apkFile)) {
                Toast.makeText(mContext, "安装异常", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // This authority must equal the provider's android:authorities entry, or
                // getUriForFile throws and the catch below shows 安装异常.
                data = FileProvider.getUriForFile(mContext, "com.fenvaza.fenvaza.ui.provider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Log.d(TAG, "installApk 7.0data:" + data);
            } else {
                data = Uri.fromFile(apkFile);
                Log.d(TAG, "installApk data:" + data);
            }
            // The package-archive MIME type routes the intent to the system package installer.
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(mContext, "安装异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only if the archive parses, carries at least one signature, has the running
     * app's package name, and its signature array equals the installed one element by element in
     * the same order. Any exception gives false.
     */
    private boolean isSignedAsInstalledApp(File file) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }
}
