package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import backend.common.CommonHandlers;
import backend.home.HomeHandlers;
import backend.mine.MineHandlers;
import backend.slaughter.SlaughterHandlers;
import backend.tool.FarmRecordsHandlers;
import backend.tool.ToolStandIn;
import backend.trading.TradingHandlers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server (accounts, captcha, login with the menu list per role,
 * and the records every job adds, lists, shows, edits and deletes; file uploads): a small HTTP
 * server on a free loopback port with an in-memory {@link Store}. Answers wrap data in the app's
 * envelope {code, msg, data, page}. The app is pointed at it by the system property
 * {@value #PROPERTY} (read by retrofit_rxjava.BackendUrlInterceptor).
 */
public final class Backend {

    public static final String PROPERTY = "backend.url";

    static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static ExecutorService executor;
    private static volatile Store store = new Store();
    private static volatile String url;

    // every endpoint group registers here, once, so the app's start and every test meet one server
    static {
        Accounts.register();
        Files.register();
        CommonHandlers.register();
        HomeHandlers.register();
        FarmRecordsHandlers.register();
        ToolStandIn.register();
        MineHandlers.register();
        TradingHandlers.register();
        SlaughterHandlers.register();
    }

    private Backend() {
    }

    /** Starts the server on 127.0.0.1 (a free port) with a fresh store, and sets {@value #PROPERTY}. */
    public static synchronized String start() throws IOException {
        stop();
        Store fresh = new Store();
        Seed.load(fresh);
        store = fresh;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", Backend::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(PROPERTY, url);
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
        System.clearProperty(PROPERTY);
    }

    /**
     * Logs the account in on the stand-in (a new token) and returns what the login request answers
     * (the app's UserDataBean as a map), for tests that start logged in.
     */
    public static Map<String, Object> login(String mobile) {
        Map<String, Object> account = store.account(mobile);
        if (account == null) {
            throw new IllegalArgumentException("no account " + mobile);
        }
        store.newToken(account);
        return Accounts.userData(account);
    }

    /** e.g. "http://127.0.0.1:40123/" */
    public static String url() {
        return url;
    }

    public static Store store() {
        return store;
    }

    /**
     * Registers (or replaces) the handler of {@code method} ("GET", "POST", ... or "*" for any)
     * and {@code path} as the app writes it ("sysFarm/farmList", "/animal/app/x", or a full URL).
     */
    public static void handle(String method, String path, Handler handler) {
        HANDLERS.put(method.toUpperCase() + " " + normalize(path), handler);
    }

    /** Drops scheme, host, query, leading "/" and the "animal/app/" prefix. */
    static String normalize(String path) {
        String p = path;
        int scheme = p.indexOf("://");
        if (scheme >= 0) {
            int slash = p.indexOf('/', scheme + 3);
            p = slash < 0 ? "" : p.substring(slash);
        }
        int query = p.indexOf('?');
        if (query >= 0) {
            p = p.substring(0, query);
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.startsWith("animal/app/")) {
            p = p.substring("animal/app/".length());
        }
        return p;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Store current = store;
        try {
            Req req = new Req(exchange, current);
            String query = exchange.getRequestURI().getRawQuery();
            current.logRequest(req.method() + " " + req.rawPath() + (query == null ? "" : "?" + query));
            Reply reply;
            try {
                Handler handler = HANDLERS.get(req.method() + " " + req.path());
                if (handler == null) {
                    handler = HANDLERS.get("* " + req.path());
                }
                if (handler == null && "PUT".equals(req.method())) {
                    handler = Files::put;
                } else if (handler == null && "GET".equals(req.method()) && current.file(req.rawPath()) != null) {
                    handler = Files::get;
                } else if (handler == null && req.hasUnknownToken()) {
                    handler = r -> Reply.fail(402, "Login expired, please log in again");
                }
                Object result = handler != null ? handler.handle(req) : general(req);
                reply = result instanceof Reply ? (Reply) result : Reply.ok(result);
            } catch (Reply.Failure failure) {
                reply = failure.reply;
            } catch (Exception e) {
                reply = Reply.fail(500, String.valueOf(e));
            }
            write(exchange, reply);
        } finally {
            exchange.close();
        }
    }

    private static void write(HttpExchange exchange, Reply reply) throws IOException {
        byte[] body;
        String type;
        if (reply.bytes != null) {
            body = reply.bytes;
            type = reply.contentType;
        } else {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", reply.code);
            envelope.put("msg", reply.msg);
            envelope.put("data", reply.data);
            if (reply.page != null) {
                envelope.put("page", reply.page);
            }
            body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=UTF-8";
        }
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ---- the general rule by the verb of the path's last segment

    private static final Set<String> DELETE = words("delete remove del");
    private static final Set<String> UPDATE = words("update edit modify change upd");
    private static final Set<String> ADD = words("add save insert submit create register bind apply upload");
    private static final Set<String> COUNT = words("count statistics");
    private static final Set<String> LIST = words("list page query search all");
    private static final Set<String> DETAIL = words("detail info get find one");

    /**
     * Table = the path without its last segment; verb = a word of the last segment. Rows are kept
     * per account (the token's), the farm and other fields as the app sends them. A GET only reads.
     */
    static Object general(Req req) {
        String path = req.path();
        int slash = path.lastIndexOf('/');
        String table = slash < 0 ? path : path.substring(0, slash);
        List<String> verb = camelWords(slash < 0 ? path : path.substring(slash + 1));
        String ownerId = req.userId();
        Store s = store;
        if ("GET".equals(req.method())) {
            verb.removeAll(DELETE);
            verb.removeAll(UPDATE);
            verb.removeAll(ADD);
        }
        if (any(verb, DELETE)) {
            s.delete(table, ids(req));
            return null;
        }
        if (any(verb, UPDATE)) {
            String id = req.param("id");
            Map<String, Object> row = id == null ? null : s.update(table, id, req.fields());
            return row != null ? row : s.insert(table, ownerId, req.fields());
        }
        if (any(verb, ADD)) {
            return s.insert(table, ownerId, req.fields());
        }
        if (any(verb, COUNT)) {
            return s.list(table, ownerId, req.filters()).size();
        }
        if (any(verb, LIST)) {
            return Reply.page(s.list(table, ownerId, req.filters()), req);
        }
        if (any(verb, DETAIL)) {
            String id = req.param("id");
            if (id != null) {
                return s.find(table, id);
            }
            List<Map<String, Object>> rows = s.list(table, ownerId, req.filters());
            return rows.isEmpty() ? null : rows.get(0);
        }
        return null;
    }

    private static List<String> ids(Req req) {
        List<String> ids = new ArrayList<>();
        for (String name : new String[]{"id", "ids"}) {
            String value = req.param(name);
            if (value != null) {
                for (String id : value.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                    if (!id.isEmpty()) {
                        ids.add(id);
                    }
                }
            }
        }
        JsonElement body = req.json();
        if (body != null && body.isJsonArray()) {
            body.getAsJsonArray().forEach(e -> ids.add(e.isJsonPrimitive() ? e.getAsString() : String.valueOf(e)));
        }
        return ids;
    }

    /** "getFarmList" -> [get, farm, list]; "save344" -> [save] */
    static List<String> camelWords(String name) {
        List<String> words = new ArrayList<>();
        for (String word : name.split("(?<=[a-z0-9])(?=[A-Z])|[_\\-.]")) {
            if (!word.isEmpty()) {
                words.add(word.toLowerCase().replaceAll("(?<=[a-z])[0-9]+$", ""));
            }
        }
        return words;
    }

    private static boolean any(List<String> words, Set<String> set) {
        for (String word : words) {
            if (set.contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static Set<String> words(String list) {
        return new HashSet<>(Arrays.asList(list.split(" ")));
    }
}
