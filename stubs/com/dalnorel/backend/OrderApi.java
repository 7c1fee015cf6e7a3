package com.dalnorel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.dalnorel.backend.AccountApi.list;
import static com.dalnorel.backend.Store.*;

/**
 * Backend stand-in, orders area: orders and their dress items (cloths, pattern images, voices,
 * stitch choices, measurement), order payments and discounts, shop tasks and dress tasks, expense
 * heads, daily and dress expenses, order search, and the invoice and item-sheet PDFs.
 */
final class OrderApi {

    private static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH);
    private static final Random RANDOM = new Random();

    private OrderApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- orders ----
        s.post("saveneworder", r -> saveNewOrder(st, obj(r.body, "order") != null ? obj(r.body, "order") : r.body));
        s.post("updateorder", r -> updateOrder(st, obj(r.body, "order") != null ? obj(r.body, "order") : r.body));
        s.get("getorder/{order_id}", r -> {
            JsonObject o = st.get("orders", r.p("order_id"));
            if (o == null || "0".equals(s(o, "status_id"))) return fail("Order not found");
            JsonObject out = ok("Order");
            out.add("order", detailOrder(st, o));
            return out;
        });
        s.get("getorderlistbyuser/{user_id}/{tab_name}", r -> orderTabs(st, st.shopOfUser(r.p("user_id"))));
        s.get("checkduplicateorderno/{shop_id}/{order_no}", r -> {
            int n = st.where("orders", o -> eq(s(o, "shop_id"), r.p("shop_id"))
                    && s(o, "order_no", "").equalsIgnoreCase(r.p("order_no").trim()) && !"0".equals(s(o, "status_id"))).size();
            JsonObject out = ok(n == 0 ? "Order number is free" : "Order number already used");
            out.addProperty("order_count", n);
            return out;
        });
        s.post("searchorder", r -> searchOrders(st, r.body));
        s.get("getorderinvoice/{order_id}", r -> {
            JsonObject o = st.get("orders", r.p("order_id"));
            if (o == null) return fail("Order not found");
            JsonObject out = ok("Invoice");
            out.addProperty("invoice_url", st.fileUrl(Pdfs.invoice(st, o)));
            return out;
        });
        s.get("printitem/{order_dress_id}", r -> {
            JsonObject item = st.get("order_items", r.p("order_dress_id"));
            if (item == null) return fail("Item not found");
            JsonObject out = ok("Item sheet");
            out.addProperty("file_url", st.fileUrl(Pdfs.itemSheet(st, item)));
            return out;
        });
        s.post("sendinvoice", r -> {
            JsonObject o = st.get("orders", s(r.body, "order_id"));
            if (o == null) return fail("Order not found");
            Pdfs.invoice(st, o);
            JsonObject c = st.get("customers", s(o, "customer_id"));
            String to = c == null ? "the customer" : s(c, "full_name", "") + " (" + s(c, "mobile_number", "") + ")";
            BackendServer.LOG.info("invoice of order " + s(o, "order_id") + " sent to " + to);
            return ok("Invoice sent to " + to);
        });

        // ---- payments ----
        s.get("getorderpayments/{order_id}", r -> {
            List<JsonObject> rows = payments(st, r.p("order_id"), null);
            rows.sort(Comparator.comparing(p -> s(p, "payment_date", "")));
            return list(rows, "order_payments");
        });
        s.post("addorderpayment", r -> {
            if (st.get("orders", s(r.body, "order_id")) == null) return fail("Order not found");
            JsonObject p = pick(r.body, "order_id", "payment_method", "payment_type");
            p.addProperty("amount", String.valueOf(num(s(r.body, "amount"))));
            p.addProperty("payment_date", stamp(s(r.body, "payment_date", now())));
            if (!p.has("payment_method")) p.addProperty("payment_method", "");
            p.addProperty("status_id", "1");
            st.insert("payments", "payment_id", p);
            JsonObject out = ok("2".equals(s(p, "payment_type")) ? "Discount saved" : "Payment saved");
            out.addProperty("payment_id", s(p, "payment_id"));
            return out;
        });
        s.post("updateorderpayment", r -> {
            JsonObject p = st.get("payments", s(r.body, "payment_id"));
            if (p == null) return fail("Payment not found");
            merge(p, r.body, "payment_id", "order_id");
            p.addProperty("amount", String.valueOf(num(s(p, "amount"))));
            if (r.body.has("payment_date")) p.addProperty("payment_date", stamp(s(r.body, "payment_date")));
            return ok("0".equals(s(p, "status_id")) ? "Payment deleted" : "Payment saved");
        });

        // ---- shop tasks and dress tasks ----
        s.get("getshoptasks/{shop_id}", r -> list(shopTasks(st, r.p("shop_id")), "shop_tasks"));
        s.post("createshoptasks", r -> saveShopTasks(st, r.body));
        s.post("updateshoptasks", r -> saveShopTasks(st, r.body));
        s.get("getorderdresstasks/{shop_id}/{order_dress_id}", r -> dressTasks(st, r.p("shop_id"), r.p("order_dress_id")));
        s.post("saveorderdresstasks", r -> saveDressTasks(st, r.body));
        s.get("gettaskitems/{user_id}", r -> taskItems(st, st.shopOfUser(r.p("user_id"))));

        // ---- expenses ----
        s.get("getshopexpenses/{shop_id}", r -> {
            List<JsonObject> rows = st.where("expense_heads", x -> eq(s(x, "shop_id"), r.p("shop_id")) && !"0".equals(s(x, "is_active")));
            rows.sort(bySort("sort_order"));
            // No heads: no list at all (the app offers to create expense heads only when it is null)
            if (rows.isEmpty()) return fail("No expenses yet");
            return list(rows, "shop_expenses");
        });
        s.post("createshopexpenses", r -> saveHeads(st, r.body));
        s.post("updateshopexpenses", r -> saveHeads(st, r.body));
        s.post("adddailyexpenses", r -> saveDaily(st, r.body));
        s.post("updatedailyexpenses", r -> saveDaily(st, r.body));
        s.get("getdailyexpenses/{shop_id}", r -> daily(st, r.p("shop_id"), null, null));
        s.get("getdailyexpenses/{shop_id}/{start_date}/{end_date}", r -> daily(st, r.p("shop_id"), day(r.p("start_date")), day(r.p("end_date"))));
        s.get("getorderdressexpenses/{order_dress_id}", r -> {
            List<JsonObject> rows = dressExpenses(st, x -> eq(s(x, "order_dress_id"), r.p("order_dress_id")));
            if (rows.isEmpty()) return fail("No expenses for this item");
            return list(rows, "dress_expenses");
        });
        s.post("saveorderdressexpenses", r -> {
            for (JsonObject e : objects(arr(r.body, "dress_expenses"))) {
                JsonObject row = st.get("dress_expenses", s(e, "dress_expenses_id"));
                if (row == null) {
                    if ("0".equals(s(e, "is_active"))) continue;
                    row = new JsonObject();
                    row.addProperty("is_active", "1");
                    row.addProperty("date_added", now());
                    st.insert("dress_expenses", "dress_expenses_id", row);
                }
                merge(row, e, "dress_expenses_id");
                row.addProperty("amount", String.valueOf(num(s(row, "amount"))));
            }
            JsonObject first = objects(arr(r.body, "dress_expenses")).stream().findFirst().orElse(new JsonObject());
            JsonObject out = list(dressExpenses(st, x -> eq(s(x, "order_dress_id"), s(first, "order_dress_id"))), "dress_expenses");
            out.addProperty("message", "Expenses saved");
            return out;
        });
    }

    // ---- orders ----

    static boolean live(JsonObject row) {
        return !"0".equals(s(row, "status_id"));
    }

    static List<JsonObject> items(Store st, String orderId) {
        return st.where("order_items", i -> eq(s(i, "order_id"), orderId) && live(i));
    }

    private static JsonObject saveNewOrder(Store st, JsonObject b) {
        String shopId = s(b, "shop_id");
        String userId = s(b, "added_by_user_id", s(b, "modified_by_user_id"));
        if (shopId == null || shopId.isEmpty()) shopId = st.shopOfUser(userId);
        if (st.get("shops", shopId) == null) return fail("Shop not found");
        JsonObject customer = st.get("customers", s(b, "customer_id"));
        if (customer == null || !live(customer)) return fail("Please select a customer");
        List<JsonObject> newItems = objects(arr(b, "dress_items"));
        if (newItems.isEmpty()) return fail("Please add an item");
        JsonObject o = new JsonObject();
        o.addProperty("shop_id", shopId);
        o.addProperty("customer_id", s(customer, "customer_id"));
        String settingsUser = st.get("shops", shopId).get("user_id").getAsString();
        o.addProperty("order_no", newOrderNo(st, shopId, s(st.settingsOf(settingsUser), "order_number_pattern", "1")));
        o.addProperty("order_date", now());
        boolean allSold = newItems.stream().allMatch(i -> "4".equals(s(i, "status_id")));
        o.addProperty("status_id", allSold ? "4" : "1");
        if (allSold) o.addProperty("_delivered_date", now());
        o.addProperty("delivery_type", "1");
        o.addProperty("shop_ref_no", "");
        o.addProperty("added_by_user_id", s(b, "added_by_user_id", ""));
        o.addProperty("modified_by_user_id", s(b, "modified_by_user_id", ""));
        st.insert("orders", "order_id", o);
        for (JsonObject item : newItems) addItem(st, o, item);
        JsonObject out = ok("Order saved");
        out.addProperty("order_id", s(o, "order_id"));
        return out;
    }

    private static String newOrderNo(Store st, String shopId, String pattern) {
        if ("3".equals(pattern)) return "";
        if ("2".equals(pattern))
            return String.valueOf(st.where("orders", o -> eq(s(o, "shop_id"), shopId)).size() + 1);
        String no;
        do {
            no = String.valueOf(100000 + RANDOM.nextInt(900000));
            String n = no;
            if (st.first("orders", o -> eq(s(o, "shop_id"), shopId) && n.equals(s(o, "order_no"))) == null) return no;
        } while (true);
    }

    private static JsonObject addItem(Store st, JsonObject order, JsonObject b) {
        JsonObject i = new JsonObject();
        i.addProperty("order_id", s(order, "order_id"));
        for (String k : new String[]{"dress_id", "nick_name", "special_instructions", "video_link", "assign_to_user_id"}) i.addProperty(k, "");
        for (String k : new String[]{"function_date", "trial_date", "trial_date2", "trial_date3"}) i.addProperty(k, stamp(null));
        i.addProperty("stitch_type", "1");
        i.addProperty("is_measurement_dress", "0");
        i.addProperty("is_urgent", "0");
        i.addProperty("price", "0");
        i.addProperty("status_id", "1");
        i.addProperty("sales_staff_1", "0");
        i.addProperty("sales_staff_2", "0");
        i.addProperty("family_measurement_id", "0");
        i.addProperty("received_date", s(order, "order_date"));
        String due = LocalDate.now().plusDays(7).format(DAY) + " 00:00:00";
        i.addProperty("expected_delivery_date", due);
        for (String k : new String[]{"cloths", "images", "voices", "stitch_features"}) i.add(k, new JsonArray());
        st.insert("order_items", "id", i);
        editItem(st, order, i, b);
        i.addProperty("added_by_user", userName(st, s(b, "added_by_user_id")));
        i.addProperty("last_updated_by_user", userName(st, s(order, "modified_by_user_id")));
        if (!b.has("expected_completion_date")) i.addProperty("expected_completion_date", s(i, "expected_delivery_date"));
        return i;
    }

    /** Applies what the body holds to an item: plain keys, then each child list that is present. */
    private static void editItem(Store st, JsonObject order, JsonObject i, JsonObject b) {
        String oldStatus = s(i, "status_id");
        merge(i, b, "id", "order_id", "delivery_date", "added_by_user_id", "modified_by_user_id", "shop_id", "customer_id");
        if (b.has("delivery_date")) i.addProperty("expected_delivery_date", stamp(s(b, "delivery_date")));
        for (String k : new String[]{"expected_delivery_date", "expected_completion_date", "function_date", "trial_date", "trial_date2", "trial_date3"})
            if (b.has(k)) i.addProperty(k, stamp(s(b, k)));
        if (b.has("price")) {
            i.addProperty("price", String.valueOf(num(s(b, "price"))));
            i.addProperty("price_entered", s(b, "price"));
        }
        if (b.has("status_id") && !eq(oldStatus, s(i, "status_id"))) i.addProperty("_status_date", now());
        JsonElement dm = b.get("dress_measurement");
        if (dm != null && dm.isJsonObject()) {
            JsonObject m = dm.getAsJsonObject();
            if (m.has("measurements") || m.has("measurement_name")) {
                JsonObject fm = CatalogApi.saveFamilyMeasurement(st, m, s(order, "customer_id"), s(i, "dress_id"));
                i.addProperty("family_measurement_id", s(fm, "family_measurement_id"));
            } else if (s(m, "family_measurement_id") != null) {
                i.addProperty("family_measurement_id", s(m, "family_measurement_id"));
            }
        } else if (dm != null && dm.isJsonArray() && "3".equals(s(i, "stitch_type"))) {
            i.addProperty("family_measurement_id", "0");
        }
        if (b.has("stitch_features")) {
            JsonArray choices = i.getAsJsonArray("stitch_features");
            for (JsonObject c : objects(arr(b, "stitch_features"))) {
                JsonObject row = null;
                for (JsonObject x : objects(choices))
                    if (eq(s(x, "id"), s(c, "id")) || eq(s(x, "dress_stitch_feature_id"), s(c, "dress_stitch_feature_id"))) row = x;
                if ("0".equals(s(c, "is_active"))) {
                    if (row != null) choices.remove(row);
                    continue;
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("id", st.nextId("item_stitch"));
                    choices.add(row);
                }
                merge(row, c, "id");
            }
        }
        children(st, i, b, "cloths", "cloth_id", "length", "comments");
        children(st, i, b, "images", "image_id", "image_type_id");
        children(st, i, b, "voices", "voice_id");
    }

    /** A child list of an item: rows with is_active "0" go, rows with their id are edited, new rows are added. */
    private static void children(Store st, JsonObject item, JsonObject b, String key, String idKey, String... keys) {
        JsonArray rows = item.getAsJsonArray(key);
        for (JsonObject c : objects(arr(b, key))) {
            JsonObject row = null;
            for (JsonObject x : objects(rows)) if (eq(s(x, idKey), s(c, idKey))) row = x;
            if ("0".equals(s(c, "is_active"))) {
                if (row != null) rows.remove(row);
                continue;
            }
            if (row == null) {
                if (s(c, "file_id") == null) continue;
                row = new JsonObject();
                row.addProperty(idKey, st.nextId(key));
                row.addProperty("file_id", s(c, "file_id"));
                row.addProperty("date_uploaded", now());
                if (key.equals("cloths")) row.addProperty("image_id", s(c, "file_id"));
                rows.add(row);
            }
            for (String k : keys) if (c.has(k)) row.addProperty(k, s(c, k, ""));
        }
    }

    private static JsonObject updateOrder(Store st, JsonObject b) {
        JsonObject o = st.get("orders", s(b, "order_id"));
        if (o == null) return fail("Order not found");
        if (b.has("order_no")) {
            String no = s(b, "order_no", "").trim();
            if (!no.isEmpty() && st.first("orders", x -> x != o && eq(s(x, "shop_id"), s(o, "shop_id"))
                    && no.equalsIgnoreCase(s(x, "order_no")) && live(x)) != null) return fail("This order number is already used");
            o.addProperty("order_no", no);
        }
        for (String k : new String[]{"status_id", "delivery_type", "finish_order", "shop_ref_no", "modified_by_user_id"})
            if (b.has(k)) o.addProperty(k, s(b, k, ""));
        if (b.has("order_date")) o.addProperty("order_date", stamp(s(b, "order_date")));
        if ("4".equals(s(b, "status_id"))) o.addProperty("_delivered_date", now());
        int added = 0;
        for (JsonObject entry : objects(arr(b, "dress_items"))) {
            JsonObject item = st.get("order_items", s(entry, "id"));
            if (item == null || !eq(s(item, "order_id"), s(o, "order_id"))) {
                if (s(entry, "id") != null && !s(entry, "id").isEmpty()) continue;
                addItem(st, o, entry);
                added++;
            } else {
                editItem(st, o, item, entry);
            }
        }
        // An order whose every item is gone is removed too.
        if (b.has("dress_items") && items(st, s(o, "order_id")).isEmpty()) o.addProperty("status_id", "0");
        JsonObject out = ok(added > 0 ? "Item added" : "0".equals(s(o, "status_id")) ? "Order deleted" : "Order updated");
        out.addProperty("order_id", s(o, "order_id"));
        return out;
    }

    static int gst(Store st, JsonObject order, int price) {
        return (int) Math.round(gstValue(st, order, price));
    }

    static double gstValue(Store st, JsonObject order, int price) {
        JsonObject shop = st.get("shops", s(order, "shop_id"));
        JsonObject set = st.settingsOf(shop == null ? "" : s(shop, "user_id"));
        if (!"1".equals(s(set, "gst_bill"))) return 0;
        double p;
        try {
            p = Double.parseDouble(s(set, "gst_percent", "0").trim());
        } catch (NumberFormatException e) {
            p = 0;
        }
        return "1".equals(s(set, "price_include_gst")) ? price - price / (1 + p / 100) : price * p / 100;
    }

    static String money(double v) {
        return v == 0 ? "0" : String.format(Locale.ROOT, "%.2f", v);
    }

    private static String userName(Store st, String userId) {
        JsonObject u = st.get("users", userId);
        return u == null ? "" : s(u, "user_full_name", "");
    }

    static String itemImage(Store st, JsonObject item) {
        for (JsonObject x : objects(arr(item, "images"))) return st.fileUrl(s(x, "file_id"));
        for (JsonObject x : objects(arr(item, "cloths"))) return st.fileUrl(s(x, "file_id"));
        return "";
    }

    /** An item in the DressItem shape. */
    static JsonObject itemJson(Store st, JsonObject order, JsonObject i) {
        JsonObject o = pub(i);
        o.addProperty("dress_name", CatalogApi.dressName(st, s(i, "dress_id")));
        o.addProperty("gst_amt", money(gstValue(st, order, num(s(i, "price")))));
        o.addProperty("assign_to_user_name", userName(st, s(i, "assign_to_user_id")));
        o.addProperty("sales_staff_1_name", userName(st, s(i, "sales_staff_1")));
        o.addProperty("sales_staff_2_name", userName(st, s(i, "sales_staff_2")));
        o.addProperty("task_count", String.valueOf(st.where("dress_tasks", t -> eq(s(t, "order_dress_id"), s(i, "id")) && live2(t)).size()));
        JsonObject fm = st.get("family_measurements", s(i, "family_measurement_id"));
        if (fm != null) o.add("dress_measurement", CatalogApi.familyJson(st, fm));
        else o.remove("dress_measurement");
        JsonArray features = new JsonArray();
        for (JsonObject c : objects(arr(i, "stitch_features"))) {
            JsonObject f = pick(c, "id", "dress_stitch_feature_id", "stitch_feature_option_id");
            JsonObject link = st.get("dress_stitch_features", s(c, "dress_stitch_feature_id"));
            JsonObject ref = link == null ? null : st.refById("stitch_features", "stitch_feature_id", s(link, "stitch_feature_id"));
            f.addProperty("stitch_feature_name", ref == null ? "" : s(ref, "stitch_feature_name"));
            String value = "";
            if (ref != null) for (JsonObject opt : objects(arr(ref, "options")))
                if (eq(s(opt, "stitch_feature_option_id"), s(c, "stitch_feature_option_id"))) value = s(opt, "stitch_feature_option_value");
            f.addProperty("stitch_feature_option_value", value);
            f.addProperty("is_active", "1");
            features.add(f);
        }
        o.add("stitch_features", features);
        for (String k : new String[]{"cloths", "images", "voices"}) {
            JsonArray rows = new JsonArray();
            for (JsonObject x : objects(arr(i, k))) {
                JsonObject c = pub(x);
                c.addProperty("file_url", st.fileUrl(s(x, "file_id")));
                c.addProperty("is_active", "1");
                rows.add(c);
            }
            // An item without cloths (or images, voices) leaves the key out: the app reads [0] of a present list.
            if (rows.size() > 0) o.add(k, rows);
            else o.remove(k);
        }
        return o;
    }

    private static boolean live2(JsonObject t) {
        return !"0".equals(s(t, "is_active"));
    }

    static int orderTotal(Store st, JsonObject o) {
        return items(st, s(o, "order_id")).stream().filter(i -> !"5".equals(s(i, "status_id")))
                .mapToInt(i -> num(s(i, "price"))).sum();
    }

    static int orderGst(Store st, JsonObject o) {
        return (int) Math.round(items(st, s(o, "order_id")).stream().filter(i -> !"5".equals(s(i, "status_id")))
                .mapToDouble(i -> gstValue(st, o, num(s(i, "price")))).sum());
    }

    static List<JsonObject> payments(Store st, String orderId, String type) {
        return st.where("payments", p -> eq(s(p, "order_id"), orderId) && live(p) && (type == null || type.equals(s(p, "payment_type"))));
    }

    static int paid(Store st, String orderId, String type) {
        return payments(st, orderId, type).stream().mapToInt(p -> num(s(p, "amount"))).sum();
    }

    private static JsonObject detailOrder(Store st, JsonObject o) {
        JsonObject d = pub(o);
        JsonObject c = st.get("customers", s(o, "customer_id"));
        JsonObject shop = st.get("shops", s(o, "shop_id"));
        d.addProperty("customer_name", c == null ? "" : s(c, "full_name", ""));
        d.addProperty("customer_mobile", c == null ? "" : s(c, "mobile_number", ""));
        d.addProperty("contact_phone", shop == null ? "" : s(shop, "contact_phone", ""));
        d.addProperty("order_status_desc", st.statusDesc(s(o, "status_id")));
        d.addProperty("total_payments", String.valueOf(paid(st, s(o, "order_id"), "1")));
        d.addProperty("discount", String.valueOf(paid(st, s(o, "order_id"), "2")));
        d.add("dress_items", toArray(items(st, s(o, "order_id")).stream().map(i -> itemJson(st, o, i)).collect(Collectors.toList())));
        return d;
    }

    /** An order in the list-row (Order) shape. */
    static JsonObject orderRow(Store st, JsonObject o) {
        List<JsonObject> its = items(st, s(o, "order_id"));
        JsonObject c = st.get("customers", s(o, "customer_id"));
        JsonObject r = pick(o, "order_id", "order_no", "customer_id", "order_date", "shop_ref_no", "status_id");
        r.addProperty("customer_name", c == null ? "" : s(c, "full_name", ""));
        r.addProperty("number_of_items", String.valueOf(its.size()));
        r.addProperty("total_order_price", String.valueOf(orderTotal(st, o)));
        r.addProperty("thumbnail_image_url", its.isEmpty() ? "" : itemImage(st, its.get(0)));
        // A delivered order's row carries the day it was delivered: the delivered tab shows it as "Delivered on".
        r.addProperty("delivery_date", "4".equals(s(o, "status_id")) && o.has("_delivered_date") ? s(o, "_delivered_date") : deliveryDate(its));
        r.addProperty("order_status_desc", st.statusDesc(s(o, "status_id")));
        r.addProperty("nick_name", its.stream().map(i -> {
            String n = s(i, "nick_name", "");
            return n.isEmpty() ? CatalogApi.dressName(st, s(i, "dress_id")) : n;
        }).collect(Collectors.joining(", ")));
        return r;
    }

    private static String deliveryDate(List<JsonObject> its) {
        return its.stream().map(i -> s(i, "expected_delivery_date", "")).filter(d -> day(d) != null)
                .min(Comparator.naturalOrder()).orElse("");
    }

    private static JsonObject orderTabs(Store st, String shopId) {
        LocalDate today = LocalDate.now();
        List<JsonObject> orders = st.where("orders", o -> eq(s(o, "shop_id"), shopId) && live(o));
        Map<String, List<JsonObject>> tabs = new LinkedHashMap<>();
        for (String t : new String[]{"active_orders", "past_due_orders", "upcoming_orders", "delivered_orders", "urgent_orders", "completed_orders"})
            tabs.put(t, new ArrayList<>());
        for (JsonObject o : orders) {
            String status = s(o, "status_id");
            List<JsonObject> its = items(st, s(o, "order_id"));
            LocalDate due = day(deliveryDate(its));
            boolean open = "1".equals(status) || "2".equals(status);
            if (open) tabs.get("active_orders").add(o);
            if ((open || "3".equals(status)) && due != null && due.isBefore(today)) tabs.get("past_due_orders").add(o);
            if (open && due != null && !due.isBefore(today)) tabs.get("upcoming_orders").add(o);
            if ("4".equals(status)) tabs.get("delivered_orders").add(o);
            if ("3".equals(status)) tabs.get("completed_orders").add(o);
            if (open && its.stream().anyMatch(i -> "1".equals(s(i, "is_urgent")))) tabs.get("urgent_orders").add(o);
        }
        JsonObject out = ok(orders.isEmpty() ? "No orders yet" : "Orders");
        tabs.forEach((tab, list) -> out.add(tab, grouped(st, list, tab.startsWith("delivered") || tab.startsWith("completed") || tab.startsWith("past"))));
        return out;
    }

    /** Orders grouped under a date label (their delivery date), in the OrderA shape. */
    private static JsonArray grouped(Store st, List<JsonObject> orders, boolean newestFirst) {
        Map<String, List<JsonObject>> byDay = new java.util.TreeMap<>(newestFirst ? Comparator.<String>reverseOrder() : Comparator.<String>naturalOrder());
        for (JsonObject o : orders) {
            JsonObject row = orderRow(st, o);
            LocalDate d = day(s(row, "delivery_date"));
            byDay.computeIfAbsent(d == null ? "" : d.format(DAY), k -> new ArrayList<>()).add(row);
        }
        JsonArray a = new JsonArray();
        byDay.forEach((k, rows) -> {
            JsonObject g = new JsonObject();
            g.addProperty("date", label(day(k)));
            g.add("order_list", toArray(rows));
            a.add(g);
        });
        return a;
    }

    static String label(LocalDate d) {
        if (d == null) return "No date";
        LocalDate today = LocalDate.now();
        if (d.equals(today)) return "Today";
        if (d.equals(today.plusDays(1))) return "Tomorrow";
        if (d.equals(today.minusDays(1))) return "Yesterday";
        return d.format(LABEL);
    }

    private static JsonObject searchOrders(Store st, JsonObject q) {
        String shopId = st.shopOfUser(s(q, "user_id"));
        LocalDate os = day(s(q, "order_date_start")), oe = day(s(q, "order_date_end"));
        LocalDate ds = day(s(q, "delivery_date_start")), de = day(s(q, "delivery_date_end"));
        String status = s(q, "order_status_id", ""), dress = s(q, "dress_id", ""), customer = s(q, "customer_id", "");
        Map<String, List<JsonObject>> byDay = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject o : st.where("orders", x -> eq(s(x, "shop_id"), shopId) && live(x))) {
            LocalDate od = day(s(o, "order_date"));
            if (!within(od, os, oe) || (!customer.isEmpty() && !"0".equals(customer) && !customer.equals(s(o, "customer_id")))) continue;
            if (!status.isEmpty() && !"0".equals(status) && !List.of(status.split(",")).contains(s(o, "status_id"))) continue;
            JsonObject c = st.get("customers", s(o, "customer_id"));
            for (JsonObject i : items(st, s(o, "order_id"))) {
                if (!dress.isEmpty() && !"0".equals(dress) && !dress.equals(s(i, "dress_id"))) continue;
                if (!within(day(s(i, "expected_delivery_date")), ds, de)) continue;
                JsonObject row = pick(o, "order_id", "order_no", "order_date", "customer_id", "shop_ref_no");
                row.addProperty("order_date2", s(o, "order_date", "").substring(0, 10));
                row.addProperty("delivery_date", s(i, "expected_delivery_date"));
                row.addProperty("thumbnail_image_url", itemImage(st, i));
                row.addProperty("price", s(i, "price"));
                row.addProperty("nick_name", s(i, "nick_name", ""));
                row.addProperty("customer_name", c == null ? "" : s(c, "full_name", ""));
                row.addProperty("order_status_desc", st.statusDesc(s(i, "status_id")));
                byDay.computeIfAbsent(od == null ? "" : od.format(DAY), k -> new ArrayList<>()).add(row);
            }
        }
        JsonArray result = new JsonArray();
        byDay.forEach((k, rows) -> {
            JsonObject g = new JsonObject();
            g.addProperty("date", label(day(k)));
            g.add("order_list", toArray(rows));
            result.add(g);
        });
        JsonObject out = result.size() == 0 ? fail("No orders match") : ok("Orders found");
        out.add("search_result", result);
        return out;
    }

    static boolean within(LocalDate d, LocalDate from, LocalDate to) {
        if (from == null && to == null) return true;
        if (d == null) return false;
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    // ---- tasks ----

    private static List<JsonObject> shopTasks(Store st, String shopId) {
        List<JsonObject> rows = st.where("shop_tasks", t -> eq(s(t, "shop_id"), shopId) && live2(t));
        rows.sort(bySort("sort_order"));
        return rows;
    }

    private static JsonObject saveShopTasks(Store st, JsonObject b) {
        JsonArray ids = new JsonArray();
        for (JsonObject t : objects(arr(b, "shop_tasks"))) {
            JsonObject row = st.get("shop_tasks", s(t, "shop_task_id"));
            if (row == null) {
                if (s(t, "task_name", "").trim().isEmpty()) return fail("Please enter the task name");
                row = new JsonObject();
                row.addProperty("task_days", "1");
                row.addProperty("sort_order", String.valueOf(shopTasks(st, s(t, "shop_id")).size() + 1));
                row.addProperty("is_active", "1");
                row.addProperty("date_created", now());
                st.insert("shop_tasks", "shop_task_id", row);
            }
            merge(row, t, "shop_task_id");
            ids.add(s(row, "shop_task_id"));
        }
        JsonObject out = ok("Tasks saved");
        out.add("shop_tasks", ids);
        return out;
    }

    private static String taskDesc(String status) {
        return "2".equals(status) ? "Started" : "3".equals(status) ? "Completed" : "1".equals(status) ? "Pending" : "";
    }

    private static List<JsonObject> itemTasks(Store st, String orderDressId) {
        List<JsonObject> rows = st.where("dress_tasks", t -> eq(s(t, "order_dress_id"), orderDressId) && live2(t));
        rows.sort(bySort("sort_order"));
        return rows;
    }

    /** A dress task (or, with no task row, a shop task offered for the item) in the DressTask shape. */
    private static JsonObject dressTaskJson(Store st, JsonObject task, JsonObject shopTask, String orderDressId) {
        JsonObject o = new JsonObject();
        o.addProperty("shop_task_id", s(shopTask, "shop_task_id"));
        o.addProperty("task_name", s(shopTask, "task_name", ""));
        o.addProperty("shop_task_days", s(shopTask, "task_days", "0"));
        o.addProperty("shop_sort_order", s(shopTask, "sort_order", "0"));
        o.addProperty("order_dress_id", orderDressId);
        for (String k : new String[]{"dress_task_id", "task_days", "task_status_id", "task_status_update_date", "task_start_by_user_id",
                "task_start_time", "task_end_by_user_id", "task_end_time", "task_end_comments", "task_assigned_to_user_id", "sort_order"})
            o.addProperty(k, task == null ? "" : s(task, k, ""));
        if (task == null) o.addProperty("sort_order", s(shopTask, "sort_order", "0"));
        o.addProperty("task_start_by", userName(st, s(o, "task_start_by_user_id")));
        o.addProperty("task_end_by", userName(st, s(o, "task_end_by_user_id")));
        o.addProperty("task_status_desc", taskDesc(s(o, "task_status_id")));
        return o;
    }

    private static JsonObject dressTasks(Store st, String shopId, String orderDressId) {
        JsonObject item = st.get("order_items", orderDressId);
        if (item == null) return fail("Item not found");
        JsonObject out = ok("Dress tasks");
        JsonObject di = pick(item, "expected_completion_date", "expected_delivery_date", "status_id");
        out.add("dress_item", di);
        List<JsonObject> tasks = itemTasks(st, orderDressId);
        List<JsonObject> rows = new ArrayList<>();
        List<String> used = new ArrayList<>();
        for (JsonObject t : tasks) {
            JsonObject shopTask = st.get("shop_tasks", s(t, "shop_task_id"));
            rows.add(dressTaskJson(st, t, shopTask == null ? new JsonObject() : shopTask, orderDressId));
            used.add(s(t, "shop_task_id"));
        }
        for (JsonObject shopTask : shopTasks(st, shopId))
            if (!used.contains(s(shopTask, "shop_task_id"))) rows.add(dressTaskJson(st, null, shopTask, orderDressId));
        if (!rows.isEmpty()) out.add("dress_tasks", toArray(rows));
        else out.addProperty("message", "The shop has no tasks yet");
        return out;
    }

    private static JsonObject saveDressTasks(Store st, JsonObject b) {
        JsonObject di = obj(b, "dress_item");
        JsonObject item = st.get("order_items", s(di, "order_dress_id"));
        if (item == null) return fail("Item not found");
        String id = s(item, "id");
        if (di.has("expected_completion_date")) item.addProperty("expected_completion_date", stamp(s(di, "expected_completion_date")));
        for (JsonObject t : objects(arr(b, "dress_tasks"))) {
            JsonObject row = st.get("dress_tasks", s(t, "dress_task_id"));
            if (row == null) row = st.first("dress_tasks", x -> eq(s(x, "order_dress_id"), id)
                    && eq(s(x, "shop_task_id"), s(t, "shop_task_id")) && live2(x));
            if (row == null) {
                if ("0".equals(s(t, "is_active"))) continue;
                row = new JsonObject();
                row.addProperty("order_dress_id", id);
                row.addProperty("task_status_id", "1");
                row.addProperty("is_active", "1");
                JsonObject shopTask = st.get("shop_tasks", s(t, "shop_task_id"));
                row.addProperty("task_days", shopTask == null ? "1" : s(shopTask, "task_days", "1"));
                row.addProperty("task_status_update_date", now());
                st.insert("dress_tasks", "dress_task_id", row);
            }
            String before = s(row, "task_status_id");
            merge(row, t, "dress_task_id", "order_dress_id");
            if (!eq(before, s(row, "task_status_id")) && !t.has("task_status_update_date")) row.addProperty("task_status_update_date", now());
        }
        // The item's own status follows its tasks: started work is "in progress", all done is "completed".
        List<JsonObject> tasks = itemTasks(st, id);
        String status = s(item, "status_id");
        if (("1".equals(status) || "2".equals(status)) && !tasks.isEmpty()) {
            if (tasks.stream().allMatch(t -> "3".equals(s(t, "task_status_id")))) item.addProperty("status_id", "3");
            else if (tasks.stream().anyMatch(t -> !"1".equals(s(t, "task_status_id")))) item.addProperty("status_id", "2");
        }
        return ok("Tasks saved");
    }

    private static JsonObject taskItems(Store st, String shopId) {
        LocalDate today = LocalDate.now();
        JsonArray active = new JsonArray(), pastDue = new JsonArray(), todays = new JsonArray(), completed = new JsonArray();
        for (JsonObject o : st.where("orders", x -> eq(s(x, "shop_id"), shopId) && List.of("1", "2", "3").contains(s(x, "status_id")))) {
            JsonObject c = st.get("customers", s(o, "customer_id"));
            for (JsonObject i : items(st, s(o, "order_id"))) {
                List<JsonObject> tasks = itemTasks(st, s(i, "id"));
                if (tasks.isEmpty() || "4".equals(s(i, "status_id")) || "5".equals(s(i, "status_id"))) continue;
                JsonObject d = pick(o, "order_id", "order_no", "customer_id", "order_date");
                d.addProperty("customer_name", c == null ? "" : s(c, "full_name", ""));
                d.addProperty("customer_mobile", c == null ? "" : s(c, "mobile_number", ""));
                d.addProperty("order_status_id", s(o, "status_id"));
                d.addProperty("order_dress_id", s(i, "id"));
                d.addProperty("dress_id", s(i, "dress_id"));
                d.addProperty("dress_name", CatalogApi.dressName(st, s(i, "dress_id")));
                d.addProperty("price", s(i, "price"));
                d.addProperty("expected_delivery_date", s(i, "expected_delivery_date"));
                d.addProperty("expected_completion_date", s(i, "expected_completion_date"));
                d.addProperty("image_url", itemImage(st, i));
                d.addProperty("status_id", s(i, "status_id"));
                JsonArray ts = new JsonArray();
                for (JsonObject t : tasks) {
                    JsonObject shopTask = st.get("shop_tasks", s(t, "shop_task_id"));
                    JsonObject row = pick(t, "shop_task_id", "task_days", "task_status_id", "task_status_update_date", "sort_order");
                    row.addProperty("task_name", shopTask == null ? "" : s(shopTask, "task_name", ""));
                    row.addProperty("shop_task_days", shopTask == null ? "0" : s(shopTask, "task_days", "0"));
                    row.addProperty("shop_sort_order", shopTask == null ? "0" : s(shopTask, "sort_order", "0"));
                    row.addProperty("task_status_desc", taskDesc(s(t, "task_status_id")));
                    if (s(row, "task_days", "").isEmpty()) row.addProperty("task_days", s(row, "shop_task_days"));
                    ts.add(row);
                }
                d.add("tasks", ts);
                LocalDate due = day(s(i, "expected_completion_date"));
                boolean done = "3".equals(s(i, "status_id")) || tasks.stream().allMatch(t -> "3".equals(s(t, "task_status_id")));
                if (done) completed.add(d);
                else if (due != null && due.isBefore(today)) pastDue.add(d);
                else if (due != null && due.equals(today)) todays.add(d);
                else active.add(d);
            }
        }
        JsonObject out = ok("Tasks");
        out.add("active_tasks", active);
        out.add("past_due_tasks", pastDue);
        out.add("todays_tasks", todays);
        out.add("completed_tasks", completed);
        return out;
    }

    // ---- expenses ----

    private static JsonObject saveHeads(Store st, JsonObject b) {
        JsonArray ids = new JsonArray();
        for (JsonObject e : objects(arr(b, "shop_expenses"))) {
            JsonObject row = st.get("expense_heads", s(e, "shop_expense_id"));
            if (row == null) {
                if (s(e, "expense_name", "").trim().isEmpty()) return fail("Please enter the expense name");
                String shopId = s(e, "shop_id");
                row = new JsonObject();
                row.addProperty("expense_type", "3");
                row.addProperty("sort_order", String.valueOf(st.where("expense_heads", x -> eq(s(x, "shop_id"), shopId)).size() + 1));
                row.addProperty("is_active", "1");
                row.addProperty("date_created", now());
                st.insert("expense_heads", "shop_expense_id", row);
            }
            merge(row, e, "shop_expense_id");
            ids.add(s(row, "shop_expense_id"));
        }
        JsonObject out = ok("Expenses saved");
        out.add("shop_expenses", ids);
        return out;
    }

    private static JsonObject saveDaily(Store st, JsonObject b) {
        JsonArray ids = new JsonArray();
        for (JsonObject e : objects(arr(b, "daily_expenses"))) {
            JsonObject row = st.get("daily_expenses", s(e, "daily_expense_id"));
            if (row == null) {
                if (st.get("expense_heads", s(e, "shop_expense_id")) == null) return fail("Please choose an expense");
                row = new JsonObject();
                row.addProperty("is_active", "1");
                row.addProperty("date_added", now());
                st.insert("daily_expenses", "daily_expense_id", row);
            }
            merge(row, e, "daily_expense_id");
            if (e.has("expense_date")) row.addProperty("expense_date", day(s(e, "expense_date")) == null ? s(e, "expense_date") : day(s(e, "expense_date")).format(DAY));
            ids.add(s(row, "daily_expense_id"));
        }
        JsonObject out = ok("Expense saved");
        out.add("shop_expenses", ids);
        return out;
    }

    static List<JsonObject> dailyRows(Store st, String shopId, LocalDate from, LocalDate to) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : st.where("daily_expenses", x -> live2(x) && within(day(s(x, "expense_date")), from, to))) {
            JsonObject head = st.get("expense_heads", s(e, "shop_expense_id"));
            if (head == null || !eq(s(head, "shop_id"), shopId)) continue;
            JsonObject o = pub(e);
            o.addProperty("shop_id", shopId);
            o.addProperty("expense_name", s(head, "expense_name", ""));
            o.addProperty("expense_type", s(head, "expense_type", ""));
            o.addProperty("sort_order", s(head, "sort_order", ""));
            rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "expense_date", "")).reversed());
        return rows;
    }

    private static JsonObject daily(Store st, String shopId, LocalDate from, LocalDate to) {
        List<JsonObject> rows = dailyRows(st, shopId, from, to);
        if (rows.isEmpty()) return fail("No expenses in this period");
        return list(rows, "shop_expenses");
    }

    static List<JsonObject> dressExpenses(Store st, Predicate<JsonObject> test) {
        List<JsonObject> rows = st.where("dress_expenses", x -> live2(x) && test.test(x));
        rows.sort(bySort("sort_order"));
        return rows.stream().map(x -> {
            JsonObject o = pub(x);
            JsonObject head = st.get("expense_heads", s(x, "shop_expense_id"));
            o.addProperty("expense_name", head == null ? "" : s(head, "expense_name", ""));
            return o;
        }).collect(Collectors.toList());
    }
}
