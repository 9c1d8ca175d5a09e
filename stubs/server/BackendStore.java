// Stand-in for the app's backend database: the in-memory state that server.BackendServer answers from.
package server;

import core.app.common.util.ConstellationUtils;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the app backend's database: the in-memory state (users, sms codes, tokens, posts,
 * comments, follows, albums, topics, labels, notices, wallet, orders, versions, config) that
 * BackendServer reads and changes. Reference data the backend owns (config keys, dictionaries,
 * provinces, labels, topic types, recharge options) is set up in the constructor.
 * Tests may read and change the fields directly while holding the store's lock.
 */
public class BackendStore {

    public static class User {
        public String idNo, mobile, nickname, headUrl, introduce, birthday, provinceCode, cityCode, pushId, savedContent;
        public final String imToken = UUID.randomUUID().toString();
        public int sex, job, feeling, userType = 1, chatFee, freeGetCount;
        public boolean cancelled;
        public Date registered = new Date();
        public BigDecimal coins = BigDecimal.ZERO, income = BigDecimal.ZERO;
        public Map<Integer, List<Integer>> labels = new HashMap<>();
        public Map<Integer, String[]> thirds = new LinkedHashMap<>();        // thirdType -> {thirdId, thirdName}
        public Set<String> blocked = new LinkedHashSet<>();
        public List<String[]> addressList = new ArrayList<>();                 // {name, phone}
        public Map<String, Integer> noWarn = new HashMap<>();                  // packageName -> versionValue
    }

    public static class Sms {
        public String uniqueCode, mobile, code, type;
        public long expires;
        public boolean used;
    }

    public static class Post {
        public int id, dynamicType, voiceTime, extendDynamicType, extendDataId, playCnt, shareCnt, forwardCnt;
        public String userIdNo, details, dynamicTypeName, adviceUser, location, longitude, latitude, voiceUrl, extendContent;
        public List<String> images = new ArrayList<>();
        public List<Integer> topics = new ArrayList<>();
        public Set<String> likes = new LinkedHashSet<>();
        public Date created = new Date();
        public boolean pinned, deleted;
    }

    public static class Draft {
        public int id;
        public String userIdNo;
        public Map<String, Object> fields = new LinkedHashMap<>();
        public Date created = new Date();
    }

    public static class Comment {
        public int id, dataId, category, parentId, contentType;     // category 1 post, 2 album
        public String userIdNo, targetUserIdNo, content, fileDesc, adviceUser;
        public Set<String> likes = new LinkedHashSet<>();
        public Date created = new Date();
        public boolean deleted;
    }

    public static class Album {
        public int id, isPrivate, shareCnt;
        public String owner, title, introduce, coverPicture;
        public Set<Integer> posts = new LinkedHashSet<>();
        public Set<String> starredBy = new LinkedHashSet<>();
        public Date created = new Date();
        public boolean deleted;
    }

    public static class Topic {
        public int id, typeId, viewCnt;
        public String name, details, creator;
        public Set<String> followers = new LinkedHashSet<>();
    }

    public static class Label {
        public int id, category, typeId;
        public String typeName, title;
    }

    public static class Notice {
        public int id, dataId, msgType, contentType = 2;      // msgType: the row kind the app's lists draw; contentType 1 voice, 2 text
        public String toIdNo, fromIdNo, msgTypeCode, title, content, img;
        public Date created = new Date();
        public boolean read;
    }

    public static class Order {
        public String platOrderNo, userIdNo, payChannel;
        public int optionId, tradeStatus = 3;                 // 1 paid, 3 waiting for payment, 4 cancelled
        public BigDecimal amount, coins;
        public Date created = new Date();
    }

    public static class Bill {
        public String userIdNo, relaUserIdNo, dcFlag;
        public int businessType;
        public BigDecimal transCoins, accountAmount;
        public Date time = new Date();
    }

    public static class Version {
        public String packageName, versionNo, title, content, uploadAddress;
        public int versionValue, uplevelType;
    }

