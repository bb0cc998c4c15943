/*
 * Collects a four-character code through four one-character boxes and uses it either to switch a
 * teenager mode on or to switch it off. Text watchers on the boxes push each typed character into
 * the earliest empty box and move focus forward or back. They enable the visible button only while
 * all four boxes are filled. initView picks the mode from Api.is_teenager and the stored password.
 * viewClick then joins the boxes with getNum and either captures, confirms and saves a password
 * (result 99) or checks it against the saved one (result 98) before finishing.
 */
package com.melriza.mljcaz.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.TeenagerSetLayBinding;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.tool.PreferencesUtil;

public class TeenagerPwdSetActivity extends NewBaseActivity {
    private TeenagerSetLayBinding teenagerSetLayBinding;
    /**
     * Same object as this; used as the Context for PreferencesUtil reads and writes.
     */
    private TeenagerPwdSetActivity instance;
    /**
     * Empty or null means the next submit captures a new password; non-empty means the next submit
     * is compared against it. It is preset from storage when a password already exists, so that
     * case skips the capture step.
     */
    private String pwd_1;//设置密码时确认密码的变量

    @Override
    protected View getLayoutView() {
        instance=this;
        teenagerSetLayBinding=TeenagerSetLayBinding.inflate(getLayoutInflater());
        return teenagerSetLayBinding.getRoot();
    }

