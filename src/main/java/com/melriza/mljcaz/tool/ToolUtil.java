package com.melriza.mljcaz.tool;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melriza.mljcaz.BuildConfig;
import com.melriza.mljcaz.entity.CashWithdrawalBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

/**
 * 通用工具
 */
public class ToolUtil {

    /**
     * 审核（马甲）页面: 1 when this is a waistcoat build and the backend's isDebug switch is "1",
     * otherwise 0.
     */
    public static int vest_page(String isDebug) {
        return "1".equals(BuildConfig.WAISTCOAT) && "1".equals(isDebug) ? 1 : 0;
    }

    /** A user is logged in once a token is stored. */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(Api.token);
    }

    /** Whether this build is the store's own channel (the huawei flavour). */
    public static boolean isBelongto_platform() {
        return "huawei".equals(BuildConfig.FLAVOR_store);
    }

    /** 加载框: the progress popup of Dialog_Util over the activity's window. */
    public static void show_progress(Activity activity) {
        Dialog_Util.progress_Dialog_show(activity, null, activity.getWindow().getDecorView());
    }

    public static void hide_progress() {
        Dialog_Util.progress_Dialog_dismiss();
    }

    /** 打点: reports the text as the point type. */
    public static void point_txt(String txt) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pointType", txt);
        OkHttpManager.getInstance().point(map);
    }

    /** Reads the JSON list of withdrawal ticker rows from the assets file. */
    public static List<CashWithdrawalBean> readCashWithdrawals(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName);
             Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            List<CashWithdrawalBean> list = new Gson().fromJson(scanner.hasNext() ? scanner.next() : "[]",
                    new TypeToken<List<CashWithdrawalBean>>() {
                    }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    /** A count for display: below 10000 as it is, above in units of 10000 ("1.2w"). */
    public static String format_count(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return String.format("%.1fw", num / 10000f);
    }

    /** A gold count given as text, shown like format_count; other text is shown as it is. */
    public static String get_gold(String gold) {
        try {
            return format_count(Integer.parseInt(gold));
        } catch (NumberFormatException e) {
            return gold;
        }
    }

    /** Checks a mobile number; with a context, a wrong one is toasted. */
    public static boolean isMobileExact(String phone, Context context) {
        boolean exact = RegexUtils.isMobileExact(phone);
        if (!exact && context != null) {
            Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        }
        return exact;
    }
}
