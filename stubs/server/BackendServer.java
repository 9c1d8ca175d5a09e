// Stand-in for the app's backend server (the gateway/api/v1 HTTP API that api.client.ApiService calls), run on this machine.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.LocalImService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import server.BackendStore.Album;
import server.BackendStore.Comment;
import server.BackendStore.Draft;
import server.BackendStore.Label;
import server.BackendStore.Notice;
import server.BackendStore.Order;
import server.BackendStore.Post;
import server.BackendStore.Topic;
import server.BackendStore.User;
import server.BackendStore.Version;

/**
 * Stands in for the app's backend: the HTTP API under gateway/api/v1/ that api.client.ApiService calls
 * (POST with a JSON body, three GETs with query parameters), and the file host under it: what is PUT or
 * POSTed to files/... (the image host that system/config/common names) and published apks are served by GET.
 * Every answer is worked out from the in-memory state in {@link BackendStore}, wrapped in the
 * envelopes of com.quaredex.http.bean: BaseEntity {resultCode, errorCode, message, errorDesc, data} or
 * BaseListEntity {resultCode, errorCode, total, message, errorDesc, rows}; resultCode 1 is success.
 * The caller is the user whose token (from loginByMobile / loginByThird) comes in the vico-token header.
 * What the backend pushes through the IM server (the first-chat card) goes to the in-process IM stand-in
 * (LocalImService.receiveMessage), so it lands when the app runs in this JVM (the tests, RunApp).
 *
 * From a test: {@code BackendServer server = BackendServer.start(8050);} ... {@code server.stop();}
 * For the app's run: {@code java server.BackendServer [port]} (default 8050).
 */
public class BackendServer {

    public static final String API = "gateway/api/v1/";

    public final BackendStore store = new BackendStore();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, Handler> routes = new HashMap<>();
    HttpServer http;

    interface Handler {
        Object handle(Call c) throws ApiError;
    }

    static class ApiError extends Exception {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A list answer: sent as BaseListEntity with total and rows. */
    static class Page {
        final int total;
        final List<Object> rows;

        Page(int total, List<Object> rows) {
            this.total = total;
            this.rows = rows;
        }
    }

    /** One request: its JSON body (or query parameters) and the user its token belongs to. */
    class Call {
        final JsonObject body;
        final User user;
        final String token;

        Call(JsonObject body, String token) {
            this.body = body;
            this.token = token;
            String idNo = token == null ? null : store.tokens.get(token);
            this.user = idNo == null ? null : store.users.get(idNo);
        }

        User me() throws ApiError {
            if (user == null || user.cancelled) {
                throw new ApiError("401", "登录已失效，请重新登录");
            }
            return user;
        }

        String s(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && !e.isJsonNull()) {
                    String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                    if (!v.isEmpty()) {
                        return v;
                    }
                }
            }
            return null;
        }

        String req(String... keys) throws ApiError {
            String v = s(keys);
            if (v == null) {
                throw new ApiError("400", "缺少参数" + keys[0]);
            }
            return v;
        }

