// Stand-in for the app's backend server: the in-memory state (users, tokens, catalogue, favourites, VIP, points), seeded from stub_server_seed.json.
package com.taltevio.stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * All server data. Not thread-safe by itself: StubServer calls it while holding its monitor.
 */
class State {

    static final long DAY = 24L * 3600 * 1000;
    /** Episodes per page of listPlayletEpisode, and per label of listEpisodeNames. */
    static final int EPISODE_PAGE = 30;
    private static final int MAX_KEYWORDS = 10;

    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    // ---- records (field names double as the seed file's keys) ----

    static class User {
        String id, sn, phone, accountType, accountName, avatar;
        String vipEndTime;
        int score, coins;
        boolean trialUsed;
        final Set<String> favs = new HashSet<>();
        final Map<String, Long> favTime = new HashMap<>();
        final Set<String> likes = new HashSet<>();
        final Set<String> unlocked = new HashSet<>();
        final Map<String, History> history = new LinkedHashMap<>();
        final List<String> keywords = new ArrayList<>();
        final Set<String> usedFirstOffers = new HashSet<>();
    }

    static class History {
        String id, episodeId, viewTime;
        long createTime, updateTime;
    }

    static class Category {
        String id, name;
    }

    static class Playlet {
        String id, name, coverImg, description, categoryId, izEnd, izRecommend, episodeTime;
        int totalEpisode, updateCount, hits, favNum, recommendWeight;
        Integer freeEpisodes;
        final List<Episode> episodes = new ArrayList<>();
        final List<Long> hitTimes = new ArrayList<>();
    }

    static class Episode {
        String id, playletId, name, file;
        int index, likeNum;
    }

    static class Plan {
        String id, name, tag, originPrice, currentPrice, izSign, experiencePrice, experienceDays, note;
        int days;
    }

    static class Order {
        String orderNo, userId, planId, payType, amount;
        int days;
        boolean paid;
    }

    static class Account {
        String id, userId, account, accountName, izDefault;
    }

    static class Record {
        String userId, type, reason, createTime;
        int number;
    }

    static class ExchangeConfig {
        String id, obtainCoins, izFirstExchange;
        int consumeScore;
    }

    static class WithdrawalConfig {
        String id, money, izFirstWithdrawal;
        int consumeScore;
    }

    static class Faq {
        String id, title, content;
        int useful, useless;
    }

    static class FaqGroup {
        String name, icon;
        List<Faq> faqList;
    }

    static class Version {
        int versionCode;
        String versionName, versionDes, url;
        boolean forceUpdate;
    }

    static class Seed {
        List<User> users = new ArrayList<>();
        List<Account> accounts = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Playlet> playlets = new ArrayList<>();
        int freeEpisodes = 5;
        List<Map<String, Object>> benefits = new ArrayList<>();
        List<Plan> plans = new ArrayList<>();
        List<Map<String, Object>> payWays = new ArrayList<>();
        List<ExchangeConfig> exchangeConfigs = new ArrayList<>();
        List<WithdrawalConfig> withdrawalConfigs = new ArrayList<>();
        List<FaqGroup> faq = new ArrayList<>();
        Version version;
        int apkSize = 65536;
        int rewardScore;
        String contactUrl, withdrawalNote;
        Map<String, String> config = new LinkedHashMap<>();
        Map<String, String> pages = new LinkedHashMap<>();
    }

