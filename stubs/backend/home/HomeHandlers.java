// Stand-in for the app's backend server: the endpoints of the farm's home, health and warning
// screens whose answers the general rule of backend.Backend does not give (counts per to-do with
// their menu url, the dashboard's inventory, insurance, bank and camera cards, reminders and
// warnings that leave their list once handled, archive statistics, camera stream addresses, and
// the review of loan demands and insurance applications).
package backend.home;

import static backend.Store.now;
import static backend.Store.decimal;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

import backend.Backend;
import backend.Handler;
import backend.Reply;
import backend.Req;
import backend.Store;
import backend.tool.ToolStandIn;

/**
 * Tables (rows are kept per account, as the server's data for that farm account):
 * <ul>
 * <li>{@code animalMark}: the farm's animals as the ear-tag registration stores them {labelNumber, markId, farmId, breedId, breedName, typeConfId, typeConfName, ...};</li>
 * <li>{@code oestrusEvent}: AI oestrus events {sourceType, date (yyyy-MM-dd), detectionTime, labelNumber, deviceCode, ...};</li>
 * <li>{@code todo}: breeding / pregnancy-check / calving reminders, {todoType: hybridization | pregnancy | childbirth};</li>
 * <li>{@code evnWarn}, {@code earTagWarn}, {@code record/leave}, {@code homePage} (death), {@code abnormalWeight},
 * {@code weighingWarn}, {@code record/health}: warnings (a death warning also leaves once {@code deathAnimal} holds the
 * animal's registered death);</li>
 * <li>{@code weight3345}, {@code preventionHistory} / {@code prevention} (per cow / per pen), {@code sysFarm},
 * {@code provinceCityDistrict}: read here as the tool forms, the farm form and the seed store them;</li>
 * <li>{@code camera}: cameras as bound {deviceCode, farmId, address, streamUrl, playbackUrl, ...};
 * {@code cameraReading}: what a camera reports {deviceCode, envTemp, envHumidity, envAmmonia, count};
 * {@code mediaPlayInfo}: farming-class videos;</li>
 * <li>{@code loanApplyNew}: loan demands as the loan form stores them {farmId, bankId, loanAmount (10k yuan), lenderName,
 * contactPhone, breedList}; reviewed: status 2 passed (auditedAmount, auditedTerm, paymentTime, confirmBreedList) or 4 refused;</li>
 * <li>{@code insuredV2}: insurance applications as the insurance form stores them {farmId, confId (0 policy-based),
 * policyholder, phoneNo, insuredNum, typeIdAndCountList}; reviewed: status 1 underwritten (useStart, useEnd),
 * 12 refused or -1 returned for more documents (decision).</li>
 * </ul>
 * A reminder or warning is pending while its {@code dealStatus} is absent or 0; handling it sets
 * 1 (confirmed / dealt with) or 2 (ignored). A demand or application is pending while its
 * {@code status} is absent or 0.
 */
public final class HomeHandlers {

    private static final Gson GSON = new Gson();
    private static final String ANIMALS = "animalMark";

    private HomeHandlers() {
    }

    public static void register() {
        registerDashboard();
        registerArchiveAndCameras();
        registerReminders();
        registerWarnings();
        registerHealth();
        registerLoanDemands();
        registerUnderwriting();
    }

    // ---- home dashboard

