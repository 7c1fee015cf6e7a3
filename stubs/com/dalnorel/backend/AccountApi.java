package com.dalnorel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import static com.dalnorel.backend.Store.*;

/**
 * Backend stand-in, accounts area: sign-in with OTP, shops, staff users, roles and permissions,
 * settings, reference lists, plans and plan payments (which never grant a plan), backups, uploads.
 */
final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- sign-in ----
        s.post("login", r -> login(st, r.body, false));
        s.post("signup", r -> login(st, r.body, true));
        s.get("validateotp/{userid}/{otp}", r -> {
            JsonObject u = st.get("users", r.p("userid"));
            boolean valid = u != null && eq(s(u, "_otp"), r.p("otp").trim());
            JsonObject out = valid ? ok("OTP verified") : fail("The code is not valid");
            out.addProperty("otp_valid", valid ? "true" : "false");
            if (valid) {
                u.remove("_otp");
                if (!"-1".equals(s(u, "status_id"))) u.addProperty("status_id", "1");
            }
            return out;
        });

        // ---- shops ----
        s.get("getshops/{user_id}", r -> {
            JsonObject out = ok("Shops");
            String shopId = st.shopOfUser(r.p("user_id"));
            JsonObject shop = st.get("shops", shopId);
            if (shop != null) out.add("shops", toArray(List.of(shopJson(st, shop))));
            else out.addProperty("message", "No shop yet");
            return out;
        });
        s.get("getshop/{shop_id}", r -> {
            JsonObject shop = st.get("shops", r.p("shop_id"));
            if (shop == null) return fail("Shop not found");
            JsonObject out = ok("Shop");
            out.add("shop", shopJson(st, shop));
            return out;
        });
        s.post("saveshop", r -> saveShop(st, r.body));

        // ---- reference lists ----
        s.get("getcountries", r -> list(st.refList("countries"), "countries"));
        s.get("getstates/{country_id}", r -> list(st.refList("states").stream()
                .filter(x -> eq(s(x, "country_id"), r.p("country_id")))
                .map(x -> pick(x, "id", "state_name")).collect(Collectors.toList()), "states"));
        s.get("getroles", r -> list(st.refList("roles"), "roles"));
        s.get("getpermissions", r -> list(st.refList("permissions"), "permissions"));
        s.get("getrolepermissions/{role_id}", r -> list(rolePermissions(st, r.p("role_id")), "permissions"));
        s.get("getuserpermissions/{user_id}", r -> {
            JsonObject u = st.get("users", r.p("user_id"));
            if (u == null) return fail("User not found");
            JsonObject out = list(rolePermissions(st, s(u, "role_id")), "permissions");
            out.addProperty("role_id", s(u, "role_id"));
            return out;
        });
        s.get("getfaqs/{faq_type_id}", r -> list(st.refList("faqs").stream()
                .filter(x -> eq(s(x, "faq_type_id"), r.p("faq_type_id"))).collect(Collectors.toList()), "faqs"));
        s.get("getbillterms", r -> list(st.refList("bill_terms"), "bill_terms"));
        s.get("getpaymentmethods", r -> list(st.refList("payment_methods"), "payment_method"));
        s.get("getshopreviews/{shop_id}", r -> reviews(st, r.p("shop_id")));
        s.post("suggest", r -> {
            JsonObject row = pick(r.body, "suggestion_type", "suggestion", "user_id", "dress_id");
            row.addProperty("date_created", now());
            st.insert("suggestions", "suggestion_id", row);
            return ok("Thank you for your suggestion");
        });

        // ---- staff users ----
        s.get("getusersbyshop/{shop_id}", r -> list(usersOf(st, r.p("shop_id"), false), "users"));
        s.get("getassignableusersbyshop/{shop_id}", r -> list(usersOf(st, r.p("shop_id"), true), "users"));
        s.post("saveuser", r -> saveUser(st, obj(r.body, "user") != null ? obj(r.body, "user") : r.body));

        // ---- settings ----
        s.get("getusersettings/{user_id}", r -> {
            JsonObject out = ok("Settings");
            out.add("user_settings", pub(st.settingsOf(st.ownerOf(r.p("user_id")))));
            return out;
        });
        s.post("saveusersettings", r -> {
            String userId = s(r.body, "user_id");
            if (st.get("users", userId) == null) return fail("User not found");
            merge(st.settingsOf(st.ownerOf(userId)), r.body, "user_id", "user_settings_id");
            return ok("Settings saved");
        });

        // ---- backups ----
        s.get("getuserbackupschedule/{user_id}", r -> {
            JsonObject b = st.first("backups", x -> eq(s(x, "user_id"), r.p("user_id")));
            JsonObject out = ok(b == null ? "No backup schedule" : "Backup schedule");
            if (b != null) out.add("user_backup_schedule", pub(b));
            return out;
        });
        s.post("saveuserbackupschedule", r -> {
            String userId = s(r.body, "user_id");
            JsonObject b = st.get("backups", s(r.body, "id"));
            if (b == null) b = st.first("backups", x -> eq(s(x, "user_id"), userId));
            if (b == null) b = st.insert("backups", "id", new JsonObject());
            merge(b, r.body, "id");
            JsonObject out = ok("Backup schedule saved");
            out.addProperty("user_id", userId);
            return out;
        });

        // ---- plans and plan payments (billing answers unpaid) ----
        s.get("getplans/{user_id}", r -> list(st.refList("plans").stream().map(p -> pick(p,
                "plan_id", "plan_name", "price_monthly", "price_annually", "features")).collect(Collectors.toList()), "plans"));
        s.get("getuseractiveplan/{user_id}", r -> {
            JsonObject plan = activePlan(st, st.ownerOf(r.p("user_id")));
            if (plan == null) return fail("No plan");
            JsonObject out = ok("Active plan");
            out.add("user_plans", toArray(List.of(pub(plan))));
            return out;
        });
        s.post("saveuserplan", r -> saveUserPlan(st, r.body));
        s.post("saveuserpayment", r -> {
            JsonObject row = pick(r.body, "user_id", "payment_mode", "payment_gateway_dump", "payment_amount",
                    "confirmation_code", "is_active");
            row.addProperty("payment_date", now());
            JsonObject plan = activePlan(st, st.ownerOf(s(r.body, "user_id")));
            row.addProperty("plan_name", plan == null ? "" : s(plan, "plan_name"));
            st.insert("user_payments", "payment_id", row);
            return ok("Payment recorded");
        });
        s.get("getuserpayments/{user_id}", r -> list(st.where("user_payments",
                x -> eq(s(x, "user_id"), r.p("user_id")) && "1".equals(s(x, "is_active"))), "payments"));

        // ---- uploads ----
        s.post("uploadfile", r -> {
            for (BackendServer.Part p : BackendServer.multipart(r)) {
                if (!"tmfile".equals(p.name)) continue;
                String name = p.fileName == null || p.fileName.isEmpty() ? "file" : p.fileName;
                name = name.replaceAll("[^A-Za-z0-9._-]", "_");
                String type = p.contentType.contains("*") || p.contentType.startsWith("application/octet-stream")
                        ? java.net.URLConnection.guessContentTypeFromName(name) : p.contentType;
                String id = st.saveFile(name, type == null ? "application/octet-stream" : type, p.data);
                JsonObject detail = new JsonObject();
                detail.addProperty("file_id", id);
                detail.addProperty("file_url", st.fileUrl(id));
                JsonObject out = ok("File uploaded");
                JsonArray a = new JsonArray();
                a.add(detail);
                out.add("file_details", a);
                return out;
            }
            return fail("No file in part tmfile");
        });
    }

    static JsonObject list(List<JsonObject> rows, String key) {
        JsonObject out = ok(rows.isEmpty() ? "No records" : "Records");
        out.add(key, toArray(rows.stream().map(Store::pub).collect(Collectors.toList())));
        return out;
    }

    // ---- sign-in ----

    private static JsonObject login(Store st, JsonObject b, boolean signUp) {
        String mobile = s(b, "mobile_number", "").trim();
        String cc = s(b, "country_code", "").trim();
        if (mobile.isEmpty()) return fail("Please enter your mobile number");
        JsonObject u = st.first("users", x -> mobile.equals(s(x, "mobile_number"))
                && (cc.isEmpty() || cc.equals(s(x, "country_code"))) && !"-1".equals(s(x, "status_id")));
        if (u == null) {
            u = new JsonObject();
            u.addProperty("user_full_name", s(b, "user_full_name", ""));
            u.addProperty("country_code", cc);
            u.addProperty("mobile_number", mobile);
            u.addProperty("email", s(b, "email", ""));
            u.addProperty("user_type", s(b, "user_type", "1"));
            u.addProperty("profile_pic_file", "");
            u.addProperty("join_date", now());
            u.addProperty("created_by_user_id", "0");
            u.addProperty("status_id", "0");
            u.addProperty("shop_id", "");
            u.addProperty("role_id", "1");
            st.insert("users", "user_id", u);
            startTrial(st, s(u, "user_id"));
        } else if (signUp) {
            merge(u, pick(b, "user_full_name", "email"));
        }
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        u.addProperty("_otp", otp);
        u.addProperty("device_id", s(b, "device_id", ""));
        BackendServer.sendOtp(cc, mobile, s(u, "user_id"), otp);
        JsonObject out = ok("OTP sent to " + cc + " " + mobile);
        out.add("user", loginUser(st, u));
        return out;
    }

    static JsonObject loginUser(Store st, JsonObject u) {
        JsonObject o = pick(u, "user_id", "user_full_name", "country_code", "mobile_number", "email", "user_type",
                "profile_pic_file", "join_date", "created_by_user_id", "status_id", "shop_id", "role_id");
        o.add("permissions", toArray(rolePermissions(st, s(u, "role_id"))));
        return o;
    }

    static List<JsonObject> rolePermissions(Store st, String roleId) {
        JsonArray ids = st.ref.getAsJsonObject("role_permissions").getAsJsonArray(roleId == null ? "" : roleId);
        List<String> allowed = new java.util.ArrayList<>();
        if (ids != null) for (JsonElement e : ids) allowed.add(e.getAsString());
        return st.refList("permissions").stream().filter(p -> allowed.contains(s(p, "permission")))
                .map(Store::pub).collect(Collectors.toList());
    }

    // ---- shops ----

    static JsonObject shopJson(Store st, JsonObject shop) {
        JsonObject o = pub(shop);
        JsonArray images = new JsonArray();
        List<JsonObject> rows = objects(arr(shop, "images"));
        rows.sort((a, b) -> Boolean.compare(!"1".equals(s(a, "image_type_id")), !"1".equals(s(b, "image_type_id"))));
        for (JsonObject img : rows) {
            JsonObject i = pick(img, "shop_image_id", "file_id", "image_type_id");
            i.addProperty("image_url", st.fileUrl(s(img, "file_id")));
            images.add(i);
        }
        o.add("images", images);
        return o;
    }

    private static JsonObject saveShop(Store st, JsonObject b) {
        String shopId = s(b, "shop_id");
        JsonObject shop;
        boolean create = shopId == null || shopId.isEmpty() || "0".equals(shopId) || "null".equals(shopId);
        if (create) {
            JsonObject owner = st.get("users", s(b, "user_id"));
            if (owner == null) return fail("User not found");
            if (s(b, "shop_name", "").trim().isEmpty()) return fail("Please enter the shop name");
            shop = new JsonObject();
            for (String k : new String[]{"shop_name", "contact_phone", "email", "shop_type", "website_url", "shop_address1",
                    "city", "state_id", "pin_code", "latitude", "longitude"}) shop.addProperty(k, "");
            shop.addProperty("country_code", s(owner, "country_code", ""));
            shop.addProperty("status_id", "0");
            shop.add("images", new JsonArray());
            merge(shop, b, "shop_id");
            shop.addProperty("date_created", now());
            st.insert("shops", "shop_id", shop);
            owner.addProperty("shop_id", s(shop, "shop_id"));
        } else {
            shop = st.get("shops", shopId);
            if (shop == null) return fail("Shop not found");
            merge(shop, b, "shop_id", "user_id");
        }
        JsonArray images = shop.getAsJsonArray("images");
        for (JsonObject img : objects(arr(b, "images"))) {
            if ("0".equals(s(img, "is_active"))) {
                for (int i = images.size() - 1; i >= 0; i--)
                    if (eq(s(images.get(i).getAsJsonObject(), "shop_image_id"), s(img, "shop_image_id"))) images.remove(i);
            } else if (s(img, "file_id") != null && s(img, "shop_image_id") == null) {
                JsonObject row = pick(img, "file_id", "image_type_id");
                row.addProperty("shop_image_id", st.nextId("shop_images"));
                images.add(row);
            }
        }
        JsonObject out = ok(create ? "Shop created" : "Shop saved");
        out.addProperty("shop_id", s(shop, "shop_id"));
        return out;
    }

    private static JsonObject reviews(Store st, String shopId) {
        JsonArray details = new JsonArray();
        double q = 0, b = 0, t = 0;
        List<JsonObject> rows = st.refList("shop_reviews");
        for (JsonObject rv : rows) {
            JsonObject d = pub(rv);
            double wq = num(s(rv, "work_quality_score")), sb = num(s(rv, "staff_behavior_score")), td = num(s(rv, "timely_delivery_score"));
            q += wq;
            b += sb;
            t += td;
            d.addProperty("average_score", fmt((wq + sb + td) / 3));
            details.add(d);
        }
        int n = Math.max(rows.size(), 1);
        JsonObject avg = new JsonObject();
        avg.addProperty("shop_id", shopId);
        avg.addProperty("average_work_quality_score", fmt(q / n));
        avg.addProperty("average_staff_behavior_score", fmt(b / n));
        avg.addProperty("average_timely_delivery_score", fmt(t / n));
        avg.addProperty("average_overall_score", fmt((q + b + t) / (3.0 * n)));
        avg.addProperty("average_rating", fmt((q + b + t) / (3.0 * n)));
        avg.addProperty("number_of_reviews", String.valueOf(rows.size()));
        JsonObject reviews = new JsonObject();
        reviews.add("review_average", avg);
        reviews.add("review_details", details);
        JsonObject out = ok("Reviews");
        out.add("shop_reviews", reviews);
        return out;
    }

    private static String fmt(double v) {
        return String.format(java.util.Locale.ROOT, "%.1f", v);
    }

    // ---- staff ----

    private static List<JsonObject> usersOf(Store st, String shopId, boolean assignable) {
        return st.where("users", u -> eq(st.shopOfUser(s(u, "user_id")), shopId) && !"-1".equals(s(u, "status_id"))
                && (!assignable || "1".equals(s(u, "status_id")))).stream().map(u -> {
            JsonObject o = pick(u, "user_id", "user_full_name", "country_code", "mobile_number", "email", "user_type",
                    "join_date", "status_id", "role_id", "created_by_user_id");
            JsonObject role = st.refById("roles", "role_id", s(u, "role_id"));
            o.addProperty("role_name", role == null ? "" : s(role, "role_name"));
            return o;
        }).collect(Collectors.toList());
    }

    private static JsonObject saveUser(Store st, JsonObject b) {
        String userId = s(b, "user_id");
        JsonObject u;
        if (userId == null || userId.isEmpty() || "0".equals(userId)) {
            String mobile = s(b, "mobile_number", "").trim();
            if (mobile.isEmpty()) return fail("Please enter the mobile number");
            if (st.first("users", x -> mobile.equals(s(x, "mobile_number")) && !"-1".equals(s(x, "status_id"))) != null)
                return fail("This mobile number is already registered");
            u = new JsonObject();
            u.addProperty("user_full_name", "");
            u.addProperty("email", "");
            u.addProperty("user_type", "1");
            u.addProperty("profile_pic_file", "");
            u.addProperty("join_date", now());
            u.addProperty("status_id", "1");
            u.addProperty("role_id", "4");
            merge(u, b, "user_id");
            if (s(u, "shop_id", "").isEmpty()) u.addProperty("shop_id", st.shopOfUser(s(u, "created_by_user_id")));
            st.insert("users", "user_id", u);
        } else {
            u = st.get("users", userId);
            if (u == null) return fail("User not found");
            merge(u, b, "user_id");
        }
        JsonObject out = ok("-1".equals(s(u, "status_id")) ? "User removed" : "User saved");
        out.addProperty("user_id", s(u, "user_id"));
        return out;
    }

    // ---- plans ----

    /** A new owner starts on the trial plan, which is already past its expiry. */
    private static void startTrial(Store st, String userId) {
        JsonObject trial = st.refById("plans", "plan_id", "1");
        LocalDateTime start = LocalDateTime.now().minusDays(num(s(trial, "trial_days")) + 1);
        JsonObject p = new JsonObject();
        p.addProperty("user_id", userId);
        p.addProperty("plan_id", "1");
        p.addProperty("plan_name", s(trial, "plan_name"));
        p.addProperty("subscription_type", "0");
        p.addProperty("subscription_period", "0");
        p.addProperty("plan_start_date", start.format(STAMP));
        p.addProperty("plan_expiry_date", LocalDate.now().minusDays(1).atTime(23, 59, 59).format(STAMP));
        p.addProperty("payment_date", "");
        p.addProperty("payment_amount", "0");
        p.addProperty("is_active", "1");
        st.insert("user_plans", "user_plan_id", p);
    }

    static JsonObject activePlan(Store st, String userId) {
        JsonObject last = null;
        for (JsonObject p : st.where("user_plans", x -> eq(s(x, "user_id"), userId) && "1".equals(s(x, "is_active"))))
            last = p;
        return last;
    }

    /**
     * Stores the plan it is sent, as a completed payment would, with the expiry computed from the
     * subscription type ("1" monthly, "2" yearly) and period (a count of those). Only code among the
     * tests may call this to begin behind the plan check; the app's purchase flow cannot complete here.
     */
    private static JsonObject saveUserPlan(Store st, JsonObject b) {
        String userId = s(b, "user_id");
        JsonObject plan = st.refById("plans", "plan_id", s(b, "plan_id"));
        if (st.get("users", userId) == null || plan == null) return fail("Unknown user or plan");
        String type = s(b, "subscription_type", "1");
        int period = Math.max(1, num(s(b, "subscription_period", "1")));
        JsonObject current = activePlan(st, userId);
        LocalDate from = LocalDate.now();
        if (current != null) {
            LocalDate end = day(s(current, "plan_expiry_date"));
            if (end != null && end.isAfter(from)) from = end;
        }
        LocalDate expiry = "2".equals(type) ? from.plusYears(period) : from.plusMonths(period);
        int price = num(s(plan, "2".equals(type) ? "price_annually" : "price_monthly")) * period;
        for (JsonObject p : st.where("user_plans", x -> eq(s(x, "user_id"), userId))) p.addProperty("is_active", "0");
        JsonObject p = new JsonObject();
        p.addProperty("user_id", userId);
        p.addProperty("plan_id", s(plan, "plan_id"));
        p.addProperty("plan_name", s(plan, "plan_name"));
        p.addProperty("subscription_type", type);
        p.addProperty("subscription_period", String.valueOf(period));
        p.addProperty("plan_start_date", now());
        p.addProperty("plan_expiry_date", expiry.atTime(23, 59, 59).format(STAMP));
        p.addProperty("payment_date", now());
        p.addProperty("payment_amount", String.valueOf(price));
        p.addProperty("is_active", s(b, "is_active", "1"));
        st.insert("user_plans", "user_plan_id", p);
        return ok("Your " + s(plan, "plan_name") + " plan is active until " + expiry.format(DAY));
    }
}
