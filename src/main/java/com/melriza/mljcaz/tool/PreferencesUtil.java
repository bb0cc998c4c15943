/*
 * Reads and writes the app's persisted user settings in one private SharedPreferences file named
 * by PREF_NAME, each setting under its own key constant. Every method opens that file from the
 * given Context on each call, so callers keep no handle and every Context of the app sees the same
 * values. Login data is written by save_user_msg or save_user_uid and copied into the static Api
 * fields only when get_user_msg runs. Search history is kept as one comma-joined string that
 * saveHistoryCode appends to, getHistoryList reads back newest first, and cleanHistory empties.
 * Most writes use apply(), which updates memory at once and disk in the background; the two
 * history writers use commit(), which writes synchronously.
 */
package com.melriza.mljcaz.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melriza.mljcaz.entity.BindingVideo;
import com.melriza.mljcaz.http.Api;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PreferencesUtil {
    /**
     * File name passed to getSharedPreferences by every method here, so all keys below live in one
     * shared file.
     */
    private static final String PREF_NAME = "app_preferences";
    private static final String KEY_UID = "KEY_UID";
    private static final String KEY_TOKEN = "KEY_TOKEN";
    private static final String KEY_USER_IMG = "KEY_USER_IMG";
    private static final String KEY_USER_NAME = "KEY_USER_NAME";
    private static final String KEY_PUT_UP = "KEY_PUT_UP";
    private static final String KEY_PRIVACY_AGREEMENT = "privacy_agreement";
    private static final String KEY_USER_ISNEW = "KEY_USER_ISNEW";
    private static final String CHECK_HISTORICAL_SEARCH = "CHECK_HISTORICAL_SEARCH";
    private static final String HEAD_PORTRAIT = "HEAD_PORTRAIT";
    private static final String BACKGROUND = "BACKGROUND";
    private static final String photo_permission = "photo_permission";
    private static final String USER_BINDING_VIDEO = "USER_BINDING_VIDEO";
    private static final String USER_TJ = "USER_TJ";
    private static final String USER_TEENAGER = "USER_TEENAGER";
    private static final String USER_TEENAGER_PWD = "USER_TEENAGER_PWD";
    private static final String USER_NewUserTxDay = "USER_NewUserTxDay";

    // 获取隐私协议状态
    public static boolean isPrivacyAgreementAccepted(Context context) {
        // Returns false until setPrivacyAgreementAccepted has stored a value.
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(KEY_PRIVACY_AGREEMENT, false);
    }
    // 设置隐私协议状态
    public static void setPrivacyAgreementAccepted(Context context, boolean agreed) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_PRIVACY_AGREEMENT, agreed);
        editor.apply();
    }
    //获取用户uid
    public static String get_user_uid(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no uid has been saved; save_user_msg writes this
        // same key.
        return sp.getString(KEY_UID, "");
    }

    //存储用户uid
    public static void save_user_uid(Context context, String uid) {
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(KEY_UID, uid);
        editor.apply();
    }

    //获取user_msg
    public static void get_user_msg(Context context) {
        // Returns nothing: it loads the four stored login values into the static fields Api.uid,
        // Api.token, Api.imgUrl and Api.userName, which other code then reads. Each missing key
        // becomes an empty string, so before any login is saved all four fields are "" rather than
        // null.
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String uid = sp.getString(KEY_UID, "");
        String token = sp.getString(KEY_TOKEN, "");
        String imgUrl = sp.getString(KEY_USER_IMG, "");
        String userName = sp.getString(KEY_USER_NAME, "");

        Api.uid = uid;
        Api.token = token;
        Api.imgUrl = imgUrl;
        Api.userName = userName;
    }

    //存储user_msg
    public static void save_user_msg(Context context, String uid, String token, String imgUrl, String userName) {
        // All four login values go through one editor, so a single apply() stores them together;
        // get_user_msg reads the same four keys back. Passing null for a value removes that key,
        // which then reads back as the empty-string default.
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(KEY_UID, uid);
        editor.putString(KEY_TOKEN, token);
        editor.putString(KEY_USER_IMG, imgUrl);
        editor.putString(KEY_USER_NAME, userName);
        editor.apply();
    }

    /**
     * 保存历史记录
     */
    public static void saveHistoryCode(Context context, String code) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The key "history" is a literal, also used by getHistoryList and cleanHistory, so all
        // three must change together.
        String historyXStr = sp.getString("history", "");
        // History is one string of comma-terminated entries. For example, "a,b," plus code "c"
        // becomes "a,b,c,". The check looks for the code between commas, so a code already
        // present is not appended again, and "b" is still added after "ab,".
        if (!("," + historyXStr).contains("," + code + ",")) {
            StringBuilder sb = new StringBuilder(historyXStr);
            sb.append(code + ",");
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("history", sb.toString());
            // commit() writes synchronously on the calling thread, so the new entry is on disk
            // before this method returns.
            editor.commit();
        }
    }

    /**
     * 获取输入历史记录
     */
    public static List<String> getHistoryList(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String historyXStr = sp.getString("history", "");
        // Stays null when nothing is stored, including right after cleanHistory, so callers get
        // null instead of an empty list and must check for it.
        List<String> historyAry = null;
        if (!TextUtils.isEmpty(historyXStr)) {
            // split drops trailing empty strings, so the comma ending every entry adds no blank
            // item: "a,b,c," gives [a, b, c]. Arrays.asList returns a fixed-size list, so callers
            // cannot add or remove items.
            historyAry = Arrays.asList(historyXStr.split(","));
            // Entries are appended oldest first, so reversing puts the newest first: [a, b, c]
            // becomes [c, b, a].
            Collections.reverse(historyAry);
            // Keeps only the 14 newest entries; with 20 stored, the result holds entries 20 down
            // to 7. subList returns a view backed by the reversed list.
            if (historyAry.size() > 14) {
                historyAry = historyAry.subList(0, 14);
            }
        }
        return historyAry;
    }

    public static void cleanHistory(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stores an empty string instead of removing the key; getHistoryList treats it like an
        // absent key and returns null, and saveHistoryCode starts a fresh list from it.
        editor.putString("history", "");
        editor.commit();
    }

    public static boolean get_put_up(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Defaults to true when never saved.
        return sp.getBoolean(KEY_PUT_UP, true);
    }

    public static void save_put_up(Context context, boolean up) {
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putBoolean(KEY_PUT_UP, up);
        editor.apply();
    }

    public static boolean get_user_isNew(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so a user counts as new until save_user_isNew stores false.
        return sp.getBoolean(KEY_USER_ISNEW, true);
    }

    public static void save_user_isNew(Context context, boolean isNew) {
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putBoolean(KEY_USER_ISNEW, isNew);
        editor.apply();
    }

    public static void saveBindingVideo(Context context, BindingVideo bindingVideo) {
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        // Stored as a JSON string made by JsonUtil.toJson; getBindingVideo parses it back with
        // JsonUtil.fromJson.
        editor.putString(USER_BINDING_VIDEO, JsonUtil.toJson(bindingVideo));
        editor.apply();
    }

    public static BindingVideo getBindingVideo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String bindVideoStr = sp.getString(USER_BINDING_VIDEO, "");
        // A missing or empty value yields null, so a caller sees null both before the first save
        // and after clearBindVideo.
        if (TextUtils.isEmpty(bindVideoStr)) {
            return null;
        } else {
            return JsonUtil.fromJson(bindVideoStr, BindingVideo.class);
        }
    }

    public static void clearBindVideo(Context context) {
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        // Removes the key rather than writing an empty value; getBindingVideo then returns null.
        editor.remove(USER_BINDING_VIDEO);
        editor.apply();
    }

    public static void save_put_historical(Context context, String ss) {
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(CHECK_HISTORICAL_SEARCH, ss);
        editor.apply();
    }

    public static String get_historical(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Returns null, not an empty string, when unset; get_head_portrait and get_background
        // behave the same way.
        return sp.getString(CHECK_HISTORICAL_SEARCH, null);
    }

    public static void save_head_portrait(Context context, String str) {
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(HEAD_PORTRAIT, str);
        editor.apply();
    }

    public static String get_head_portrait(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getString(HEAD_PORTRAIT, null);
    }

    public static void save_background(Context context, String str) {
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(BACKGROUND, str);
        editor.apply();
    }

    public static String get_background(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getString(BACKGROUND, null);
    }

    public static void save_user_TJ(Context context, boolean tj) {
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putBoolean(USER_TJ, tj);
        editor.apply();
    }

    public static boolean get_user_TJ(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(USER_TJ, false);
    }


    public static void save_user_teenager(Context context, boolean Teenager) {
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putBoolean(USER_TEENAGER, Teenager);
        editor.apply();
    }

    public static boolean get_user_teenager(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Teenager mode reads as off until save_user_teenager stores true.
        return sp.getBoolean(USER_TEENAGER, false);
    }

    public static void save_teenager_pwd(Context context, String pwd) {
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(USER_TEENAGER_PWD, pwd);
        editor.apply();
    }

    public static String get_teenager_pwd(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when no password has been saved, unlike the null defaults of the
        // portrait, background and search getters.
        return sp.getString(USER_TEENAGER_PWD, "");
    }

    public static void save_newUserTxDay(Context context, int day) {
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(USER_NewUserTxDay, day);
        editor.apply();
    }

    public static int get_newUserTxDay(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no day count has been stored.
        return sp.getInt(USER_NewUserTxDay, 0);
    }

    /**
     * Stored under the "photo_permission" key, which get_photo_permission reads back with default
     * false.
     */
    public static void save_photo_permission(Context context, boolean granted) {
        SharedPreferences spref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putBoolean(photo_permission, granted);
        editor.apply();
    }

    public static boolean get_photo_permission(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(photo_permission, false);
    }
}
