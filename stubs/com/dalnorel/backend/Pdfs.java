package com.dalnorel.backend;

import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static com.dalnorel.backend.Store.*;

/**
 * Backend stand-in: the invoice of an order and the work sheet of one dress item, made as real
 * PDF files (Apache PDFBox) from the stored order, kept as files and served back by URL.
 */
final class Pdfs {

    /** PDFBox warns about font fallbacks on every start; kept here so the level holds. */
    private static final java.util.logging.Logger QUIET = java.util.logging.Logger.getLogger("org.apache.pdfbox");

    static {
        QUIET.setLevel(java.util.logging.Level.SEVERE);
    }

    private Pdfs() {
    }

    /** A few lines of text flowing down A4 pages. */
    private static final class Sheet implements AutoCloseable {
        final PDDocument doc = new PDDocument();
        PDPageContentStream cs;
        float y;

        Sheet() throws IOException {
            page();
        }

        private void page() throws IOException {
            if (cs != null) cs.close();
            PDPage p = new PDPage(PDRectangle.A4);
            doc.addPage(p);
            cs = new PDPageContentStream(doc, p);
            y = p.getMediaBox().getHeight() - 50;
        }

        Sheet line(String text, PDFont font, float size) throws IOException {
            return cols(font, size, new float[]{50}, text);
        }

        Sheet line(String text) throws IOException {
            return line(text, PDType1Font.HELVETICA, 10);
        }

        Sheet cols(PDFont font, float size, float[] xs, String... texts) throws IOException {
            if (y < 60) page();
            for (int i = 0; i < texts.length && i < xs.length; i++) {
                cs.beginText();
                cs.setFont(font, size);
                cs.newLineAtOffset(xs[i], y);
                cs.showText(clean(texts[i]));
                cs.endText();
            }
            y -= size + 6;
            return this;
        }

        Sheet gap() {
            y -= 8;
            return this;
        }

        byte[] bytes() throws IOException {
            cs.close();
            cs = null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }

        @Override
        public void close() throws IOException {
            if (cs != null) cs.close();
            doc.close();
        }

        /** The standard fonts encode WinAnsi only. */
        private static String clean(String s) {
            StringBuilder b = new StringBuilder();
            for (char c : (s == null ? "" : s).toCharArray()) b.append(c < 32 ? ' ' : c > 255 ? '?' : c);
            return b.length() > 110 ? b.substring(0, 110) : b.toString();
        }
    }

    private static final float[] ITEM_COLS = {50, 250, 350, 430, 500};

    /** Makes the invoice of the order (and its bill record, for the bills report); returns the file id. */
    static String invoice(Store st, JsonObject o) throws IOException {
        String orderId = s(o, "order_id");
        JsonObject shop = st.get("shops", s(o, "shop_id"));
        JsonObject c = st.get("customers", s(o, "customer_id"));
        JsonObject set = st.settingsOf(shop == null ? "" : s(shop, "user_id"));
        int total = OrderApi.orderTotal(st, o), gst = OrderApi.orderGst(st, o);
        boolean included = "1".equals(s(set, "price_include_gst"));
        int discount = OrderApi.paid(st, orderId, "2"), paid = OrderApi.paid(st, orderId, "1");
        int billTotal = total + (included ? 0 : gst) - discount;
        JsonObject bill = st.first("bills", b -> eq(s(b, "order_id"), orderId));
        if (bill == null) {
            bill = new JsonObject();
            bill.addProperty("order_id", orderId);
            bill.addProperty("shop_id", s(o, "shop_id"));
            bill.addProperty("bill_no", "INV-" + (st.where("bills", b -> eq(s(b, "shop_id"), s(o, "shop_id"))).size() + 1));
            bill.addProperty("bill_date", now());
            st.insert("bills", "bill_id", bill);
        }
        bill.addProperty("bill_total", String.valueOf(billTotal));
        try (Sheet p = new Sheet()) {
            p.line(shop == null ? "" : s(shop, "shop_name", ""), PDType1Font.HELVETICA_BOLD, 18);
            if (shop != null) {
                p.line(String.join(", ", nonEmpty(s(shop, "shop_address1"), s(shop, "city"), s(shop, "pin_code"))));
                p.line("Phone: " + s(shop, "contact_phone", "") + "   " + s(shop, "email", ""));
                if ("1".equals(s(set, "gst_bill")) && !s(set, "gstin", "").isEmpty()) p.line("GSTIN: " + s(set, "gstin"));
            }
            p.gap().line("INVOICE " + s(bill, "bill_no"), PDType1Font.HELVETICA_BOLD, 14);
            p.line("Bill date: " + s(bill, "bill_date").substring(0, 10) + "    Order no: " + s(o, "order_no", "")
                    + "    Order date: " + s(o, "order_date", "").substring(0, 10));
            if (c != null) {
                p.line("Customer: " + s(c, "full_name", "") + "    Mobile: " + s(c, "mobile_number", ""));
                if (!s(c, "cust_gstin", "").isEmpty()) p.line("Customer GSTIN: " + s(c, "cust_gstin"));
            }
            p.gap().cols(PDType1Font.HELVETICA_BOLD, 10, ITEM_COLS, "Item", "Delivery", "Status", "Price", "GST");
            for (JsonObject i : OrderApi.items(st, orderId)) {
                String name = CatalogApi.dressName(st, s(i, "dress_id"));
                if (!s(i, "nick_name", "").isEmpty()) name += " (" + s(i, "nick_name") + ")";
                p.cols(PDType1Font.HELVETICA, 10, ITEM_COLS, name, s(i, "expected_delivery_date", "").substring(0, 10),
                        st.statusDesc(s(i, "status_id")), s(i, "price"), OrderApi.money(OrderApi.gstValue(st, o, num(s(i, "price")))));
            }
            p.gap().cols(PDType1Font.HELVETICA, 10, new float[]{350, 500}, "Sub total", String.valueOf(total));
            if (gst > 0) p.cols(PDType1Font.HELVETICA, 10, new float[]{350, 500},
                    "GST " + s(set, "gst_percent") + "%" + (included ? " (included)" : ""), String.valueOf(gst));
            if (discount > 0) p.cols(PDType1Font.HELVETICA, 10, new float[]{350, 500}, "Discount", "-" + discount);
            p.cols(PDType1Font.HELVETICA_BOLD, 11, new float[]{350, 500}, "Total", String.valueOf(billTotal));
            p.cols(PDType1Font.HELVETICA, 10, new float[]{350, 500}, "Paid", String.valueOf(paid));
            p.cols(PDType1Font.HELVETICA_BOLD, 11, new float[]{350, 500}, "Balance", String.valueOf(billTotal - paid));
            String terms = s(set, "custom_bill_terms", "0");
            List<String> chosen = Arrays.asList(terms.split(","));
            boolean header = false;
            for (JsonObject t : st.refList("bill_terms")) {
                if (terms.isEmpty() || !("0".equals(terms) || chosen.contains(s(t, "term_id")))) continue;
                if (!header) p.gap().line("Terms and conditions", PDType1Font.HELVETICA_BOLD, 10);
                header = true;
                p.line("- " + s(t, "term_desc"), PDType1Font.HELVETICA, 9);
            }
            return st.saveFile("invoice-" + s(bill, "bill_no") + ".pdf", "application/pdf", p.bytes());
        }
    }

