/*
 * Builds and shows the login dialog. The selected state of imgSel is the one flag the login button
 * checks before it sends WeChat an auth request. The dialog then closes and returns nothing
 * itself.
 */
package com.melriza.mljcaz.tool;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.WebActivity;
import com.melriza.mljcaz.databinding.LoginNewLayBinding;
import com.melriza.mljcaz.http.Api;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录弹窗 (login_new_lay): logging in goes through WeChat. The user first agrees to the user
 * agreement and privacy policy (img_sel); tx_login then asks WeChat for an auth code, which WeChat
 * hands back to the app's WeChat entry screen.
 */
public class Login_DialogUtil {

    public static void login_dialog(FragmentActivity activity) {
        LoginNewLayBinding binding = LoginNewLayBinding.inflate(LayoutInflater.from(activity));
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.mdialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // The content view is set after show() because AlertDialog installs its own layout when it
        // is first shown and would otherwise replace this one.
        dialog.getWindow().setContentView(binding.getRoot());

        binding.imgSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        });
        binding.txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links open WebActivity and pick the page with the extra "type": 1 here and
                // 2 below.
                activity.startActivity(new Intent(activity, WebActivity.class).putExtra("type", 1));
            }
        });
        binding.txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, WebActivity.class).putExtra("type", 2));
            }
        });
        binding.txLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Click_Util gate is static and app-wide, so a tap within 500 ms of any
                // accepted click anywhere is dropped.
                if (!Click_Util.isClickAllowed()) return;
                if (!binding.imgSel.isSelected()) {
                    Toast.makeText(activity, "请先阅读并同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The third argument turns on the SDK's signature check. The app id is registered
                // only after WeChat is known to be installed.
                IWXAPI api = WXAPIFactory.createWXAPI(activity, Api.WX_APP_ID, true);
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                api.registerApp(Api.WX_APP_ID);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "login";
                api.sendReq(req);
                // The dialog closes only once the request is sent. Each earlier return leaves it
                // open so the user can act on the toast.
                dialog.dismiss();
            }
        });
    }
}
