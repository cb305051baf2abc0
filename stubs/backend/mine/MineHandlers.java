package backend.mine;

import static backend.Store.decimal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Reply;
import backend.Req;
import backend.Store;
import backend.tool.FarmRecordsHandlers;
import backend.trading.TradingHandlers;

/**
 * Stand-in for the app's backend server: the mine tab's answers that the general rule cannot give.
 * Farms (sysFarm) are shown with the names the screens read (doorUrl for the stored
 * doorPictureUrl, ...); drug and forage bills are the orders of drugOrder / forageOrder with the
 * ordered products of the catalogues animalDrug / forage, their prices and the totals; purchase
 * reports are summed from the account's purchase records (table "purchase", weight in grams,
 * prices in cents); commissions are kept one per breed and type, read back as the commission screen
 * lists them, named from the breeds and types its choosers offer, and deleted by breed and type.
 */
public final class MineHandlers {

    private static final String[] FEEDING = {"", "Captive", "Free range", "Fenced"};
    private static final String[] TYPES = {"", "Pig", "Cattle", "Sheep"};

    private MineHandlers() {
    }

    public static void register() {
        registerFarms();
        for (String table : new String[]{"drugOrder", "forageOrder"}) {
            Backend.handle("GET", table + "/list", req -> Reply.page(bills(req, table), req));
            Backend.handle("GET", table + "/detail", req -> {
                for (Map<String, Object> bill : bills(req, table)) {
                    if (String.valueOf(bill.get("orderId")).equals(req.param("orderId"))) {
                        return bill;
                    }
                }
                return Reply.fail(500, "No such order");
            });
        }
        // the address of the account's last drug order fills in the next one
        Backend.handle("GET", "animalDrug/getRecentAddress", req -> {
            List<Map<String, Object>> orders = Backend.store().list("drugOrder", (String) req.requireUser().get("id"), null);
            Object groupCode = orders.isEmpty() ? null : orders.get(0).get("groupCode");
            return groupCode == null ? null : map("groupCode", groupCode, "groupCodeName", Backend.store().regionName(groupCode),
                    "address", orders.get(0).get("address"));
        });
        Backend.handle("GET", "commission/List", MineHandlers::commissions);
        // a breed and type saved again replaces the commission stored for them
        Backend.handle("POST", "commission/add", req -> {
            for (Map<String, Object> row : Backend.store().list("commission", req.userId(), null)) {
                if (String.valueOf(row.get("breedIdInput")).equals(req.param("breedIdInput"))
                        && String.valueOf(row.get("typeIdInput")).equals(req.param("typeIdInput"))) {
                    return Backend.store().update("commission", String.valueOf(row.get("id")), req.fields());
                }
            }
            return Backend.store().insert("commission", req.userId(), req.fields());
        });
        Backend.handle("POST", "commission/delete", req -> {
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> row : Backend.store().list("commission", req.userId(), null)) {
                if (String.valueOf(row.get("breedIdInput")).equals(req.param("breedIdInput"))
                        && String.valueOf(row.get("typeIdInput")).equals(req.param("typeIdInput"))) {
                    ids.add(String.valueOf(row.get("id")));
                }
            }
            return Backend.store().delete("commission", ids);
        });
        // an account with intention orders still waiting for the farm cannot be cancelled
        Backend.handle("GET", "checkOrderStatistics", req -> TradingHandlers.waitingOrders(req) == 0 ? null
                : Reply.fail(500, "The account has orders in progress and cannot be cancelled"));
        Backend.handle("GET", "typeInfo/getConfirmation", req -> map("name", "Certificate of ownership of live animals"));
        Backend.handle("GET", "purchase/report", req -> {
            long weight = 0;
            long price = 0;
            List<Map<String, Object>> rows = purchases(req, null);
            for (Map<String, Object> row : rows) {
                weight += number(row.get("weight"));
                price += number(row.get("purchaseTotalPrice"));
            }
            return map("totalCount", rows.size(), "totalWeight", weight, "totalPrice", price);
        });
        Backend.handle("GET", "purchase/reportList", MineHandlers::reportList);
        Backend.handle("GET", "purchase/reportDetail", MineHandlers::reportDetail);
        Backend.handle("POST", "purchase/recordList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : purchases(req, req.param("purchaserSort"))) {
                String label = req.param("labelNumberSort");
                if (label == null || label.isEmpty() || String.valueOf(row.get("labelNumber")).contains(label)) {
                    rows.add(row);
                }
            }
            return Reply.page(rows, req);
        });
        Backend.handle("GET", "purchase/recordDetail", req -> {
            for (Map<String, Object> row : Backend.store().list("purchase", req.userId(), null)) {
                if (String.valueOf(row.get("labelNumber")).equals(req.param("labelNumberSort"))
                        && String.valueOf(row.get("purchaser")).equals(req.param("purchaserSort"))) {
                    return row;
                }
            }
            return Reply.fail(500, "No such record");
        });
    }

    /** Farm lists, farm detail and the farm pickers' choices (used by both farms and slaughterhouses). */
    public static void registerFarms() {
        Backend.handle("GET", "sysFarm/farmListWithPage", req -> {
            List<Map<String, Object>> farms = new ArrayList<>();
            for (Map<String, Object> farm : Backend.store().list("sysFarm", (String) req.requireUser().get("id"), null)) {
                farms.add(farmView(farm));
            }
            return Reply.page(farms, req);
        });
        Backend.handle("GET", "sysFarm/farmList", req -> {
            List<Map<String, Object>> farms = new ArrayList<>();
            for (Map<String, Object> farm : Backend.store().list("sysFarm", req.userId(), req.filters())) {
                farms.add(farmView(farm));
            }
            return Reply.page(farms, req);
        });
        // the farm chooser of the forage order, which reads each farm's region name and address
        Backend.handle("GET", "sysFarm/comboList", req -> {
            List<Map<String, Object>> farms = new ArrayList<>();
            for (Map<String, Object> farm : Backend.store().list("sysFarm", req.userId(), null)) {
                farms.add(farmView(farm));
            }
            return farms;
        });
        Backend.handle("GET", "sysFarm/get", req -> {
            Map<String, Object> farm = Backend.store().find("sysFarm", req.param("id"));
            return farm == null ? Reply.fail(500, "No such farm") : farmView(farm);
        });
        Backend.handle("GET", "sysFarm/getFeedingTypeEnum", req -> Arrays.asList(
                map("type", 1, "desc", FEEDING[1]), map("type", 2, "desc", FEEDING[2]), map("type", 3, "desc", FEEDING[3])));
        Backend.handle("GET", "typeInfo/getBigType", req -> Arrays.asList(
                map("id", "1", "name", TYPES[1]), map("id", "2", "name", TYPES[2]), map("id", "3", "name", TYPES[3])));
    }

    /**
     * A stored farm with the fields the farm and slaughterhouse screens read: photo addresses on
     * the stand-in (a path is one the stand-in serves), the region's name as its address, the
     * animal type's name.
     */
    public static Map<String, Object> farmView(Map<String, Object> farm) {
        Map<String, Object> view = new LinkedHashMap<>(farm);
        view.putIfAbsent("doorUrl", onStandIn(farm.get("doorPictureUrl")));
        view.putIfAbsent("licenseUrl", onStandIn(farm.get("licensePictureUrl")));
        String groupCode = farm.get("groupCode") == null ? null : String.valueOf(farm.get("groupCode"));
        if (groupCode != null && groupCode.matches("\\d+")) {
            view.put("simpleAdressId", Long.parseLong(groupCode));
            String region = Backend.store().regionName(groupCode);
            if (region != null) {
                view.put("simpleAddress", region);
            }
        }
        String typeIds = String.valueOf(farm.get("typeIds"));
        if (typeIds.matches("[123]")) {
            view.putIfAbsent("typeName", TYPES[Integer.parseInt(typeIds)]);
        }
        String feeding = farm.get("feedingType") == null ? "" : String.valueOf(farm.get("feedingType"));
        if (feeding.matches("[123]")) {
            view.put("feedingTypeDesc", FEEDING[Integer.parseInt(feeding)]);
        }
        return view;
    }

    /** A photo address: a path is served by the stand-in. */
    private static Object onStandIn(Object url) {
        return url != null && String.valueOf(url).startsWith("/") ? Backend.url() + String.valueOf(url).substring(1) : url;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> bills(Req req, String table) {
        Store store = Backend.store();
        List<Map<String, Object>> bills = new ArrayList<>();
        for (Map<String, Object> order : store.list(table, (String) req.requireUser().get("id"), null)) {
            Map<String, Object> bill = new LinkedHashMap<>(order);
            bill.put("orderId", order.get("id"));
            bill.put("farmName", store.farmName(order.get("farmId")));
            bill.put("groupName", order.get("groupCode") == null ? "" : store.regionName(order.get("groupCode")));
            bill.put("createName", req.requireUser().get("name"));
            double amount = 0;
            List<Object> lines = new ArrayList<>();
            if (order.get("list") instanceof List) {
                for (Map<String, Object> item : (List<Map<String, Object>>) order.get("list")) {
                    Map<String, Object> line = new LinkedHashMap<>(item);
                    Map<String, Object> product = store.find("drugOrder".equals(table) ? "animalDrug" : "forage", String.valueOf(item.get("id")));
                    if (product != null) {
                        for (Map.Entry<String, Object> field : product.entrySet()) {
                            line.putIfAbsent(field.getKey(), field.getValue());
                        }
                    }
                    // a line stays "placed" (1) until the supplier receives (2) or returns (3) it
                    line.putIfAbsent("orderStatus", 1);
                    if (decimal(line.get("amount")) > 0) {   // -1: price to be agreed
                        amount += decimal(line.get("amount")) * decimal(line.get("count"));
                    }
                    lines.add(line);
                }
            }
            bill.put("list", lines);
            bill.put("amount", amount);
            bills.add(bill);
        }
        return bills;
    }

    private static Object commissions(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Backend.store().list("commission", req.userId(), null)) {
            rows.add(map("id", row.get("id"), "breedId", row.get("breedIdInput"), "breedName", name(FarmRecordsHandlers.BREEDS, row.get("breedIdInput")),
                    "typeConfId", row.get("typeIdInput"), "typeConfName", name(FarmRecordsHandlers.STAGES, row.get("typeIdInput")),
                    "qualityLevel1", row.get("qualityLevel1Commission"), "qualityLevel2", row.get("qualityLevel2Commission"),
                    "qualityLevel3", row.get("qualityLevel3Commission")));
        }
        return rows;
    }

    /** The name of the entry of a reference list with this id. */
    private static Object name(List<Map<String, Object>> list, Object id) {
        for (Map<String, Object> entry : list) {
            if (entry.get("id").equals(String.valueOf(id))) {
                return entry.get("name");
            }
        }
        return null;
    }

    /** The account's purchase records in the request's date range (and of one purchaser). */
    private static List<Map<String, Object>> purchases(Req req, String purchaser) {
        String start = req.param("startDate");
        String end = req.param("endDate");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Backend.store().list("purchase", (String) req.requireUser().get("id"), null)) {
            String time = String.valueOf(row.get("createTime"));
            if ((start == null || start.isEmpty() || time.compareTo(start) >= 0) && (end == null || end.isEmpty() || time.compareTo(end) <= 0)
                    && (purchaser == null || purchaser.isEmpty() || purchaser.equals(row.get("purchaser")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Object reportList(Req req) {
        Map<String, long[]> byPurchaser = new LinkedHashMap<>();
        for (Map<String, Object> row : purchases(req, null)) {
            long[] sums = byPurchaser.computeIfAbsent(String.valueOf(row.get("purchaser")), k -> new long[2]);
            sums[0]++;
            sums[1] += number(row.get("purchaseTotalPrice"));
        }
        List<Object> list = new ArrayList<>();
        byPurchaser.forEach((purchaser, sums) -> list.add(map("purchaser", purchaser, "count", String.valueOf(sums[0]),
                "purchaseprice", sums[1] / sums[0], "purchaseTotalPrice", sums[1], "commission", 0,
                "startDate", req.param("startDate"), "endDate", req.param("endDate"))));
        return list;
    }

    private static Object reportDetail(Req req) {
        Map<String, Map<String, int[]>> byDay = new LinkedHashMap<>();
        for (Map<String, Object> row : purchases(req, req.param("purchaserSort"))) {
            String day = String.valueOf(row.get("createTime")).substring(0, 10);
            int[] levels = byDay.computeIfAbsent(day, k -> new LinkedHashMap<>())
                    .computeIfAbsent(row.get("breedName") + "\t" + row.get("typeName"), k -> new int[4]);
            levels[0]++;
            String level = String.valueOf(row.get("qualityLevel"));
            if (level.matches("[123]")) {
                levels[Integer.parseInt(level)]++;
            }
        }
        List<Object> days = new ArrayList<>();
        byDay.forEach((day, groups) -> {
            List<Object> breeds = new ArrayList<>();
            int[] total = {0};
            groups.forEach((key, levels) -> {
                String[] names = key.split("\t");
                total[0] += levels[0];
                breeds.add(map("breedName", names[0], "typeName", names[1], "totalQuantity", levels[0], "qualityLevelGroup",
                        Arrays.asList(map("levelQuantity1", levels[1], "levelQuantity2", levels[2], "levelQuantity3", levels[3]))));
            });
            days.add(map("date", day, "totalNum", total[0], "breedTypeGroups", breeds));
        });
        return days;
    }

    private static long number(Object value) {
        return value == null ? 0 : (long) decimal(value);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
