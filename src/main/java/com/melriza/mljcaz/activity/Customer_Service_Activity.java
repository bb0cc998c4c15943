/*
 * Runs a feedback form in which the user ticks one or more of six fixed feedback types, writes a
 * description, picks up to nine images and, unless the server already holds a phone number, enters
 * a phone number and SMS code. On submit each picked image is uploaded separately, and each
 * returned URL is added to one ServiceSubmitBean. When the last URL arrives, the bean is posted as
 * JSON and the feedback list opens. A delayed message on requestHandler acts as the ten-second
 * timeout for the whole submit. Picking images first checks storage access by Android version and
 * shows an explanatory dialog when access is missing.
 */
package com.melriza.mljcaz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Service_Image_Adapter;
import com.melriza.mljcaz.adapter.Service_Type_Adapter;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivityCustomerServiceBinding;
import com.melriza.mljcaz.entity.ServiceSubmitBean;
import com.melriza.mljcaz.entity.ServiceTypeBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.GlideEngine;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.tool.ToolUtil;
import com.melriza.mljcaz.tool.VerificationCodeTimer;
import com.melriza.mljcaz.tool.VipDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class Customer_Service_Activity extends NewBaseActivity {

    private static String TAG = "Customer_Service_Activity";
    private ActivityCustomerServiceBinding binding;
    /**
     * The six types built in initView; their list order fixes the digit positions of the feedback
     * code sent on submit.
     */
    private List<ServiceTypeBean> serviceTypeAdapterList = new ArrayList<>();
    private Service_Type_Adapter serviceTypeAdapter;
    /**
     * Images picked so far, at most nine; the image adapter reads this same list, so every change
     * here is followed by notifyDataSetChanged.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private Service_Image_Adapter serviceImageAdapter;
    /**
     * Countdown on the get-code text, created in initView and started on each valid get-code tap.
     */
    private VerificationCodeTimer timer;
    /**
     * Same object as this, set in getLayoutView, and used as the Context inside callbacks and
     * lambdas.
     */
    private Customer_Service_Activity instance;
    /**
     * Stays empty unless getPhoneNumber finds a stored number; while empty, submit demands the
     * phone and code fields.
     */
    private String phoneNumber = "";
    /**
     * Server URLs of the uploads for the current submit; its size is compared with
     * localMediaList.size() to tell when the last upload has answered.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Any message here is treated as the submit timeout whatever its what value, and the other
     * paths cancel it with removeCallbacksAndMessages(null); it runs on the looper of the thread
     * that built the activity.
     */
    private Handler requestHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ToolUtil.hide_progress();
            // 处理超时操作
            toast("请求超时");

        }
    };

    @Override
    protected View getLayoutView() {
        // Sets instance and binding; initView reads binding, so this must have run before it.
        instance = this;
        binding = ActivityCustomerServiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tx_service:
                // Builds one digit per type in adapter order, 1 when selected, so selecting types
                // 0 and 3 gives 100100.
                List<ServiceTypeBean> serviceTypeBeans = serviceTypeAdapter.getData();
                StringBuilder code = new StringBuilder();
                for(int i = 0;i<serviceTypeBeans.size();i++) {
                    if (serviceTypeBeans.get(i).isSelectFlag()) {
                        code.append("1");
                    } else {
                        code.append("0");
                    }
                }
                // The all-zero string means nothing is selected only while there are exactly six
                // types, as initView builds them.
                if (code.toString().equals("000000")) {
                    toast("请选择咨询反馈类型");
                    return;
                }
                if (binding.etDescribe.getText().toString().isEmpty()) {
                    toast("请输入补充描述");
                    return;
                }
                if (localMediaList.isEmpty()) {
                    toast("请选择图片");
                    return;
                }
                // With a stored number the phone and code fields are hidden and none of these
                // checks run.
                if (phoneNumber.isEmpty()) {
                    if (binding.etPhoneNumber.getText().toString().isEmpty()) {
                        toast("请输入联系电话");
                        return;
                    }
                    if (!RegexUtils.isMobileExact(binding.etPhoneNumber.getText().toString())) {
                        toast("请输入正确的手机号码");
                        return;
                    }
                    if (binding.etVerificationCode.getText().toString().isEmpty()) {
                        toast("请输入验证码");
                        return;
                    }

                }
                if (!binding.cbAgree.isChecked()){

                    toast("请勾选同意用户协议和隐私政策");

                    return;
                }
                ToolUtil.show_progress(this);
                // Any message on requestHandler counts as a timeout. It hides the progress and
                // toasts after 10 s unless the insert response or a failed upload removes it first.
                requestHandler.sendEmptyMessageDelayed(1,10*1000);


                // The bean copies the phone and code fields as typed even when they were hidden,
                // so with a stored number they may be empty.
                ServiceSubmitBean serviceSubmitBean = new ServiceSubmitBean();
                serviceSubmitBean.setDescription(binding.etDescribe.getText().toString());
                serviceSubmitBean.setFeedbackType(code.toString());
                serviceSubmitBean.setPhoneNumber(binding.etPhoneNumber.getText().toString());
                serviceSubmitBean.setUid(Api.uid);
                serviceSubmitBean.setUserName(Api.userName);
                serviceSubmitBean.setVerificationCode(binding.etVerificationCode.getText().toString());
                // Cleared so URLs left from an earlier, unfinished submit do not count toward this
                // one.
                imageList.clear();
                // Each upload is started without waiting for the one before, so URLs are added in
                // the order the responses arrive, not in pick order.
                for (int i = 0;i<localMediaList.size();i++){
                    LocalMedia media = localMediaList.get(i);
                    String imagePath = "";
                    // The compressed file is preferred; when no compressed path was recorded, the
                    // original file's real path is uploaded.
                    if (media.getCompressPath()!=null&&!media.getCompressPath().isEmpty()){
                        imagePath = media.getCompressPath();
                    }else {
                        imagePath = media.getRealPath();
                    }
                    Log.e(TAG,"=="+media.getRealPath()+"=="+media.getCompressPath());
                    OkHttpManager.getInstance().uploadImageFile("",imagePath,new OkHttpManager.StringCallback() {
                        @Override
                        public void onFailure(IOException e) {
                            // A failed upload ends the wait at once, so the timeout does not fire.
                            requestHandler.removeCallbacksAndMessages(null);
                            ToolUtil.hide_progress();
                            toast("图片上传失败");
                        }

                        @Override
                        public void onResponse(String data) {

                            try {
                                JSONObject jsonObject = new JSONObject(data);

                                // Only code 200 with a non-empty data URL counts, and any other
                                // answer is dropped without a toast or cancelling the timeout.
                                if (jsonObject.getInt("code")==200){

                                   if (!jsonObject.getString("data").isEmpty()){

                                       serviceSubmitBean.getImageUrl().add(jsonObject.getString("data"));

                                       imageList.add(jsonObject.getString("data"));
                                       // Only the response that brings the count up to the number
                                       // of picked images sends the insert. An upload that returns
                                       // an empty URL is never counted, so then only the timeout
                                       // ends the progress.
                                       if (imageList.size()==localMediaList.size()){
                                          String serviceJson =  new Gson().toJson(serviceSubmitBean);
                                           // On a network failure here only the progress is
                                           // hidden, and the queued timeout message stays in
                                           // place.
                                           OkHttpManager.getInstance().postByJsonObject(Api.http+"md-customer/insert", serviceJson,new OkHttpManager.StringCallback() {
                                               @Override
                                               public void onFailure(IOException e) {
                                                 ToolUtil.hide_progress();
                                               }

                                               @Override
                                               public void onResponse(String data) {
                                                   ToolUtil.hide_progress();
                                                   requestHandler.removeCallbacksAndMessages(null);
                                                   try {
                                                       JSONObject jsonObject = new JSONObject(data);

                                                       // On success this screen closes and the feedback
                                                       // list opens; any other code shows the server's
                                                       // message when it has one.
                                                       if (jsonObject.getInt("code")==200){
                                                           finish();
                                                           startActivity(new Intent(Customer_Service_Activity.this,Customer_Service_List_Activity.class));
                                                       }else {
                                                           if (!jsonObject.getString("message").isEmpty()){
                                                               toast(jsonObject.getString("message"));
                                                           }
                                                       }
                                                   } catch (JSONException e) {
                                                       e.printStackTrace();
                                                   }

                                               }
                                           });
                                       }
                                   }

                                }

                            } catch (JSONException e) {
                                // A response that is not valid JSON, or lacks code or data, is
                                // handled like a failed upload.
                                onFailure(new IOException(e));
                            }

                        }
                    });

                }
                break;
            case R.id.ll_add_image:
                // Android 11 and up check all-files access, and earlier versions check the two
                // storage runtime permissions; either way a missing grant leads to the explanatory
                // dialog before anything is requested.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                    //如果版本是11或者高于 就去申请读写权限
                    if (!Environment.isExternalStorageManager()) {
                        //未开启权限
                        showAlertDialog(instance);
                    } else {
                        //已开启权限
                        selectPhoto();
                    }
                }else {
                    //如果版本低于11 就用老计划。
                    if (PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        selectPhoto();
                    } else {
                        showAlertDialog(instance);
                    }
                }

                break;
            case R.id.tv_add_code:
                // The SMS is sent only for a number that passes the exact mobile-number check, and
                // that check is what the URL below relies on.
                if (!RegexUtils.isMobileExact(binding.etPhoneNumber.getText().toString())) {
                    toast("请输入正确的手机号码");
                    return;
                }
                // The countdown starts before the request goes out. The SMS response and any
                // failure are both ignored, so the countdown runs whatever the outcome.
                timer.start();
                String url = Api.http+"sendSms?phoneNumber="+binding.etPhoneNumber.getText().toString();
                OkHttpManager.getInstance().getDataRequest(binding.etPhoneNumber.getText().toString(), url, new OkHttpManager.StringCallback() {
                    @Override
                    public void onFailure(IOException e) {

                    }

                    @Override
                    public void onResponse(String data) {

                    }
                });
                break;
            case R.id.tv_my_feedback:
                // Opens the feedback list without closing this form, unlike the success path of
                // submit.
                startActivity(new Intent(this,Customer_Service_List_Activity.class));
                break;

            case R.id.tv_user_agreement:
                // WebActivity gets type 1 here and type 2 for the privacy link, and picks its page
                // from that extra.
                startActivity(new Intent(instance, WebActivity.class).putExtra("type",1));
                break;
            case R.id.tv_privacy_agreement:
                startActivity(new Intent(instance, WebActivity.class).putExtra("type",2));
                break;
        }
    }

    @Override
    protected void initView() {

        // Ids 0 to 5 follow list order, and the second type's name is read from Api.getStringJson
        // when this runs.
        ServiceTypeBean typeBean = new ServiceTypeBean();
        typeBean.setId("0");
        typeBean.setName("应用体验");
        typeBean.setSelectFlag(false);
        serviceTypeAdapterList.add(typeBean);
        ServiceTypeBean typeBean1 = new ServiceTypeBean();
        typeBean1.setId("1");
        typeBean1.setName(Api.getStringJson().get("d_red_envelopes"));
        typeBean1.setSelectFlag(false);
        serviceTypeAdapterList.add(typeBean1);
        ServiceTypeBean typeBean2 = new ServiceTypeBean();
        typeBean2.setId("2");
        typeBean2.setName("等级咨询");
        typeBean2.setSelectFlag(false);
        serviceTypeAdapterList.add(typeBean2);
        ServiceTypeBean typeBean3 = new ServiceTypeBean();
        typeBean3.setId("3");
        typeBean3.setName("VIP咨询");
        typeBean3.setSelectFlag(false);
        serviceTypeAdapterList.add(typeBean3);
        ServiceTypeBean typeBean4 = new ServiceTypeBean();
        typeBean4.setId("4");
        typeBean4.setName("短剧问题");
        typeBean4.setSelectFlag(false);
        serviceTypeAdapterList.add(typeBean4);
        ServiceTypeBean typeBean5 = new ServiceTypeBean();
        typeBean5.setId("5");
        typeBean5.setName("其他问题");
        typeBean5.setSelectFlag(false);
        serviceTypeAdapterList.add(typeBean5);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.tvPrivacyAgreement.setOnClickListener(this);
        serviceTypeAdapter = new Service_Type_Adapter(serviceTypeAdapterList);
        //设置 FlexboxLayoutManager
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                //禁止滑动
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        //wrap 自动换行且不占用多的空间
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //直接使用默认的方向
        layoutManager.setFlexDirection(FlexDirection.ROW);
        binding.rvService.setLayoutManager(layoutManager);
        binding.rvService.setAdapter(serviceTypeAdapter);
        // Shares localMediaList with this activity, so the list it shows is the list that submit
        // uploads.
        serviceImageAdapter = new Service_Image_Adapter(localMediaList,this);
       binding.rvAddImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
      binding.rvAddImage.setAdapter(serviceImageAdapter);

      // Removing by position from the shared list also shrinks the upload count, and it frees one
      // more picker slot for the next selectPhoto.
      serviceImageAdapter.setDeleteImage((int position)->{
          localMediaList.remove(position);
          serviceImageAdapter.notifyDataSetChanged();
      });
        binding.tvAddCode.setPaintFlags(binding.tvAddCode.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
        binding.tvUserAgreement.setPaintFlags(binding.tvUserAgreement.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
        binding.tvPrivacyAgreement.setPaintFlags(binding.tvPrivacyAgreement.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
        binding.tvMyFeedback.setPaintFlags(binding.tvMyFeedback.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
        binding.etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 当输入框中的文本发生变化时执行相应操作
               binding.tvInputCount.setText(String.valueOf(editable.length()));
            }
        });
        binding.imgBack.setOnClickListener(this);
        binding.txService.setOnClickListener(this);
        binding.llAddImage.setOnClickListener(this);
        binding.tvAddCode.setOnClickListener(this);
        binding.tvMyFeedback.setOnClickListener(this);
        binding.tvUserName.setText(Api.userName);
        // A 60 s countdown in 1 s ticks, shown on the get-code text.
        timer = new VerificationCodeTimer(binding.tvAddCode,60*1000,1000);
        // Decides whether the phone inputs or the stored number are shown; until it answers, the
        // layout's own visibility stays.
        getPhoneNumber();

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.ser_color));
        SpannableString str = new SpannableString(getResources().getString(R.string.fk_desc));
        // Colours characters 29 to 46 of fk_desc, so that string must be at least 47 characters
        // long or setSpan throws.
        str.setSpan(foregroundColorSpan,29,47, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.txDesc.setText(str);

    }

    /**
     * Asks the server for a stored phone number. An empty data field shows the phone and code
     * inputs, while a non-empty one is kept in phoneNumber and shown with the user name instead of
     * them. Failures, non-200 codes and bad JSON leave the views unchanged.
     */
    private void getPhoneNumber() {

        String url = Api.http +"md-customer/is/has/phone";

        OkHttpManager.getInstance().getDataRequest("", url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code")==200){
                        if (jsonObject.getString("data").isEmpty()){
                            //隐藏不需要输入的布局
                            binding.llInputPhone.setVisibility(View.VISIBLE);
                            binding.llNoInput.setVisibility(View.GONE);
                        }else {
                            phoneNumber = jsonObject.getString("data");
                            binding.llInputPhone.setVisibility(View.GONE);
                            binding.llNoInput.setVisibility(View.VISIBLE);
                            binding.tvPhone.setText(jsonObject.getString("data"));
                            binding.tvName.setText(Api.userName);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void selectPhoto() {

        // Nine is the cap on the total, so the gallery is not opened once it is reached.
        if (localMediaList.size()>=9){
            toast("不能选择超过9张图片");
            return;
        }
        // Opens the gallery for images only, without a camera entry; with four images already
        // picked, setMaxSelectNum gets 5.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(9-localMediaList.size())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban leaves files under 100 KB uncompressed. On error the callback gets
                        // a null path for that source, and submit then falls back to the real
                        // path.
                        Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {

                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }

                            }

                            @Override
                            public void onError(String source, Throwable e) {

                                if (call != null) {
                                    call.onCallback(source, null);
                                }

                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // New picks are appended after the existing ones, and saving the flag
                        // records that the picker has returned a result at least once.
                        localMediaList.addAll(result);
                        serviceImageAdapter.notifyDataSetChanged();
                        PreferencesUtil.save_photo_permission(instance,true);


                    }

                    @Override
                    public void onCancel() {
                    }


                });

        // Until that flag is saved, a popup with qx_txt_1 is shown 300 ms after the picker is
        // launched, on whichever activity My_Application reports as current at that moment.
        if (!PreferencesUtil.get_photo_permission(instance)){
            mHandle.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Activity currentActivity = My_Application.getCurrentActivity();
                    if (currentActivity!=null){

                        VipDialog.showPop(currentActivity,getString(R.string.qx_txt_1));

                    }

                }
            },300);

        }

    }

    /**
     * 权限提示弹窗
     */
    public void showAlertDialog(Context context) {

        // Confirming leads to checkPermission, while cancelling only closes the dialog, so no
        // picker opens.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // 设置对话框标题
        builder.setTitle("提示");

        // 设置对话框消息
        builder.setMessage("应用将申请获得存储权限 用于及时反馈您提交的问题。");
        // 设置确定按钮，并添加点击事件
        builder.setPositiveButton("确定", (dialog, which) -> {
            // 点击确定按钮时的逻辑

            // 关闭对话框
            dialog.dismiss();

            checkPermission();

        });

        // 设置取消按钮，并添加点击事件
        builder.setNegativeButton("取消", (dialog, which) -> {
            // 点击取消按钮时的逻辑
            // 关闭对话框
            dialog.dismiss();

        });

        builder.create().show();

    }

    private void checkPermission() {

        // On Android 11 and up without all-files access, this opens the system settings page for
        // this package and returns. The picker does not open on return, so the user has to tap add
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //如果版本是11或者高于 就去申请读写权限
            if (!Environment.isExternalStorageManager()) {
                //未开启权限
                toast("需要打开媒体和文件存储权限才能选择相册");
                Intent intent =new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }else {
                selectPhoto();
            }
        }else {
            //如果版本低于11 就用老计划。
            if (PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE")) {
                selectPhoto();
            } else {
                // The popup stays up while the system asks for the permissions and is closed in
                // both callbacks.
                PopupWindow popupWindow = VipDialog.showPop(instance, getString(R.string.qx_txt_1));

                // 之前没有同意过存储权限，重新申请授权
                PermissionUtils.permissionGroup("android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                        .callback(new PermissionUtils.FullCallback() {

                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                // 权限授权成功
                                if (popupWindow!=null&&popupWindow.isShowing()){
                                    popupWindow.dismiss();
                                }
                                selectPhoto();


                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                // 权限授权被拒绝
                                // 可以显示对话框或提示用户前往应用设置页面手动允许权限
                                if (popupWindow!=null&&popupWindow.isShowing()){
                                    popupWindow.dismiss();
                                }

                                toast("需要打开媒体和文件存储权限才能选择相册");
                                // Only permanently denied permissions lead to the app details
                                // settings page, because the system prompt will not be shown for
                                // them again.
                                if (!permissionsDeniedForever.isEmpty()) {
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            }
                        })
                        .request();
            }
        }
    }


}
