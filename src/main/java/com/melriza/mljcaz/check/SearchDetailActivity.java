/*
 * Shows one item passed in the launching Intent as a serialized FindListBean.DataDTO, with its
 * image, title, description and like count. Every click is routed through viewClick; the like
 * button changes the DTO and the views at once, then reports the like to the server with addLike.
 * A long press on the image opens a dialog that can store the image URL as avatar or background,
 * or save the image to storage. Saving runs through a download-quota check, then a storage-access
 * check (showAlertDialog, checkPermission), and ends in save_img. The gift icons open a panel, and
 * each one plays its own GIF a single time.
 */
package com.melriza.mljcaz.check;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivitySearchDetailBinding;
import com.melriza.mljcaz.entity.FindListBean;
import com.melriza.mljcaz.entity.MemberPayListBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.BitmapUtil;
import com.melriza.mljcaz.tool.Dialog_Util;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.tool.VipDialog;
import com.melriza.mljcaz.tool.WxShareDialog;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//检图大全 详情
public class SearchDetailActivity extends NewBaseActivity {
    /**
     * Set in getLayoutView and used as the Context inside anonymous callbacks, where "this" would
     * mean the callback object.
     */
    private SearchDetailActivity instance;
    private ActivitySearchDetailBinding binding;
    private String img_pic_url;//图片地址
    /**
     * Item read from the Intent in initView; the like toggle changes isLike and likeCount on this
     * same object, so it always holds the screen's current like state.
     */
    private FindListBean.DataDTO artClasDTO;
    /**
     * True while the gift panel is open; only the iv_gift1 click changes it.
     */
    private boolean isGiftFlag = false;

