package backend.slaughter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Backend;
import backend.Reply;
import backend.Req;
import backend.Store;
import backend.mine.MineHandlers;

/**
 * Stand-in for the app's backend server: the slaughterhouse side's answers that the general rule
 * cannot give. Slaughterhouses are the account's farms (table sysFarm); slaughter registrations
 * with their buyers and trace QR code are kept in "registerAndPrint"; ear tags are looked up in
 * the farms' animals ("animalMark", any account); the 3345 slaughter records in "slaughterRecord".
 */
public final class SlaughterHandlers {

    static final String RECORDS = "registerAndPrint";
    static final String SLAUGHTER_RECORDS = "slaughterRecord";

    private SlaughterHandlers() {
    }

    public static void register() {
        MineHandlers.registerFarms();
        Backend.handle("GET", "slaughter/index/isHas", req -> !farms(req).isEmpty());
        Backend.handle("GET", "slaughter/index/getTodayStat", SlaughterHandlers::todayStat);
        Backend.handle("GET", "slaughter/slaughterList", SlaughterHandlers::farms);
        Backend.handle("GET", "registerAndPrint/searchData", SlaughterHandlers::searchLabel);
        Backend.handle("GET", "registerAndPrint/purchaseList", SlaughterHandlers::buyers);
        Backend.handle("GET", "registerAndPrint/slaughterRegistrant", SlaughterHandlers::registrants);
        Backend.handle("POST", "registerAndPrint/printSave", req -> save(req, null));
        Backend.handle("POST", "registerAndPrint/printUpdate", req -> save(req, req.param("slaughterRecordId")));
        Backend.handle("*", "registerAndPrint/getDetail", SlaughterHandlers::detail);
        Backend.handle("GET", "registerAndPrint/getSlaughterRecordList", SlaughterHandlers::history);
        Backend.handle("GET", "slaughter3345/getSlaughterFarm", req -> {
            List<Map<String, Object>> farms = farms(req);
            return farms.isEmpty() ? null : farms.get(0);
        });
        Backend.handle("POST", "slaughter3345/slaughterRegister", SlaughterHandlers::slaughterRegister);
        Backend.handle("GET", "slaughter3345/slaughterRecord", req ->
                Reply.page(Backend.store().list(SLAUGHTER_RECORDS, req.requireUser().get("id").toString(), null), req));
        Backend.handle("GET", "slaughter3345/slaughterRecordDetail", req -> Backend.store().find(SLAUGHTER_RECORDS, req.param("id")));
    }

    /** The account's slaughterhouses (its farms) as the app shows them. */
    static List<Map<String, Object>> farms(Req req) {
        List<Map<String, Object>> farms = new ArrayList<>();
        for (Map<String, Object> farm : Backend.store().list("sysFarm", (String) req.requireUser().get("id"), null)) {
            farms.add(MineHandlers.farmView(farm));
        }
        return farms;
    }

