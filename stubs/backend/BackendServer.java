// Stand-in for the app's backend (the server at Api.http): a small in-memory HTTP server of our own,
// seeded from stubs/backend/seed.json, that answers every request the app makes with results computed
// from its state. Tests and the start use its Java API (start, url, setSwitch, requests, reset, ...).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class BackendServer {
    /** Default seed, relative to the project root (the working directory of Maven's tests). */
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    /** One request as the server received it. */
    public static class Request {
        public final String method;
        public final String path;
        /** Query, form, JSON-body and multipart fields, plus the uid/token headers when not in the params. */
        public final Map<String, String> params;
        public final String body;

        Request(String method, String path, Map<String, String> params, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private static class User {
        String uid;
        String androidId = "";
        String oaid = "";
        String brand = "";
        String token = "";
        String userName = "";
        String phone = "";
        transient LocalDate created;
        /** Day the daily counters below belong to. */
        transient LocalDate day;
        long balanceCents;
        long gold;
        int signedDays;
        transient LocalDate lastSign;
        int nowLive = 1;
        int kanJu;
        int qianDao;
        int kanGg;
        boolean newUserTxDone;
        int shownTxDay;
        int guessRight;
        int guessChances;
        int topicIndex;
        int saveCount;
        final Set<Integer> likes = new LinkedHashSet<>();
        final Set<Integer> favorites = new LinkedHashSet<>();
        final Map<String, Integer> advShows = new HashMap<>();
    }

    private static final Gson GSON = new Gson();
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0, 31, 21, (byte) 0xc4, (byte) 0x89, 0, 0, 0, 13, 'I', 'D', 'A', 'T',
            'x', (byte) 0xda, 'c', 56, 's', (byte) 0xe6, (byte) 0xcc, 127, 0, 8, 48, 3, 'd', 91, (byte) 0xec,
            (byte) 0xac, (byte) 0x8b, 0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 0xae, 'B', 96, (byte) 0x82};

    private final HttpServer server;
    private final String seedText;
    private final Random random = new Random();
    private final List<Request> log = new ArrayList<>();

    private JsonObject seed;
    private JsonObject switches;
    private JsonObject strings;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> bindings = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final List<JsonObject> txRecords = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<Map<String, String>> points = new ArrayList<>();
    private final List<Map<String, String>> adReports = new ArrayList<>();
    private final Map<String, String> rawAnswers = new HashMap<>();
    private int nextUid;
    private int nextId;

    private BackendServer(int port, String seedText) throws IOException {
        this.seedText = seedText;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with the default seed file. */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("backend.seed", DEFAULT_SEED)));
    }

    public static BackendServer start(int port, Path seedFile) throws IOException {
        return new BackendServer(port, new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
    }

    /** Runs the server alone: java backend.BackendServer [port] [seed.json] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("backend stand-in at " + s.url());
    }

    /** Base URL ending with '/', the value for Api.http. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- Java API for tests and start

    /** Back to the seed: users, likes, orders, feedback, switches, texts and the log are dropped. */
    public synchronized void reset() {
        seed = JsonParser.parseString(seedText).getAsJsonObject();
        switches = seed.getAsJsonObject("switches").deepCopy();
        strings = seed.getAsJsonObject("strings").deepCopy();
        users.clear();
        bindings.clear();
        smsCodes.clear();
        files.clear();
        feedbacks.clear();
        txRecords.clear();
        orders.clear();
        points.clear();
        adReports.clear();
        rawAnswers.clear();
        log.clear();
        nextUid = 10001;
        nextId = 1;
    }

    /** A field of the switch answer (AppSwitch_Bean.DataBean), e.g. setSwitch("isDebug", "1"). */
    public synchronized void setSwitch(String key, String value) {
        switches.addProperty(key, value);
    }

    /** An entry of the UI text map. */
    public synchronized void setString(String key, String value) {
        strings.addProperty(key, value);
    }

    /** Makes a path (no leading '/') answer this body, with status 200, instead of its result: a broken reply. */
    public synchronized void answerRaw(String path, String body) {
        rawAnswers.put(path, body);
    }

    /** Makes the uid lookup of this device (androidId or oaid) answer the drama vid as its bound video. */
    public synchronized void bindVideo(String deviceId, int vid) {
        bindings.put(deviceId, vid);
    }

    /** Sets a user's balance in yuan, e.g. "0.10". */
    public synchronized void setBalance(String uid, String yuan) {
        user(uid).balanceCents = cents(yuan);
    }

    /** Makes the user's new-user day n (1 = registered today). */
    public synchronized void setNewUserDay(String uid, int n) {
        user(uid).created = today().minusDays(n - 1);
    }

    /** Logs the user in as if through WeChat and returns the token. */
    public synchronized String login(String uid, String userName) {
        User u = user(uid);
        u.token = "t" + Long.toHexString(random.nextLong());
        u.userName = userName;
        return u.token;
    }

    /** The last code sendSms produced for this phone number, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A JSON view of a user's state (balance, gold, level counters, likes, favourites, phone ...). */
    public synchronized JsonObject userState(String uid) {
        User u = user(uid);
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("balance", yuan(u.balanceCents));
        return o;
    }

    public synchronized List<JsonObject> feedbacks() {
        return copy(feedbacks);
    }

    public synchronized List<JsonObject> txRecords() {
        return copy(txRecords);
    }

    /** Pay orders created by member/vestPrepay; each has "paid": false. */
    public synchronized List<JsonObject> orders() {
        return copy(orders);
    }

    public synchronized List<Map<String, String>> points() {
        return new ArrayList<>(points);
    }

    public synchronized List<Map<String, String>> adReports() {
        return new ArrayList<>(adReports);
    }

    /** Every request received, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(log);
    }

    /** Requests to one path (no leading '/', no query), oldest first. */
    public synchronized List<Request> requests(String path) {
        List<Request> list = new ArrayList<>();
        for (Request r : log) {
            if (r.path.equals(path)) list.add(r);
        }
        return list;
    }

    /** The latest request to a path, or null. */
    public synchronized Request lastRequest(String path) {
        List<Request> list = requests(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public synchronized void clearLog() {
        log.clear();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] raw = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String body = "";
            byte[] upload = null;
            String uploadName = null;
            if (type != null && type.startsWith("multipart/form-data")) {
                Object[] file = parseMultipart(raw, type, params);
                upload = (byte[]) file[0];
                uploadName = (String) file[1];
                body = "(multipart " + raw.length + " bytes)";
            } else if (raw.length > 0) {
                body = new String(raw, StandardCharsets.UTF_8);
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseQuery(body, params);
                } else if (body.trim().startsWith("{")) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                    }
                }
            }
            for (String h : new String[]{"uid", "token"}) {
                String v = ex.getRequestHeaders().getFirst(h);
                if (v != null && empty(params.get(h))) params.put(h, v);
            }
            byte[] answer;
            String contentType = "application/json; charset=utf-8";
            int status = 200;
            synchronized (this) {
                log.add(new Request(ex.getRequestMethod(), path, Collections.unmodifiableMap(params), body));
                if (path.startsWith("files/") && files.containsKey(path)) {
                    answer = files.get(path);
                    contentType = "image/jpeg";
                } else if (rawAnswers.containsKey(path)) {
                    answer = rawAnswers.get(path).getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("media/")) {
                    answer = PNG;
                    contentType = "image/png";
                } else {
                    JsonObject json = route(path, params, body, upload, uploadName);
                    if (json == null) {
                        status = 404;
                        json = result(404, "no such path: " + path, null);
                    }
                    answer = json.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(status, answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        } catch (RuntimeException e) {
            byte[] answer = result(500, String.valueOf(e), null).toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject route(String path, Map<String, String> p, String body, byte[] upload, String uploadName) {
        switch (path) {
            case "ttXinxi/azGetUid": return azGetUid(p);
            case "ttXinxi/oaidGetUid": return ok(new JsonPrimitive(userFor(p.get("androidId"), p.get("oaid")).uid));
            case "ttXinxi/location": return location(p);
            case "appManage/switch": return ok(switches.deepCopy());
            case "appManage/stringJson": return ok(strings.deepCopy());
            case "appManage/updateAdv": return updateAdv(p);
            case "activity/entrances": return ok(withBase(seed.get("entrances")));
            case "activity/startActivityGold": return startActivityGold(p);
            case "md-point/insert": points.add(p); return ok(null);
            case "md-adv/insert": return advInsert(p);
            case "video/getFenlei": return ok(seed.get("categories").deepCopy());
            case "video/query": return videoQuery(p);
            case "video/getOne": return videoGetOne(p);
            case "md-favorites/deal": return favorite(p);
            case "md-fl1/fl": return welfare(p);
            case "tx/newUserDay": return newUserDay(p);
            case "tx/newUser": return newUserTx(p);
            case "tx/records": return listOf(txRecords, p);
            case "upload/image": return uploadImage(upload, uploadName);
            case "sendSms": return sendSms(p);
            case "md-customer/is/has/phone": return ok(new JsonPrimitive(caller(p).phone));
            case "md-customer/insert": return customerInsert(p, body);
            case "md-customer/list": return listOf(feedbacks, p);
            case "vest/query": return vestQuery(p, false);
            case "like/deal": return likeDeal(p);
            case "like/list": return vestQuery(p, true);
            case "vest/save": return vestSave(p);
            case "guess/topic": return guessTopic(p);
            case "guess/answer": return guessAnswer(p);
            case "guess/count": return guessCount(p);
            case "member/vestPrepay": return prepay(p);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- users and start

    private JsonObject azGetUid(Map<String, String> p) {
        User u = userFor(p.get("androidId"), p.get("oaid"));
        JsonObject data = new JsonObject();
        data.addProperty("uid", u.uid);
        Integer vid = bindings.get(u.androidId);
        if (vid == null) vid = bindings.get(u.oaid);
        JsonObject video = vid == null ? null : video(vid);
        if (video != null) {
            data.addProperty("vid", vid);
            data.addProperty("freeNum", video.get("freeNum").getAsInt());
            data.addProperty("ggnum", video.get("ggnum").getAsInt());
        }
        return ok(data);
    }

    private User userFor(String androidId, String oaid) {
        androidId = device(androidId);
        oaid = device(oaid);
        for (User u : users.values()) {
            if ((!androidId.isEmpty() && androidId.equals(u.androidId)) || (!oaid.isEmpty() && oaid.equals(u.oaid))) {
                if (u.androidId.isEmpty()) u.androidId = androidId;
                if (u.oaid.isEmpty()) u.oaid = oaid;
                return u;
            }
        }
        while (users.containsKey(String.valueOf(nextUid))) nextUid++;
        User u = newUser(String.valueOf(nextUid++));
        u.androidId = androidId;
        u.oaid = oaid;
        users.put(u.uid, u);
        return u;
    }

    private User newUser(String uid) {
        User u = new User();
        u.uid = uid;
        u.created = today();
        JsonObject nu = seed.getAsJsonObject("newUser");
        u.balanceCents = cents(nu.get("balance").getAsString());
        u.gold = nu.get("gold").getAsLong();
        return u;
    }

    private static String device(String id) {
        return id == null || id.equals("null") ? "" : id;
    }

    /**
     * The user a request is for (uid param or header). An unknown uid becomes a new user; a request
     * without uid gets a new user that is not kept.
     */
    private User caller(Map<String, String> p) {
        return user(p.get("uid"));
    }

    private User user(String uid) {
        uid = device(uid);
        User u = users.get(uid);
        if (u == null) {
            u = newUser(uid);
            if (!uid.isEmpty()) users.put(uid, u);
        }
        LocalDate today = today();
        if (!today.equals(u.day)) {
            u.day = today;
            u.guessChances = seed.get("guessChances").getAsInt();
            u.saveCount = seed.get("saveCountPerDay").getAsInt();
        }
        return u;
    }

    private JsonObject location(Map<String, String> p) {
        caller(p).brand = nz(p.get("brand"));
        return ok(null);
    }

    // ---------------------------------------------------------------- ads and points

    private JsonObject updateAdv(Map<String, String> p) {
        User u = caller(p);
        String type = nz(p.get("type"));
        u.advShows.put(type, u.advShows.getOrDefault(type, 0) + 1);
        return ok(new JsonPrimitive(u.advShows.get(type)));
    }

    /** A shown rewarded ad ("jlsp...") counts towards the user's level. */
    private JsonObject advInsert(Map<String, String> p) {
        adReports.add(p);
        if (nz(p.get("advType")).startsWith("jlsp")) {
            User u = caller(p);
            u.kanGg++;
            levelUp(u);
        }
        return ok(null);
    }

    /**
     * The reward of a rewarded ad watched for an activity: the seed's activityRewards entry of the
     * activity id (else "default"), rewardType 1 in gold, else in yuan of balance, credited and answered.
     */
    private JsonObject startActivityGold(Map<String, String> p) {
        if (empty(p.get("adId"))) return result(201, "没有看完广告", null);
        User u = caller(p);
        JsonObject rewards = seed.getAsJsonObject("activityRewards");
        String id = nz(p.get("activityId"));
        JsonObject reward = rewards.getAsJsonObject(rewards.has(id) ? id : "default").deepCopy();
        if (reward.get("rewardType").getAsInt() == 1) u.gold += reward.get("reward").getAsLong();
        else u.balanceCents += reward.get("reward").getAsLong() * 100;
        return ok(reward);
    }

    // ---------------------------------------------------------------- videos

    private JsonObject video(int vid) {
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("vid").getAsInt() == vid) return e.getAsJsonObject();
        }
        return null;
    }

    /** A video as one user sees it: favourites and likes counted over all users. */
    private JsonObject videoFor(JsonObject v, User u) {
        JsonObject o = withBase(v).getAsJsonObject();
        int vid = v.get("vid").getAsInt();
        o.addProperty("videoImg", url() + "media/" + vid + ".jpg");
        o.addProperty("isFavorite", u.favorites.contains(vid) ? 1 : 0);
        o.addProperty("videoShoucangNum", favoriteCount(vid));
        o.addProperty("index", 0);
        return o;
    }

    private int favoriteCount(int vid) {
        int fav = 0;
        for (User other : users.values()) {
            if (other.favorites.contains(vid)) fav++;
        }
        return fav;
    }

    private JsonObject videoQuery(Map<String, String> p) {
        User u = caller(p);
        int pageNum = Math.max(1, toInt(p.get("pageNum"), 1));
        int pageSize = Math.max(1, toInt(p.get("pageSize"), 10));
        String vname = nz(p.get("vname"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (!empty(p.get("categories")) && v.get("categories").getAsInt() != toInt(p.get("categories"), -1)) continue;
            if ("1".equals(p.get("isHot")) && v.get("isHot").getAsInt() != 1) continue;
            if ("1".equals(p.get("isHuaWei")) && v.get("huawei").getAsInt() != 1) continue;
            if (!vname.isEmpty() && !v.get("vname").getAsString().contains(vname)) continue;
            found.add(v);
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < found.size() && i < pageNum * pageSize; i++) {
            page.add(videoFor(found.get(i), u));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.addProperty("pageNum", pageNum);
        data.addProperty("pageSize", pageSize);
        data.add("data", page);
        return ok(data);
    }

    private JsonObject videoGetOne(Map<String, String> p) {
        JsonObject v = video(toInt(p.get("vid"), -1));
        if (v == null) return result(201, "视频不存在", null);
        return ok(videoFor(v, caller(p)));
    }

    private JsonObject favorite(Map<String, String> p) {
        User u = caller(p);
        int vid = toInt(p.get("itemId"), -1);
        if (video(vid) == null && vestItem(vid) == null) return result(201, "视频不存在", null);
        if ("1".equals(p.get("favorite"))) u.favorites.add(vid);
        else u.favorites.remove(vid);
        return ok(new JsonPrimitive(favoriteCount(vid)));
    }

    // ---------------------------------------------------------------- welfare and withdrawal

    private JsonObject welfare(Map<String, String> p) {
        User u = caller(p);
        String flType = nz(p.get("flType"));
        JsonObject w = seed.getAsJsonObject("welfare");
        String message = "ok";
        if (flType.equals("qianDao")) {
            if (today().equals(u.lastSign)) return result(201, "今日已签到", null);
            int i = u.signedDays % 7;
            u.gold += Long.parseLong(w.getAsJsonArray("qdGoldArr").get(i).getAsString());
            u.balanceCents += cents(w.getAsJsonArray("qdCashArr").get(i).getAsString());
            u.signedDays++;
            u.lastSign = today();
            u.qianDao++;
            levelUp(u);
            message = "签到成功";
        } else if (flType.equals("kanJu")) {
            u.kanJu++;
            u.gold += w.get("kanJuGold").getAsLong();
            levelUp(u);
        }
        JsonObject data = new JsonObject();
        data.addProperty("yuE", yuan(u.balanceCents));
        data.addProperty("gold", String.valueOf(u.gold));
        data.add("txArr", w.get("txArr").deepCopy());
        int week = u.signedDays % 7 == 0 && today().equals(u.lastSign) ? 7 : u.signedDays % 7;
        data.addProperty("syDay", 7 - week);
        data.addProperty("bfy_bx", w.get("bfy_bx").getAsString());
        data.addProperty("bxSum", w.get("bxSum").getAsInt());
        data.addProperty("maxAdd", w.get("maxAdd").getAsString());
        data.addProperty("dayQd", today().equals(u.lastSign) ? "0" : "1");
        data.add("qdGoldArr", w.get("qdGoldArr").deepCopy());
        data.add("qdCashArr", w.get("qdCashArr").deepCopy());
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) days.add(i < week ? "S" : String.valueOf(i + 1));
        data.add("qdDayArr", days);
        data.add("live", live(u));
        return result(200, message, data);
    }

    private JsonObject live(User u) {
        JsonObject live = new JsonObject();
        JsonObject up = level(u);
        live.addProperty("nowLive", u.nowLive);
        live.addProperty("kanJu", u.kanJu);
        live.addProperty("upKanJu", up.get("upKanJu").getAsInt());
        live.addProperty("qianDao", u.qianDao);
        live.addProperty("upQianDao", up.get("upQianDao").getAsInt());
        live.addProperty("kanGg", u.kanGg);
        live.addProperty("upKanGg", up.get("upKanGg").getAsInt());
        return live;
    }

    /** What the next level needs; the last level's figures once at the top. */
    private JsonObject level(User u) {
        JsonArray levels = seed.getAsJsonArray("levels");
        return levels.get(Math.min(u.nowLive - 1, levels.size() - 1)).getAsJsonObject();
    }

    private void levelUp(User u) {
        JsonObject up = level(u);
        if (u.nowLive <= seed.getAsJsonArray("levels").size() && u.kanJu >= up.get("upKanJu").getAsInt()
                && u.qianDao >= up.get("upQianDao").getAsInt() && u.kanGg >= up.get("upKanGg").getAsInt()) {
            u.nowLive++;
            u.kanJu = 0;
            u.qianDao = 0;
            u.kanGg = 0;
        }
    }

    /** The new-user day: days since the uid was created plus one, up to the withdrawal day; 0 once withdrawn. */
    private int newUserDay(User u) {
        if (u.newUserTxDone) return 0;
        long days = ChronoUnit.DAYS.between(u.created, today()) + 1;
        return (int) Math.min(days, seed.getAsJsonObject("newUser").get("txDay").getAsInt());
    }

    private JsonArray txList(int day) {
        JsonElement list = seed.getAsJsonObject("newUser").getAsJsonObject("txList").get(String.valueOf(day));
        return list == null ? new JsonArray() : list.getAsJsonArray().deepCopy();
    }

    private JsonObject newUserDay(Map<String, String> p) {
        User u = caller(p);
        if (!empty(p.get("day"))) u.shownTxDay = toInt(p.get("day"), u.shownTxDay);
        JsonObject data = new JsonObject();
        int day = newUserDay(u);
        data.addProperty("newUserTxDay", day);
        data.add("txList", txList(day));
        return ok(data);
    }

    private JsonObject newUserTx(Map<String, String> p) {
        User u = caller(p);
        int txDay = seed.getAsJsonObject("newUser").get("txDay").getAsInt();
        if (u.newUserTxDone) return result(202, "新人提现已领取", null);
        int day = newUserDay(u);
        if (day < txDay) return result(201, "第" + txDay + "天才能提现，当前第" + day + "天", null);
        JsonArray list = txList(day);
        long amount = list.size() == 0 ? 0 : cents(list.get(0).getAsString());
        if (amount <= 0 || u.balanceCents < amount) return result(203, "余额不足，暂不能提现", null);
        u.balanceCents -= amount;
        u.newUserTxDone = true;
        JsonObject record = new JsonObject();
        record.addProperty("id", nextId++);
        record.addProperty("uid", u.uid);
        record.addProperty("amount", yuan(amount));
        record.addProperty("type", "新人提现");
        record.addProperty("status", "审核中");
        record.addProperty("createTime", now());
        txRecords.add(record);
        JsonObject data = new JsonObject();
        data.addProperty("amount", yuan(amount));
        data.addProperty("yuE", yuan(u.balanceCents));
        return result(200, "提现成功", data);
    }

    // ---------------------------------------------------------------- customer service

    private JsonObject uploadImage(byte[] upload, String name) {
        if (upload == null || upload.length == 0) return result(201, "没有图片", null);
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "files/" + (nextId++) + ext;
        files.put(path, upload);
        return ok(new JsonPrimitive(url() + path));
    }

    private JsonObject sendSms(Map<String, String> p) {
        String phone = nz(p.get("phoneNumber"));
        if (!phone.matches("1\\d{10}")) return result(201, "手机号不正确", null);
        smsCodes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        return result(200, "发送成功", null);
    }

    private JsonObject customerInsert(Map<String, String> p, String body) {
        JsonObject in = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        User u = caller(p);
        String type = nz(p.get("feedbackType"));
        if (!type.contains("1")) return result(201, "请选择咨询反馈类型", null);
        if (empty(p.get("description"))) return result(201, "请输入补充描述", null);
        String phone = u.phone;
        if (phone.isEmpty()) {
            phone = nz(p.get("phoneNumber"));
            if (empty(p.get("verificationCode")) || !p.get("verificationCode").equals(smsCodes.get(phone))) {
                return result(201, "验证码错误", null);
            }
            u.phone = phone;
            smsCodes.remove(phone);
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", nextId++);
        f.addProperty("uid", u.uid);
        f.addProperty("userName", nz(p.get("userName")));
        f.addProperty("feedbackType", type);
        f.addProperty("description", p.get("description"));
        f.addProperty("phoneNumber", phone);
        f.add("imageUrl", in.has("imageUrl") ? in.get("imageUrl") : new JsonArray());
        f.addProperty("status", "待处理");
        f.addProperty("reply", "");
        f.addProperty("createTime", now());
        feedbacks.add(f);
        return result(200, "提交成功", null);
    }

    /** The caller's entries of a list, newest first. */
    private JsonObject listOf(List<JsonObject> all, Map<String, String> p) {
        String uid = caller(p).uid;
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (uid.equals(all.get(i).get("uid").getAsString())) list.add(all.get(i).deepCopy());
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- review mode

    private JsonObject vestItem(int vid) {
        for (JsonElement e : seed.getAsJsonArray("vestItems")) {
            if (e.getAsJsonObject().get("vid").getAsInt() == vid) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject vestQuery(Map<String, String> p, boolean likedOnly) {
        User u = caller(p);
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("vestItems")) {
            int vid = e.getAsJsonObject().get("vid").getAsInt();
            if (likedOnly && !u.likes.contains(vid)) continue;
            JsonObject o = withBase(e).getAsJsonObject();
            int likes = o.get("likeCount").getAsInt();
            for (User other : users.values()) {
                if (other.likes.contains(vid)) likes++;
            }
            o.addProperty("img", url() + "media/" + vid + ".jpg");
            o.addProperty("likeCount", likes);
            o.addProperty("isLike", u.likes.contains(vid) ? 1 : 0);
            o.addProperty("isFavorite", u.favorites.contains(vid) ? 1 : 0);
            o.addProperty("videoShoucangNum", favoriteCount(vid));
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject likeDeal(Map<String, String> p) {
        User u = caller(p);
        int vid = toInt(p.get("vid"), -1);
        if (vestItem(vid) == null) return result(201, "内容不存在", null);
        if (!u.likes.remove(vid)) u.likes.add(vid);
        return ok(new JsonPrimitive(u.likes.contains(vid) ? 1 : 0));
    }

    private JsonObject vestSave(Map<String, String> p) {
        User u = caller(p);
        if (u.saveCount <= 0) return result(201, "今日下载次数已用完", new JsonPrimitive(0));
        u.saveCount--;
        return ok(new JsonPrimitive(u.saveCount));
    }

    private JsonObject topic(String vid) {
        for (JsonElement e : seed.getAsJsonArray("topics")) {
            if (e.getAsJsonObject().get("vid").getAsString().equals(vid)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject guessTopic(Map<String, String> p) {
        User u = caller(p);
        JsonArray topics = seed.getAsJsonArray("topics");
        JsonObject t = topics.get(u.topicIndex++ % topics.size()).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("vid", t.get("vid").getAsString());
        data.addProperty("imgUrl", url() + "media/topic" + t.get("vid").getAsString() + ".jpg");
        data.add("optionList", t.get("options").deepCopy());
        return ok(data);
    }

    /** 1 right; 0 wrong with chances left; -1 wrong with none left (the day's chances are used up). */
    private JsonObject guessAnswer(Map<String, String> p) {
        User u = caller(p);
        JsonObject t = topic(nz(p.get("vid")));
        if (t == null) return result(201, "题目不存在", null);
        if (u.guessChances <= 0) return ok(new JsonPrimitive(-1));
        if (t.get("answer").getAsString().equals(p.get("answer"))) {
            u.guessRight++;
            return ok(new JsonPrimitive(1));
        }
        u.guessChances--;
        return ok(new JsonPrimitive(u.guessChances > 0 ? 0 : -1));
    }

    private JsonObject guessCount(Map<String, String> p) {
        User u = caller(p);
        JsonObject data = new JsonObject();
        data.addProperty("hasGuessCountTrue", u.guessRight);
        data.addProperty("likeCount", u.likes.size());
        data.addProperty("saveCount", u.saveCount);
        return ok(data);
    }

    /** Creates an unpaid order and answers the WeChat prepay fields at the top level. */
    private JsonObject prepay(Map<String, String> p) {
        JsonObject pay = seed.getAsJsonObject("pay");
        boolean known = false;
        for (JsonElement e : pay.getAsJsonArray("prices")) {
            if (e.getAsString().equals(p.get("price"))) known = true;
        }
        if (!known) return result(201, "商品不存在", null);
        User u = caller(p);
        JsonObject o = result(200, "ok", null);
        o.remove("data");
        o.addProperty("orderNo", "VO" + (nextId++));
        o.addProperty("appId", pay.get("appId").getAsString());
        o.addProperty("partnerId", pay.get("partnerId").getAsString());
        o.addProperty("prepayId", "wx" + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
        o.addProperty("packageValue", "Sign=WXPay");
        o.addProperty("nonceStr", Long.toHexString(random.nextLong() & Long.MAX_VALUE));
        o.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("sign", md5(o.get("appId").getAsString() + o.get("prepayId").getAsString()
                + o.get("nonceStr").getAsString() + o.get("timeStamp").getAsString()).toUpperCase(Locale.ROOT));
        JsonObject order = o.deepCopy();
        order.addProperty("uid", u.uid);
        order.addProperty("price", p.get("price"));
        order.addProperty("productName", nz(p.get("productName")));
        order.addProperty("payMethod", nz(p.get("payMethod")));
        order.addProperty("paid", false);
        orders.add(order);
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject result(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return result(200, "ok", data);
    }

    /** A copy of seed data with "{base}" replaced by this server's URL. */
    private JsonElement withBase(JsonElement e) {
        return JsonParser.parseString(e.toString().replace("{base}", url()));
    }

    private LocalDate today() {
        return LocalDate.now();
    }

    private String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static long cents(String yuan) {
        return new java.math.BigDecimal(yuan.trim()).movePointRight(2).longValue();
    }

    private static String yuan(long cents) {
        return java.math.BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static List<JsonObject> copy(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Puts the text fields into params; returns {file bytes, file name} of the first file part. */
    private static Object[] parseMultipart(byte[] raw, String type, Map<String, String> params) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        Object[] file = {null, null};
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headers.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                if (file[0] == null) {
                    file[0] = content.getBytes(StandardCharsets.ISO_8859_1);
                    file[1] = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                }
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }
}
