package backend.trading;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import backend.Backend;
import backend.Reply;
import backend.Req;
import backend.Store;

/**
 * Stand-in for the app's backend server: the buyer side's answers that the general rule cannot
 * give. Shipping addresses are stored by payerUser/insertAddress, updateAddress and deleteAddress
 * as sent; the list adds the region's name and the default flag as a boolean. Intention orders
 * (table inSale: a buyer's order, owned by the buyer, for animals of a farm: farmId, orderNum,
 * orderStatus 0 waiting, 1 accepted, 2 shipped, 3 returned) are listed to the buyer and to the farm's
 * owner with the farm's and the buyer's names; the farm accepts, returns and ships them, and a
 * shipment is filed as the order's transport (table regulatory).
 */
public final class TradingHandlers {

    private TradingHandlers() {
    }

    public static void register() {
        registerOrders();
        // the app adds, edits and deletes addresses with GET requests
        Backend.handle("GET", "payerUser/insertAddress", req -> Backend.store().insert("payerUser", req.userId(), req.fields()));
        Backend.handle("GET", "payerUser/updateAddress", req -> Backend.store().update("payerUser", req.param("id"), req.fields()));
        Backend.handle("GET", "payerUser/deleteAddress", req -> {
            Backend.store().delete("payerUser", Arrays.asList(req.param("id")));
            return null;
        });
        Backend.handle("GET", "payerUser/addressList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Backend.store().list("payerUser", (String) req.requireUser().get("id"), null)) {
                Map<String, Object> address = new LinkedHashMap<>(row);
                address.put("defaultFlag", Boolean.parseBoolean(String.valueOf(row.get("defaultFlag"))));
                address.put("groupCodeName", Objects.toString(Backend.store().regionName(row.get("groupCode")), ""));
                rows.add(address);
            }
            return Reply.page(rows, req);
        });
    }

    private static void registerOrders() {
        Backend.handle("GET", "inSale/mainOrderList", req -> Reply.page(views(orders(req, false)), req));
        Backend.handle("GET", "mallInSale/orderList", req -> Reply.page(views(orders(req, true)), req));
        Backend.handle("GET", "inSale/mainOrderDetail", req -> detail(req, false));
        Backend.handle("GET", "mallInSale/orderDetail", req -> detail(req, true));
        Backend.handle("GET", "inSale/receive", req -> setStatus(req, 1));
        Backend.handle("GET", "inSale/refund", req -> setStatus(req, 3));
        // the farm ships an accepted order: the vehicle goes on the order and is filed as its transport
        Backend.handle("POST", "inSale/orderShip", req -> {
            Map<String, Object> order = farmOrder(req, "id", req.param("orderId"));
            if (order == null) {
                return Reply.fail(500, "No such order");
            }
            order.put("truckNum", req.param("licensePlate"));
            for (String key : new String[]{"driverName", "driverPhone", "deviceCode", "quarantineProveUrl"}) {
                order.put(key, req.param(key));
            }
            order.put("orderStatus", 2);
            Map<String, Object> view = view(order);
            Map<String, Object> transport = new LinkedHashMap<>();
            transport.put("orderNum", order.get("orderNum"));
            for (String key : new String[]{"driverName", "driverPhone", "truckNum", "deviceCode", "buyerName", "buyerPhone"}) {
                transport.put(key, view.get(key));
            }
            transport.put("transportCount", order.get("quantity"));
            transport.put("startLocation", order.get("shippingAddress"));
            transport.put("endLocation", order.get("receiverAddress"));
            transport.put("orderStatus", 0);
            Backend.store().insert("regulatory", req.userId(), transport);
            return null;
        });
    }

    /** The account's intention orders (as the buyer, or for its farms) waiting for the farm (orderStatus 0). */
    public static int waitingOrders(Req req) {
        int waiting = 0;
        for (Map<String, Object> order : orders(req, "4".equals(req.requireUser().get("companyType")))) {
            waiting += "0".equals(String.valueOf(order.get("orderStatus")).replace(".0", "")) ? 1 : 0;
        }
        return waiting;
    }

    /** The buyer's own orders, or the orders for the farms the account owns. */
    private static List<Map<String, Object>> orders(Req req, boolean asBuyer) {
        String userId = (String) req.requireUser().get("id");
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> order : Backend.store().list("inSale", null, null)) {
            Map<String, Object> farm = Backend.store().find("sysFarm", String.valueOf(order.get("farmId")));
            if (asBuyer ? userId.equals(order.get("ownerId")) : farm != null && userId.equals(farm.get("ownerId"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The order for the account's farms whose {@code key} is {@code value}, or null. */
    private static Map<String, Object> farmOrder(Req req, String key, String value) {
        for (Map<String, Object> order : orders(req, false)) {
            if (String.valueOf(order.get(key)).equals(value)) {
                return order;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> views(List<Map<String, Object>> orders) {
        List<Map<String, Object>> views = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            views.add(view(order));
        }
        return views;
    }

    /** An order with its farm's name and owner, and the buyer's name and phone. */
    private static Map<String, Object> view(Map<String, Object> order) {
        Map<String, Object> view = new LinkedHashMap<>(order);
        view.put("orderId", order.get("id"));
        Map<String, Object> farm = Backend.store().find("sysFarm", String.valueOf(order.get("farmId")));
        Map<String, Object> seller = farm == null ? null : Backend.store().find(Store.ACCOUNTS, String.valueOf(farm.get("ownerId")));
        view.put("farmName", farm == null ? null : farm.get("name"));
        view.put("sellerMobile", seller == null ? null : seller.get("mobile"));
        view.put("sellerName", seller == null ? null : seller.get("name"));
        Map<String, Object> buyer = Backend.store().find(Store.ACCOUNTS, String.valueOf(order.get("ownerId")));
        if (buyer != null) {
            view.put("buyerName", buyer.get("name"));
            view.put("sourceName", buyer.get("name"));
            view.put("buyerPhone", buyer.get("mobile"));
        }
        return view;
    }

    /** An order's details for the buyer or the farm: the other party to contact, and whether it is in transport. */
    private static Object detail(Req req, boolean asBuyer) {
        for (Map<String, Object> order : orders(req, asBuyer)) {
            if (String.valueOf(order.get("orderNum")).equals(req.param("orderNum"))) {
                Map<String, Object> view = view(order);
                view.put("contactName", asBuyer ? view.get("sellerName") : view.get("buyerName"));
                view.put("contactPhone", asBuyer ? view.get("sellerMobile") : view.get("buyerPhone"));
                boolean transport = false;
                for (Map<String, Object> filing : Backend.store().table("regulatory")) {
                    transport |= String.valueOf(order.get("orderNum")).equals(filing.get("orderNum"));
                }
                view.put("haveTransport", transport);
                return view;
            }
        }
        return Reply.fail(500, "No such order");
    }

    /** The farm's answer to an order waiting for it (accept 1) or not yet shipped (return 3, by whom and when). */
    private static Object setStatus(Req req, int status) {
        Map<String, Object> order = farmOrder(req, "orderNum", req.param("orderNum"));
        if (order == null) {
            return Reply.fail(500, "No such order");
        }
        order.put("orderStatus", status);
        if (status == 3) {
            order.put("refundName", req.requireUser().get("name"));
            order.put("refundTime", Store.now());
        }
        return null;
    }
}
