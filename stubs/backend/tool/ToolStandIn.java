package backend.tool;

import backend.Backend;
import backend.Reply;
import backend.Req;
import backend.Store;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server: the management tools' answers that the general rule
 * cannot give (barns and pens, animals by ear tag, registrations sent as lists, the laser device
 * list). Staff, devices, push settings and feed records: {@link FarmSetupHandlers}; the animal
 * records: {@link AnimalRecordsHandlers}.
 */
public final class ToolStandIn {

    private static final Gson GSON = new Gson();
    /** Barns (parentId 0) and pens (parentId = the barn), as the app adds them. */
    static final String PLACES = "animalFarmPlace";
    static final String ANIMALS = "animalMark";

    private ToolStandIn() {
    }

    public static void register() {
        Backend.handle("GET", "sysFarm/houseList", req -> rows(req, PLACES, "farmId", req.param("farmId"), "parentId", "0"));
        Backend.handle("GET", "sysFarm/columnList", req -> rows(req, PLACES, "parentId", req.param("parentId")));
        // the farm / barn / pen filters of the lists: the account's farms, a farm's barns, a barn's pens
        for (String path : new String[]{"info/getAllFarms", "milkYield/filtrateFarm", "abnormalWeight/filtrateFarm", "camera/getFarms", "deviceManage/getDeviceFarms"}) {
            Backend.handle("GET", path, req -> choices(rows(req, "sysFarm", "id", req.param("farmId")), "farmName", "name"));
        }
        for (String path : new String[]{"info/getAllHouses", "milkYield/filtrateHouse", "abnormalWeight/filtrateHouse", "camera/getHouse"}) {
            Backend.handle("GET", path, req -> choices(rows(req, PLACES, "farmId", req.param("farmId"), "parentId", "0"), "houseName", "placeName"));
        }
        for (String path : new String[]{"info/getAllColumns", "milkYield/filtrateColumn", "abnormalWeight/filtrateColumn"}) {
            Backend.handle("GET", path, req -> choices(rows(req, PLACES, "parentId", String.valueOf(req.param("houseId"))), "columnName", "placeName"));
        }
        Backend.handle("GET", "animalMark/getAnimalCount", req -> animals(req).size());
        Backend.handle("GET", "file/getNumber", ToolStandIn::byLabel);
        Backend.handle("GET", "breeding/getNumber", ToolStandIn::byLabel);
        Backend.handle("GET", "file/queryRealTimeData", req -> rows(req, "labelReport", "markId", req.param("markId")));
        Backend.handle("GET", "laserDevice/list", req -> store().list("laserDevice", req.userId(), null));
        Backend.handle("POST", "animalMark/updateWeightInfo", ToolStandIn::purchase);
        // oestrus and pregnancy checks (the animal of a pregnancy check and its registration: backend.home.HomeHandlers)
        Backend.handle("GET", "oestrus/getPhenomenon", req -> Arrays.asList("Mounting", "Restless"));
        Backend.handle("GET", "oestrus/getInfoByLabelNumber", req -> AnimalRecordsHandlers.byTag(req, "oestrus", "list"));
        Backend.handle("POST", "oestrus/registers", req -> insertAll(req, "oestrus"));
        Backend.handle("GET", "pregnancyConfig/getList", req -> Arrays.asList(map("id", "1", "name", "Pregnant"), map("id", "2", "name", "Empty")));
        Backend.handle("GET", "femaleBirthConfig/getFemaleBirthConfigByMarkId", req -> map("markId", req.param("markId"), "birthWarningDays", 283, "pregnancyWarningDays", 0));
        // batch records: the last registration of a farm
        Backend.handle("GET", "immunity/getInfoByFarmId", req -> rows(req, "immunity", "farmId", req.param("farmId")));
        Backend.handle("GET", "prevention/historyByFarmId334", req -> rows(req, "prevention", "farmId", req.param("farmId")));
        Backend.handle("GET", "breeding/historyByFarmId334", req -> rows(req, "breeding", "farmId", req.param("farmId")));
        // processing records: the pending tasks of one kind ("0" all kinds)
        Backend.handle("GET", "deal/list", req -> {
            String type = req.param("logType");
            return Reply.page(rows(req, "deal", "logType", "0".equals(type) ? "" : type, "farmId", req.param("farmId")), req);
        });
        // meat yield, milk yield
        Backend.handle("POST", "meatPerc/update", ToolStandIn::netMeat);
        Backend.handle("GET", "milkYield/getMilkYield", req -> Reply.page(store().list("milkYield", req.userId(), req.filters()), req));
        Backend.handle("GET", "quarantine/getSampleList", req -> Arrays.asList(map("id", "1", "name", "Blood"), map("id", "2", "name", "Swab")));
    }

