/*
 * Stand-in for the app's backend: the servers behind the placeholder hosts the code calls
 * (https://api.example/api/..., https://api-live.example/api/..., api.live.example, service.example ...).
 * A small HTTP server (JDK com.sun.net.httpserver, 127.0.0.1 only) that routes by path whatever the host,
 * checks "Authorization: Bearer <Token>" and does the real work on in-memory data: accounts and tokens,
 * profiles, follows and fans, the blacklist, recommend lists, videos, likes and albums, gifts and unlocks
 * (balances move), paid video calls, online status, version, logoff, reports, interactions and recharge.
 * The avatars, covers and album images its seeds name are under its own base URL, and it serves any
 * .jpg or .png path itself as a plain placeholder: one solid square, its colour taken from the path.
 * Answers {"success":true,"code":"CY200","msg":"调用成功","data":...}; failures success:false with another code.
 * Run alone: see README ("Stand-ins").
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class BackendServer {

    /** One account: an ordinary user (type 1) or an anchor (type 2). Tests may read and set its fields. */
    public static class Account {
        /**
         * type 2 marks an anchor. onlineStatus is 0 or 1 from the seeds or /api/user/onlineStatus;
         * startCall sets the callee to 2 and stopCall puts a 2 back to 1. unitCall is the coins
         * charged per call period. canCall needs type 2, onlineStatus 1 and isSystemUser 0.
         */
        public int uid, sex = 1, type = 1, money, onlineStatus, unitCall, starLevel = 1, moneyLevel = 1,
                receiveGiftCount, isSystemUser;
        public String account, nickname, iconUrl, coverUrl,
                birth = "2000-01-01", height = "170", weight = "55", address = "", work = "", signature = "",
                createTime;
    }

    /** Carries a gift message from sender to receiver over IM, as the real server pushes it (start wires it to the IM stand-in). */
    public interface ImPush {
        /**
         * customData is the JSON text sendGift builds; it is only called for gifts sent without an
         * oid.
         */
        void send(int fromUid, int toUid, String customData);
    }

    /**
     * Shared by videos and albums. Ids come from one counter, so no video and album share an id. A
     * gift sent with oid equal to an item's id adds "sender:id" to unlocked, and that sets hasBuy
     * in lists.
     */
    static class Item { int id, uid, giftId, isPay, likeCount; String url, coverUrl, description, createTime; }

    /**
     * status is 0 applied, 1 begun, and 2 to 4 once ended. money is the total the caller has paid
     * so far. beginMs stays 0 until the call is answered, and stopCall uses it to get duration in
     * seconds.
     */
    static class Call {
        int callId, uid, receiveUid, unitCall, money, status, duration;
        long beginMs;
        String applyTime, beginTime, endTime;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** versionCode answered by /api/version/last. */
    public volatile String lastVersion = "V1.0";
    /**
     * sendGift copies this into a local before testing it for null, so a concurrent change cannot
     * make it null between the test and the call; null means gifts are recorded but not pushed.
     */
    public volatile ImPush imPush;

    private HttpServer server;
    /**
     * Counters start high, so the seeds get uid 100001 (user1) and 100002 to 100004 (the anchors),
     * with items 101 to 112. A uid of 0 never names an account.
     */
    private int nextUid = 100001, nextItemId = 101, nextCallId = 1;
    private final Map<Integer, Account> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /**
     * Insertion order is kept, and relations and blackList reverse it to list newest first.
     * putIfAbsent keeps the first time, so a repeated follow does not move a row.
     */
    private final Map<String, String> follows = new LinkedHashMap<>();   // "fan:followed" -> time
    private final Map<String, String> blacks = new LinkedHashMap<>();    // "owner:blocked" -> time
    private final Set<String> likes = new HashSet<>();                   // "uid:videoId"
    private final Set<String> unlocked = new HashSet<>();                // "uid:itemId"
    private final List<Item> videos = new ArrayList<>(), albums = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final List<Map<String, Object>> giftRecords = new ArrayList<>(), reports = new ArrayList<>();
    private final List<Map<String, Object>> interactions = new ArrayList<>();
    /**
     * Each pair is {money paid, coins credited}. recharge needs an exact match on the first value,
     * so money=30 adds 300 coins and money=31 fails.
     */
    private static final int[][] QUOTAS = {{6, 60}, {30, 300}, {98, 980}, {298, 2980}, {588, 5880}, {1198, 11980}};

    /**
     * The seed URLs call baseUrl, which reads the port the HttpServer was created on; the server
     * is not started until start does so.
     */
    private BackendServer(HttpServer server) {
        this.server = server;
        Account user = add("user1", "小鹿", 1, 1000);
        user.sex = 1;
        Account a1 = anchor("anchor1", "糖糖", 30, 1, "北京", "舞蹈老师", "喜欢跳舞");
        Account a2 = anchor("anchor2", "安安", 50, 1, "上海", "模特", "一起聊天吧");
        Account a3 = anchor("anchor3", "朵朵", 20, 0, "杭州", "学生", "");
        // Per anchor: a free and a paid video (gift 5002), then a free and a paid album image
        // (gift 5001). item inserts at index 0, so anchor3's last album image ends up first in its
        // list.
        for (Account a : new Account[]{a1, a2, a3}) {
            item(videos, a.uid, 0, 0, baseUrl() + "/video/" + a.uid + "/1.mp4", "第一次跳舞");
            item(videos, a.uid, 5002, 1, baseUrl() + "/video/" + a.uid + "/2.mp4", "付费视频");
            item(albums, a.uid, 0, 0, baseUrl() + "/image/" + a.uid + "/1.jpg", null);
            item(albums, a.uid, 5001, 1, baseUrl() + "/image/" + a.uid + "/2.jpg", null);
        }
        // user1 starts out following anchor1, so both its attention list and anchor1's fan count
        // are non-empty.
        follows.put(user.uid + ":" + a1.uid, now());
    }

    /**
     * A port that cannot be bound comes back as IllegalStateException instead of a checked
     * IOException. A backlog of 0 lets the system pick its default.
     */
    public static BackendServer start(int port) {
        BackendServer b;
        try {
            b = new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.imPush = (from, to, json) -> stub.im.ImServer.get().sendCustomMessage(String.valueOf(from), String.valueOf(to),
                json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // One context at "/" receives every path, and handle does all the routing.
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Issues a Token for the named account, creating an ordinary user with no money if it is new. */
    public synchronized String login(String account) {
        // Accounts are found by a linear scan of account names. An unknown name creates a type 1
        // user named after the account with 0 coins. Each call issues a fresh token, and earlier
        // tokens for the same uid stay valid.
        Integer uid = null;
        for (Account a : users.values()) if (a.account.equals(account)) uid = a.uid;
        if (uid == null) uid = add(account, account, 1, 0).uid;
        stub.im.ImServer.get().importAccount(String.valueOf(uid), users.get(uid).nickname, users.get(uid).iconUrl);
        // A random UUID with its dashes removed gives 32 hex characters.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        return token;
    }

    /** The uid a token belongs to, 0 if none. */
    public synchronized int uid(String token) {
        Integer uid = tokens.get(token);
        return uid == null ? 0 : uid;
    }

    public synchronized Account account(int uid) {
        return users.get(uid);
    }

    /** The reports received, oldest first. */
    public synchronized List<Map<String, Object>> reports() {
        // Returns a copy, so callers can iterate while requests keep adding reports; the maps
        // inside are the stored ones, not copies.
        return new ArrayList<>(reports);
    }

    /** The interactions sent to anchors, oldest first. */
    public synchronized List<Map<String, Object>> interactions() {
        return new ArrayList<>(interactions);
    }

    /** The IM signature of a uid (its IM user id is the uid as a string). */
    public static String imSig(int uid) {
        return stub.im.ImSigs.sign(String.valueOf(uid));
    }

    public static void main(String[] args) {
        // With no argument the server listens on 18080; it prints its base URL and keeps serving
        // on the HttpServer's own thread.
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println(b.baseUrl());
    }

    // ---- seed helpers ----

    private Account add(String account, String nickname, int type, int money) {
        // New accounts get the shared default avatar and are imported into IM right away, so IM
        // knows every uid the server hands out.
        Account a = new Account();
        a.uid = nextUid++;
        a.account = account;
        a.nickname = nickname;
        a.type = type;
        a.money = money;
        a.iconUrl = baseUrl() + "/image/avatar_default.png";
        a.createTime = now();
        users.put(a.uid, a);
        stub.im.ImServer.get().importAccount(String.valueOf(a.uid), nickname, a.iconUrl);
        return a;
    }

    private Account anchor(String account, String nickname, int unitCall, int online, String address, String work,
                           String signature) {
        // add has already imported the default avatar, so after the icon is replaced the account
        // is imported again to carry the new icon into IM.
        Account a = add(account, nickname, 2, 0);
        a.sex = 2;
        a.unitCall = unitCall;
        a.onlineStatus = online;
        a.starLevel = 3;
        a.address = address;
        a.work = work;
        a.signature = signature;
        a.coverUrl = baseUrl() + "/image/" + a.uid + "/cover.jpg";
        a.iconUrl = baseUrl() + "/image/" + a.uid + "/icon.jpg";
        stub.im.ImServer.get().importAccount(String.valueOf(a.uid), nickname, a.iconUrl);
        return a;
    }

    /**
     * Items go in at index 0, so every list is newest first. For a video the cover is derived by
     * swapping the extension, for example .../video/100002/1.mp4 gives .../video/100002/1.jpg; any
     * other URL gets no cover.
     */
    private Item item(List<Item> list, int uid, int giftId, int isPay, String url, String description) {
        Item i = new Item();
        i.id = nextItemId++;
        i.uid = uid;
        i.giftId = giftId;
        i.isPay = isPay;
        i.url = url;
        i.coverUrl = url.endsWith(".mp4") ? url.replace(".mp4", ".jpg") : null;
        i.description = description;
        i.createTime = now();
        list.add(0, i);
        return i;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        // Trailing slashes are stripped so that "/api/user/detail/" matches the exact case and
        // "/api/stop/3/" still ends in its number.
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        // Images are served before any token check, for any .jpg or .png path, including paths no
        // seed names.
        if (path.matches(".*\\.(jpg|png)")) {
            send(ex, "image/png", image(path));
            return;
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Object reply;
        synchronized (this) {
            // "Bearer " is 7 characters. A missing header, another scheme or an unknown token
            // leaves me null.
            Integer me = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
            // A token whose account has logged off counts as no login.
            if (me != null && !users.containsKey(me)) me = null;
            try {
                // Query parameters go in first, and keys from the body then replace any of the
                // same name. JSON values stay as JsonElements, so arrays such as friendBys reach
                // operate, while form and query values are plain strings.
                JsonObject p = new JsonObject();
                params(ex.getRequestURI().getRawQuery(), p);
                if (body.startsWith("{")) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
                } else if (body.contains("=")) {
                    params(body, p);
                }
                // Login is the only path served without a token; every other path, known or not,
                // answers CY401 when the token does not resolve.
                if (path.equals("/api/user/login")) reply = loginReply(str(p, "account", ""));
                else if (me == null) reply = fail("CY401", "登录已失效，请重新登录");
                else reply = route(path, p, users.get(me));
            } catch (RuntimeException e) {
                // Any RuntimeException, such as malformed JSON or a number that does not parse,
                // becomes a CY500 reply carrying the exception text, and no change made before the
                // throw is rolled back.
                reply = fail("CY500", "请求参数错误: " + e);
            }
        }
        send(ex, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String contentType, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        // The HTTP status is always 200; failures show only in the body's success and code fields.
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A 96×96 PNG of one colour, its hue taken from the path, so that each image looks apart. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The hue comes from the low 8 bits of the path's hashCode, so there are 256 possible
        // hues; saturation and brightness are fixed.
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 256f, 0.6f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /**
     * Pairs without '=' or with an empty key (i == 0) are skipped. Keys and values are
     * URL-decoded, and a repeated key keeps its last value.
     */
    private static void params(String q, JsonObject p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, JsonObject p, Account me) {
        // A leading slash makes s[0] empty. last is the final segment, which the prefix routes
        // below read as a number.
        String[] s = path.split("/");          // "", "api", ...
        String last = s[s.length - 1];
        // Exact paths are tried first; paths that only match a prefix fall out of the switch to
        // the checks that take an id from the last segment.
        switch (path) {
            case "/api/user/detail": return ok(detail(me, me));
            case "/api/operate": return operate(me, p.getAsJsonArray("friendBys"), num(p, "operType", 0));
            case "/api/attention/list": return page(p, relations(me.uid, true));
            case "/api/fans/list": return page(p, relations(me.uid, false));
            case "/api/user/blacklist/add": return blackAdd(me, num(p, "blackUid", 0));
            case "/api/user/blacklist/delete":
                // The IM blacklist entry is removed before the server checks its own list, so a
                // uid not blocked here still gets the IM call and then CY404.
                stub.im.ImServer.get().deleteFromBlackList(String.valueOf(me.uid), String.valueOf(num(p, "blackUid", 0)));
                return blacks.remove(me.uid + ":" + num(p, "blackUid", 0)) != null ? ok(null) : fail("CY404", "该用户不在黑名单中");
            case "/api/user/blacklist/list": return page(p, blackList(me));
            case "/api/add": return like(me, num(p, "likeId", 0), true);
            case "/api/delete": return like(me, num(p, "likeId", 0), false);
            case "/api/video/list": return page(p, items(videos, me, i -> i.uid == me.uid));
            case "/api/list": return page(p, items(albums, me, i -> i.uid == me.uid));
            case "/api/video/save": return save(videos, me, p);
            case "/api/save": return save(albums, me, p);
            case "/api/gift/send": return sendGift(me, num(p, "giftId", 0), num(p, "oid", 0), num(p, "giftCount", 1), num(p, "receiveUid", 0));
            case "/api/gift/record": return page(p, giftRecords(me.uid, num(p, "type", 0)));
            case "/api/start": return startCall(me);
            case "/api/user/onlineStatus":
                me.onlineStatus = num(p, "onlineStatus", 0);
                if (p.has("coverUrl")) me.coverUrl = str(p, "coverUrl", null);
                return ok(null);
            case "/api/version/last":
                return ok(m("versionId", 1, "versionCode", lastVersion, "channel", str(p, "channel", ""), "status", 1));
            case "/api/user/logoff": return logoff(me);
            case "/api/report":
                Map<String, Object> r = m("reportId", reports.size() + 1, "uid", me.uid, "createTime", now());
                // putIfAbsent keeps reportId, uid and createTime from being overwritten by request
                // fields of the same name. Each other value is stored as its string form.
                for (Map.Entry<String, JsonElement> e : p.entrySet()) r.putIfAbsent(e.getKey(), e.getValue().getAsString());
                reports.add(r);
                return ok(null);
            case "/api/interaction":
                // Only the receiver's existence is checked; oid, count and or are stored as given,
                // defaulting to 0, 1 and 0.
                if (!users.containsKey(num(p, "receiveUid", 0))) return fail("CY404", "用户不存在");
                interactions.add(m("uid", me.uid, "oid", num(p, "oid", 0), "receiveUid", num(p, "receiveUid", 0),
                        "count", num(p, "count", 1), "or", num(p, "or", 0), "createTime", now()));
                return ok(null);
            case "/api/quota/list":
                List<Object> q = new ArrayList<>();
                for (int[] x : QUOTAS) q.add(m("money", x[0], "loveMoney", x[1]));
                return ok(q);
            case "/api/recharge": return recharge(me, num(p, "money", 0));
            default:
        }
        // A last segment that is not a whole number gives 0, which no account has. For example
        // /api/user/detail/100002 reads 100002.
        int id = last.matches("-?\\d+") ? Integer.parseInt(last) : 0;
        if (path.startsWith("/api/user/detail/")) {
            Account a = users.get(id);
            return a == null ? fail("CY404", "用户不存在") : ok(detail(a, me));
        }
        // Both recommend routes ignore what follows the prefix. Videos from users the viewer
        // blocked are left out.
        if (path.startsWith("/api/recommend/video/recommend/")) return page(p, items(videos, me, i -> !blocked(me.uid, i.uid)));
        if (path.startsWith("/api/recommend/recommend/")) return page(p, anchors(me));
        if (path.startsWith("/api/video/list/")) return page(p, items(videos, me, i -> i.uid == id));
        if (path.startsWith("/api/list/")) return page(p, items(albums, me, i -> i.uid == id));
        if (path.startsWith("/api/duration/")) {
            Account a = users.get(id);
            // The minutes my balance covers at the anchor's rate. user1 with 1000 coins calling
            // anchor1 at 30 gets 33. An anchor with unitCall 0 or less gets a fixed 60.
            return a == null ? fail("CY404", "用户不存在") : ok(a.unitCall <= 0 ? 60 : me.money / a.unitCall);
        }
        if (path.startsWith("/api/apply/")) return apply(me, users.get(id));
        // The trailing id is ignored; charging always applies to my open call.
        if (path.startsWith("/api/charging/")) return charge(me);
        // The last segment is the end reason, not a call id. For example /api/stop/3 marks my open
        // call as rejected.
        if (path.startsWith("/api/stop/")) return stopCall(me, id);
        return fail("CY404", "接口不存在: " + path);
    }

    // ---- accounts and profiles ----

    private Object loginReply(String account) {
        // Any non-empty name logs in, and a name never seen before creates an account on the spot.
        if (account.isEmpty()) return fail("CY400", "账号不能为空");
        String token = login(account);
        Account a = users.get(tokens.get(token));
        return ok(m("authVO", m("token", token, "refreshToken", token),
                "user", m("uid", a.uid, "nickname", a.nickname, "iconUrl", a.iconUrl, "sex", a.sex, "type", a.type,
                        "birth", a.birth, "status", 0, "createTime", a.createTime)));
    }

    /**
     * Removes the account, every token for it, follows and blocks on either side, and its own
     * videos and albums. Calls, likes, unlocks and gift records stay, and items skips rows whose
     * owner is gone.
     */
    private Object logoff(Account me) {
        users.remove(me.uid);
        // v is an Integer and me.uid an int, so == unboxes and compares values.
        tokens.values().removeIf(v -> v == me.uid);
        follows.keySet().removeIf(k -> involves(k, me.uid));
        blacks.keySet().removeIf(k -> involves(k, me.uid));
        videos.removeIf(i -> i.uid == me.uid);
        albums.removeIf(i -> i.uid == me.uid);
        return ok(null);
    }

    /**
     * Both tests include the colon, so uid 10000 does not match the key "100002:100005", while
     * 100002 and 100005 both do.
     */
    private static boolean involves(String key, int uid) {
        return key.startsWith(uid + ":") || key.endsWith(":" + uid);
    }

    /**
     * asFirst true counts keys where uid is the follower, which gives the attention count. false
     * counts keys where uid is followed, which gives the fans.
     */
    private int count(Map<String, String> rel, int uid, boolean asFirst) {
        int n = 0;
        for (String k : rel.keySet()) if (asFirst ? k.startsWith(uid + ":") : k.endsWith(":" + uid)) n++;
        return n;
    }

    private boolean blocked(int owner, int other) {
        return blacks.containsKey(owner + ":" + other);
    }

    private int canCall(Account a) {
        return a.type == 2 && a.onlineStatus == 1 && a.isSystemUser == 0 ? 1 : 0;
    }

    /** The profile fields every user model of the app reads (MyDetailModel, UserDataModel, RecommendUserDataModel ...). */
    private Map<String, Object> detail(Account a, Account viewer) {
        // likeCount sums the likes on the account's videos. Calls received are counted as begun
        // once beginTime is set and as not begun otherwise, whatever they ended as.
        int likesOfVideos = 0, begun = 0, unBegun = 0;
        for (Item v : videos) if (v.uid == a.uid) likesOfVideos += v.likeCount;
        for (Call c : calls) if (c.receiveUid == a.uid) { if (c.beginTime != null) begun++; else unBegun++; }
        Map<String, Object> d = m("uid", a.uid, "nickname", a.nickname, "iconUrl", a.iconUrl, "coverUrl", a.coverUrl,
                "sex", a.sex, "birth", a.birth, "height", a.height, "weight", a.weight, "address", a.address,
                "work", a.work, "signature", a.signature, "type", a.type, "money", a.money,
                "onlineStatus", a.onlineStatus, "canCall", canCall(a), "isSystemUser", a.isSystemUser,
                "unitCall", a.unitCall, "starLevel", a.starLevel, "starNextLevelCount", 1000,
                "moneyLevel", a.moneyLevel, "moneyNextLevelCount", 1000, "status", 0, "systemType", 1,
                "fansCount", count(follows, a.uid, false), "attentionCount", count(follows, a.uid, true),
                "likeCount", likesOfVideos, "receiveGiftCount", a.receiveGiftCount, "startPlayCount", begun,
                "isAttention", follows.containsKey(viewer.uid + ":" + a.uid) ? 1 : 0,
                "userCallStat", m("beginCount", begun, "unBeginCount", unBegun,
                        "beginRate", begun + unBegun == 0 ? 0 : begun * 100 / (begun + unBegun)),
                "createTime", a.createTime, "lastLoginTime", now());
        // The IM signature is only sent when viewers look at themselves.
        if (a == viewer) d.put("imSign", imSig(a.uid));
        return d;
    }

    private Object operate(Account me, JsonArray uids, int operType) {
        // Every uid is checked before anything changes, so one bad uid leaves all follows
        // untouched. operType -1 unfollows and any other value follows, but only 0 also accepts a
        // pending IM friend request.
        if (uids == null || uids.size() == 0) return fail("CY400", "请选择用户");
        for (JsonElement e : uids) {
            // A non-numeric entry throws here, and handle turns that into CY500.
            int uid = e.getAsInt();
            if (uid == me.uid || !users.containsKey(uid)) return fail("CY400", "不能关注该用户");
        }
        for (JsonElement e : uids) {
            String key = me.uid + ":" + e.getAsInt();
            if (operType == -1) follows.remove(key);
            else follows.putIfAbsent(key, now());
            // following back someone whose IM friend request is pending accepts that request
            if (operType == 0 && pendingFriendRequest(me.uid, e.getAsInt()))
                stub.im.ImServer.get().acceptFriendApplication(String.valueOf(me.uid), e.getAsString());
        }
        return ok(null);
    }

    private static boolean pendingFriendRequest(int me, int from) {
        // Scans my IM friend applications for an incoming one from that user.
        for (com.tencent.imsdk.v2.V2TIMFriendApplication a : stub.im.ImServer.get().getFriendApplicationList(String.valueOf(me)).getFriendApplicationList())
            if (a.getType() == com.tencent.imsdk.v2.V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN && a.getUserID().equals(String.valueOf(from))) return true;
        return false;
    }

    /** Followed users (follow=true) or fans, as AttentionsUserModel rows, newest first. */
    private List<Object> relations(int uid, boolean follow) {
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, String> e : follows.entrySet()) {
            String[] k = e.getKey().split(":");
            if (Integer.parseInt(k[follow ? 0 : 1]) != uid) continue;
            Account a = users.get(Integer.parseInt(k[follow ? 1 : 0]));
            rows.add(0, m("fuid", uid, "uid", a.uid, "nickname", a.nickname, "headImgUrl", a.iconUrl,
                    "signature", a.signature, "sex", a.sex, "birth", a.birth, "status", 0,
                    "onlineStatus", a.onlineStatus, "isAttention", follow ? 1 : 2, "userType", a.type,
                    "createTime", e.getValue()));
        }
        return rows;
    }

    private Object blackAdd(Account me, int uid) {
        // Only existing users other than myself can be blocked. putIfAbsent keeps the first block
        // time, and the IM blacklist is updated each time.
        if (uid == me.uid || !users.containsKey(uid)) return fail("CY400", "不能拉黑该用户");
        blacks.putIfAbsent(me.uid + ":" + uid, now());
        stub.im.ImServer.get().addToBlackList(String.valueOf(me.uid), String.valueOf(uid));
        return ok(null);
    }

    private List<Object> blackList(Account me) {
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, String> e : blacks.entrySet()) {
            if (!e.getKey().startsWith(me.uid + ":")) continue;
            Account a = users.get(Integer.parseInt(e.getKey().split(":")[1]));
            rows.add(0, m("blackUid", a.uid, "createTime", e.getValue(),
                    "blackUser", m("uid", a.uid, "nickname", a.nickname, "iconUrl", a.iconUrl, "sex", a.sex,
                            "birth", a.birth, "type", a.type, "status", 0, "createTime", a.createTime)));
        }
        return rows;
    }

    /** Anchors, those online first; users the viewer blocked are left out. */
    private List<Object> anchors(Account me) {
        List<Object> rows = new ArrayList<>();
        for (int online = 1; online >= 0; online--)
            for (Account a : users.values())
                if (a.type == 2 && (a.onlineStatus == 1 ? 1 : 0) == online && !blocked(me.uid, a.uid)) rows.add(detail(a, me));
        return rows;
    }

    // ---- videos, albums, likes ----

    private List<Object> items(List<Item> list, Account viewer, Predicate<Item> filter) {
        List<Object> rows = new ArrayList<>();
        for (Item i : list) {
            if (!filter.test(i) || !users.containsKey(i.uid)) continue;
            int hasBuy = i.uid == viewer.uid || unlocked.contains(viewer.uid + ":" + i.id) ? 1 : 0;
            Map<String, Object> r = m("uid", i.uid, "url", i.url, "giftId", i.giftId, "isPay", i.isPay,
                    "hasBuy", hasBuy, "likeCount", i.likeCount, "createTime", i.createTime);
            if (list == videos) {
                r.putAll(m("videoId", i.id, "coverUrl", i.coverUrl, "description", i.description, "isHot", 0,
                        "isRecommend", 1, "isLike", likes.contains(viewer.uid + ":" + i.id) ? 1 : 0,
                        "user", detail(users.get(i.uid), viewer)));
            } else {
                r.put("albumId", i.id);
            }
            rows.add(r);
        }
        return rows;
    }

    private Object like(Account me, int videoId, boolean add) {
        Item v = null;
        for (Item i : videos) if (i.id == videoId) v = i;
        if (v == null) return fail("CY404", "视频不存在");
        // Set add and remove report whether anything changed, so liking twice or unliking
        // something not liked leaves likeCount as it was.
        boolean changed = add ? likes.add(me.uid + ":" + v.id) : likes.remove(me.uid + ":" + v.id);
        if (changed) v.likeCount += add ? 1 : -1;
        return ok(m("likeCount", v.likeCount));
    }

    /**
     * The url check comes first, so a non-anchor without a url gets CY400, not CY403.
     */
    private Object save(List<Item> list, Account me, JsonObject p) {
        String url = str(p, "url", "");
        if (url.isEmpty()) return fail("CY400", "请上传文件");
        if (me.type != 2) return fail("CY403", "只有主播可以上传");
        Item i = item(list, me.uid, num(p, "giftId", 0), num(p, "isPay", 0), url, str(p, "description", null));
        // A video's cover is taken only from the request, so the cover item derived from the URL
        // is replaced, by null if coverUrl is absent.
        if (list == videos) i.coverUrl = str(p, "coverUrl", null);
        return ok(m(list == videos ? "videoId" : "albumId", i.id));
    }

    // ---- gifts, unlocks, wallet ----

    /** A gift's price in coins: 10 × its last two digits (5001 → 10, 5002 → 20, 15003 → 30), at least 10. */
    public static int giftPrice(int giftId) {
        // giftId 5000 has last digits 0, and Math.max turns that into 1, so it costs 10.
        return Math.max(1, giftId % 100) * 10;
    }

    private Object sendGift(Account me, int giftId, int oid, int giftCount, int receiveUid) {
        Account to = users.get(receiveUid);
        // Rejects a missing gift, a count of 0 or less, an unknown receiver and sending to
        // oneself.
        if (giftId <= 0 || giftCount <= 0 || to == null || to == me) return fail("CY400", "礼物参数错误");
        Item target = null;
        // With an oid set, the item must belong to the receiver; the album scan runs after the
        // video scan, but ids never collide.
        if (oid != 0) {
            for (Item i : videos) if (i.id == oid && i.uid == to.uid) target = i;
            for (Item i : albums) if (i.id == oid && i.uid == to.uid) target = i;
            if (target == null) return fail("CY404", "解锁内容不存在");
        }
        int cost = giftPrice(giftId) * giftCount;
        if (me.money < cost) return fail("CY402", "余额不足");
        // Coins move straight to the receiver, and receiveGiftCount grows by the count, not by the
        // coins.
        me.money -= cost;
        to.money += cost;
        to.receiveGiftCount += giftCount;
        if (target != null) unlocked.add(me.uid + ":" + target.id);
        // The name uses the last four digits, so 15003 becomes 礼物5003.
        String name = "礼物" + giftId % 10000;
        Map<String, Object> rec = m("giftId", giftId, "giftName", name, "giftCount", giftCount, "money", cost,
                "oid", oid, "sendUid", me.uid, "receiveUid", to.uid, "createTime", now(),
                "sendUser", m("uid", me.uid, "nickname", me.nickname, "iconUrl", me.iconUrl),
                "receiveUser", m("uid", to.uid, "nickname", to.nickname, "iconUrl", to.iconUrl));
        giftRecords.add(0, rec);
        ImPush push = imPush;
        // Gifts that unlock an item are only recorded; only plain gifts are pushed over IM.
        if (push != null && oid == 0) {
            // Ids of 10000 and above get 1000 + first digit + 1, so 15003 gives 1002 and 25001
            // gives 1003. Smaller ids get 1001.
            int type = giftId >= 10000 ? 1000 + Integer.parseInt(String.valueOf(giftId).substring(0, 1)) + 1 : 1001;
            push.send(me.uid, to.uid, GSON.toJson(m("type", type, "giftId", giftId, "giftName", name,
                    "giftCount", giftCount, "sendUid", me.uid, "sendNickname", me.nickname, "receiveUid", to.uid,
                    "content", me.nickname + "送给你" + name)));
        }
        return ok(m("money", me.money));
    }

    /** Gift records where I sent (type 1), received (type 2) or either (other types). */
    private List<Object> giftRecords(int uid, int type) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> r : giftRecords)
            if ((type != 2 && r.get("sendUid").equals(uid)) || (type != 1 && r.get("receiveUid").equals(uid))) rows.add(r);
        return rows;
    }

    private Object recharge(Account me, int money) {
        for (int[] q : QUOTAS) {
            if (q[0] == money) {
                me.money += q[1];
                return ok(m("money", me.money));
            }
        }
        return fail("CY400", "充值套餐不存在");
    }

    // ---- video calls ----

    private Call activeCall(Account me) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            Call c = calls.get(i);
            if (c.status <= 1 && (c.uid == me.uid || c.receiveUid == me.uid)) return c;
        }
        return null;
    }

    private Object apply(Account me, Account to) {
        if (to == null || to == me) return fail("CY404", "用户不存在");
        // Busy if the callee cannot take calls or either side already has an open call.
        if (canCall(to) == 0 || activeCall(to) != null || activeCall(me) != null) return fail("CY403", "对方忙，请稍后再拨");
        // The caller only needs enough for one period here; nothing is paid until the callee
        // answers.
        if (me.money < to.unitCall) return fail("CY402", "余额不足");
        Call c = new Call();
        c.callId = nextCallId++;
        c.uid = me.uid;
        c.receiveUid = to.uid;
        c.unitCall = to.unitCall;
        c.applyTime = now();
        calls.add(c);
        // duration is the number of periods the balance covers, for example 1000 / 30 = 33.
        // Math.max keeps a unitCall of 0 from dividing by zero.
        return ok(callData(c, me.money / Math.max(1, c.unitCall), me));
    }

    /** The callee answers: the call begins, the callee is busy and the caller pays the first period. */
    private Object startCall(Account me) {
        Call c = activeCall(me);
        if (c == null || c.receiveUid != me.uid || c.status != 0) return fail("CY404", "没有待接听的通话");
        Account caller = users.get(c.uid);
        if (caller == null || caller.money < c.unitCall) return fail("CY402", "对方余额不足");
        c.status = 1;
        c.beginMs = System.currentTimeMillis();
        c.beginTime = now();
        // Status 2 makes canCall 0 for the callee and moves it to the second pass of anchors, so
        // the callee shows as busy until stopCall.
        me.onlineStatus = 2;
        pay(c, caller, me);
        return ok(callData(c, caller.money / Math.max(1, c.unitCall), me));
    }

    /** The caller pays one more period; answers the minutes the balance still covers in data.duration. */
    private Object charge(Account me) {
        Call c = activeCall(me);
        if (c == null || c.uid != me.uid || c.status != 1) return fail("CY404", "通话不存在");
        if (me.money < c.unitCall) return fail("CY402", "余额不足");
        pay(c, me, users.get(c.receiveUid));
        return ok(callData(c, me.money / Math.max(1, c.unitCall), me));
    }

    /**
     * A callee that has logged off is null; the caller still pays and the call's total still
     * grows.
     */
    private void pay(Call c, Account caller, Account callee) {
        caller.money -= c.unitCall;
        if (callee != null) callee.money += c.unitCall;
        c.money += c.unitCall;
    }

    /** Ends my open call with a reason (2 no answer or busy, 3 rejected, 4 hung up); no open call is no error. */
    private Object stopCall(Account me, int reason) {
        Call c = activeCall(me);
        if (c == null) return ok(null);
        c.status = reason > 1 ? reason : 4;
        c.endTime = now();
        if (c.beginMs > 0) c.duration = (int) ((System.currentTimeMillis() - c.beginMs) / 1000);
        Account callee = users.get(c.receiveUid);
        if (callee != null && callee.onlineStatus == 2) callee.onlineStatus = 1;
        return ok(callData(c, c.duration, me));
    }

    /**
     * The duration passed in means periods affordable from apply, startCall and charge, but
     * seconds from stopCall. A party that has logged off gives null for its user entry.
     */
    private Map<String, Object> callData(Call c, int duration, Account me) {
        Account from = users.get(c.uid), to = users.get(c.receiveUid);
        return m("callId", c.callId, "uid", c.uid, "receiveUid", c.receiveUid, "unitCall", c.unitCall,
                "money", c.money, "duration", duration, "status", c.status, "applyTime", c.applyTime,
                "beginTime", c.beginTime, "endTime", c.endTime,
                "sendUser", from == null ? null : m("uid", from.uid, "nickname", from.nickname, "iconUrl", from.iconUrl),
                "receiveUser", to == null ? null : detail(to, me));
    }

    // ---- small helpers ----

    private static Object page(JsonObject p, List<Object> all) {
        int size = Math.max(1, num(p, "pageSize", 20)), from = (Math.max(1, num(p, "pageNumber", 1)) - 1) * size;
        List<Object> rows = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
        return ok(m("total", all.size(), "rows", rows));
    }

    /**
     * This Gson does not serialize nulls, so ok(null) answers without a data key.
     */
    private static Map<String, Object> ok(Object data) {
        return m("success", true, "code", "CY200", "msg", "调用成功", "data", data);
    }

    private static Map<String, Object> fail(String code, String msg) {
        return m("success", false, "code", code, "msg", msg);
    }

    /**
     * Takes alternating keys and values; each key must be a String, and the LinkedHashMap keeps
     * the JSON fields in the order given.
     */
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /**
     * Accepts numbers or numeric strings and truncates decimals, so "12.7" gives 12. A missing,
     * null or empty value gives def, and other text throws NumberFormatException, which handle
     * reports as CY500.
     */
    private static int num(JsonObject p, String k, int def) {
        JsonElement e = p.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : (int) Double.parseDouble(e.getAsString());
    }

    private static String str(JsonObject p, String k, String def) {
        JsonElement e = p.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    /**
     * Local time to the second. A new SimpleDateFormat is made on each call because the class is
     * not thread-safe.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
