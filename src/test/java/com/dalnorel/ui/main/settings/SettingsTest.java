/*
 * Robolectric tests that open MainActivity's menu screens (Settings, Backup, FAQ, Customer
 * Reviews, Edit Profile) with ShellTest.row and drive them through taps on their real views. After
 * each save they check the screen and also what the server reached through api() now holds. Each
 * test signs up an owner with its own mobile number before startMain, so the tests do not share an
 * account. freshProcess runs before every test and is called again mid-test to model a restart: it
 * resets the static AppConstants and SetUpShopNextFragment fields, so a later startMain must load
 * them again. Several tests leave a screen or destroy the activity while replies are held, dropped
 * or refused, and assert only where the app ends up.
 */
package com.dalnorel.ui.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.AppTest;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.Shop;
import com.dalnorel.model.models.UserSettings;
import com.dalnorel.ui.authentication.SetUpShopNextFragment;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.ShellTest;
import com.dalnorel.utils.dialog.blur.CustomizeBillDialog;
import com.dalnorel.utils.dialog.blur.SendSMSFormat;
import com.suke.widget.SwitchButton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Settings, SMS statuses, bill terms, backup, FAQ, shop reviews and shop profile editing. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends AppTest {
    /**
     * The activity under test. It is reassigned whenever a test restarts or recreates
     * MainActivity, so every helper reads through this field rather than a local copy.
     */
    private MainActivity main;
    /**
     * Must be set before saved() is called, because saved() reads the user id from it.
     */
    private LoginUser owner;

    /**
     * Runs before every test, and is called directly mid-test to reset the same statics before a
     * second startMain.
     */
    @Before
    public void freshProcess() {
        // Resets the navigation shell's state before the statics below are set.
        ShellTest.resetShell();
        // The settings a new process starts with, before the order list loads the saved ones.
        AppConstants.MEASUREMENT_UNIT_VALUE = "CM";
        // A chained assignment, so all three flags start as "0". The GST switches therefore begin
        // off, and a test that waits for GST_BILL to become "1" can tell a reload from this
        // default.
        AppConstants.HIDE_MEASUREMENT_VALUE = AppConstants.GST_BILL = AppConstants.GST_INCLUDE_IN_PRICE = "0";
        AppConstants.GSTIN = AppConstants.GST_RATE = "";
        AppConstants.CUSTOMIZE_BILL_TERMS = AppConstants.CUSTOMIZE_SMS_TO_CUSTOMER_VALUE = "0";
        // The pattern starts at "1". The settings test later expects "2" once the serial radio
        // button is chosen and saved.
        AppConstants.CUSTOMIZE_ORDER_NUMBER_PATTERN = "1";
        // Clears the location a previous test may have left, so the edit-profile location screen
        // starts from the shop's own coordinates.
        SetUpShopNextFragment.shopLocation = null;
        SetUpShopNextFragment.latitude = SetUpShopNextFragment.longitude = 0;
    }

    /**
     * Signs up before starting the activity, because the activity needs the stored user to reach
     * its menu.
     */
    private void open(String mobile, String row) throws Exception {
        owner = signedUpOwner(mobile);
        main = startMain();
        ShellTest.row(main, row);
    }

    /** A tap, a while after the last one (ButterKnife and the app's double-click guard drop quick repeats). */
    private void tap(int id) {
        // Waits two seconds before the click, so this tap is not dropped as a repeat of the
        // previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.findViewById(id).performClick();
        // Runs the work the click posted, such as a navigation or a dialog, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a switch, which changes once its animation has run. */
    private void flip(int id) {
        ((SwitchButton) main.findViewById(id)).toggle();
        // Without this wait, on() read right after toggle() could still return the old state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private boolean on(int id) {
        return ((SwitchButton) main.findViewById(id)).isChecked();
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Clears earlier toasts first; otherwise an identical toast from an earlier save would end the
     * wait at once. The wait ends only when the latest toast has exactly this text.
     */
    private void saveAndWait(int button, String toast) {
        ShadowToast.reset();
        tap(button);
        // For example, the first settings save with an 11-character GSTIN waits for the
        // error_enter_valid_gstin text, not for "Settings saved".
        idleUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private UserSettings saved() throws Exception {
        // Reads the settings back from the server with a synchronous execute(). A null body would
        // throw here.
        return api().getSettings(owner.getUserId()).execute().body().getUserSettings();
    }

    /** A view of the row at this position of a list (in this view), once the list is laid out. */
    private static <T extends View> T cell(View root, int list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so list()
        // lays the list out first. A position off screen would still end in a
        // NullPointerException.
        return list(root.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static RecyclerView list(View list) {
        // laidOut returns the view it was given after layout, so the cast keeps the caller's
        // RecyclerView.
        return (RecyclerView) laidOut(list);
    }

    @Test
    public void settingsAreSavedShownAgainAndUsedByOtherScreens() throws Exception {
        // This owner is given a paid plan before the activity starts.
        owner = signedUpOwner("9400000020");
        paidPlan(owner.getUserId());
        main = startMain();
        // freshProcess set the unit to "CM", so the change to "IN" shows that the saved settings
        // have arrived.
        idleUntil("the settings loaded", () -> "IN".equals(AppConstants.MEASUREMENT_UNIT_VALUE));
        ShellTest.row(main, "Settings");
        assertTrue("the stand-in's unit for a new owner", ((RadioButton) main.findViewById(R.id.buttonInch)).isChecked());
        // The GST block is shown, but the GSTIN field stays hidden until the GST bill switch is
        // on.
        assertEquals(View.VISIBLE, main.findViewById(R.id.relativeGST).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.editTextGSTIN).getVisibility());

        tap(R.id.buttonCms);
        flip(R.id.switchHideMeasure);
        flip(R.id.switchHidecustomer);
        flip(R.id.switchGSTBill);
        assertEquals(View.VISIBLE, main.findViewById(R.id.editTextGSTIN).getVisibility());
        // An 11-character GSTIN is refused with the GSTIN error. The 15-character one then passes,
        // and the next error is about the missing rate.
        type(R.id.editTextGSTIN, "27AAPFU0939");
        saveAndWait(R.id.textViewSaveSettings, main.getString(R.string.error_enter_valid_gstin));
        type(R.id.editTextGSTIN, "27AAPFU0939F1ZV");
        saveAndWait(R.id.textViewSaveSettings, main.getString(R.string.error_enter_valid_gstrate));
        type(R.id.editTextGSTRate, "12");
        flip(R.id.switchIncludeGSTInPrice);
        // The serial radio button is what makes the saved order-number pattern "2".
        tap(R.id.radioButtonSerial);
        screenshot(main, "settings");
        saveAndWait(R.id.textViewSaveSettings, "Settings saved");
        // Opened again in the same session, the screen shows what was saved, and a second save keeps it.
        ShellTest.row(main, "FAQ");
        ShellTest.row(main, "Settings");
        assertTrue(on(R.id.switchIncludeGSTInPrice) && ((RadioButton) main.findViewById(R.id.radioButtonSerial)).isChecked());
        saveAndWait(R.id.textViewSaveSettings, "Settings saved");

        UserSettings s = saved();
        assertEquals("CM", s.getMeasurementUnit());
        assertEquals("1", s.getHideMeasurementToCustomer());
        assertEquals("27AAPFU0939F1ZV", s.getGstin());
        assertEquals("12", s.getGst_percent());
        assertEquals("1", s.getPrice_include_gst());
        assertEquals("2", s.getOrderNumberPattern());
        // SMS to customers was never turned on, so "0" is saved.
        assertEquals("0", s.getCustomSms());
        // The unit and the hide flag are also kept in local preferences under these keys.
        assertEquals("CM", prefs().getString("measurement unit", null));
        assertEquals("1", prefs().getString("hide standard dress", null));

        // A new start loads them from the stand-in and the screen shows them again.
        freshProcess();
        main = startMain();
        idleUntil("the settings loaded", () -> "1".equals(AppConstants.GST_BILL));
        ShellTest.row(main, "Settings");
        assertTrue(((RadioButton) main.findViewById(R.id.buttonCms)).isChecked());
        assertTrue(((RadioButton) main.findViewById(R.id.radioButtonSerial)).isChecked());
        assertTrue(on(R.id.switchHideMeasure) && on(R.id.switchHidecustomer) && on(R.id.switchGSTBill));
        assertEquals("27AAPFU0939F1ZV", text(R.id.editTextGSTIN));
        assertEquals("12", text(R.id.editTextGSTRate));
        assertTrue(on(R.id.switchIncludeGSTInPrice));
        assertFalse(on(R.id.switchSendSMS));

        // With GST bills, the new customer form asks for the customer's GSTIN.
        ShellTest.row(main, "Customers");
        // The add button may be missing or hidden while the customer list loads, so its visibility
        // is polled.
        idleUntil("the add button", () -> main.findViewById(R.id.imageViewAdd) != null
                && main.findViewById(R.id.imageViewAdd).getVisibility() == View.VISIBLE);
        tap(R.id.imageViewAdd);
        View menu = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is either the ListView itself or a group whose first child is the
        // ListView. Either way, the first entry is clicked.
        ListView entries = (ListView) (menu instanceof ListView ? menu : ((android.view.ViewGroup) menu).getChildAt(0));
        entries.performItemClick(null, 0, 0);
        idleUntil("the new customer form", () -> destination(main) == R.id.newCustomerFragment);
        // The customer GSTIN field is shown because GST bills were switched on.
        assertEquals(View.VISIBLE, main.findViewById(R.id.editTextCustomerGSTIN).getVisibility());
    }

    @Test
    public void smsStatusesAndBillTermsAreChosenAndSaved() throws Exception {
        owner = signedUpOwner("9400000021");
        // A serial order-number pattern is stored on the server before the app starts. A later
        // assert shows that a save which leaves the pattern untouched keeps it.
        Map<String, String> serial = new HashMap<>();
        serial.put("user_id", owner.getUserId());
        serial.put("order_number_pattern", "2");
        api().saveUserSettings(serial).execute();
        main = startMain();
        idleUntil("the settings loaded", () -> "IN".equals(AppConstants.MEASUREMENT_UNIT_VALUE));
        ShellTest.row(main, "Settings");
        tap(R.id.ivSendSMSSetting);
        // Both settings dialogs are found under the same "dialog1" tag.
        DialogFragment sms = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog1");
        int count = list(sms.getView().findViewById(R.id.recycleViewSendSMS)).getAdapter().getItemCount();
        // There is one row for each entry of the order_status_list array.
        assertEquals(main.getResources().getStringArray(R.array.order_status_list).length, count);
        for (int i = 0; i < count; i++) {
            CheckBox box = cell(sms.getView(), R.id.recycleViewSendSMS, i, R.id.checkBoxSendSMS);
            assertTrue("all statuses start chosen", box.isChecked());
            // Every row except positions 1 and 3 is unchecked. The saved value "2,4" shows the
            // positions are counted from one: position 1 becomes "2" and position 3 becomes "4".
            if (i != 1 && i != 3) box.performClick();
        }
        sms.getView().findViewById(R.id.textViewSaveSendSMS).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Saving a choice from the dialog turns the send-SMS switch on.
        assertTrue(on(R.id.switchSendSMS));

        tap(R.id.ivSettingTermsAndBills);
        DialogFragment bill = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog1");
        // The terms arrive by request, so the wait runs until all five rows are there.
        idleUntil("the bill terms", () -> ((RecyclerView) bill.getView().findViewById(R.id.recycleViewCustomizeBill))
                .getAdapter().getItemCount() == 5);
        assertEquals("Goods once sold will not be taken back.",
                ((CheckBox) cell(bill.getView(), R.id.recycleViewCustomizeBill, 0, R.id.checkBoxBillDescription)).getText().toString());
        // Rows 1 to 3 are clicked off. Rows 0 and 4 stay chosen, which the save below records as
        // "1,5", again counted from one.
        for (int i = 1; i < 4; i++) cell(bill.getView(), R.id.recycleViewCustomizeBill, i, R.id.checkBoxBillDescription).performClick();
        screenshot(main, "settings-bill-terms");
        bill.getView().findViewById(R.id.textViewSaveBill).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(on(R.id.switchCustomizeBill));

        saveAndWait(R.id.textViewSaveSettings, "Settings saved");
        UserSettings s = saved();
        assertEquals("2,4", s.getCustomSms());
        assertEquals("1,5", s.getCustomBillTerms());
        // The order-number pattern was left alone, so the save sent none and the saved one stays.
        assertEquals("2", s.getOrderNumberPattern());
        // The unit is still the server's "IN", because this test never changed it.
        assertEquals("IN", s.getMeasurementUnit());

        // Opened again, the dialog shows the saved choice.
        tap(R.id.ivSendSMSSetting);
        DialogFragment again = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog1");
        // Row 1 was kept and row 2 was cleared, so the reopened dialog reflects the saved "2,4".
        assertTrue(((CheckBox) cell(again.getView(), R.id.recycleViewSendSMS, 1, R.id.checkBoxSendSMS)).isChecked());
        assertFalse(((CheckBox) cell(again.getView(), R.id.recycleViewSendSMS, 2, R.id.checkBoxSendSMS)).isChecked());
        // Closed without saving, so the earlier choice stands for the save below.
        again.getView().findViewById(R.id.ivCloseSendSMS).performClick();

        // Switched off and saved, both stay off when the screen is opened again.
        flip(R.id.switchSendSMS);
        flip(R.id.switchCustomizeBill);
        saveAndWait(R.id.textViewSaveSettings, "Settings saved");
        // With the switch off, the SMS setting is saved as "0" rather than the earlier list.
        assertEquals("0", saved().getCustomSms());
        ShellTest.row(main, "FAQ");
        ShellTest.row(main, "Settings");
        assertFalse(on(R.id.switchSendSMS) || on(R.id.switchCustomizeBill));
    }

    @Test
    public void settingsOpenWithoutAStoredUser() throws Exception {
        signedUpOwner("9400000027");
        main = startMain();
        // commit() writes at once, so the stored user is gone before Settings opens.
        prefs().edit().remove("user").commit();
        ShellTest.row(main, "Settings");
        assertEquals(R.id.settingsFragment, destination(main));
    }

    @Test
    public void closingTheBillTermsBeforeTheirRequestFails() throws Exception {
        open("9400000028", "Settings");
        // The dialog is opened and closed inside whileConnectionsDrop, so it is closed before its
        // request can get an answer.
        whileConnectionsDrop(() -> {
            tap(R.id.ivSettingTermsAndBills);
            DialogFragment bill = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog1");
            bill.getView().findViewById(R.id.imageViewClosePermission).performClick();
        });
        // No "dialog1" fragment remains once the close has run.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog1"));
    }

    /** Settings left for the FAQ before their save is answered. */
    @Test
    public void leavingSettingsBeforeTheirSaveIsAnswered() throws Exception {
        open("9400000032", "Settings");
        // The save is tapped and the screen is left while replies are held. The save's answer
        // therefore reaches a screen that is already gone.
        whileRepliesWait(() -> {
            tap(R.id.textViewSaveSettings);
            ShellTest.row(main, "FAQ");
        });
        // Gives the held reply time to arrive before the navigation is checked.
        idleFor(1000);
        assertEquals(R.id.faqFragment, destination(main));
    }

    /** The SMS statuses and bill terms dialogs, brought back by the system after the process was ended, close. */
    @Test
    public void smsAndBillDialogsRestoredAfterProcessDeathClose() throws Exception {
        signedUpOwner("9400000033");
        // Built through a controller so the activity can be recreated, as it would be after the
        // process was ended.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idleUntil("the order list", () -> destination(main) == R.id.orderListFragment);
        ShellTest.row(main, "Settings");
        for (int button : new int[]{R.id.ivSendSMSSetting, R.id.ivSettingTermsAndBills}) {
            tap(button);
            idleUntil("the dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog1") != null);
            // a new process: the dialogs' static fields are empty again
            emptyStatics(SendSMSFormat.class, "ordersStatusList", "listener");
            emptyStatics(CustomizeBillDialog.class, "api", "listener");
            // The recreated activity replaces main, so the next button in the loop is tapped on
            // the new one.
            main = recreatedWithDialogClosed(controller);
        }
    }

    @Test
    public void aBackupScheduleIsSetAndShownAgain() throws Exception {
        open("9400000022", "Backup");
        assertFalse(on(R.id.switchActivate));
        flip(R.id.switchActivate);
        // The checks come in a fixed order: frequency first, then delivery type. Each one is met
        // before the next save.
        saveAndWait(R.id.textViewScheduleBackup, "Please select frequency");
        tap(R.id.radioWeekly);
        saveAndWait(R.id.textViewScheduleBackup, "Please select delivery type");
        tap(R.id.radioUpload);
        screenshot(main, "backup");
        saveAndWait(R.id.textViewScheduleBackup, "Backup schedule saved");

        ShellTest.row(main, "FAQ");
        ShellTest.row(main, "Backup");
        // The schedule is loaded again by request, so the wait runs until the switch shows it as
        // active.
        idleUntil("the schedule", () -> on(R.id.switchActivate));
        assertTrue(((RadioButton) main.findViewById(R.id.radioWeekly)).isChecked());
        assertTrue(((RadioButton) main.findViewById(R.id.radioUpload)).isChecked());
    }

    @Test
    public void leavingBackupBeforeAnActiveScheduleArrives() throws Exception {
        owner = signedUpOwner("9400000029");
        // An active schedule is stored before the start, so opening Backup requests a schedule
        // that has something to show.
        Map<String, String> schedule = new HashMap<>();
        schedule.put("user_id", owner.getUserId());
        schedule.put("frequency", "2");
        schedule.put("delivery_type", "2");
        schedule.put("is_active", "1");
        api().saveUserBackupSchedule(schedule).execute();
        main = startMain();
        // the schedule's answer waits until the screen is left (the stand-in answers holding its store)
        whileRepliesWait(() -> {
            ShellTest.row(main, "Backup");
            ShellTest.row(main, "FAQ");
        });
        // Lets the held answer arrive after FAQ is open.
        idleFor(1000);
        assertEquals(R.id.faqFragment, destination(main));
    }

    @Test
    public void theFaqListsItsNumberedQuestions() throws Exception {
        open("9400000023", "FAQ");
        // The question list gets its adapter and rows only after its request is answered, so both
        // are checked.
        idleUntil("the questions", () -> ((RecyclerView) main.findViewById(R.id.recyclerViewFaq)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.recyclerViewFaq)).getAdapter().getItemCount() > 0);
        View root = main.getWindow().getDecorView();
        assertEquals("1", ((TextView) cell(root, R.id.recyclerViewFaq, 0, R.id.textViewSerialNo)).getText().toString());
        assertEquals("How do I add a new order?", ((TextView) cell(root, R.id.recyclerViewFaq, 0, R.id.textViewQuestion)).getText().toString());
        screenshot(main, "faq");
    }

    @Test
    public void leavingTheFaqBeforeItsRequestFails() throws Exception {
        signedUpOwner("9400000030");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idleUntil("the order list", () -> destination(main) == R.id.orderListFragment);
        // Opening FAQ, cancelling the latest dialog, pressing back and destroying the activity all
        // happen while connections drop. The request can therefore only fail after the activity is
        // gone.
        whileConnectionsDrop(() -> {
            ShellTest.row(main, "FAQ");
            ShadowDialog.getLatestDialog().cancel();
            main.onBackPressed();
            controller.pause().stop().destroy();
        });
        assertTrue(main.isDestroyed());
    }

    @Test
    public void shopReviewsShowTheirAveragesAndComments() throws Exception {
        open("9400000024", "Customer Reviews");
        // The review block is shown only once the reviews have loaded.
        idleUntil("the reviews", () -> main.findViewById(R.id.relativeReview).getVisibility() == View.VISIBLE);
        // The overall average is shown as "4.4", and the rating bar carries the same value within
        // 0.01.
        assertEquals("4.4", text(R.id.textViewOverall));
        // The title is only checked to contain "3".
        assertTrue(text(R.id.textViewRatingTitle).contains("3"));
        assertEquals(4.4f, ((android.widget.RatingBar) main.findViewById(R.id.ratingOverall)).getRating(), 0.01);
        View root = main.getWindow().getDecorView();
        assertEquals("Anita Sharma", ((TextView) cell(root, R.id.recyclerViewCustomerReview, 0, R.id.textViewCustomerName)).getText().toString());
        assertEquals("Perfect fitting, will come again.", ((TextView) cell(root, R.id.recyclerViewCustomerReview, 0, R.id.textViewComment)).getText().toString());
        screenshot(main, "reviews");
    }

    @Test
    public void closingTheAppBeforeShopReviewsAreRefused() throws Exception {
        signedUpOwner("9400000031");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idleUntil("the order list", () -> destination(main) == R.id.orderListFragment);
        // The Customer Reviews request is refused only after the activity has been destroyed
        // inside this block.
        whileRequestsAreRefused(500, () -> {
            ShellTest.row(main, "Customer Reviews");
            controller.pause().stop().destroy();
        });
        assertTrue(main.isDestroyed());
    }

    @Test
    public void theShopProfileIsEditedWithAPhotoThatCanBeDeleted() throws Exception {
        owner = signedUpOwner("9400000025");
        // The shop id that sign-up stored in preferences.
        String shopId = prefs().getString("shop", null);
        // The address and place the set-up screens saved.
        api().editShop(RequestBody.create(MediaType.parse("application/json"), "{\"shop_id\":\"" + shopId
                + "\",\"shop_address1\":\"1 MG Road\",\"city\":\"Pune\",\"state_id\":\"5\",\"country_code\":\"+91\","
                + "\"pin_code\":\"411001\",\"latitude\":\"18.5\",\"longitude\":\"73.8\",\"status_id\":\"1\"}")).execute();
        main = startMain();
        ShellTest.row(main, "Edit Profile");
        idleUntil("the shop", () -> text(R.id.editTextShopName).equals("Shop 9400000025"));
        // An empty shop name is refused with enter_shop_name as the field's error, and the screen
        // stays on the first page.
        type(R.id.editTextShopName, "");
        tap(R.id.textViewNext);
        assertEquals(main.getString(R.string.enter_shop_name), ((EditText) main.findViewById(R.id.editTextShopName)).getError());
        type(R.id.editTextShopName, "Royal Stitches");
        type(R.id.editTextWebsiteUrl, "https://royal.example.com");
        // Choosing ladies is what makes the saved shop type "2".
        tap(R.id.radioShopLadies);
        tap(R.id.textViewNext);
        idleUntil("the next page", () -> destination(main) == R.id.editShopNextFragment);
        assertEquals("1 MG Road", text(R.id.editTextShopAddress));
        // state_id "5" appears in the spinner as Maharashtra once the states have loaded.
        idleUntil("the state", () -> "Maharashtra".equals(((Spinner) main.findViewById(R.id.spinnerState)).getSelectedItem()));
        // The location screen starts at the shop's place; the device's place replaces it.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.07);
        here.setLongitude(72.87);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        tap(R.id.textViewMapLocation);
        idleUntil("the location screen", () -> destination(main) == R.id.editShopLocationFragment);
        // The screen first shows the stored 18.5 and 73.8, formatted to six decimals.
        assertEquals("18.500000, 73.800000", text(R.id.textViewLatLong));
        tap(R.id.textViewCurrentLocation);
        tap(R.id.textViewConfirm);
        idleUntil("the next page again", () -> destination(main) == R.id.editShopNextFragment);
        // After confirming, the next page shows the device's 19.07 and 72.87 in the same format.
        assertEquals("19.070000, 72.870000", text(R.id.textViewMapLocation));
        type(R.id.editTextCity, "Mumbai");

        // Two photos go into tiles 1 and 2. The first saved image has type "2".
        addPhoto(1);
        addPhoto(2);
        screenshot(main, "edit-shop-next");
        tap(R.id.textViewSave);
        // Saving finishes this MainActivity and starts another, so the wait runs until both have
        // happened.
        idleUntil("MainActivity again", () -> main.isFinishing() && shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(main.isFinishing());
        Shop shop = api().getShop(shopId).execute().body().getShop();
        assertEquals("Royal Stitches", shop.getShopName());
        assertEquals("2", shop.getShopType());
        assertEquals("Mumbai", shop.getCity());
        assertEquals("5", shop.getStateId());
        assertEquals("19.07", shop.getLatitude());
        assertEquals("2", shop.getImages().get(0).getImageTypeId());

        // Restarted: the photos are on the next page and can be deleted there, one after another.
        freshProcess();
        // The new activity is built from the intent the finished one started, after the statics
        // were reset.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShellTest.row(main, "Edit Profile");
        idleUntil("the shop", () -> text(R.id.editTextShopName).equals("Royal Stitches"));
        tap(R.id.textViewNext);
        idleUntil("the next page", () -> destination(main) == R.id.editShopNextFragment);
        // The restarted next page holds four image tiles.
        assertEquals(4, list(main.findViewById(R.id.recyclerImages)).getAdapter().getItemCount());
        // A logo picked first leaves the shop's photos in their places: the first tile deleted is the first photo.
        String second = api().getShop(shopId).execute().body().getShop().getImages().get(1).getShopImageId();
        addPhoto(0);
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            // The tile at position 1 is deleted twice. After the first deletion, the former second
            // photo moves into that place, so the server's first image is the kept id.
            cell(main.getWindow().getDecorView(), R.id.recyclerImages, 1, R.id.imageViewCancel).performClick();
            idleUntil("the deletion", () -> main.getString(R.string.success_delete_image).equals(ShadowToast.getTextOfLatestToast()));
            if (i == 0) assertEquals(second, api().getShop(shopId).execute().body().getShop().getImages().get(0).getShopImageId());
        }
        assertTrue(api().getShop(shopId).execute().body().getShop().getImages().isEmpty());
        // With both photos gone, the tile at position 1 is back to a plus tile.
        assertEquals(View.VISIBLE, cell(main.getWindow().getDecorView(), R.id.recyclerImages, 1, R.id.imageViewPlus).getVisibility());
    }

    @Test
    public void theShopProfileOpenedAgainShowsTheShopsCountry() throws Exception {
        owner = signedUpOwner("9400000026");
        String shopId = prefs().getString("shop", null);
        api().editShop(RequestBody.create(MediaType.parse("application/json"), "{\"shop_id\":\"" + shopId
                + "\",\"shop_address1\":\"1 MG Road\",\"city\":\"Pune\",\"state_id\":\"5\",\"country_code\":\"+91\","
                + "\"pin_code\":\"411001\",\"latitude\":\"18.5\",\"longitude\":\"73.8\",\"status_id\":\"1\"}")).execute();
        main = startMain();
        // Visited twice, so the second visit shows whether the unsaved country choice from the
        // first visit came back.
        for (int visit = 0; visit < 2; visit++) {
            ShellTest.row(main, "Edit Profile");
            idleUntil("the shop", () -> text(R.id.editTextShopName).equals("Shop 9400000026"));
            tap(R.id.textViewNext);
            idleUntil("the next page", () -> destination(main) == R.id.editShopNextFragment);
            idleUntil("the shop's state", () -> "Maharashtra".equals(((Spinner) main.findViewById(R.id.spinnerState)).getSelectedItem()));
            assertEquals("India", ((Spinner) main.findViewById(R.id.spinnerCountry)).getSelectedItem());
            // Another country picked and left unsaved does not come back on the next visit.
            ((Spinner) main.findViewById(R.id.spinnerCountry)).setSelection(2);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, main.findViewById(R.id.spinnerState).getVisibility());
            ShellTest.row(main, "FAQ");
        }
    }

    /** Taps the image tile and picks a photo through the cropper. */
    private void addPhoto(int position) throws Exception {
        // The tile count before the pick, used below to see that a photo added a tile.
        int tiles = list(main.findViewById(R.id.recyclerImages)).getAdapter().getItemCount();
        cell(main.getWindow().getDecorView(), R.id.recyclerImages, position, R.id.imageViewPlus).performClick();
        // The tap starts an activity for a result. Its intent is answered below as if a photo had
        // been picked.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // A few bytes are written to the cache dir, so the returned Uri points at a real file.
        File photo = new File(main.getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        }
        // Answers the pick with RESULT_OK and the file's Uri.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A logo takes the first tile's place; a photo adds a tile.
        idleUntil("the uploaded photo", () -> position == 0
                ? cell(main.getWindow().getDecorView(), R.id.recyclerImages, 0, R.id.imageViewCancel).getVisibility() == View.VISIBLE
                : list(main.findViewById(R.id.recyclerImages)).getAdapter().getItemCount() == tiles + 1);
    }
}
