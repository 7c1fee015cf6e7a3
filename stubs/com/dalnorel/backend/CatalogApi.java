package com.dalnorel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static com.dalnorel.backend.AccountApi.list;
import static com.dalnorel.backend.Store.*;

/**
 * Backend stand-in, catalogue area: customers with their images, master measurements and family
 * (dress) measurements; standard and custom dresses with their measurement rows and stitch
 * features; measurement icons; gallery folders and images.
 */
final class CatalogApi {

    private CatalogApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- customers ----
        s.get("getcustomerlist/{shop_id}/{page_no}/{items}", r -> {
            List<JsonObject> all = activeCustomers(st, r.p("shop_id"), null);
            int n = Math.max(1, num(r.p("items"))), page = Math.max(1, num(r.p("page_no")));
            int from = Math.min(all.size(), (page - 1) * n), to = Math.min(all.size(), from + n);
            return customerList(st, all.subList(from, to));
        });
        s.get("searchcustomer/{shop_id}/{name}", r -> customerList(st, activeCustomers(st, r.p("shop_id"), r.p("name"))));
        s.get("getcustomer/{customer_id}", r -> {
            JsonObject c = st.get("customers", r.p("customer_id"));
            if (c == null || "0".equals(s(c, "status_id"))) return fail("Customer not found");
            JsonObject out = ok("Customer");
            out.add("customer", customerJson(st, c));
            return out;
        });
        s.post("savecustomer", r -> saveCustomer(st, r.body));
        s.get("checkactiveorders/{customer_id}", r -> {
            long n = st.where("orders", o -> eq(s(o, "customer_id"), r.p("customer_id"))
                    && List.of("1", "2", "3").contains(s(o, "status_id"))).size();
            JsonObject out = ok(n == 0 ? "No active orders" : "Customer has active orders");
            out.addProperty("count", String.valueOf(n));
            return out;
        });

