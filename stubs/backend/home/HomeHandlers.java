// Stand-in for the app's backend server: the endpoints of the farm's home, health and warning
// screens whose answers the general rule of backend.Backend does not give (counts per to-do with
// their menu url, reminders and warnings that leave their list once handled, archive statistics,
// camera stream addresses).
package backend.home;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import backend.Backend;
import backend.Reply;
import backend.Req;
import backend.Store;

/**
 * Tables (rows are kept per account, as the server's data for that farm account):
 * <ul>
 * <li>{@code animal}: registered animals {labelNumber, typeConfId, typeConfName, farmId, ...};</li>
 * <li>{@code oestrusEvent}: AI oestrus events {sourceType, date (yyyy-MM-dd), detectionTime, labelNumber, deviceCode, ...};</li>
 * <li>{@code todo}: breeding / pregnancy-check / calving reminders, {todoType: hybridization | pregnancy | childbirth};</li>
 * <li>{@code evnWarn}, {@code earTagWarn}, {@code record/leave}, {@code homePage} (death), {@code abnormalWeight},
 * {@code weighingWarn}, {@code record/health}: warnings;</li>
 * <li>{@code camera}: cameras {deviceCode, streamUrl, playbackUrl, ...}; {@code mediaPlayInfo}: farming-class videos.</li>
 * </ul>
 * A reminder or warning is pending while its {@code dealStatus} is absent or 0; handling it sets
 * 1 (confirmed / dealt with) or 2 (ignored).
 */
public final class HomeHandlers {

    private static final Gson GSON = new Gson();

    private HomeHandlers() {
    }

    public static void register() {
        registerDashboard();
        registerArchiveAndCameras();
        registerReminders();
        registerWarnings();
        registerHealth();
    }

    // ---- home dashboard

