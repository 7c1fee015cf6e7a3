package com.dalnorel.ui.main.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.AppTest;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.dialog.blur.AlertDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Shared set-up of the tasks, administration and shop expense tests: a shop with data saved as its screens save it. */
public abstract class AbstractTaskAdminTest extends AppTest {
    protected String shop, user;
    protected final List<String> shopTasks = new ArrayList<>();

    protected static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json"), s);
    }

    /** A signed-up owner on a paid plan. */
    protected void owner(String mobile) throws IOException {
        LoginUser u = signedUpOwner(mobile);
        paidPlan(u.getUserId());
        user = u.getUserId();
        shop = prefs().getString("shop", "");
    }

    /** The shop's task templates, as Administration saves them: name and days, in this order. */
    protected void shopTasks(String... nameDays) throws IOException {
        for (String t : nameDays) {
            String[] p = t.split(":");
            shopTasks.add(api().createShopTask(json("{\"shop_tasks\":[{\"shop_id\":\"" + shop + "\",\"task_name\":\"" + p[0]
                    + "\",\"task_days\":\"" + p[1] + "\"}]}")).execute().body().getShopTasks().get(0));
        }
    }

    /** An order for a new customer with one dress item to complete on that day, holding the shop's tasks in these states. */
    protected String item(String customer, String mobile, LocalDate due, String... statuses) throws IOException {
        String c = api().saveCustomer(json("{\"shop_id\":\"" + shop + "\",\"full_name\":\"" + customer + "\",\"mobile_number\":\""
                + mobile + "\",\"gender_id\":\"1\",\"added_by_user_id\":\"" + user + "\"}")).execute().body().getCustomerId();
        String order = api().saveOrder(json("{\"shop_id\":\"" + shop + "\",\"customer_id\":\"" + c + "\",\"added_by_user_id\":\"" + user
                + "\",\"dress_items\":[{\"dress_id\":\"1\",\"price\":\"500\",\"expected_completion_date\":\"" + due + " 00:00:00\"}]}"))
                .execute().body().getOrderId();
        String item = api().getOrderDetail(order).execute().body().getOrder().getDressItems().get(0).getId();
        StringBuilder tasks = new StringBuilder();
        for (int i = 0; i < statuses.length; i++)
            tasks.append(i > 0 ? "," : "").append("{\"shop_task_id\":\"").append(shopTasks.get(i)).append("\",\"sort_order\":\"")
                    .append(i + 1).append("\",\"task_status_id\":\"").append(statuses[i]).append("\"}");
        api().saveOrderDressTask(json("{\"dress_item\":{\"order_dress_id\":\"" + item + "\"},\"dress_tasks\":[" + tasks + "]}")).execute();
        return item;
    }

    /** A staff user as the add-user dialog saves one. */
    protected void staff(String name, String mobile, String role) throws IOException {
        api().saveUser(json("{\"user\":{\"user_full_name\":\"" + name + "\",\"country_code\":\"+91\",\"mobile_number\":\"" + mobile
                + "\",\"email\":\"\",\"user_type\":\"1\",\"shop_id\":\"" + shop + "\",\"created_by_user_id\":\"" + user
                + "\",\"role_id\":\"" + role + "\"}}")).execute();
    }

    /** A staff user signed in with their phone and OTP, with what the sign-in screens store. */
    protected static void signedInStaff(String mobile) throws IOException {
        prefs().edit().clear().commit();
        prefs().edit().putString("user", new Gson().toJson(signedIn(mobile))).putInt("logged in", 1).commit();
    }

    /** MainActivity once the user's permissions have arrived. */
    protected static MainActivity main() {
        MainActivity main = startMain();
        idleUntil("permissions", () -> main.customerViewModel.getPermissionList().getValue() != null);
        // a phone's clock has run since boot: the app's double-tap guard lets the first tap through
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        return main;
    }

    /** The texts of the shown views with this id under root. */
    protected static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root == null || root.getVisibility() != View.VISIBLE) return out;
        if (root.getId() == id && root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    /** The drawer's menu titles. */
    protected static List<String> drawer(MainActivity main) {
        return texts(laidOut(main.findViewById(R.id.list)), R.id.title);
    }

    /** Taps the drawer entry with this title. */
    protected static void drawer(MainActivity main, String title) {
        RecyclerView list = (RecyclerView) laidOut(main.findViewById(R.id.list));
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i), R.id.title).contains(title)) {
                list.getChildAt(i).performClick();
                return;
            }
        throw new AssertionError("no drawer entry " + title + " in " + drawer(main));
    }

    /** The shown dialog of this class, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends DialogFragment> T dialog(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return (T) f;
        return null;
    }

    protected static <T extends DialogFragment> T shown(MainActivity main, Class<T> type) {
        idleUntil(type.getSimpleName(), () -> dialog(main, type) != null);
        return dialog(main, type);
    }

    /** A tap, then a second passes (ButterKnife and the app's double-tap guard ignore quicker taps). */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    protected static <T extends View> T in(DialogFragment d, int id) {
        return d.getDialog().findViewById(id);
    }

    // ---- Administration ----

    protected static MainActivity openAdmin() {
        MainActivity main = main();
        drawer(main, "Admin");
        idleUntil("administration", () -> destination(main) == R.id.administrationFragment);
        CustomerViewModel m = main.customerViewModel;
        idleUntil("its five lists", () -> m.getTaskList().getValue() != null && m.getCustomDressList().getValue() != null
                && m.getUserList().getValue() != null && m.getExpenseList().getValue() != null && m.getAllPermissionList() != null);
        return main;
    }

    protected static void tab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tabsAdmin)).getTabAt(position).select();
        shadowIdle();
    }

    protected static void shadowIdle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> rows(MainActivity main, int list) {
        return texts(laidOut(main.findViewById(list)), R.id.textViewTaskName);
    }

    /** The row's button with this id, in the list's row showing this name. */
    protected static View rowButton(MainActivity main, int list, String name, int id) {
        RecyclerView rv = (RecyclerView) laidOut(main.findViewById(list));
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i), R.id.textViewTaskName).contains(name)) return rv.getChildAt(i).findViewById(id);
        throw new AssertionError("no row " + name);
    }

    /** Drags the row at from onto to, as the list's ItemTouchHelper does. */
    protected static void drag(RecyclerView rv, int from, int to) throws Exception {
        laidOut(rv);
        for (int i = 0; i < rv.getItemDecorationCount(); i++)
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                ((ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(i)))
                        .onMove(rv, rv.findViewHolderForAdapterPosition(from), rv.findViewHolderForAdapterPosition(to));
                return;
            }
        throw new AssertionError("no drag helper");
    }

    /** Confirms the delete alert. */
    protected static void confirmDelete(MainActivity main) {
        tap(in(shown(main, AlertDialogFragment.class), R.id.textViewDelete));
    }
}
