package backend.trading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Reply;

/**
 * Stand-in for the app's backend server: the buyer side's answers that the general rule cannot
 * give. Shipping addresses are stored by payerUser/insertAddress, updateAddress and deleteAddress
 * as sent; the list adds the region's name and the default flag as a boolean.
 */
public final class TradingHandlers {

    private TradingHandlers() {
    }

    public static void register() {
        // the app sends these three as GETs with the address in the query
        Backend.handle("GET", "payerUser/insertAddress",
                req -> Backend.store().insert("payerUser", (String) req.requireUser().get("id"), req.fields()));
        Backend.handle("GET", "payerUser/updateAddress", req -> Backend.store().update("payerUser", req.param("id"), req.fields()));
        Backend.handle("GET", "payerUser/deleteAddress", req -> {
            Backend.store().delete("payerUser", Collections.singletonList(req.param("id")));
            return null;
        });
        Backend.handle("GET", "payerUser/addressList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Backend.store().list("payerUser", (String) req.requireUser().get("id"), null)) {
                Map<String, Object> address = new LinkedHashMap<>(row);
                address.put("defaultFlag", Boolean.parseBoolean(String.valueOf(row.get("defaultFlag"))));
                address.put("groupCodeName", regionName(String.valueOf(row.get("groupCode"))));
                rows.add(address);
            }
            return Reply.page(rows, req);
        });
    }

    private static String regionName(String id) {
        for (Map<String, Object> area : Backend.store().table("provinceCityDistrict")) {
            if (String.valueOf(area.get("id")).equals(id)) {
                return String.valueOf(area.get("name"));
            }
        }
        return "";
    }
}