    private static void registerDashboard() {
        Backend.handle("GET", "bigScreen/registerInventory", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(rows(req, "animal", r -> true).size()));
            return data;
        });
        Backend.handle("GET", "bigScreen/inventory", req -> {
            List<Map<String, Object>> animals = rows(req, "animal", r -> true);
            int tagged = 0;
            for (Map<String, Object> animal : animals) {
                if (!isEmpty(animal.get("labelNumber"))) {
                    tagged++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("haveInventoryCount", String.valueOf(tagged));
            data.put("noInventoryCount", String.valueOf(animals.size() - tagged));
            return data;
        });
        count("hometodo/oestursCount335", "main_todo_oestrus_remind_div", "oestrusEvent", r -> true);
        count("hometodo/breedAlertCount", "main_todo_breeding_remind_div", "todo", type("hybridization"));
        count("hometodo/pregnancyAlertCount", "main_todo_pregnancy_remind_div", "todo", type("pregnancy"));
        count("hometodo/childbirthAlertCount", "main_todo_birth_remind_div", "todo", type("childbirth"));
        count("outColumnAudit/outColumnAuditCount", "main_todo_out_column_audit_div", "outColumnAudit", status(0));
        count("hometodo/unOnlineCount", "main_todo_device_err_div", "evnWarn", r -> true);
        count("hometodo/earTagWarningCount", "main_todo_label_err_div", "earTagWarn", r -> true);
        count("hometodo/leaveWarningCount2", "main_todo_leave_err_div", "record/leave", r -> true);
        count("hometodo/deathWarningCount", "main_todo_death_err_div", "homePage", r -> true);
        count("abnormalWeight/abnormalWeightCount", "weighing_excep_div", "abnormalWeight", r -> true);
        count("loanApplyNew/loanApplyCount", "main_todo_loan_demand_div", "loanApplyNew", status(0));
        // "loanApplyList2" reads as an "apply" to the general rule: the farm's loan demands of the asked type
        Backend.handle("GET", "loanApplyNew/loanApplyList2", req -> Reply.page(rows(req, "loanApplyNew", r -> true), req));
        count("outColumnRelease/outColumnReleaseCount", "main_todo_out_column_sign_div", "outColumnRelease", status(0));
        count("hometodo/insureCount", "main_todo_insured_div", "insuredV2", status(0));
        count("hometodo/oestursDeviceCount", "device_oestrus_div", "oestrus", r -> true);
        count("hometodo/weightGainExpCount", "main_todo_abnormal_weight_div", "weighingWarn", r -> true);
        // the oldest farming-class video is the featured one
        Backend.handle("GET", "mediaPlayInfo/firstMedia", req -> {
            List<Map<String, Object>> videos = Backend.store().table("mediaPlayInfo");
            return videos.isEmpty() ? null : videos.get(0);
        });
        Backend.handle("GET", "mediaPlayInfo/list", req -> {
            String keyword = req.param("keyword");
            List<Map<String, Object>> videos = new ArrayList<>();
            for (Map<String, Object> video : Backend.store().table("mediaPlayInfo")) {
                if (isEmpty(keyword) || String.valueOf(video.get("title")).contains(keyword)) {
                    videos.add(video);
                }
            }
            return Reply.page(videos, req);
        });
        Backend.handle("GET", "mediaPlayInfo/likeTitle", req -> {
            String keyword = req.param("keyword");
            List<String> titles = new ArrayList<>();
            for (Map<String, Object> video : Backend.store().table("mediaPlayInfo")) {
                String title = String.valueOf(video.get("title"));
                if (keyword == null || title.contains(keyword)) {
                    titles.add(title);
                }
            }
            return titles;
        });
    }

    // ---- electronic archive and cameras

    private static void registerArchiveAndCameras() {
        Backend.handle("GET", "info/statAnimalType", req -> {
            Map<String, Map<String, Object>> types = new LinkedHashMap<>();
            for (Map<String, Object> animal : rows(req, "animal", r -> true)) {
                String typeId = String.valueOf(animal.get("typeConfId"));
                Map<String, Object> type = types.get(typeId);
                if (type == null) {
                    type = new LinkedHashMap<>();
                    type.put("id", typeId);
                    type.put("typeConfName", animal.get("typeConfName"));
                    type.put("count", 0);
                    types.put(typeId, type);
                }
                type.put("count", (Integer) type.get("count") + 1);
            }
            return new ArrayList<>(types.values());
        });
        Backend.handle("GET", "info/markListV3", req -> Reply.page(rows(req, "animal",
                labelContains(req.param("labelNumber"))), req));
        Backend.handle("GET", "camera/getLiveStreamingUri", req -> streamUrl(req, "streamUrl"));
        Backend.handle("GET", "camera/playBack", req -> streamUrl(req, "playbackUrl"));
        Backend.handle("GET", "cameraEventRecognition/getPlayUrl", req -> streamUrl(req, "playbackUrl"));
        Backend.handle("GET", "cameraEventRecognition/getPlayUrlPlus", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", streamUrl(req, "playbackUrl"));
            return data;
        });
    }

    /** The camera's stream address; a camera that is not bound answers a failure. */
    private static Object streamUrl(Req req, String field) {
        String deviceCode = req.param("deviceCode");
        for (Map<String, Object> camera : Backend.store().table("camera")) {
            if (String.valueOf(camera.get("deviceCode")).equals(deviceCode) && !isEmpty(camera.get(field))) {
                return camera.get(field);
            }
        }
        return Reply.fail(500, "Device " + deviceCode + " has no video");
    }

    // ---- oestrus, breeding, pregnancy and calving reminders

    private static void registerReminders() {
        Backend.handle("GET", "cameraEventRecognition/oestrusDatesV335", req -> {
            // newest month first, each with its days newest first
            TreeMap<String, List<String>> months = new TreeMap<>((a, b) -> b.compareTo(a));
            for (Map<String, Object> event : rows(req, "oestrusEvent", r -> true)) {
                String day = String.valueOf(event.get("date"));
                List<String> days = months.computeIfAbsent(day.substring(0, 7), k -> new ArrayList<>());
                if (!days.contains(day)) {
                    days.add(day);
                }
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map.Entry<String, List<String>> month : months.entrySet()) {
                month.getValue().sort((a, b) -> b.compareTo(a));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("yearMonth", month.getKey());
                item.put("days", month.getValue());
                result.add(item);
            }
            return result;
        });
        Backend.handle("GET", "cameraEventRecognition/oestrusListV335", req -> Reply.page(rows(req, "oestrusEvent",
                labelContains(req.param("keywords"))), req));
        Backend.handle("GET", "cameraEventRecognition/dealOestrusListV335", req -> {
            String dealStatus = req.param("dealStatus");
            List<Map<String, Object>> handled = new ArrayList<>();
            for (Map<String, Object> event : Backend.store().list("oestrusEvent", req.userId(), new HashMap<>())) {
                if (!pending(event) && (isEmpty(dealStatus) || sameNumber(event.get("dealStatus"), dealStatus))) {
                    handled.add(event);
                }
            }
            return Reply.page(handled, req);
        });
        Backend.handle("POST", "cameraEventRecognition/confirmOestrusV355", req -> {
            deal("oestrusEvent", ids(req.json()), 1);
            return null;
        });
        Backend.handle("*", "cameraEventRecognition/ignoreOestrusV335", req -> {
            deal("oestrusEvent", "GET".equals(req.method()) ? split(req.param("eventIds")) : ids(req.json()), 2);
            return null;
        });

        Backend.handle("GET", "todo/hybridizationAlertListBigScreen", req -> Reply.page(rows(req, "todo",
                type("hybridization").and(labelContains(req.param("labelNumber")))), req));
        Backend.handle("GET", "todo/pregnancyCheckAlertListBigScreen", req -> Reply.page(rows(req, "todo",
                type("pregnancy").and(labelContains(req.param("labelNumber")))), req));
        Backend.handle("GET", "todo/childbirthListV335", req -> Reply.page(rows(req, "todo",
                type("childbirth").and(labelContains(req.param("labelNumber")))), req));
        Backend.handle("GET", "todo/getAnimalInfoForTodoHybridizationV335", req -> {
            List<String> ids = split(req.param("ids"));
            return rows(req, "todo", r -> ids.contains(String.valueOf(r.get("id"))));
        });
        Backend.handle("POST", "todo/batchIgnoreHybridization", req -> {
            deal("todo", ids(req.json()), 2);
            return null;
        });
        Backend.handle("GET", "todo/ignoreHybridization", req -> ignore("todo", req));
        Backend.handle("GET", "todo/ignorePregnancy", req -> ignore("todo", req));
        Backend.handle("GET", "todo/ignoreChildbirthV355", req -> ignore("todo", req));
        // a breeding registration answers the selected reminders
        Backend.handle("POST", "breeding/hybridizationTodoToSaveBreedingV335", req -> {
            Map<String, Object> record = Backend.store().insert("breeding", req.userId(), req.fields());
            JsonElement body = req.json();
            deal("todo", body != null && body.isJsonObject() ? ids(body.getAsJsonObject().get("ids")) : new ArrayList<>(), 1);
            return record;
        });
        // the animal a pregnancy check is registered for, found by its tag
        Backend.handle("GET", "pregnancyCheck/getInfoByLabelNumber", req -> {
            String label = req.param("labelNumber");
            for (String table : new String[]{"animalMark", "animal", "todo"}) {
                for (Map<String, Object> row : Backend.store().list(table, req.userId(), new HashMap<>())) {
                    if (String.valueOf(row.get("labelNumber")).equals(label)) {
                        Map<String, Object> animal = new LinkedHashMap<>(row);
                        animal.remove("id");
                        animal.remove("dealStatus");
                        animal.put("list", new ArrayList<>());
                        return animal;
                    }
                }
            }
            return Reply.fail(500, "No animal with tag " + label);
        });
        // pregnancy checks answer the pregnancy-check reminders of their animals
        Backend.handle("POST", "pregnancyCheck/saves", req -> {
            JsonElement body = req.json();
            List<Object> saved = new ArrayList<>();
            if (body != null && body.isJsonArray()) {
                for (JsonElement item : body.getAsJsonArray()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> check = GSON.fromJson(item, Map.class);
                    saved.add(Backend.store().insert("pregnancyCheck", req.userId(), check));
                    for (Map<String, Object> reminder : rows(req, "todo", type("pregnancy"))) {
                        if (String.valueOf(reminder.get("labelNumber")).equals(String.valueOf(check.get("labelNumber")))) {
                            reminder.put("dealStatus", 1);
                        }
                    }
                }
            }
            return saved;
        });
    }

    // ---- device, ear-tag, departure, death and weight warnings

    private static void registerWarnings() {
        Backend.handle("GET", "evnWarn/comboListForBigScreen", req -> {
            List<Map<String, Object>> warnings = rows(req, "evnWarn", r -> true);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("dataList", warnings);
            return data;
        });
        Backend.handle("POST", "evnWarn/dealDevice", req -> {
            String deviceCode = req.param("deviceCode");
            for (Map<String, Object> warning : rows(req, "evnWarn", r -> true)) {
                if (String.valueOf(warning.get("deviceCode")).equals(deviceCode)) {
                    warning.put("dealStatus", 1);
                    warning.put("dealWay", req.param("dealWay"));
                }
            }
            return null;
        });
        Backend.handle("GET", "earTagWarn/combListBigScreen", req -> Reply.page(rows(req, "earTagWarn",
                labelContains(req.param("labelNo"))), req));
        Backend.handle("GET", "earTagWarn/ignoreAlarm", req -> ignore("earTagWarn", req));
        Backend.handle("GET", "earTagWarn/dealDataNew", req -> {
            String markId = req.param("markId");
            for (Map<String, Object> warning : rows(req, "earTagWarn", r -> true)) {
                if (String.valueOf(warning.get("markId")).equals(markId)) {
                    warning.put("dealStatus", 1);
                    warning.put("dealWay", req.param("dealWay"));
                    warning.put("remark", req.param("remark"));
                }
            }
            return null;
        });
        Backend.handle("GET", "record/leave/getListBigScreen2", req -> Reply.page(rows(req, "record/leave",
                labelContains(req.param("labelNumber"))), req));
        Backend.handle("GET", "record/ignoreLeave", req -> ignore("record/leave", req));
        Backend.handle("GET", "record/leave/dealWarn", req -> {
            Map<String, Object> warning = Backend.store().find("record/leave", req.param("id"));
            if (warning != null) {
                warning.put("dealStatus", 1);
                warning.put("dealType", req.param("dealType"));
                warning.put("dealRemark", req.param("dealRemark"));
            }
            return null;
        });
        Backend.handle("GET", "record/leave/getDetail", req -> {
            Map<String, Object> warning = Backend.store().find("record/leave", req.param("id"));
            Object details = warning == null ? null : warning.get("details");
            return details == null ? new ArrayList<>() : details;
        });
        // the chosen result of each ear tag of a departure warning
        Backend.handle("POST", "record/leave/batchDispose", req -> {
            JsonElement body = req.json();
            if (body != null && body.isJsonArray()) {
                for (JsonElement item : body.getAsJsonArray()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> result = GSON.fromJson(item, Map.class);
                    Backend.store().insert("record/leaveDispose", req.userId(), result);
                }
            }
            return null;
        });
        Backend.handle("GET", "homePage/aiDeathListForSql2BigScreen", req -> Reply.page(rows(req, "homePage",
                labelContains(req.param("labelNumber"))), req));
        Backend.handle("GET", "homePage/ignoreDeath", req -> ignore("homePage", req));
        Backend.handle("GET", "abnormalWeight/abnormalWeightList", req -> Reply.page(rows(req, "abnormalWeight",
                labelContains(req.param("labelNumber"))), req));
        Backend.handle("GET", "abnormalWeight/ignoreAlarm", req -> ignore("abnormalWeight", req));
        Backend.handle("GET", "weighingWarn/list", req -> Reply.page(rows(req, "weighingWarn",
                labelContains(req.param("labelNumber"))), req));
        Backend.handle("GET", "hometodo/clearTodoCountWithMark", req -> {
            String markId = req.param("markId");
            for (Map<String, Object> warning : rows(req, "weighingWarn", r -> true)) {
                if (String.valueOf(warning.get("markId")).equals(markId)) {
                    warning.put("dealStatus", 1);
                }
            }
            return null;
        });
        // out-column applications and releases: checkStatus 1 passes (status 1), 0 declines (status 2)
        for (String table : new String[]{"outColumnAudit", "outColumnRelease"}) {
            Backend.handle("GET", table + "/" + table, req -> {
                Map<String, Object> application = Backend.store().find(table, req.param("id"));
                if (application == null) {
                    return Reply.fail(500, "No such application");
                }
                application.put("status", "1".equals(req.param("checkStatus")) ? 1 : 2);
                application.put("refuseMsg", req.param("refuseMsg"));
                application.put("checkTime", application.get("createTime"));
                return null;
            });
        }
    }

    // ---- health warnings

    private static void registerHealth() {
        Backend.handle("GET", "record/health/getAlarmStat", req -> {
            List<Map<String, Object>> warnings = Backend.store().list("record/health", req.userId(), new HashMap<>());
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
            int todayCount = 0;
            int monthCount = 0;
            for (Map<String, Object> warning : warnings) {
                String time = String.valueOf(warning.get("createTime"));
                if (time.startsWith(today)) {
                    todayCount++;
                }
                if (time.startsWith(today.substring(0, 7))) {
                    monthCount++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("todayAlarmCount", todayCount);
            data.put("currentMonthAlarmCount", monthCount);
            data.put("totalAlarmCount", warnings.size());
            return data;
        });
        // recent (pending) warnings, and the handled ones
        Backend.handle("GET", "record/health/getList", req -> healthPage(req, rows(req, "record/health",
                labelContains(req.param("labelNumber")))));
        Backend.handle("GET", "record/health/getList2", req -> {
            List<Map<String, Object>> handled = new ArrayList<>();
            for (Map<String, Object> warning : Backend.store().list("record/health", req.userId(), new HashMap<>())) {
                if (!pending(warning)) {
                    handled.add(warning);
                }
            }
            return healthPage(req, handled);
        });
        Backend.handle("POST", "record/health/ignoreWarning", req -> {
            String markId = req.param("markId");
            for (Map<String, Object> warning : rows(req, "record/health", r -> true)) {
                if (String.valueOf(warning.get("markId")).equals(markId)) {
                    warning.put("dealStatus", 2);
                }
            }
            return null;
        });
        // lighting an animal's ear tag is sent to the tag through the farm's base station
        Backend.handle("POST", "findAnimalAtFarm/findAnimalForFarm", req -> {
            Map<String, Object> command = new LinkedHashMap<>();
            command.put("labelNumber", req.param("labelNumber"));
            Backend.store().insert("lightUp", req.userId(), command);
            return "ok";
        });
    }

    /** {totalCount, data} as the health warning lists answer. */
    private static Map<String, Object> healthPage(Req req, List<Map<String, Object>> warnings) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalCount", warnings.size());
        int pageNo = Math.max(1, req.pageNo());
        int pageSize = req.pageSize();
        int from = pageSize <= 0 ? 0 : Math.min(warnings.size(), (pageNo - 1) * pageSize);
        int to = pageSize <= 0 ? warnings.size() : Math.min(warnings.size(), from + pageSize);
        data.put("data", new ArrayList<>(warnings.subList(from, to)));
        return data;
    }

    // ---- helpers

    /** Pending rows of the account that match the request's filters and {@code extra}. */
    private static List<Map<String, Object>> rows(Req req, String table, Predicate<Map<String, Object>> extra) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : Backend.store().list(table, req.userId(), req.filters())) {
            if (pending(row) && extra.test(row)) {
                result.add(row);
            }
        }
        return result;
    }

    /** A to-do count: the number of pending rows, answered with the to-do's menu url in extParam. */
    private static void count(String path, String menuUrl, String table, Predicate<Map<String, Object>> extra) {
        Backend.handle("GET", path, req -> {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", 200);
            envelope.put("msg", "success");
            envelope.put("data", rows(req, table, extra).size());
            envelope.put("extParam", menuUrl);
            return Reply.raw(GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        });
    }

    private static Object ignore(String table, Req req) {
        Map<String, Object> row = Backend.store().find(table, req.param("id"));
        if (row == null) {
            return Reply.fail(500, "No such warning");
        }
        row.put("dealStatus", 2);
        return null;
    }

    private static void deal(String table, Collection<String> ids, int dealStatus) {
        Store store = Backend.store();
        for (String id : ids) {
            Map<String, Object> row = store.find(table, id);
            if (row != null) {
                row.put("dealStatus", dealStatus);
            }
        }
    }

    /** Ids of a JSON body: ["1","2"], [{id: "1"}, ...] or {id: "1"}. */
    private static List<String> ids(JsonElement body) {
        List<String> ids = new ArrayList<>();
        if (body == null || body.isJsonNull()) {
            return ids;
        }
        if (body.isJsonArray()) {
            for (JsonElement item : body.getAsJsonArray()) {
                ids.addAll(ids(item));
            }
        } else if (body.isJsonObject()) {
            if (body.getAsJsonObject().has("id")) {
                ids.add(body.getAsJsonObject().get("id").getAsString());
            }
        } else {
            ids.add(body.getAsString());
        }
        return ids;
    }

    private static List<String> split(String value) {
        List<String> parts = new ArrayList<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
        }
        return parts;
    }

    private static boolean pending(Map<String, Object> row) {
        Object dealStatus = row.get("dealStatus");
        return dealStatus == null || sameNumber(dealStatus, "0");
    }

    private static Predicate<Map<String, Object>> type(String todoType) {
        return row -> todoType.equals(row.get("todoType"));
    }

    private static Predicate<Map<String, Object>> status(int status) {
        return row -> sameNumber(row.get("status"), String.valueOf(status));
    }

    private static Predicate<Map<String, Object>> labelContains(String label) {
        return row -> isEmpty(label) || String.valueOf(row.get("labelNumber")).contains(label);
    }

    private static boolean sameNumber(Object value, String wanted) {
        try {
            return value != null && Double.parseDouble(String.valueOf(value)) == Double.parseDouble(wanted);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean isEmpty(Object value) {
        return value == null || String.valueOf(value).isEmpty();
    }
}
