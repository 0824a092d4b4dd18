// Stand-in for the game's API server and its CDN: a plain HTTP server on 127.0.0.1 for the start command and tests.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads each request as the app sends it: a JSON (or form) body whose "params" is the AES text (request key of
 * src/main/assets/app_config.properties, AES/ECB/PKCS5Padding, key = MD5 of the key text, Base64) of the params JSON;
 * "sign" must be MD5 hex of BodySign + the Gson JSON of the params without "sign" and "checkHttpData". Every answer is
 * HTTP 200 with the AES text (response key) of {"code":..,"message":..,"data":..}; code 200 = success.
 * Refusals (code, message): 400 the request lacks a field the path needs or can't be read, 401 bad sign or token,
 * 404 unknown user/task/grade, 403 not enough gold or cash, 409 task already claimed.
 * The audit asks for anti-addiction when -Dstubserver.antiAddiction=1; api/app/upgrade offers
 * -Dstubserver.latestVersionCode when it is newer than the app's.
 * Rule of api/ad/check: a slot (taskId) >= 900 gets show=false with a msg; a lower slot gets show=true.
 * What each path needs:
 *   api/audit: channel | api/report/data, api/report/ad: a non-empty list | api/user/login: openId
 *   api/app/upgrade: oauthId | api/ad/check: slot | api/ad/ipError: rid
 *   api/home/config, api/withdraw/history, api/invite/id, api/task/list, api/album/list, api/user/gold,
 *   api/invite/students, api/wheel/list, api/push/list, api/redEnvelope/list: a known userId
 *   api/task/listReward: known userId, taskId of the task list, not claimed before
 *   api/task/reward: known userId, taskId, hsToken = the login's "getReward" token
 *   api/withdraw: openId = the login's "withdraw" token, name = a grade id of cashInfos; code 1 pays from the cash
 *   balance, other codes from gold.
 * CDN: GET cdn/<name>/index-<N>.json -> {"index.js":"index.<hash>.js"}, cdn/<name>/index.<hash>.js, cdn/<name>/index.html.
 */
public class ApiStubServer {

    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** Daily tasks of api/task/list: id, name, gold. */
    private static final Object[][] TASKS = {{1, "每日签到", 50}, {2, "观看视频", 100}, {3, "分享好友", 80}, {4, "答对十题", 120}};
    /** Withdraw grades of cashInfos: id, gold needed, money, times allowed. */
    private static final Object[][] GRADES = {{1, 300, "0.3", 1}, {2, 1000, "1", 3}, {3, 5000, "5", 5}};

    private final HttpServer http;
    private final Properties config = new Properties();
    private final Map<String, List<JSONObject>> received = new ConcurrentHashMap<>();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Integer> userByOpenId = new HashMap<>();
    private int nextUserId = 10001;

    private static class User {
        int id;
        String openId;
        String nickName;
        String headImg;
        long gold;
        BigDecimal cash = BigDecimal.ZERO;
        Map<String, String> tokens = new HashMap<>();
        Set<Integer> claimedTasks = new HashSet<>();
        Map<Integer, Integer> gradeUses = new HashMap<>();
        JsonArray withdraws = new JsonArray();
        JsonArray envelopes = new JsonArray();
        int rewards;
    }

    /** A refusal: answered as {"code":code,"message":message}. */
    private static class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private ApiStubServer(HttpServer http) throws Exception {
        this.http = http;
        try (InputStream in = new FileInputStream(
                System.getProperty("stubserver.config", "src/main/assets/app_config.properties"))) {
            config.load(in);
        }
    }