    private static Object todayStat(Req req) {
        String date = req.param("date");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> farm : farms(req)) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            int sum = 0;
            for (Map<String, Object> record : records(req)) {
                if (String.valueOf(farm.get("id")).equals(String.valueOf(record.get("farmId")))
                        && String.valueOf(record.get("slaughterTime")).startsWith(String.valueOf(date))) {
                    counts.merge(String.valueOf(record.get("typeConfName")), 1, Integer::sum);
                    sum++;
                }
            }
            List<Object> breeds = new ArrayList<>();
            counts.forEach((type, count) -> breeds.add(map("typeConfName", type, "count", count)));
            list.add(map("farmName", farm.get("name"), "sum", sum, "data", breeds));
        }
        return map("companyName", req.requireUser().get("companyName"), "list", list);
    }

    private static Object searchLabel(Req req) {
        String label = req.param("labelNumber");
        for (Map<String, Object> animal : Backend.store().table("animalMark")) {
            if (label != null && label.equals(animal.get("labelNumber"))) {
                return map("markId", animal.get("id"), "labelNumber", label, "typeConfName", animal.get("typeConfName"));
            }
        }
        return Reply.fail(7000, "No ear tag " + label);
    }

    @SuppressWarnings("unchecked")
    private static Object buyers(Req req) {
        String name = req.param("purchaseName");
        Map<String, Object> buyers = new LinkedHashMap<>();
        for (Map<String, Object> record : records(req)) {
            if (!String.valueOf(record.get("farmId")).equals(req.param("farmId")) || !(record.get("buyerList") instanceof List)) {
                continue;
            }
            for (Map<String, Object> buyer : (List<Map<String, Object>>) record.get("buyerList")) {
                String buyerName = String.valueOf(buyer.get("buyer"));
                if (name == null || name.isEmpty() || buyerName.contains(name)) {
                    buyers.putIfAbsent(buyerName, buyer);
                }
            }
        }
        return new ArrayList<>(buyers.values());
    }

    private static Object registrants(Req req) {
        Set<Object> names = new LinkedHashSet<>();
        for (Map<String, Object> record : records(req)) {
            if (String.valueOf(record.get("farmId")).equals(req.param("farmId"))) {
                names.add(record.get("slaughterRegistrant"));
            }
        }
        return new ArrayList<>(names);
    }

    /** Stores a registration (or updates it); answers the trace QR code URL of the record. */
    private static Object save(Req req, String recordId) {
        String ownerId = (String) req.requireUser().get("id");
        Map<String, Object> fields = req.fields();
        Store store = Backend.store();
        fields.put("slaughtername", store.farmName(fields.get("farmId")));
        fields.put("registrant", fields.get("slaughterRegistrant"));
        fields.put("buyerMapList", fields.get("buyerList"));
        Map<String, Object> animal = fields.get("markId") == null ? null : store.find("animalMark", String.valueOf(fields.get("markId")));
        if (animal != null) {
            fields.put("typeConfName", animal.get("typeConfName"));
            fields.put("typename", animal.get("typeConfName"));
        }
        Map<String, Object> record = recordId == null ? null : store.update(RECORDS, recordId, fields);
        if (record == null) {
            fields.remove("id");
            record = store.insert(RECORDS, ownerId, fields);
        }
        record.put("QRCodeUrl", Backend.url() + "trace/slaughter?id=" + record.get("id"));
        return record.get("QRCodeUrl");
    }

    private static Object detail(Req req) {
        Map<String, Object> record = Backend.store().find(RECORDS, req.param("recordId"));
        if (record == null) {
            return Reply.fail(500, "No such record");
        }
        Map<String, Object> detail = new LinkedHashMap<>(record);
        detail.put("record", record);
        return detail;
    }

    private static Object history(Req req) {
        String begin = req.param("beginTime");
        String end = req.param("endTime");
        String farmId = req.param("farmId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : records(req)) {
            String day = String.valueOf(record.get("slaughterTime"));
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if ((farmId == null || farmId.isEmpty() || farmId.equals(String.valueOf(record.get("farmId"))))
                    && (begin == null || begin.isEmpty() || day.compareTo(begin.substring(0, Math.min(10, begin.length()))) >= 0)
                    && (end == null || end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0)) {
                rows.add(record);
            }
        }
        return rows;
    }

    private static Object slaughterRegister(Req req) {
        Map<String, Object> fields = req.fields();
        Store store = Backend.store();
        fields.put("farmName", store.farmName(fields.get("farmId")));
        for (Map<String, Object> animal : store.table("animalMark")) {
            if (String.valueOf(fields.get("labelNumber")).equals(animal.get("labelNumber"))) {
                fields.put("typeName", animal.get("typeConfName"));
                fields.put("breedName", animal.get("breedName"));
            }
        }
        fields.put("slaughteTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        Map<String, Object> record = store.insert(SLAUGHTER_RECORDS, (String) req.requireUser().get("id"), fields);
        record.put("codeUrl", Backend.url() + "trace/slaughter?id=" + record.get("id"));
        return record;
    }

    private static List<Map<String, Object>> records(Req req) {
        return Backend.store().list(RECORDS, (String) req.requireUser().get("id"), null);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
