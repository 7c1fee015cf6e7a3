package com.dalnorel.ui.main.items;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.AppTest;
import com.dalnorel.R;
import com.dalnorel.model.models.DressItem;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.ui.main.MainActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Shared steps of the order-item tests: an owner with a customer, and the screens up to the item form. */
public abstract class AbstractItemsTest extends AppTest {
    protected LoginUser owner;
    protected String shopId, customerId;
    protected MainActivity main;
    /** The controller of main, which can recreate it as a rotation or a restart after the process ended does. */
    protected ActivityController<MainActivity> controller;

    /** A paid owner with one customer (saved as the customer form saves it), and MainActivity started. */
    protected void ownerWithCustomer(String mobile, String name, String gender) throws Exception {
        owner = signedUpOwner(mobile);
        paidPlan(owner.getUserId());
        shopId = prefs().getString("shop", "");
        customerId = post(api().saveCustomer(json("{\"shop_id\":\"" + shopId + "\",\"full_name\":\"" + name
                + "\",\"mobile_number\":\"" + mobile + "\",\"gender_id\":\"" + gender + "\"}"))).getCustomerId();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idleUntil("the order list", () -> main.findViewById(R.id.nav_host_main_fragment) != null);
    }

    protected static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json"), s);
    }

    protected static <T> T post(retrofit2.Call<T> call) throws java.io.IOException {
        return call.execute().body();
    }

    /** Orders tab + → customer list → the customer → the dress list → the dress: the new item form. */
    protected void openNewItem(String dress) {
        idleUntil("the order list", () -> main.findViewById(R.id.imageViewAdd) != null);
        click(R.id.imageViewAdd);
        idleUntil("the customer row", () -> main.findViewById(R.id.textViewCustomername) != null);
        click(R.id.textViewCustomername);
        pickDress(dress);
    }

    protected void pickDress(String dress) {
        pickDress(dress, R.id.newItemFragment);
        idleUntil("the item form", () -> text(R.id.textViewStyleOptions).startsWith("Select"));
    }

    protected void pickDress(String dress, int next) {
        idleUntil("the dress list", () -> destination(main) == R.id.itemFragment
                && row(R.id.recyclerViewAllItem, dress) != null);
        row(R.id.recyclerViewAllItem, dress).performClick();
        idleUntil("the next screen", () -> destination(main) == next);
    }

    /** The row of a list whose text (anywhere in it) equals the given one. */
    protected View row(int list, String label) {
        return row(main.getWindow().getDecorView(), list, label);
    }

    protected View row(View root, int list, String label) {
        RecyclerView rv = root.findViewById(list);
        if (rv == null || rv.getAdapter() == null) return null;
        for (int pos = 0; pos <= rv.getAdapter().getItemCount(); pos++) {
            for (int i = 0; i < rv.getChildCount(); i++) if (has(rv.getChildAt(i), label)) return rv.getChildAt(i);
            if (pos == rv.getAdapter().getItemCount()) break;
            rv.scrollToPosition(pos); // a row further down the list: scroll to it, as a user would
            idleUntil("the list to scroll", () -> !rv.isLayoutRequested());
        }
        return null;
    }

    protected static boolean has(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }

    /** A tap, a second after the last one (the app ignores taps on Save closer than that). */
    protected void click(int id) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        main.findViewById(id).performClick();
        idleUntil("the tap", () -> true);
    }

    protected String text(int id) {
        TextView t = main.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    protected void setText(int id, String s) {
        ((TextView) main.findViewById(id)).setText(s);
    }

    /** The picker the app started (a chooser) hands back a small picture, as the cropper stand-in reads it. */
    protected void pickPicture() throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        File png = File.createTempFile("pick", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** A dialog fragment shown under the tag, once its view is up. */
    protected androidx.fragment.app.DialogFragment dialog(String tag) {
        idleUntil("dialog " + tag, () -> {
            androidx.fragment.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing();
        });
        return (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Adds a cloth picture with its length through the cloth dialog. */
    protected void addCloth(String length) throws Exception {
        int before = NewItemFragment.clothArray.length();
        RecyclerView cloths = main.findViewById(R.id.rvGetClothImages);
        cloths.getChildAt(cloths.getChildCount() - 1).findViewById(R.id.imageViewPlus).performClick();
        pickPicture();
        View d = dialog("dialog1").getView();
        ((TextView) d.findViewById(R.id.edtClothSize)).setText(length);
        d.findViewById(R.id.textViewSend).performClick();
        idleUntil("the cloth tile", () -> NewItemFragment.clothArray.length() == before + 1);
    }

    /** Taps a date field and picks the day in the date picker it opens (month 1-12). */
    protected void pickDate(int field, int year, int month, int day) {
        click(field);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the picked date", () -> !picker.isShowing());
    }

    /** The message of the alert the app showed last. */
    protected static String lastAlert() {
        return shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Adds a pattern picture through the picker. */
    protected void addPattern() throws Exception {
        int before = NewItemFragment.imageArray.length();
        RecyclerView patterns = main.findViewById(R.id.recyclerImages);
        patterns.getChildAt(patterns.getChildCount() - 1).findViewById(R.id.imageViewPlus).performClick();
        pickPicture();
        idleUntil("the pattern upload", () -> NewItemFragment.imageArray.length() == before + 1);
    }

    /** Records a voice note with the recorder dialog (microphone allowed) and saves it. */
    protected void recordVoice() {
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView notes = main.findViewById(R.id.recyclerViewInstructions);
        int before = notes.getAdapter().getItemCount();
        click(R.id.imageViewMic);
        android.app.DialogFragment recorder = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("TAG");
        ViewGroup box = (ViewGroup) recorder.getView();
        box.getChildAt(1).performClick(); // record
        box.getChildAt(1).performClick(); // stop
        ((ViewGroup) box.getChildAt(2)).getChildAt(1).performClick(); // Save
        idleUntil("the voice note", () -> notes.getAdapter().getItemCount() == before + 1);
    }

    /** The least a new item needs: a cloth, the measurement-given switch and a delivery date; then Save: the order's rows. */
    protected void fillAndSave() throws Exception {
        addCloth("2");
        ((com.suke.widget.SwitchButton) main.findViewById(R.id.switchMeasurementGiven)).setChecked(true);
        setText(R.id.editTextDeliveryDate, "May 20, 2031");
        click(R.id.textViewSave);
        idleUntil("the order screen", () -> destination(main) == R.id.orderFragment && main.findViewById(R.id.recyclerViewOrderDetail) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerViewOrderDetail)).getChildCount() > 0);
    }

    /** Administration is open on the tab of the given title. */
    protected void assertAdminTab(int title) {
        idleUntil("administration", () -> destination(main) == R.id.administrationFragment);
        int page = ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.pagerAdmin)).getCurrentItem();
        org.junit.Assert.assertEquals(main.getString(title), ((com.google.android.material.tabs.TabLayout)
                main.findViewById(R.id.tabsAdmin)).getTabAt(page).getText().toString());
    }

    protected DressItem savedItem(String orderId, int index) throws Exception {
        return post(api().getOrderDetail(orderId)).getOrder().getDressItems().get(index);
    }
}
