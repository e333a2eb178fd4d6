/*
 * Checks Bluetooth and location permissions before opening the Bluetooth meter-writing page.
 * checkPermissions either opens that page at once, when nothing is missing, or asks the system for
 * the missing permissions. The result comes back in onRequestPermissionsResult, which opens the
 * page only if every permission was granted. If any permission was denied, it shows a dialog that
 * can jump to this app's system settings.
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

import com.fenvaza.fenvaza.ui.BLEActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙写表入口的基类：checkPermissions 检查蓝牙和定位权限（扫描蓝牙设备需要定位权限），
 * 都已得到时打开蓝牙写表页 BLEActivity，缺少时先申请，申请通过后再打开。
 */
public class CheckBLEPermissionsActivity extends BaseHttpActivity {

    /**
     * The request code lets the result callback ignore permission requests made by subclasses or
     * other code with different codes.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /** 蓝牙写表需要的权限 */
    protected String[] needPermissions = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /** 用户拒绝授权后为 false，直到从提示框进入设置页 */
    protected boolean isNeedCheck = true;

    /** 权限齐全时打开蓝牙写表页，否则申请缺少的权限 */
    protected void checkPermissions(String... permissions) {
        // Only permissions not yet granted are requested. For example, if Bluetooth is granted and
        // location is not, only the two location permissions are asked for.
        List<String> needRequest = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(perm);
            }
        }
        // When nothing is missing, no system prompt appears and the page opens straight away.
        if (needRequest.isEmpty()) {
            goActivity(BLEActivity.class);
        } else {
            ActivityCompat.requestPermissions(this, needRequest.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // One denied permission is enough to skip opening the page and show the settings prompt
        // instead.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isNeedCheck = false;
                showMissingPermissionDialog();
                return;
            }
        }
        goActivity(BLEActivity.class);
    }

    /** 缺少权限时提示，可跳到应用设置页 */
    private void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("蓝牙写表需要蓝牙和定位权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isNeedCheck = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI points the settings screen at this app's own details
                        // page.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
