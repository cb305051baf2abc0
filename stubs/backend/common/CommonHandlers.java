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
 * row the installed version counts as the latest.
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
            data.put("alert", latest != null && !latest.equals(req.param("appVersion")));
            return data;
        });
    }
}
