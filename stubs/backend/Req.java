package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend server: one request as a handler sees it (path without host and
 * without the /animal/app/ prefix, params, body, the account of the token header).
 */
public final class Req {

    private static final Set<String> PAGE_KEYS = new HashSet<>(Arrays.asList(
            "pageNo", "pageNum", "page", "current", "pageSize", "rows", "size", "limit", "token", "platform"));

    private final String method;
    private final String path;
    private final String rawPath;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> form = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final byte[] bytes;
    private final Store store;
    private JsonElement json;

    Req(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.rawPath = exchange.getRequestURI().getRawPath();
        this.path = Backend.normalize(decode(rawPath));
        parse(exchange.getRequestURI().getRawQuery(), query);
        for (Map.Entry<String, java.util.List<String>> e : exchange.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        this.bytes = readAll(exchange.getRequestBody());
        String type = header("content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(bytes, StandardCharsets.UTF_8), form);
        }
    }

    public String method() {
        return method;
    }

    /** e.g. "sysFarm/farmList" for https://any.host/animal/app/sysFarm/farmList */
    public String path() {
        return path;
    }

    /** The path as received, e.g. "/animal/app/sysFarm/farmList". */
    public String rawPath() {
        return rawPath;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** Query param, then form field, then top-level field of a JSON object body. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        JsonElement body = json();
        if (body != null && body.isJsonObject() && body.getAsJsonObject().has(name)) {
            JsonElement value = body.getAsJsonObject().get(name);
            return value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return null;
    }

    /** All params and the fields of a JSON object body (paging params and token left out). */
    @SuppressWarnings("unchecked")
    public Map<String, Object> fields() {
        Map<String, Object> fields = new LinkedHashMap<>(filters());
        JsonElement body = json();
        if (body != null && body.isJsonObject()) {
            fields.putAll(Backend.GSON.fromJson(body, Map.class));
        }
        return fields;
    }

    /** Query and form params without paging params and token. */
    public Map<String, String> filters() {
        Map<String, String> filters = new LinkedHashMap<>(query);
        filters.putAll(form);
        filters.keySet().removeAll(PAGE_KEYS);
        return filters;
    }

    public int pageNo() {
        return number(1, "pageNo", "pageNum", "page", "current");
    }

    public int pageSize() {
        return number(0, "pageSize", "rows", "size", "limit");
    }

    public byte[] bytes() {
        return bytes;
    }

    public String body() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The body as JSON, or null when it is none. */
    public JsonElement json() {
        if (json == null && bytes.length > 0) {
            String type = header("content-type");
            if (type == null || type.contains("json")) {
                try {
                    json = JsonParser.parseString(body());
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
        }
        return json;
    }

    /** The account of the token header, or null. */
    public Map<String, Object> user() {
        return store.accountByToken(header("token"));
    }

    public String userId() {
        Map<String, Object> user = user();
        return user == null ? null : (String) user.get("id");
    }

    /** The logged-in account; answers 402 (login expired) when there is none. */
    public Map<String, Object> requireUser() {
        Map<String, Object> user = user();
        if (user == null) {
            throw Reply.fail(402, "Login expired, please log in again").error();
        }
        return user;
    }

    boolean hasUnknownToken() {
        String token = header("token");
        return token != null && !token.isEmpty() && user() == null;
    }

    private int number(int fallback, String... names) {
        for (String name : names) {
            String value = param(name);
            if (value != null && !value.isEmpty()) {
                try {
                    return (int) Double.parseDouble(value);
                } catch (NumberFormatException ignored) {
                    // not a number: try the next name
                }
            }
        }
        return fallback;
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!into.containsKey(key)) {
                into.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