    final Seed seed;
    final String baseUrl;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Playlet> playlets = new LinkedHashMap<>();
    private final Map<String, Episode> episodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<Record> records = new ArrayList<>();
    private final List<Map<String, Object>> withdrawals = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    State(String baseUrl) {
        this.baseUrl = baseUrl;
        InputStream in = State.class.getResourceAsStream("/stub_server_seed.json");
        if (in == null) {
            throw new IllegalStateException("stub_server_seed.json is not on the classpath");
        }
        seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        for (User u : seed.users) {
            users.put(u.id, u);
        }
        accounts.addAll(seed.accounts);
        for (Playlet p : seed.playlets) {
            playlets.put(p.id, p);
            int released = p.updateCount > 0 ? p.updateCount : p.totalEpisode;
            p.updateCount = released;
            for (int i = 1; i <= released; i++) {
                Episode e = new Episode();
                e.id = p.id + "e" + i;
                e.playletId = p.id;
                e.index = i;
                e.name = "第" + i + "集";
                e.file = "media/" + p.id + "/" + i + ".mp4";
                p.episodes.add(e);
                episodes.put(e.id, e);
            }
        }
    }

    // ---- helpers ----

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static long parse(String time) {
        try {
            return time == null ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> page(List<?> all, int pageNo, int pageSize) {
        int size = pageSize < 1 ? 10 : Math.min(pageSize, 100);
        int current = Math.max(pageNo, 1);
        int from = Math.min((current - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        return map("records", new ArrayList<>(all.subList(from, to)), "total", all.size(), "size", size,
                "current", current, "pages", (all.size() + size - 1) / size);
    }

    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl + path;
    }

    private String nextId(String prefix) {
        return prefix + (++seq);
    }

    static String yn(boolean b) {
        return b ? "Y" : "N";
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- users and login ----

    User userByToken(String token) {
        String id = blank(token) ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    boolean isVip(User u) {
        return u != null && parse(u.vipEndTime) > System.currentTimeMillis();
    }

    private Map<String, Object> issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return map("token", token, "accountType", u.accountType, "accountName", u.accountName, "sn", u.sn,
                "avatar", url(u.avatar));
    }

    private User newUser(String sn, String type, String name) {
        User u = new User();
        u.id = nextId("u");
        u.sn = sn;
        u.accountType = type;
        u.accountName = name;
        u.avatar = "";
        users.put(u.id, u);
        return u;
    }

    Map<String, Object> loginBySn(String sn) {
        if (blank(sn)) {
            throw new Fail("设备号不能为空");
        }
        User u = users.values().stream().filter(x -> "-1".equals(x.accountType) && sn.equals(x.sn))
                .findFirst().orElse(null);
        if (u == null) {
            u = newUser(sn, "-1", "游客" + sn.substring(Math.max(0, sn.length() - 6)));
        }
        return issueToken(u);
    }

    String sendCode(String phone) {
        if (blank(phone) || !phone.matches("\\d{11}")) {
            throw new Fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    String lastCode(String phone) {
        return codes.get(phone);
    }

    Map<String, Object> loginByCode(String phone, String code) {
        if (blank(phone) || blank(code) || !code.equals(codes.get(phone))) {
            throw new Fail("验证码错误");
        }
        codes.remove(phone);
        User u = users.values().stream().filter(x -> "1".equals(x.accountType) && phone.equals(x.phone))
                .findFirst().orElse(null);
        if (u == null) {
            u = newUser(String.valueOf(10000000 + seq), "1", phone.substring(0, 3) + "****" + phone.substring(7));
            u.phone = phone;
        }
        return issueToken(u);
    }

    void removeAccount(User u) {
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
        accounts.removeIf(a -> u.id.equals(a.userId));
        records.removeIf(r -> u.id.equals(r.userId));
    }

    Map<String, Object> userInfo(User u) {
        Map<String, Object> base = map("id", u.id, "sn", u.sn, "accountName", u.accountName,
                "accountType", u.accountType, "avatar", url(u.avatar), "status", "1");
        return map("baseInfo", base, "extraInfo", extra(u));
    }

    private Map<String, Object> extra(User u) {
        return map("id", "x" + u.id, "userId", u.id, "vip", yn(isVip(u)), "vipEndTime", u.vipEndTime,
                "score", u.score, "coins", u.coins, "version", 0, "izDelete", "N");
    }

    // ---- catalogue ----

    private Playlet playlet(String id) {
        Playlet p = id == null ? null : playlets.get(id);
        if (p == null) {
            throw new Fail("短剧不存在");
        }
        return p;
    }

    private int free(Playlet p) {
        return p.freeEpisodes != null ? p.freeEpisodes : seed.freeEpisodes;
    }

    private boolean locked(Episode e, User u) {
        return e.index > free(playlets.get(e.playletId)) && !isVip(u) && (u == null || !u.unlocked.contains(e.id));
    }

    private String categoryName(String id) {
        return seed.categories.stream().filter(c -> c.id.equals(id)).map(c -> c.name).findFirst().orElse("");
    }

    private int favNum(Playlet p) {
        return p.favNum + (int) users.values().stream().filter(u -> u.favs.contains(p.id)).count();
    }

    private int likeNum(Episode e) {
        return e.likeNum + (int) users.values().stream().filter(u -> u.likes.contains(e.id)).count();
    }

    Map<String, Object> playletRow(Playlet p, User u) {
        History h = u == null ? null : u.history.get(p.id);
        Episode viewed = h == null ? null : episodes.get(h.episodeId);
        boolean anyLocked = p.episodes.stream().anyMatch(e -> locked(e, u));
        Map<String, Object> m = map("id", p.id, "playletId", p.id, "name", p.name, "coverImg", url(p.coverImg),
                "coverVideo", "", "img", url(p.coverImg), "description", p.description, "izEnd", p.izEnd,
                "izLock", yn(anyLocked), "izFav", yn(u != null && u.favs.contains(p.id)), "izLike", "N",
                "categoryId", p.categoryId, "categoryName", categoryName(p.categoryId),
                "totalEpisode", p.totalEpisode, "totalCount", p.totalEpisode, "updateCount", p.updateCount,
                "status", "Y".equals(p.izEnd) ? "1" : "0",
                "status_dictText", "Y".equals(p.izEnd) ? "已完结" : "连载中", "hitsNum", p.hits,
                "favNum", favNum(p), "likeNum", p.episodes.stream().mapToInt(this::likeNum).sum(),
                "viewEpisodeId", viewed == null ? null : viewed.id,
                "viewEpisodeName", viewed == null ? null : viewed.name, "viewCount", 0);
        m.putAll(map("episodeIndex", 0, "episodeName", "", "file", "", "time", "",
                "izRecommend", p.izRecommend == null ? "N" : p.izRecommend, "recommendWeight", p.recommendWeight));
        return m;
    }

    private Map<String, Object> episodeRow(Episode e, User u) {
        Playlet p = playlets.get(e.playletId);
        Map<String, Object> m = playletRow(p, u);
        m.putAll(map("id", e.id, "playletId", p.id, "izLock", yn(locked(e, u)),
                "izLike", yn(u != null && u.likes.contains(e.id)), "likeNum", likeNum(e),
                "episodeIndex", e.index, "episodeName", e.name, "file", url(e.file),
                "time", p.episodeTime == null ? "60" : p.episodeTime));
        return m;
    }

    private Map<String, Object> recommendRow(Playlet p, User u) {
        Episode e = p.episodes.get(0);
        Map<String, Object> ep = map("id", e.id, "createBy", null, "createTime", null, "updateBy", null,
                "updateTime", null, "sysOrgCode", null, "playletId", p.id, "episodeIndex", e.index,
                "episodeName", e.name, "file", url(e.file), "time", p.episodeTime == null ? "60" : p.episodeTime,
                "hitsNum", 0, "likeNum", likeNum(e), "status", "1", "izLock", yn(locked(e, u)),
                "izLike", yn(u != null && u.likes.contains(e.id)));
        return map("appPlayletEpisode", ep, "appPlaylet", playletRow(p, u), "categoryName",
                categoryName(p.categoryId), "updateCount", p.updateCount);
    }

    List<Map<String, Object>> categories() {
        return seed.categories.stream().map(c -> map("id", c.id, "name", c.name)).collect(Collectors.toList());
    }

    private List<Playlet> sorted(Comparator<Playlet> order) {
        return playlets.values().stream().filter(p -> !p.episodes.isEmpty()).sorted(order)
                .collect(Collectors.toList());
    }

    private List<Map<String, Object>> rows(List<Playlet> list, User u) {
        return list.stream().map(p -> playletRow(p, u)).collect(Collectors.toList());
    }

    private static final Comparator<Playlet> BY_HITS = Comparator.comparingInt((Playlet p) -> -p.hits);
    private static final Comparator<Playlet> BY_WEIGHT =
            Comparator.comparingInt((Playlet p) -> -p.recommendWeight).thenComparing(BY_HITS);

    Map<String, Object> recommend(User u, int pageNo, int pageSize) {
        List<Map<String, Object>> all = sorted(BY_WEIGHT).stream().map(p -> recommendRow(p, u))
                .collect(Collectors.toList());
        return page(all, pageNo, pageSize);
    }

    Map<String, Object> theaterAll(User u) {
        List<Playlet> banner = sorted(BY_WEIGHT).stream().filter(p -> "Y".equals(p.izRecommend)).limit(5)
                .collect(Collectors.toList());
        List<Playlet> locks = sorted(BY_HITS).stream().filter(p -> p.episodes.size() > free(p))
                .collect(Collectors.toList());
        List<Playlet> hot = sorted(BY_HITS);
        return map("bannerList", rows(banner, u), "hotPlayletList", rows(hot.subList(0, Math.min(6, hot.size())), u),
                "everyday", recommend(u, 1, 10), "allLocks", rows(locks, u));
    }

    Map<String, Object> listEpisodes(String playletId, int pageNo, User u) {
        Playlet p = playlet(playletId);
        if (pageNo <= 1) {
            p.hits++;
            p.hitTimes.add(System.currentTimeMillis());
        }
        List<Map<String, Object>> all = p.episodes.stream().map(e -> episodeRow(e, u)).collect(Collectors.toList());
        return map("appPlaylet", playletRow(p, u), "pageList", page(all, pageNo, EPISODE_PAGE));
    }

    List<Map<String, Object>> episodeNames(String playletId) {
        Playlet p = playlet(playletId);
        List<Map<String, Object>> tags = new ArrayList<>();
        for (int from = 1, page = 1; from <= p.episodes.size(); from += EPISODE_PAGE, page++) {
            int to = Math.min(from + EPISODE_PAGE - 1, p.episodes.size());
            tags.add(map("name", from + "-" + to, "pageNo", String.valueOf(page)));
        }
        return tags;
    }

    Map<String, Object> byCategory(String categoryId, int pageNo, int pageSize, User u) {
        return page(rows(sorted(BY_HITS).stream().filter(p -> Objects.equals(p.categoryId, categoryId))
                .collect(Collectors.toList()), u), pageNo, pageSize);
    }

    List<Map<String, Object>> byHits(User u) {
        List<Playlet> list = sorted(BY_HITS);
        return rows(list.subList(0, Math.min(10, list.size())), u);
    }

    List<Map<String, Object>> rank(String days, User u) {
        long since;
        try {
            since = System.currentTimeMillis() - Long.parseLong(days) * DAY;
        } catch (NumberFormatException e) {
            throw new Fail("时间参数错误");
        }
        Map<String, Long> recent = new HashMap<>();
        for (Playlet p : playlets.values()) {
            recent.put(p.id, p.hitTimes.stream().filter(t -> t >= since).count());
        }
        List<Playlet> list = sorted(Comparator.comparingLong((Playlet p) -> -recent.get(p.id)).thenComparing(BY_HITS));
        return rows(list.subList(0, Math.min(10, list.size())), u);
    }

    Map<String, Object> fuzzy(String title, String categoryName, String description, int pageNo, int pageSize,
                              User u) {
        List<Playlet> list = sorted(BY_HITS).stream().filter(p -> (blank(title) && blank(categoryName)
                && blank(description)) || (!blank(title) && p.name.contains(title.trim()))
                || (!blank(categoryName) && categoryName(p.categoryId).contains(categoryName.trim()))
                || (!blank(description) && String.valueOf(p.description).contains(description.trim())))
                .collect(Collectors.toList());
        return page(rows(list, u), pageNo, pageSize);
    }

    private Episode episode(String id) {
        Episode e = id == null ? null : episodes.get(id);
        if (e == null) {
            throw new Fail("剧集不存在");
        }
        return e;
    }

    void pickLike(User u, String episodeId, boolean cancel) {
        Episode e = episode(episodeId);
        if (cancel) {
            u.likes.remove(e.id);
        } else {
            u.likes.add(e.id);
        }
    }

    void unlock(User u, String ids) {
        List<Episode> list = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            list.add(episode(id.trim()));
        }
        list.forEach(e -> u.unlocked.add(e.id));
    }

    // ---- favourites, history, search ----

    void fav(User u, String playletId, boolean cancel) {
        Playlet p = playlet(playletId);
        if (cancel) {
            u.favs.remove(p.id);
            u.favTime.remove(p.id);
        } else if (u.favs.add(p.id)) {
            u.favTime.put(p.id, System.currentTimeMillis());
        }
    }

    void deleteFavs(User u, String ids) {
        for (String id : (ids == null ? "" : ids).split(",")) {
            u.favs.remove(id.trim());
            u.favTime.remove(id.trim());
        }
    }

    Map<String, Object> favList(User u, int pageNo, int pageSize) {
        List<Map<String, Object>> all = u.favs.stream().filter(playlets::containsKey)
                .sorted(Comparator.comparingLong((String id) -> -u.favTime.getOrDefault(id, 0L)))
                .map(id -> {
                    Map<String, Object> row = playletRow(playlets.get(id), u);
                    return map("appPlaylet", row, "viewEpisodeName",
                            row.get("viewEpisodeName") == null ? "" : row.get("viewEpisodeName"));
                }).collect(Collectors.toList());
        return page(all, pageNo, pageSize);
    }

    void saveHistory(User u, String playletId, String episodeId, String viewTime) {
        Playlet p = playlet(playletId);
        Episode e = episode(episodeId);
        if (!e.playletId.equals(p.id)) {
            throw new Fail("剧集不属于该短剧");
        }
        History h = u.history.get(p.id);
        long now = System.currentTimeMillis();
        if (h == null) {
            h = new History();
            h.id = nextId("h");
            h.createTime = now;
            u.history.put(p.id, h);
        }
        h.episodeId = e.id;
        h.viewTime = viewTime;
        h.updateTime = now;
    }

    Map<String, Object> historyList(User u, int pageNo, int pageSize) {
        List<Map<String, Object>> all = u.history.entrySet().stream().filter(en -> playlets.containsKey(en.getKey()))
                .sorted(Comparator.comparingLong(en -> -en.getValue().updateTime)).map(en -> {
                    Playlet p = playlets.get(en.getKey());
                    History h = en.getValue();
                    Episode e = episodes.get(h.episodeId);
                    return map("playletHistoryId", h.id, "playletId", p.id, "name", p.name, "img", url(p.coverImg),
                            "izEnd", p.izEnd, "izFav", yn(u.favs.contains(p.id)), "totalCount", p.totalEpisode,
                            "updateCount", p.updateCount, "viewEpisodeId", h.episodeId,
                            "viewEpisodeName", e == null ? "" : e.name, "createTime", format(h.createTime),
                            "updateTime", format(h.updateTime));
                }).collect(Collectors.toList());
        return page(all, pageNo, pageSize);
    }

    void addKeyword(User u, String key) {
        if (blank(key)) {
            throw new Fail("搜索词不能为空");
        }
        u.keywords.remove(key.trim());
        u.keywords.add(0, key.trim());
        while (u.keywords.size() > MAX_KEYWORDS) {
            u.keywords.remove(u.keywords.size() - 1);
        }
    }

    // ---- VIP ----

    Map<String, Object> vipInfo(User u) {
        Map<String, Object> appUser = map("accountName", u.accountName, "id", u.id, "sn", u.sn,
                "avatar", url(u.avatar), "accountType", u.accountType, "status", "1", "registerIp", "",
                "loginIp", "", "registerTime", "", "loginTime", "", "izDelete", "N");
        List<Map<String, Object>> plans = seed.plans.stream().map(p -> map("id", p.id, "name", p.name,
                "days", p.days, "tag", p.tag, "originPrice", p.originPrice, "currentPrice", p.currentPrice,
                "startDate", null, "endDate", null, "izSign", p.izSign == null ? "N" : p.izSign,
                "experiencePrice", p.experiencePrice, "experienceDays", p.experienceDays, "maxPeriod", "",
                "note", p.note, "izOpen", "Y")).collect(Collectors.toList());
        List<Map<String, Object>> benefits = new ArrayList<>();
        seed.benefits.forEach(b -> {
            Map<String, Object> m = new LinkedHashMap<>(b);
            m.put("img", url((String) b.get("img")));
            benefits.add(m);
        });
        List<Map<String, Object>> ways = new ArrayList<>();
        seed.payWays.forEach(w -> {
            Map<String, Object> m = new LinkedHashMap<>(w);
            m.put("img", url((String) w.get("img")));
            ways.add(m);
        });
        return map("appUser", appUser, "appUserExtra", extra(u), "canTrial", !u.trialUsed,
                "memberBenefits", benefits, "memberTypes", plans, "payWays", ways);
    }

    String openVip(User u, String planId, String payType) {
        Plan plan = seed.plans.stream().filter(p -> p.id.equals(planId)).findFirst()
                .orElseThrow(() -> new Fail("套餐不存在"));
        if (seed.payWays.stream().noneMatch(w -> String.valueOf(w.get("payType")).equals(payType))) {
            throw new Fail("支付方式不存在");
        }
        boolean trial = !u.trialUsed && "Y".equals(plan.izSign);
        Order o = new Order();
        o.orderNo = "SO" + System.currentTimeMillis() + (++seq);
        o.userId = u.id;
        o.planId = plan.id;
        o.payType = payType;
        o.amount = trial ? plan.experiencePrice : plan.currentPrice;
        o.days = trial ? Integer.parseInt(plan.experienceDays) : plan.days;
        orders.put(o.orderNo, o);
        return "out_trade_no=" + o.orderNo + "&total_amount=" + o.amount + "&subject=" + plan.name
                + "&pay_type=" + payType;
    }

    String lastOrder() {
        String last = null;
        for (String no : orders.keySet()) {
            last = no;
        }
        return last;
    }

    void markPaid(String orderNo) {
        String no = orderNo != null && orderNo.contains("out_trade_no=")
                ? orderNo.replaceAll(".*out_trade_no=([^&]*).*", "$1") : orderNo;
        Order o = orders.get(no);
        if (o == null) {
            throw new IllegalArgumentException("unknown order " + orderNo);
        }
        User u = users.get(o.userId);
        if (o.paid || u == null) {
            return;
        }
        o.paid = true;
        Plan plan = seed.plans.stream().filter(p -> p.id.equals(o.planId)).findFirst().orElse(null);
        if (plan != null && "Y".equals(plan.izSign)) {
            u.trialUsed = true;
        }
        long from = Math.max(System.currentTimeMillis(), parse(u.vipEndTime));
        u.vipEndTime = format(from + o.days * DAY);
    }

    // ---- points, exchange, withdrawal ----

    void addRecord(User u, String type, String reason, int number) {
        Record r = new Record();
        r.userId = u.id;
        r.type = type;
        r.reason = reason;
        r.number = number;
        r.createTime = now();
        records.add(0, r);
    }

    void reward(User u) {
        u.score += seed.rewardScore;
        addRecord(u, "U", "看广告奖励", seed.rewardScore);
    }

    Map<String, Object> recordPage(User u, String type, int pageNo, int pageSize) {
        List<Map<String, Object>> all = records.stream().filter(r -> r.userId.equals(u.id)
                && (blank(type) || r.type.equals(type))).map(r -> map("fluctuateReason_dictText", r.reason,
                "createTime", r.createTime, "fluctuateType", r.type, "number", r.number)).collect(Collectors.toList());
        return page(all, pageNo, pageSize);
    }

    List<Map<String, Object>> exchangeConfigs() {
        return seed.exchangeConfigs.stream().map(c -> map("id", c.id, "obtainCoins", c.obtainCoins,
                "consumeScore", c.consumeScore, "izFirstExchange", c.izFirstExchange == null ? "N" : c.izFirstExchange))
                .collect(Collectors.toList());
    }

    List<Map<String, Object>> withdrawalConfigs() {
        return seed.withdrawalConfigs.stream().map(c -> map("id", c.id, "money", c.money,
                "consumeScore", c.consumeScore, "izFirstWithdrawal", c.izFirstWithdrawal == null ? "N" : c.izFirstWithdrawal))
                .collect(Collectors.toList());
    }

    private void spend(User u, int score, String firstOffer, String reason) {
        if (firstOffer != null && u.usedFirstOffers.contains(firstOffer)) {
            throw new Fail("该档位仅限首次使用");
        }
        if (u.score < score) {
            throw new Fail("积分不足");
        }
        u.score -= score;
        if (firstOffer != null) {
            u.usedFirstOffers.add(firstOffer);
        }
        addRecord(u, "D", reason, score);
    }

    void exchange(User u, String configId) {
        ExchangeConfig c = seed.exchangeConfigs.stream().filter(x -> x.id.equals(configId)).findFirst()
                .orElseThrow(() -> new Fail("兑换档位不存在"));
        spend(u, c.consumeScore, "Y".equals(c.izFirstExchange) ? c.id : null, "兑换看点");
        u.coins += Integer.parseInt(c.obtainCoins);
    }

    void withdraw(User u, String accountId, String configId) {
        Account a = account(u, accountId);
        WithdrawalConfig c = seed.withdrawalConfigs.stream().filter(x -> x.id.equals(configId)).findFirst()
                .orElseThrow(() -> new Fail("提现档位不存在"));
        spend(u, c.consumeScore, "Y".equals(c.izFirstWithdrawal) ? c.id : null, "提现");
        withdrawals.add(map("id", nextId("w"), "userId", u.id, "accountId", a.id, "account", a.account,
                "money", c.money, "consumeScore", c.consumeScore, "status", "0", "createTime", now()));
    }

    List<Map<String, Object>> accounts(User u) {
        return accounts.stream().filter(a -> a.userId.equals(u.id)).map(a -> map("id", a.id, "account", a.account,
                "accountName", a.accountName, "izDefault", "Y".equals(a.izDefault) ? "Y" : "N"))
                .collect(Collectors.toList());
    }

    private Account account(User u, String id) {
        return accounts.stream().filter(a -> a.userId.equals(u.id) && a.id.equals(id)).findFirst()
                .orElseThrow(() -> new Fail("账户不存在"));
    }

    private void makeDefault(User u, Account target) {
        accounts.stream().filter(a -> a.userId.equals(u.id)).forEach(a -> a.izDefault = yn(a == target));
    }

    void saveAccount(User u, String account, String name) {
        if (blank(account) || blank(name)) {
            throw new Fail("账号和姓名不能为空");
        }
        Account a = new Account();
        a.id = nextId("a");
        a.userId = u.id;
        a.account = account.trim();
        a.accountName = name.trim();
        a.izDefault = accounts(u).isEmpty() ? "Y" : "N";
        accounts.add(a);
    }

    void updateAccount(User u, String id, String account, String name, String izDefault) {
        Account a = account(u, id);
        if (!blank(account)) {
            a.account = account.trim();
        }
        if (!blank(name)) {
            a.accountName = name.trim();
        }
        if ("Y".equals(izDefault)) {
            makeDefault(u, a);
        }
    }

    void deleteAccount(User u, String id) {
        Account a = account(u, id);
        accounts.remove(a);
        if ("Y".equals(a.izDefault)) {
            accounts.stream().filter(x -> x.userId.equals(u.id)).findFirst().ifPresent(x -> makeDefault(u, x));
        }
    }

    // ---- settings, FAQ, version ----

    void feedback(User u, Map<String, Object> body) {
        if (body == null || body.get("content") == null || blank(String.valueOf(body.get("content")))) {
            throw new Fail("反馈内容不能为空");
        }
        Map<String, Object> entry = new LinkedHashMap<>(body);
        entry.put("userId", u.id);
        entry.put("createTime", now());
        feedback.add(entry);
    }

    List<Map<String, Object>> feedbackList() {
        return new ArrayList<>(feedback);
    }

    List<Map<String, Object>> faq() {
        return seed.faq.stream().map(g -> map("name", g.name, "icon", url(g.icon), "faqList",
                g.faqList.stream().map(f -> map("id", f.id, "title", f.title, "content", f.content))
                        .collect(Collectors.toList()))).collect(Collectors.toList());
    }

    void faqVote(String faqId, String action, boolean cancel) {
        Faq f = seed.faq.stream().flatMap(g -> g.faqList.stream()).filter(x -> x.id.equals(faqId)).findFirst()
                .orElseThrow(() -> new Fail("问题不存在"));
        int delta = cancel ? -1 : 1;
        if ("useful".equals(action)) {
            f.useful = Math.max(0, f.useful + delta);
        } else if ("useless".equals(action)) {
            f.useless = Math.max(0, f.useless + delta);
        } else {
            throw new Fail("未知的反馈类型");
        }
    }

    int[] faqVotes(String faqId) {
        Faq f = seed.faq.stream().flatMap(g -> g.faqList.stream()).filter(x -> x.id.equals(faqId)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown faq " + faqId));
        return new int[]{f.useful, f.useless};
    }

    Map<String, Object> version(String clientCode) {
        int code;
        try {
            code = Integer.parseInt(clientCode.trim());
        } catch (RuntimeException e) {
            throw new Fail("版本号错误");
        }
        Version v = seed.version;
        boolean need = v.versionCode > code;
        return map("versionCode", v.versionCode, "versionName", v.versionName, "versionDes", v.versionDes,
                "url", url(v.url), "needUpdate", need, "forceUpdate", need && v.forceUpdate);
    }

    void setVersion(int code, boolean force, String notes) {
        seed.version.versionCode = code;
        seed.version.versionName = "1.0." + code;
        seed.version.forceUpdate = force;
        seed.version.versionDes = notes;
    }

    Map<String, String> config(String key) {
        if (blank(key)) {
            return new LinkedHashMap<>(seed.config);
        }
        Map<String, String> m = new LinkedHashMap<>();
        Arrays.stream(key.split(",")).map(String::trim).filter(seed.config::containsKey)
                .forEach(k -> m.put(k, seed.config.get(k)));
        return m;
    }

    /** The update file: apkSize bytes, so a download can show progress. */
    byte[] apk() {
        byte[] bytes = new byte[seed.apkSize];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        return bytes;
    }
}
