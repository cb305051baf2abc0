package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's backend server: its in-memory store. Tables of records (maps) with an
 * "id" and the "ownerId" of the account that added them; accounts are the table "account".
 */
public final class Store {

    public static final String ACCOUNTS = "account";

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final Random random = new Random();
    private long nextId = 1;

    /** Every row of a table, oldest first (a copy of the list; the rows are the stored maps). */
    public synchronized List<Map<String, Object>> table(String name) {
        return new ArrayList<>(rows(name));
    }

    /** Stores {@code fields} as a new row owned by {@code ownerId}; gives it an id and createTime. */
    public synchronized Map<String, Object> insert(String table, String ownerId, Map<String, Object> fields) {
        Map<String, Object> row = new LinkedHashMap<>(fields);
        Object id = row.get("id");
        if (id == null || String.valueOf(id).isEmpty() || find(table, String.valueOf(id)) != null) {
            row.put("id", String.valueOf(nextId++));
        }
        if (ownerId != null) {
            row.put("ownerId", ownerId);
        }
        if (!row.containsKey("createTime")) {
            row.put("createTime", now());
        }
        rows(table).add(row);
        return row;
    }

    public synchronized Map<String, Object> find(String table, String id) {
        for (Map<String, Object> row : rows(table)) {
            if (String.valueOf(row.get("id")).equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** The name of the farm (table sysFarm) of that id, or null when there is none. */
    public Object farmName(Object farmId) {
        Map<String, Object> farm = find("sysFarm", String.valueOf(farmId));
        return farm == null ? null : farm.get("name");
    }

    /** The name of the region (table provinceCityDistrict) of that id, or null when there is none. */
    public String regionName(Object regionId) {
        Map<String, Object> area = find("provinceCityDistrict", String.valueOf(regionId));
        return area == null ? null : String.valueOf(area.get("name"));
    }

    /**
     * Rows of {@code ownerId} (all rows when null) that match every filter whose key the row has,
     * newest first. Empty filter values match everything.
     */
    public synchronized List<Map<String, Object>> list(String table, String ownerId, Map<String, String> filters) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : rows(table)) {
            if (ownerId != null && row.containsKey("ownerId") && !ownerId.equals(row.get("ownerId"))) {
                continue;
            }
            if (matches(row, filters)) {
                result.add(row);
            }
        }
        Collections.reverse(result);
        return result;
    }

    /** Merges {@code fields} into the row with that id; null when there is none. */
    public synchronized Map<String, Object> update(String table, String id, Map<String, Object> fields) {
        Map<String, Object> row = find(table, id);
        if (row != null) {
            Object ownerId = row.get("ownerId");
            row.putAll(fields);
            row.put("id", id);
            if (ownerId != null) {
                row.put("ownerId", ownerId);
            }
        }
        return row;
    }

    /** Removes the rows with these ids; returns how many were removed. */
    public synchronized int delete(String table, Collection<String> ids) {
        int before = rows(table).size();
        rows(table).removeIf(row -> ids.contains(String.valueOf(row.get("id"))));
        return before - rows(table).size();
    }

    /** The time now as the server writes times, "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A stored field as a number; 0 when it is none or not a number. */
    public static double decimal(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- accounts

    /** The account with this mobile (cancelled ones included), or null. */
    public synchronized Map<String, Object> account(String mobile) {
        for (Map<String, Object> row : rows(ACCOUNTS)) {
            if (mobile != null && mobile.equals(row.get("mobile"))) {
                return row;
            }
        }
        return null;
    }

    /** Adds an account; companyType "1" farm, "4" buyer, "3" slaughterhouse. Password may be null. */
    public synchronized Map<String, Object> addAccount(String mobile, String password, String companyType) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("mobile", mobile);
        account.put("password", password);
        account.put("companyType", companyType);
        account.put("name", mobile);
        account.put("logout", false);
        return insert(ACCOUNTS, null, account);
    }

    public synchronized Map<String, Object> accountByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Map<String, Object> row : rows(ACCOUNTS)) {
            if (token.equals(row.get("token"))) {
                return row;
            }
        }
        return null;
    }

    /** Starts a session for the account: a new token. */
    public synchronized String newToken(Map<String, Object> account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        account.put("token", token);
        return token;
    }

    // ---- SMS codes

    /** Issues a new 4-digit code for the mobile (what the SMS would carry). */
    public synchronized String issueCaptcha(String mobile) {
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        captchas.put(mobile, code);
        return code;
    }

    public synchronized String lastCaptcha(String mobile) {
        return captchas.get(mobile);
    }

    /** True when {@code code} is the last code issued for the mobile; a matched code is used up. */
    public synchronized boolean useCaptcha(String mobile, String code) {
        if (code == null || !code.equals(captchas.get(mobile))) {
            return false;
        }
        captchas.remove(mobile);
        return true;
    }

    // ---- files and request log

    public synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    synchronized void logRequest(String line) {
        requests.add(line);
    }

    /** "METHOD /raw/path?query" of every request received, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private static boolean matches(Map<String, Object> row, Map<String, String> filters) {
        if (filters == null) {
            return true;
        }
        for (Map.Entry<String, String> filter : filters.entrySet()) {
            String wanted = filter.getValue();
            if (wanted == null || wanted.isEmpty() || !row.containsKey(filter.getKey())) {
                continue;
            }
            if (!sameValue(row.get(filter.getKey()), wanted)) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameValue(Object value, String wanted) {
        String actual = String.valueOf(value);
        if (actual.equals(wanted)) {
            return true;
        }
        try {
            return Double.parseDouble(actual) == Double.parseDouble(wanted);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
