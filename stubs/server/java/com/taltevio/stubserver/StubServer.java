// Stand-in for the app's backend server: serves the ApiService endpoints under /app/ on 127.0.0.1 from in-memory state.
package com.taltevio.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend as a local HTTP server. Envelopes: {"success","message","code","result"};
 * user endpoints answer HTTP 200 with code 401 when the Authorities header holds no known token.
 */
public class StubServer {

    private static final String PREFIX = "/app/";
    private static final String OK = "操作成功";

    private interface Handler {
        Object handle(Req r);
    }

    private static class Route {
        final String method;
        final boolean auth;
        final Handler handler;

        Route(String method, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One request: query and form parameters, the JSON body, the caller and the reply message. */
    private static class Req {
        final Map<String, String> params = new HashMap<>();
        Map<String, Object> body;
        State.User user;
        String message = OK;

        String s(String key) {
            return params.get(key);
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        boolean b(String key) {
            return Boolean.parseBoolean(params.get(key));
        }

        String json(String key) {
            Object v = body == null ? null : body.get(key);
            return v == null ? null : String.valueOf(v);
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private final State state;
    private volatile boolean offline;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = new State("http://127.0.0.1:" + server.getAddress().getPort() + PREFIX);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext(PREFIX, this::serve);
        routes();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        return s;
    }

    public String getBaseUrl() {
        return state.baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to this phone (null when none is pending). */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.lastCode(phone);
        }
    }

    /** Test hook standing for a completed payment: takes the order number or the whole openVip order string. */
    public void markPaid(String orderNo) {
        synchronized (state) {
            state.markPaid(orderNo);
        }
    }

    /** Number of the newest order that openVip made (null when none), as Alipay's payment notice would name it. */
    public String lastOrder() {
        synchronized (state) {
            return state.lastOrder();
        }
    }

    /** Sets the latest build that common/version reports. */
    public void setVersion(int code, boolean force, String notes) {
        synchronized (state) {
            state.setVersion(code, force, notes);
        }
    }

    /** The feedback stored so far, oldest first. */
    public List<Map<String, Object>> feedback() {
        synchronized (state) {
            return state.feedbackList();
        }
    }

    /** The votes one FAQ entry has had: {useful, useless}. */
    public int[] faqVotes(String faqId) {
        synchronized (state) {
            return state.faqVotes(faqId);
        }
    }

    /** Test hook standing for a network failure: while offline every request is dropped unanswered. */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.getBaseUrl());
        Thread.currentThread().join();
    }

    private void get(String path, boolean auth, Handler h) {
        routes.put(path, new Route("GET", auth, h));
    }

    private void post(String path, boolean auth, Handler h) {
        routes.put(path, new Route("POST", auth, h));
    }

    private void delete(String path, Handler h) {
        routes.put(path, new Route("DELETE", true, h));
    }

