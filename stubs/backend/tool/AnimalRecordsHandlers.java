package backend.tool;

import backend.Backend;
import backend.Reply;
import backend.Req;
import backend.Store;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend server: the animal records the general rule cannot answer in the
 * shape the app reads: sensors bound to barns, per-tag immunisation, treatment and breeding with
 * each animal's history, the animals of a pen and their transfers, herd transition records, the
 * weighings of each animal, meat-yield analyses and the AI platform's photo estimate of the meat
 * rate.
 */
public final class AnimalRecordsHandlers {

    /** Sensors the makers have registered with the server (sensorNo, sensorType); the farm binds them. */
    static final String SENSOR_DEVICES = "sensorDevice";

    private AnimalRecordsHandlers() {
    }

    @SuppressWarnings("unchecked")
    public static void register() {
        // sensors: the type of a known serial, its binding to a barn, and the list's filters
        Backend.handle("GET", "sensorTag/getTypeBySensorNo", req -> {
            Map<String, Object> device = sensorDevice(req.param("sensorNo"));
            return device == null ? "" : device.get("sensorType");
        });
        Backend.handle("POST", "sensorTag/bindSensorTag", req -> {
            Map<String, Object> device = sensorDevice(req.param("sensorNo"));
            if (device == null) {
                return Reply.fail(500, "Invalid serial number");
            }
            Map<String, Object> sensor = named(req.fields());
            sensor.put("sensorType", device.get("sensorType"));
            return store().insert("sensorTag", req.userId(), sensor);
        });
        Backend.handle("POST", "sensorTag/updateRelation", req -> {
            Map<String, Object> fields = req.fields();
            fields.remove("sensorNo");
            Map<String, Object> sensor = store().update("sensorTag", req.param("id"), named(fields));
            return sensor != null ? sensor : Reply.fail(500, "No such sensor");
        });
        Backend.handle("GET", "sensorTag/updateLocation", req -> {
            Map<String, Object> sensor = store().update("sensorTag", req.param("id"), ToolStandIn.map("location", req.param("location")));
            return sensor != null ? sensor : Reply.fail(500, "No such sensor");
        });
        Backend.handle("GET", "sensorTag/getQueryFarms", req -> choices(ToolStandIn.rows(req, "sensorTag"), "farmId", "farmName"));
        Backend.handle("GET", "sensorTag/getQueryHouses", req -> choices(ToolStandIn.rows(req, "sensorTag",
                "farmId", req.param("farmId")), "houseId", "houseName"));
        Backend.handle("GET", "sensorTag/getQuerySensorTypes", req -> choices(ToolStandIn.rows(req, "sensorTag",
                "farmId", req.param("farmId"), "houseId", req.param("houseId")), "id", "sensorType"));
        Backend.handle("GET", "sensorTag/list", req -> Reply.page(ToolStandIn.rows(req, "sensorTag", "farmId", req.param("farmId"),
                "houseId", req.param("houseId"), "sensorType", req.param("confId")), req));

        // per-tag registrations: the animal of a tag with its history, and one row per animal sent
        Backend.handle("GET", "immunity/getInfoByLabelNumber", req -> byTag(req, "immunityHistory", "immunityHistoryItemDto334List"));
        Backend.handle("GET", "prevention/getInfoByLabelNumber", req -> byTag(req, "preventionHistory", "preventionHistoryItemDto334List"));
        Backend.handle("GET", "breeding/getInfoByLabelNumber", req -> byTag(req, "breedingHistory", "breedingHistoryItemDto334List"));
        Backend.handle("POST", "immunity/save344", req -> perAnimal(req, "immunityHistory", "markIdList", "markId"));
        Backend.handle("POST", "prevention/save344", req -> perAnimal(req, "preventionHistory", "markIdList", "markId"));
        Backend.handle("POST", "breeding/breedingBatch334", req -> perAnimal(req, "breedingHistory", "labelNumberList", "labelNumber"));
        // batch registrations of a pen, kept with the names of its farm, barn and pen
        Backend.handle("POST", "immunity/batchSave", req -> store().insert("immunity", req.userId(), named(req.fields())));
        Backend.handle("POST", "prevention/batchSave", req -> store().insert("prevention", req.userId(), named(req.fields())));
        Backend.handle("POST", "breeding/saveBreedingMessageBatch334", req -> store().insert("breeding", req.userId(), named(req.fields())));

        // pen transfers: the animals of a pen; a transfer moves its animals
        Backend.handle("GET", "animalMark/getPlaceAnimal", req -> {
            List<Map<String, Object>> animals = new ArrayList<>();
            for (Map<String, Object> animal : ToolStandIn.rows(req, ToolStandIn.ANIMALS, "houseId", req.param("houseId"),
                    "columnId", req.param("columnId"))) {
                Map<String, Object> shown = new LinkedHashMap<>(animal);
                shown.put("id", animal.get("markId"));
                animals.add(shown);
            }
            return animals;
        });
        Backend.handle("POST", "animalTransfer/batchSave", req -> {
            Map<String, Object> fields = req.fields();
            for (Object markId : (List<?>) fields.get("markIds")) {
                move(req, String.valueOf(markId), String.valueOf(fields.get("newHouseId")), null, String.valueOf(fields.get("newColumnName")));
            }
            return store().insert("animalTransfer", req.userId(), fields);
        });
        Backend.handle("POST", "animalTransfer/save", req -> {
            Map<String, Object> fields = req.fields();
            for (Object item : (List<?>) fields.get("animalTransferList")) {
                Map<?, ?> cow = (Map<?, ?>) item;
                move(req, String.valueOf(cow.get("markId")), String.valueOf(cow.get("newHouse")),
                        (String) cow.get("newColumn"), String.valueOf(cow.get("newColumnName")));
            }
            return store().insert("animalTransfer", req.userId(), fields);
        });

        // herd transitions: the cows read at the gate moved into a farm's barn and pen, and their records
        Backend.handle("POST", "transfer/update", req -> {
            Map<String, Object> record = named(req.fields());
            List<?> cows = (List<?>) record.get("animalDtoList");
            List<String> from = new ArrayList<>();
            for (Object cow : cows) {
                Object farm = ((Map<?, ?>) cow).get("farmName");
                if (farm != null && !from.contains(String.valueOf(farm))) {
                    from.add(String.valueOf(farm));
                }
            }
            record.put("fromFarmName", String.join(", ", from));
            record.put("toFarmName", record.get("farmName"));
            record.put("num", cows.size());
            record.put("userName", req.requireUser().get("name"));
            for (Object cow : cows) {
                move(req, String.valueOf(((Map<?, ?>) cow).get("markId")), String.valueOf(record.get("houseId")), null,
                        String.valueOf(record.get("columnName")));
            }
            Map<String, Object> saved = store().insert("transfer/record", req.userId(), record);
            saved.put("batchId", saved.get("id"));
            return saved;
        });
        Backend.handle("GET", "transfer/record/list", req -> Reply.page(store().list("transfer/record", req.userId(), null), req));
        Backend.handle("GET", "transfer/record/label/list", req -> {
            Map<String, Object> record = store().find("transfer/record", req.param("batchId"));
            return record == null ? new ArrayList<>() : record.get("animalDtoList");
        });
        // manual transfer: the animals of a pen, moved by hand into another barn's pen and recorded as a transition
        Backend.handle("GET", "transfer/hand/list", req -> ToolStandIn.rows(req, ToolStandIn.ANIMALS, "farmId", req.param("farmId"),
                "houseId", req.param("houseId"), "columnId", req.param("columnId")));
        Backend.handle("POST", "transfer/hand/update", req -> {
            Map<String, Object> record = req.fields();
            List<Object> cows = new ArrayList<>();
            for (Object markId : (List<?>) record.get("markIds")) {
                move(req, String.valueOf(markId), String.valueOf(record.get("toHouseId")), null, String.valueOf(record.get("toColumnName")));
                cows.add(new LinkedHashMap<>(animal(req, "markId", String.valueOf(markId))));
            }
            record.putAll(ToolStandIn.map("fromFarmName", store().farmName(record.get("fromFarmId")), "toFarmName",
                    store().farmName(record.get("toFarmId")), "num", cows.size(), "userName", req.requireUser().get("name"), "animalDtoList", cows));
            Map<String, Object> saved = store().insert("transfer/record", req.userId(), record);
            saved.put("batchId", saved.get("id"));
            return saved;
        });

        // meat yield: one analysis per animal uploaded, and the photo estimate of the AI platform
        Backend.handle("POST", "meatPerc/add", req -> {
            List<Object> saved = new ArrayList<>();
            for (Object item : (List<?>) req.fields().get("list")) {
                saved.add(store().insert("meatPerc", req.userId(), new LinkedHashMap<>((Map<String, Object>) item)));
            }
            return saved;
        });
        Backend.handle("POST", "ai/netMeatPerc", AnimalRecordsHandlers::meatRateEstimate);

        // weighing: per animal, its latest weighing against the one before
        Backend.handle("GET", "weight3345/getList", req -> {
            List<Map<String, Object>> latest = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, Object> weighing : weighings(req, req.param("labelNumber"))) {
                String label = String.valueOf(weighing.get("labelNumber"));
                if (!seen.contains(label)) {
                    seen.add(label);
                    Map<String, Object> detail = weighingDetail(req, weighing);
                    latest.add(ToolStandIn.map("id", weighing.get("id"), "labelNumber", label,
                            "farmName", detail.get("farmName"), "houseName", detail.get("houseName"), "columnName", detail.get("columnName"),
                            "reportTime", detail.get("currentDate"), "weightStr", detail.get("currentWeight"),
                            "lastReportTime", detail.get("lastDate"), "lastWeightStr", detail.get("lastWeight")));
                }
            }
            return Reply.page(latest, req);
        });
        Backend.handle("GET", "weight3345/detail", req -> {
            Map<String, Object> weighing = store().find("weight3345", req.param("id"));
            return weighing == null ? Reply.fail(500, "No such weighing") : weighingDetail(req, weighing);
        });
    }

    private static Store store() {
        return Backend.store();
    }

    private static Map<String, Object> sensorDevice(String sensorNo) {
        for (Map<String, Object> device : store().table(SENSOR_DEVICES)) {
            if (String.valueOf(device.get("sensorNo")).equals(sensorNo)) {
                return device;
            }
        }
        return null;
    }

    /** The distinct {id, name} pairs of the rows' {@code idKey}/{@code nameKey}, for a list's filter. */
    private static List<Map<String, Object>> choices(List<Map<String, Object>> rows, String idKey, String nameKey) {
        List<Map<String, Object>> choices = new ArrayList<>();
        List<Object> seen = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Object value = "id".equals(idKey) ? row.get(nameKey) : row.get(idKey);
            if (!seen.contains(value)) {
                seen.add(value);
                choices.add(ToolStandIn.map("id", value, "name", row.get(nameKey), idKey, value));
            }
        }
        return choices;
    }

    /** The fields with the names of the farm, barn and pen their ids name (names the app sent are kept). */
    private static Map<String, Object> named(Map<String, Object> fields) {
        name(fields, "farmName", "sysFarm", fields.get("farmId"), "name");
        name(fields, "houseName", ToolStandIn.PLACES, fields.get("houseId"), "placeName");
        name(fields, "columnName", ToolStandIn.PLACES, fields.get("columnId"), "placeName");
        return fields;
    }

    private static void name(Map<String, Object> fields, String key, String table, Object id, String nameKey) {
        Map<String, Object> row = id == null ? null : store().find(table, String.valueOf(id));
        Object given = fields.get(key);
        if (row != null && (given == null || String.valueOf(given).isEmpty())) {
            fields.put(key, row.get(nameKey));
        }
    }

    /** The user's animal with this ear tag (exactly), or null. */
    private static Map<String, Object> animal(Req req, String key, String value) {
        List<Map<String, Object>> animals = ToolStandIn.rows(req, ToolStandIn.ANIMALS, key, value);
        return value == null || value.isEmpty() || animals.isEmpty() ? null : animals.get(0);
    }

    /** The animal of the tag with its registrations in {@code table} (newest first) under {@code historyKey}. */
    static Object byTag(Req req, String table, String historyKey) {
        String label = req.param("labelNumber");
        Map<String, Object> animal = animal(req, "labelNumber", label);
        if (animal == null) {
            return Reply.fail(500, "No animal with ear tag " + label);
        }
        Map<String, Object> info = new LinkedHashMap<>(animal);
        info.put(historyKey, ToolStandIn.rows(req, table, "labelNumber", label));
        return info;
    }

    /** One row per animal of the list {@code listKey} (animals named by {@code key}), with the form's other fields. */
    private static Object perAnimal(Req req, String table, String listKey, String key) {
        Map<String, Object> fields = req.fields();
        List<Map<String, Object>> animals = new ArrayList<>();
        for (Object value : (List<?>) fields.remove(listKey)) {
            Map<String, Object> animal = animal(req, key, String.valueOf(value));
            if (animal == null) {
                return Reply.fail(500, "No animal with ear tag " + value);
            }
            animals.add(animal);
        }
        List<Object> saved = new ArrayList<>();
        for (Map<String, Object> animal : animals) {
            Map<String, Object> row = new LinkedHashMap<>(fields);
            for (String copied : new String[]{"markId", "labelNumber", "farmId", "farmName", "houseName", "columnName"}) {
                row.put(copied, animal.get(copied));
            }
            saved.add(store().insert(table, req.userId(), row));
        }
        return saved;
    }

    /** Moves the animal into the barn's pen of that name (the pen is made when the barn has none of that name), on the barn's farm. */
    private static void move(Req req, String markId, String houseId, String columnId, String columnName) {
        Map<String, Object> animal = animal(req, "markId", markId);
        Map<String, Object> barn = store().find(ToolStandIn.PLACES, houseId);
        if (animal == null || barn == null) {
            throw Reply.fail(500, "No such animal or barn").error();
        }
        Map<String, Object> pen = columnId == null || columnId.isEmpty() ? null : store().find(ToolStandIn.PLACES, columnId);
        if (pen == null) {
            pen = pen(req, houseId, columnName);
        }
        animal.putAll(ToolStandIn.map("farmId", barn.get("farmId"), "farmName", store().farmName(barn.get("farmId")),
                "houseId", houseId, "houseName", barn.get("placeName"), "columnId", pen.get("id"), "columnName", pen.get("placeName")));
    }

    /** The barn's pen of that name; made when the barn has none of that name. */
    static Map<String, Object> pen(Req req, String houseId, String columnName) {
        Map<String, Object> barn = store().find(ToolStandIn.PLACES, houseId);
        List<Map<String, Object>> pens = ToolStandIn.rows(req, ToolStandIn.PLACES, "parentId", houseId, "placeName", columnName);
        return !pens.isEmpty() ? pens.get(0) : store().insert(ToolStandIn.PLACES, req.userId(),
                ToolStandIn.map("placeName", columnName, "farmId", barn == null ? null : barn.get("farmId"), "parentId", houseId));
    }

    /**
     * The AI platform's estimate of the net meat rate from the left, right and rear photos (base64),
     * answered bare as {success, result (percent), error_msg}. It stands in for the model with a plain
     * rule on the photos' proportions: the longer the animal stands in frame against its height, the
     * more meat, 45% plus ten times the mean width/height ratio, kept within 40-65%.
     */
    private static Object meatRateEstimate(Req req) throws Exception {
        double ratios = 0;
        String error = null;
        for (String side : new String[]{"left", "right", "back"}) {
            String photo = req.param(side);
            BufferedImage image = null;
            try {
                image = photo == null || photo.isEmpty() ? null : ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(photo)));
            } catch (IllegalArgumentException e) {
                // not base64: no image
            }
            if (image == null) {
                error = "The " + side + " photo could not be read";
            } else {
                ratios += (double) image.getWidth() / image.getHeight();
            }
        }
        long percent = error != null ? 0 : Math.max(40, Math.min(65, Math.round(45 + 10 * ratios / 3)));
        Map<String, Object> answer = ToolStandIn.map("success", error == null, "result", percent, "error_msg", error);
        return Reply.raw(new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    /** The user's weighings (of one tag when given), latest date first. */
    private static List<Map<String, Object>> weighings(Req req, String label) {
        List<Map<String, Object>> weighings = ToolStandIn.rows(req, "weight3345", "labelNumber", label);
        weighings.sort(Comparator.comparing((Map<String, Object> w) -> String.valueOf(w.get("date"))).reversed());
        return weighings;
    }

    /** A weighing against the animal's one before it, with the animal's farm, barn and pen. */
    private static Map<String, Object> weighingDetail(Req req, Map<String, Object> current) {
        String label = String.valueOf(current.get("labelNumber"));
        Map<String, Object> last = null;
        List<Map<String, Object>> weighings = weighings(req, label);
        int at = weighings.indexOf(current);
        if (at >= 0 && at + 1 < weighings.size()) {
            last = weighings.get(at + 1);
        }
        Map<String, Object> animal = animal(req, "labelNumber", label);
        Map<String, Object> detail = ToolStandIn.map("labelNumber", label,
                "farmName", animal == null ? "" : animal.get("farmName"),
                "houseName", animal == null ? "" : animal.get("houseName"),
                "columnName", animal == null ? "" : animal.get("columnName"),
                "currentWeight", current.get("weight"), "currentDate", current.get("date"),
                "lastWeight", last == null ? "" : last.get("weight"), "lastDate", last == null ? "" : last.get("date"));
        if (last != null) {
            double gain = Double.parseDouble(String.valueOf(current.get("weight"))) - Double.parseDouble(String.valueOf(last.get("weight")));
            long days = ChronoUnit.DAYS.between(LocalDate.parse(String.valueOf(last.get("date"))), LocalDate.parse(String.valueOf(current.get("date"))));
            detail.put("totalIncrWeight", String.format(Locale.US, "%.2f", gain));
            detail.put("dayAgvIncrWeight", days > 0 ? String.format(Locale.US, "%.2f", gain / days) : "");
        }
        return detail;
    }
}
