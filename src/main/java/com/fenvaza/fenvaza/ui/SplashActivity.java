/*
 * Chooses the first screen: the guide on first boot, the main screen when the "is_login"
 * preference is true, and the login screen otherwise.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.os.Bundle;

import com.fenvaza.fenvaza.MyBaseActivity;
import com.fenvaza.fenvaza.MyPreferences;
import com.fenvaza.fenvaza.util.SharedPreferencesUtil;

public class SplashActivity extends MyBaseActivity {
    private Class nextActivity = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(MyPreferences.isFirstBoot()){
            nextActivity = GuideActivity.class;
        }else if(SharedPreferencesUtil.getPrefBoolean(this,"is_login",false)){
            nextActivity = MainActivityNew.class;
        }else {
            nextActivity = LoginActivity.class;
        }
        startActivity(new Intent(this, nextActivity));
        // Finishing right after startActivity takes this screen off the back stack, so Back never
        // returns to it.
        finish();
    }


}