    private static Store store() {
        return Backend.store();
    }

    /** Rows of the user whose fields equal the given pairs (an empty value matches all). */
    static List<Map<String, Object>> rows(Req req, String table, Object... pairs) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : store().list(table, req.userId(), null)) {
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                Object want = pairs[i + 1];
                if (want != null && !String.valueOf(want).isEmpty() && !String.valueOf(want).equals(String.valueOf(row.get(pairs[i])))) {
                    match = false;
                }
            }
            if (match) {
                result.add(row);
            }
        }
        return result;
    }

    private static List<Map<String, Object>> animals(Req req) {
        return rows(req, ANIMALS, "farmId", req.param("farmId"), "houseId", req.param("houseId"), "columnId", req.param("columnId"));
    }

    private static Object byLabel(Req req) {
        String label = req.param("labelNumber");
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> animal : rows(req, ANIMALS, "farmId", req.param("farmId"))) {
            if (label == null || String.valueOf(animal.get("labelNumber")).contains(label)) {
                result.add(animal);
            }
        }
        return result;
    }

    /**
     * A procurement entry: the purchase (table "purchase", which the purchase reports read) with the
     * tag, weight, breed and type of the device's last reading of the animal.
     */
    private static Object purchase(Req req) {
        Map<String, Object> purchase = req.fields();
        for (Map<String, Object> reading : store().list(LaserDevice.READINGS, null, null)) {
            if (String.valueOf(reading.get("markId")).equals(req.param("markId"))) {
                purchase.putAll(map("labelNumber", reading.get("labelNumber"), "weight", reading.get("weight"),
                        "breedName", reading.get("breedName"), "typeName", reading.get("typeConfName")));
                break;
            }
        }
        return store().insert("purchase", req.userId(), purchase);
    }

    /** Filter choices {id, field} of rows, the field taken from their {@code from}. */
    private static List<Map<String, Object>> choices(List<Map<String, Object>> rows, String field, String from) {
        List<Map<String, Object>> choices = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            choices.add(map("id", row.get("id"), field, row.get(from)));
        }
        return choices;
    }

    /** A body that is a list of registrations: each becomes a row. */
    private static Object insertAll(Req req, String table) {
        JsonElement body = req.json();
        List<Object> saved = new ArrayList<>();
        if (body != null && body.isJsonArray()) {
            for (JsonElement item : body.getAsJsonArray()) {
                saved.add(store().insert(table, req.userId(), GSON.fromJson(item, Map.class)));
            }
        }
        return saved;
    }

    /** Stores the real net meat of an analysis and answers the real meat rate (net / live weight, a fraction). */
    private static Object netMeat(Req req) {
        Map<String, Object> row = store().find("meatPerc", req.param("id"));
        if (row == null) {
            return Reply.fail(500, "No such analysis");
        }
        double net = Double.parseDouble(req.param("netWeight"));
        double rate = Math.round(net / Double.parseDouble(String.valueOf(row.get("weight"))) * 10000) / 10000.0;
        store().update("meatPerc", req.param("id"), map("netWeight", req.param("netWeight"), "actualMeatRate", rate));
        return rate;
    }

    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return map;
    }
}
