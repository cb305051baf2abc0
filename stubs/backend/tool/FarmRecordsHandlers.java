package backend.tool;

import backend.Backend;
import backend.Reply;
import backend.Req;
import backend.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the farm-management server endpoints of ear tags, death, out-column, sale,
 * insurance, claims, loans, drug/forage orders and transport that the general rule of
 * {@link Backend} does not answer in the shape the app expects. Reference lists (death causes,
 * breeds, stages, banks...) are fixed; records go to the store per user.
 */
public final class FarmRecordsHandlers {

    private static final List<Map<String, Object>> DEATH_REASONS = Arrays.asList(
            row("deathCode", 1, "reason", "Disease"), row("deathCode", 2, "reason", "Accident"));

    private FarmRecordsHandlers() {
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    private static Store store() {
        return Backend.store();
    }

    /** The first row of {@code table} (visible to the user) whose {@code key} equals {@code value}. */
    private static Map<String, Object> first(String table, Req req, String key, String value) {
        for (Map<String, Object> r : store().list(table, req.userId(), new LinkedHashMap<>())) {
            if (value != null && value.equals(String.valueOf(r.get(key)))) {
                return r;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static void register() {
        // --- reference data ---
        Backend.handle("GET", "deathAnimal/getDeathReasonList", req -> DEATH_REASONS);
        Backend.handle("GET", "sysFarm/getAnimalTypes", req -> Arrays.asList("1"));
        Backend.handle("GET", "typeInfo/getBreedsById", req -> Arrays.asList(
                row("id", "11", "name", "Simmental")));
        Backend.handle("GET", "typeInfo/getStagesById", req -> Arrays.asList(
                row("id", "21", "name", "Calf", "code", "1", "destinationName", "Calf")));
        Backend.handle("GET", "typeInfo/getColour", req -> Arrays.asList(row("id", "31", "name", "Red")));
        Backend.handle("GET", "destinationType/value", req -> Arrays.asList(
                row("id", "1", "code", "1", "destinationName", "Slaughterhouse")));
        Backend.handle("GET", "loanApplyNew/listBank", req -> Arrays.asList(
                row("id", "b1", "bankName", "Farm Bank")));
        Backend.handle("GET", "loanApplyNew/checkFarm2", req -> Arrays.asList(
                row("breedId", "11", "name", "Simmental", "num", 5, "maxNumber", 5)));
        Backend.handle("GET", "insuredV2/insuranceTypes", req -> Arrays.asList(0));
        Backend.handle("GET", "insuredV2/getCoverableVarieties", req -> Arrays.asList(
                row("typeConfId", "11", "typeConfName", "Simmental", "count", 10)));
        Backend.handle("GET", "insuredNew/checkEntrance", req -> true);
        // the policyholder's data of the last application, with the ID card and licence photos
        Backend.handle("GET", "insuredNew/getInsuranceUserData", req -> {
            String files = Backend.url() + "files/";
            return row("linkman", "Farm Tester", "tel", "13800000001",
                    "idcardImg", "{\"frontImg\":\"" + files + "id-front.jpg\",\"backImg\":\"" + files + "id-back.jpg\"}",
                    "farmLicenseImg", "{\"licenceImg\":\"" + files + "licence.jpg\"}");
        });

        // --- ear-tag registration: every registered tag becomes an animal of the farm ---
        Backend.handle("POST", "animalMark/save", FarmRecordsHandlers::registerTags);
        Backend.handle("POST", "animalMark/saveTransition", FarmRecordsHandlers::registerTags);
        Backend.handle("POST", "animalMark/saveDef", FarmRecordsHandlers::registerTags);

        // --- death registration ---
        Backend.handle("GET", "deathAnimal/animalListForDeath", req -> {
            Map<String, Object> animal = first(ToolStandIn.ANIMALS, req, "labelNumber", req.param("labelNumber"));
            if (animal == null) {
                return Reply.fail(500, "No animal with this tag");
            }
            return animal;
        });
        Backend.handle("POST", "deathAnimal/animalDeathForSava",
                req -> store().insert("deathAnimal", req.userId(), req.fields()));
        // the death records of a farm (of an animal type, registered between two days), and one record
        Backend.handle("GET", "deathListForApp/deathList", req -> {
            List<Map<String, Object>> records = new ArrayList<>();
            String start = req.param("startTime");
            String end = req.param("endTime");
            for (Map<String, Object> death : store().list("deathAnimal", req.userId(), null)) {
                Map<String, Object> record = deathRecord(death);
                String day = String.valueOf(record.get("createTime")).substring(0, 10);
                if (same(req.param("farmId"), record.get("farmId")) && same(req.param("animalTypeId"), record.get("typeConfId"))
                        && (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                        && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) {
                    records.add(record);
                }
            }
            return Reply.page(records, req);
        });
        Backend.handle("GET", "deathListForApp/detailById", req -> {
            Map<String, Object> death = store().find("deathAnimal", req.param("id"));
            return death == null ? Reply.fail(500, "No such record") : deathRecord(death);
        });

        // --- out-column application: the farm's animals by part of a tag, and the application ---
        Backend.handle("GET", "outApplication/getMarkList", req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String key = req.param("keyWork");
            for (Map<String, Object> animal : store().list(ToolStandIn.ANIMALS, req.userId(), req.filters())) {
                if (key == null || String.valueOf(animal.get("labelNumber")).contains(key)) {
                    found.add(animal);
                }
            }
            return found;
        });
        Backend.handle("POST", "outApplication/submitApplicationV2",
                req -> Arrays.asList((String) store().insert("outApplication", req.userId(), req.fields()).get("id")));

        // --- claims: "type" 1 asks for the claims in progress (status 0 pending, 2 returned), else the closed ones ---
        Backend.handle("GET", "animalClaim/list", req -> {
            List<String> open = Arrays.asList("0", "2");
            List<Map<String, Object>> claims = new ArrayList<>();
            for (Map<String, Object> claim : store().list("animalClaim", req.userId(), null)) {
                String status = String.valueOf(claim.get("type")).replace(".0", "");
                if (open.contains(status) == "1".equals(req.param("type"))) {
                    claims.add(claim);
                }
            }
            return Reply.page(claims, req);
        });
        // the insured animal of a tag

        Backend.handle("GET", "animalClaim/insured/labelMsg", req -> {
            Map<String, Object> animal = first(ToolStandIn.ANIMALS, req, "labelNumber", req.param("labelNumber"));
            return animal == null ? Reply.fail(500, "This tag is not insured") : animal;
        });

        // --- online sale: the farms, an animal of the farm by tag, a listing ---
        Backend.handle("GET", "inSale/getFarmList", req -> store().list("sysFarm", req.userId(), null));
        Backend.handle("GET", "inSale/getLabelBase", req -> {
            Map<String, Object> animal = first(ToolStandIn.ANIMALS, req, "labelNumber", req.param("labelNumber"));
            return animal == null ? Reply.fail(500, "No animal with this tag on the farm") : animal;
        });
        Backend.handle("POST", "inSale/sell", req -> {
            for (Object animal : (List<Object>) req.fields().get("labelList")) {   // each animal goes on the shelf
                store().insert("inSaleShelf", req.userId(), (Map<String, Object>) animal);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            for (String list : Arrays.asList("errList", "deathList", "outList", "leaveList", "otherFarmList",
                    "otherFarmAcctList", "beforeAddList", "errorPriceList")) {
                result.put(list, new ArrayList<>());
            }
            return result;
        });
        Backend.handle("GET", "inSale/onShelfList", req -> Reply.page(store().list("inSaleShelf", req.userId(), null), req));

        // --- sale orders (intention orders of the processing side) ---
        Backend.handle("GET", "inSale/receive", req -> setOrderStatus(req, 1));
        Backend.handle("GET", "inSale/refund", req -> setOrderStatus(req, 3));

        // --- drug and forage demand: the suppliers' catalogues (tables animalDrug, forage), searched by name ---
        catalogue("animalDrug", "animalDrug/getAnimalDrugList", "animalDrug/getDrugList", "drug", "drugName");
        catalogue("forage", "forage/getForageList", "forage/getKeyNameList", "keyName", "productName");

        // --- transport orders ---
        Backend.handle("GET", "transportRegulatory/getRegulatoryStatistics", req -> {
            int inTransit = 0;
            int completed = 0;
            for (Map<String, Object> r : store().list("transportRegulatory", req.userId(), new LinkedHashMap<>())) {
                if ("1".equals(String.valueOf(r.get("orderStatus")).replace(".0", ""))) {
                    completed++;
                } else {
                    inTransit++;
                }
            }
            return row("inTransitCount", inTransit, "completedCount", completed);
        });
    }

    /**
     * Stores the tags of a registration (by pens: placeLabelPictureEntities[].markList, or one
     * list: animalMarkItemList) as animals with the registration's farm, barn and breed; answers
     * the empty list of rejected tags.
     */
    @SuppressWarnings("unchecked")
    private static Object registerTags(Req req) {
        Map<String, Object> body = req.fields();
        List<Map<String, Object>> tags = new ArrayList<>();
        Object pens = body.get("placeLabelPictureEntities");
        if (pens instanceof List) {
            for (Object pen : (List<Object>) pens) {
                for (Object tag : (List<Object>) ((Map<String, Object>) pen).get("markList")) {
                    Map<String, Object> animal = new LinkedHashMap<>((Map<String, Object>) tag);
                    animal.put("columnName", ((Map<String, Object>) pen).get("columnName"));
                    tags.add(animal);
                }
            }
        } else if (body.get("animalMarkItemList") instanceof List) {
            for (Object tag : (List<Object>) body.get("animalMarkItemList")) {
                tags.add(new LinkedHashMap<>((Map<String, Object>) tag));
            }
        }
        for (Map<String, Object> animal : tags) {
            for (String key : Arrays.asList("farmId", "houseId", "houseName", "breedId", "breedName")) {
                if (body.get(key) != null) {
                    animal.put(key, body.get(key));
                }
            }
            animal.put("markId", "M" + animal.get("labelNumber"));
            store().insert(ToolStandIn.ANIMALS, req.userId(), animal);
        }
        return new ArrayList<>();
    }

    /**
     * A death registration as the records read it: the animal's farm, place and breed, the
     * registration awaiting approval (1), the cause's name and the photos.
     */
    private static Map<String, Object> deathRecord(Map<String, Object> death) {
        Map<String, Object> record = new LinkedHashMap<>();
        Map<String, Object> animal = null;
        for (Map<String, Object> a : store().list(ToolStandIn.ANIMALS, null, null)) {
            if (String.valueOf(a.get("markId")).equals(death.get("markId"))) {
                animal = a;
            }
        }
        if (animal != null) {
            record.putAll(animal);
            Map<String, Object> farm = store().find("sysFarm", String.valueOf(animal.get("farmId")));
            record.putIfAbsent("farmName", farm == null ? null : farm.get("name"));
        }
        record.putAll(death);
        record.put("approveStatus", 1);
        record.put("approveStatusMsg", "Awaiting approval");
        record.put("deathCode", death.get("deathReason"));
        for (Map<String, Object> reason : DEATH_REASONS) {
            if (String.valueOf(reason.get("deathCode")).equals(death.get("deathReason"))) {
                record.put("deathReason", reason.get("reason"));
            }
        }
        record.put("bodyUrl", death.get("pigFullBodyPictureUrl"));
        record.put("electronicUrl", death.get("electronicEarTagPhotoUrl"));
        record.put("preventionUrl", death.get("preventionEarTagPhotoUrl"));
        record.put("harmlessUrl", death.get("harmlessPhotoUrl"));
        return record;
    }

    /** True when no value is asked for, or the record's value is that one. */
    private static boolean same(String wanted, Object value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(String.valueOf(value));
    }

    /**
     * A supplier's catalogue: its products whose name holds the search word (a page), their
     * names for the search suggestions, and the products still offered of a shopping cart's ids.
     */
    @SuppressWarnings("unchecked")
    private static void catalogue(String table, String list, String names, String keyParam, String nameKey) {
        Backend.handle("GET", list, req -> {
            String key = req.param(keyParam);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> product : store().list(table, null, null)) {
                if (key == null || String.valueOf(product.get(nameKey)).contains(key)) {
                    found.add(product);
                }
            }
            return Reply.page(found, req);
        });
        Backend.handle("GET", names, req -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> product : store().list(table, null, null)) {
                found.add(product.get(nameKey));
            }
            return found;
        });
        Backend.handle("POST", table + "/getShoppingCart", req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Object id : (List<Object>) req.fields().get("ids")) {
                Map<String, Object> product = store().find(table, String.valueOf(id));
                if (product != null) {
                    found.add(product);
                }
            }
            return found;
        });
    }

    private static Object setOrderStatus(Req req, int status) {
        Map<String, Object> order = first("inSale", req, "orderNum", req.param("orderNum"));
        if (order == null) {
            return Reply.fail(500, "No such order");
        }
        order.put("orderStatus", status);
        return null;
    }
}
