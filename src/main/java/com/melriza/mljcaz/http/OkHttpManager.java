/*
 * Wraps one shared OkHttpClient behind a lazily created singleton. Every request passes through
 * builder, which adds uid and token headers when they are non-empty. It then passes through
 * enqueue, which reads the body on OkHttp's thread, closes the response and posts the outcome to
 * the main looper. The public methods are thin endpoint helpers: GETs build query strings from Api
 * fields, and POSTs turn a string map into JSON through Gson. A null StringCallback makes a call
 * fire-and-forget. getStringJsonData is the one helper that parses a reply itself; it fills Api's
 * text map before calling back.
 */
package com.melriza.mljcaz.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求，所有回调都在主线程。
 * 每个请求都带 uid、token 请求头（有值时），地址是 Api.http 加接口路径。
 */
public class OkHttpManager {
    /**
     * The media type for every JSON POST. The explicit charset makes RequestBody.create encode the
     * string as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile OkHttpManager instance;
    private final OkHttpClient client;
    /**
     * Gson writes a Map<String, String> as a flat JSON object, for example {"uid":"7","vid":"3"}.
     */
    private final Gson gson = new Gson();

    /**
     * When the callback is not null, exactly one of these runs per request, on the main thread.
     */
    public interface StringCallback {
        void onResponse(String body);

        void onFailure(IOException e);
    }

    /**
     * Used by getStringJsonData: success receives only the map from this load, and onFail covers
     * network, status and parse failures.
     */
    public interface CommonCallback {
        void success(HashMap<String, String> map);

        void onFail();
    }

    private OkHttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The lock is taken only while the instance is still null; later calls return the field
     * without synchronizing.
     */
    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    // ---------------- 通用请求 ----------------

    /**
     * GET 完整地址
     */
    public void asyncJsonStringByURL(String url, StringCallback callback) {
        // The url is used as given. A malformed one makes Request.Builder.url throw
        // IllegalArgumentException on the caller's thread.
        enqueue(builder(url).get().build(), callback);
    }

    /**
     * GET 完整地址，tag 标记这次请求（如手机号）
     */
    public void getDataRequest(String tag, String url, StringCallback callback) {
        // The tag travels only with the Request object and is not sent to the server.
        enqueue(builder(url).tag(tag).get().build(), callback);
    }

    /**
     * POST 参数组成的 JSON 对象
     */
    public void postByJson(String url, Map<String, String> params, StringCallback callback) {
        // HashMap order is not fixed, so the key order in the JSON body may vary between calls.
        postByJsonObject(url, gson.toJson(params), callback);
    }

    /**
     * POST JSON 字符串
     */
    public void postByJsonObject(String url, String json, StringCallback callback) {
        // Every POST helper that sends JSON ends here.
        enqueue(builder(url).post(RequestBody.create(JSON, json)).build(), callback);
    }

    // ---------------- 启动、开关、文案 ----------------

    /**
     * 应用开关（AppSwitch_Bean）
     */
    public void getAppSwitch(StringCallback callback) {
        // Values are joined as they are. For example, appid "a1", channelId "store", ver_code 5
        // and uid "9" give .../appManage/switch?appId=a1&channelId=store&verCode=5&uid=9.
        asyncJsonStringByURL(Api.http + "appManage/switch?appId=" + Api.appid
                + "&channelId=" + Api.channelId + "&verCode=" + Api.ver_code + "&uid=" + Api.uid, callback);
    }

