package backend.tool;

import static backend.Store.decimal;

import backend.Backend;
import backend.Reply;
import backend.Req;
import backend.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the app's backend server: staff, devices and cameras, push settings and feed
 * records, where the general rule of {@link Backend} does not answer in the shape the app reads.
 * Staff are the table "staff"; devices "deviceManage" and cameras "camera" (edited in place by
 * their serial number, listed with the names of their farm and barn); push rules
 * "userPushConfig" (a rule's batchId is its row id); feed deliveries "feed/storage" and usages
 * "feed/use", whose costs are the used weight times the unit price of the delivered batch.
 */
public final class FarmSetupHandlers {

    private static final List<Map<String, Object>> EVENTS = Arrays.asList(
            ToolStandIn.map("eventType", 1L, "desc", "Oestrus"), ToolStandIn.map("eventType", 2L, "desc", "Device offline"));
    private static final List<Map<String, Object>> PURPOSES = Arrays.asList(
            ToolStandIn.map("id", "1", "name", "Feeding area"), ToolStandIn.map("id", "2", "name", "Gate"));
    private static final String STORAGE = "feed/storage";
    private static final String USE = "feed/use";

    private FarmSetupHandlers() {
    }

    public static void register() {
        // staff: the roles below the account, its farms, and an employee added, edited, shown or deleted
        Backend.handle("GET", "staff/getBelowRoles", req -> ToolStandIn.map("hasAll", 1, "belowList",
                Arrays.asList(ToolStandIn.map("roleDbLevelId", 3, "roleDesc", "Keeper"), ToolStandIn.map("roleDbLevelId", 4, "roleDesc", "Vet"))));
        Backend.handle("GET", "staff/getUserFarms", req -> store().list("sysFarm", req.userId(), null));
        Backend.handle("POST", "staff/save", FarmSetupHandlers::editStaff);
        Backend.handle("POST", "staff/edit", FarmSetupHandlers::editStaff);
        Backend.handle("GET", "staff/employeeList", req -> store().list("staff", req.userId(), null));
        // the employees for the account's cancellation (one takes the account over), and those found by name or phone
        Backend.handle("GET", "employeeList", req -> store().list("staff", req.userId(), null));
        Backend.handle("GET", "staff/listByKeyword", req -> {
            String keyword = String.valueOf(req.param("keyword"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> staff : store().list("staff", req.userId(), null)) {
                if (String.valueOf(staff.get("name")).contains(keyword) || String.valueOf(staff.get("mobile")).contains(keyword)) {
                    found.add(staff);
                }
            }
            return found;
        });
        Backend.handle("GET", "staff/getInfo", FarmSetupHandlers::staffDetails);
        Backend.handle("GET", "staff/delete", req -> store().delete("staff", Arrays.asList(req.param("userId"))));
        // devices and cameras
        Backend.handle("GET", "deviceManage/getStatusCount", req -> statusCount(req, "deviceManage"));
        Backend.handle("GET", "camera/getCameraStatusCount", req -> statusCount(req, "camera"));
        Backend.handle("GET", "deviceManage/getDeviceList", req -> Reply.page(devices(req, "deviceManage"), req));
        Backend.handle("GET", "camera/getCameraInfoList", req -> Reply.page(devices(req, "camera"), req));
        Backend.handle("POST", "deviceManage/editDeviceInfo", req -> editDevice(req, "deviceManage"));
        Backend.handle("POST", "camera/editCameraInfo", req -> editDevice(req, "camera"));
        Backend.handle("GET", "deviceManage/getLocationType", req -> PURPOSES);
        // a base station's barn (its serial number sent as "id"), a camera's barn and a camera's place
        Backend.handle("GET", "deviceManage/modifyHouse", req -> byCode(req, "deviceManage", req.param("id"),
                ToolStandIn.map("houseId", req.param("houseId"))));
        Backend.handle("POST", "camera/updateCameraHouse", req -> byCode(req, "camera", req.param("deviceCode"),
                ToolStandIn.map("houseId", req.param("houseId"))));
        Backend.handle("POST", "camera/updateCameraAddress", req -> byCode(req, "camera", req.param("deviceCode"),
                ToolStandIn.map("address", req.param("address"))));
        Backend.handle("POST", "deviceManage/relocatingInfo", req -> {
            for (Map<String, Object> device : devices(req, "deviceManage")) {
                if (String.valueOf(device.get("deviceId")).equals(req.param("deviceId"))) {
                    return store().update("deviceManage", String.valueOf(device.get("id")), ToolStandIn.map("latitude",
                            req.fields().get("latitude"), "longitude", req.fields().get("longitude"), "position", req.param("position")));
                }
            }
            return Reply.fail(500, "No such device");
        });
        // push settings: a rule is listed and shown with its events, ways and recipients as objects
        Backend.handle("GET", "userPushConfig/getPushConfigEventEnum", req -> EVENTS);
        Backend.handle("GET", "userPushConfig/farmList", req -> store().list("sysFarm", req.userId(), null));
        Backend.handle("POST", "userPushConfig/savePushConfig", req -> {
            String batchId = req.param("batchId");
            Map<String, Object> row = batchId == null || batchId.isEmpty() ? null : store().update("userPushConfig", batchId, req.fields());
            return row != null ? row : store().insert("userPushConfig", req.userId(), req.fields());
        });
        Backend.handle("POST", "userPushConfig/mergePushConfig", req -> store().update("userPushConfig", req.param("batchId"),
                ToolStandIn.map("enableFlag", Boolean.parseBoolean(req.param("enableFlag")))));
        Backend.handle("GET", "userPushConfig/getPushConfigList", req -> {
            List<Object> rules = new ArrayList<>();
            for (Map<String, Object> row : store().list("userPushConfig", req.userId(), null)) {
                rules.add(pushRule(row));
            }
            return rules;
        });
        Backend.handle("GET", "userPushConfig/getPushConfigDetails", req -> {
            Map<String, Object> row = store().find("userPushConfig", req.param("batchId"));
            return row == null ? Reply.fail(500, "No such push rule") : pushRule(row);
        });
        // feed records: deliveries with their farm, their batches and brands, and what the usages cost
        Backend.handle("GET", "feed/storage/list", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store().list(STORAGE, req.userId(), null)) {
                Map<String, Object> view = ToolStandIn.map();
                view.putAll(row);
                view.put("farmName", name("sysFarm", row.get("farmId"), "name"));
                rows.add(view);
            }
            return Reply.page(rows, req);
        });
        Backend.handle("GET", "feed/storage/del", req -> {
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> row : store().list(STORAGE, req.userId(), null)) {
                if (String.valueOf(row.get("batchNum")).equals(req.param("batchNum")) && sameNumber(row.get("feedType"), req.param("feedType"))) {
                    ids.add(String.valueOf(row.get("id")));
                }
            }
            return store().delete(STORAGE, ids);
        });
        Backend.handle("GET", "feed/storage/batchNumList", req -> deliveryValues(req, "batchNum", req.param("farmId"), ""));
        Backend.handle("GET", "feed/brand/list", req -> deliveryValues(req, "brand", "", req.param("keyword")));
        Backend.handle("GET", "feed/use/list", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store().list(USE, req.userId(), req.filters())) {
                Map<String, Object> view = ToolStandIn.map();
                view.putAll(row);
                view.put("fodderUnitPrice", money(unitPrice(req, row, "fodderBatchNum", 1)));
                view.put("grassUnitPrice", money(unitPrice(req, row, "grassBatchNum", 2)));
                rows.add(view);
            }
            return rows;
        });
        Backend.handle("GET", "feed/allCost", req -> {
            double fodder = 0;
            double grass = 0;
            for (Map<String, Object> use : usages(req)) {
                fodder += cost(req, use, "fodder", 1);
                grass += cost(req, use, "grass", 2);
            }
            return ToolStandIn.map("fodderPrice", money(fodder), "grassPrice", money(grass), "allPrice", money(fodder + grass));
        });
        Backend.handle("GET", "feed/farmCost", req -> {
            Map<String, Double> byDay = new TreeMap<>();
            for (Map<String, Object> use : usages(req)) {
                byDay.merge(day(use), cost(req, use, "fodder", 1) + cost(req, use, "grass", 2), Double::sum);
            }
            List<Object> days = new ArrayList<>();
            byDay.forEach((day, price) -> days.add(ToolStandIn.map("time", day, "allPrice", price)));
            return days;
        });
        Backend.handle("GET", "feed/cottageCost", FarmSetupHandlers::placeCosts);
    }

    private static Store store() {
        return Backend.store();
    }

    private static Object editStaff(Req req) {
        Map<String, Object> fields = req.fields();
        int role = (int) Double.parseDouble(String.valueOf(fields.get("roleId")));
        fields.put("level", role);
        fields.put("levelName", role == 4 ? "Vet" : "Keeper");
        Object id = fields.get("userId");
        if (id != null && store().find("staff", String.valueOf(id)) != null) {
            return store().update("staff", String.valueOf(id), fields);
        }
        return store().insert("staff", req.userId(), fields);
    }

    /** An employee with the farms it belongs to (all of them when it has all data). */
    private static Object staffDetails(Req req) {
        Map<String, Object> staff = store().find("staff", req.param("userId"));
        if (staff == null) {
            return Reply.fail(500, "No such employee");
        }
        List<Object> farms = new ArrayList<>();
        List<String> ids = Arrays.asList(String.valueOf(staff.get("farmIds")).split(","));
        for (Map<String, Object> farm : store().list("sysFarm", req.userId(), null)) {
            if (ids.contains(String.valueOf(farm.get("id")))) {
                farms.add(ToolStandIn.map("id", farm.get("id"), "name", farm.get("name")));
            }
        }
        return ToolStandIn.map("id", staff.get("id"), "name", staff.get("name"), "mobile", staff.get("mobile"),
                "level", staff.get("level"), "hasAllData", staff.get("isAll"), "farmList", farms);
    }

    /** The devices of a farm (and barn), each named with its farm, barn and purpose. */
    private static List<Map<String, Object>> devices(Req req, String table) {
        List<Map<String, Object>> devices = new ArrayList<>();
        for (Map<String, Object> row : store().list(table, req.userId(), null)) {
            if (matches(row.get("farmId"), req.param("farmId")) && matches(row.get("houseId"), req.param("houseId"))) {
                Map<String, Object> device = ToolStandIn.map();
                device.putAll(row);
                device.putIfAbsent("deviceId", row.get("id"));
                device.put("farmName", name("sysFarm", row.get("farmId"), "name"));
                device.put("placeName", name(ToolStandIn.PLACES, row.get("houseId"), "placeName"));
                for (Map<String, Object> purpose : PURPOSES) {
                    if (purpose.get("id").equals(String.valueOf(row.get("locationType")))) {
                        device.put("locationTypeName", purpose.get("name"));
                    }
                }
                devices.add(device);
            }
        }
        return devices;
    }

    private static Object statusCount(Req req, String table) {
        List<Map<String, Object>> devices = store().list(table, req.userId(), null);
        int online = 0;
        for (Map<String, Object> device : devices) {
            if (device.get("deviceStatus") != null && Double.valueOf(String.valueOf(device.get("deviceStatus"))).intValue() == 1) {
                online++;
            }
        }
        return ToolStandIn.map("total", devices.size(), "online", online, "offline", devices.size() - online);
    }

    /** The edit form sends the (locked) serial number and no id: the device with that serial changes. */
    private static Object editDevice(Req req, String table) {
        Map<String, Object> fields = req.fields();
        fields.remove("deviceId");
        return byCode(req, table, req.param("deviceCode"), fields);
    }

    /** The account's device of {@code table} with this serial number (deviceCode) takes {@code fields}. */
    private static Object byCode(Req req, String table, String deviceCode, Map<String, Object> fields) {
        for (Map<String, Object> device : store().list(table, req.userId(), null)) {
            if (String.valueOf(device.get("deviceCode")).equals(deviceCode)) {
                return store().update(table, String.valueOf(device.get("id")), fields);
            }
        }
        return Reply.fail(500, "No device with this serial number");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> pushRule(Map<String, Object> row) {
        List<Object> events = new ArrayList<>();
        for (Object type : (List<Object>) row.get("eventTypeList")) {
            for (Map<String, Object> event : EVENTS) {
                if (sameNumber(event.get("eventType"), String.valueOf(type))) {
                    events.add(event);
                }
            }
        }
        List<Object> ways = new ArrayList<>();
        for (Object type : (List<Object>) row.get("pushTypeList")) {
            ways.add(ToolStandIn.map("pushType", type, "desc", sameNumber(type, "1") ? "SMS" : "Email"));
        }
        List<Object> recipients = new ArrayList<>();
        for (String list : Arrays.asList("smsRecipientList", "emailRecipientList")) {
            if (row.get(list) instanceof List) {
                recipients.addAll((List<Object>) row.get(list));
            }
        }
        return ToolStandIn.map("batchId", row.get("id"), "farmId", row.get("farmId"), "farmName", name("sysFarm", row.get("farmId"), "name"),
                "enableFlag", Boolean.TRUE.equals(row.get("enableFlag")), "eventTypeList", events, "pushTypeList", ways,
                "recipientInfoList", recipients);
    }

    /** The distinct values of a field of the deliveries of one feed type (of a farm, containing a word). */
    private static List<String> deliveryValues(Req req, String field, String farmId, String word) {
        List<String> values = new ArrayList<>();
        for (Map<String, Object> row : store().list(STORAGE, req.userId(), null)) {
            String value = String.valueOf(row.get(field));
            if (sameNumber(row.get("feedType"), req.param("feedType")) && matches(row.get("farmId"), farmId)
                    && (word == null || value.contains(word)) && !values.contains(value)) {
                values.add(value);
            }
        }
        return values;
    }

    /** The unit price of the delivered batch a usage names (0 when none). */
    private static double unitPrice(Req req, Map<String, Object> use, String batchField, int feedType) {
        for (Map<String, Object> row : store().list(STORAGE, req.userId(), null)) {
            if (String.valueOf(row.get("batchNum")).equals(String.valueOf(use.get(batchField)))
                    && sameNumber(row.get("feedType"), String.valueOf(feedType)) && matches(row.get("farmId"), String.valueOf(use.get("farmId")))) {
                return decimal(row.get("unitPrice"));
            }
        }
        return 0;
    }

    private static double cost(Req req, Map<String, Object> use, String kind, int feedType) {
        return decimal(use.get(kind + "UseWeight")) * unitPrice(req, use, kind + "BatchNum", feedType);
    }

    /** The usages of the farm (barn, pen) registered between startDate and endDate. */
    private static List<Map<String, Object>> usages(Req req) {
        List<Map<String, Object>> usages = new ArrayList<>();
        for (Map<String, Object> use : store().list(USE, req.userId(), null)) {
            String day = day(use);
            if (matches(use.get("farmId"), req.param("farmId")) && matches(use.get("houseId"), req.param("houseId"))
                    && matches(use.get("columnId"), req.param("columnId"))
                    && (req.param("startDate") == null || day.compareTo(req.param("startDate")) >= 0)
                    && (req.param("endDate") == null || day.compareTo(req.param("endDate")) <= 0)) {
                usages.add(use);
            }
        }
        return usages;
    }

    /** The cost of each barn (all barns, any pen) or else of each pen, with its share of the whole in percent. */
    private static Object placeCosts(Req req) {
        boolean byBarn = "true".equals(req.param("ifAllHouse")) && !"true".equals(req.param("ifAllColumn"));
        Map<String, Double> byPlace = new TreeMap<>();
        double total = 0;
        for (Map<String, Object> use : usages(req)) {
            Object place = use.get(byBarn ? "houseId" : "columnId");
            if (place != null && !String.valueOf(place).isEmpty()) {
                double price = cost(req, use, "fodder", 1) + cost(req, use, "grass", 2);
                byPlace.merge(String.valueOf(place), price, Double::sum);
                total += price;
            }
        }
        List<Object> places = new ArrayList<>();
        for (Map.Entry<String, Double> place : byPlace.entrySet()) {
            places.add(ToolStandIn.map("name", name(ToolStandIn.PLACES, place.getKey(), "placeName"), "price", money(place.getValue()),
                    "rate", money(total == 0 ? 0 : place.getValue() * 100 / total)));
        }
        return places;
    }

    private static Object name(String table, Object id, String field) {
        Map<String, Object> row = id == null ? null : store().find(table, String.valueOf(id));
        return row == null ? null : row.get(field);
    }

    private static String day(Map<String, Object> use) {
        String time = String.valueOf(use.get("registrationTime"));
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    /** True when no value is wanted or the value is the one wanted. */
    private static boolean matches(Object value, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(String.valueOf(value));
    }

    private static boolean sameNumber(Object value, String wanted) {
        return value != null && wanted != null && decimal(value) == decimal(wanted);
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
