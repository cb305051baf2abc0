/*
 * Sets up the data the server starts with and the menu tree each role reads. `load` must run on an
 * empty store: it adds the three accounts, then a farm with the fixed id "1" owned by the farm
 * account, and a small image file for the farm's door photo. It then adds a barn, a pen and an
 * animal in that order, because each later row points to the id the store gave the row before it.
 * Regions are added with no owner, so `Store.list` returns them to every account. The menu text is
 * parsed once when the class loads, and `menus` hands out a JSON round-trip copy, so a caller that
 * edits its list leaves the shared one unchanged.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import backend.tool.ToolStandIn;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server: its seed data. The accounts of the three roles (password
 * {@value #PASSWORD}), the farm of the farm account with a barn, a pen and a cow, and the menu list of each role (by
 * companyType: "1" farm, "4" buyer, "3" slaughterhouse) with the urls the app's tabs and menus read.
 */
public final class Seed {

    public static final String FARM = "13800000001";
    public static final String BUYER = "13800000002";
    public static final String SLAUGHTER = "13800000003";
    public static final String PASSWORD = "abc12345";
    /** The seed farm's door photo (a 1-pixel PNG) on the stand-in. */
    static final String DOOR_PHOTO = "/files/farm-door.png";

    /** Menu list per companyType: [{name, url, children: [{name, url, groupName, groupOrders, order, children}]}] */
    static final String MENUS = ""
            + "{\n"
            + "'1': [\n"
            + "  {name: 'Home', url: 'parenting_main', children: [\n"
            + "    {name: 'Inventory', url: 'main_amount_of_inventory_div', order: 1, children: []},\n"
            + "    {name: 'IoT monitoring', url: 'main_iot_monitor_div', order: 2, children: []},\n"
            + "    {name: 'Farm video', url: 'main_media_div', order: 3, children: []},\n"
            + "    {name: 'Insured inventory', url: 'main_insurance_inventory_div', order: 4, children: []},\n"
            + "    {name: 'Insurance summary', url: 'main_insurance_summary_div', order: 5, children: []},\n"
            + "    {name: 'Bank inventory', url: 'main_bank_inventory_div', order: 6, children: []},\n"
            + "    {name: 'To-do', url: 'main_todo_div', order: 7, children: [\n"
            + "      {name: 'Oestrus reminders', url: 'main_todo_oestrus_remind_div'},\n"
            + "      {name: 'Breeding reminders', url: 'main_todo_breeding_remind_div'},\n"
            + "      {name: 'Pregnancy reminders', url: 'main_todo_pregnancy_remind_div'},\n"
            + "      {name: 'Calving reminders', url: 'main_todo_birth_remind_div'},\n"
            + "      {name: 'Out-column review', url: 'main_todo_out_column_audit_div'},\n"
            + "      {name: 'Device exceptions', url: 'main_todo_device_err_div'},\n"
            + "      {name: 'Ear tag anomalies', url: 'main_todo_label_err_div'},\n"
            + "      {name: 'Illegal departures', url: 'main_todo_leave_err_div'},\n"
            + "      {name: 'Death warnings', url: 'main_todo_death_err_div'},\n"
            + "      {name: 'Weight exceptions', url: 'weighing_excep_div'},\n"
            + "      {name: 'Loan demands', url: 'main_todo_loan_demand_div'},\n"
            + "      {name: 'Release from custody', url: 'main_todo_out_column_sign_div'},\n"
            + "      {name: 'Underwriting', url: 'main_todo_insured_div'},\n"
            + "      {name: 'Base-station oestrus', url: 'device_oestrus_div'},\n"
            + "      {name: 'Weight gain exceptions', url: 'main_todo_abnormal_weight_div'}]},\n"
            + "    {name: 'Health warnings', url: 'main_health_warning_div', order: 8, children: [{name: 'Register treatment', url: 'warning_health_treatment_btn'}]}]},\n"
            + "  {name: 'Health', url: 'main_health_warning_div', children: [{name: 'Register treatment', url: 'warning_health_treatment_btn'}]},\n"
            + "  {name: 'Management', url: 'parenting_tools', children: [\n"
            + "    {name: 'Farm management', url: 'parenting_farms_manage_div', groupName: 'Farm', groupOrders: 1, groupUrl: 'farm', order: 1, children: [{name: 'Add farm', url: 'parenting_farms_create_btn'}]},\n"
            + "    {name: 'Barns and pens', url: 'hourse_column_manage_div', groupName: 'Farm', groupOrders: 1, groupUrl: 'farm', order: 2, children: [{name: 'Add barn', url: 'hourse_column_create_btn'}]},\n"
            + "    {name: 'Staff', url: 'staff_manage_div', groupName: 'Farm', groupOrders: 1, groupUrl: 'farm', order: 3, children: [{name: 'Add staff', url: 'staff_create_btn'}]},\n"
            + "    {name: 'Devices', url: 'device_manage_div', groupName: 'Farm', groupOrders: 1, groupUrl: 'farm', order: 4, children: []},\n"
            + "    {name: 'Sensors', url: 'sensor_manage_div', groupName: 'Farm', groupOrders: 1, groupUrl: 'farm', order: 5, children: []},\n"
            + "    {name: 'Weighing', url: 'weighing_manage_div', groupName: 'Farm', groupOrders: 1, groupUrl: 'farm', order: 6, children: []},\n"
            + "    {name: 'Push settings', url: 'push_setting_div', groupName: 'Farm', groupOrders: 1, groupUrl: 'farm', order: 7, children: []},\n"
            + "    {name: 'Tag debugging', url: 'label_debug_div', groupName: 'Farm', groupOrders: 1, groupUrl: 'farm', order: 8, children: []},\n"
            + "    {name: 'Ear tag registration', url: 'tools_tag_register_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 1, children: [{name: 'Registration records', url: 'tools_tag_register_record_btn'}]},\n"
            + "    {name: 'Immunisation', url: 'tools_immune_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 2, children: []},\n"
            + "    {name: 'Treatment', url: 'tools_treatment_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 3, children: []},\n"
            + "    {name: 'Oestrus', url: 'tools_rutting_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 4, children: []},\n"
            + "    {name: 'Pregnancy check', url: 'tools_pregnancy_test_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 5, children: []},\n"
            + "    {name: 'Calving', url: 'tools_childbirth_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 6, children: []},\n"
            + "    {name: 'Breeding', url: 'tools_breeding_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 7, children: []},\n"
            + "    {name: 'Frozen semen', url: 'tools_frozen_fine_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 8, children: [{name: 'Add frozen semen', url: 'tools_frozen_fine_create_btn'}]},\n"
            + "    {name: 'Abortion', url: 'tools_abortion_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 9, children: []},\n"
            + "    {name: 'Pen transfer', url: 'tools_switch_column_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 10, children: []},\n"
            + "    {name: 'Harmless disposal', url: 'tools_harmless_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 11, children: []},\n"
            + "    {name: 'Culling', url: 'tools_eliminate_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 12, children: []},\n"
            + "    {name: 'Death registration', url: 'tools_death_register_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 13, children: []},\n"
            + "    {name: 'Out-column', url: 'tools_out_column_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 14, children: []},\n"
            + "    {name: 'Feeding', url: 'feed_registration_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 15, children: []},\n"
            + "    {name: 'Milk yield', url: 'milk_production_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 16, children: []},\n"
            + "    {name: 'Quarantine', url: 'quarantine_registration_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 17, children: []},\n"
            + "    {name: 'Cow bezoar', url: 'cow_bezoar_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 18, children: []},\n"
            + "    {name: 'Handling records', url: 'processing_records_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 19, children: []},\n"
            + "    {name: 'Animal transitions', url: 'animal_transition_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 20, children: []},\n"
            + "    {name: 'Transition tag registration', url: 'tools_transition_tag_register_div', groupName: 'Records', groupOrders: 2, groupUrl: 'records', order: 21, children: []},\n"
            + "    {name: 'Online sale', url: 'tools_mall_div', groupName: 'Trade', groupOrders: 3, groupUrl: 'trade', order: 1, children: []},\n"
            + "    {name: 'Meat yield', url: 'meat_perc_div', groupName: 'Trade', groupOrders: 3, groupUrl: 'trade', order: 2, children: []},\n"
            + "    {name: 'Transport supervision', url: 'transport_regulatory_div', groupName: 'Trade', groupOrders: 3, groupUrl: 'trade', order: 3, children: []},\n"
            + "    {name: 'Forage demand', url: 'forage_demand_div', groupName: 'Trade', groupOrders: 3, groupUrl: 'trade', order: 4, children: []},\n"
            + "    {name: 'Drug demand', url: 'drug_demand_div', groupName: 'Trade', groupOrders: 3, groupUrl: 'trade', order: 5, children: []},\n"
            + "    {name: 'Procurement entry', url: 'procurement_entry_div', groupName: 'Trade', groupOrders: 3, groupUrl: 'trade', order: 6, children: []},\n"
            + "    {name: 'Commission registration', url: 'commission_add_div', groupName: 'Trade', groupOrders: 3, groupUrl: 'trade', order: 7, children: []},\n"
            + "    {name: 'Insurance', url: 'tools_insurance_div', groupName: 'Finance', groupOrders: 4, groupUrl: 'finance', order: 1, children: []},\n"
            + "    {name: 'Claims', url: 'tools_claims_div', groupName: 'Finance', groupOrders: 4, groupUrl: 'finance', order: 2, children: []},\n"
            + "    {name: 'Loans', url: 'tools_loan_div', groupName: 'Finance', groupOrders: 4, groupUrl: 'finance', order: 3, children: [{name: 'Apply for a loan', url: 'tools_loan_apply_btn'}]}]},\n"
            + "  {name: 'Mine', url: 'farmer_mine', children: [\n"
            + "    {name: 'My orders', url: 'my_order_div', groupName: 'Orders', groupOrders: 1, groupUrl: 'orders', order: 1, children: []},\n"
            + "    {name: 'Insurance records', url: 'tools_insurance_mine_list', groupName: 'Services', groupOrders: 2, groupUrl: 'services', order: 2, children: []},\n"
            + "    {name: 'Claim records', url: 'tools_claims_record_page', groupName: 'Services', groupOrders: 2, groupUrl: 'services', order: 3, children: []},\n"
            + "    {name: 'Loan records', url: 'tools_loan_record_btn', groupName: 'Services', groupOrders: 2, groupUrl: 'services', order: 4, children: []},\n"
            + "    {name: 'Drug bills', url: 'drug_bill_div', groupName: 'Services', groupOrders: 2, groupUrl: 'services', order: 5, children: []},\n"
            + "    {name: 'Forage bills', url: 'forage_bill_div', groupName: 'Services', groupOrders: 2, groupUrl: 'services', order: 6, children: []},\n"
            + "    {name: 'Certificate of ownership', url: 'quequan_div', groupName: 'Services', groupOrders: 2, groupUrl: 'services', order: 7, children: []}]}],\n"
            + "'4': [\n"
            + "  {name: 'Home', url: 'buyer_main', children: [\n"
            + "    {name: 'Livestock on sale', url: 'in_sale_livestock_div', order: 1, children: []}]},\n"
            + "  {name: 'Mine', url: 'buyer_mine', children: [\n"
            + "    {name: 'My orders', url: 'my_order_div', groupName: 'Orders', groupOrders: 1, groupUrl: 'orders', order: 1, children: []},\n"
            + "    {name: 'Purchase reports', url: 'purchase_report_div', groupName: 'Services', groupOrders: 2, groupUrl: 'services', order: 2, children: []}]}],\n"
            + "'3': [\n"
            + "  {name: 'Home', url: 'slaughter_main', children: []},\n"
            + "  {name: 'Registration', url: 'slaughter_register', children: [\n"
            + "    {name: 'Slaughter registration', url: 'slaughter_register_print_div', order: 1, children: [{name: 'Registration records', url: 'slaughter_register_record_btn'}]}]},\n"
            + "  {name: 'Mine', url: 'slaughter_mine', children: [\n"
            + "    {name: 'Entry registration', url: 'slaughter_enter_register_div', groupName: 'Slaughterhouse', groupOrders: 1, groupUrl: 'slaughterhouse', order: 1, children: []},\n"
            + "    {name: 'Slaughter records', url: 'slaughter_record_div', groupName: 'Slaughterhouse', groupOrders: 1, groupUrl: 'slaughterhouse', order: 2, children: []},\n"
            + "    {name: 'Outbound registration', url: 'slaughter_our_register_div', groupName: 'Slaughterhouse', groupOrders: 1, groupUrl: 'slaughterhouse', order: 3, children: []},\n"
            + "    {name: 'Slaughterhouses', url: 'slaughter_farms_manage_div', groupName: 'Management', groupOrders: 2, groupUrl: 'management', order: 4, children: [{name: 'Add slaughterhouse', url: 'slaughter_farms_create_btn'}]},\n"
            + "    {name: 'Staff', url: 'staff_manage_div', groupName: 'Management', groupOrders: 2, groupUrl: 'management', order: 5, children: []}]}]}\n";