    /** Makes the work sheet of one dress item; returns the file id. */
    static String itemSheet(Store st, JsonObject item) throws IOException {
        JsonObject o = st.get("orders", s(item, "order_id"));
        JsonObject c = o == null ? null : st.get("customers", s(o, "customer_id"));
        JsonObject shop = o == null ? null : st.get("shops", s(o, "shop_id"));
        JsonObject full = OrderApi.itemJson(st, o == null ? new JsonObject() : o, item);
        try (Sheet p = new Sheet()) {
            p.line(shop == null ? "" : s(shop, "shop_name", ""), PDType1Font.HELVETICA_BOLD, 16);
            p.line("Item sheet: " + s(full, "dress_name") + (s(item, "nick_name", "").isEmpty() ? "" : " (" + s(item, "nick_name") + ")"),
                    PDType1Font.HELVETICA_BOLD, 13);
            p.line("Order no: " + (o == null ? "" : s(o, "order_no", "")) + "    Item id: " + s(item, "id")
                    + ("1".equals(s(item, "is_urgent")) ? "    URGENT" : ""));
            p.line("Customer: " + (c == null ? "" : s(c, "full_name", "")));
            String type = s(item, "stitch_type", "1");
            p.line("Work: " + ("2".equals(type) ? "Alteration" : "3".equals(type) ? "Sale" : "New stitch")
                    + "    Status: " + st.statusDesc(s(item, "status_id")));
            p.line("Delivery: " + day(s(item, "expected_delivery_date")) + "    Completion: " + day(s(item, "expected_completion_date")));
            for (String k : new String[]{"function_date", "trial_date", "trial_date2", "trial_date3"}) {
                LocalDate d = day(s(item, k));
                if (d != null) p.line(k.replace('_', ' ') + ": " + d);
            }
            if (!s(item, "special_instructions", "").isEmpty()) p.gap().line("Instructions: " + s(item, "special_instructions"));
            JsonObject m = obj(full, "dress_measurement");
            if (m != null) {
                p.gap().line("Measurements: " + s(m, "measurement_name", "") + " (" + s(m, "measurement_unit", "") + ")",
                        PDType1Font.HELVETICA_BOLD, 11);
                for (JsonObject v : objects(arr(m, "measurements")))
                    p.cols(PDType1Font.HELVETICA, 10, new float[]{60, 250}, s(v, "measurement_name"), s(v, "measurement_value"));
            }
            List<JsonObject> features = objects(arr(full, "stitch_features"));
            if (!features.isEmpty()) {
                p.gap().line("Styles", PDType1Font.HELVETICA_BOLD, 11);
                for (JsonObject f : features)
                    p.cols(PDType1Font.HELVETICA, 10, new float[]{60, 250}, s(f, "stitch_feature_name"), s(f, "stitch_feature_option_value"));
            }
            List<JsonObject> cloths = objects(arr(full, "cloths"));
            if (!cloths.isEmpty()) {
                p.gap().line("Cloths", PDType1Font.HELVETICA_BOLD, 11);
                for (JsonObject cl : cloths)
                    p.cols(PDType1Font.HELVETICA, 10, new float[]{60, 250}, "Length " + s(cl, "length", ""), s(cl, "comments", ""));
            }
            return st.saveFile("item-" + s(item, "id") + ".pdf", "application/pdf", p.bytes());
        }
    }

    private static String[] nonEmpty(String... parts) {
        return Arrays.stream(parts).filter(x -> x != null && !x.isEmpty()).toArray(String[]::new);
    }
}
