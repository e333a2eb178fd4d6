/*
 * Gives every page a fixed setup order and shared navigation and toast helpers. A subclass calls
 * start() after its views are bound. start runs the four hook methods in a fixed order, and each
 * defaults to doing nothing.
 */
package com.fenvaza.fenvaza;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有页面的基类：初始化流程 start()、页面跳转和提示
 */
public class MyBaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the activity itself, kept so inner classes and callbacks can reach it
        // without a qualified this.
        mContext = this;
    }

    /**
     * 在 setContentView 和 ButterKnife.bind 之后调用：依次读取 Intent 参数、设置标题、设置监听、加载数据。
     */
    public void start() {
        // Intent data is read first so that setTitle and initData can use it. Listeners are set
        // before initData, so views are ready to react when data arrives.
        initIntentData();
        setTitle();
        setListener();
        initData();
    }

    /** 读取 Intent 参数 */
    public void initIntentData() {
    }

    /** 设置标题栏 */
    public void setTitle() {
    }

    /** 设置监听 */
    public void setListener() {
    }

    /** 加载数据 */
    public void initData() {
    }

    public void goActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void goActivity(Class<?> cls, Intent intent) {
        intent.setClass(this, cls);
        startActivity(intent);
    }

    public void showMsg(String msg) {
        ToastUtil.showToastShort(this, msg);
    }

    public void toastLong(String msg) {
        ToastUtil.showToastLong(this, msg);
    }

    /** 尚未开放的功能 */
    public void waitToComeTrue() {
        showMsg("该功能暂未开放，敬请期待！");
    }
}