    /**
     * 加载后台文案到 Api.getStringJson()，成功后回调文案表；失败或 code 不是 200 回调 onFail
     */
    public void getStringJsonData(final CommonCallback callback, int type) {
        asyncJsonStringByURL(Api.http + "appManage/stringJson?appId=" + Api.appid + "&type=" + type, new StringCallback() {
            @Override
            public void onResponse(String body) {
                // The map is filled only after the code check passes, so nothing partial reaches
                // Api on failure.
                HashMap<String, String> map = new HashMap<>();
                try {
                    JSONObject object = new JSONObject(body);
                    JSONObject data = object.optJSONObject("data");
                    // A missing or non-numeric code makes getInt throw and land in the catch. A
                    // code of 500, or data that is absent or not an object, also ends in onFail.
                    if (object.getInt("code") != 200 || data == null) {
                        callback.onFail();
                        return;
                    }
                    // Every key is copied. getString returns a non-string value in its string
                    // form, so {"n":3} stores "3".
                    Iterator<String> keys = data.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        map.put(key, data.getString(key));
                    }
                } catch (JSONException e) {
                    callback.onFail();
                    return;
                }
                // The global map is merged only after the whole object has parsed. Keys already
                // present are overwritten, and other keys are kept.
                Api.getStringJson().putAll(map);
                callback.success(map);
            }

            @Override
            public void onFailure(IOException e) {
                callback.onFail();
            }
        });
    }

    /**
     * 活动入口（App_EntranceBean）
     */
    public void queryActivityEntrances(StringCallback callback) {
        asyncJsonStringByURL(Api.http + "activity/entrances?appId=" + Api.appid + "&uid=" + Api.uid, callback);
    }

    /**
     * 上报设备型号
     */
    public void post_location(String brand) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Api.uid);
        params.put("brand", brand);
        params.put("androidId", Api.androidId);
        params.put("oaid", Api.oaid);
        // Passing a null callback makes this fire-and-forget: both success and failure are
        // dropped.
        postByJson(Api.http + "ttXinxi/location", params, null);
    }

    // ---------------- 打点、广告上报 ----------------

    /**
     * 打点，不关心结果。自动带上用户和应用信息
     */
    public void point(HashMap<String, String> map) {
        // The caller's map is copied, so it is left unchanged. The fixed keys are put afterwards
        // and override same-named caller entries, so a "uid" in map is replaced by Api.uid.
        HashMap<String, String> params = new HashMap<>(map);
        params.put("uid", Api.uid);
        params.put("appId", Api.appid);
        params.put("channelId", Api.channelId);
        params.put("verCode", String.valueOf(Api.ver_code));
        params.put("androidId", Api.androidId);
        params.put("oaid", Api.oaid);
        postByJson(Api.http + "md-point/insert", params, null);
    }

    /**
     * 上报一次广告展示，type 是 AdvertiseTypeEnum 的 type
     */
    public void postADInfo(ATAdInfo atAdInfo, String type, String remark) {
        // Zeros for vid and vidIndex fail the vid > 0 check, so no drama fields are sent.
        postADInfo(atAdInfo, type, remark, 0, 0);
    }

    /**
     * 上报一次广告展示，vid、vidIndex 是解锁的短剧和集数（大于 0 时上报）
     */
    public void postADInfo(ATAdInfo atAdInfo, String type, String remark, int vid, int vidIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Api.uid);
        params.put("advType", type);
        params.put("remark", remark);
        // With null ad info, only uid, advType and remark are sent.
        if (atAdInfo != null) {
            params.put("placementId", atAdInfo.getTopOnPlacementId());
            params.put("networkFirmId", String.valueOf(atAdInfo.getNetworkFirmId()));
            params.put("networkPlacementId", atAdInfo.getNetworkPlacementId());
            params.put("ecpm", String.valueOf(atAdInfo.getEcpm()));
        }
        // vidIndex is sent only with a positive vid, so vid 0 with index 3 sends neither.
        if (vid > 0) {
            params.put("vid", String.valueOf(vid));
            params.put("vidIndex", String.valueOf(vidIndex));
        }
        postByJson(Api.http + "md-adv/insert", params, null);
    }

    /**
     * 插屏展示次数加一，type 是 MainActivityFullScream 的类型
     */
    public void appManage_updateAdv(int type) {
        // Fire-and-forget GET: with a null callback, the reply and any error are discarded.
        asyncJsonStringByURL(Api.http + "appManage/updateAdv?type=" + type + "&uid=" + Api.uid, null);
    }

    /**
     * 活动奖励：激励视频看完后领取（活动 id、广告位），后台记入后 data 是奖励类型 rewardType（1 金币，
     * 其他 红包）和数额 reward
     */
    public void startActivityGold(StringCallback callback) {
        // Reads Api.activity_id and Api.startActivityGold_ad_id at call time, so both must be
        // assigned before calling.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Api.uid);
        params.put("activityId", Api.activity_id);
        params.put("adId", Api.startActivityGold_ad_id);
        postByJson(Api.http + "activity/startActivityGold", params, callback);
    }

    // ---------------- 提现 ----------------

    /**
     * 新人提现天数和金额（UserTxDay）；day 不为空时上报已展示的天数
     */
    public void getUserTxDay(String day, StringCallback callback) {
        // day is appended as given. For example, day "2" with uid "9" gives
        // tx/newUserDay?uid=9&day=2.
        asyncJsonStringByURL(Api.http + "tx/newUserDay?uid=" + Api.uid + "&day=" + day, callback);
    }

    /**
     * 新人提现，成功 code 200，否则 message 是原因
     */
    public void getUserTx(StringCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Api.uid);
        postByJson(Api.http + "tx/newUser", params, callback);
    }

    /**
     * 提现记录，data 是记录列表
     */
    public void getTxRecords(StringCallback callback) {
        asyncJsonStringByURL(Api.http + "tx/records?uid=" + Api.uid, callback);
    }

    // ---------------- 客服 ----------------

    /**
     * 上传本地图片，data 是图片地址
     */
    public void uploadImageFile(String type, String path, final StringCallback callback) {
        // A null path becomes File(""), which fails isFile. The failure is posted through fail and
        // no request is sent.
        File file = new File(path == null ? "" : path);
        if (!file.isFile()) {
            fail(callback, new IOException("file not found: " + path));
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uid", Api.uid)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        // The type part is sent only when non-empty; a null type is skipped too.
        if (!TextUtils.isEmpty(type)) {
            body.addFormDataPart("type", type);
        }
        // Multipart uploads still go through builder, so they carry the same uid and token
        // headers.
        enqueue(builder(Api.http + "upload/image").post(body.build()).build(), callback);
    }

    /**
     * 用户提交过的反馈，data 是反馈列表
     */
    public void getFeedbackList(StringCallback callback) {
        asyncJsonStringByURL(Api.http + "md-customer/list?uid=" + Api.uid, callback);
    }

    // ---------------- 审核页面 ----------------

    /**
     * 推荐的视频和图片（ArtistImgBean）
     */
    public void queryVideo(StringCallback callback) {
        asyncJsonStringByURL(Api.http + "vest/query?uid=" + Api.uid, callback);
    }

    /**
     * 喜欢/取消喜欢，data 是操作后的 isLike
     */
    public void addLike(Integer vid, StringCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Api.uid);
        params.put("vid", String.valueOf(vid));
        postByJson(Api.http + "like/deal", params, callback);
    }

    /**
     * 喜欢的视频和图片（FindListBean）
     */
    public void getLikeList(StringCallback callback) {
        asyncJsonStringByURL(Api.http + "like/list?uid=" + Api.uid, callback);
    }

    /**
     * 竞猜题目（Topic_Bean）
     */
    public void guess_topic(StringCallback callback) {
        asyncJsonStringByURL(Api.http + "guess/topic?uid=" + Api.uid, callback);
    }

    /**
     * 提交答案，data 1 答对，0 答错，-1 没有答题次数
     */
    public void tf_post(String vid, String answer, StringCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Api.uid);
        params.put("vid", vid);
        params.put("answer", answer);
        postByJson(Api.http + "guess/answer", params, callback);
    }

    /**
     * 猜对次数、喜欢数和今日剩余下载次数（Topic_Count）
     */
    public void saveCount(StringCallback callback) {
        asyncJsonStringByURL(Api.http + "guess/count?uid=" + Api.uid, callback);
    }

    /**
     * 用掉一次下载次数，data 是剩余次数
     */
    public void post_saveCount(StringCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Api.uid);
        postByJson(Api.http + "vest/save", params, callback);
    }

    /**
     * 创建支付订单，回调 PrepayOrderVo 的 JSON
     */
    public void prepay(String url, HashMap<String, String> params, StringCallback callback) {
        // The caller's map is copied and uid is put last, so it overrides one passed in. The url
        // is used as given, without the Api.http prefix.
        HashMap<String, String> body = new HashMap<>(params);
        body.put("uid", Api.uid);
        postByJson(url, body, callback);
    }

    // ---------------- 内部 ----------------

    private Request.Builder builder(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        // header() replaces any earlier value with the same name, so each request carries at most
        // one uid and one token header.
        if (!TextUtils.isEmpty(Api.uid)) {
            builder.header("uid", Api.uid);
        }
        if (!TextUtils.isEmpty(Api.token)) {
            builder.header("token", Api.token);
        }
        return builder;
    }

    private void enqueue(Request request, final StringCallback callback) {
        // callback may be null; both paths below check it before posting.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    // Any non-2xx status becomes an IOException carrying the code and url, and
                    // goes to onFailure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + request.url());
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    fail(callback, e);
                    return;
                } finally {
                    // finally closes the response on both the success path and the error path,
                    // releasing its connection.
                    response.close();
                }
                if (callback != null) {
                    // The body was read on OkHttp's thread, so only the finished string crosses to
                    // the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                }
            }
        });
    }

    /**
     * The shared failure path. A null callback drops the error, so fire-and-forget calls fail
     * silently.
     */
    private void fail(final StringCallback callback, final IOException e) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(e);
                }
            });
        }
    }
}
