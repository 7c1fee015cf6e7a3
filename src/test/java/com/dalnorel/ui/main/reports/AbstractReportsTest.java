package com.dalnorel.ui.main.reports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.AppTest;
import com.dalnorel.R;
import com.dalnorel.ui.main.MainActivity;
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Shared steps of the reports, plans and bill tests: a shop's order, and views as laid out on screen. */
public abstract class AbstractReportsTest extends AppTest {

    /**
     * Customer Ravi (9811111111) with an order of a shirt (500, due yesterday) and a trouser (300), 200 of it paid
     * in cash, saved through the calls the customer, order and payment screens make.
     */
    protected static String order() throws IOException {
        String shop = prefs().getString("shop", null);
        String customer = api().saveCustomer(json("{'shop_id':'%s','full_name':'Ravi','mobile_number':'9811111111',"
                + "'gender_id':'1'}", shop)).execute().body().getCustomerId();
        String order = api().saveOrder(json("{'shop_id':'%s','customer_id':'%s','dress_items':[{'dress_id':'1','price':"
                + "'500','expected_delivery_date':'%s'},{'dress_id':'2','price':'300'}]}", shop, customer,
                LocalDate.now().minusDays(1))).execute().body().getOrderId();
        Map<String, String> pay = new HashMap<>();
        pay.put("order_id", order);
        pay.put("amount", "200");
        pay.put("payment_type", "1");
        pay.put("payment_method", "1");
        api().addOrderPayment(pay).execute();
        return order;
    }

    protected static RequestBody json(String format, Object... args) {
        return RequestBody.create(MediaType.parse("application/json"), String.format(format, args).replace('\'', '"'));
    }

    /** The view as laid out on a 480x800 screen (RecyclerViews make their rows in layout). */
    protected static <T extends View> T shown(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return activity.findViewById(id);
    }

    /**
     * Taps a view and runs what the tap posted: ButterKnife's click listeners ignore every tap until their
     * posted re-enable has run, even in the next test.
     */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(shown(activity, id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) shown(activity, id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Row i of the list as laid out. */
    protected static View row(Activity activity, int list, int i) {
        return ((RecyclerView) shown(activity, list)).getChildAt(i);
    }

    /** The first row inside the first group of a report list grouped by date or customer. */
    protected static View firstRow(Activity activity, int list) {
        return ((RecyclerView) row(activity, list, 0).findViewById(R.id.recyclerViewPaymentData)).getChildAt(0);
    }

    protected static int rows(Activity activity, int list) {
        RecyclerView r = shown(activity, list);
        return r == null || r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    /** Chooses a month (0 = January) in the month/year picker that is open, and taps OK. */
    protected static void pickMonth(MainActivity main, int month, int year) {
        idleUntil("the month picker", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MonthYearPickerDialogFragment));
        AlertDialog dialog = (AlertDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MonthYearPickerDialogFragment).findFirst()
                .map(f -> ((DialogFragment) f).getDialog()).get();
        List<NumberPicker> wheels = all(dialog.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(1).setValue(year);
        wheels.get(0).setValue(month);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Every view of the type under root, in layout order. */
    protected static <T> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    /** Opens the drawer from the order list and taps its row of that title. */
    protected static void drawer(MainActivity main, String title) {
        tap(main, R.id.imageViewDrawer);
        RecyclerView list = shown(main, R.id.list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (title.equals(text(list.getChildAt(i), R.id.title))) {
                tap(list.getChildAt(i));
                return;
            }
        throw new AssertionError("no drawer row " + title);
    }

    /** The bottom Reports tab, once the dashboard has loaded. */
    protected static MainActivity openReports() {
        MainActivity main = startMain();
        tap(main, R.id.llReports);
        loaded(main, 0);
        return main;
    }

    /** Waits for the report request just made (its "fetching" dialog) and then for rows in the list, if any. */
    private static void loaded(MainActivity main, int list) {
        Dialog fetching = ShadowDialog.getLatestDialog();
        idleUntil("the report", () -> !fetching.isShowing() && (list == 0 || rows(main, list) > 0));
    }

    /** Taps report tab i and waits until its list (if any: 0 for none) has rows. */
    protected static void tab(MainActivity main, int i, int list) {
        ((TabLayout) main.findViewById(R.id.reportsTab)).getTabAt(i).select();
        loaded(main, list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the page ends
    }
}
