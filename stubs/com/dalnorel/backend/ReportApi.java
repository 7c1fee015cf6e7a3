package com.dalnorel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static com.dalnorel.backend.Store.*;

/**
 * Backend stand-in, reports area: the dashboard, the monthly reports and the sales, payments, dues
 * and bills lists, all computed from the stored orders, payments and expenses of the user's shop
 * for the asked range (by default this month up to today).
 */
final class ReportApi {

    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter DAY_TITLE = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH);

    private ReportApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.get("getreports/{user_id}/{month}/{year}", r -> dashboard(st, st.shopOfUser(r.p("user_id")), month(r.p("month"), r.p("year"))));
        s.get("getmonthlyreports/{user_id}", r -> monthly(st, st.shopOfUser(r.p("user_id")), month("0", "0")));
        s.get("getmonthlyreports/{user_id}/{month}/{year}", r -> monthly(st, st.shopOfUser(r.p("user_id")), month(r.p("month"), r.p("year"))));
        for (String kind : new String[]{"getsalesreport", "getpaymentsreport", "getduesreport", "getbillsreport"}) {
            s.get(kind + "/{user_id}", r -> range(st, kind, r.p("user_id"), null, null));
            s.get(kind + "/{user_id}/{start_date}/{end_date}", r -> range(st, kind, r.p("user_id"), r.p("start_date"), r.p("end_date")));
        }
    }

    /** The first day of the asked month ("0"/"0" = this month). */
    private static LocalDate month(String m, String y) {
        LocalDate now = LocalDate.now();
        int mm = num(m), yy = num(y);
        if (mm < 1 || mm > 12) mm = now.getMonthValue();
        if (yy < 1) yy = now.getYear();
        return LocalDate.of(yy, mm, 1);
    }

    private static List<JsonObject> orders(Store st, String shopId, LocalDate from, LocalDate to) {
        List<JsonObject> rows = st.where("orders", o -> eq(s(o, "shop_id"), shopId) && OrderApi.live(o)
                && OrderApi.within(day(s(o, "order_date")), from, to));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "order_date", "")).reversed());
        return rows;
    }

    private static List<JsonObject> payments(Store st, String shopId, LocalDate from, LocalDate to) {
        List<JsonObject> rows = st.where("payments", p -> OrderApi.live(p) && "1".equals(s(p, "payment_type"))
                && OrderApi.within(day(s(p, "payment_date")), from, to) && eq(s(st.get("orders", s(p, "order_id")), "shop_id"), shopId)
                && OrderApi.live(st.get("orders", s(p, "order_id"))));
        rows.sort(Comparator.comparing((JsonObject p) -> s(p, "payment_date", "")).reversed());
        return rows;
    }

    private static int sales(Store st, List<JsonObject> orders) {
        return orders.stream().filter(o -> !"5".equals(s(o, "status_id"))).mapToInt(o -> OrderApi.orderTotal(st, o)).sum();
    }

    private static int sum(List<JsonObject> rows, String key) {
        return rows.stream().mapToInt(r -> num(s(r, key))).sum();
    }

    private static JsonObject value(String title, int v) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", String.valueOf(v));
        return o;
    }

    /** Sales of the month per dress. */
    private static JsonObject salesReport(Store st, List<JsonObject> orders, String title) {
        Map<String, Integer> byDress = new TreeMap<>();
        for (JsonObject o : orders) {
            if ("5".equals(s(o, "status_id"))) continue;
            for (JsonObject i : OrderApi.items(st, s(o, "order_id")))
                if (!"5".equals(s(i, "status_id")))
                    byDress.merge(CatalogApi.dressName(st, s(i, "dress_id")), num(s(i, "price")), Integer::sum);
        }
        JsonObject r = new JsonObject();
        r.addProperty("report_title", title);
        r.addProperty("total_sales", String.valueOf(sales(st, orders)));
        JsonArray values = new JsonArray();
        byDress.forEach((k, v) -> values.add(value(k, v)));
        r.add("values", values);
        return r;
    }

    /** Orders of the month per day. */
    private static JsonObject ordersReport(List<JsonObject> orders, String title) {
        Map<Integer, Integer> byDay = new TreeMap<>();
        for (JsonObject o : orders) byDay.merge(day(s(o, "order_date")).getDayOfMonth(), 1, Integer::sum);
        JsonObject r = new JsonObject();
        r.addProperty("report_title", title);
        r.addProperty("total_orders", String.valueOf(orders.size()));
        JsonArray values = new JsonArray();
        byDay.forEach((d, n) -> {
            JsonObject v = new JsonObject();
            v.addProperty("date", d);
            v.addProperty("orders", n);
            values.add(v);
        });
        r.add("values", values);
        return r;
    }

    private static JsonObject dashboard(Store st, String shopId, LocalDate first) {
        LocalDate today = LocalDate.now(), last = first.plusMonths(1).minusDays(1);
        List<JsonObject> todays = orders(st, shopId, today, today);
        List<JsonObject> paidToday = payments(st, shopId, today, today);
        JsonObject perf = new JsonObject();
        perf.addProperty("report_title", "Today's performance");
        perf.addProperty("total_orders", String.valueOf(todays.size()));
        perf.addProperty("total_sales", String.valueOf(sales(st, todays)));
        perf.addProperty("total_payments", String.valueOf(sum(paidToday, "amount")));
        perf.addProperty("total_deliveries", String.valueOf(st.where("orders", o -> eq(s(o, "shop_id"), shopId)
                && "4".equals(s(o, "status_id")) && today.equals(day(s(o, "_delivered_date")))).size()));
        perf.addProperty("total_expenses", String.valueOf(sum(OrderApi.dailyRows(st, shopId, today, today), "amount")));
        int pastDue = 0, dueToday = 0;
        for (JsonObject o : orders(st, shopId, null, null)) {
            if (!List.of("1", "2", "3").contains(s(o, "status_id"))) continue;
            LocalDate due = OrderApi.items(st, s(o, "order_id")).stream().map(i -> day(s(i, "expected_delivery_date")))
                    .filter(d -> d != null).min(Comparator.naturalOrder()).orElse(null);
            if (due != null && due.isBefore(today)) pastDue++;
            if (today.equals(due)) dueToday++;
        }
        JsonObject due = new JsonObject();
        due.addProperty("report_title", "Orders due");
        due.addProperty("orders_past_due", String.valueOf(pastDue));
        due.addProperty("orders_due_today", String.valueOf(dueToday));
        List<JsonObject> monthOrders = orders(st, shopId, first, last);
        int monthSales = sales(st, monthOrders);
        int predicted = monthSales;
        if (!today.isBefore(first) && !today.isAfter(last))
            predicted = (int) Math.round(monthSales * (double) first.lengthOfMonth() / today.getDayOfMonth());
        JsonObject prediction = new JsonObject();
        prediction.addProperty("report_title", "Sales prediction for " + first.format(MONTH));
        prediction.addProperty("months_sales", monthSales);
        prediction.addProperty("predicted_sales", predicted);
        JsonObject reports = new JsonObject();
        reports.add("todays_performance_report", perf);
        reports.add("todays_order_report", due);
        reports.add("monthly_sales_report", salesReport(st, monthOrders, "Sales in " + first.format(MONTH)));
        reports.add("monthly_orders_report", ordersReport(monthOrders, "Orders in " + first.format(MONTH)));
        reports.add("monthly_prediction_report", prediction);
        JsonObject out = ok("Reports");
        out.add("reports", reports);
        return out;
    }

    private static JsonObject monthly(Store st, String shopId, LocalDate first) {
        LocalDate last = first.plusMonths(1).minusDays(1);
        List<JsonObject> monthOrders = orders(st, shopId, first, last);
        List<JsonObject> paid = payments(st, shopId, first, last);
        Map<String, Integer> byMethod = new LinkedHashMap<>();
        for (JsonObject p : paid) byMethod.merge(methodName(st, s(p, "payment_method")), num(s(p, "amount")), Integer::sum);
        JsonObject payments = new JsonObject();
        payments.addProperty("report_title", "Payments in " + first.format(MONTH));
        payments.addProperty("total_payments", String.valueOf(sum(paid, "amount")));
        payments.addProperty("total_expenses", String.valueOf(sum(OrderApi.dailyRows(st, shopId, first, last), "amount")));
        JsonArray values = new JsonArray();
        byMethod.forEach((k, v) -> values.add(value(k, v)));
        payments.add("values", values);
        JsonObject m = new JsonObject();
        m.add("monthly_payments", payments);
        m.add("monthly_sales", salesReport(st, monthOrders, "Sales in " + first.format(MONTH)));
        // The monthly tab reads its order rows as titled values (MonthlyOrders): one row per day.
        JsonObject orders = ordersReport(monthOrders, "Orders in " + first.format(MONTH));
        JsonArray days = new JsonArray();
        for (JsonElement d : orders.getAsJsonArray("values"))
            days.add(value(first.withDayOfMonth(d.getAsJsonObject().get("date").getAsInt()).format(DAY_TITLE),
                    d.getAsJsonObject().get("orders").getAsInt()));
        orders.add("values", days);
        m.add("monthly_orders", orders);
        JsonObject out = ok("Monthly reports");
        out.add("monthly_reports", m);
        out.addProperty("start_date", first.format(DAY));
        out.addProperty("end_date", last.format(DAY));
        return out;
    }

    private static String methodName(Store st, String id) {
        JsonObject m = st.refById("payment_methods", "payment_method_id", id);
        return m == null ? (id == null || id.isEmpty() ? "Other" : id) : s(m, "payment_method");
    }

    private static JsonObject range(Store st, String kind, String userId, String start, String end) {
        LocalDate from = day(start), to = day(end);
        if (from == null) from = LocalDate.now().withDayOfMonth(1);
        if (to == null) to = LocalDate.now();
        String shopId = st.shopOfUser(userId);
        List<JsonObject> rows;
        String key;
        switch (kind) {
            case "getsalesreport":
                key = "all_sales";
                rows = orders(st, shopId, from, to).stream().map(o -> orderLine(st, o)).collect(Collectors.toList());
                break;
            case "getpaymentsreport":
                key = "all_payments";
                rows = payments(st, shopId, from, to).stream().map(p -> {
                    JsonObject o = orderLine(st, st.get("orders", s(p, "order_id")));
                    o.remove("order_date");
                    o.remove("price");
                    o.addProperty("amount", String.valueOf(num(s(p, "amount"))));
                    o.addProperty("payment_date", s(p, "payment_date"));
                    o.addProperty("payment_method", methodName(st, s(p, "payment_method")));
                    return o;
                }).collect(Collectors.toList());
                break;
            case "getduesreport":
                key = "all_dues";
                rows = orders(st, shopId, from, to).stream().filter(o -> !"5".equals(s(o, "status_id"))).map(o -> {
                    JsonObject line = orderLine(st, o);
                    JsonObject shop = st.get("shops", s(o, "shop_id"));
                    boolean included = "1".equals(s(st.settingsOf(shop == null ? "" : s(shop, "user_id")), "price_include_gst"));
                    int total = OrderApi.orderTotal(st, o) + (included ? 0 : OrderApi.orderGst(st, o)) - OrderApi.paid(st, s(o, "order_id"), "2");
                    int paid = OrderApi.paid(st, s(o, "order_id"), "1");
                    line.addProperty("price", String.valueOf(total));
                    line.addProperty("total_payments", String.valueOf(paid));
                    line.addProperty("due_amount", String.valueOf(total - paid));
                    return line;
                }).filter(l -> num(s(l, "due_amount")) > 0).collect(Collectors.toList());
                break;
            default:
                key = "bills";
                LocalDate f = from, t = to;
                rows = st.where("bills", b -> OrderApi.within(day(s(b, "bill_date")), f, t) && eq(s(b, "shop_id"), shopId)
                        && OrderApi.live(st.get("orders", s(b, "order_id")))).stream().map(b -> {
                    JsonObject o = pick(b, "order_id", "bill_no", "bill_date", "bill_total");
                    JsonObject order = st.get("orders", s(b, "order_id"));
                    JsonObject c = st.get("customers", s(order, "customer_id"));
                    o.addProperty("order_no", s(order, "order_no", ""));
                    o.addProperty("customer_mobile", c == null ? "" : s(c, "mobile_number", ""));
                    return o;
                }).sorted(Comparator.comparing((JsonObject b) -> s(b, "bill_date", "")).reversed()).collect(Collectors.toList());
        }
        JsonObject out = ok(rows.isEmpty() ? "Nothing in this period" : "Report");
        out.add(key, toArray(rows));
        out.addProperty("start_date", from.format(DAY));
        out.addProperty("end_date", to.format(DAY));
        return out;
    }

    private static JsonObject orderLine(Store st, JsonObject o) {
        JsonObject c = st.get("customers", s(o, "customer_id"));
        JsonObject line = pick(o, "order_id", "order_no", "order_date", "status_id");
        line.addProperty("customer_name", c == null ? "" : s(c, "full_name", ""));
        line.addProperty("price", String.valueOf(OrderApi.orderTotal(st, o)));
        return line;
    }
}