    private void routes() {
        State st = state;
        // common
        get("common/login/sn", false, r -> st.loginBySn(r.s("accountSn")));
        get("common/sendCode", false, r -> {
            String code = st.sendCode(r.s("phone"));
            System.out.println("[stub-server] SMS code for " + r.s("phone") + ": " + code);
            r.message = "验证码已发送";
            return null;
        });
        get("common/login/code", false, r -> st.loginByCode(r.s("accountPhone"), r.s("code")));
        get("common/contact", false, r -> {
            r.message = st.url(st.seed.contactUrl);
            return r.message;
        });
        get("common/faq", false, r -> {
            r.message = st.url(st.seed.contactUrl);
            return st.faq();
        });
        get("common/version", false, r -> st.version(r.s("versionCode")));
        get("common/config", false, r -> st.config(r.s("configKey")));
        // catalogue
        get("playlet/category/list", false, r -> st.categories());
        get("playlet/recommend", false, r -> st.recommend(r.user, r.i("pageNo", 1), r.i("pageSize", 10)));
        get("playlet/theaterAll", false, r -> st.theaterAll(r.user));
        get("playlet/listPlayletEpisode", false, r -> st.listEpisodes(r.s("playletId"), r.i("pageNo", 1), r.user));
        get("playlet/listEpisodeNames", false, r -> st.episodeNames(r.s("playletId")));
        get("playlet/listByCategory", false,
                r -> st.byCategory(r.s("categoryId"), r.i("pageNo", 1), r.i("pageSize", 10), r.user));
        get("playlet/listPlayletByHits", false, r -> st.byHits(r.user));
        get("playlet/listPlayletRank", false, r -> st.rank(r.s("time") == null ? "7" : r.s("time"), r.user));
        get("playlet/fuzzyPlaylet", false, r -> st.fuzzy(r.s("title"), r.s("categoryName"), r.s("description"),
                r.i("pageNo", 1), r.i("pageSize", 10), r.user));
        post("playlet/pickLike", true, r -> {
            st.pickLike(r.user, r.s("playletEpisodeId"), r.b("cancel"));
            return null;
        });
        post("playlet/unlockPlaylet", true, r -> {
            st.unlock(r.user, r.s("ids"));
            return null;
        });
        // user
        get("userinfo/info", true, r -> st.userInfo(r.user));
        get("user/playlet/getPlayletFav", true, r -> st.favList(r.user, r.i("pageNo", 1), r.i("pageSize", 10)));
        get("user/playlet/playletHistory", true, r -> st.historyList(r.user, r.i("pageNo", 1), r.i("pageSize", 10)));
        delete("user/playlet/deletePlayletav", r -> {
            st.deleteFavs(r.user, r.s("ids"));
            return null;
        });
        delete("user/playlet/removeAccount", r -> {
            st.removeAccount(r.user);
            r.message = "账号已注销";
            return null;
        });
        post("user/playlet/fav", true, r -> {
            st.fav(r.user, r.s("playletId"), r.b("cancel"));
            return null;
        });
        post("user/playlet/saveHistory", true, r -> {
            st.saveHistory(r.user, r.s("playletId"), r.s("playletEpisodeId"), r.s("viewTime"));
            return null;
        });
        get("user/playlet/listMemComprehensive", true, r -> st.vipInfo(r.user));
        post("user/playlet/openVip", true, r -> st.openVip(r.user, r.json("setMealId"), r.json("payType")));
        get("user/search/add", true, r -> {
            st.addKeyword(r.user, r.s("searchKey"));
            return null;
        });
        get("user/search/getUser", true, r -> r.user.keywords);
        get("user/search/delAll", true, r -> {
            r.user.keywords.clear();
            return null;
        });
        // settings
        post("settings/feedback", true, r -> {
            st.feedback(r.user, r.body);
            return null;
        });
        get("settings/faq/feedback", false, r -> {
            st.faqVote(r.s("faqId"), r.s("action"), r.b("cancel"));
            return null;
        });
        // points and withdrawal
        post("ad/addScore", true, r -> {
            st.reward(r.user);
            return null;
        });
        post("ad/getExchangeConfig", true, r -> st.exchangeConfigs());
        post("ad/scoreExchange", true, r -> {
            st.exchange(r.user, r.s("configId"));
            r.message = "兑换成功";
            return null;
        });
        post("ad/getScoreChangeRecordPage", true,
                r -> st.recordPage(r.user, r.s("type"), r.i("pageNo", 1), r.i("pageSize", 10)));
        post("ad/getWithdrawalNote", true, r -> st.seed.withdrawalNote);
        post("ad/getWithdrawalConfig", true, r -> st.withdrawalConfigs());
        post("ad/withdrawal", true, r -> {
            st.withdraw(r.user, r.s("withdrawalAccountId"), r.s("withdrawalConfigId"));
            r.message = "提现申请已提交";
            return null;
        });
        post("ad/getWithdrawalAccount", true, r -> st.accounts(r.user));
        post("ad/saveWithdrawalAccount", true, r -> {
            st.saveAccount(r.user, r.json("account"), r.json("accountName"));
            return null;
        });
        post("ad/updateWithdrawalAccount", true, r -> {
            st.updateAccount(r.user, r.json("id"), r.json("account"), r.json("accountName"), r.json("izDefault"));
            return null;
        });
        post("ad/deleteWithdrawalAccount", true, r -> {
            st.deleteAccount(r.user, r.s("id"));
            return null;
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        if (offline) {
            ex.close();
            return;
        }
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            String method = ex.getRequestMethod();
            if (path.startsWith("download/") || path.startsWith("h5/")) {
                serveFile(ex, path);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, envelope(false, 404, "接口不存在", null));
                return;
            }
            if (!route.method.equals(method)) {
                send(ex, 405, envelope(false, 405, "不支持的请求方法: " + method, null));
                return;
            }
            Req req = new Req();
            parse(ex.getRequestURI().getRawQuery(), req.params);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                req.body = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
            } else {
                parse(body, req.params);
            }
            synchronized (state) {
                req.user = state.userByToken(ex.getRequestHeaders().getFirst("Authorities"));
                if (route.auth && req.user == null) {
                    Map<String, Object> m = envelope(false, 401, "登录已失效", null);
                    m.put("msg", "登录已失效");
                    send(ex, 200, m);
                    return;
                }
                Object result = route.handler.handle(req);
                send(ex, 200, envelope(true, 200, req.message, result));
            }
        } catch (State.Fail e) {
            send(ex, 200, envelope(false, 500, e.getMessage(), null));
        } catch (JsonParseException e) {
            send(ex, 200, envelope(false, 500, "请求体格式错误", null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope(false, 500, "服务器错误: " + e, null));
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type;
        if (path.equals("download/app.apk")) {
            synchronized (state) {
                bytes = state.apk();
            }
            type = "application/vnd.android.package-archive";
        } else if (path.startsWith("h5/") && state.seed.pages.containsKey(path.substring(3))) {
            bytes = state.seed.pages.get(path.substring(3)).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=UTF-8";
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> envelope(boolean success, int code, String message, Object result) {
        return State.map("success", success, "message", message, "code", code, "result", result);
    }

    private void send(HttpExchange ex, int status, Object payload) throws IOException {
        byte[] bytes = gson.toJson(payload).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        try {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