    /** The row kind (LikeAndCollectBean msgType) of each notice title the server writes. */
    public static final Map<String, Integer> NOTICE_KINDS = new HashMap<>();

    static {
        String[] titles = {"转发了你的动态", "赞了你的动态", "收藏了你的动态", "转发了你的搭配", "收藏了你的搭配", "评论了你的动态",
                "评论了你的搭配", "回复了你的评论", "在动态中@了你", "在评论中@了你"};
        int[] kinds = {2, 3, 4, 5, 6, 7, 8, 9, 12, 14};
        for (int i = 0; i < titles.length; i++) {
            NOTICE_KINDS.put(titles[i], kinds[i]);
        }
    }

    public static final String[] MSG_TYPES = {"MTC_0000000001", "MTC_0000000002", "MTC_0000000003",
            "MTC_0000000004", "MTC_0000000005", "MTC_0000000006", "MTC_0000000007", "MTC_0000000008"};

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();                       // token -> idNo
    public final Set<String> chatsStarted = new HashSet<>();                         // "idNo>targetIdNo"
    public final Map<String, Sms> sms = new LinkedHashMap<>();                       // smsUniqueCode -> code
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final Map<Integer, Draft> drafts = new LinkedHashMap<>();
    public final Map<Integer, Comment> comments = new LinkedHashMap<>();
    public final Map<Integer, Album> albums = new LinkedHashMap<>();
    public final Map<Integer, Topic> topics = new LinkedHashMap<>();
    public final Map<Integer, String> topicTypes = new LinkedHashMap<>();
    public final Map<Integer, Label> labels = new LinkedHashMap<>();
    public final List<Notice> notices = new ArrayList<>();
    public final Map<String, Map<String, Date>> follows = new HashMap<>();          // follower -> followee -> since
    public final Map<String, Map<String, Date>> visits = new HashMap<>();           // visited -> visitor -> last visit
    public final Map<String, Integer> visitCounts = new HashMap<>();                // visited + "/" + visitor -> visits
    public final Map<String, Set<String>> actions = new HashMap<>();                // actionEnumCode/targetId -> idNos
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Bill> bills = new ArrayList<>();
    public final List<Version> versions = new ArrayList<>();
    public final List<Map<String, Object>> reviews = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> opinions = new ArrayList<>();
    public final Map<String, String> ossTokens = new HashMap<>();                   // securityToken -> idNo
    public final Map<String, String[]> sysConfig = new LinkedHashMap<>();           // configKey -> {name, value, status}
    public final Map<String, List<String[]>> dicts = new LinkedHashMap<>();         // dictType -> {label, value}
    public final Map<String[], List<String[]>> areas = new LinkedHashMap<>();       // {code, name} -> {code, name, firstChar}
    public final List<Object[]> rechargeOptions = new ArrayList<>();               // {id, amount, coins, rechargeType}
    public final Map<String, byte[]> files = new HashMap<>();                       // path -> bytes served by GET
    public boolean shield;

    final Random random = new Random();
    int nextId = 1;
    int nextUser = 100001;