        int i(int def, String... keys) {
            String v = s(keys);
            try {
                return v == null ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int reqInt(String... keys) throws ApiError {
            int v = i(Integer.MIN_VALUE, keys);
            if (v == Integer.MIN_VALUE) {
                throw new ApiError("400", "缺少参数" + keys[0]);
            }
            return v;
        }

        /**
         * A list value: a JSON array, a JSON array sent as a string, or comma-separated text. Objects in
         * the array give the first of the named fields that is set.
         */
        List<String> list(String key, String... fields) {
            List<String> out = new ArrayList<>();
            JsonElement e = body.get(key);
            if (e != null && e.isJsonPrimitive()) {
                String text = e.getAsString().trim();
                if (text.startsWith("[")) {
                    e = new JsonParser().parse(text);
                } else {
                    for (String part : text.split(",")) {
                        if (!part.trim().isEmpty()) {
                            out.add(part.trim());
                        }
                    }
                    return out;
                }
            }
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (item.isJsonPrimitive()) {
                        out.add(item.getAsString());
                    } else if (item.isJsonObject()) {
                        JsonObject o = item.getAsJsonObject();
                        for (String k : fields) {
                            JsonElement v = o.get(k);
                            if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty() && !"0".equals(v.getAsString())) {
                                out.add(v.getAsString());
                                break;
                            }
                        }
                    }
                }
            }
            return out;
        }

        Page page(List<?> all) {
            int rows = Math.max(1, i(10, "rows"));
            int page = Math.max(1, i(1, "page"));
            int from = Math.min(all.size(), (page - 1) * rows);
            return new Page(all.size(), new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + rows))));
        }
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base url the app's ApiConfig.baseUrl must hold to reach this server. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8050);
        System.out.println("backend stand-in listening on " + server.url());
    }

    void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Handler handler = routes.get(path);
            if (handler == null) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path);
                }
                if (file != null && "GET".equals(ex.getRequestMethod())) {
                    type = path.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream";
                    out = file;
                } else if (path.startsWith("files/") && !"GET".equals(ex.getRequestMethod())) {
                    // The image host (system/config/common ossBean) keeps what is put under files/.
                    try (InputStream in = ex.getRequestBody()) {
                        byte[] bytes = in.readAllBytes();
                        synchronized (store) {
                            store.files.put(path, bytes);
                        }
                    }
                    out = gson.toJson(envelope(url() + path)).getBytes(StandardCharsets.UTF_8);
                } else {
                    status = 404;
                    out = gson.toJson(error("404", "没有这个接口: " + path)).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                JsonObject body = parse(ex);
                Object answer;
                synchronized (store) {
                    Call call = new Call(body, ex.getRequestHeaders().getFirst("vico-token"));
                    try {
                        Object result = handler.handle(call);
                        answer = result instanceof Page ? listEnvelope((Page) result) : envelope(result);
                    } catch (ApiError e) {
                        answer = error(e.code, e.getMessage());
                    }
                }
                out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = gson.toJson(error("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    JsonObject parse(HttpExchange ex) throws IOException {
        JsonObject body = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        String text = buffer.toString("UTF-8").trim();
        if (!text.isEmpty()) {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return body;
    }

    static Map<String, Object> envelope(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", 1);
        m.put("errorCode", null);
        m.put("message", "成功");
        m.put("errorDesc", null);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> listEnvelope(Page page) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", 1);
        m.put("errorCode", null);
        m.put("total", page.total);
        m.put("message", "成功");
        m.put("errorDesc", null);
        m.put("rows", page.rows);
        return m;
    }

    static Map<String, Object> error(String code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", 0);
        m.put("errorCode", code);
        m.put("message", message);
        m.put("errorDesc", message);
        m.put("data", null);
        return m;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static <T> List<T> filter(Collection<T> all, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : all) {
            if (keep.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    static ApiError fail(String message) {
        return new ApiError("1001", message);
    }

    void on(String path, Handler handler) {
        routes.put(API + path, handler);
    }

    // ---------------------------------------------------------------- views (the beans the app reads)

    User user(String idNo) throws ApiError {
        User u = idNo == null ? null : store.users.get(idNo);
        if (u == null || u.cancelled) {
            throw fail("用户不存在");
        }
        return u;
    }

    List<String> labelNames(User u) {
        List<String> names = new ArrayList<>();
        for (List<Integer> ids : u.labels.values()) {
            for (Integer id : ids) {
                Label l = store.labels.get(id);
                if (l != null) {
                    names.add(l.title);
                }
            }
        }
        return names;
    }

    String cityName(String cityCode) {
        for (Map.Entry<String[], List<String[]>> e : store.areas.entrySet()) {
            for (String[] city : e.getValue()) {
                if (city[0].equals(cityCode)) {
                    return city[1];
                }
            }
        }
        return "";
    }

    /** The label of a dictionary value, null when the value is unset (not in the dictionary). */
    String dictLabel(String type, int value) {
        for (String[] item : store.dicts.get(type)) {
            if (item[1].equals(String.valueOf(value))) {
                return item[0];
            }
        }
        return null;
    }

    boolean online(User u) {
        return store.tokens.containsValue(u.idNo);
    }

    List<Post> postsOf(String idNo) {
        return filter(store.posts.values(), p -> !p.deleted && p.userIdNo.equals(idNo));
    }

    Map<String, Object> userBean(User u, User viewer) {
        List<Post> posts = postsOf(u.idNo);
        int stars = 0, plays = 0, shares = 0, collects = 0;
        for (Post p : posts) {
            stars += p.likes.size();
            plays += p.playCnt;
            shares += p.shareCnt;
            collects += collectors(p).size();
        }
        boolean self = viewer != null && viewer.idNo.equals(u.idNo);
        long days = (System.currentTimeMillis() - u.registered.getTime()) / 86400000L + 1;
        return map("idNo", u.idNo, "singleChatNo", "im" + u.idNo, "nickname", u.nickname, "headUrl", u.headUrl,
                "introduce", u.introduce, "sex", u.sex, "age", BackendStore.age(u.birthday), "birthday", u.birthday,
                "cityName", cityName(u.cityCode), "constellation", BackendStore.constellation(u.birthday),
                "feeling", dictLabel("feeling_status", u.feeling), "job", u.job, "label", labelNames(u),
                "followee", store.followees(u.idNo).size(), "follower", store.followers(u.idNo).size(),
                "hasFollowed", viewer != null && store.isFollowing(viewer.idNo, u.idNo),
                "isBlack", viewer != null && viewer.blocked.contains(u.idNo) ? 1 : 0, "userType", u.userType,
                "mobile", self ? u.mobile : null, "yxImToken", self ? u.imToken : null, "starCnt", stars, "playCnt", plays, "shareCnt", shares,
                "collectCnt", collects, "total", posts.size(), "comeToVicoDays", String.valueOf(days),
                "dynamicDraftCount", self ? String.valueOf(filter(store.drafts.values(), d -> d.userIdNo.equals(u.idNo)).size()) : null,
                "isOnline", online(u) ? 1 : 0);
    }

    Map<String, Object> fans(User u, User viewer) {
        boolean mutual = viewer != null && store.isFollowing(viewer.idNo, u.idNo) && store.isFollowing(u.idNo, viewer.idNo);
        return map("idNo", u.idNo, "nickname", u.nickname, "headUrl", u.headUrl, "introduce", u.introduce,
                "sex", u.sex, "age", BackendStore.age(u.birthday), "eachType", mutual ? 1 : 0);
    }

    Map<String, Object> friend(User u, User viewer, String addressName) {
        return map("idNo", u.idNo, "nickname", u.nickname, "headUrl", u.headUrl, "addressListName", addressName,
                "age", BackendStore.age(u.birthday), "sex", u.sex, "fansCount", store.followers(u.idNo).size(),
                "isOnline", online(u) ? 1 : 0, "userFollowStatus", viewer != null && store.isFollowing(viewer.idNo, u.idNo));
    }

    /** Albums of the viewer that hold the post. */
    List<Album> collectors(Post p) {
        return filter(store.albums.values(), a -> !a.deleted && a.posts.contains(p.id));
    }

    List<Comment> commentsOn(int category, int dataId) {
        return filter(store.comments.values(), c -> !c.deleted && c.category == category && c.dataId == dataId);
    }

    Map<String, Object> post(Post p, User viewer) {
        User author = store.users.get(p.userIdNo);
        String viewerId = viewer == null ? null : viewer.idNo;
        List<Album> mine = filter(collectors(p), a -> a.owner.equals(viewerId));
        List<Object> topics = new ArrayList<>();
        List<String> topicNames = new ArrayList<>();
        for (Integer id : p.topics) {
            Topic t = store.topics.get(id);
            if (t != null) {
                topics.add(topic(t, viewer));
                topicNames.add(t.name);
            }
        }
        List<Comment> top = filter(commentsOn(1, p.id), c -> c.parentId == 0);
        top.sort(Comparator.comparing((Comment c) -> c.created).reversed());
        List<Object> latest = new ArrayList<>();
        for (Comment c : top.subList(0, Math.min(2, top.size()))) {
            latest.add(comment(c, viewer));
        }
        List<String> concerned = new ArrayList<>();
        for (String liker : p.likes) {
            if (viewerId != null && store.isFollowing(viewerId, liker) && store.users.containsKey(liker)) {
                concerned.add(store.users.get(liker).headUrl);
            }
        }
        String cover = p.images.isEmpty() ? null : p.images.get(0);
        int comments = commentsOn(1, p.id).size();
        Map<String, Object> m = map("dynamicId", p.id, "userIdNo", p.userIdNo, "nickname", author.nickname,
                "headUrl", author.headUrl, "sex", author.sex, "age", BackendStore.age(author.birthday),
                "constellation", BackendStore.constellation(author.birthday), "job", author.job, "label", labelNames(author),
                "details", p.details, "title", p.details, "dynamicType", p.dynamicType, "dynamicTypeName", p.dynamicTypeName,
                "coverImg", p.images, "audioUrl", p.voiceUrl, "audioTime", p.voiceTime, "audioCoverUrl", cover,
                "audioCoverUrls", p.images, "audioTitle", p.details, "publishLocation", p.location,
                "createTime", BackendStore.time(p.created), "createDate", BackendStore.time(p.created),
                "collectCnt", collectors(p).size(), "commentCnt", comments, "starCnt", p.likes.size(),
                "likeCnt", p.likes.size(), "shareCnt", p.shareCnt, "forwardCnt", p.forwardCnt, "playCnt", p.playCnt,
                "heardCnt", p.playCnt, "userLikeStatus", viewerId != null && p.likes.contains(viewerId),
                "userCollectStatus", !mine.isEmpty(), "userFollowStatus", store.isFollowing(viewerId, p.userIdNo),
                "collectAlbumId", mine.isEmpty() ? null : mine.get(0).id,
                "collectAlbumName", mine.isEmpty() ? null : mine.get(0).title,
                "myIsTopping", p.pinned ? 1 : 0, "topic", topics, "topicNameList", topicNames,
                "extendDynamicType", p.extendDynamicType, "extendContent", p.extendContent,
                "commentRespDtos", latest, "commentRespDtoList", latest, "concernedHeadUrl", concerned, "isDel", p.deleted ? 1 : 0);
        return m;
    }

    Map<String, Object> comment(Comment c, User viewer) {
        User author = store.users.get(c.userIdNo);
        User target = c.targetUserIdNo == null ? null : store.users.get(c.targetUserIdNo);
        String publisher = null;
        if (c.category == 1 && store.posts.containsKey(c.dataId)) {
            publisher = store.posts.get(c.dataId).userIdNo;
        } else if (c.category == 2 && store.albums.containsKey(c.dataId)) {
            publisher = store.albums.get(c.dataId).owner;
        }
        return map("id", c.id, "parentId", c.parentId, "dataId", c.dataId, "content", c.content,
                "contentType", c.contentType, "fileDesc", c.fileDesc, "adviceUser", c.adviceUser,
                "createTime", BackendStore.time(c.created), "userId", c.userIdNo, "userIdNo", c.userIdNo,
                "userName", author == null ? null : author.nickname, "headUrl", author == null ? null : author.headUrl,
                "publishIdNo", publisher, "star", c.likes.size(),
                "starState", viewer != null && c.likes.contains(viewer.idNo) ? 1 : 0,
                "targetUserIdNo", c.targetUserIdNo, "targetUserName", target == null ? null : target.nickname,
                "isDel", 0);
    }

    Map<String, Object> album(Album a, User viewer) {
        User owner = store.users.get(a.owner);
        List<Post> posts = new ArrayList<>();
        for (Integer id : a.posts) {
            Post p = store.posts.get(id);
            if (p != null && !p.deleted) {
                posts.add(p);
            }
        }
        List<String> heads = new ArrayList<>();
        for (String id : a.starredBy) {
            if (heads.size() < 3 && store.users.containsKey(id)) {
                heads.add(store.users.get(id).headUrl);
            }
        }
        String viewerId = viewer == null ? null : viewer.idNo;
        int comments = commentsOn(2, a.id).size();
        return map("id", String.valueOf(a.id), "albumId", a.id, "title", a.title, "introduce", a.introduce,
                "coverPicture", a.coverPicture, "isPrivate", a.isPrivate, "albumDynamicCount", posts.size(),
                "dynamicCnt", posts.size(), "contentCount", posts.size(), "collectCnt", a.starredBy.size(),
                "collectStatus", viewerId != null && a.starredBy.contains(viewerId), "commentCnt", comments,
                "shareCnt", a.shareCnt, "forwardCnt", a.shareCnt, "headUrl", owner.headUrl, "nickname", owner.nickname,
                "userName", owner.nickname, "idNo", a.owner, "userIdNo", a.owner,
                "userFollowStatus", store.isFollowing(viewerId, a.owner), "reviewStatus", 1, "isDel", a.deleted,
                "followUserHead", heads, "followUserPlatCnt", a.starredBy.size());
    }

    Map<String, Object> topic(Topic t, User viewer) {
        List<Post> posts = filter(store.posts.values(), p -> !p.deleted && p.topics.contains(t.id));
        Set<String> partakers = new LinkedHashSet<>();
        for (Post p : posts) {
            partakers.add(p.userIdNo);
        }
        User creator = t.creator == null ? null : store.users.get(t.creator);
        return map("topicId", t.id, "topicName", t.name, "topicType", t.typeId, "topicTypeId", t.typeId,
                "topicTypeName", store.topicTypes.get(t.typeId), "details", t.details, "dynamicCnt", posts.size(),
                "partakeCnt", partakers.size(), "viewCnt", t.viewCnt,
                "followStatus", viewer != null && t.followers.contains(viewer.idNo),
                "idNo", t.creator, "nickname", creator == null ? null : creator.nickname,
                "headUrl", creator == null ? null : creator.headUrl);
    }

    Map<String, Object> notice(Notice n) {
        User from = n.fromIdNo == null ? null : store.users.get(n.fromIdNo);
        Post p = store.posts.get(n.dataId);
        Album a = n.title.endsWith("搭配") ? store.albums.get(n.dataId) : null;   // a collection notice carries its collection
        Object attr = p != null ? post(p, null) : a != null ? album(a, null) : null;
        return map("msgCode", String.valueOf(n.id), "msgTypeCode", n.msgTypeCode, "msgType", n.msgType, "msgTitle", n.title,
                "msgContent", n.content, "msgContentType", n.contentType, "createTime", BackendStore.time(n.created),
                "dataId", n.dataId, "img", n.img, "jumpUrl", null, "jumpUrlType", 0, "attrType", attr == null ? 0 : 1,
                "parseAttr", attr != null, "msgAttr", attr == null ? null : gson.toJson(attr), "resourcesTime", 0,
                "userInfoRespDto", from == null ? null : map("idNo", from.idNo, "nickname", from.nickname,
                        "headUrl", from.headUrl, "constellation", BackendStore.constellation(from.birthday),
                        "job", from.job, "labels", labelNames(from)));
    }

    /** The users named in an @ list: ids, or objects with idNo, possibly sent as a JSON string. */
    List<String> mentioned(Call c, String key) {
        return filter(c.list(key, "idNo"), id -> store.users.containsKey(id));
    }

    Post post(int id) throws ApiError {
        Post p = store.posts.get(id);
        if (p == null || p.deleted) {
            throw fail("动态不存在或已删除");
        }
        return p;
    }

    Album album(int id) throws ApiError {
        Album a = store.albums.get(id);
        if (a == null || a.deleted) {
            throw fail("搭配不存在或已删除");
        }
        return a;
    }

    List<Object> views(List<Post> posts, User viewer) {
        List<Object> out = new ArrayList<>();
        for (Post p : posts) {
            out.add(post(p, viewer));
        }
        return out;
    }

    List<Post> visiblePosts(User viewer) {
        List<Post> list = filter(store.posts.values(), p -> !p.deleted
                && (viewer == null || !viewer.blocked.contains(p.userIdNo)));
        list.sort(Comparator.comparing((Post p) -> p.created).reversed());
        return list;
    }

    String newCoverOrNull(Post p) {
        return p.images.isEmpty() ? null : p.images.get(0);
    }

    Map<String, Object> sysConfig(String key) throws ApiError {
        String[] value = store.sysConfig.get(key);
        if (value == null) {
            throw fail("配置不存在: " + key);
        }
        String v = value[1];
        if (v.startsWith("agreement/")) {
            v = url() + v;
        }
        return map("configKey", key, "configName", value[0], "configValue", v, "status", Integer.parseInt(value[2]));
    }

    User registerIfNew(User u) {
        if (u.nickname == null) {
            store.notice(u.idNo, null, "MTC_0000000006", "欢迎", "欢迎来到这里，完善资料认识更多朋友", 0, null);
        }
        return u;
    }

    // ---------------------------------------------------------------- endpoints

    BackendServer() {
        // Account
        on("sms", c -> {
            String mobile = c.req("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw fail("手机号格式不正确");
            }
            return map("smsUniqueCode", store.newSms(mobile, "login").uniqueCode);
        });
        on("sms/mobileChangeSmsCaptcha", c -> {
            User me = c.me();
            String mobile = c.req("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw fail("手机号格式不正确");
            }
            User owner = store.userByMobile(mobile);
            if (owner != null && owner != me) {
                throw fail("该手机号已被其他账号绑定");
            }
            return map("smsUniqueCode", store.newSms(mobile, c.s("smsCaptchaType") == null ? "change" : c.s("smsCaptchaType")).uniqueCode);
        });
        on("auth/loginByMobile", c -> {
            String mobile = c.req("mobile");
            if (!store.checkSms(c.s("smsUniqueCode"), mobile, c.req("smsCaptcha"), "login")) {
                throw fail("验证码错误或已过期");
            }
            User u = store.userByMobile(mobile);
            if (u == null) {
                u = store.newUser();
                u.mobile = mobile;
            }
            registerIfNew(u);
            return map("token", store.login(u), "loginType", u.nickname == null ? 1 : 0);
        });
        on("auth/loginByThird", c -> {
            int type = c.reqInt("loginType");
            String thirdId = c.req("thirdId");
            c.req("thirdToken");
            User u = store.userByThird(type, thirdId);
            if (u == null) {
                u = store.newUser();
                u.thirds.put(type, new String[]{thirdId, null});
            }
            registerIfNew(u);
            String[] third = u.thirds.get(type);
            return map("token", store.login(u), "loginType", u.nickname == null ? 1 : 0,
                    "thirdName", third[1], "thirdHead", null, "thirdSex", 0);
        });
        on("auth/outLogin", c -> {
            // Also answers a session that applyCancel has already ended: the app logs out right after it.
            store.tokens.remove(c.token);
            return null;
        });
        on("user/applyCancel", c -> {
            User me = c.me();
            me.cancelled = true;
            store.logoutAll(me);
            return null;
        });
        on("bind/change", c -> {
            User me = c.me();
            String mobile = c.req("mobile");
            BackendStore.Sms sent = store.sms.get(c.req("smsUniqueCode"));
            if (sent == null || "login".equals(sent.type) || !store.checkSms(sent.uniqueCode, mobile, c.req("smsCaptcha"), sent.type)) {
                throw fail("验证码错误或已过期");
            }
            User owner = store.userByMobile(mobile);
            if (owner != null && owner != me) {
                throw fail("该手机号已被其他账号绑定");
            }
            me.mobile = mobile;
            return null;
        });
        on("user/thirdBind", c -> {
            User me = c.me();
            int type = c.reqInt("loginType", "thirdType");
            String thirdId = c.req("thirdId");
            User owner = store.userByThird(type, thirdId);
            if (owner != null && owner != me) {
                throw fail("该账号已绑定其他用户");
            }
            me.thirds.put(type, new String[]{thirdId, c.s("thirdName")});
            return null;
        });
        on("user/cancelBind", c -> {
            User me = c.me();
            if (me.thirds.remove(c.reqInt("thirdType", "loginType")) == null) {
                throw fail("未绑定该账号");
            }
            return null;
        });
        on("user/showThirdBindAccount", c -> {
            User me = c.me();
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, String[]> e : me.thirds.entrySet()) {
                list.add(map("thirdType", e.getKey(), "thirdId", e.getValue()[0], "thirdName", e.getValue()[1], "userIdNo", me.idNo));
            }
            return list;
        });
        on("user/genNickName", c -> {
            String[] first = c.i(0, "sex") == 2 ? new String[]{"温柔的", "可爱的", "安静的", "明媚的"} : new String[]{"阳光的", "酷酷的", "安静的", "勇敢的"};
            String[] second = c.i(0, "sex") == 2 ? new String[]{"小鹿", "月亮", "晚风", "樱桃"} : new String[]{"少年", "山川", "白鲸", "星河"};
            while (true) {
                String name = first[store.random.nextInt(first.length)] + second[store.random.nextInt(second.length)] + (100 + store.random.nextInt(900));
                if (filter(store.users.values(), u -> name.equals(u.nickname)).isEmpty()) {
                    return name;
                }
            }
        });

        // Profile and social graph
        on("queryUserInfo", c -> {
            User me = c.me();
            String target = c.s("targetUserIdNo");
            User u = target == null ? me : user(target);
            if (u != me) {
                store.visits.computeIfAbsent(u.idNo, k -> new LinkedHashMap<>()).put(me.idNo, new Date());
                store.visitCounts.merge(u.idNo + "/" + me.idNo, 1, Integer::sum);
            }
            return userBean(u, me);
        });
        on("user/getEditUserInfo", c -> {
            User me = c.me();
            List<Object> labels = new ArrayList<>();
            for (List<Integer> ids : me.labels.values()) {
                for (Integer id : ids) {
                    Label l = store.labels.get(id);
                    if (l != null) {
                        labels.add(map("labelId", l.id, "labelName", l.title));
                    }
                }
            }
            return map("idNo", me.idNo, "nickname", me.nickname, "headUrl", me.headUrl, "introduce", me.introduce,
                    "sex", me.sex, "birthday", me.birthday, "age", BackendStore.age(me.birthday),
                    "constellation", BackendStore.constellation(me.birthday), "feeling", me.feeling, "job", me.job,
                    "address", cityName(me.cityCode), "labels", labels, "userStatus", me.nickname == null ? 0 : 1);
        });
        on("user/editUserInfo", c -> {
            User me = c.me();
            String nickname = c.s("nickName", "nickname");
            if (nickname != null && !nickname.equals(me.nickname)) {
                for (User other : store.users.values()) {
                    if (other != me && nickname.equals(other.nickname)) {
                        throw fail("昵称已被使用");
                    }
                }
                me.nickname = nickname;
                store.reviews.add(map("userIdNo", me.idNo, "reviewType", 2, "reviewContent", nickname, "reviewStatus", 0));
            }
            // The screens send the avatar and the sex under an empty key: a number is the sex, other text the avatar.
            String blank = c.s("");
            String head = c.s("headUrl", "headImg");
            if (head == null && blank != null && !blank.matches("\\d+")) {
                head = blank;
            }
            if (head != null) {
                me.headUrl = head;
                store.reviews.add(map("userIdNo", me.idNo, "reviewType", 1, "reviewContent", head, "reviewStatus", 0));
            }
            me.sex = c.i(blank != null && blank.matches("[012]") ? Integer.parseInt(blank) : me.sex, "sex");
            if (c.s("introduce") != null) {
                me.introduce = c.s("introduce");
                store.reviews.add(map("userIdNo", me.idNo, "reviewType", 3, "reviewContent", me.introduce, "reviewStatus", 0));
            }
            me.birthday = c.s("birthday") == null ? me.birthday : c.s("birthday");
            me.cityCode = c.s("cityCode") == null ? me.cityCode : c.s("cityCode");
            me.provinceCode = c.s("provinceCode") == null ? me.provinceCode : c.s("provinceCode");
            me.job = c.i(me.job, "job");
            me.feeling = c.i(me.feeling, "feeling");
            return null;
        });
        on("user/queryReviewInfoList", c -> {
            User me = c.me();
            return new ArrayList<Object>(filter(store.reviews, r -> me.idNo.equals(r.get("userIdNo"))));
        });
        on("user/shareUserCard", c -> {
            User u = c.s("idNo") == null ? c.me() : user(c.s("idNo"));
            long days = (System.currentTimeMillis() - u.registered.getTime()) / 86400000L + 1;
            return map("downLoadUrl", url() + "download?inviter=" + u.idNo, "fansCount", store.followers(u.idNo).size(),
                    "followCount", store.followees(u.idNo).size(), "headUrl", u.headUrl, "introduce", u.introduce,
                    "nickname", u.nickname, "registerDay", (int) days);
        });
        on("user/notOrBlocks", c -> {
            User me = c.me();
            User target = user(c.req("tagertUserIdNo", "targetUserIdNo"));
            if (!me.blocked.remove(target.idNo)) {
                me.blocked.add(target.idNo);
            }
            return null;
        });
        on("user/queryBlocksUserInfo", c -> {
            User me = c.me();
            c.body.addProperty("page", c.i(0, "page") + 1);   // the blacklist counts pages from 0
            List<Object> list = new ArrayList<>();
            for (String id : me.blocked) {
                User u = store.users.get(id);
                list.add(map("idNo", u.idNo, "nickname", u.nickname, "headUrl", u.headUrl));
            }
            return c.page(list);
        });
        on("follow/followUser", c -> {
            User me = c.me();
            User target = user(c.req("", "idNo", "userIdNo", "targetUserIdNo"));
            if (target == me) {
                throw fail("不能关注自己");
            }
            Map<String, Date> mine = store.follows.computeIfAbsent(me.idNo, k -> new LinkedHashMap<>());
            if (mine.remove(target.idNo) == null) {
                mine.put(target.idNo, new Date());
                store.notice(target.idNo, me.idNo, "MTC_0000000005", "关注了你", me.nickname + " 关注了你", 0, me.headUrl);
            }
            return null;
        });
        on("follow/queryFollowersList", c -> fansList(c, false));
        on("follow/queryFolloweeList", c -> fansList(c, true));
        on("follow/queryFollowByDate", c -> {
            User me = c.me();
            String idNo = c.s("targetUserIdNo", "idNo") == null ? me.idNo : user(c.s("targetUserIdNo", "idNo")).idNo;
            Map<String, Date> mine = store.follows.getOrDefault(idNo, new LinkedHashMap<>());
            // followDate is the time of the feed entry; the users followed on that day count
            String day = c.s("followDate") == null ? null : c.s("followDate").substring(0, Math.min(10, c.s("followDate").length()));
            List<String> ids = filter(mine.keySet(), id -> day == null || BackendStore.time(mine.get(id)).startsWith(day));
            ids.sort(Comparator.comparing((String id) -> mine.get(id)).reversed());
            List<Object> list = new ArrayList<>();
            for (String id : ids) {
                list.add(fans(store.users.get(id), me));
            }
            return c.page(list);
        });
        on("queryRecentVisitors", c -> {
            User me = c.me();
            Map<String, Date> visitors = store.visits.getOrDefault(me.idNo, new LinkedHashMap<>());
            List<String> ids = new ArrayList<>(visitors.keySet());
            ids.sort(Comparator.comparing((String id) -> visitors.get(id)).reversed());
            List<Object> list = new ArrayList<>();
            for (String id : ids) {
                User u = store.users.get(id);
                list.add(map("otherUserIdNo", u.idNo, "nickname", u.nickname, "headUrl", u.headUrl,
                        "age", BackendStore.age(u.birthday), "sex", u.sex, "constellation", BackendStore.constellation(u.birthday),
                        "cityCode", u.cityCode, "label", labelNames(u), "recentVisitDate", BackendStore.time(visitors.get(id)),
                        "visits", store.visitCounts.get(me.idNo + "/" + id), "isOnline", online(u) ? 1 : 0));
            }
            return c.page(list);
        });
        on("user/searchRecommendUser", c -> {
            User me = c.me();
            List<User> others = filter(store.users.values(), u -> u != me && !u.cancelled && u.nickname != null
                    && !me.blocked.contains(u.idNo));
            others.sort(Comparator.comparing((User u) -> store.followers(u.idNo).size()).reversed());
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(others).rows) {
                User u = (User) o;
                list.add(map("idNo", u.idNo, "nickname", u.nickname, "headUrl", u.headUrl, "introduce", u.introduce,
                        "age", BackendStore.age(u.birthday), "sex", u.sex, "cityCode", u.cityCode,
                        "constellation", BackendStore.constellation(u.birthday), "isOnline", online(u) ? 1 : 0));
            }
            return list;
        });
        on("user/searchUsers", c -> {
            User me = c.me();
            String value = c.s("searchValue", "keyword", "");
            List<Object> list = new ArrayList<>();
            for (User u : store.users.values()) {
                if (u != me && !u.cancelled && u.nickname != null
                        && (value == null || u.nickname.contains(value) || u.idNo.equals(value))) {
                    list.add(fans(u, me));
                }
            }
            return c.page(list);
        });
        on("user/updateAddressList", c -> {
            User me = c.me();
            JsonElement e = c.body.get("addressList");
            me.addressList.clear();
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        JsonObject o = item.getAsJsonObject();
                        String phone = o.has("friendPhone") ? o.get("friendPhone").getAsString() : o.has("phone") ? o.get("phone").getAsString() : null;
                        String name = o.has("friendNickname") ? o.get("friendNickname").getAsString() : o.has("name") ? o.get("name").getAsString() : null;
                        if (phone != null) {
                            me.addressList.add(new String[]{name, phone.replaceAll("[^0-9]", "")});
                        }
                    } else if (item.isJsonPrimitive()) {
                        me.addressList.add(new String[]{null, item.getAsString().replaceAll("[^0-9]", "")});
                    }
                }
            }
            return null;
        });
        on("user/queryAddressList", c -> {
            User me = c.me();
            String name = c.s("name");
            List<Object> list = new ArrayList<>();
            for (String[] entry : me.addressList) {
                User u = store.userByMobile(entry[1]);
                if (u != null && u != me && (name == null || (entry[0] != null && entry[0].contains(name))
                        || (u.nickname != null && u.nickname.contains(name)))) {
                    list.add(friend(u, me, entry[0]));
                }
            }
            return c.page(list);
        });
        on("label/queryLabelsByCategory", c -> {
            int category = c.i(1, "category");
            Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Label l : store.labels.values()) {
                if (l.category == category) {
                    Map<String, Object> group = groups.computeIfAbsent(l.typeId, k -> map(
                            "labelTitle", map("labelTypeId", l.typeId, "labelTypeName", l.typeName),
                            "labelTypeId", l.typeId, "labelTypeName", l.typeName, "respDtoList", new ArrayList<Object>()));
                    ((List<Object>) group.get("respDtoList")).add(map("labelId", l.id, "labelName", l.title, "labelTitle", l.title));
                }
            }
            return c.page(new ArrayList<Object>(groups.values()));
        });
        on("label/tick", c -> {
            User me = c.me();
            int category = c.i(1, "category");
            List<Integer> ids = new ArrayList<>();
            for (String id : c.list("labelIdList", "labelId", "id")) {
                Label l = store.labels.get((int) Double.parseDouble(id));
                if (l == null || l.category != category) {
                    throw fail("标签不存在: " + id);
                }
                ids.add(l.id);
            }
            me.labels.put(category, ids);
            return null;
        });

        // Posts
        on("dynamic/queryRecommendDynamic", c -> {
            User me = c.user;
            List<Post> list = visiblePosts(me);
            list.sort(Comparator.comparing((Post p) -> p.likes.size() + commentsOn(1, p.id).size() + p.forwardCnt).reversed());
            // The screen sends no page: each request brings the next batch not yet served; after the last, none,
            // and the next request starts over.
            Set<String> served = store.action(0, "recommended" + (me == null ? "" : me.idNo));
            List<Post> batch = first(filter(list, p -> !served.contains(String.valueOf(p.id))), c.i(10, "rows"));
            if (batch.isEmpty()) {
                served.clear();
            }
            for (Post p : batch) {
                served.add(String.valueOf(p.id));
            }
            return views(batch, me);
        });
        on("dynamic/queryFollowDynamic", c -> {
            User me = c.me();
            Set<String> followees = store.followees(me.idNo);
            List<Object> rows = views(filter(visiblePosts(me), p -> followees.contains(p.userIdNo)), me);
            rows.addAll(followEntries(followees));
            rows.sort(Comparator.comparing((Object m) -> (String) ((Map<?, ?>) m).get("createTime")).reversed());
            return c.page(rows);
        });
        on("dynamic/queryNewestDynamic", c -> {
            Page page = c.page(visiblePosts(c.user));
            return new Page(page.total, views(castPosts(page.rows), c.user));
        });
        on("dynamic/queryMyDynamicList", c -> {
            User me = c.me();
            String target = c.s("targetUserIdNo") == null ? me.idNo : user(c.s("targetUserIdNo")).idNo;
            List<Post> list = filter(visiblePosts(me), p -> p.userIdNo.equals(target));
            list.sort(Comparator.comparing((Post p) -> !p.pinned));
            Page page = c.page(list);
            return new Page(page.total, views(castPosts(page.rows), me));
        });
        on("dynamic/getDynamicDetail", c -> post(post(c.reqInt("dynamicId")), c.user));
        on("dynamic/addDynamic", c -> {
            User me = c.me();
            if (c.s("details") == null && c.list("imgFileUrls").isEmpty() && c.s("voiceUrl") == null) {
                throw fail("内容不能为空");
            }
            Post p = new Post();
            p.id = store.newId();
            p.userIdNo = me.idNo;
            fill(p, c);
            for (String name : c.list("topicList", "topicId", "topicName")) {
                Topic t = name.matches("\\d+") && store.topics.containsKey(Integer.parseInt(name))
                        ? store.topics.get(Integer.parseInt(name)) : store.topicByName(name, me.idNo);
                p.topics.add(t.id);
            }
            store.posts.put(p.id, p);
            for (String id : mentioned(c, "adviceUser")) {
                store.notice(id, me.idNo, "MTC_0000000002", "在动态中@了你", p.details, p.id, newCoverOrNull(p));
            }
            String draftId = c.s("", "draftId");
            if (draftId != null && draftId.matches("\\d+")) {
                Draft d = store.drafts.get(Integer.parseInt(draftId));
                if (d != null && d.userIdNo.equals(me.idNo)) {
                    store.drafts.remove(d.id);
                }
            }
            return null;
        });
        on("dynamic/addDynamicDraft", c -> {
            User me = c.me();
            Draft d = new Draft();
            d.id = store.newId();
            d.userIdNo = me.idNo;
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
                d.fields.put(e.getKey(), e.getValue());
            }
            store.drafts.put(d.id, d);
            return String.valueOf(d.id);
        });
        on("dynamic/queryDynamicDraft", c -> {
            User me = c.me();
            List<Draft> mine = filter(store.drafts.values(), d -> d.userIdNo.equals(me.idNo));
            mine.sort(Comparator.comparing((Draft d) -> d.created).reversed());
            List<Object> list = new ArrayList<>();
            for (Draft d : mine) {
                Map<String, Object> m = new LinkedHashMap<>(d.fields);
                m.remove("");
                m.put("cid", d.id);
                m.put("dataTime", BackendStore.time(d.created));
                list.add(m);
            }
            return c.page(list);
        });
        on("dynamic/deleteDynamicDraft", c -> {
            User me = c.me();
            Draft d = store.drafts.get(c.reqInt("id", "cid"));
            if (d == null || !d.userIdNo.equals(me.idNo)) {
                throw fail("草稿不存在");
            }
            store.drafts.remove(d.id);
            return null;
        });
        on("dynamic/deleteDynamic", c -> {
            Post p = ownPost(c);
            p.deleted = true;
            for (Album a : store.albums.values()) {
                a.posts.remove(p.id);
            }
            return null;
        });
        on("dynamic/changeMyDynamicTop", c -> {
            Post p = ownPost(c);
            for (Post other : postsOf(p.userIdNo)) {
                other.pinned = false;
            }
            p.pinned = true;
            return null;
        });
        on("dynamic/romoveMyDynamicTop", c -> {
            ownPost(c).pinned = false;
            return null;
        });
        on("dynamic/refreshDynamic", c -> {
            ownPost(c).created = new Date();
            return null;
        });
        on("dynamic/saveContent", c -> {
            c.me().savedContent = c.s("content", "details");
            return null;
        });
        on("dynamic/dispatch", c -> {
            User me = c.me();
            int type = c.i(1, "extendDynamicType");
            int dataId = c.reqInt("extendDataId");
            Post p = new Post();
            p.id = store.newId();
            p.userIdNo = me.idNo;
            p.details = c.s("details");
            p.extendDynamicType = type;
            p.extendDataId = dataId;
            String owner;
            if (type == 2) {
                Album a = album(dataId);
                a.shareCnt++;
                p.extendContent = gson.toJson(album(a, null));
                owner = a.owner;
            } else {
                Post original = post(dataId);
                original.forwardCnt++;
                original.shareCnt++;
                p.extendContent = gson.toJson(post(original, null));
                owner = original.userIdNo;
            }
            store.posts.put(p.id, p);
            store.notice(owner, me.idNo, "MTC_0000000003", "转发了你的" + (type == 2 ? "搭配" : "动态"), p.details, dataId, null);
            for (String id : mentioned(c, "userList")) {
                store.notice(id, me.idNo, "MTC_0000000002", "在动态中@了你", p.details, p.id, null);
            }
            return null;
        });
        on("dynamic/getDynamicEditContent", c -> {
            int type = c.i(1, "extendDynamicType");
            int dataId = c.reqInt("extendDataId");
            if (type == 2) {
                return map("details", null, "particulars", gson.toJson(album(album(dataId), c.user)), "userList", new ArrayList<>());
            }
            Post p = post(dataId);
            User author = store.users.get(p.userIdNo);
            List<Object> users = new ArrayList<>();
            users.add(map("idNo", author.idNo, "nickname", author.nickname));
            String details = p.extendContent == null ? null : "//@" + author.nickname + ":" + (p.details == null ? "" : p.details);
            return map("details", details, "particulars", gson.toJson(post(p, c.user)), "userList", users);
        });
        on("dynamic/outsideShare", c -> {
            int type = c.i(1, "dataType");
            int dataId = c.reqInt("dataId");
            if (type == 2) {
                Album a = album(dataId);
                a.shareCnt++;
                return map("title", a.title, "content", a.introduce, "coverPicture", a.coverPicture,
                        "linkUrl", url() + "share/album?albumId=" + a.id);
            }
            Post p = post(dataId);
            p.shareCnt++;
            return map("title", store.users.get(p.userIdNo).nickname, "content", p.details,
                    "coverPicture", newCoverOrNull(p), "linkUrl", url() + "share/dynamic?dynamicId=" + p.id);
        });
        on("action/actionOrCancel", c -> {
            User me = c.me();
            int code = c.reqInt("actionEnumCode");
            int target = c.reqInt("targetId");
            if (code == 1101) {
                Post p = post(target);
                if (!p.likes.remove(me.idNo)) {
                    p.likes.add(me.idNo);
                    store.notice(p.userIdNo, me.idNo, "MTC_0000000001", "赞了你的动态", p.details, p.id, newCoverOrNull(p));
                }
            } else if (code == 2201) {
                Album a = album(target);
                if (!a.starredBy.remove(me.idNo)) {
                    a.starredBy.add(me.idNo);
                    store.notice(a.owner, me.idNo, "MTC_0000000001", "收藏了你的搭配", a.title, 0, a.coverPicture);
                }
            } else {
                Set<String> who = store.action(code, target);
                if (!who.remove(me.idNo)) {
                    who.add(me.idNo);
                }
            }
            return null;
        });
        on("dynamic/collect/button", c -> {
            User me = c.me();
            Post p = post(c.reqInt("dynamicId"));
            List<Album> mine = filter(collectors(p), a -> a.owner.equals(me.idNo));
            for (Album a : mine) {
                a.posts.remove(p.id);
            }
            return map("ifPop", mine.isEmpty(), "ifCancelCollect", !mine.isEmpty());
        });
        on("dynamic/collect/done", c -> {
            User me = c.me();
            Post p = post(c.reqInt("dynamicId"));
            Set<Integer> chosen = new LinkedHashSet<>();
            for (String id : c.list("albumIdList", "albumId", "id")) {
                Album a = album((int) Double.parseDouble(id));
                if (!a.owner.equals(me.idNo)) {
                    throw fail("只能收藏到自己的搭配");
                }
                chosen.add(a.id);
            }
            boolean before = !filter(collectors(p), a -> a.owner.equals(me.idNo)).isEmpty();
            for (Album a : store.albums.values()) {
                if (a.owner.equals(me.idNo) && !a.deleted) {
                    if (chosen.contains(a.id)) {
                        a.posts.add(p.id);
                    } else {
                        a.posts.remove(p.id);
                    }
                }
            }
            if (!before && !chosen.isEmpty()) {
                store.notice(p.userIdNo, me.idNo, "MTC_0000000001", "收藏了你的动态", p.details, p.id, newCoverOrNull(p));
            }
            return map("result", true, "stillStar", !chosen.isEmpty());
        });
        on("dynamic/collect/albumList", c -> {
            User me = c.me();
            int dynamicId = c.i(0, "dynamicId");
            List<Object> list = new ArrayList<>();
            for (Album a : store.albums.values()) {
                if (!a.deleted && a.owner.equals(me.idNo)) {
                    list.add(map("albumId", a.id, "title", a.title, "coverPicture", a.coverPicture,
                            "contentCount", a.posts.size(), "isPrivate", a.isPrivate, "isCollect", a.posts.contains(dynamicId) ? 0 : 1));   // 0 collected (CollectCompilationDialog)
                }
            }
            return map("myAlbumRespList", list);
        });
        on("report/reportPlayAudio", c -> {
            post(c.reqInt("dynamicId")).playCnt++;
            return null;
        });
        on("dynamic/topicDynamicDetail", c -> {
            Topic t = topic(c.reqInt("topicId", ""));
            Page page = c.page(tabOrder(filter(visiblePosts(c.user), p -> p.topics.contains(t.id)), c.i(2, "type")));
            return new Page(page.total, views(castPosts(page.rows), c.user));
        });
        on("dynamic/channelDynamicDetail", c -> {
            int channel = c.reqInt("dynamicType", "channelId", "");
            Page page = c.page(tabOrder(filter(visiblePosts(c.user), p -> p.dynamicType == channel), c.i(2, "type")));
            return new Page(page.total, views(castPosts(page.rows), c.user));
        });
        on("dynamic/channelDetail", c -> {
            int channel = c.reqInt("", "channelId", "dynamicType");
            Label l = store.labels.get(channel);
            List<Post> posts = filter(store.posts.values(), p -> !p.deleted && p.dynamicType == channel);
            Set<String> users = new LinkedHashSet<>();
            for (Post p : posts) {
                users.add(p.userIdNo);
            }
            Set<String> viewers = store.action(0, "channel" + channel);
            if (c.user != null) {
                viewers.add(c.user.idNo);
            }
            return map("dynamicCnt", posts.size(), "dynamicTypeName", l != null ? l.title : posts.isEmpty() ? null : posts.get(0).dynamicTypeName,
                    "userCnt", users.size(), "viewCnt", viewers.size());
        });
        on("album/queryDynamicListByHot", c -> {
            Album a = album(c.reqInt("albumId", "id", ""));
            List<Post> list = new ArrayList<>();
            for (Integer id : a.posts) {
                if (store.posts.containsKey(id) && !store.posts.get(id).deleted) {
                    list.add(store.posts.get(id));
                }
            }
            list.sort(Comparator.comparing((Post p) -> p.likes.size()).reversed());
            Page page = c.page(list);
            return new Page(page.total, views(castPosts(page.rows), c.user));
        });

        // Comments
        on("comment/addComment", c -> {
            User me = c.me();
            int code = c.reqInt("actionEnumCode");
            int category = code >= 2000 ? 2 : 1;
            int dataId = c.reqInt("dataId");
            String owner = category == 2 ? album(dataId).owner : post(dataId).userIdNo;
            Comment comment = new Comment();
            comment.id = store.newId();
            comment.category = category;
            comment.dataId = dataId;
            comment.userIdNo = me.idNo;
            comment.content = c.req("content");
            comment.contentType = c.i(2, "contentType");
            comment.fileDesc = c.s("fileDesc");
            comment.adviceUser = c.s("adviceUser");
            int noticed = store.notices.size();
            // A reply (1107 / 2206) puts the comment it answers, then the user it answers, under the empty key: only
            // the user arrives, so the reply lands on the post, addressed to that user.
            if (code == 1107 || code == 2206) {
                comment.targetUserIdNo = user(c.req("")).idNo;
                store.notice(comment.targetUserIdNo, me.idNo, "MTC_0000000003", "回复了你的评论", comment.content, dataId, null);
            }
            store.comments.put(comment.id, comment);
            store.notice(owner, me.idNo, "MTC_0000000003", "评论了你的" + (category == 2 ? "搭配" : "动态"), comment.content, dataId, null);
            for (String id : mentioned(c, "adviceUser")) {
                store.notice(id, me.idNo, "MTC_0000000002", "在评论中@了你", comment.content, dataId, null);
            }
            for (Notice n : store.notices.subList(noticed, store.notices.size())) {
                n.contentType = comment.contentType;
            }
            return comment(comment, me);
        });
        on("comment/queryTreeComment", c -> {
            int category = c.reqInt("actionEnumCode") >= 2000 ? 2 : 1;
            List<Comment> top = filter(commentsOn(category, c.reqInt("dataId")), x -> x.parentId == 0);
            sortComments(top, c.i(2, "soreCode", "sortCode"));
            Page page = c.page(top);
            List<Object> tree = new ArrayList<>();
            for (Object o : page.rows) {
                Comment parent = (Comment) o;
                List<Comment> children = filter(store.comments.values(), x -> !x.deleted && x.parentId == parent.id);
                List<Object> first = new ArrayList<>();
                for (Comment child : children.subList(0, Math.min(2, children.size()))) {
                    first.add(comment(child, c.user));
                }
                Map<String, Object> m = comment(parent, c.user);
                m.put("childrenCommentCnt", children.size());
                m.put("commentRespDtoChildrenList", first);
                tree.add(m);
            }
            return map("total", page.total, "treeList", tree);
        });
        on("comment/queryReply", c -> {
            int parentId = c.reqInt("", "commentId", "parentId");
            List<Comment> children = filter(store.comments.values(), x -> !x.deleted && x.parentId == parentId);
            sortComments(children, c.i(2, "soreCode", "sortCode"));
            Page page = c.page(children);
            List<Object> list = new ArrayList<>();
            for (Object o : page.rows) {
                list.add(comment((Comment) o, c.user));
            }
            return new Page(page.total, list);
        });
        on("comment/likeOrCancel", c -> {
            User me = c.me();
            Comment comment = store.comments.get(c.reqInt("targetId"));
            if (comment == null || comment.deleted) {
                throw fail("评论不存在");
            }
            if (!comment.likes.remove(me.idNo)) {
                comment.likes.add(me.idNo);
            }
            return null;
        });
        on("comment/delete", c -> {
            User me = c.me();
            Comment comment = store.comments.get(c.reqInt("id"));
            if (comment == null || comment.deleted) {
                throw fail("评论不存在");
            }
            String owner = comment.category == 2 ? store.albums.get(comment.dataId).owner : store.posts.get(comment.dataId).userIdNo;
            if (!comment.userIdNo.equals(me.idNo) && !owner.equals(me.idNo)) {
                throw fail("只能删除自己的评论");
            }
            comment.deleted = true;
            for (Comment child : store.comments.values()) {
                if (child.parentId == comment.id) {
                    child.deleted = true;
                }
            }
            return null;
        });

        // Albums
        on("album/createAlbum", c -> {
            Album a = new Album();
            a.id = store.newId();
            a.owner = c.me().idNo;
            editAlbum(a, c);
            store.albums.put(a.id, a);
            return String.valueOf(a.id);
        });
        on("album/updateAlbum", c -> {
            editAlbum(ownAlbum(c, c.reqInt("id", "albumId")), c);
            return null;
        });
        on("album/deleteAlbum", c -> {
            User me = c.me();
            Album a = album(c.reqInt("albumId", "id"));
            if (c.i(0, "ifStar") == 1 || !a.owner.equals(me.idNo)) {
                if (!a.starredBy.remove(me.idNo)) {
                    throw fail("只能删除自己的搭配");
                }
            } else {
                a.deleted = true;
            }
            return null;
        });
        on("album/myAlbum", c -> {
            User me = c.me();
            String idNo = c.s("idNo") == null ? me.idNo : user(c.s("idNo")).idNo;
            boolean self = idNo.equals(me.idNo);
            List<Album> created = filter(store.albums.values(), a -> !a.deleted && a.owner.equals(idNo) && (self || a.isPrivate == 0));
            List<Album> starred = filter(store.albums.values(), a -> !a.deleted && a.starredBy.contains(idNo) && (self || a.isPrivate == 0));
            List<Album> collected = filter(created, a -> !a.posts.isEmpty());
            return map("albumCntTotal", created.size() + starred.size(), "mapMyAlbumByType", map(
                    "create", albumGroup(created, me), "collect", albumGroup(collected, me), "star", albumGroup(starred, me)));
        });
        on("album/getAlbumDetail", c -> {
            Album a = album(c.reqInt("albumId", "id"));
            if (a.isPrivate == 1 && (c.user == null || !a.owner.equals(c.user.idNo))) {
                throw fail("该搭配为私密搭配");
            }
            return album(a, c.user);
        });
        on("album/getAlbum", c -> album(album(c.reqInt("id", "albumId")), c.user));
        on("album/cocAlbumList", c -> {
            Album a = album(c.reqInt("albumId"));
            c.body.addProperty("page", c.i(0, "page") + 1);   // the album screen counts pages from 0
            List<Post> list = new ArrayList<>();
            for (Integer id : a.posts) {
                if (store.posts.containsKey(id) && !store.posts.get(id).deleted) {
                    list.add(store.posts.get(id));
                }
            }
            Page page = c.page(list);
            return new Page(page.total, views(castPosts(page.rows), c.user));
        });
        on("album/removeDynamicFromAlbum", c -> {
            Album a = ownAlbum(c, c.reqInt("albumId"));
            if (!a.posts.remove(c.reqInt("dynamicId"))) {
                throw fail("该动态不在搭配中");
            }
            return null;
        });

        // Topics and search
        on("topic/queryTopicType", c -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, String> e : store.topicTypes.entrySet()) {
                list.add(map("topicTypeId", e.getKey(), "topicTypeName", e.getValue(), "topicType", e.getKey()));
            }
            return c.page(list);
        });
        on("topic/queryTopicList", c -> {
            // queryType 1: the topics I follow ("我的"), 2: hot, 3: one category (TopicResultFragment).
            int queryType = c.i(1, "queryType");
            int type = queryType == 1 ? 0 : c.i(0, "topicType");
            List<Topic> list = filter(store.topics.values(), t -> (type <= 0 || t.typeId == type)
                    && (queryType != 1 || (c.user != null && t.followers.contains(c.user.idNo))));
            if (queryType == 2) {
                list.sort(Comparator.comparing((Topic t) -> t.viewCnt + 10 * filter(store.posts.values(), p -> !p.deleted && p.topics.contains(t.id)).size()).reversed());
            } else {
                list.sort(Comparator.comparing((Topic t) -> t.id).reversed());
            }
            Page page = c.page(list);
            List<Object> rows = new ArrayList<>();
            for (Object o : page.rows) {
                rows.add(topic((Topic) o, c.user));
            }
            return new Page(page.total, rows);
        });
        on("topic/topicDetail", c -> {
            Topic t = topic(c.reqInt("topicId", "id"));
            t.viewCnt++;
            return topic(t, c.user);
        });
        on("topicFollow/followTopic", c -> {
            User me = c.me();
            Topic t = topic(c.reqInt("topicId", "targetId"));
            if (c.i(1, "status") == 1) {
                t.followers.add(me.idNo);
            } else {
                t.followers.remove(me.idNo);
            }
            return null;
        });
        on("dynamic/searchUserVicoAlbum", c -> {
            User me = c.user;
            String keyword = c.req("keyword");
            int searchType = c.i(0, "searchType");
            c.body.addProperty("page", c.i(0, "page") + 1);   // the search screens count pages from 0
            Map<String, Object> result = new LinkedHashMap<>();
            if (searchType == 0 || searchType == 1) {
                List<Object> users = new ArrayList<>();
                for (User u : store.users.values()) {
                    if (!u.cancelled && u.nickname != null && u != me && (u.nickname.contains(keyword) || u.idNo.equals(keyword))) {
                        users.add(friend(u, me, null));
                    }
                }
                result.put("userRespDto", map("rows", searchType == 0 ? first(users, 5) : c.page(users).rows));
            }
            if (searchType == 0 || searchType == 2) {
                List<Post> posts = filter(visiblePosts(me), p -> p.details != null && p.details.contains(keyword));
                result.put("dynamicRespDto", map("rows", views(castPosts(searchType == 0 ? first(posts, 3) : c.page(posts).rows), me)));
            }
            if (searchType == 0 || searchType == 3) {
                List<Object> albums = new ArrayList<>();
                for (Album a : store.albums.values()) {
                    if (!a.deleted && a.isPrivate == 0 && a.title != null && a.title.contains(keyword)) {
                        albums.add(album(a, me));
                    }
                }
                result.put("albumRespDto", map("rows", searchType == 0 ? first(albums, 5) : c.page(albums).rows));
            }
            if (searchType == 0 || searchType == 4) {
                List<Object> topics = new ArrayList<>();
                for (Topic t : store.topics.values()) {
                    if (t.name.contains(keyword)) {
                        topics.add(topic(t, me));
                    }
                }
                result.put("topicRespDto", map("rows", searchType == 0 ? first(topics, 5) : c.page(topics).rows));
            }
            return result;
        });

        // Messages
        on("system/msg/querySystemMsgDetailList", c -> {
            User me = c.me();
            String code = c.s("msgTypeCode") == null ? "MTC_0000000001" : c.s("msgTypeCode");
            c.body.addProperty("page", c.i(0, "page") + 1);   // the message screens count pages from 0
            List<Notice> mine = filter(store.notices, n -> n.toIdNo.equals(me.idNo) && n.msgTypeCode.equals(code));
            mine.sort(Comparator.comparing((Notice n) -> n.id).reversed());
            Page page = c.page(mine);
            List<Object> rows = new ArrayList<>();
            for (Object o : page.rows) {
                ((Notice) o).read = true;
                rows.add(notice((Notice) o));
            }
            return new Page(page.total, rows);
        });
        on("system/msg/queryUserFollowMsgList", c -> {
            User me = c.me();
            List<Notice> mine = filter(store.notices, n -> n.toIdNo.equals(me.idNo) && n.msgTypeCode.equals("MTC_0000000005"));
            c.body.addProperty("page", c.i(0, "page") + 1);   // the message screens count pages from 0
            mine.sort(Comparator.comparing((Notice n) -> n.id).reversed());
            Page page = c.page(mine);
            List<Object> rows = new ArrayList<>();
            for (Object o : page.rows) {
                Notice n = (Notice) o;
                n.read = true;
                User from = store.users.get(n.fromIdNo);
                boolean mutual = store.isFollowing(me.idNo, from.idNo) && store.isFollowing(from.idNo, me.idNo);
                rows.add(map("idNo", from.idNo, "nickname", from.nickname, "headUrl", from.headUrl, "sex", from.sex,
                        "title", n.title, "content", n.content, "createTime", BackendStore.time(n.created),
                        "contentUserIdNo", me.idNo, "contentNickName", me.nickname, "eachType", mutual ? 1 : 0,
                        "count", store.followers(me.idNo).size()));
            }
            return new Page(page.total, rows);
        });
        on("system/msg/queryTopSystemMsgNoticeList", c -> {
            User me = c.me();
            String[] names = {"赞和收藏", "@我的", "分享和评论", "系统通知", "新增关注", "官方公告", "活动消息", "账户消息"};
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < BackendStore.MSG_TYPES.length; i++) {
                String code = BackendStore.MSG_TYPES[i];
                List<Notice> mine = filter(store.notices, n -> n.toIdNo.equals(me.idNo) && n.msgTypeCode.equals(code));
                Notice last = mine.isEmpty() ? null : mine.get(mine.size() - 1);
                list.add(map("msgTypeCode", code, "msgTypeName", names[i], "msgTypeIcon", null,
                        "content", last == null ? null : last.title, "isTop", i >= 3 ? 1 : 0,
                        "unreadMsgCount", filter(mine, n -> !n.read).size()));
            }
            return list;
        });
        on("system/msg/saveUserPushRelation", c -> {
            c.me().pushId = c.req("pushId");
            return null;
        });

        // Chat
        on("chat/checkPaidChatMsg", c -> {
            User me = c.me();
            User to = chatTarget(c.req("to"));
            boolean free = store.isFollowing(to.idNo, me.idNo) || to.chatFee == 0;
            BigDecimal fee = BigDecimal.valueOf(free ? 0 : to.chatFee);
            boolean prompt = me.coins.compareTo(fee) < 0;
            // A paid message that the balance covers is charged: a chat bill for the sender (businessType 2)
            // and an income bill for the receiver (3).
            if (!free && !prompt) {
                me.coins = me.coins.subtract(fee);
                to.income = to.income.add(fee);
                store.bill(me.idNo, to.idNo, 2, "D", fee);
                store.bill(to.idNo, me.idNo, 3, "C", fee);
            }
            return map("chatFee", fee.toPlainString(), "coinAmount", me.coins.toPlainString(), "prompt", prompt);
        });
        on("chat/queryChatRemindStatus", c -> {
            User me = c.me();
            User to = chatTarget(c.req("targetUserNo", "to"));
            if (to.blocked.contains(me.idNo)) {
                throw fail("对方已将你拉黑");
            }
            Map<String, Object> card = map("idNo", to.idNo, "nickname", to.nickname, "headUrl", to.headUrl, "sex", to.sex,
                    "cityCode", to.cityCode, "constellation", BackendStore.constellation(to.birthday), "introduce", to.introduce,
                    "lableList", labelNames(to), "chatRemind", "你们开始聊天了，请文明交流",
                    "chatTip", to.chatFee > 0 ? "对方设置了私聊收费 " + to.chatFee + " 金币/条" : null);
            // The first time, the IM side gets the first-chat card (custom type 24) from the target's chat account.
            JsonObject push = new JsonObject();
            push.addProperty("type", 24);
            push.add("data", gson.toJsonTree(card));
            String key = me.idNo + ">" + to.idNo;
            if (!store.chatsStarted.contains(key) && LocalImService.get().receiveMessage("im" + me.idNo, "im" + to.idNo,
                    (String) card.get("chatRemind"), push.toString())) {
                store.chatsStarted.add(key);
            }
            return card;
        });
        on("aiaudit/audioChat", c -> {
            c.me();
            c.req("audioUrl", "url", "content", "");
            return null;
        });
        on("userChatFee/queryUserChatFee", c -> c.me().chatFee);
        on("userChatFee/saveUserChatFee", c -> {
            User me = c.me();
            int fee = c.reqInt("", "feeValue", "chatFee");
            boolean allowed = false;
            for (String[] option : store.dicts.get("fee_config")) {
                allowed |= option[1].equals(String.valueOf(fee));
            }
            if (!allowed) {
                throw fail("收费标准不存在");
            }
            me.chatFee = fee;
            return null;
        });
        on("userChatFee/queryFreeGetCount", c -> c.me().freeGetCount);

        // Wallet
        on("account/getUserAccountInfo", c -> {
            User me = c.me();
            return map("rechargeAmount", me.coins.toPlainString(), "incomeAmount", me.income.toPlainString(), "proportion", "10");
        });
        on("recharge/queryRechargeList", c -> {
            List<Object> list = new ArrayList<>();
            int sort = 0;
            for (Object[] o : store.rechargeOptions) {
                list.add(map("id", o[0], "rechargeAmount", o[1], "receiveCoins", o[2], "rechargeType", o[3],
                        "rechargePlatform", 1, "sort", ++sort));
            }
            return list;
        });
        on("recharge/rechargeCoins", c -> {
            User me = c.me();
            int optionId = c.reqInt("rechargeInfoId");
            Object[] option = null;
            for (Object[] o : store.rechargeOptions) {
                if ((Integer) o[0] == optionId) {
                    option = o;
                }
            }
            if (option == null) {
                throw fail("充值档位不存在");
            }
            String channel = c.s("payChannel") == null ? "WECHAT" : c.s("payChannel");
            Order order = new Order();
            order.platOrderNo = "P" + System.currentTimeMillis() + store.random.nextInt(1000);
            order.userIdNo = me.idNo;
            order.optionId = optionId;
            order.payChannel = channel;
            order.amount = (BigDecimal) option[1];
            order.coins = (BigDecimal) option[2];
            store.orders.put(order.platOrderNo, order);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            return map("platOrderNo", order.platOrderNo, "channelTradeCode", channel, "mapParam", map(
                    "appid", "wx-local", "partnerid", "local", "prepayid", order.platOrderNo, "noncestr", nonce,
                    "timestamp", timestamp, "packageX", "Sign=WXPay", "package", "Sign=WXPay",
                    "sign", Integer.toHexString((order.platOrderNo + nonce + timestamp).hashCode()),
                    "orderInfo", "out_trade_no=" + order.platOrderNo + "&total_amount=" + order.amount.toPlainString()));
        });
        on("recharge/queryOrderStatus", c -> map("tradeStatus", ownOrder(c).tradeStatus));
        on("recharge/cancelOrder", c -> {
            Order order = ownOrder(c);
            if (order.tradeStatus == 3) {
                order.tradeStatus = 4;
            }
            return null;
        });
        on("account/queryAccountTraRecord", c -> {
            User me = c.me();
            List<Object> list = new ArrayList<>();
            for (int i = store.bills.size() - 1; i >= 0; i--) {
                BackendStore.Bill b = store.bills.get(i);
                if (b.userIdNo.equals(me.idNo)) {
                    User other = b.relaUserIdNo == null ? null : store.users.get(b.relaUserIdNo);
                    list.add(map("transCoins", b.transCoins.toPlainString(), "businessType", b.businessType, "dcFlag", b.dcFlag,
                            "orderTime", BackendStore.time(b.time), "relaUserIdNo", b.relaUserIdNo,
                            "relaUserNickname", other == null ? null : other.nickname, "accountAmount", b.accountAmount.toPlainString()));
                }
            }
            return c.page(list);
        });

        // System and config
        on("system/config/getSysConfig", c -> sysConfig(c.req("configKey")));
        on("system/config/common", c -> map("ossBean", map("configKey", "oss.image.url", "configValue", url() + "files/")));
        on("system/dict/getAllDictDataGroup", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, List<String[]>> e : store.dicts.entrySet()) {
                List<Object> list = new ArrayList<>();
                for (String[] item : e.getValue()) {
                    list.add(map("dictLabel", item[0], "dictValue", item[1]));
                }
                m.put(e.getKey(), list);
            }
            return m;
        });
        on("system/common/getProvinceAndCity", c -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String[], List<String[]>> e : store.areas.entrySet()) {
                List<Object> cities = new ArrayList<>();
                for (String[] city : e.getValue()) {
                    cities.add(map("cityCode", city[0], "cityName", city[1], "firstChar", city[2]));
                }
                list.add(map("provinceCode", e.getKey()[0], "provinceName", e.getKey()[1], "cities", cities));
            }
            return list;
        });
        on("system/common/getShieldSwitch", c -> map("shield", store.shield));
        on("config/sts", c -> {
            User me = c.me();
            String token = UUID.randomUUID().toString().replace("-", "");
            store.ossTokens.put(token, me.idNo);
            String name = UUID.randomUUID().toString().replace("-", "");
            return map("filePathWithoutExt", "public/" + me.idNo + "/" + name,
                    "privateFilePathWithoutExt", "private/" + me.idNo + "/" + name, "securityToken", token);
        });
        on("version/pop", c -> {
            String pkg = c.req("packageName");
            int current = c.i(0, "versionValue");
            Version latest = null;
            for (Version v : store.versions) {
                if (v.packageName.equals(pkg) && v.versionValue > current && (latest == null || v.versionValue > latest.versionValue)) {
                    latest = v;
                }
            }
            if (latest == null || (c.user != null && c.i(0, "isSystem") == 0
                    && c.user.noWarn.getOrDefault(pkg, 0) >= latest.versionValue && latest.uplevelType != 1)) {
                return null;
            }
            return map("versionNo", latest.versionNo, "versionValue", latest.versionValue, "updateTitle", latest.title,
                    "updateContent", latest.content, "uplevelType", latest.uplevelType, "uploadAddress", latest.uploadAddress);
        });
        on("version/noWarn", c -> {
            c.me().noWarn.put(c.req("packageName"), c.reqInt("versionValue"));
            return null;
        });
        on("feedback/addReportInfo", c -> {
            User me = c.me();
            c.req("reportType");
            Map<String, Object> report = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
                report.put(e.getKey(), e.getValue());
            }
            report.put("reporter", me.idNo);
            store.reports.add(report);
            store.notice(me.idNo, null, "MTC_0000000004", "举报已受理", "我们已收到你的举报，会尽快核实处理", 0, null);
            return null;
        });
        on("feedback/addOpinionInfo", c -> {
            User me = c.me();
            Map<String, Object> opinion = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
                opinion.put(e.getKey(), e.getValue());
            }
            if (opinion.isEmpty()) {
                throw fail("反馈内容不能为空");
            }
            opinion.put("userIdNo", me.idNo);
            store.opinions.add(opinion);
            return null;
        });
    }

    // ---------------------------------------------------------------- helpers of the endpoints

    Page fansList(Call c, boolean followees) throws ApiError {
        User me = c.me();
        // AttentionActivity's pages send the list owner's idNo under the empty key; other text there is a keyword
        String blank = c.s("");
        boolean owner = blank != null && store.users.containsKey(blank);
        String idNo = c.s("idNo") != null ? user(c.s("idNo")).idNo : owner ? blank : me.idNo;
        String keyword = owner ? c.s("keyword") : c.s("", "keyword");
        List<Object> list = new ArrayList<>();
        for (String id : followees ? new ArrayList<>(store.followees(idNo)) : store.followers(idNo)) {
            User u = store.users.get(id);
            if (!u.cancelled && (keyword == null || (u.nickname != null && u.nickname.contains(keyword)))) {
                list.add(fans(u, me));
            }
        }
        return c.page(list);
    }

    void fill(Post p, Call c) {
        p.details = c.s("details");
        p.dynamicType = c.i(0, "dynamicType");
        p.dynamicTypeName = c.s("dynamicTypeName");
        Label channel = store.labels.get(p.dynamicType);
        if (p.dynamicTypeName == null && channel != null) {
            p.dynamicTypeName = channel.title;
        }
        p.images.addAll(c.list("imgFileUrls"));
        p.adviceUser = c.s("adviceUser");
        p.location = c.s("publishLocation");
        p.longitude = c.s("publishLongitude");
        p.latitude = c.s("publishLatitude");
        p.voiceUrl = c.s("voiceUrl");
        p.voiceTime = c.i(0, "voiceTime");
    }

    /**
     * The feed's follow entries (extendDynamicType 7): one per day on which a followed user followed
     * others, at that day's last follow, naming the first two of them and how many in all.
     */
    List<Object> followEntries(Set<String> followees) {
        List<Object> out = new ArrayList<>();
        for (String id : followees) {
            User u = store.users.get(id);
            Map<String, Date> theirs = store.follows.getOrDefault(id, new LinkedHashMap<>());
            Map<String, List<String>> days = new LinkedHashMap<>();
            for (String f : theirs.keySet()) {
                days.computeIfAbsent(BackendStore.time(theirs.get(f)).substring(0, 10), k -> new ArrayList<>()).add(f);
            }
            for (List<String> ids : days.values()) {
                ids.sort(Comparator.comparing((String f) -> theirs.get(f)).reversed());
                List<Object> users = new ArrayList<>();
                for (String f : first(ids, 2)) {
                    User x = store.users.get(f);
                    users.add(map("idNo", x.idNo, "nickname", x.nickname, "headUrl", x.headUrl, "introduce", x.introduce));
                }
                String time = BackendStore.time(theirs.get(ids.get(0)));
                out.add(map("userIdNo", u.idNo, "nickname", u.nickname, "headUrl", u.headUrl, "sex", u.sex,
                        "age", BackendStore.age(u.birthday), "constellation", BackendStore.constellation(u.birthday),
                        "job", u.job, "label", labelNames(u), "createTime", time, "createDate", time, "userFollowStatus", true,
                        "extendDynamicType", 7, "extendContent", gson.toJson(map("extendFollowUserList", users, "followUserCount", ids.size()))));
            }
        }
        return out;
    }

    Post ownPost(Call c) throws ApiError {
        User me = c.me();
        Post p = post(c.reqInt("dynamicId"));
        if (!p.userIdNo.equals(me.idNo)) {
            throw fail("只能操作自己的动态");
        }
        return p;
    }

    Album ownAlbum(Call c, int id) throws ApiError {
        User me = c.me();
        Album a = album(id);
        if (!a.owner.equals(me.idNo)) {
            throw fail("只能操作自己的搭配");
        }
        return a;
    }

    void editAlbum(Album a, Call c) throws ApiError {
        String title = c.s("title") == null ? a.title : c.s("title");
        if (title == null || title.trim().isEmpty()) {
            throw fail("请输入搭配名称");
        }
        a.title = title;
        a.introduce = c.s("introduce") == null ? a.introduce : c.s("introduce");
        a.coverPicture = c.s("coverPicture") == null ? a.coverPicture : c.s("coverPicture");
        a.isPrivate = c.i(a.isPrivate, "isPrivate");
    }

    Map<String, Object> albumGroup(List<Album> albums, User viewer) {
        List<Object> list = new ArrayList<>();
        for (Album a : albums) {
            list.add(album(a, viewer));
        }
        return map("albumCnt", albums.size(), "myAlbumDetailRespDtoList", list);
    }

    Topic topic(int id) throws ApiError {
        Topic t = store.topics.get(id);
        if (t == null) {
            throw fail("话题不存在");
        }
        return t;
    }

    User chatTarget(String no) throws ApiError {
        return user(no.startsWith("im") ? no.substring(2) : no);
    }

    Order ownOrder(Call c) throws ApiError {
        User me = c.me();
        Order order = store.orders.get(c.req("platOrderNo"));
        if (order == null || !order.userIdNo.equals(me.idNo)) {
            throw fail("订单不存在");
        }
        return order;
    }

    static void sortComments(List<Comment> list, int sortCode) {
        if (sortCode == 1) {
            list.sort(Comparator.comparing((Comment x) -> x.likes.size()).reversed());
        } else {
            list.sort(Comparator.comparing((Comment x) -> x.created).reversed().thenComparing(x -> -x.id));
        }
    }

    /** A detail screen's tab order (type): 1 the most liked first, 2 the newest first, as the comment tabs' sort codes. */
    static List<Post> tabOrder(List<Post> newest, int type) {
        if (type == 1) {
            newest.sort(Comparator.comparing((Post p) -> p.likes.size()).reversed());
        }
        return newest;
    }

    static List<Post> castPosts(List<?> rows) {
        List<Post> out = new ArrayList<>();
        for (Object o : rows) {
            out.add((Post) o);
        }
        return out;
    }

    static <T> List<T> first(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    /** Registers a newer app version that version/pop offers and serves its apk at uploadAddress. */
    public synchronized Version publishVersion(String packageName, int versionValue, String versionNo, byte[] apk) {
        synchronized (store) {
            Version v = new Version();
            v.packageName = packageName;
            v.versionValue = versionValue;
            v.versionNo = versionNo;
            v.title = "发现新版本 " + versionNo;
            v.content = "";
            v.uploadAddress = url() + "download/" + packageName + "-" + versionNo + ".apk";
            store.files.put("download/" + packageName + "-" + versionNo + ".apk", apk);
            store.versions.add(v);
            return v;
        }
    }
}
