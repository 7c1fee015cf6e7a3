/*
 * Signs up owners through the shared test helpers, then builds MainActivity and checks its shell:
 * drawer rows, bottom tabs, outgoing intents, log out, role-filtered menus and the update and rate
 * prompts. The drawer helpers open the drawer, wait for its adapter, lay the list out at a fixed
 * size and read row titles from the view holders, so a row can be tapped by its title. The shell
 * keeps its selection and counters in static fields, so resetShell runs before every test and is
 * public for other tests that start MainActivity. Update prompts are driven by RemoteConfigServer
 * values, which are removed in finally blocks so later tests see the app's own version.
 */
package com.dalnorel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.AppTest;
import com.dalnorel.R;
import com.dalnorel.backend.BackendServer;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.ui.authentication.AuthenticationActivity;
import com.google.firebase.remoteconfig.RemoteConfigServer;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** MainActivity's shell: the drawer, the bottom tabs, share, links, log out, update and rate prompts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShellTest extends AppTest {

    @Before
    public void freshProcess() {
        resetShell();
    }

    /** The shell keeps its selection in statics; a new process starts with these. */
    public static void resetShell() {
        // Without zeroing these, a MainActivity built later in the same process would start on the
        // tab and counts an earlier test left behind.
        AppConstants.CURRENT_POSITION = 0;
        AppConstants.bottomMenuSelect = 0;
        MainActivity.countOrders = MainActivity.countTasks = MainActivity.countGallery = MainActivity.countReports = 0;
    }

    /** The drawer's rows as laid out, opened as the screens open it. */
    static RecyclerView drawer(MainActivity main) {
        // Opening the drawer the way the screens do makes it bind its rows. The list is then
        // measured 480 wide and at most 2000 tall, then laid out so its rows get view holders.
        main.onDrawerClicked();
        RecyclerView list = main.findViewById(R.id.list);
        idleUntil("the drawer rows", () -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list;
    }

    static List<String> rowTitles(MainActivity main) {
        RecyclerView list = drawer(main);
        List<String> titles = new ArrayList<>();
        // Titles are read in adapter order from each row's title view.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** Taps the drawer row with this title. */
    public static void row(MainActivity main, String title) {
        RecyclerView list = drawer(main);
        // This opens the drawer twice, directly and through rowTitles. The index is that of the
        // first row with exactly this title; a missing title gives -1, and the lookup then finds
        // no row.
        int i = rowTitles(main).indexOf(title);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        // The idle lets the click's navigation or dialog run before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachDrawerRowAndTabOpensItsScreen() throws Exception {
        signedUpOwner("9400000010");
        MainActivity main = startMain();
        assertEquals(R.id.orderListFragment, destination(main));
        assertEquals(Arrays.asList("Orders", "Edit Profile", "Customers", "Shop Expenses", "Admin", "Customer Reviews",
                "Backup", "Settings", "My Profile", "Contacts", "Share", "FAQ", "Logout"), rowTitles(main));
        screenshot(main, "shell-drawer");

        // Each row is paired with the destination it should open. Orders comes last so the loop
        // ends back on the order list, the only one of these destinations where the bottom bar is
        // visible.
        Object[][] rows = {{"Edit Profile", R.id.editShopFragment}, {"Customers", R.id.customersFragment},
                {"Shop Expenses", R.id.shopExpenseFragment}, {"Admin", R.id.administrationFragment},
                {"Customer Reviews", R.id.customerReviewFragment}, {"Backup", R.id.backUpFragment},
                {"Settings", R.id.settingsFragment}, {"My Profile", R.id.myAccountFragment},
                {"Contacts", R.id.contactFragment}, {"FAQ", R.id.faqFragment}, {"Orders", R.id.orderListFragment}};
        for (Object[] r : rows) {
            row(main, (String) r[0]);
            // A screen may show a dialog while it loads, so the destination is checked only once
            // none is showing.
            idleUntil(r[0] + " loaded", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
            assertEquals((String) r[0], (int) r[1], destination(main));
            assertEquals(r[0] + " shows the bottom bar", "Orders".equals(r[0]),
                    main.findViewById(R.id.llBottomMenu).getVisibility() == View.VISIBLE);
        }

        // Each bottom tab's view id is paired with its destination; Orders again comes last.
        int[][] tabs = {{R.id.llTasks, R.id.taskListFragment}, {R.id.llGallery, R.id.galleryFragment},
                {R.id.llReports, R.id.reportsFragment}, {R.id.llOrders, R.id.orderListFragment}};
        for (int[] t : tabs) {
            main.findViewById(t[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(t[1], destination(main));
        }
    }

    @Test
    public void shareTermsAndPrivacyOpenTheirIntents() throws Exception {
        signedUpOwner("9400000011");
        MainActivity main = startMain();
        row(main, "Share");
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.dalnorel"));

        // The terms and privacy links start intents whose data is exactly the matching URL string
        // resource.
        main.findViewById(R.id.textViewTerms).performClick();
        assertEquals(main.getString(R.string.terms_and_agreements_url), shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.textViewPolicy).performClick();
        assertEquals(main.getString(R.string.privacy_policy_url), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void logOutReturnsToSignUp() throws Exception {
        signedUpOwner("9400000012");
        MainActivity main = startMain();
        // Logout finishes MainActivity, empties the default preferences and starts the
        // authentication activity. With nothing stored, that activity stays open on the phone
        // screen.
        row(main, "Logout");
        assertTrue(main.isFinishing());
        assertTrue(prefs().getAll().isEmpty());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        AuthenticationActivity auth = org.robolectric.Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        assertFalse(auth.isFinishing());
        assertNotNull(auth.findViewById(R.id.editTextPhone));
    }

    @Test
    public void aTailorSeesOnlyTheRowsAndTabsOfTheirRole() throws Exception {
        LoginUser owner = signedUpOwner("9400000013");
        // The tailor is created through the save-user API as a user of the owner's shop, with role
        // 3 and the owner as creator. The shop id comes from the "shop" preference written during
        // sign-up.
        String body = "{\"user\":{\"user_full_name\":\"Ravi\",\"country_code\":\"+91\",\"mobile_number\":\"9400000014\","
                + "\"email\":\"\",\"user_type\":\"1\",\"shop_id\":\"" + prefs().getString("shop", "") + "\","
                + "\"created_by_user_id\":\"" + owner.getUserId() + "\",\"role_id\":\"3\"}}";
        api().saveUser(RequestBody.create(MediaType.parse("application/json"), body)).execute();
        // The tailor signs in on the sign-up screens: a staff user goes straight to MainActivity.
        prefs().edit().clear().commit();
        AuthenticationActivity auth = org.robolectric.Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((TextView) auth.findViewById(R.id.editTextPhone)).setText("9400000014");
        auth.findViewById(R.id.textViewNext).performClick();
        idleUntil("the OTP screen", () -> auth.findViewById(R.id.otpView) != null);
        ((com.mukesh.OtpView) auth.findViewById(R.id.otpView)).setText(BackendServer.lastOtp("9400000014"));
        // Unlike a new number, no shop screen follows the OTP. The test waits for a started
        // activity and checks that it is MainActivity.
        idleUntil("MainActivity", () -> shadowOf(auth).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = startMain();
        // Role 3 (Tailor) has permissions 2, 5 and 10: no admin (6), shop (3) or customers (4) rows.
        assertEquals(Arrays.asList("Orders", "Contacts", "Share", "FAQ", "Logout"), rowTitles(main));
        // The tabs follow the same role: tasks and gallery stay visible, while reports is gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.materialTasks).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.materialGallery).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.materialReports).getVisibility());
        row(main, "Contacts");
        assertEquals(R.id.contactFragment, destination(main));
        // The stored "user" preference now holds the tailor, parsed with Gson into LoginUser.
        assertEquals("Ravi", new Gson().fromJson(prefs().getString("user", null), LoginUser.class).getUserFullName());
    }

    @Test
    public void aNewerPublishedVersionPromptsAnUpdate() throws Exception {
        signedUpOwner("9400000015");
        MainActivity current = startMain();
        // dialog1 is the tag the update prompt's fragment is looked up by. With no remote
        // appVersion set, no such fragment is added.
        assertNull("no prompt at the app's own version", current.getSupportFragmentManager().findFragmentByTag("dialog1"));

        // A published appVersion of 20500 is newer than the app's own, and the prompt's message
        // shows it as 2.5.0.
        RemoteConfigServer.put("appVersion", "20500");
        try {
            MainActivity main = startMain();
            DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog1");
            assertNotNull(dialog);
            TextView message = dialog.getView().findViewById(R.id.textViewUpdateMessage);
            assertTrue(message.getText().toString().contains("2.5.0"));
            screenshot(main, "shell-update");
            dialog.getView().findViewById(R.id.textViewUpdate).performClick();
            // The update button opens the market URI for the app's package.
            assertEquals("market://details?id=com.dalnorel", shadowOf(main).getNextStartedActivity().getDataString());
        } finally {
            RemoteConfigServer.remove("appVersion");
        }
    }

    /** The update prompt of a fetch that answers after the user has left waits, and shows when they come back. */
    @Test
    public void anUpdateFetchedAfterLeavingPromptsOnReturn() throws Exception {
        signedUpOwner("9400000017");
        // A controller is kept, rather than using startMain, so the lifecycle can be driven one
        // step at a time.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil("the order list", () -> controller.get().findViewById(R.id.nav_host_main_fragment) != null);
        RemoteConfigServer.put("appVersion", "20500");
        try {
            // back in the app, and gone again before the fetch this resume started has answered
            controller.pause().resume().pause().stop();
            // Half a second of idling gives the fetch time to answer while the activity is
            // stopped, and no prompt may be added then.
            idleFor(500);
            assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("dialog1"));
            // Restarting and resuming brings the activity back, and the held-back prompt is then
            // expected to appear.
            controller.restart().resume();
            idleUntil("the prompt", () -> controller.get().getSupportFragmentManager().findFragmentByTag("dialog1") != null);
        } finally {
            RemoteConfigServer.remove("appVersion");
        }
    }

    /**
     * Returns the showing AlertDialog whose title equals the rate_dialog_title string. It returns
     * null when there is none, which the test uses to assert that no prompt appeared.
     */
    private static AlertDialog rateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && context().getString(R.string.rate_dialog_title)
                    .contentEquals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) return (AlertDialog) d;
        }
        return null;
    }

    @Test
    public void theRatePromptComesAfterEnoughDaysAndLaunches() throws Exception {
        signedUpOwner("9400000016");
        // The install date is set two days back with 20 launches, so the launch count is high but
        // the age is too low for a prompt.
        context().getSharedPreferences("gnt_review_manager", Context.MODE_PRIVATE).edit()
                .putLong("install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).putInt("launch_times", 20).commit();
        startMain();
        assertNull("not before three days", rateDialog());

        // Only install_date is rewritten, to four days back. launch_times keeps its 20, so the age
        // is the only thing that changes between the two starts.
        context().getSharedPreferences("gnt_review_manager", Context.MODE_PRIVATE).edit()
                .putLong("install_date", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)).commit();
        MainActivity main = startMain();
        AlertDialog rate = rateDialog();
        assertNotNull(rate);
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.dalnorel", shadowOf(main).getNextStartedActivity().getDataString());
        // Accepting opens the market URI and stores agree_show_dialog as false. The read defaults
        // to true, so a missing key would also fail the check.
        assertFalse(context().getSharedPreferences("gnt_review_manager", Context.MODE_PRIVATE).getBoolean("agree_show_dialog", true));
    }
}
