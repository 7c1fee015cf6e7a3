/*
 * Drives the customer form for both adding and editing, then checks what the backend stored
 * through api(). The tests fill fields, set the birth date through the DatePickerDialog and fill
 * photo slots by answering the image picker through the activity shadow. They also use the body
 * and dress measurement subforms. The Contacts provider answers the contact picker's result.
 * save() reads a field's EditText error back to one of five string ids. addMenu() taps Add and
 * clicks an entry in the popup's ListView, which findList() locates. photo() waits on
 * NewCustomerFragment.imageArray, a static field the fragment fills, until the picked file's name
 * appears in it.
 */
package com.dalnorel.ui.main.customers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.model.models.Customer;
import com.dalnorel.model.models.CustomerMeasurementResponse;
import com.dalnorel.model.models.Image;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

/** The customer form: add (with photos and body measurements), its rules, from contacts, edit. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewCustomerTest extends AbstractCustomersTest {

    @Test
    public void addCustomerWithPhotosAndBodyMeasurements() throws Exception {
        owner("9500000011", true);
        customer("Zara Khan", "9500001101", "2");
        start();
        openCustomers();
        addMenu("Add new customer");
        idleUntil("the form", () -> destination(main) == R.id.newCustomerFragment);
        setText(R.id.editTextCustomerName, "Bilal Shah");
        setText(R.id.editTextContact, "9500001102");
        // The test never taps a gender. The male button must become checked from the shop's
        // preset, which arrives asynchronously, hence the wait.
        idleUntil("the shop's gender preset", () -> ((RadioButton) main.findViewById(R.id.radioMale)).isChecked());
        // The address field is only required and used once this checkbox is ticked.
        tap(R.id.checkboxButtonAddress);
        setText(R.id.editTextCustomerAddress, "12 Lake Road");
        tap(R.id.editTextDob);
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so the month argument 2 is the third month. Both the
        // displayed text and the stored value show the third month.
        dob.updateDate(1990, 2, 5);
        tap(dob.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("March 5, 1990", text(R.id.editTextDob));
        // Each photo() call fills one slot, so four calls fill slots 0 to 3 with four uploads.
        for (int slot = 0; slot < 4; slot++) photo(slot);
        // Cancelling slot 2 removes one body photo. That leaves the face and two body photos, as
        // the stored types [6, 7, 7] confirm below.
        tap(((RecyclerView) main.findViewById(R.id.recyclerViewCustomerImages)).getChildAt(2).findViewById(R.id.imageViewCancel));
        screenshot(main, "customers-new");

        tap(R.id.tvBodyMeasurements);
        idleUntil("the measurement form", () -> destination(main) == R.id.newMeasurementFragment
                && ((RecyclerView) laidOut(main.findViewById(R.id.recyclerViewAddNewMeasurement))).getChildCount() > 0);
        RecyclerView values = main.findViewById(R.id.recyclerViewAddNewMeasurement);
        ((EditText) values.getChildAt(0).findViewById(R.id.editTextMeasurement)).setText("38");
        setText(R.id.editTextComments, "loose fit");
        tap(R.id.textViewSave);
        idleUntil("back on the form", () -> destination(main) == R.id.newCustomerFragment);

        // This second Save is the customer form's. It goes back to the list, where the new name
        // must appear.
        tap(R.id.textViewSave);
        idleUntil("the list", () -> destination(main) == R.id.customersFragment
                && row(R.id.recyclerViewCustomerLayout, "Bilal Shah") != null);
        // The search by first name yields the new customer's id. getCustomer then loads the full
        // record, with its address, date of birth and images.
        List<Customer> saved = api().searchCustomer(shopId, "Bilal").execute().body().getCustomers();
        Customer bilal = api().getCustomer(saved.get(0).getCustomerId()).execute().body().getCustomer();
        assertEquals("12 Lake Road", bilal.getAddress());
        // The form's display date is stored in year-month-day form.
        assertEquals("1990-03-05", bilal.getDob());
        assertEquals("a face and two body photos", "[6, 7, 7]", bilal.getImages().stream().map(Image::getImageTypeId).collect(Collectors.toList()).toString());
        CustomerMeasurementResponse m = api().getCustomerMeasurements(bilal.getCustomerId()).execute().body();
        assertEquals("loose fit", m.getMeasurementNotes());
        assertEquals("38", m.getMasterMeasurements().get(0).getMeasurementValue());
    }

    @Test
    public void addCustomerPickedFromThePhonesContacts() throws Exception {
        owner("9500000015", true);
        customer("Zara Khan", "9500001501", "1");
        // Registering Contacts under ContactsContract.AUTHORITY sends the form's query for the
        // picked phone uri to the test provider below.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        start();
        openCustomers();
        addMenu("Select from phone");
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick is answered with a Phone content uri for row 1. The provider ignores the id
        // anyway.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        idleUntil("the filled form", () -> destination(main) == R.id.newCustomerFragment
                && "Omar Ali".equals(text(R.id.editTextCustomerName)));
        assertEquals("9500001502", text(R.id.editTextContact));
        tap(R.id.textViewSave);
        // The toast is read right after the tap, with no wait, so this check expects the
        // missing-gender refusal to be shown during the click itself.
        assertEquals(main.getString(R.string.toast_select_gender), ShadowToast.getTextOfLatestToast());
        tap(R.id.radioMale);
        tap(R.id.textViewSave);
        idleUntil("the list", () -> row(R.id.recyclerViewCustomerLayout, "Omar Ali") != null);
    }

    /** The phone's contacts app: one phone entry. */
    public static class Contacts extends ContentProvider {
        /**
         * Only query has behaviour; the other overrides exist because ContentProvider declares
         * them abstract.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Every query, whatever its uri, projection or selection, returns this same one-row
            // cursor of display name and number. The form copies these into its name and contact
            // fields.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{"Omar Ali", "9500001502"});
            return c;
        }
    }

    @Test
    public void formRefusesWhatItsRulesReject() throws Exception {
        owner("9500000012", true);
        customer("Zara Khan", "9500001201", "1");
        start();
        openCustomers();
        addMenu("Add new customer");
        idleUntil("the form", () -> destination(main) == R.id.newCustomerFragment);
        // With every field empty, the name is the field that shows an error.
        assertEquals(R.string.error_please_enter_customer_name, save(R.id.editTextCustomerName));
        setText(R.id.editTextCustomerName, "Bilal Shah");
        // A seven-digit number is refused as an invalid contact.
        setText(R.id.editTextContact, "9500012");
        assertEquals(R.string.error_please_enter_valid_contact_number, save(R.id.editTextContact));
        // This number equals the seeded customer's, so the error reports that it already exists.
        setText(R.id.editTextContact, "9500001201");
        assertEquals(R.string.phone_number_exists, save(R.id.editTextContact));
        setText(R.id.editTextContact, "9500001202");
        setText(R.id.editTextCustomerEmail, "bilal@");
        assertEquals(R.string.valid_email, save(R.id.editTextCustomerEmail));
        // Clearing the email is enough to pass: an empty email is optional, as the final save
        // shows.
        setText(R.id.editTextCustomerEmail, "");
        // Ticking the address box with no address entered is refused. Unticking it again drops the
        // requirement before the final save.
        tap(R.id.checkboxButtonAddress);
        assertEquals(R.string.error_enter_customer_address, save(R.id.editTextCustomerAddress));
        tap(R.id.checkboxButtonAddress);
        tap(R.id.textViewSave);
        idleUntil("the list (an empty email is optional)", () -> row(R.id.recyclerViewCustomerLayout, "Bilal Shah") != null);
    }

    @Test
    public void addIsHiddenWhileThePlanIsExpired() throws Exception {
        // The second argument is false only in this test, and the screen then shows the
        // expired-trial label.
        owner("9500000013", false);
        customer("Zara Khan", "9500001301", "1");
        start();
        // The wait for the plan label comes before opening the list, so the Add button's
        // visibility already reflects the expired plan.
        idleUntil("the plan check", () -> text(R.id.labelPlanExpiry).equals(main.getString(R.string.trial_plan_expired)));
        openCustomers();
        assertEquals(View.GONE, main.findViewById(R.id.imageViewAdd).getVisibility());
    }

    @Test
    public void editCustomerThenAddADressMeasurement() throws Exception {
        owner("9500000014", true);
        String id = customer("Zara Khan", "9500001401", "1");
        start();
        openCustomers();
        tap(row(R.id.recyclerViewCustomerLayout, "Zara Khan").findViewById(R.id.imageViewEditCustomer));
        idleUntil("the loaded form", () -> destination(main) == R.id.newCustomerFragment
                && "Zara Khan".equals(text(R.id.editTextCustomerName)));
        setText(R.id.editTextCustomerName, "Zara Malik");
        setText(R.id.editTextCustomerEmail, "zara@example.com");
        tap(R.id.textViewSave);
        idleUntil("the list", () -> row(R.id.recyclerViewCustomerLayout, "Zara Malik") != null);
        // The edit keeps the same customer id, so the stored record under that id carries the new
        // email.
        assertEquals("zara@example.com", api().getCustomer(id).execute().body().getCustomer().getEmail());

        tap(row(R.id.recyclerViewCustomerLayout, "Zara Malik").findViewById(R.id.imageViewEditCustomer));
        idleUntil("the loaded form", () -> "Zara Malik".equals(text(R.id.editTextCustomerName)));
        tap(R.id.tvAddDressMeasurements);
        idleUntil("the dress list", () -> row(R.id.recyclerViewAllItem, "Shirt") != null);
        tap(row(R.id.recyclerViewAllItem, "Shirt"));
        idleUntil("the measurement form", () -> destination(main) == R.id.newMeasurementFragment
                && ((RecyclerView) laidOut(main.findViewById(R.id.recyclerViewAddNewMeasurement))).getChildCount() > 0);
        RecyclerView values = main.findViewById(R.id.recyclerViewAddNewMeasurement);
        // Each visible measurement row gets a value: 30 for the first, 31 for the next, and so on.
        for (int i = 0; i < values.getChildCount(); i++)
            ((EditText) values.getChildAt(i).findViewById(R.id.editTextMeasurement)).setText(String.valueOf(30 + i));
        tap(R.id.textViewSave);
        // Saving a dress measurement started from the edit form returns to the customer list, not
        // to the form.
        idleUntil("back on the list", () -> destination(main) == R.id.customersFragment);
        assertEquals("Shirt", api().getMeasurementsByDressItem(id, shopId).execute().body()
                .getCustomerDressMeasurements().get(0).getDressName());
    }

    @Test
    public void editCustomerRemovingTwoStoredPhotosInARow() throws Exception {
        owner("9500000016", true);
        // A face and three body photos are saved directly, so the form opens with four stored
        // images in a known order.
        String face = upload(), first = upload(), second = upload(), third = upload();
        String id = api().saveCustomer(json("{\"shop_id\":\"" + shopId + "\",\"full_name\":\"Zara Khan\",\"mobile_number\":\"9500001601\","
                + "\"gender_id\":\"2\",\"images\":[{\"file_id\":\"" + face + "\",\"image_type_id\":\"6\"},{\"file_id\":\"" + first
                + "\",\"image_type_id\":\"7\"},{\"file_id\":\"" + second + "\",\"image_type_id\":\"7\"},{\"file_id\":\"" + third
                + "\",\"image_type_id\":\"7\"}]}")).execute().body().getCustomerId();
        start();
        openCustomers();
        tap(row(R.id.recyclerViewCustomerLayout, "Zara Khan").findViewById(R.id.imageViewEditCustomer));
        // The adapter holds one more item than the four stored photos. Waiting for five ensures
        // all of them are bound before any removal.
        idleUntil("the loaded form", () -> "Zara Khan".equals(text(R.id.editTextCustomerName))
                && ((RecyclerView) main.findViewById(R.id.recyclerViewCustomerImages)).getAdapter().getItemCount() == 5);
        // Position 1 is removed twice. After the first removal, the second body photo shifts into
        // position 1, so the first and second body photos go and the face and the third remain.
        // Each pass lays the list out again, so that getChildAt sees the shortened list.
        for (int i = 0; i < 2; i++) {
            RecyclerView slots = (RecyclerView) laidOut(main.findViewById(R.id.recyclerViewCustomerImages));
            tap(slots.getChildAt(1).findViewById(R.id.imageViewCancel));
        }
        tap(R.id.textViewSave);
        idleUntil("the list", () -> destination(main) == R.id.customersFragment);
        assertEquals("the face and the third body photo", face + "," + third, api().getCustomer(id).execute().body().getCustomer()
                .getImages().stream().map(Image::getFileId).collect(Collectors.joining(",")));
    }

    @Test
    public void dressMeasurementsLinkOfACustomerDeletedElsewhere() throws Exception {
        owner("9500000017", true);
        String id = customer("Zara Khan", "9500001701", "1");
        start();
        openCustomers();
        // The status is changed after the list is shown, so the row is still there, but loading
        // its form fails.
        api().saveCustomer(json("{\"customer_id\":\"" + id + "\",\"status_id\":\"0\"}")).execute();
        tap(row(R.id.recyclerViewCustomerLayout, "Zara Khan").findViewById(R.id.imageViewEditCustomer));
        // The wait ends once the latest dialog is no longer showing, which marks the end of the
        // failed load.
        idleUntil("the failed load", () -> destination(main) == R.id.newCustomerFragment
                && !ShadowDialog.getLatestDialog().isShowing());
        tap(R.id.tvAddDressMeasurements);
        // With no customer loaded, tapping the dress measurements link keeps the form on screen.
        assertEquals(R.id.newCustomerFragment, destination(main));
    }

    /** Taps Save and returns the error message id shown on the field (or 0). */
    private int save(int field) {
        ((EditText) main.findViewById(field)).setError(null);
        // The error is cleared first, so an error left on the field by an earlier call cannot be
        // read as this save's result.
        tap(R.id.textViewSave);
        CharSequence error = ((EditText) main.findViewById(field)).getError();
        // The error text is matched against the five possible messages. The result is 0 when the
        // field has no error or shows some other text.
        for (int id : new int[]{R.string.error_please_enter_customer_name, R.string.error_please_enter_valid_contact_number,
                R.string.phone_number_exists, R.string.valid_email, R.string.error_enter_customer_address})
            if (error != null && main.getString(id).contentEquals(error)) return id;
        return 0;
    }

    /** Taps the list's Add and the popup entry with this title. */
    private void addMenu(String title) {
        tap(R.id.imageViewAdd);
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        // The popup's content view wraps the list, so it is searched for the first ListView.
        ListView items = findList(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (title.equals(String.valueOf(items.getAdapter().getItem(i)))) items.performItemClick(null, i, 0);
        idleUntil("the menu choice", () -> true);
    }

    private static ListView findList(View v) {
        // The search is depth-first in child order and returns the first ListView found. It
        // returns null when the tree has none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    /** Taps the photo slot and hands back a small picture from the picker. */
    private void photo(int slot) throws Exception {
        RecyclerView slots = (RecyclerView) laidOut(main.findViewById(R.id.recyclerViewCustomerImages));
        int before = slots.getAdapter().getItemCount();
        // The plus icon of the slot opens the picker for a result, which is taken from the
        // activity shadow and answered with a file uri.
        tap(slots.getChildAt(slot).findViewById(R.id.imageViewPlus));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        File png = picture();
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload is done once the static imageArray, which the fragment shares, contains the
        // picked file's name.
        idleUntil("the upload", () -> NewCustomerFragment.imageArray.length() > 0
                && NewCustomerFragment.imageArray.toString().contains(png.getName()));
    }
}
