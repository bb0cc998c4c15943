/*
 * Builds a bottom sheet from wx_share_lay whose three buttons send the item's image link to a
 * WeChat chat, copy that link to the clipboard, or just close. Each button dismisses the dialog
 * before doing its work, so the listener's onDismiss runs whichever one is pressed. share_wx is
 * reached only from the WeChat button. It checks that WeChat is installed, registers Api.WX_APP_ID
 * and sends a webpage message built from the item's img, vname and desp.
 */
package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.FindListBean;
import com.melriza.mljcaz.entity.MemberPayListBean;
import com.melriza.mljcaz.http.Api;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享: a sheet at the bottom of the screen that sends a picture's link to a WeChat chat or
 * copies the link.
 */
public class WxShareDialog {

    /**
     * onDismiss is called when the sheet closes. onDataReceived would hand on a member plan
     * picked in the sheet; the share sheet offers none.
     */
    public interface SubmitPaymentListener {
        void onDataReceived(MemberPayListBean paymentData, int checkPosition);

        void onDismiss();
    }

    /**
     * The dialog is shown at once and nothing is returned, so a caller learns of its closing only
     * through the listener. The listener may be null.
     */
    public static void showShareDialog(Activity activity, FindListBean.DataDTO dataDTO, SubmitPaymentListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.wx_share_lay, null);
        Dialog dialog = new Dialog(activity, R.style.mdialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity with full width and wrap-content height makes the dialog sit as a
            // sheet along the bottom edge instead of centred.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The only place the listener hears about the sheet, and a null listener is skipped.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        view.findViewById(R.id.ll_wx_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the WeChat call, so onDismiss fires even when WeChat
                // turns out not to be installed and only a toast follows.
                dialog.dismiss();
                share_wx(activity, dataDTO);
            }
        });
        view.findViewById(R.id.ll_link_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip's label is the item's name and its text is the image URL, the same link
                // the WeChat share sends as its webpage.
                clipboard.setPrimaryClip(ClipData.newPlainText(dataDTO.getVname(), dataDTO.getImg()));
                Toast.makeText(activity, "链接已复制", Toast.LENGTH_SHORT).show();
            }
        });
        view.findViewById(R.id.tx_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Sends the picture's link, name and description to a WeChat chat; WeChat must be installed. */
    private static void share_wx(Activity activity, FindListBean.DataDTO dataDTO) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Api.WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // Registration runs on every share, after the install check, with the same app id the api
        // object was created with.
        api.registerApp(Api.WX_APP_ID);
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(dataDTO.getImg()));
        message.title = dataDTO.getVname();
        message.description = dataDTO.getDesp();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the prefix followed by the current millisecond clock, so two shares
        // made at different moments get different transaction values.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a single chat, not to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
