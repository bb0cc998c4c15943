/*
 * Shows the loginact_lay layout and nothing else except a back button, whose click reaches
 * viewClick through the listener set in initView and closes the screen.
 */
package com.melriza.mljcaz.activity;

import android.view.View;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.LoginactLayBinding;

public class LoginAct_Activity extends NewBaseActivity {


    private LoginactLayBinding loginactLayBinding;

    @Override
    protected View getLayoutView() {

        loginactLayBinding = LoginactLayBinding.inflate(getLayoutInflater());


        return loginactLayBinding.getRoot();
    }

    @Override
    protected void initView() {

        loginactLayBinding.imgBack.setOnClickListener(this);

    }
    @Override
    public void viewClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;

        }
    }
}
