// Stand-in for the app's backend server: the endpoints of the start and shared screens that the
// general rule of backend.Backend does not answer in the shape the app reads (customer service
// hotline, version check).
package backend.common;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Tables: {@code appVersion} {version}: the newest row is the latest published version; with no
 * row, or one not after the installed version, the installed version counts as the latest.
 */
public final class CommonHandlers {

    public static final String SERVICE_PHONE = "4008001234";

    private CommonHandlers() {
    }

    public static void register() {
        Backend.handle("GET", "user/customerServiceHotline", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("phone", SERVICE_PHONE);
            return data;
        });
        Backend.handle("GET", "getVersion", req -> {
            List<Map<String, Object>> versions = Backend.store().table("appVersion");
            Object latest = versions.isEmpty() ? null : versions.get(versions.size() - 1).get("version");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("alert", latest != null && newer(String.valueOf(latest), req.param("appVersion")));
            return data;
        });
    }

    /** Whether dotted version {@code a} (e.g. "1.2.0") is after {@code b}; any version is after none. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? part(x[i]) : 0;
            int q = i < y.length ? part(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    /** The number a version part starts with ("3-beta" is 3), 0 when none. */
    private static int part(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
