package com.melriza.mljcaz.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 基类 for screens built on a view binding: getLayoutView() returns the binding's root, then
 * initView runs. Views that get this activity as their click listener reach viewClick.
 */
public abstract class NewBaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Handler mHandle = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutView());
        initView();
    }

    protected abstract View getLayoutView();

    protected abstract void initView();

    public abstract void viewClick(View view);

    @Override
    public void onClick(View v) {
        viewClick(v);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard of the edit text when hide is true, otherwise focuses it and shows
     * the keyboard.
     */
    public void hideSoftInput(EditText editText, boolean hide) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hide) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
