package com.dalnorel.ui.main.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.AppTest;
import com.dalnorel.R;
import com.dalnorel.model.models.DetailOrder;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.ui.main.MainActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/** Shared steps of the order tests: an owner with customers and orders saved as the app saves them, taps and rows. */
public abstract class AbstractOrdersTest extends AppTest {
    protected LoginUser owner;
    protected String shopId;
    protected MainActivity main;

    protected void owner(String mobile, boolean paid) throws Exception {
        owner = signedUpOwner(mobile);
        if (paid) paidPlan(owner.getUserId());
        shopId = prefs().getString("shop", "");
    }

    /** MainActivity on the order list, once the permissions and the list have arrived. */
    protected void start() {
        main = startMain();
        listShown();
    }

    /** Waits until the order list has drawn its rows (or its empty state). */
    protected void listShown() {
        idleUntil("the order list", () -> {
            RecyclerView rv = main.findViewById(R.id.recyclerViewOrder);
            return main.customerViewModel.getPermissionList().getValue() != null && shownFragment(main) instanceof OrderListFragment
                    && rv != null && (rv.getVisibility() != View.VISIBLE || rv.getAdapter().getItemCount() > 0);
        });
    }

    protected String customer(String name, String mobile) throws Exception {
        return api().saveCustomer(json("{\"shop_id\":\"" + shopId + "\",\"full_name\":\"" + name + "\",\"mobile_number\":\""
                + mobile + "\",\"gender_id\":\"1\"}")).execute().body().getCustomerId();
    }

    /** One dress item (a shirt with a cloth) as the item form sends it. */
    protected static String item(String price, int dueInDays, boolean urgent) {
        return "{\"dress_id\":\"1\",\"price\":\"" + price + "\",\"is_urgent\":\"" + (urgent ? "1" : "0")
                + "\",\"expected_delivery_date\":\"" + LocalDate.now().plusDays(dueInDays) + " 00:00:00\",\"cloths\":[{\"file_id\":\"1\",\"length\":\"2\"}]}";
    }

    /** A new order saved as the new-order screen saves it; its id. */
    protected String order(String customerId, String... items) throws Exception {
        return api().saveOrder(json("{\"order\":{\"shop_id\":\"" + shopId + "\",\"added_by_user_id\":\"" + owner.getUserId()
                + "\",\"customer_id\":\"" + customerId + "\",\"dress_items\":[" + String.join(",", items) + "]}}")).execute().body().getOrderId();
    }

    /** A paid owner with one order of these items for a new customer (the next phone number); its id. */
    protected String prepare(String mobile, String name, String... items) throws Exception {
        owner(mobile, true);
        return order(customer(name, mobile.substring(0, 9) + (char) (mobile.charAt(9) + 1)), items);
    }

    /** MainActivity, then the detail of this customer's order. */
    protected void open(String name) {
        start();
        openOrder(name);
    }

    /** The owner's settings, saved as the settings screens save them. */
    protected void settings(String... pairs) throws Exception {
        Map<String, String> set = new HashMap<>();
        set.put("user_id", owner.getUserId());
        for (int i = 0; i < pairs.length; i += 2) set.put(pairs[i], pairs[i + 1]);
        api().saveUserSettings(set).execute();
    }

    /** Changes an order as the detail screen does (fields as JSON members). */
    protected void update(String orderId, String fields) throws Exception {
        api().updateOrder(json("{\"order\":{\"order_id\":\"" + orderId + "\"," + fields + "}}")).execute();
    }

    /** A payment (type 1) or the discount (type 2), as the payment dialog adds it. */
    protected void pay(String orderId, String amount, String type) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("order_id", orderId);
        p.put("amount", amount);
        p.put("payment_method", "1");
        p.put("payment_type", type);
        p.put("payment_date", LocalDate.now() + " 10:00:00");
        api().addOrderPayment(p).execute();
    }

    /** The order as the stand-in holds it now. */
    protected static DetailOrder saved(String orderId) {
        try {
            return api().getOrderDetail(orderId).execute().body().getOrder();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json"), s);
    }

    /** Taps the list row of this customer's order and waits for the detail with its customer. */
    protected void openOrder(String customerName) {
        tap(row(R.id.recyclerViewOrder, customerName).findViewById(R.id.relativeItem));
        idleUntil("the order detail", () -> shownFragment(main) instanceof DetailOrderFragment && main.detailOrderViewModel.getCustomer() != null
                && main.detailOrderViewModel.getOrder() != null && text(R.id.textViewStatus).length() > 0
                && main.findViewById(R.id.recyclerViewOrderDetail) != null);
        laidOut(main.getWindow().getDecorView());
    }

    /** The dialog fragment of this class, once its view is up. */
    protected <T extends DialogFragment> T dialog(Class<T> type) {
        idleUntil(type.getSimpleName(), () -> find(type) != null);
        return find(type);
    }

    private <T extends DialogFragment> T find(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** Picks the n-th status (1 Received .. 5 Cancelled) in a status dialog. */
    protected void pickStatus(DialogFragment d, int status) {
        ((RadioGroup) d.getView().findViewById(R.id.radioGroupOrderStatus)).getChildAt(status - 1).performClick();
        idleUntil("the pick", () -> true);
    }

    /** Taps a view; the clock moves on first, so the app's double-click guards let the tap through. */
    protected void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
        idleUntil("the tap", () -> true);
    }

    protected void tap(int id) {
        tap(main.findViewById(id));
    }

    protected String text(int id) {
        return text(main.findViewById(id));
    }

    protected static String text(View v) {
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    protected static void setText(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    /** The texts of the shown views with this id under the root, in screen order (the root laid out first). */
    protected static java.util.List<String> texts(View root, int id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(laidOut(root), id, out);
        return out;
    }

    private static void collect(View v, int id, java.util.List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The shown row of a list holding this text, after laying the screen out. */
    protected View row(int list, String label) {
        laidOut(main.getWindow().getDecorView());
        return find(main.findViewById(list), label);
    }

}