    @Override
    protected View getLayoutView() {
        instance = this;
        // initView reads binding, so the binding must be created here before that runs.
        binding = ActivitySearchDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.img_share) {
            // Both listener callbacks are empty, so nothing on this screen changes after sharing.
            WxShareDialog.showShareDialog(this, artClasDTO, new WxShareDialog.SubmitPaymentListener() {
                @Override
                public void onDataReceived(MemberPayListBean paymentData, int checkPosition) {

                }

                @Override
                public void onDismiss() {

                }
            });
        } else if (id == R.id.iv_collect) {
            // The view and the count update before the request is sent. Example: isLike 0 with
            // likeCount 5 becomes isLike 1 with likeCount 6, and the icon becomes like_sel_icon.
            if (artClasDTO.getIsLike() == 1) {
                artClasDTO.setIsLike(0);
                binding.ivCollect.setImageResource(R.mipmap.icon_collect);
                Integer countLike = artClasDTO.getLikeCount() - 1;
                artClasDTO.setLikeCount(countLike);
                binding.tvCollect.setText("" + countLike);
            } else {
                artClasDTO.setIsLike(1);
                binding.ivCollect.setImageResource(R.mipmap.like_sel_icon);
                Integer countLike = artClasDTO.getLikeCount() + 1;
                artClasDTO.setLikeCount(countLike);
                binding.tvCollect.setText("" + countLike);
            }
            // The same addLike call goes out for both like and unlike; only vid is passed, not the
            // new state.
            do_like(artClasDTO.getVid());
        } else if (id == R.id.iv_gift1) {
            // The first tap shows the panel and icons 2 to 4; the next tap hides the panel with
            // GONE and the icons with INVISIBLE.
            if (isGiftFlag == false) {
                isGiftFlag = true;
                binding.llGift.setVisibility(View.VISIBLE);
                binding.ivGift2.setVisibility(View.VISIBLE);
                binding.ivGift3.setVisibility(View.VISIBLE);
                binding.ivGift4.setVisibility(View.VISIBLE);
            } else {
                isGiftFlag = false;
                binding.llGift.setVisibility(View.GONE);
                binding.ivGift2.setVisibility(View.INVISIBLE);
                binding.ivGift3.setVisibility(View.INVISIBLE);
                binding.ivGift4.setVisibility(View.INVISIBLE);
            }
        } else if (id == R.id.iv_gift2) {
            show_gif(2);
        } else if (id == R.id.iv_gift3) {
            show_gif(3);
        } else if (id == R.id.iv_gift4) {
            show_gif(4);
        }
    }

    /**
     * Maps type to a target view and drawable: 2 gives ivGif and gif_gift1, 3 gives ivGif2 and
     * gif_gift2, and any other value gives ivGif3 and gif_gift3.
     */
    public void show_gif(int type){
        int gif_id;
        ImageView ivGif;
        if (type == 2){
            ivGif = binding.ivGif;
            gif_id = R.drawable.gif_gift1;
        }else if(type ==3){
            ivGif = binding.ivGif2;
            gif_id = R.drawable.gif_gift2;
        }else{
            ivGif = binding.ivGif3;
            gif_id = R.drawable.gif_gift3;
        }
        Glide.with(instance).asGif().load(gif_id).diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model,
                                                   Target<GifDrawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            //设置循环次数
                            resource.setLoopCount(1);
                        }
                        // Returning false lets Glide still put the drawable into ivGif; the
                        // listener only sets the loop count to 1, so the GIF plays once.
                        return false;
                    }
                }).into(ivGif);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // The like count, title, description, image and like icon below are all filled from
            // this one DTO.
            artClasDTO = (FindListBean.DataDTO) intent.getSerializableExtra("artClasDTO");
            img_pic_url = artClasDTO.getImg();
            binding.tvCollect.setText("" + artClasDTO.getLikeCount());
            binding.tvTitle.setText(artClasDTO.getVname());
            binding.tvInfo.setText(artClasDTO.getDesp());
            Glide.with(this)
                    .load(artClasDTO.getImg())
                    .into(binding.ivImage);
            if (artClasDTO.getIsLike() == 1) {
                binding.ivCollect.setImageResource(R.mipmap.like_sel_icon);
            } else {
                binding.ivCollect.setImageResource(R.mipmap.icon_collect);
            }
        }
        // All of these listeners point to this activity, so their clicks arrive in viewClick and
        // are matched by view id.
        binding.imgBack.setOnClickListener(this);
        binding.imgShare.setOnClickListener(this);
        binding.ivCollect.setOnClickListener(this);

        binding.ivGift1.setOnClickListener(this);
        binding.ivGift2.setOnClickListener(this);
        binding.ivGift3.setOnClickListener(this);
        binding.ivGift4.setOnClickListener(this);

        binding.ivImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                show_sel_dialog();
                // Returning true uses up the long press, so no ordinary click follows it.
                return true;
            }
        });
        BitmapUtil.getCount();//获取下载的次数
    }

    //显示下载 保存和壁纸
    private void show_sel_dialog() {
        // Avatar and background only store img_pic_url in preferences and download nothing; only
        // save goes through the quota and permission checks.
        Dialog_Util.showImageSelDialog(instance, new Dialog_Util.Image_SelCallback() {
            @Override
            public void head_portrait() {//头像
                PreferencesUtil.save_head_portrait(instance, img_pic_url);
                toast("设置成功");
            }

            @Override
            public void background() {//壁纸
                PreferencesUtil.save_background(instance, img_pic_url);
                toast("设置成功");
            }

            @Override
            public void save() {//保存
                // The quota is checked before storage access, so a user with no downloads left
                // never sees a permission prompt.
                if (Api.saveCount <= 0) {//下载次数用完
                    toast("下载次数已用完");
                    return;
                }
                // From Android 11 (API R) on, saving needs all-files access; older versions need
                // runtime read and write storage permission. In either case, missing access first
                // shows the explanation dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        //需要打开所有的文件访问权限
                        showAlertDialog(instance);
                    } else {
                        save_img();
                    }
                } else {
                    boolean granted = PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (granted) {//有权限
                        save_img();
                    } else {
                        showAlertDialog(instance);
                    }
                }
            }
        });
    }

    /**
     * Explains the storage request before asking for it. Confirm moves on to checkPermission, and
     * cancel only closes the dialog.
     */
    public void showAlertDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("应用将申请获得存储权限 用于保存图集到本地。");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            checkPermission();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();

        });
        builder.create().show();
    }

    /**
     * An empty or null URL stops here. Otherwise BitmapUtil downloads the file, and only its
     * success callback is handled: it syncs the count and shows the saved path.
     */
    private void save_img() {
        //下载图片 保存到本地
        if (TextUtils.isEmpty(img_pic_url)) {
            toast("图片地址为空，下载失败");
            return;
        }
        BitmapUtil.glideDownPic(img_pic_url, instance, new BitmapUtil.ImageDownloadCallback() {
            @Override
            public void download_success(String path) {
                BitmapUtil.post_Count();//同步下载数量
                toast("保存成功，本地路径：" + path);
            }
        });
    }

    /**
     * On API R and up without access, this opens the system all-files-access page for this package
     * and does not save; the user has to start the save again afterwards. On older versions, a
     * popup with qx_txt_2 stays up while the system request is pending.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                //需要打开所有的文件访问权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                startActivity(intent);
            } else {
                save_img();
            }
        } else {
            boolean granted = PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            if (granted) {//有权限
                save_img();
            } else {
                PopupWindow popupWindow = VipDialog.showPop(instance, getString(R.string.qx_txt_2));
                PermissionUtils.permissionGroup("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // The popup is closed before saving so it does not stay over the screen.
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        save_img();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        // On any denial the popup closes and the app's system settings page opens,
                        // so the user can grant the permission there.
                        PermissionUtils.launchAppDetailsSettings();
                    }
                }).request();
            }
        }
    }

    private void do_like(Integer vid) {//点赞
        OkHttpManager.getInstance().addLike(vid, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                // The like change made in viewClick stays whatever the server replies, and a
                // network failure leaves it in place as well.
                try {
                    JSONObject json = new JSONObject(result);
                    json.getInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }
}
