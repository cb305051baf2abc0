/*
 * Answers the app's farm-record requests (ear tags, deaths, out-column applications, insurance,
 * claims, loans, online sale, drug and forage catalogues, transport) once register() has bound
 * each GET or POST path to a handler through Backend.handle. Fixed lists answer the reference
 * requests. Records are read from and written to per-user tables of Backend.store(), and each view
 * is a new LinkedHashMap copied from the stored row, with derived fields added: farm names, breed
 * or cause names, counts, and status codes turned into the "type" the lists filter on. Status
 * values are compared as strings with any ".0" removed, and most filters pass everything when the
 * asked parameter is null or empty. An ear-tag registration stores nothing when any of its tags is
 * already among the account's animals; otherwise each tag becomes an animal row whose markId is
 * "M" plus its label number.
 */
package backend.tool;

import static backend.Store.now;

import backend.Backend;
import backend.Reply;
import backend.Req;
import backend.Store;
import backend.trading.TradingHandlers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the farm-management server endpoints of ear tags, death, out-column, sale,
 * insurance, claims, loans, the drug/forage catalogues and transport that the general rule of
 * {@link Backend} does not answer in the shape the app expects. Reference lists (death causes,
 * breeds, stages, banks...) are fixed; records go to the store per user.
 */
public final class FarmRecordsHandlers {