    public BackendStore() {
        sysConfig.put("user.service.protocol", new String[]{"用户协议", "agreement/user.html", "1"});
        sysConfig.put("user.privacy.protocol", new String[]{"隐私政策", "agreement/privacy.html", "1"});
        sysConfig.put("user.recharge.protocol", new String[]{"充值协议", "agreement/recharge.html", "1"});
        sysConfig.put("fee.config.switch", new String[]{"私聊收费开关", "1", "1"});
        for (String[] config : sysConfig.values()) {
            if (config[1].startsWith("agreement/")) {
                files.put(config[1], ("<html><body><h1>" + config[0] + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        }
        dict("report_reason", "色情低俗", "1", "政治敏感", "2", "违法犯罪", "3", "垃圾广告", "4", "人身攻击", "5", "其他", "6");
        dict("feeling_status", "单身", "1", "恋爱中", "2", "已婚", "3", "保密", "4");
        dict("user_job", "学生", "1", "IT/互联网", "2", "金融", "3", "教育", "4", "医疗", "5", "自由职业", "6");
        dict("user_sex", "男", "1", "女", "2");
        dict("fee_config", "免费", "0", "10金币/条", "10", "20金币/条", "20", "50金币/条", "50");
        area("110000", "北京市", "110100", "北京市", "B");
        area("310000", "上海市", "310100", "上海市", "S");
        area("440000", "广东省", "440100", "广州市", "G", "440300", "深圳市", "S");
        area("330000", "浙江省", "330100", "杭州市", "H", "330200", "宁波市", "N");
        String[][] labelTypes = {
                {"1", "1", "性格"}, {"1", "2", "爱好"},
                {"2", "3", "热门兴趣"}, {"2", "4", "生活方式"},
                {"3", "5", "频道"}};
        String[][] labelTitles = {{"开朗", "安静", "幽默", "温柔"}, {"音乐", "电影", "旅行", "摄影"},
                {"穿搭", "美妆", "健身", "美食"}, {"宅家", "户外", "养宠", "读书"}, {"日常", "穿搭分享", "好物推荐", "声音"}};
        for (int t = 0; t < labelTypes.length; t++) {
            for (String title : labelTitles[t]) {
                Label l = new Label();
                l.id = nextId++;
                l.category = Integer.parseInt(labelTypes[t][0]);
                l.typeId = Integer.parseInt(labelTypes[t][1]);
                l.typeName = labelTypes[t][2];
                l.title = title;
                labels.put(l.id, l);
            }
        }
        topicTypes.put(1, "推荐");
        topicTypes.put(2, "生活");
        topicTypes.put(3, "兴趣");
        rechargeOptions.add(new Object[]{1, new BigDecimal("6"), new BigDecimal("60"), 4});
        rechargeOptions.add(new Object[]{2, new BigDecimal("30"), new BigDecimal("300"), 4});
        rechargeOptions.add(new Object[]{3, new BigDecimal("98"), new BigDecimal("1000"), 2});
        rechargeOptions.add(new Object[]{4, new BigDecimal("298"), new BigDecimal("3100"), 3});
    }

    void dict(String type, String... labelValue) {
        List<String[]> list = new ArrayList<>();
        for (int i = 0; i < labelValue.length; i += 2) {
            list.add(new String[]{labelValue[i], labelValue[i + 1]});
        }
        dicts.put(type, list);
    }

    void area(String code, String name, String... cities) {
        List<String[]> list = new ArrayList<>();
        for (int i = 0; i < cities.length; i += 3) {
            list.add(new String[]{cities[i], cities[i + 1], cities[i + 2]});
        }
        areas.put(new String[]{code, name}, list);
    }

    public int newId() {
        return nextId++;
    }

    public User newUser() {
        User u = new User();
        u.idNo = String.valueOf(nextUser++);
        users.put(u.idNo, u);
        return u;
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (!u.cancelled && mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    public User userByThird(int type, String thirdId) {
        for (User u : users.values()) {
            String[] third = u.thirds.get(type);
            if (!u.cancelled && third != null && third[0].equals(thirdId)) {
                return u;
            }
        }
        return null;
    }

    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.idNo);
        return token;
    }

    public void logoutAll(User u) {
        tokens.values().removeIf(id -> id.equals(u.idNo));
    }

    /** The code most recently sent to this mobile (what the user reads off the SMS), or null. */
    public synchronized String lastSmsCode(String mobile) {
        String code = null;
        for (Sms s : sms.values()) {
            if (s.mobile.equals(mobile) && !s.used) {
                code = s.code;
            }
        }
        return code;
    }

    public Sms newSms(String mobile, String type) {
        Sms s = new Sms();
        s.uniqueCode = UUID.randomUUID().toString().replace("-", "");
        s.mobile = mobile;
        s.type = type;
        s.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        s.expires = System.currentTimeMillis() + 5 * 60 * 1000;
        sms.put(s.uniqueCode, s);
        return s;
    }

    /** Checks and uses up a code; false if it does not match, was used or has expired. */
    public boolean checkSms(String uniqueCode, String mobile, String code, String type) {
        Sms s = uniqueCode == null ? null : sms.get(uniqueCode);
        if (s == null || s.used || s.expires < System.currentTimeMillis() || !s.mobile.equals(mobile)
                || !s.code.equals(code) || (type != null && !type.equals(s.type))) {
            return false;
        }
        s.used = true;
        return true;
    }

    public Set<String> followees(String idNo) {
        Map<String, Date> m = follows.get(idNo);
        return m == null ? new LinkedHashSet<>() : m.keySet();
    }

    public List<String> followers(String idNo) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Date>> e : follows.entrySet()) {
            if (e.getValue().containsKey(idNo)) {
                list.add(e.getKey());
            }
        }
        return list;
    }

    /**
     * Marks a waiting order paid, as the payment channel's notice would: the coins go to the user's
     * balance and a recharge bill (businessType 1) is written. Nothing in the app or the pay
     * stand-ins calls this; only a test does.
     */
    public synchronized Order pay(String platOrderNo) {
        Order order = orders.get(platOrderNo);
        if (order == null || order.tradeStatus != 3) {
            return order;
        }
        order.tradeStatus = 1;
        User u = users.get(order.userIdNo);
        u.coins = u.coins.add(order.coins);
        bill(u.idNo, null, 1, "C", order.coins).accountAmount = order.amount;
        return order;
    }

    public synchronized Bill bill(String userIdNo, String relaUserIdNo, int businessType, String dcFlag, BigDecimal coins) {
        Bill bill = new Bill();
        bill.userIdNo = userIdNo;
        bill.relaUserIdNo = relaUserIdNo;
        bill.businessType = businessType;
        bill.dcFlag = dcFlag;
        bill.transCoins = coins;
        bill.accountAmount = coins;
        bills.add(bill);
        return bill;
    }

    public boolean isFollowing(String from, String to) {
        return from != null && followees(from).contains(to);
    }

    public Set<String> action(int code, Object targetId) {
        return actions.computeIfAbsent(code + "/" + targetId, k -> new LinkedHashSet<>());
    }

    public Notice notice(String to, String from, String code, String title, String content, int dataId, String img) {
        if (to == null || to.equals(from)) {
            return null;
        }
        Notice n = new Notice();
        n.id = newId();
        n.toIdNo = to;
        n.fromIdNo = from;
        n.msgTypeCode = code;
        n.msgType = NOTICE_KINDS.getOrDefault(title, 0);
        n.title = title;
        n.content = content;
        n.dataId = dataId;
        n.img = img;
        notices.add(n);
        return n;
    }

    public Topic topicByName(String name, String creator) {
        for (Topic t : topics.values()) {
            if (t.name.equals(name)) {
                return t;
            }
        }
        Topic t = new Topic();
        t.id = newId();
        t.name = name;
        t.typeId = 1;
        t.creator = creator;
        topics.put(t.id, t);
        return t;
    }

    public static String time(Date d) {
        return d == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(d);
    }

    public static int age(String birthday) {
        if (birthday == null || birthday.length() < 4) {
            return 0;
        }
        try {
            return Math.max(0, Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String constellation(String birthday) {
        // the edit screen sends year, month and day unpadded with blank separators (19931125, 199351), others
        // 1993-11-25; seven digits read a one-digit month unless the day would then start with 0
        String d = birthday == null ? "" : birthday.replaceAll("\\D", "");
        if (d.length() < 6) {
            return "";
        }
        try {
            int split = d.length() == 8 || (d.length() == 7 && d.charAt(5) == '0') ? 6 : 5;
            int month = Integer.parseInt(d.substring(4, split));
            return ConstellationUtils.getConstellation(month, Integer.parseInt(d.substring(split)));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