    private static void registerDashboard() {
        Backend.handle("GET", "bigScreen/registerInventory", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(rows(req, ANIMALS, r -> true).size()));
            return data;
        });
        Backend.handle("GET", "bigScreen/inventory", req -> {
            List<Map<String, Object>> animals = rows(req, ANIMALS, r -> true);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("haveInventoryCount", String.valueOf(tagged(animals)));
            data.put("noInventoryCount", String.valueOf(animals.size() - tagged(animals)));
            return data;
        });
        // insured inventory: the animals of the underwritten applications, as many as are found on their farms
        Backend.handle("GET", "bigScreen/insureData", req -> {
            List<Map<String, Object>> policies = rows(req, "insuredV2", HomeHandlers::underwritten);
            long insured = 0;
            for (Map<String, Object> policy : policies) {
                insured += insuredNum(policy);
            }
            return inventoryOf(req, "insureCount", insured, policies);
        });
        // insurance summary: insured animals and households, policy-based (confId 0) and commercial
        Backend.handle("GET", "bigScreen/insureStat", req -> {
            long[] animals = new long[2];
            List<Set<Object>> households = new ArrayList<>();
            households.add(new HashSet<>());
            households.add(new HashSet<>());
            for (Map<String, Object> policy : rows(req, "insuredV2", HomeHandlers::underwritten)) {
                int kind = sameNumber(policy.get("confId"), "0") ? 0 : 1;
                animals[kind] += insuredNum(policy);
                households.get(kind).add(policy.get("farmId"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("policyCount", animals[0]);
            data.put("policyFamilyCount", households.get(0).size());
            data.put("businessCount", animals[1]);
            data.put("businessFamilyCount", households.get(1).size());
            return data;
        });
        // bank summary: the amount lent (10k yuan) and the households of the passed loan demands
        Backend.handle("GET", "bigScreen/bankStatData", req -> {
            double amount = 0;
            Set<Object> households = new HashSet<>();
            for (Map<String, Object> loan : rows(req, "loanApplyNew", status(2))) {
                amount += decimal(loan.get("auditedAmount"));
                households.add(loan.get("farmId"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("loanAmount", number(amount));
            data.put("familyCount", String.valueOf(households.size()));
            return data;
        });
        // bank inventory: the animals mortgaged for the passed loans, as many as are found on their farms
        Backend.handle("GET", "bigScreen/bankData", req -> {
            List<Map<String, Object>> loans = rows(req, "loanApplyNew", status(2));
            long mortgaged = 0;
            for (Map<String, Object> loan : loans) {
                mortgaged += heads(loan.get("confirmBreedList"), "num");
            }
            return inventoryOf(req, "guarantyCount", mortgaged, loans);
        });
        // the home farm filter, and the lists' farm filter: the account's farms under their company
        Handler farmTree = req -> {
            Map<Object, Map<String, Object>> companies = new LinkedHashMap<>();
            for (Map<String, Object> farm : Backend.store().list("sysFarm", req.userId(), null)) {
                Map<String, Object> company = companies.computeIfAbsent(farm.get("companyId"), id -> ToolStandIn.map("companyId", id,
                        "companyName", req.requireUser().get("companyName"), "list", new ArrayList<Object>()));
                ((List<Object>) company.get("list")).add(ToolStandIn.map("farmId", farm.get("id"), "farmName", farm.get("name")));
            }
            return new ArrayList<>(companies.values());
        };
        Backend.handle("GET", "bigScreen/treeFarms", farmTree);
        Backend.handle("GET", "bigScreen/getTreeFarmsByCondition", farmTree);
        // its area filter: the regions (top level down) that hold the account's farms (their groupCode)
        Backend.handle("GET", "bigScreen/treeAreas", req -> {
            Map<String, Map<String, Object>> regions = new HashMap<>();
            for (Map<String, Object> area : Backend.store().table("provinceCityDistrict")) {
                regions.put(String.valueOf(area.get("id")), area);
            }
            Map<String, Map<String, Object>> nodes = new HashMap<>();
            List<Object> tree = new ArrayList<>();
            for (Map<String, Object> farm : Backend.store().list("sysFarm", req.userId(), null)) {
                Map<String, Object> below = null;
                for (Map<String, Object> area = regions.get(String.valueOf(farm.get("groupCode"))); area != null;
                     area = regions.get(String.valueOf(area.get("pid")))) {
                    Map<String, Object> node = nodes.get(String.valueOf(area.get("id")));
                    boolean known = node != null;
                    if (!known) {
                        node = ToolStandIn.map("id", area.get("id"), "pid", area.get("pid"), "name", area.get("name"), "children", new ArrayList<Object>());
                        nodes.put(String.valueOf(area.get("id")), node);
                    }
                    if (below != null) {
                        ((List<Object>) node.get("children")).add(below);
                    }
                    below = known ? null : node;
                    if (known) {
                        break;
                    }
                }
                if (below != null) {
                    tree.add(below);
                }
            }
            return tree;
        });
        count("hometodo/oestursCount335", "main_todo_oestrus_remind_div", "oestrusEvent", r -> true);
        count("hometodo/breedAlertCount", "main_todo_breeding_remind_div", "todo", type("hybridization"));
        count("hometodo/pregnancyAlertCount", "main_todo_pregnancy_remind_div", "todo", type("pregnancy"));
        count("hometodo/childbirthAlertCount", "main_todo_birth_remind_div", "todo", type("childbirth"));
        count("outColumnAudit/outColumnAuditCount", "main_todo_out_column_audit_div", "outColumnAudit", status(0));
        count("hometodo/unOnlineCount", "main_todo_device_err_div", "evnWarn", r -> true);
        count("hometodo/earTagWarningCount", "main_todo_label_err_div", "earTagWarn", r -> true);
        count("hometodo/leaveWarningCount2", "main_todo_leave_err_div", "record/leave", r -> true);
        count("hometodo/deathWarningCount", "main_todo_death_err_div", "homePage", HomeHandlers::deathUnregistered);
        count("abnormalWeight/abnormalWeightCount", "weighing_excep_div", "abnormalWeight", r -> true);
        count("loanApplyNew/loanApplyCount", "main_todo_loan_demand_div", "loanApplyNew", status(0));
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
            for (Map<String, Object> animal : rows(req, ANIMALS, r -> true)) {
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
        Backend.handle("GET", "info/markListV3", req -> Reply.page(rows(req, ANIMALS,
                labelContains(req.param("labelNumber"))), req));
        // the cameras with what each last reported (online while it reports) and the animals of its farm
        Backend.handle("GET", "camera/getCameraList", req -> {
            List<Map<String, Object>> cameras = new ArrayList<>();
            for (Map<String, Object> camera : rows(req, "camera", r -> true)) {
                Map<String, Object> reading = null;
                for (Map<String, Object> row : Backend.store().list("cameraReading", req.userId(), null)) {
                    if (reading == null && String.valueOf(row.get("deviceCode")).equals(String.valueOf(camera.get("deviceCode")))) {
                        reading = row;
                    }
                }
                Map<String, Object> view = new LinkedHashMap<>(camera);
                view.putIfAbsent("farmName", Backend.store().farmName(camera.get("farmId")));
                view.putIfAbsent("deviceStatus", reading == null ? 0 : 1);
                for (String field : new String[]{"envTemp", "envHumidity", "envAmmonia"}) {
                    view.put(field, reading == null || reading.get(field) == null ? "" : String.valueOf(reading.get(field)));
                }
                view.put("inventoryCount", reading == null ? 0 : (long) decimal(reading.get("count")));
                view.put("livestockCount", animalsOn(req, Collections.singleton(String.valueOf(camera.get("farmId")))).size());
                cameras.add(view);
            }
            return Reply.page(cameras, req);
        });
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
            for (String table : new String[]{ANIMALS, "todo"}) {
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
        // the account's devices whose code holds the key, with their farm's address and their place on it
        Backend.handle("GET", "evnWarn/likeDevices", req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> device : Backend.store().list("deviceManage", req.userId(), null)) {
                if (String.valueOf(device.get("deviceCode")).contains(String.valueOf(req.param("deviceCode")))) {
                    Map<String, Object> farm = Backend.store().find("sysFarm", String.valueOf(device.get("farmId")));
                    found.add(ToolStandIn.map("deviceCode", device.get("deviceCode"), "address", farm == null ? "" : farm.get("detailAddress") + " ",
                            "detailAddress", device.get("address") == null ? "" : device.get("address")));
                }
            }
            return found;
        });
        Backend.handle("GET", "earTagWarn/combListBigScreen", req -> Reply.page(rows(req, "earTagWarn",
                labelContains(req.param("labelNo"))), req));
        Backend.handle("GET", "earTagWarn/ignoreAlarm", req -> ignore("earTagWarn", req));
        // the warnings of the animal the handling screen was opened for (by its mark id, the request's other
        // fields are the handling); replacing the tag (dealWay 0) gives the animal the new tag
        Backend.handle("GET", "earTagWarn/dealDataNew", req -> {
            String markId = req.param("markId");
            for (Map<String, Object> warning : Backend.store().list("earTagWarn", req.userId(), null)) {
                if (pending(warning) && String.valueOf(warning.get("markId")).equals(markId)) {
                    warning.put("dealStatus", 1);
                    warning.put("dealWay", req.param("dealWay"));
                    warning.put("remark", req.param("remark"));
                    warning.put("newLabelNumber", req.param("labelNumber"));
                }
            }
            if ("0".equals(req.param("dealWay"))) {
                for (Map<String, Object> animal : Backend.store().list(ANIMALS, req.userId(), null)) {
                    if (String.valueOf(animal.get("markId")).equals(markId)) {
                        animal.put("labelNumber", req.param("labelNumber"));
                    }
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
        // the chosen result (dealType) of ear tags (id) of departure warnings, the last one per tag: the details show
        // the tag handled (dealFlag 1) with it, and a warning whose tags all have a result is dealt with
        Backend.handle("POST", "record/leave/batchDispose", req -> {
            Map<String, Integer> results = new HashMap<>();
            JsonElement body = req.json();
            if (body != null && body.isJsonArray()) {
                for (JsonElement item : body.getAsJsonArray()) {
                    results.put(item.getAsJsonObject().get("id").getAsString(), item.getAsJsonObject().get("dealType").getAsInt());
                }
            }
            for (Map<String, Object> warning : Backend.store().list("record/leave", req.userId(), null)) {
                boolean dealt = warning.get("details") != null;
                for (Map<String, Object> place : (List<Map<String, Object>>) warning.getOrDefault("details", new ArrayList<>())) {
                    for (Map<String, Object> tag : (List<Map<String, Object>>) place.get("value")) {
                        if (results.containsKey(String.valueOf(tag.get("id")))) {
                            tag.put("dealFlag", 1);
                            tag.put("dealType", results.get(String.valueOf(tag.get("id"))));
                        }
                        dealt &= sameNumber(tag.get("dealFlag"), "1");
                    }
                }
                if (dealt && pending(warning)) {
                    warning.put("dealStatus", 1);
                }
            }
            return null;
        });
        Backend.handle("GET", "homePage/aiDeathListForSql2BigScreen", req -> Reply.page(rows(req, "homePage",
                labelContains(req.param("labelNumber")).and(HomeHandlers::deathUnregistered)), req));
        Backend.handle("GET", "homePage/ignoreDeath", req -> ignore("homePage", req));
        Backend.handle("GET", "abnormalWeight/abnormalWeightList", req -> Reply.page(rows(req, "abnormalWeight",
                labelContains(req.param("labelNumber"))), req));
        Backend.handle("GET", "abnormalWeight/ignoreAlarm", req -> ignore("abnormalWeight", req));
        // a weight warning's details (markId): the animal's daily gains, its health warnings and its treatments
        Backend.handle("GET", "abnormalWeight/barChart", HomeHandlers::dailyGains);
        Backend.handle("GET", "abnormalWeight/healthAlarm", req -> {
            List<Map<String, Object>> alarms = new ArrayList<>();
            for (Map<String, Object> warning : Backend.store().list("record/health", req.userId(), req.filters())) {
                alarms.add(ToolStandIn.map("alarmTime", warning.get("createTime"),
                        "dealMethod", pending(warning) ? "" : sameNumber(warning.get("dealStatus"), "2") ? "Ignored" : "Dealt with"));
            }
            return Reply.page(alarms, req);
        });
        Backend.handle("GET", "abnormalWeight/preventionRecord", req -> {
            List<Map<String, Object>> treatments = Backend.store().list("preventionHistory", req.userId(), req.filters());
            for (Map<String, Object> animal : Backend.store().list(ANIMALS, req.userId(), req.filters())) {
                treatments.addAll(Backend.store().list("prevention", req.userId(), Collections.singletonMap("columnId", String.valueOf(animal.get("columnId")))));
            }
            return Reply.page(treatments, req);
        });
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
            String name = "/get" + Character.toUpperCase(table.charAt(0)) + table.substring(1);
            // the farm's (farmId) applications, newest first, for the details' application records
            Backend.handle("GET", table + name + "History", req -> Reply.page(Backend.store().list(table, req.userId(), req.filters()), req));
            // the details name the applicant as createName/createUserMobile and count the farm's applications
            Backend.handle("GET", table + name + "Detail", req -> {
                Map<String, Object> application = Backend.store().find(table, req.param("id"));
                if (application == null) {
                    return Reply.fail(500, "No such application");
                }
                Map<String, Object> view = new LinkedHashMap<>(application);
                view.put("createName", application.get("username"));
                view.put("createUserMobile", application.get("mobile"));
                view.put("historyListCount", Backend.store().list(table, req.userId(),
                        Collections.singletonMap("farmId", String.valueOf(application.get("farmId")))).size());
                return view;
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

    /** The animal's daily gain at each of its weighings from startDate to endDate, latest first, against its pen's mean that day. */
    private static Object dailyGains(Req req) {
        List<Object> bars = new ArrayList<>();
        for (Map<String, Object> animal : Backend.store().list(ANIMALS, req.userId(), Collections.singletonMap("markId", req.param("markId")))) {
            List<Map<String, Object>> pen = Backend.store().list(ANIMALS, req.userId(), Collections.singletonMap("columnId", String.valueOf(animal.get("columnId"))));
            List<Map<String, Object>> weighings = Backend.store().list("weight3345", req.userId(), Collections.singletonMap("labelNumber", String.valueOf(animal.get("labelNumber"))));
            weighings.sort((a, b) -> String.valueOf(b.get("date")).compareTo(String.valueOf(a.get("date"))));
            for (Map<String, Object> weighing : weighings) {
                String date = String.valueOf(weighing.get("date"));
                Double adg = gain(req, animal.get("labelNumber"), date);
                if (adg == null || date.compareTo(req.param("startDate")) < 0 || date.compareTo(req.param("endDate")) > 0) {
                    continue;
                }
                double sum = 0;
                int weighed = 0;
                for (Map<String, Object> mate : pen) {
                    Double mateGain = gain(req, mate.get("labelNumber"), date);
                    if (mateGain != null) {
                        sum += mateGain;
                        weighed++;
                    }
                }
                bars.add(ToolStandIn.map("date", date, "adg", adg, "columnADG", sum / weighed));
            }
        }
        return bars;
    }

    /** The animal's daily gain from its weighing before {@code date} to its weighing on it; null without both. */
    private static Double gain(Req req, Object label, String date) {
        Map<String, Object> on = null;
        Map<String, Object> before = null;
        for (Map<String, Object> weighing : Backend.store().list("weight3345", req.userId(), Collections.singletonMap("labelNumber", String.valueOf(label)))) {
            String day = String.valueOf(weighing.get("date"));
            if (day.equals(date)) {
                on = weighing;
            } else if (day.compareTo(date) < 0 && (before == null || day.compareTo(String.valueOf(before.get("date"))) > 0)) {
                before = weighing;
            }
        }
        return on == null || before == null ? null : (decimal(on.get("weight")) - decimal(before.get("weight")))
                / java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(String.valueOf(before.get("date"))), java.time.LocalDate.parse(date));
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

    // ---- loan demands: the lender's review

    private static void registerLoanDemands() {
        // type 1 asks for the pending demands, 2 the passed ones, 4 the refused ones
        Backend.handle("GET", "loanApplyNew/loanApplyList2", req -> {
            int type = (int) decimal(req.param("type"));
            List<Map<String, Object>> demands = new ArrayList<>();
            for (Map<String, Object> demand : rows(req, "loanApplyNew", status(type == 1 ? 0 : type))) {
                demands.add(demandView(req, demand));
            }
            return Reply.page(demands, req);
        });
        Backend.handle("GET", "loanApplyNew/loanApplyDetail", req -> {
            Map<String, Object> demand = Backend.store().find("loanApplyNew", req.param("id"));
            return demand == null ? Reply.fail(500, "No such loan demand") : demandView(req, demand);
        });
        Backend.handle("GET", "loanApplyNew/loanApplyHistoryList2", req -> {
            List<Map<String, Object>> demands = new ArrayList<>();
            for (Map<String, Object> demand : rows(req, "loanApplyNew", r -> true)) {
                demands.add(demandView(req, demand));
            }
            return Reply.page(demands, req);
        });
        // the animals a demand rests on: those of its farm
        Backend.handle("GET", "loanApplyNew/getAnimalInfoDtoListByFarmId", req -> Reply.page(rows(req, ANIMALS, r -> true), req));
        Backend.handle("GET", "loanApplyNew/getAnimalInfoDtoListByLoanId", req -> {
            Map<String, Object> demand = Backend.store().find("loanApplyNew", req.param("loanId"));
            String farmId = demand == null ? null : String.valueOf(demand.get("farmId"));
            return Reply.page(animalsOn(req, Collections.singleton(farmId)), req);
        });
        // the farm's stock as the review shows it: its animals, those counted (tagged), by breed
        Backend.handle("GET", "loanApplyNew/farmStockData", req -> {
            List<Map<String, Object>> animals = rows(req, ANIMALS, r -> true);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("liveCount", String.valueOf(animals.size()));
            data.put("haveInventoryCount", String.valueOf(tagged(animals)));
            data.put("noInventoryCount", String.valueOf(animals.size() - tagged(animals)));
            data.put("typeAndCountList", byBreed(animals));
            return data;
        });
        // what the lender may take as mortgage: the farm's animals by breed, their number the most
        Backend.handle("GET", "loanApplyNew/farmMarkType", req -> byBreed(rows(req, ANIMALS, r -> true)));
        // type 2 passes (amount, term, payment time and the mortgaged animals), 4 refuses
        Backend.handle("POST", "loanApplyNew/loanAudit", req -> {
            Map<String, Object> demand = Backend.store().find("loanApplyNew", req.param("id"));
            if (demand == null) {
                return Reply.fail(500, "No such loan demand");
            }
            Map<String, Object> audit = req.fields();
            demand.put("status", (int) decimal(audit.get("type")));
            for (String field : new String[]{"auditedAmount", "auditedTerm", "paymentTime"}) {
                demand.put(field, audit.get(field));
            }
            demand.put("confirmBreedList", audit.get("breedList"));
            demand.put("auditUser", req.requireUser().get("name"));
            demand.put("auditTime", now());
            return null;
        });
    }

    /** A loan demand as the review screens read it: its farm, contact, and the farm's animals and insured animals. */
    private static Map<String, Object> demandView(Req req, Map<String, Object> demand) {
        Map<String, Object> view = new LinkedHashMap<>(demand);
        String farmId = String.valueOf(demand.get("farmId"));
        Map<String, Object> farm = Backend.store().find("sysFarm", farmId);
        if (farm != null) {
            view.put("farmName", farm.get("name"));
            view.put("farmPlace", farm.get("detailAddress"));
        }
        view.put("applicationTime", demand.get("createTime"));
        view.put("contactsName", demand.get("lenderName"));
        view.put("contactsPhone", demand.get("contactPhone"));
        view.put("inColumnNum", String.valueOf(animalsOn(req, Collections.singleton(farmId)).size()));
        long insured = 0;
        for (Map<String, Object> policy : Backend.store().list("insuredV2", req.userId(), null)) {
            if (underwritten(policy) && farmId.equals(String.valueOf(policy.get("farmId")))) {
                insured += insuredNum(policy);
            }
        }
        view.put("insureNum", String.valueOf(insured));
        view.put("insuranceCount", insured);
        int history = 0;
        for (Map<String, Object> other : Backend.store().list("loanApplyNew", req.userId(), null)) {
            if (farmId.equals(String.valueOf(other.get("farmId")))) {
                history++;
            }
        }
        view.put("historyListCount", history);
        return view;
    }

    // ---- insurance applications: the insurer's underwriting

    private static void registerUnderwriting() {
        Backend.handle("GET", "insuredV2/insurePendingList", req -> applications(req, status(0)));
        Backend.handle("GET", "insuredV2/insurePassedList", req -> applications(req, HomeHandlers::underwritten));
        Backend.handle("GET", "insuredV2/insureRefuseList", req -> applications(req, status(12).or(status(-1))));
        // the farm's policies, as the loan review shows them
        Backend.handle("GET", "loanApplyNew/bankPassedList", req -> applications(req, HomeHandlers::underwritten));
        Backend.handle("GET", "insuredV2/insureDetail", req -> {
            Map<String, Object> application = Backend.store().find("insuredV2", req.param("id"));
            return application == null ? Reply.fail(500, "No such application") : applicationView(application);
        });
        // the animals of the application's farm, with how many are insured and how many are counted
        Backend.handle("GET", "insuredV2/getInventory", req -> {
            Map<String, Object> application = Backend.store().find("insuredV2", req.param("insuredId"));
            if (application == null) {
                return Reply.fail(500, "No such application");
            }
            List<Map<String, Object>> animals = animalsOn(req, Collections.singleton(String.valueOf(application.get("farmId"))));
            Map<String, Object> data = healthPage(req, animals);
            int pageSize = req.pageSize() <= 0 ? Math.max(1, animals.size()) : req.pageSize();
            data.put("insuredSize", insuredNum(application));
            data.put("totalSize", animals.size());
            data.put("healthSize", animals.size());
            data.put("inventorySize", tagged(animals));
            data.put("totalPageSize", (animals.size() + pageSize - 1) / pageSize);
            return data;
        });
        Backend.handle("POST", "insuredV2/pass", req -> review(req, 1, "useStart", req.param("startTime"), "useEnd", req.param("endTime")));
        Backend.handle("POST", "insuredV2/refuse", req -> review(req, 12, "decision", req.param("remark")));
        Backend.handle("POST", "insuredV2/goBack", req -> review(req, -1, "decision", req.param("remark")));
    }

    private static Object applications(Req req, Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> applications = new ArrayList<>();
        for (Map<String, Object> application : rows(req, "insuredV2", which)) {
            applications.add(applicationView(application));
        }
        return Reply.page(applications, req);
    }

    /**
     * An insurance application as the underwriting screens read it: its farm, insured animals and
     * breeds, and in "type" its state as the list shows it (0 pending, 6 underwritten, 1 in force,
     * 4 refused, 5 returned).
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> applicationView(Map<String, Object> application) {
        Map<String, Object> view = new LinkedHashMap<>(application);
        Map<String, Object> farm = Backend.store().find("sysFarm", String.valueOf(application.get("farmId")));
        if (farm != null) {
            view.put("farmName", farm.get("name"));
            view.put("farmAddr", farm.get("detailAddress"));
        }
        view.put("insuredNum", insuredNum(application));
        List<String> breeds = new ArrayList<>();
        if (application.get("typeIdAndCountList") instanceof List) {
            for (Map<String, Object> item : (List<Map<String, Object>>) application.get("typeIdAndCountList")) {
                String breed = String.valueOf(item.get("typeInfoId"));
                for (Map<String, Object> animal : Backend.store().table(ANIMALS)) {
                    if (breed.equals(String.valueOf(animal.get("breedId"))) && animal.get("breedName") != null) {
                        breed = String.valueOf(animal.get("breedName"));
                    }
                }
                breeds.add(breed);
            }
        }
        view.put("breedNames", String.join(",", breeds));
        int status = application.get("status") == null ? 0 : (int) decimal(application.get("status"));
        view.put("status", status);
        view.put("type", status == 1 ? 6 : status == 11 ? 1 : status == 12 ? 4 : status == -1 ? 5 : 0);
        return view;
    }

    /** Stores the insurer's decision on an application. */
    private static Object review(Req req, int status, Object... fields) {
        Map<String, Object> application = Backend.store().find("insuredV2", req.param("id"));
        if (application == null) {
            return Reply.fail(500, "No such application");
        }
        application.put("status", status);
        for (int i = 0; i < fields.length; i += 2) {
            application.put((String) fields[i], fields[i + 1]);
        }
        application.put("auditUser", req.requireUser().get("name"));
        application.put("auditTime", now());
        return null;
    }

    // ---- helpers

    /**
     * Pending rows of the account that match the request's filters and {@code extra}; a region
     * (groupCode) takes the rows of the farms in that region or below it.
     */
    private static List<Map<String, Object>> rows(Req req, String table, Predicate<Map<String, Object>> extra) {
        Map<String, String> filters = req.filters();
        String region = filters.remove("groupCode");
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : Backend.store().list(table, req.userId(), filters)) {
            if (pending(row) && inRegion(row, region) && extra.test(row)) {
                result.add(row);
            }
        }
        return result;
    }

    /** True when no region is asked for, the row names no farm, or its farm's region is that region or lies below it. */
    private static boolean inRegion(Map<String, Object> row, String region) {
        if (isEmpty(region) || isEmpty(row.get("farmId"))) {
            return true;
        }
        Map<String, Object> farm = Backend.store().find("sysFarm", String.valueOf(row.get("farmId")));
        for (Object code = farm == null ? null : farm.get("groupCode"); !isEmpty(code); ) {
            if (sameNumber(code, region)) {
                return true;
            }
            Map<String, Object> area = Backend.store().find("provinceCityDistrict", String.valueOf(code));
            code = area == null ? null : area.get("pid");
        }
        return false;
    }

    /** The account's animals on these farms. */
    private static List<Map<String, Object>> animalsOn(Req req, Collection<String> farmIds) {
        List<Map<String, Object>> animals = new ArrayList<>();
        for (Map<String, Object> animal : Backend.store().list(ANIMALS, req.userId(), null)) {
            if (farmIds.contains(String.valueOf(animal.get("farmId")))) {
                animals.add(animal);
            }
        }
        return animals;
    }

    /** The number of animals that carry a tag. */
    private static int tagged(List<Map<String, Object>> animals) {
        int tagged = 0;
        for (Map<String, Object> animal : animals) {
            if (!isEmpty(animal.get("labelNumber"))) {
                tagged++;
            }
        }
        return tagged;
    }

    /** Animals by breed: [{breedId, name, num, count}]. */
    private static List<Map<String, Object>> byBreed(List<Map<String, Object>> animals) {
        Map<String, Map<String, Object>> breeds = new LinkedHashMap<>();
        for (Map<String, Object> animal : animals) {
            Map<String, Object> breed = breeds.computeIfAbsent(String.valueOf(animal.get("breedName")), name -> {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("breedId", animal.get("breedId"));
                item.put("name", animal.get("breedName"));
                item.put("num", 0);
                return item;
            });
            breed.put("num", (Integer) breed.get("num") + 1);
            breed.put("count", breed.get("num"));
        }
        return new ArrayList<>(breeds.values());
    }

    /**
     * {key: covered, haveInventoryCount, noInventoryCount}: of the animals the rows cover, those
     * found (counted) on the rows' farms, and the rest.
     */
    private static Map<String, Object> inventoryOf(Req req, String key, long covered, List<Map<String, Object>> rows) {
        Set<String> farms = new HashSet<>();
        for (Map<String, Object> row : rows) {
            farms.add(String.valueOf(row.get("farmId")));
        }
        long counted = Math.min(covered, tagged(animalsOn(req, farms)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, String.valueOf(covered));
        data.put("haveInventoryCount", String.valueOf(counted));
        data.put("noInventoryCount", String.valueOf(covered - counted));
        return data;
    }

    /** An application's insured animals: its insuredNum, else the sum of its animals by breed. */
    private static long insuredNum(Map<String, Object> application) {
        Object insuredNum = application.get("insuredNum");
        return isEmpty(insuredNum) ? heads(application.get("typeIdAndCountList"), "count") : (long) decimal(insuredNum);
    }

    /** The sum of {@code field} over a list of rows. */
    @SuppressWarnings("unchecked")
    private static long heads(Object list, String field) {
        long heads = 0;
        if (list instanceof List) {
            for (Map<String, Object> item : (List<Map<String, Object>>) list) {
                heads += (long) decimal(item.get(field));
            }
        }
        return heads;
    }

    /** A death warning stays until it is ignored or the death of its animal is registered. */
    private static boolean deathUnregistered(Map<String, Object> warning) {
        for (Map<String, Object> death : Backend.store().table("deathAnimal")) {
            if (String.valueOf(death.get("markId")).equals(String.valueOf(warning.get("markId")))) {
                return false;
            }
        }
        return true;
    }

    /** Underwritten (1) or in force (11). */
    private static boolean underwritten(Map<String, Object> application) {
        return sameNumber(application.get("status"), "1") || sameNumber(application.get("status"), "11");
    }

    /** 8.0 as "8", 8.5 as "8.5". */
    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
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

    /** Rows of this status; a row without one has status 0. */
    private static Predicate<Map<String, Object>> status(int status) {
        return row -> sameNumber(row.get("status") == null ? 0 : row.get("status"), String.valueOf(status));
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
