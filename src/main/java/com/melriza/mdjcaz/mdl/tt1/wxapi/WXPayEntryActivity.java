/*
 * Receives the outcome of a WeChat Pay request through the WeChat Open SDK, passes it on to the
 * rest of the app as a broadcast limited to this app, and then closes. onCreate, or onNewIntent
 * when the activity is reused, gives the launching intent to IWXAPI.handleIntent, which calls back
 * onResp. onResp turns the SDK error code into SERVER_PAY_SUCCESS or SERVER_PAY_FAIL and posts it
 * to mHandler, whose handleMessage calls sendBroadcast_login. api is created in onCreate, which
 * always runs before onNewIntent uses it.
 */
package com.melriza.mdjcaz.mdl.tt1.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melriza.bfkl.R;
import com.melriza.mljcaz.http.Api;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, View.OnClickListener {
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private IWXAPI api;

    private RelativeLayout rl_back;
    private TextView back_btn, tv_main_title, tv_pay_result;
    public boolean pay = false;

    public static final int SERVER_PAY_SUCCESS = 101;
    /**
     * Evaluates to 102. Both codes are sent unchanged as the SERVER_PAY_TYPE extra, so receivers
     * compare against these values.
     */
    public static final int SERVER_PAY_FAIL = SERVER_PAY_SUCCESS + 1;


    /**
     * Bound to the looper of the thread that builds the activity, which is the main thread, so the
     * broadcast and finish() run there after onResp has returned.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Any other what value is ignored.
            switch (msg.what){
                case SERVER_PAY_SUCCESS:
                    sendBroadcast_login(msg.what);
                    break;
                case SERVER_PAY_FAIL:
                    sendBroadcast_login(msg.what);
                    break;
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest launch, so it returns the fresh pay
        // result and not the one from onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled. Other response types send nothing and leave the activity
        // open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Message msg = new Message();
            // ERR_OK means success, and both user cancel and ERR_COMM mean failure. Any other
            // code, such as ERR_SENT_FAILED, matches no case, so nothing is broadcast and the
            // activity is not finished.
            switch (resp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    msg.what = SERVER_PAY_SUCCESS;
                    mHandler.sendMessage(msg);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    msg.what = SERVER_PAY_FAIL;
                    mHandler.sendMessage(msg);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    msg.what = SERVER_PAY_FAIL;
                    mHandler.sendMessage(msg);
                    break;
            }
        }
    }

    private void sendBroadcast_login(int result){
        // The action "broadcast_wxlogin" with broadcast_type 103 marks this as a pay result.
        // setPackage limits delivery to receivers inside this app.
        Intent intent=new Intent ("broadcast_wxlogin");
        intent.putExtra("broadcast_type", 103);
        intent.putExtra("SERVER_PAY_TYPE", result);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);

        // Apart from onClick, this is the only place the activity finishes.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        tv_pay_result = findViewById(R.id.tv_pay_reault);

        api = WXAPIFactory.createWXAPI(this, Api.WX_APP_ID);
        // With this as the handler, the SDK reports the result of the intent through onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onClick(View v) {
        // A click on back_btn closes the activity without broadcasting any result.
        finish();
    }
}
