/*
 * Keeps camera and storage permissions requested for pages that take or pick photos. Each onResume
 * runs checkPermissions while isNeedCheck is true. That call requests only the permissions not yet
 * granted. A denial in the result callback shows a settings prompt and sets isNeedCheck to false.
 * The flag stops onResume from asking again and again; choosing "设置" sets it back to true, so the
 * check runs again when the user returns from settings.
 */
package com.fenvaza.fenvaza;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要拍照、读写相册的页面的基类：页面显示时检查相机和存储权限，缺少时申请，被拒绝时提示去设置中打开。
 */
public class CheckPermissionsActivity extends BaseHttpActivity {

    private static final int PERMISSION_REQUEST_CODE = 0;

    /** 需要检查的权限 */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /** 为 false 时不再检查（用户拒绝后不反复弹出申请） */
    protected boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the system permission dialog closes. Without the flag, a denial
        // would trigger a new request at once, over and over.
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    /** 申请还没有得到的权限 */
    protected void checkPermissions(String... permissions) {
        List<String> needRequest = findDeniedPermissions(permissions);
        // When every permission is already granted, no request is made and the result callback is
        // not reached.
        if (!needRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this, needRequest.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        return denied;
    }

    /**
     * An empty result array passes this check and counts as granted.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is checked so that results from other permission requests do not show
        // this prompt.
        if (requestCode == PERMISSION_REQUEST_CODE && !verifyPermissions(grantResults)) {
            showMissingPermissionDialog();
            isNeedCheck = false;
        }
    }

    /** 缺少权限时提示，可跳到应用设置页 */
    private void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少拍照和存储权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isNeedCheck = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