    private static final Map<String, List<Object>> MENU_LISTS = Backend.GSON.fromJson(MENUS,
            new TypeToken<Map<String, List<Object>>>() {
            }.getType());

    private Seed() {
    }

    static void load(Store store) {
        Map<String, Object> farmer = store.addAccount(FARM, PASSWORD, "1");
        farmer.put("name", "Farm Tester");
        farmer.put("companyName", "Test Farm Co.");
        store.addAccount(BUYER, PASSWORD, "4").put("name", "Buyer Tester");
        Map<String, Object> slaughter = store.addAccount(SLAUGHTER, PASSWORD, "3");
        slaughter.put("name", "Slaughter Tester");
        slaughter.put("companyName", "Test Slaughterhouse");

        // the farm as the add-farm form stores one: the region's id as address and group code, the
        // person in charge, the feeding type and the door photo (a file on the stand-in)
        Map<String, Object> farm = new LinkedHashMap<>();
        farm.put("id", "1");
        farm.put("name", "Test Farm");
        farm.put("companyId", "1");
        farm.put("companyType", "1");
        farm.put("companyBreedType", 1);
        farm.put("groupCode", "110101");
        farm.put("simpleAddress", "110101");
        farm.put("detailAddress", "1 Farm Road");
        farm.put("typeIds", "1");
        farm.put("feedingType", "1");
        farm.put("person", "Farm Tester");
        farm.put("mobile", FARM);
        farm.put("doorPictureUrl", DOOR_PHOTO);
        store.putFile(DOOR_PHOTO, Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="));
        String owner = (String) farmer.get("id");
        store.insert("sysFarm", owner, farm);
        // its barn "Barn A" (parentId 0) with pen "Pen 1", and cow 156000000000001 in that pen, of the
        // type (stage) the ear-tag registration offers
        Map<String, Object> barn = store.insert("animalFarmPlace", owner, ToolStandIn.map("placeName", "Barn A", "farmId", "1", "parentId", "0"));
        Map<String, Object> pen = store.insert("animalFarmPlace", owner, ToolStandIn.map("placeName", "Pen 1", "farmId", "1", "parentId", barn.get("id")));
        store.insert("animalMark", owner, ToolStandIn.map("markId", "M1", "labelNumber", "156000000000001", "farmId", "1", "farmName", "Test Farm",
                "houseId", barn.get("id"), "houseName", "Barn A", "columnId", pen.get("id"), "columnName", "Pen 1",
                "breedId", "11", "breedName", "Simmental", "typeConfId", "21", "typeConfName", "Calf"));

        // regions for the address pickers (provinceCityDistrict/getList?pid=...)
        Object[][] areas = {{1, 0, "China"}, {11, 1, "Beijing"}, {1101, 11, "Beijing City"}, {110101, 1101, "Dongcheng"},
                {44, 1, "Guangdong"}, {4401, 44, "Guangzhou"}, {440103, 4401, "Liwan"}};
        for (Object[] area : areas) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", area[0]);
            row.put("pid", area[1]);
            row.put("name", area[2]);
            store.insert("provinceCityDistrict", null, row);
        }
    }

    /** A fresh copy of the menu list of a companyType (empty for an unknown one). */
    static List<Object> menus(String companyType) {
        List<Object> menus = MENU_LISTS.get(companyType);
        return menus == null ? new ArrayList<>() : Backend.GSON.fromJson(Backend.GSON.toJson(menus),
                new TypeToken<List<Object>>() {
                }.getType());
    }
}