    /** The breeds and the types (stages) the choosers offer; the commission list names its rows from them. */
    public static final List<Map<String, Object>> BREEDS = Arrays.asList(row("id", "11", "name", "Simmental"), row("id", "12", "name", "Angus"));
    public static final List<Map<String, Object>> STAGES = Arrays.asList(row("id", "21", "name", "Calf", "code", "1", "destinationName", "Calf"),
            row("id", "22", "name", "Cow", "code", "2", "destinationName", "Cow"));
    private static final List<Map<String, Object>> BANKS = Arrays.asList(row("id", "b1", "bankName", "Farm Bank"));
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
        // the animal types (typeIds) the account's farms keep
        Backend.handle("GET", "sysFarm/getAnimalTypes", req -> {
            List<String> types = new ArrayList<>();
            for (Map<String, Object> farm : store().list("sysFarm", req.userId(), null)) {
                for (String type : String.valueOf(farm.get("typeIds")).split(",")) {
                    if (!type.isEmpty() && !"null".equals(type) && !types.contains(type)) {
                        types.add(type);
                    }
                }
            }
            return types;
        });
        Backend.handle("GET", "typeInfo/getBreedsById", req -> BREEDS);
        Backend.handle("GET", "typeInfo/getStagesById", req -> STAGES);
        Backend.handle("GET", "typeInfo/getColour", req -> Arrays.asList(row("id", "31", "name", "Red")));
        Backend.handle("GET", "destinationType/value", req -> Arrays.asList(
                row("id", "1", "code", "1", "destinationName", "Slaughterhouse")));
        Backend.handle("GET", "loanApplyNew/listBank", req -> BANKS);
        // the pledge types of a loan and the varieties to insure: the farm's animals per breed
        Backend.handle("GET", "loanApplyNew/checkFarm2", req -> perBreed(req, "breedId", "name", "num", "maxNumber"));
        Backend.handle("GET", "insuredV2/insuranceTypes", req -> Arrays.asList(0));
        Backend.handle("GET", "insuredV2/getCoverableVarieties", req -> perBreed(req, "typeConfId", "typeConfName", "count"));
        Backend.handle("GET", "insuredNew/checkEntrance", req -> true);
        // the policyholder's data of the account's last application (none before the first), with
        // the ID card and licence photos
        Backend.handle("GET", "insuredNew/getInsuranceUserData", req -> {
            List<Map<String, Object>> applications = store().list("insuredV2", req.userId(), null);
            if (applications.isEmpty()) {
                return null;
            }
            Map<String, Object> last = applications.get(0);
            return row("linkman", last.get("policyholder"), "tel", last.get("phoneNo"),
                    "idcardImg", last.get("idcardImg"), "farmLicenseImg", last.get("farmLicenseImg"));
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
                        && (isEmpty(start) || day.compareTo(start) >= 0) && (isEmpty(end) || day.compareTo(end) <= 0)) {
                    records.add(record);
                }
            }
            return Reply.page(records, req);
        });
        // a record edited from its details: the time, cause and photos of the registration change
        Backend.handle("POST", "deathListForApp/updateDeath", req -> {
            Map<String, Object> fields = req.fields();
            Map<String, Object> death = store().update("deathAnimal", req.param("id"), row("deathTime", fields.get("deathTime"),
                    "deathReason", fields.get("deathCode"), "pigFullBodyPictureUrl", fields.get("bodyImageUrl"),
                    "electronicEarTagPhotoUrl", fields.get("electronicImageUrl"), "preventionEarTagPhotoUrl", fields.get("preventionImageUrl"),
                    "harmlessPhotoUrl", fields.get("harmlessImageUrl")));
            return death == null ? Reply.fail(500, "No such record") : null;
        });
        // the types of the farm's animals, for the records' filter (the first list)
        Backend.handle("GET", "typeInfo/getTypeConfigsByFarmId", req -> {
            Map<String, Map<String, Object>> types = new LinkedHashMap<>();
            for (Map<String, Object> animal : ToolStandIn.rows(req, ToolStandIn.ANIMALS, "farmId", req.param("farmId"))) {
                if (animal.get("typeConfId") != null) {
                    types.putIfAbsent(String.valueOf(animal.get("typeConfId")), row("id", animal.get("typeConfId"), "name", animal.get("typeConfName")));
                }
            }
            return Arrays.asList(new ArrayList<>(types.values()));
        });
        Backend.handle("GET", "deathListForApp/detailById", req -> {
            Map<String, Object> death = store().find("deathAnimal", req.param("id"));
            return death == null ? Reply.fail(500, "No such record") : deathRecord(death);
        });

        // --- out-column application: the farm's animals by part of a tag (with their kind and age, blank
        // when not known), and the application ---
        Backend.handle("GET", "outApplication/getMarkList", req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            String key = req.param("keyWork");
            for (Map<String, Object> animal : store().list(ToolStandIn.ANIMALS, req.userId(), req.filters())) {
                if (key == null || String.valueOf(animal.get("labelNumber")).contains(key)) {
                    Map<String, Object> view = new LinkedHashMap<>(animal);
                    view.putIfAbsent("typeName", animal.get("typeConfName"));
                    view.putIfAbsent("yearMonthDay", "");
                    found.add(view);
                }
            }
            return found;
        });
        // whether the farm has a granted loan (status 1), which the application form points out
        Backend.handle("GET", "outApplication/checkHasInsurance", req -> {
            boolean loan = false;
            for (Map<String, Object> application : store().list("loanApplyNew", req.userId(), null)) {
                loan |= granted(application) && same(req.param("farmId"), application.get("farmId"));
            }
            return row("check", loan);
        });
        // the count applied (sent as outColumnCount) is kept as outColumnQuantity, which the lists read
        Backend.handle("POST", "outApplication/submitApplicationV2", req -> {
            Map<String, Object> application = req.fields();
            application.put("outColumnQuantity", application.get("outColumnCount"));
            application.put("farmName", store().farmName(application.get("farmId")));
            return Arrays.asList((String) store().insert("outApplication", req.userId(), application).get("id"));
        });
        // the applications under way (0 and 1 in review, 6 passed, 7 and 8 refused, 10 revoked, 12
        // cancelled), and the other ones: the out-column records
        Backend.handle("GET", "outApplication/getApplicationUnAll", req -> Reply.page(applications(req, true), req));
        Backend.handle("GET", "outApplication/getApplicationOther", req -> Reply.page(applications(req, false), req));
        // withdrawing an application under review: status 10 (revoked)
        Backend.handle("GET", "outApplication/revokeSubmitOut", req -> {
            Map<String, Object> application = store().find("outApplication", req.param("id"));
            if (application == null) {
                return Reply.fail(500, "No such application");
            }
            application.put("status", 10);
            application.put("repealTime", now());
            return null;
        });
        // an application's out-column data (OutColumnDetails): its times, the count applied and its signature
        Backend.handle("GET", "pigIdentification/list", req -> {
            Map<String, Object> application = store().find("outApplication", req.param("id"));
            return application == null ? null : row("id", application.get("id"), "applyTime", application.get("createTime"), "approveTime", application.get("checkTime"),
                    "outTime", application.get("outColumnDate"), "applyCount", application.get("outColumnQuantity"), "isVerify", application.get("isVerify"),
                    "farmName", application.get("farmName"), "signImg", application.get("signImg"), "signStatus", application.get("signStatus"));
        });
        // a signature is kept on the applications (or read counts) it signs, not as a row of its own
        Backend.handle("POST", "pigIdentification/addAutograph", req -> {
            Map<String, Object> sign = req.fields();
            for (Object id : sign.get("idList") instanceof List ? (List<?>) sign.get("idList") : new ArrayList<>()) {
                for (String table : new String[]{"outApplication", "pigIdentification"}) {
                    store().update(table, String.valueOf(id), row("signImg", sign.get("url"), "signStatus", true));
                }
            }
            return null;
        });

        // --- insurance records (Mine): the account's applications (insuredV2), "type" 0 under review ---
        Backend.handle("GET", "insuredNew/insuredRecord", req -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> application : store().list("insuredV2", req.userId(), null)) {
                Map<String, Object> record = insuranceRecord(application);
                if (same(req.param("farmId"), record.get("farmId"))
                        && (isEmpty(req.param("typeInfoId")) || String.valueOf(record.get("typeInfoId")).contains(req.param("typeInfoId")))) {
                    records.add(record);
                }
            }
            return Reply.page(records, req);
        });
        Backend.handle("GET", "insuredNew/insuredInfo", req -> {
            Map<String, Object> application = store().find("insuredV2", req.param("insuredId"));
            return application == null ? Reply.fail(500, "No such application") : insuranceRecord(application);
        });
        // the farms and varieties of the applications, for the records' filters
        Backend.handle("GET", "insuredNew/insuredFarms", req -> choices(req, "farmId", "farmName", null));
        // each variety once: a mixed application gives each of its varieties, not their joined names
        Backend.handle("GET", "insuredNew/insuredVariety", req -> {
            List<Map<String, Object>> varieties = new ArrayList<>();
            for (Map<String, Object> application : store().list("insuredV2", req.userId(), null)) {
                for (Object animals : application.get("typeIdAndCountList") instanceof List ? (List<?>) application.get("typeIdAndCountList") : new ArrayList<>()) {
                    Map<String, Object> variety = new LinkedHashMap<>(application);
                    variety.put("typeIdAndCountList", Arrays.asList(animals));
                    varieties.add(insuranceRecord(variety));
                }
            }
            return distinct(varieties, req.param("farmId"), "typeInfoId", "typeName", "id", "name");
        });
        Backend.handle("POST", "insuredNew/repealInsured", req -> {
            Map<String, Object> application = store().find("insuredV2", req.param("insuredId"));
            if (application == null) {
                return Reply.fail(500, "No such application");
            }
            application.put("type", 3);
            application.put("revocationTime", now());
            return null;
        });
        // an application returned for more documents, sent again: under review again
        Backend.handle("POST", "insuredV2/resubmit", req -> {
            Map<String, Object> application = store().update("insuredV2", req.param("id"), req.fields());
            if (application == null) {
                return Reply.fail(500, "No such application");
            }
            application.remove("type");
            application.put("status", 0);
            return null;
        });

        // --- loan records (Mine): all applications, those not yet granted, and the granted loans (status 2, as the lender's review passes them) ---
        loanRecords("loanApplyNew/allLoanRecord", application -> true);
        loanRecords("loanApplyNew/applyLoanRecord", application -> !granted(application));
        loanRecords("loanApplyNew/markLoanRecord", FarmRecordsHandlers::granted);

        // --- claims: "type" 1 asks for the claims in progress (status 0 pending, 2 returned), else the closed ones ---
        Backend.handle("GET", "animalClaim/list", req -> {
            List<String> open = Arrays.asList("0", "2");
            List<Map<String, Object>> claims = new ArrayList<>();
            for (Map<String, Object> claim : store().list("animalClaim", req.userId(), null)) {
                Map<String, Object> view = claimView(req, claim);
                if (open.contains(String.valueOf(view.get("type")).replace(".0", "")) == "1".equals(req.param("type"))) {
                    claims.add(view);
                }
            }
            return Reply.page(claims, req);
        });
        Backend.handle("GET", "animalClaim/detail", req -> {
            Map<String, Object> claim = store().find("animalClaim", req.param("claimId"));
            return claim == null ? Reply.fail(500, "No such claim") : claimView(req, claim);
        });
        // a claim filed, or sent again with its claimId after it was returned (pending again); a claim
        // sent again keeps its policy (the change screen sends the claim's id as insuredId)
        Backend.handle("POST", "animalClaim/update", req -> {
            Map<String, Object> fields = new LinkedHashMap<>(req.fields());
            fields.remove("insuredId");
            Map<String, Object> claim = store().update("animalClaim", String.valueOf(req.fields().get("claimId")), fields);
            if (claim == null) {
                return store().insert("animalClaim", req.userId(), req.fields());
            }
            claim.put("type", 0);
            return claim;
        });
        Backend.handle("POST", "animalClaim/revoke", req -> {
            Map<String, Object> claim = store().find("animalClaim", req.param("claimId"));
            if (claim == null) {
                return Reply.fail(500, "No such claim");
            }
            claim.put("type", 4);
            return null;
        });
        // the insured animal of a tag

        Backend.handle("GET", "animalClaim/insured/labelMsg", req -> {
            Map<String, Object> insured = insuredAnimal(req, "labelNumber", req.param("labelNumber"));
            return insured == null ? Reply.fail(500, "This tag is not insured") : insured;
        });
        // the farms and the types of the insurer's policies (animalClaim/insured), each once
        Backend.handle("GET", "animalClaim/insured/farmList", req -> policyChoices(req, null, "farmId", "farmName"));
        Backend.handle("GET", "animalClaim/insured/typeList", req -> policyChoices(req, req.param("farmId"), "typeInfoId", "typeInfoName"));

        // --- online sale: the farms, an animal of the farm by tag, a listing ---
        Backend.handle("GET", "inSale/getFarmList", req -> store().list("sysFarm", req.userId(), null));
        Backend.handle("GET", "inSale/getLabelBase", req -> {
            Map<String, Object> animal = first(ToolStandIn.ANIMALS, req, "labelNumber", req.param("labelNumber"));
            return animal == null ? Reply.fail(500, "No animal with this tag on the farm") : animal;
        });
        // each animal goes on the shelf (orderStatus -1: on sale, no order yet), unless one is on sale
        // already (beforeAddList): then none does; the farm keeps the promotional video sent
        Backend.handle("POST", "inSale/sell", req -> {
            Map<String, Object> result = new LinkedHashMap<>();
            for (String list : Arrays.asList("errList", "deathList", "outList", "leaveList", "otherFarmList",
                    "otherFarmAcctList", "beforeAddList", "errorPriceList")) {
                result.put(list, new ArrayList<>());
            }
            List<Map<String, Object>> animals = (List<Map<String, Object>>) req.fields().get("labelList");
            for (Map<String, Object> animal : animals) {
                for (Map<String, Object> listing : onShelf(req)) {
                    if (String.valueOf(listing.get("labelNumber")).equals(animal.get("labelNumber"))) {
                        ((List<Object>) result.get("beforeAddList")).add(animal.get("labelNumber"));
                    }
                }
            }
            if (((List<?>) result.get("beforeAddList")).isEmpty()) {
                for (Map<String, Object> animal : animals) {
                    Map<String, Object> listing = new LinkedHashMap<>(animal);
                    listing.put("orderStatus", -1);
                    store().insert("inSaleShelf", req.userId(), listing);
                }
                Map<String, Object> farm = store().find("sysFarm", req.param("farmId"));
                if (farm != null && !isEmpty(req.param("promotionalVideo"))) {
                    farm.put("promotionalVideo", req.param("promotionalVideo"));
                }
            }
            return result;
        });
        Backend.handle("GET", "inSale/getPromotionalVideo", req -> {
            Map<String, Object> farm = store().find("sysFarm", req.param("farmId"));
            return row("promotionalVideo", farm == null ? null : farm.get("promotionalVideo"));
        });
        Backend.handle("GET", "inSale/onShelfList", req -> {
            List<Map<String, Object>> listings = new ArrayList<>();
            for (Map<String, Object> listing : onShelf(req)) {
                Map<String, Object> view = new LinkedHashMap<>(listing);
                view.put("detailsId", listing.get("id"));
                listings.add(view);
            }
            return Reply.page(listings, req);
        });
        // a listing taken off sale (orderStatus 3) leaves the shelf
        Backend.handle("POST", "inSale/offShelf", req -> {
            Map<String, Object> listing = store().find("inSaleShelf", req.param("detailsId"));
            if (listing == null || !String.valueOf(listing.get("ownerId")).equals(req.userId())) {
                return Reply.fail(500, "No such listing");
            }
            listing.put("orderStatus", 3);
            return null;
        });

        // --- drug and forage demand: the suppliers' catalogues (tables animalDrug, forage), searched by name ---
        catalogue("animalDrug", "animalDrug/getAnimalDrugList", "animalDrug/getDrugList", "drug", "drugName");
        catalogue("forage", "forage/getForageList", "forage/getKeyNameList", "keyName", "productName");

        // --- transport filings (table regulatory): a new one is in transit (orderStatus 0) under its own
        // number until the buyer confirms the goods (1); the farm that filed it and the buyer (by the
        // buyer's phone) see it ---
        Backend.handle("POST", "regulatory/add", req -> {
            Map<String, Object> filing = store().insert("regulatory", req.userId(), req.fields());
            filing.putIfAbsent("orderNum", "YS" + filing.get("id"));
            filing.put("orderStatus", 0);
            return null;
        });
        // a filing edited: its tags stay as filed
        Backend.handle("POST", "regulatory/update", req -> {
            Map<String, Object> filing = filing(req, req.param("orderNum"));
            if (filing == null) {
                return Reply.fail(500, "No such transport");
            }
            Map<String, Object> fields = req.fields();
            fields.remove("tagList");
            filing.putAll(fields);
            return null;
        });
        // ear-tag suggestions of the filing form: the account's animals' tags that contain the key
        Backend.handle("GET", "regulatory/search", req -> {
            List<Object> tags = new ArrayList<>();
            for (Map<String, Object> animal : ToolStandIn.rows(req, ToolStandIn.ANIMALS)) {
                if (String.valueOf(animal.get("labelNumber")).contains(String.valueOf(req.param("key")))) {
                    tags.add(animal.get("labelNumber"));
                }
            }
            return tags;
        });
        Backend.handle("GET", "regulatory/ifExist", req -> {
            for (Map<String, Object> filing : filings(req, 0)) {
                if (filing.get("tagList") instanceof List && ((List<?>) filing.get("tagList")).contains(req.param("tag"))) {
                    return Reply.fail(500, "This ear tag is already in transport " + filing.get("orderNum"));
                }
            }
            return null;
        });
        Backend.handle("POST", "regulatory/receipt", req -> {
            Map<String, Object> filing = filing(req, req.param("orderNum"));
            if (filing == null) {
                return Reply.fail(500, "No such transport");
            }
            filing.put("orderStatus", 1);
            filing.put("orderEndTime", now());
            return null;
        });
        Backend.handle("GET", "transportRegulatory/getRegulatoryHistotyList", req -> {
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> filing : filings(req, null)) {
                if (req.userId().equals(filing.get("ownerId"))) {
                    own.add(transportView(filing));
                }
            }
            return Reply.page(own, req);
        });
        Backend.handle("GET", "transportRegulatory/getRegulatoryList", req -> {
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> filing : filings(req, Integer.valueOf(req.param("orderStatus")))) {
                orders.add(transportView(filing));
            }
            return Reply.page(orders, req);
        });
        Backend.handle("GET", "transportRegulatory/info", req -> {
            Map<String, Object> filing = filing(req, req.param("orderNum"));
            if (filing == null) {   // the order's details ask by the order's number as "id"
                filing = filing(req, req.param("id"));
            }
            return filing == null ? Reply.fail(500, "No such transport") : transportView(filing);
        });
        Backend.handle("GET", "transportRegulatory/getRegulatoryStatistics", req -> row(
                "mainOrderCount", TradingHandlers.waitingOrders(req),
                "inTransitCount", filings(req, 0).size(), "completedCount", filings(req, 1).size()));
    }

    /** The account's out-column applications under way (no status yet counts as 0), or the other ones. */
    private static List<Map<String, Object>> applications(Req req, boolean underWay) {
        List<String> states = Arrays.asList("0", "1", "6", "7", "8", "10", "12");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> application : store().list("outApplication", req.userId(), null)) {
            Object status = application.get("status") == null ? "0" : application.get("status");
            if (states.contains(String.valueOf(status).replace(".0", "")) == underWay) {
                found.add(application);
            }
        }
        return found;
    }

    /** The account's listings still on the shelf (not taken off: orderStatus 3), newest first. */
    private static List<Map<String, Object>> onShelf(Req req) {
        List<Map<String, Object>> listings = new ArrayList<>();
        for (Map<String, Object> listing : store().list("inSaleShelf", req.userId(), null)) {
            if (!"3".equals(String.valueOf(listing.get("orderStatus")).replace(".0", ""))) {
                listings.add(listing);
            }
        }
        return listings;
    }

    /**
     * The animals of the asked farm (animalMark) counted per breed, each as {idKey: breedId,
     * nameKey: breedName} with the count under every one of {@code countKeys}.
     */
    private static List<Map<String, Object>> perBreed(Req req, String idKey, String nameKey, String... countKeys) {
        Map<String, Map<String, Object>> breeds = new LinkedHashMap<>();
        for (Map<String, Object> animal : ToolStandIn.rows(req, ToolStandIn.ANIMALS, "farmId", req.param("farmId"))) {
            if (animal.get("breedId") != null) {
                Map<String, Object> breed = breeds.computeIfAbsent(String.valueOf(animal.get("breedId")),
                        id -> row(idKey, id, nameKey, animal.get("breedName")));
                for (String key : countKeys) {
                    breed.merge(key, 1, (count, one) -> (Integer) count + 1);
                }
            }
        }
        return new ArrayList<>(breeds.values());
    }

    /** The transport filings the account filed or receives, newest first; of one orderStatus unless null. */
    private static List<Map<String, Object>> filings(Req req, Integer status) {
        Object mobile = req.requireUser().get("mobile");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> filing : store().list("regulatory", null, null)) {
            if ((req.userId().equals(filing.get("ownerId")) || mobile.equals(filing.get("buyerPhone")))
                    && (status == null || same(String.valueOf(status), String.valueOf(filing.get("orderStatus")).replace(".0", "")))) {
                found.add(filing);
            }
        }
        return found;
    }

    private static Map<String, Object> filing(Req req, String orderNum) {
        for (Map<String, Object> filing : filings(req, null)) {
            if (orderNum != null && (orderNum.equals(filing.get("orderNum")) || orderNum.equals(filing.get("id")))) {
                return filing;
            }
        }
        return null;
    }

    /**
     * A filing as the transport lists and details read it: the farm that filed it (seller), the
     * transport's end once the goods are confirmed, the on-board device still counting (entryStatus 0).
     */
    private static Map<String, Object> transportView(Map<String, Object> filing) {
        Map<String, Object> view = new LinkedHashMap<>(filing);
        Map<String, Object> seller = store().find(Store.ACCOUNTS, String.valueOf(filing.get("ownerId")));
        if (seller != null) {
            view.put("sellerName", seller.get("companyName") != null ? seller.get("companyName") : seller.get("name"));
            view.put("sellersMobile", seller.get("mobile"));
        }
        view.put("transportStatus", filing.get("orderStatus"));
        view.put("entryStatus", 0);
        return view;
    }

    /**
     * An insurance application as the records read it: its farm, its varieties (breeds: the ids
     * and names joined) and head count, and its state ("type": 0 under review, then as the
     * insurer's review or the revocation set it).
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> insuranceRecord(Map<String, Object> application) {
        Map<String, Object> record = new LinkedHashMap<>(application);
        record.put("farmName", store().farmName(application.get("farmId")));
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        long count = 0;
        if (application.get("typeIdAndCountList") instanceof List) {
            for (Map<String, Object> animals : (List<Map<String, Object>>) application.get("typeIdAndCountList")) {
                ids.add(String.valueOf(animals.get("typeInfoId")));
                for (Map<String, Object> breed : BREEDS) {
                    if (breed.get("id").equals(String.valueOf(animals.get("typeInfoId")))) {
                        names.add(String.valueOf(breed.get("name")));
                    }
                }
                count += ((Number) animals.get("count")).longValue();
            }
        }
        record.put("typeInfoId", String.join(",", ids));
        record.put("typeName", String.join(", ", names));
        record.put("insuredNum", count);
        // the insurer's review (status 1 underwritten, 12 refused, -1 returned) is the records' state
        String status = String.valueOf(application.get("status")).replace(".0", "");
        record.putIfAbsent("type", "1".equals(status) ? 1 : "12".equals(status) ? 4 : "-1".equals(status) ? 5 : 0);
        return record;
    }

    /** The distinct {id, name} of a field of the account's insurance records (of one farm unless null). */
    private static List<Map<String, Object>> choices(Req req, String idKey, String nameKey, String farmId) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> application : store().list("insuredV2", req.userId(), null)) {
            records.add(insuranceRecord(application));
        }
        return distinct(records, farmId, idKey, nameKey, "id", "name");
    }

    /** The distinct {idKey, nameKey} of the account's policies (of one farm unless null). */
    private static List<Map<String, Object>> policyChoices(Req req, String farmId, String idKey, String nameKey) {
        return distinct(store().list("animalClaim/insured", req.userId(), null), farmId, idKey, nameKey, idKey, nameKey);
    }

    /** Each distinct idKey of the rows (of one farm unless null) with its nameKey, as {idAs, nameAs}. */
    private static List<Map<String, Object>> distinct(List<Map<String, Object>> rows, String farmId, String idKey, String nameKey,
                                                      String idAs, String nameAs) {
        Map<Object, Map<String, Object>> found = new LinkedHashMap<>();
        for (Map<String, Object> record : rows) {
            if (same(farmId, record.get("farmId"))) {
                found.putIfAbsent(record.get(idKey), row(idAs, record.get(idKey), nameAs, record.get(nameKey)));
            }
        }
        return new ArrayList<>(found.values());
    }

    /** The animal (animalMark) whose {@code key} is {@code value}, as the claim's tag rows read it (its farm and type); null if none. */
    private static Map<String, Object> insuredAnimal(Req req, String key, String value) {
        Map<String, Object> animal = first(ToolStandIn.ANIMALS, req, key, value);
        if (animal == null) {
            return null;
        }
        Map<String, Object> insured = new LinkedHashMap<>(animal);
        insured.put("typeInfoName", animal.get("typeConfName"));
        return insured;
    }

    /**
     * A claim as the claim records read it: its policy's product and variety, its tags' count, its
     * state, and each tag with its animal's tag number, farm and type.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> claimView(Req req, Map<String, Object> claim) {
        Map<String, Object> view = new LinkedHashMap<>(claim);
        for (Map<String, Object> policy : store().list("animalClaim/insured", null, null)) {
            if (String.valueOf(policy.get("insuredId")).equals(String.valueOf(claim.get("insuredId")))) {
                view.put("insuranceName", policy.get("productDetails"));
                view.put("typeInfoName", policy.get("typeInfoName"));
            }
        }
        view.put("claimId", claim.get("id"));
        view.put("claimNo", claim.get("id"));
        List<Map<String, Object>> labels = claim.get("labelList") instanceof List
                ? (List<Map<String, Object>>) claim.get("labelList") : Collections.emptyList();
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Map<String, Object> tag : labels) {
            Map<String, Object> animal = insuredAnimal(req, "markId", (String) tag.get("markId"));
            Map<String, Object> shown = animal == null ? new LinkedHashMap<>() : animal;
            shown.putAll(tag);
            tags.add(shown);
        }
        view.put("labelList", tags);
        view.put("claimNum", tags.size());
        view.putIfAbsent("type", 0);
        return view;
    }

    /** A loan list of the account's applications (loanApplyNew) that pass {@code which}. */
    private static void loanRecords(String path, java.util.function.Predicate<Map<String, Object>> which) {
        Backend.handle("GET", path, req -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> application : store().list("loanApplyNew", req.userId(), null)) {
                if (which.test(application)) {
                    records.add(loanRecord(application));
                }
            }
            return Reply.page(records, req);
        });
    }

    /**
     * An application as the loan records read it: farm, bank and amount; type 1 applied, 2 granted
     * (with the amount, term and payment time of the lender's review).
     */
    private static Map<String, Object> loanRecord(Map<String, Object> application) {
        Map<String, Object> record = new LinkedHashMap<>(application);
        record.put("farmName", store().farmName(application.get("farmId")));
        for (Map<String, Object> bank : BANKS) {
            if (bank.get("id").equals(application.get("bankId"))) {
                record.put("bankName", bank.get("bankName"));
            }
        }
        record.put("applyTime", application.get("createTime"));
        record.put("applyAmount", application.get("loanAmount"));
        record.put("type", granted(application) ? 2 : 1);
        if (granted(application)) {
            record.put("loanAmount", application.get("auditedAmount"));
            record.put("loanTerm", application.get("auditedTerm"));
            record.put("markLoanTime", application.get("paymentTime"));
        }
        return record;
    }

    private static boolean granted(Map<String, Object> application) {
        return "2".equals(String.valueOf(application.get("status")).replace(".0", ""));
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Stores the tags of a registration (by pens: placeLabelPictureEntities[].markList, or one
     * list: animalMarkItemList) as animals with the registration's farm (and its name), barn, pen
     * and breed; answers the empty list of rejected tags. Tags the account has registered reject
     * the whole registration (code 700, nothing stored) with the rejected tags: per pen
     * {columnName, labelCheckList: [{labelNumber, errorMessage}]}, or for one list [{errNumber, errMsg}].
     */
    @SuppressWarnings("unchecked")
    private static Object registerTags(Req req) {
        Map<String, Object> body = req.fields();
        List<Object> registered = new ArrayList<>();
        for (Map<String, Object> animal : store().list(ToolStandIn.ANIMALS, req.userId(), null)) {
            registered.add(animal.get("labelNumber"));
        }
        List<Map<String, Object>> tags = new ArrayList<>();
        List<Map<String, Object>> rejected = new ArrayList<>();
        Object pens = body.get("placeLabelPictureEntities");
        if (pens instanceof List) {
            for (Object pen : (List<Object>) pens) {
                List<Map<String, Object>> labels = new ArrayList<>();
                for (Object tag : (List<Object>) ((Map<String, Object>) pen).get("markList")) {
                    Map<String, Object> animal = new LinkedHashMap<>((Map<String, Object>) tag);
                    animal.put("columnName", ((Map<String, Object>) pen).get("columnName"));
                    tags.add(animal);
                    if (registered.contains(animal.get("labelNumber"))) {
                        labels.add(ToolStandIn.map("labelNumber", animal.get("labelNumber"), "errorMessage", "already registered"));
                    }
                }
                if (!labels.isEmpty()) {
                    rejected.add(ToolStandIn.map("columnName", ((Map<String, Object>) pen).get("columnName"), "labelCheckList", labels));
                }
            }
        } else if (body.get("animalMarkItemList") instanceof List) {
            for (Object tag : (List<Object>) body.get("animalMarkItemList")) {
                tags.add(new LinkedHashMap<>((Map<String, Object>) tag));
                if (registered.contains(((Map<String, Object>) tag).get("labelNumber"))) {
                    rejected.add(ToolStandIn.map("errNumber", ((Map<String, Object>) tag).get("labelNumber"), "errMsg", "already registered"));
                }
            }
        }
        if (!rejected.isEmpty()) {
            return Reply.fail(700, "Some ear tags are already registered", rejected);
        }
        for (Map<String, Object> animal : tags) {
            for (String key : Arrays.asList("farmId", "houseId", "houseName", "breedId", "breedName")) {
                if (body.get(key) != null) {
                    animal.put(key, body.get(key));
                }
            }
            // the farm's name, and the pen of that name in the barn (made when the barn has none)
            animal.put("farmName", store().farmName(animal.get("farmId")));
            if (animal.get("houseId") != null && animal.get("columnName") != null) {
                animal.put("columnId", AnimalRecordsHandlers.pen(req, String.valueOf(animal.get("houseId")),
                        String.valueOf(animal.get("columnName"))).get("id"));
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
            record.putIfAbsent("farmName", store().farmName(animal.get("farmId")));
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

}