    @Override
    protected void initView() {
        teenagerSetLayBinding.editText1.requestFocus();
        teenagerSetLayBinding.txPwd.setOnClickListener(this);
        // The submit button stays disabled until sel_btn runs after all four boxes are filled.
        teenagerSetLayBinding.txPwd.setEnabled(false);
        teenagerSetLayBinding.txPwdCancle.setOnClickListener(this);
        teenagerSetLayBinding.imgBack.setOnClickListener(v -> finish());
        teenagerSetLayBinding.editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Box 1 has no earlier box to fill, so a character only advances focus to box 2
                // and a deletion keeps focus here.
                if(s.length()==1){
                    teenagerSetLayBinding.editText2.requestFocus();
                    // Boxes 2 to 4 can still hold text after box 1 was cleared, so retyping box 1
                    // can complete the code here.
                    if(is_edit()) {
                        sel_btn();
                    }
                }else if(s.length()==0){
                    teenagerSetLayBinding.editText1.requestFocus();
                    unsel_btn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        teenagerSetLayBinding.editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==1){
                    // A character typed here while box 1 is empty is moved into box 1. Both
                    // setText calls re-enter watchers: filling box 1 sends focus to box 2, then
                    // clearing box 2 runs this watcher's empty branch, which returns focus to the
                    // end of box 1 and disables the button.
                    if(TextUtils.isEmpty(teenagerSetLayBinding.editText1.getText().toString())){
                        teenagerSetLayBinding.editText1.requestFocus();
                        teenagerSetLayBinding.editText1.setText(s.toString());
                        teenagerSetLayBinding.editText2.setText("");
                    }else{
                        teenagerSetLayBinding.editText3.requestFocus();
                        if(is_edit()) {
                            sel_btn();
                        }
                    }
                }else if(s.length()==0){
                    // Deleting this box's character moves focus to the previous box with the caret
                    // after its text.
                    teenagerSetLayBinding.editText1.requestFocus();
                    teenagerSetLayBinding.editText1.setSelection(teenagerSetLayBinding.editText1.getText().length());
                    unsel_btn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        teenagerSetLayBinding.editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==1){
                    // Either move into an earlier box ends with clearing this box, which runs this
                    // watcher's empty branch and leaves focus on box 2 with the button disabled,
                    // whatever the intermediate watchers did.
                    if(TextUtils.isEmpty(teenagerSetLayBinding.editText1.getText().toString())){//第一个密码框是空的
                        teenagerSetLayBinding.editText1.requestFocus();
                        teenagerSetLayBinding.editText1.setText(s.toString());
                        teenagerSetLayBinding.editText3.setText("");
                    }else if(TextUtils.isEmpty(teenagerSetLayBinding.editText2.getText().toString())){
                        teenagerSetLayBinding.editText2.requestFocus();
                        teenagerSetLayBinding.editText2.setText(s.toString());
                        teenagerSetLayBinding.editText3.setText("");
                    }else{
                        teenagerSetLayBinding.editText4.requestFocus();
                        if(is_edit()) {
                            sel_btn();
                        }
                    }
                }else if(s.length()==0){
                    teenagerSetLayBinding.editText2.requestFocus();
                    teenagerSetLayBinding.editText2.setSelection(teenagerSetLayBinding.editText2.getText().length());
                    unsel_btn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        teenagerSetLayBinding.editText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==1){
                    // Each move into an earlier box ends by clearing box 4, whose empty branch
                    // below leaves focus on box 3 and the button disabled.
                    if(TextUtils.isEmpty(teenagerSetLayBinding.editText1.getText().toString())){//第一个密码框是空的
                        teenagerSetLayBinding.editText1.requestFocus();
                        teenagerSetLayBinding.editText1.setText(s.toString());
                        teenagerSetLayBinding.editText4.setText("");
                    }else if(TextUtils.isEmpty(teenagerSetLayBinding.editText2.getText().toString())){
                        teenagerSetLayBinding.editText2.requestFocus();
                        teenagerSetLayBinding.editText2.setText(s.toString());
                        teenagerSetLayBinding.editText4.setText("");
                    }else if(TextUtils.isEmpty(teenagerSetLayBinding.editText3.getText().toString())){
                        teenagerSetLayBinding.editText3.requestFocus();
                        teenagerSetLayBinding.editText3.setText(s.toString());
                        teenagerSetLayBinding.editText4.setText("");
                    }else{
                        // Box 4 is last, so focus stays here; with the first three filled this
                        // character completes the code.
                        teenagerSetLayBinding.editText4.requestFocus();
                        if(is_edit()) {
                            sel_btn();
                        }
                    }
                }else if(s.length()==0){
                    teenagerSetLayBinding.editText3.requestFocus();
                    teenagerSetLayBinding.editText3.setSelection(teenagerSetLayBinding.editText3.getText().length());
                    unsel_btn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //设置按钮展示文字情况
        if(Api.is_teenager) {
            // Mode already on: only the cancel button is shown, and submitting verifies against
            // the stored password.
            teenagerSetLayBinding.txPwdCancle.setVisibility(View.VISIBLE);
            teenagerSetLayBinding.txPwd.setVisibility(View.GONE);
            teenagerSetLayBinding.txPwd1.setText("输入密码");
            teenagerSetLayBinding.txPwd2.setText("关闭青少年模式，需确认密码");
        }else{
            // Mode off: a stored password means only confirmation is needed, so pwd_1 is preset
            // and the labels start at the confirm step; otherwise the first submit captures a new
            // password.
            String pwd=PreferencesUtil.get_teenager_pwd(instance);
            if(!TextUtils.isEmpty(pwd)){//已经设置过密码
                pwd_1=pwd;
                teenagerSetLayBinding.txPwdCancle.setVisibility(View.GONE);
                teenagerSetLayBinding.txPwd.setVisibility(View.VISIBLE);
                teenagerSetLayBinding.txPwd1.setText("确认密码");
                teenagerSetLayBinding.txPwd2.setText("请输入已设置的独立密码");
                teenagerSetLayBinding.txPwd.setText("启用青少模式");
                teenagerSetLayBinding.txPwd.setBackgroundResource(R.drawable.pwd_unsel);
            }else{
                teenagerSetLayBinding.txPwdCancle.setVisibility(View.GONE);
                teenagerSetLayBinding.txPwd.setVisibility(View.VISIBLE);
                teenagerSetLayBinding.txPwd1.setText("设置密码");
                teenagerSetLayBinding.txPwd2.setText("启用青少年模式，需先设置独立密码");
            }
        }
        // Calls the base-class keyboard helper with false 300 ms later on editText1's queue; the
        // submit paths call it with true just before finishing.
        teenagerSetLayBinding.editText1.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSoftInput(teenagerSetLayBinding.editText1,false);
            }
        },300);
    }

    /**
     * Enables and highlights whichever button the current mode shows, using the same
     * Api.is_teenager test as initView; unsel_btn reverses it. Watchers call it only after is_edit
     * reports all four boxes filled.
     */
    private void sel_btn(){
        if(Api.is_teenager){
            teenagerSetLayBinding.txPwdCancle.setEnabled(true);
            teenagerSetLayBinding.txPwdCancle.setTextColor(getColor(R.color.white));
            teenagerSetLayBinding.txPwdCancle.setBackgroundResource(R.drawable.teenager_open);
        }else{
            teenagerSetLayBinding.txPwd.setEnabled(true);
            teenagerSetLayBinding.txPwd.setTextColor(getColor(R.color.white));
            teenagerSetLayBinding.txPwd.setBackgroundResource(R.drawable.teenager_open);
        }
    }

    private void unsel_btn(){
        if(Api.is_teenager){
            teenagerSetLayBinding.txPwdCancle.setEnabled(false);
            teenagerSetLayBinding.txPwdCancle.setTextColor(getColor(R.color.pwd_1));
            teenagerSetLayBinding.txPwdCancle.setBackgroundResource(R.drawable.pwd_unsel);
        }else{
            teenagerSetLayBinding.txPwd.setEnabled(false);
            teenagerSetLayBinding.txPwd.setTextColor(getColor(R.color.pwd_1));
            teenagerSetLayBinding.txPwd.setBackgroundResource(R.drawable.pwd_unsel);
        }
    }

    /**
     * True only when none of the four boxes is empty; it checks presence, not length or digits.
     */
    public boolean is_edit(){
        boolean isEdit=true;
        if(TextUtils.isEmpty(teenagerSetLayBinding.editText1.getText().toString())){
            isEdit=false;
        }
        if(TextUtils.isEmpty(teenagerSetLayBinding.editText2.getText().toString())){
            isEdit=false;
        }
        if(TextUtils.isEmpty(teenagerSetLayBinding.editText3.getText().toString())){
            isEdit=false;
        }
        if(TextUtils.isEmpty(teenagerSetLayBinding.editText4.getText().toString())){
            isEdit=false;
        }
        return isEdit;
    }

    @Override
    public void viewClick(View v) {
        int id=v.getId();
        // Submit while switching the mode on. With no pwd_1 yet, the entered code is captured, the
        // boxes are cleared and the labels switch to the confirm step. setEmpty's setText calls
        // fire the watchers, and unsel_btn afterwards leaves the button disabled.
        if(id==R.id.tx_pwd){
            if(TextUtils.isEmpty(pwd_1)){
                pwd_1=getNum();
                setEmpty();
                unsel_btn();
                teenagerSetLayBinding.txPwd1.setText("确认密码");
                teenagerSetLayBinding.txPwd2.setText("请输入已设置的独立密码");
                teenagerSetLayBinding.txPwd.setText("启用青少模式");
            }else{
                String pwd_2=getNum();
                // A mismatch only shows a toast and keeps the typed boxes. pwd_1 is kept, so the
                // user retries the confirmation rather than restarting.
                if(!TextUtils.isEmpty(pwd_2)&&pwd_1.equals(pwd_2)){
                    toast("设置成功，现开启青少年模式");
                    // After saving and hiding the keyboard, the activity finishes 400 ms later
                    // with result 99, which the caller can tell apart from 98 for switching off.
                    PreferencesUtil.save_teenager_pwd(instance,pwd_2);
                    hideSoftInput(teenagerSetLayBinding.editText1,true);
                    mHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(99);
                            finish();
                        }
                    },400);

                }else {
                    toast("前后密码不一致，请再次输入");
                }
            }
        }else if(id==R.id.tx_pwd_cancle){
            // Submit while switching the mode off: the typed code is compared with the password
            // read from storage here. An empty stored password never matches, so this path cannot
            // succeed without one.
            String pwd_typed=getNum();
            String pwd_saved=PreferencesUtil.get_teenager_pwd(instance);
            if(TextUtils.isEmpty(pwd_typed)){
                toast("请输入密码");
            }else{
                if(!TextUtils.isEmpty(pwd_saved)&&pwd_typed.equals(pwd_saved)){
                    toast("验证成功，现关闭青少年模式");
                    hideSoftInput(teenagerSetLayBinding.editText1,true);
                    mHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(98);
                            finish();
                        }
                    },400);
                }else{
                    toast("密码错误，请重新输入");
                }
            }
        }
    }

    /**
     * Joins the boxes in order, e.g. "1","2","3","4" gives "1234"; empty boxes add nothing, so a
     * partly filled set gives a shorter string.
     */
    private String getNum(){
        String num1=teenagerSetLayBinding.editText1.getText().toString();
        String num2=teenagerSetLayBinding.editText2.getText().toString();
        String num3=teenagerSetLayBinding.editText3.getText().toString();
        String num4=teenagerSetLayBinding.editText4.getText().toString();
        return num1+num2+num3+num4;
    }

    /**
     * Clearing the boxes in order fires their watchers, and clearing box 4 last leaves focus on
     * box 3, so focus is set back to box 1 at the end.
     */
    private void setEmpty(){
        teenagerSetLayBinding.editText1.setText("");
        teenagerSetLayBinding.editText2.setText("");
        teenagerSetLayBinding.editText3.setText("");
        teenagerSetLayBinding.editText4.setText("");
        teenagerSetLayBinding.editText1.requestFocus();
    }
}