    public static synchronized ApiStubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ApiStubServer server = new ApiStubServer(http);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String cdnUrl() {
        return url() + "cdn/ydyncV3/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized List<JSONObject> received(String path) {
        List<JSONObject> list = received.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    // ---- protocol ----

    private static SecretKeySpec key(String key) throws Exception {
        return new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    private static String md5Hex(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private String aes(int mode, String text, String keyName) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, key(config.getProperty(keyName)));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
    }

    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The "params" field of a JSON or form body. */
    private static String paramsField(String body) throws Exception {
        String text = body.trim();
        if (text.startsWith("{")) {
            JsonElement p = JsonParser.parseString(text).getAsJsonObject().get("params");
            return p == null || p.isJsonNull() ? null : p.getAsString();
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals("params")) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    /** Decrypts the params, records them on the path, checks the sign and returns them. */
    private Map<String, Object> readParams(String path, String body) throws Refused {
        String text;
        try {
            String field = paramsField(body);
            if (field == null) {
                throw new Refused(400, "缺少 params");
            }
            text = aes(Cipher.DECRYPT_MODE, field, "RequestSign");
            received.computeIfAbsent(path, k -> new ArrayList<>()).add(new JSONObject(text));
        } catch (Refused r) {
            throw r;
        } catch (Exception e) {
            throw new Refused(400, "参数解密失败");
        }
        LinkedHashMap<String, Object> params = GSON.fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
        Object sign = params.remove("sign");
        // The app signs a HashMap built by putAll from its params in their order: rebuild it the same way.
        HashMap<String, Object> signed = new HashMap<>();
        signed.putAll(params);
        signed.remove("checkHttpData");
        try {
            if (sign == null || !md5Hex(config.getProperty("BodySign") + GSON.toJson(signed)).equals(sign)) {
                throw new Refused(401, "签名错误");
            }
        } catch (Refused r) {
            throw r;
        } catch (Exception e) {
            throw new Refused(401, "签名错误");
        }
        return params;
    }

    private synchronized void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("cdn/")) {
                cdn(ex, path);
                return;
            }
            String body = readAll(ex.getRequestBody());
            JsonObject answer = new JsonObject();
            try {
                Map<String, Object> params = readParams(path, body);
                JsonElement data = api(path, params, ex);
                if (data == null) {
                    send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "no such path: " + path);
                    return;
                }
                answer.addProperty("code", 200);
                answer.addProperty("message", "success");
                answer.add("data", data);
            } catch (Refused r) {
                answer.addProperty("code", r.code);
                answer.addProperty("message", r.getMessage());
            }
            send(ex, HttpURLConnection.HTTP_OK, "text/plain; charset=utf-8", aes(Cipher.ENCRYPT_MODE, answer.toString(), "ResponseSign"));
        } catch (Exception e) {
            try {
                send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain", String.valueOf(e));
            } catch (Exception ignored) {
                // the client went away
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private void cdn(HttpExchange ex, String path) throws Exception {
        String[] parts = path.split("/");
        String file = parts.length == 3 ? parts[2] : "";
        String hash = parts.length == 3 ? md5Hex(parts[1]).substring(0, 8) : "";
        if (file.matches("index-\\d+\\.json")) {
            send(ex, HttpURLConnection.HTTP_OK, "application/json", "{\"index.js\":\"index." + hash + ".js\"}");
        } else if (file.equals("index." + hash + ".js")) {
            send(ex, HttpURLConnection.HTTP_OK, "application/javascript", "document.title = '" + parts[1] + "';\n");
        } else if (file.equals("index.html")) {
            send(ex, HttpURLConnection.HTTP_OK, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + parts[1] + "</title></head><body><script src=\"index." + hash + ".js\"></script></body></html>");
        } else {
            send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found");
        }
    }

    // ---- paths ----

    private static String str(Map<String, Object> params, String key) {
        Object value = params.get(key);
        if (value instanceof Double && ((Double) value) % 1 == 0) {
            value = ((Double) value).longValue();
        }
        return value == null ? "" : String.valueOf(value);
    }

    private static String need(Map<String, Object> params, String key) throws Refused {
        String value = str(params, key);
        if (value.isEmpty()) {
            throw new Refused(400, "缺少参数 " + key);
        }
        return value;
    }

    private User user(Map<String, Object> params) throws Refused {
        User user = users.get(toInt(need(params, "userId")));
        if (user == null) {
            throw new Refused(404, "用户不存在");
        }
        return user;
    }

    private static int toInt(String text) throws Refused {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new Refused(400, "参数格式错误 " + text);
        }
    }

    private User byToken(String kind, String token) throws Refused {
        for (User u : users.values()) {
            if (token.equals(u.tokens.get(kind))) {
                return u;
            }
        }
        throw new Refused(401, "登录已失效，请重新登录");
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private JsonArray cashInfos(User user) {
        JsonArray list = new JsonArray();
        for (Object[] g : GRADES) {
            int used = user.gradeUses.getOrDefault(g[0], 0);
            boolean open = used < (Integer) g[3] && user.gold >= (Integer) g[1];
            list.add(obj("id", g[0], "goldVal", g[1], "money", g[2], "cnt", g[3], "userCnt", used, "status", open ? 1 : 0));
        }
        return list;
    }

    private JsonElement api(String path, Map<String, Object> p, HttpExchange ex) throws Refused {
        switch (path) {
            case "api/audit": {
                need(p, "channel");
                JsonArray group = new JsonArray();
                for (int type = 1; type <= 3; type++) {
                    group.add(obj("adType", type, "adStatus", 1));
                }
                return obj("status", 1, "groupId", Math.abs(str(p, "oaid").hashCode() % 3), "isRequestGdt", 1,
                        "apiHost", url(), "group", group, "qqGroupAccount", "100000001", "qqJoinValue", "stub-qq-join-key",
                        "customerPro", 25, "thiefPro", 15, "birdPro", 35, "gainsPro", 25, "isAntiAddiction", Integer.getInteger("stubserver.antiAddiction", 0),
                        "gameUrl", cdnUrl() + "index.html", "sharedUrl", url() + "share?inviter=");
            }
            case "api/report/data":
            case "api/report/ad": {
                Object list = p.get("list");
                if (!(list instanceof List) || ((List<?>) list).isEmpty()) {
                    throw new Refused(400, "缺少参数 list");
                }
                return obj("count", ((List<?>) list).size());
            }
            case "api/user/login": {
                String openId = need(p, "openId");
                Integer id = userByOpenId.get(openId);
                User user = id == null ? new User() : users.get(id);
                if (id == null) {
                    user.id = nextUserId++;
                    user.openId = openId;
                    users.put(user.id, user);
                    userByOpenId.put(openId, user.id);
                }
                user.nickName = str(p, "nickName").isEmpty() ? "用户" + user.id : str(p, "nickName");
                user.headImg = str(p, "headImg");
                user.tokens.put("withdraw", UUID.randomUUID().toString());
                user.tokens.put("getReward", UUID.randomUUID().toString());
                return obj("userId", String.valueOf(user.id), "nickName", user.nickName, "headImg", user.headImg,
                        "tokens", user.tokens);
            }
            case "api/app/upgrade": {
                need(p, "oauthId");
                String header = ex.getRequestHeaders().getFirst("appVersionCode");
                int code = header == null ? 0 : toInt(header);
                int latest = Integer.getInteger("stubserver.latestVersionCode", 0);
                return obj("versionCode", Math.max(latest, code),
                        "versionName", String.valueOf(ex.getRequestHeaders().getFirst("appVersion")),
                        "downloadUrl", url() + "download/app.apk", "content", latest > code ? "发现新版本" : "已是最新版本");
            }
            case "api/ad/check": {
                int slot = toInt(need(p, "slot"));
                String rid = str(p, "platform").isEmpty() ? UUID.randomUUID().toString() : str(p, "platform");
                boolean show = slot < 900;
                // 192.0.2.x is a documentation range: recorded by the app, never called
                return obj("show", show, "msg", show ? "" : "今日广告次数已用完", "groupId", slot % 5, "rid", rid,
                        "adIps", new String[]{"192.0.2." + (slot % 250 + 1)}, "adHttps", new String[0],
                        "adHttpsPost", new String[0]);
            }
            case "api/ad/ipError":
                need(p, "rid");
                return obj("rid", str(p, "rid"));
            case "api/home/config": {
                User u = user(p);
                return obj("userId", u.id, "goldVal", u.gold, "money", u.cash.toPlainString(), "newUser", u.rewards == 0);
            }
            case "api/withdraw/history": {
                User u = user(p);
                return obj("userId", u.id, "list", u.withdraws);
            }
            case "api/invite/id":
                return obj("inviteId", "I" + user(p).id);
            case "api/invite/students": {
                User u = user(p);
                return obj("inviteId", "I" + u.id, "inviterGold", 0, "studentCount", 0, "students", new JsonArray());
            }
            case "api/task/list": {
                User u = user(p);
                JsonArray list = new JsonArray();
                for (Object[] t : TASKS) {
                    list.add(obj("taskId", t[0], "name", t[1], "goldVal", t[2], "status", u.claimedTasks.contains(t[0]) ? 1 : 0));
                }
                return obj("userId", u.id, "list", list);
            }
            case "api/album/list": {
                User u = user(p);
                JsonArray list = new JsonArray();
                for (int i = 1; i <= 3; i++) {
                    list.add(obj("id", i, "title", "成语图册 " + i, "unlocked", u.gold >= 100L * i));
                }
                return obj("userId", u.id, "list", list);
            }
            case "api/user/gold": {
                User u = user(p);
                return obj("goldVal", u.gold, "money", u.cash.toPlainString(), "cashInfos", cashInfos(u));
            }
            case "api/wheel/list": {
                User u = user(p);
                JsonArray prizes = new JsonArray();
                for (int i = 1; i <= 6; i++) {
                    prizes.add(obj("id", i, "goldVal", i * 20));
                }
                return obj("userId", u.id, "goldVal", u.gold, "prizes", prizes);
            }
            case "api/redEnvelope/list": {
                User u = user(p);
                return obj("userId", u.id, "money", u.cash.toPlainString(), "list", u.envelopes);
            }
            case "api/push/list": {
                User u = user(p);
                JsonArray list = new JsonArray();
                list.add(obj("id", 1, "title", "欢迎", "content", "欢迎你，" + u.nickName, "url", url() + "news/1", "time", ""));
                for (int i = 0; i < u.withdraws.size(); i++) {
                    JsonObject w = u.withdraws.get(i).getAsJsonObject();
                    list.add(obj("id", i + 2, "title", "提现到账", "content", w.get("money").getAsString() + "元已到账",
                            "url", url() + "news/" + (i + 2), "time", w.get("time").getAsString()));
                }
                return list;
            }
            case "api/task/listReward": {
                User u = user(p);
                int taskId = toInt(need(p, "taskId"));
                for (Object[] t : TASKS) {
                    if ((Integer) t[0] == taskId) {
                        if (!u.claimedTasks.add(taskId)) {
                            throw new Refused(409, "任务奖励已领取");
                        }
                        u.gold += (Integer) t[2];
                        return obj("taskId", taskId, "goldVal", t[2], "totalGold", u.gold);
                    }
                }
                throw new Refused(404, "任务不存在");
            }
            case "api/task/reward":
                return taskReward(p);
            case "api/withdraw":
                return withdraw(p);
            default:
                return null;
        }
    }

    /**
     * Gold for a video task: 100, or 50 for the "again" ad (the request names the moreId of the first answer), which
     * offers no further again. A rewardId other than the taskId is an in-game reward: gameRewardDetail, no moreId.
     * Tasks 300..399 also pay 0.3 cash.
     */
    private JsonElement taskReward(Map<String, Object> p) throws Refused {
        User u = user(p);
        int taskId = toInt(need(p, "taskId"));
        if (!need(p, "hsToken").equals(u.tokens.get("getReward"))) {
            throw new Refused(401, "奖励令牌无效");
        }
        int rewardId = str(p, "rewardId").isEmpty() ? taskId : toInt(str(p, "rewardId"));
        String moreId = str(p, "moreId");
        boolean again = !moreId.isEmpty();
        boolean game = rewardId != taskId;
        int gold = game ? 0 : (again ? 50 : 100);
        u.rewards++;
        u.gold += gold;
        JsonObject data = obj("taskId", taskId, "goldVal", gold, "goldMore", !game && !again, "cash", false, "money", "");
        if (taskId >= 300 && taskId < 400) {
            u.cash = u.cash.add(new BigDecimal("0.3"));
            u.envelopes.add(obj("id", u.rewards, "taskId", taskId, "money", "0.3"));
            data.addProperty("cash", true);
            data.addProperty("money", "0.3");
        }
        String nextMoreId = game ? "" : (again ? moreId : "M" + u.id + "-" + u.rewards);
        data.add("goldMoreData", obj("moreId", nextMoreId, "goldVal", gold, "moreStatus", !game && !again, "taskId", taskId));
        if (game) {
            data.add("gameRewardDetail", obj("rewardId", rewardId, "taskId", taskId, "count", 1));
        }
        return data;
    }

    private JsonElement withdraw(Map<String, Object> p) throws Refused {
        User u = byToken("withdraw", need(p, "openId"));
        int gradeId = toInt(need(p, "name"));
        int code = toInt(need(p, "code"));
        for (Object[] g : GRADES) {
            if ((Integer) g[0] != gradeId) {
                continue;
            }
            BigDecimal money = new BigDecimal((String) g[2]);
            int used = u.gradeUses.getOrDefault(gradeId, 0);
            if (used >= (Integer) g[3]) {
                throw new Refused(403, "该档位今日次数已用完");
            }
            if (code == 1) {
                if (u.cash.compareTo(money) < 0) {
                    throw new Refused(403, "余额不足");
                }
                u.cash = u.cash.subtract(money);
            } else {
                if (u.gold < (Integer) g[1]) {
                    throw new Refused(403, "金币不足");
                }
                u.gold -= (Integer) g[1];
            }
            u.gradeUses.put(gradeId, used + 1);
            u.withdraws.add(obj("id", u.withdraws.size() + 1, "money", g[2], "type", code, "status", 1,
                    "time", String.valueOf(System.currentTimeMillis())));
            return obj("showMoney", g[2]);
        }
        throw new Refused(404, "提现档位不存在");
    }
}