        // ---- master measurements of a customer ----
        s.get("getmastermeasurements/{gender_id}", r -> {
            JsonObject out = ok("Master measurements");
            out.add("master_measurements", toArray(masters(st, r.p("gender_id")).stream()
                    .map(m -> iconRow(m, s(m, "id"), s(m, "id"), s(m, "icon"))).collect(Collectors.toList())));
            out.addProperty("image_base_url", st.imageBaseUrl());
            return out;
        });
        s.get("getcustomermastermeasurements/{customer_id}", r -> {
            JsonObject c = st.get("customers", r.p("customer_id"));
            if (c == null) return fail("Customer not found");
            JsonArray rows = new JsonArray();
            for (JsonObject m : masters(st, s(c, "gender_id"))) {
                JsonObject row = iconRow(m, null, s(m, "id"), s(m, "icon"));
                row.remove("id");
                JsonObject v = customerMaster(st, s(c, "customer_id"), s(m, "id"));
                if (v != null) {
                    row.addProperty("customer_master_measurement_id", s(v, "customer_master_measurement_id"));
                    row.addProperty("measurement_value", s(v, "measurement_value"));
                }
                rows.add(row);
            }
            JsonObject out = ok("Master measurements");
            out.add("master_measurements", rows);
            out.addProperty("measurement_notes", s(c, "master_measurement_notes", ""));
            out.addProperty("image_base_url", st.imageBaseUrl());
            return out;
        });
        s.post("savecustomermastermeasurements", r -> {
            JsonObject m = obj(r.body, "customer_master_measurements");
            if (m == null) m = r.body;
            JsonObject c = st.get("customers", s(m, "customer_id"));
            if (c == null) return fail("Customer not found");
            saveMasters(st, c, m);
            JsonObject out = ok("Measurements saved");
            out.addProperty("customer_id", s(c, "customer_id"));
            return out;
        });
        s.get("getdressmastermeasurements/{customer_id}/{dress_id}", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject dm : dressMeasurements(st, r.p("dress_id"))) {
                JsonObject v = customerMaster(st, r.p("customer_id"), s(dm, "measurement_id"));
                JsonObject row = new JsonObject();
                row.addProperty("dress_measurement_id", s(dm, "id"));
                row.addProperty("measurement_value", v == null ? "" : s(v, "measurement_value", ""));
                rows.add(row);
            }
            JsonObject out = ok("Master values for the dress");
            out.add("customer_master_measurements", rows);
            return out;
        });

        // ---- family (dress) measurements of a customer ----
        s.get("getmeasurements/{customer_id}", r -> {
            List<JsonObject> rows = familyMeasurements(st, r.p("customer_id"));
            if (rows.isEmpty()) return fail("No measurements saved for this customer");
            JsonObject out = ok("Measurements");
            out.add("family_measurements", toArray(rows));
            return out;
        });
        s.post("savecustomerdressmeasurements", r -> {
            if (st.get("customers", s(r.body, "customer_id")) == null) return fail("Customer not found");
            JsonObject fm = saveFamilyMeasurement(st, r.body, s(r.body, "customer_id"), s(r.body, "dress_id"));
            JsonObject out = ok("Measurement saved");
            out.addProperty("family_measurement_id", s(fm, "family_measurement_id"));
            return out;
        });
        s.get("getmeasurementsbycustomer/{customer_id}/{shop_id}", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject fm : familyMeasurements(st, r.p("customer_id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("dress_id", s(fm, "dress_id"));
                row.addProperty("dress_name", dressName(st, s(fm, "dress_id")));
                row.addProperty("measurement_name", s(fm, "measurement_name"));
                row.addProperty("date_created", s(fm, "date_created"));
                row.add("measurements", toArray(List.of(fm)));
                rows.add(row);
            }
            JsonObject out = rows.size() == 0 ? fail("No measurements saved for this customer") : ok("Measurements");
            out.add("customer_dress_measurements", rows);
            return out;
        });

        // ---- dresses ----
        s.get("getdressitems/{gender_id}", r -> dresses(st, null, r.p("gender_id"), true));
        s.get("getdressitemsbyuser/{user_id}/{gender_id}", r -> {
            boolean hide = "1".equals(s(st.settingsOf(st.ownerOf(r.p("user_id"))), "hide_standard_measurements"));
            return dresses(st, st.ownerOf(r.p("user_id")), r.p("gender_id"), !hide);
        });
        s.get("getcustomdressitemsbyuser/{user_id}", r -> dresses(st, st.ownerOf(r.p("user_id")), "0", false));
        s.post("savedress", r -> {
            JsonObject d = obj(r.body, "dress");
            if (d == null) d = r.body;
            JsonObject row = st.get("dresses", s(d, "id"));
            if (row == null) {
                if (s(d, "dress_name", "").trim().isEmpty()) return fail("Please enter the dress name");
                row = new JsonObject();
                row.addProperty("is_active", "1");
                row.addProperty("default_price", "0");
                merge(row, d, "id");
                row.addProperty("user_id", st.ownerOf(s(d, "user_id")));
                st.insert("dresses", "id", row);
            } else {
                merge(row, d, "id", "user_id");
            }
            JsonObject out = ok("0".equals(s(row, "is_active")) ? "Dress removed" : "Dress saved");
            out.addProperty("dress_id", s(row, "id"));
            return out;
        });

        // ---- measurement rows of a dress ----
        s.get("getdressmeasurements/{dress_id}", r -> {
            List<JsonObject> rows = dressMeasurements(st, r.p("dress_id"));
            JsonObject out = rows.isEmpty() ? fail("No measurements for this dress") : ok("Dress measurements");
            out.add("dress_measurements", toArray(rows.stream().map(dm -> {
                JsonObject o = iconRow(dm, s(dm, "id"), s(dm, "measurement_id"), s(dm, "icon_file_name"));
                o.addProperty("dress_id", s(dm, "dress_id"));
                o.addProperty("sort_order", s(dm, "sort_order"));
                return o;
            }).collect(Collectors.toList())));
            out.addProperty("image_base_url", st.imageBaseUrl());
            return out;
        });
        s.post("savedressmeasurements", r -> {
            JsonArray ids = new JsonArray();
            for (JsonObject m : objects(arr(r.body, "dress_measurements"))) {
                JsonObject row = st.get("dress_measurements", s(m, "id"));
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("is_active", "1");
                    String dressId = s(m, "dress_id");
                    row.addProperty("sort_order", String.valueOf(dressMeasurements(st, dressId).size() + 1));
                    st.insert("dress_measurements", "id", row);
                }
                merge(row, m, "id", "master_measurement_id", "user_id");
                if (s(m, "master_measurement_id") != null) row.addProperty("measurement_id", s(m, "master_measurement_id"));
                ids.add(s(row, "id"));
            }
            JsonObject out = ok("Measurements saved");
            out.add("measurement_id_list", ids);
            return out;
        });
        s.get("getmeasurementicons/{gender_id}", r -> {
            JsonArray icons = new JsonArray();
            for (JsonObject m : masters(st, r.p("gender_id"))) {
                icons.add(icon(s(m, "id"), s(m, "measurement_name"), s(m, "icon")));
                for (JsonObject extra : st.refList("measurement_icons"))
                    if (eq(s(extra, "master_measurement_id"), s(m, "id")))
                        icons.add(icon(s(m, "id"), s(extra, "measurement_name"), s(extra, "measurement_icon_name")));
            }
            JsonObject out = ok("Measurement icons");
            out.add("measurement_icons", icons);
            out.addProperty("image_base_url", st.imageBaseUrl());
            return out;
        });

        // ---- stitch features ----
        s.get("getstitchfeatures", r -> {
            JsonObject out = ok("Stitch features");
            out.add("stitch_features", toArray(st.refList("stitch_features").stream()
                    .map(f -> feature(f, null)).collect(Collectors.toList())));
            return out;
        });
        s.get("getdressstitchfeatures/{dress_id}", r -> {
            List<JsonObject> rows = st.where("dress_stitch_features", x -> eq(s(x, "dress_id"), r.p("dress_id"))
                    && "1".equals(s(x, "is_active")));
            rows.sort(bySort("sort_order"));
            if (rows.isEmpty()) return fail("No stitch features for this dress");
            JsonObject out = ok("Stitch features");
            out.add("stitch_features", toArray(rows.stream().map(x -> feature(
                    st.refById("stitch_features", "stitch_feature_id", s(x, "stitch_feature_id")), x)).collect(Collectors.toList())));
            out.addProperty("btn_text", "Styles");
            return out;
        });
        s.post("savedressstitchfeatures", r -> {
            for (JsonObject f : objects(arr(r.body, "stitch_features"))) {
                JsonObject row = st.get("dress_stitch_features", s(f, "dress_stitch_feature_id"));
                if (row == null) row = st.first("dress_stitch_features", x -> eq(s(x, "dress_id"), s(f, "dress_id"))
                        && eq(s(x, "stitch_feature_id"), s(f, "stitch_feature_id")));
                if (row == null) {
                    if ("0".equals(s(f, "is_active"))) continue;
                    row = st.insert("dress_stitch_features", "dress_stitch_feature_id", new JsonObject());
                }
                merge(row, f, "dress_stitch_feature_id");
            }
            return ok("Stitch features saved");
        });

        // ---- gallery ----
        s.get("getfolders/{user_id}", r -> {
            String owner = st.ownerOf(r.p("user_id"));
            JsonObject fav = new JsonObject();
            fav.addProperty("folder_id", "0");
            fav.addProperty("folder_name", "Favourites");
            fav.addProperty("status_id", "1");
            fav.addProperty("date_created", "");
            cover(st, fav, galleryImages(st, x -> "1".equals(s(x, "is_favorite")) && eq(s(x, "_owner"), owner)));
            List<JsonObject> folders = new ArrayList<>(List.of(fav));
            for (JsonObject f : st.where("folders", x -> eq(s(x, "user_id"), owner) && !"0".equals(s(x, "status_id")))) {
                JsonObject o = pub(f);
                cover(st, o, galleryImages(st, x -> eq(s(x, "folder_id"), s(f, "folder_id"))));
                folders.add(o);
            }
            JsonObject out = ok("Folders");
            out.add("folders", toArray(folders));
            return out;
        });
        s.post("createfolder", r -> {
            if (s(r.body, "folder_name", "").trim().isEmpty()) return fail("Please enter the folder name");
            JsonObject f = pick(r.body, "folder_name");
            f.addProperty("user_id", st.ownerOf(s(r.body, "user_id")));
            f.addProperty("status_id", "1");
            f.addProperty("date_created", now());
            st.insert("folders", "folder_id", f);
            JsonObject out = ok("Folder created");
            out.addProperty("folder_id", s(f, "folder_id"));
            return out;
        });
        s.post("updatefolder", r -> {
            JsonObject f = st.get("folders", s(r.body, "folder_id"));
            if (f == null) return fail("Folder not found");
            merge(f, r.body, "folder_id", "user_id");
            if ("0".equals(s(f, "status_id")))
                for (JsonObject g : st.where("gallery", x -> eq(s(x, "folder_id"), s(f, "folder_id")))) g.addProperty("status_id", "0");
            JsonObject out = ok("0".equals(s(f, "status_id")) ? "Folder deleted" : "Folder saved");
            out.addProperty("folder_id", s(f, "folder_id"));
            return out;
        });
        s.get("getgalleryimages/{folder_id}", r -> gallery(st, galleryImages(st, x -> eq(s(x, "folder_id"), r.p("folder_id")))));
        s.get("getfavotitegalleryimages/{user_id}", r -> {
            String owner = st.ownerOf(r.p("user_id"));
            return gallery(st, galleryImages(st, x -> "1".equals(s(x, "is_favorite")) && eq(s(x, "_owner"), owner)));
        });
        s.post("addgalleryimage", r -> {
            JsonObject folder = st.get("folders", s(r.body, "folder_id"));
            if (folder == null || !st.files.containsKey(s(r.body, "file_id"))) return fail("Unknown folder or file");
            JsonObject g = pick(r.body, "file_id", "folder_id");
            g.addProperty("image_type_id", s(r.body, "image_type_id", "5"));
            g.addProperty("image_name", s(r.body, "image_name", st.files.get(s(r.body, "file_id")).name));
            g.addProperty("is_favorite", "0");
            g.addProperty("status_id", "1");
            g.addProperty("date_uploaded", now());
            g.addProperty("_owner", s(folder, "user_id"));
            st.insert("gallery", "gallery_id", g);
            JsonObject out = ok("Image added");
            out.addProperty("gallery_id", s(g, "gallery_id"));
            return out;
        });
        s.post("updategalleryimage", r -> {
            JsonObject g = st.get("gallery", s(r.body, "gallery_id"));
            if (g == null) return fail("Image not found");
            merge(g, r.body, "gallery_id", "file_id", "folder_id");
            return ok("0".equals(s(g, "status_id")) ? "Image deleted" : "Image saved");
        });
    }

    // ---- customers ----

    private static List<JsonObject> activeCustomers(Store st, String shopId, String name) {
        String q = name == null ? null : name.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = st.where("customers", c -> eq(s(c, "shop_id"), shopId) && !"0".equals(s(c, "status_id"))
                && (q == null || s(c, "full_name", "").toLowerCase(Locale.ROOT).contains(q) || s(c, "mobile_number", "").contains(q)));
        rows.sort(Comparator.comparing((JsonObject c) -> s(c, "full_name", "").toLowerCase(Locale.ROOT)));
        return rows;
    }

    private static JsonObject customerList(Store st, List<JsonObject> rows) {
        JsonObject out = ok(rows.isEmpty() ? "No customers found" : "Customers");
        out.add("customers", toArray(rows.stream().map(c -> customerJson(st, c)).collect(Collectors.toList())));
        return out;
    }

    static JsonObject customerJson(Store st, JsonObject c) {
        JsonObject o = pub(c);
        List<JsonObject> imgs = objects(arr(c, "images"));
        imgs.sort(Comparator.comparing(i -> s(i, "image_type_id", "")));
        JsonArray images = new JsonArray();
        for (JsonObject i : imgs) {
            JsonObject img = pick(i, "customer_image_id", "file_id", "image_type_id");
            img.addProperty("image_url", st.fileUrl(s(i, "file_id")));
            images.add(img);
        }
        o.add("images", images);
        // The app sends no nickname: it labels and sorts its list entries by the full name.
        o.addProperty("customer_nickname", s(c, "full_name", ""));
        return o;
    }

    private static JsonObject saveCustomer(Store st, JsonObject b) {
        String id = s(b, "customer_id");
        JsonObject c = st.get("customers", id);
        boolean create = c == null;
        if (create) {
            if (id != null && !id.isEmpty() && !"0".equals(id)) return fail("Customer not found");
            if (st.get("shops", s(b, "shop_id")) == null) return fail("Shop not found");
            if (s(b, "full_name", "").trim().isEmpty()) return fail("Please enter the customer name");
            c = new JsonObject();
            for (String k : new String[]{"full_name", "mobile_number", "gender_id", "dob", "email", "address", "cust_gstin",
                    "master_measurement_notes"}) c.addProperty(k, "");
            c.addProperty("dob", "0000-00-00");
            c.addProperty("status_id", "1");
            c.addProperty("date_created", now());
            c.add("images", new JsonArray());
            merge(c, b, "customer_id");
            st.insert("customers", "customer_id", c);
        } else {
            merge(c, b, "customer_id", "shop_id");
        }
        if (b.has("dob")) c.addProperty("dob", day(s(b, "dob")) == null ? "0000-00-00" : day(s(b, "dob")).format(DAY));
        JsonArray images = c.getAsJsonArray("images");
        for (JsonObject img : objects(arr(b, "images"))) {
            if ("0".equals(s(img, "is_active"))) {
                for (int i = images.size() - 1; i >= 0; i--)
                    if (eq(s(images.get(i).getAsJsonObject(), "customer_image_id"), s(img, "customer_image_id"))) images.remove(i);
            } else if (s(img, "file_id") != null && s(img, "customer_image_id") == null) {
                // One face picture (a new one takes the place of the old one) and any number of body pictures.
                for (int i = images.size() - 1; i >= 0; i--)
                    if ("6".equals(s(img, "image_type_id")) && eq(s(images.get(i).getAsJsonObject(), "image_type_id"), "6")) images.remove(i);
                JsonObject row = pick(img, "file_id", "image_type_id");
                row.addProperty("customer_image_id", st.nextId("customer_images"));
                images.add(row);
            }
        }
        if (b.has("master_measurements") || b.has("master_measurement_notes")) saveMasters(st, c, b);
        JsonObject out = ok(create ? "Customer added" : "0".equals(s(c, "status_id")) ? "Customer deleted" : "Customer saved");
        out.addProperty("customer_id", s(c, "customer_id"));
        return out;
    }

    private static List<JsonObject> masters(Store st, String genderId) {
        return st.refList("master_measurements").stream()
                .filter(m -> "0".equals(genderId) || eq(s(m, "gender_id"), genderId)).collect(Collectors.toList());
    }

    /** A row in the DressMeasurement / MasterMeasurement shape; its pictures are relative to image_base_url. */
    private static JsonObject iconRow(JsonObject src, String id, String masterId, String icon) {
        JsonObject o = new JsonObject();
        if (id != null) o.addProperty("id", id);
        o.addProperty("measurement_id", masterId);
        o.addProperty("measurement_name", s(src, "measurement_name"));
        o.addProperty("icon_file_name", icon);
        for (String k : new String[]{"file_url", "hdpi_file_url", "xhdpi_file_url", "xxhdpi_file_url", "xxxhdpi_file_url"})
            o.addProperty(k, icon);
        return o;
    }

    private static JsonObject icon(String masterId, String name, String icon) {
        JsonObject o = new JsonObject();
        o.addProperty("master_measurement_id", masterId);
        o.addProperty("measurement_name", name);
        o.addProperty("measurement_icon_name", icon);
        o.addProperty("file_url", icon);
        return o;
    }

    private static JsonObject customerMaster(Store st, String customerId, String masterId) {
        return st.first("customer_masters", x -> eq(s(x, "customer_id"), customerId)
                && eq(s(x, "master_measurement_id"), masterId) && !"0".equals(s(x, "is_active")));
    }

    private static void saveMasters(Store st, JsonObject c, JsonObject m) {
        if (m.has("master_measurement_notes")) c.addProperty("master_measurement_notes", s(m, "master_measurement_notes", ""));
        JsonArray rows = arr(m, "master_measurements");
        if (m.has("master_measurements") && m.get("master_measurements").isJsonPrimitive())
            rows = com.google.gson.JsonParser.parseString(s(m, "master_measurements")).getAsJsonArray();
        for (JsonObject v : objects(rows)) {
            JsonObject row = st.get("customer_masters", s(v, "customer_master_measurement_id"));
            if (row == null) row = customerMaster(st, s(c, "customer_id"), s(v, "master_measurement_id"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("customer_id", s(c, "customer_id"));
                st.insert("customer_masters", "customer_master_measurement_id", row);
            }
            merge(row, v, "customer_master_measurement_id", "customer_id");
            if (!row.has("measurement_value")) row.addProperty("measurement_value", "");
        }
    }

    // ---- family measurements ----

    static List<JsonObject> dressMeasurements(Store st, String dressId) {
        List<JsonObject> rows = st.where("dress_measurements", x -> eq(s(x, "dress_id"), dressId) && "1".equals(s(x, "is_active")));
        rows.sort(bySort("sort_order"));
        return rows;
    }

    static String dressName(Store st, String dressId) {
        JsonObject d = st.get("dresses", dressId);
        return d == null ? "" : s(d, "dress_name", "");
    }

    /** A family measurement in the Measurement / DetailMeasurement shape, with names and icons. */
    static JsonObject familyJson(Store st, JsonObject fm) {
        JsonObject o = pick(fm, "family_measurement_id", "customer_id", "dress_id", "measurement_name", "measurement_unit",
                "date_created", "is_active");
        JsonArray values = new JsonArray();
        for (JsonObject v : objects(arr(fm, "measurements"))) {
            JsonObject dm = st.get("dress_measurements", s(v, "measurement_id"));
            JsonObject out = pick(v, "measurement_id", "measurement_value");
            out.addProperty("measurement_name", dm == null ? "" : s(dm, "measurement_name", ""));
            out.addProperty("icon_file_name", dm == null ? "" : s(dm, "icon_file_name", ""));
            if (!out.has("measurement_value")) out.addProperty("measurement_value", "");
            values.add(out);
        }
        o.add("measurements", values);
        o.addProperty("image_base_url", st.imageBaseUrl());
        return o;
    }

    private static List<JsonObject> familyMeasurements(Store st, String customerId) {
        return st.where("family_measurements", x -> eq(s(x, "customer_id"), customerId) && !"0".equals(s(x, "is_active")))
                .stream().map(fm -> familyJson(st, fm)).collect(Collectors.toList());
    }

    /** Creates a family measurement, or updates the one named by family_measurement_id. */
    static JsonObject saveFamilyMeasurement(Store st, JsonObject m, String customerId, String dressId) {
        JsonObject fm = st.get("family_measurements", s(m, "family_measurement_id"));
        if (fm == null) {
            fm = new JsonObject();
            fm.addProperty("customer_id", customerId);
            fm.addProperty("dress_id", dressId);
            fm.addProperty("measurement_name", "");
            fm.addProperty("measurement_unit", "IN");
            fm.addProperty("date_created", now());
            fm.addProperty("is_active", "1");
            fm.add("measurements", new JsonArray());
            st.insert("family_measurements", "family_measurement_id", fm);
        }
        merge(fm, m, "family_measurement_id", "customer_id", "dress_id", "shop_id");
        if (m.has("measurements")) {
            JsonArray values = new JsonArray();
            for (JsonObject v : objects(arr(m, "measurements"))) values.add(pick(v, "measurement_id", "measurement_value"));
            fm.add("measurements", values);
        }
        return fm;
    }

    // ---- dresses and features ----

    private static JsonObject dresses(Store st, String ownerId, String genderId, boolean standard) {
        List<JsonObject> rows = st.where("dresses", d -> "1".equals(s(d, "is_active"))
                && ("0".equals(genderId) || eq(s(d, "gender_id"), genderId))
                && ((standard && "0".equals(s(d, "user_id"))) || (ownerId != null && eq(s(d, "user_id"), ownerId))));
        return list(rows, "dresses");
    }

    private static JsonObject feature(JsonObject f, JsonObject link) {
        JsonObject o = pick(f, "stitch_feature_id", "stitch_feature_name", "ui_type_id", "ui_type_desc");
        o.addProperty("is_active", "1");
        if (link != null) {
            o.addProperty("dress_stitch_feature_id", s(link, "dress_stitch_feature_id"));
            o.addProperty("sort_order", s(link, "sort_order"));
        }
        JsonArray options = new JsonArray();
        for (JsonObject opt : objects(arr(f, "options"))) {
            JsonObject op = pick(opt, "stitch_feature_option_id", "stitch_feature_option_value");
            op.addProperty("stitch_feature_id", s(f, "stitch_feature_id"));
            op.addProperty("is_active", "1");
            options.add(op);
        }
        o.add("options", options);
        return o;
    }

    // ---- gallery ----

    private static List<JsonObject> galleryImages(Store st, java.util.function.Predicate<JsonObject> test) {
        return st.where("gallery", g -> !"0".equals(s(g, "status_id")) && test.test(g));
    }

    private static void cover(Store st, JsonObject folder, List<JsonObject> images) {
        JsonObject last = images.isEmpty() ? null : images.get(images.size() - 1);
        folder.addProperty("gallery_id", last == null ? "" : s(last, "gallery_id"));
        folder.addProperty("file_url", last == null ? "" : st.fileUrl(s(last, "file_id")));
        folder.addProperty("image_count", String.valueOf(images.size()));
    }

    private static JsonObject gallery(Store st, List<JsonObject> images) {
        JsonObject out = ok(images.isEmpty() ? "No images" : "Images");
        out.add("gallery", toArray(images.stream().map(g -> {
            JsonObject o = pub(g);
            o.addProperty("file_url", st.fileUrl(s(g, "file_id")));
            return o;
        }).collect(Collectors.toList())));
        return out;
    }
}
