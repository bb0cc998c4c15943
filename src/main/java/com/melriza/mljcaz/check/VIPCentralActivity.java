/*
 * Lets the user pick one of three membership tiers and pays for it through WeChat. Clicking a tier
 * row restyles all three rows and labels to mark it, and stores its price and product name in two
 * fields. The pay button shows a progress dialog and posts those fields to the server's prepay
 * endpoint. wxPay turns the JSON reply into a WeChat PayReq and sends it through the WeChat SDK. A
 * delayed message hides the dialog five seconds later. initView sets the monthly defaults, which
 * are sent if the user pays without choosing a tier.
 */
package com.melriza.mljcaz.check;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.VipCentralLayBinding;
import com.melriza.mljcaz.entity.PrepayOrderVo;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.ToolUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xutil.net.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class VIPCentralActivity extends NewBaseActivity {
    /**
     * Set in getLayoutView and passed to ToolUtil.show_progress when the pay button is clicked.
     */
    private VIPCentralActivity instance;
    private VipCentralLayBinding binding;

    /**
     * Price and product name sent to the prepay endpoint. Each tier click overwrites both
     * together, so they always describe the same tier; the price is a decimal string such as "6",
     * "70" or "188".
     */
    private String price_num;
    private String productName;

    /**
     * Assigns both instance and binding; initView and viewClick dereference binding, so this has
     * to run before them.
     */
    @Override
    protected View getLayoutView() {
        instance = this;
        binding = VipCentralLayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        //初始化控件
        binding.imgBack.setOnClickListener(this);

        // ORs the strike-through flag into the existing paint flags, so the other text flags are
        // kept and the old prices show crossed out.
        binding.txOldpriceMonth.setPaintFlags(binding.txOldpriceMonth.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.txOldpriceYear.setPaintFlags(binding.txOldpriceMonth.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.txOldpriceLifelong.setPaintFlags(binding.txOldpriceMonth.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The three tier rows and the pay button all send their clicks to viewClick, with this
        // activity as the listener.
        binding.relPayMonth.setOnClickListener(this);
        binding.relPayYear.setOnClickListener(this);
        binding.relPayLifelong.setOnClickListener(this);
        binding.txPayBtn.setOnClickListener(this);

        //默认是月度vip

        price_num = "6";
        productName = "月度会员";

    }


    /**
     * Dispatches by view id. Each tier case follows one pattern: the chosen row gets
     * vipcentra_sel, its label vip_btn_sel and the vip_sel colour, while the other two get the
     * normal drawables and gray_del_tx. So exactly one tier looks selected after each click, and
     * its values replace price_num and productName.
     */
    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.rel_pay_month://月度会员

                //设置背景
                binding.relPayMonth.setBackgroundResource(R.drawable.vipcentra_sel);
                binding.relPayYear.setBackgroundResource(R.drawable.vipcentra_nor);
                binding.relPayLifelong.setBackgroundResource(R.drawable.vipcentra_nor);

                binding.txM.setBackgroundResource(R.drawable.vip_btn_sel);
                binding.txY.setBackgroundResource(R.drawable.vip_btn_nor);
                binding.txL.setBackgroundResource(R.drawable.vip_btn_nor);

                binding.txM.setTextColor(getColor(R.color.vip_sel));
                binding.txY.setTextColor(getColor(R.color.gray_del_tx));
                binding.txL.setTextColor(getColor(R.color.gray_del_tx));

                // Same values as the initView default, so choosing monthly after another tier
                // restores the starting state.
                price_num = "6";
                productName = "月度会员";


                break;
            case R.id.rel_pay_year://年度会员

                //设置背景
                binding.relPayMonth.setBackgroundResource(R.drawable.vipcentra_nor);
                binding.relPayYear.setBackgroundResource(R.drawable.vipcentra_sel);
                binding.relPayLifelong.setBackgroundResource(R.drawable.vipcentra_nor);

                binding.txM.setBackgroundResource(R.drawable.vip_btn_nor);
                binding.txY.setBackgroundResource(R.drawable.vip_btn_sel);
                binding.txL.setBackgroundResource(R.drawable.vip_btn_nor);

                binding.txM.setTextColor(getColor(R.color.gray_del_tx));
                binding.txY.setTextColor(getColor(R.color.vip_sel));
                binding.txL.setTextColor(getColor(R.color.gray_del_tx));

                price_num = "70";
                productName = "年度会员";

                break;
            case R.id.rel_pay_lifelong://终身会员

                //设置背景
                binding.relPayMonth.setBackgroundResource(R.drawable.vipcentra_nor);
                binding.relPayYear.setBackgroundResource(R.drawable.vipcentra_nor);
                binding.relPayLifelong.setBackgroundResource(R.drawable.vipcentra_sel);

                binding.txM.setBackgroundResource(R.drawable.vip_btn_nor);
                binding.txY.setBackgroundResource(R.drawable.vip_btn_nor);
                binding.txL.setBackgroundResource(R.drawable.vip_btn_sel);

                binding.txM.setTextColor(getColor(R.color.gray_del_tx));
                binding.txY.setTextColor(getColor(R.color.gray_del_tx));
                binding.txL.setTextColor(getColor(R.color.vip_sel));

                price_num = "188";
                productName = "终身会员";

                break;
            // This progress dialog is hidden either when the request fails or five seconds after
            // wxPay builds the payment request; a successful response does not hide it directly.
            case R.id.tx_pay_btn://点击支付
                ToolUtil.show_progress(instance);
                prepay();
                break;

        }
    }

    /**
     * Builds form parameters from the package name, a fixed payMethod of "1" and the current tier
     * fields, then posts them to Api.http plus "member/vestPrepay". On success the raw body goes
     * to wxPay. On an IOException only the progress dialog is closed, and the user sees no
     * message.
     */
    private void prepay() {
        HashMap<String, String> params = new HashMap<>();
        params.put("packageName", getPackageName());
        params.put("payMethod", "1");
        params.put("price", price_num);
        params.put("productName", productName);
        String url = Api.http + "member/vestPrepay";

        OkHttpManager.getInstance().prepay(url, params, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String response) {
                // The body is parsed as PrepayOrderVo JSON inside wxPay.
                wxPay(response);
            }

            @Override
            public void onFailure(IOException e) {

                ToolUtil.hide_progress();

            }
        });
    }

    /**
     * 微支付
     */
    private void wxPay(String param) {
        // Every PayReq field below is copied straight from this reply, including the
        // server-computed sign, so no signing happens on the client.
        PrepayOrderVo vo = JsonUtil.fromJson(param, PrepayOrderVo.class);

        //应用ID
        String appId = vo.getAppId();
        //商户号
        String partnerId = vo.getPartnerId();
        //预支付订单
        String prepayId = vo.getPrepayId();
        //包名称
        String packageValue = vo.getPackageValue();
        //随机数
        String nonceStr = vo.getNonceStr();
        //时间戳
        String timeStamp = vo.getTimeStamp();
        //由以上参数及签名类型通过签名算法计算得出的签名值
        String sign = vo.getSign();


        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;

        My_Application.go_login = true;

        //5秒后关闭加载框
        Handler handle = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ToolUtil.hide_progress();
            }
        };
        // The handler ignores the message's what value and simply hides the dialog after 5000 ms,
        // whether or not the payment has finished.
        handle.sendEmptyMessageDelayed(1, 5000);


        // Creates the WeChat API with the app id from the server reply and registers it before
        // sendReq hands the PayReq to WeChat.
        IWXAPI api = WXAPIFactory.createWXAPI(this, vo.getAppId());
        // 将该app注册到微信
        api.registerApp(vo.getAppId());

        api.sendReq(req);
    }


}
