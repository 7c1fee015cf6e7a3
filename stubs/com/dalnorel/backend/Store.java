package com.dalnorel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The in-memory state of the backend stand-in (see {@link BackendServer}): one table of JSON rows
 * per entity, keyed by id, plus the reference data read from reference.json and the uploaded or
 * generated files. Rows use the app's own JSON keys, so an answer is mostly a copy of a row; keys
 * starting with "_" are internal and never sent.
 */
final class Store {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** A kept file: an upload or a generated PDF. */
    static final class StoredFile {
        final String name, contentType;
        final byte[] data;

        StoredFile(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    final JsonObject ref;
    final Map<String, LinkedHashMap<String, JsonObject>> tables = new HashMap<>();
    final Map<String, Integer> seq = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    /** "http://127.0.0.1:port/", set when the server is bound. */
    String base = "";

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("reference.json")) {
            if (in == null) throw new IllegalStateException("reference.json is not on the class path");
            ref = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // Standard dresses, their measurement rows and stitch features are seeded into the same
        // tables that custom ones go to, so all are edited alike.
        seq.put("dresses", 1000);
        for (JsonObject d : refList("dresses")) {
            JsonObject dress = pick(d, "id", "dress_name", "gender_id", "default_price");
            dress.addProperty("user_id", "0");
            dress.addProperty("is_active", "1");
            table("dresses").put(s(d, "id"), dress);
            int order = 1;
            for (JsonElement m : d.getAsJsonArray("measurements")) {
                JsonObject master = refById("master_measurements", "id", m.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("dress_id", s(d, "id"));
                row.addProperty("measurement_id", s(master, "id"));
                row.addProperty("measurement_name", s(master, "measurement_name"));
                row.addProperty("icon_file_name", s(master, "icon"));
                row.addProperty("sort_order", String.valueOf(order++));
                row.addProperty("is_active", "1");
                insert("dress_measurements", "id", row);
            }
            order = 1;
            for (JsonElement f : d.getAsJsonArray("stitch_features")) {
                JsonObject row = new JsonObject();
                row.addProperty("dress_id", s(d, "id"));
                row.addProperty("stitch_feature_id", f.getAsString());
                row.addProperty("sort_order", String.valueOf(order++));
                row.addProperty("is_active", "1");
                insert("dress_stitch_features", "dress_stitch_feature_id", row);
            }
        }
    }

    // ---- tables ----

    LinkedHashMap<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    String nextId(String table) {
        int n = seq.merge(table, 1, Integer::sum);
        return String.valueOf(n);
    }

    /** Gives the row a new id under idKey and stores it. */
    JsonObject insert(String table, String idKey, JsonObject row) {
        String id = nextId(table);
        row.addProperty(idKey, id);
        table(table).put(id, row);
        return row;
    }

    JsonObject get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table).values()) if (test.test(row)) out.add(row);
        return out;
    }

    JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject row : table(table).values()) if (test.test(row)) return row;
        return null;
    }

    // ---- reference data ----

    List<JsonObject> refList(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ref.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject refById(String key, String idKey, String id) {
        for (JsonObject o : refList(key)) if (eq(s(o, idKey), id)) return o;
        return null;
    }

    // ---- files ----

    String saveFile(String name, String contentType, byte[] data) {
        String id = nextId("files");
        files.put(id, new StoredFile(name, contentType, data));
        return id;
    }

    String fileUrl(String fileId) {
        StoredFile f = fileId == null ? null : files.get(fileId);
        if (f == null) return "";
        return base + "files/" + fileId + "/" + f.name;
    }

    String imageBaseUrl() {
        return base + "images/measurements/";
    }

    // ---- links between entities ----

    /** The shop a user works in: the user's shop_id (an owner's is set when the shop is made). */
    String shopOfUser(String userId) {
        JsonObject u = get("users", userId);
        String shop = u == null ? null : s(u, "shop_id");
        if (shop == null || shop.isEmpty()) {
            JsonObject own = first("shops", x -> eq(s(x, "user_id"), userId));
            shop = own == null ? null : s(own, "shop_id");
        }
        return shop == null ? "" : shop;
    }

    /** The user whose plan and settings a user works under: the owner of the user's shop. */
    String ownerOf(String userId) {
        JsonObject u = get("users", userId);
        if (u == null || "0".equals(s(u, "created_by_user_id"))) return userId;
        JsonObject shop = get("shops", s(u, "shop_id"));
        return shop != null ? s(shop, "user_id") : s(u, "created_by_user_id");
    }

    JsonObject settingsOf(String userId) {
        JsonObject st = first("settings", x -> eq(s(x, "user_id"), userId));
        if (st == null) {
            st = new JsonObject();
            st.addProperty("user_id", userId);
            st.addProperty("measurement_unit", "IN");
            st.addProperty("hide_measurement_to_customer", "0");
            st.addProperty("hide_standard_measurements", "0");
            st.addProperty("gst_bill", "0");
            st.addProperty("gst_percent", "0");
            st.addProperty("price_include_gst", "0");
            st.addProperty("gstin", "");
            st.addProperty("custom_sms", "0");
            st.addProperty("order_number_pattern", "1");
            st.addProperty("custom_bill_terms", "0");
            insert("settings", "user_settings_id", st);
        }
        return st;
    }

    String statusDesc(String statusId) {
        switch (statusId == null ? "" : statusId) {
            case "1": return "Received";
            case "2": return "In Progress";
            case "3": return "Completed";
            case "4": return "Delivered";
            case "5": return "Cancelled";
            default: return "Deleted";
        }
    }

    // ---- JSON helpers ----

    /** The value under k as a string (numbers and booleans too), or null. */
    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k)) return null;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    /** Copies the plain (non-null, non-object, non-array) values of src into dst, except the keys named. */
    static void merge(JsonObject dst, JsonObject src, String... skip) {
        outer:
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            for (String k : skip) if (k.equals(e.getKey())) continue outer;
            if (e.getValue().isJsonPrimitive()) dst.addProperty(e.getKey(), e.getValue().getAsString());
        }
    }

    /** A new object with the named keys of src (as strings, when present). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = src.get(k);
            if (e != null && !e.isJsonNull()) o.add(k, e.isJsonPrimitive() ? new com.google.gson.JsonPrimitive(e.getAsString()) : e.deepCopy());
        }
        return o;
    }

    /** A deep copy without the internal "_" keys. */
    static JsonObject pub(JsonObject row) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet())
            if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue().deepCopy());
        return o;
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "fail");
        o.addProperty("message", message);
        return o;
    }

    static int num(String v) {
        if (v == null) return 0;
        try {
            return (int) Math.round(Double.parseDouble(v.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Comparator<JsonObject> bySort(String key) {
        return Comparator.comparingInt(o -> num(s(o, key)));
    }

    // ---- dates ----

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static String today() {
        return LocalDate.now().format(DAY);
    }

    /** Reads "yyyy-M-d[ ...]" (the app sends unpadded dates too) or "d-M-yyyy"; null if neither. */
    static LocalDate day(String v) {
        if (v == null) return null;
        String d = v.trim().split("[ T]")[0];
        String[] p = d.split("[-/]");
        if (p.length != 3) return null;
        try {
            int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[1]), c = Integer.parseInt(p[2]);
            if (a == 0 || b == 0 || c == 0) return null;
            return p[0].length() == 4 ? LocalDate.of(a, b, c) : LocalDate.of(c, b, a);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A date sent by the app as a full stamp ("yyyy-MM-dd HH:mm:ss"); no date is the zero date the app tests for. */
    static String stamp(String v) {
        LocalDate d = day(v);
        if (d == null) return "0000-00-00 00:00:00";
        String t = v.trim();
        return t.length() >= 19 ? t.substring(0, 19) : d.format(DAY) + " 00:00:00";
    }
}
