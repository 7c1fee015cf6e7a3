/*
 * Robolectric tests that drive the measurement screens reached from a new item's form and from the
 * customer screen, then check what the server stored. Each test first sets up an owner and
 * customer through the base class, seeds any needed data with `api()` posts, and drives the UI by
 * view ids. It waits on `idleUntil` conditions because lists and navigation finish asynchronously.
 * The private helpers chain into longer paths: the empty list leads to a new measurement, and that
 * leads to the suggestion dialog. A save leaves the new order's id in the static
 * `OrderFragment.orderId`, which the assertions read back through `savedItem`.
 */
package com.dalnorel.ui.main.items;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.model.models.DetailMeasurement;
import com.dalnorel.model.models.DressMeasurement;
import com.dalnorel.model.models.Measurement;
import com.dalnorel.model.models.MeasurementValue;
import com.dalnorel.ui.main.order.OrderFragment;
import com.dalnorel.utils.dialog.blur.NewMeasureAlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MeasurementTest extends AbstractItemsTest {

    /** The customer's saved Shirt measurement (value "3" + the row id), as the customer's dress measurement screen saves it. */
    private String savedShirtMeasurement(String name) throws Exception {
        // Each row of dress "1" gets the value "3" followed by its own id, so a row with id 1
        // becomes "31". The tests below expect Neck as "31" and Chest as "32".
        StringBuilder values = new StringBuilder();
        // The comma goes only before the second and later entries, so the JSON array stays valid.
        for (DressMeasurement m : post(api().getDressMeasurements("1")).getDressMeasurements())
            values.append(values.length() > 0 ? "," : "").append("{\"measurement_id\":\"").append(m.getId())
                    .append("\",\"measurement_value\":\"3").append(m.getId()).append("\"}");
        // The measurement is saved in inches under the test's customer and shop, as one named set
        // covering every dress row.
        post(api().saveCustomerDressMeasurements(json("{\"customer_id\":\"" + customerId + "\",\"measurement_unit\":\"IN\",\"measurement_name\":\""
                + name + "\",\"dress_id\":\"1\",\"shop_id\":\"" + shopId + "\",\"measurements\":[" + values + "]}")));
        // Returns the first family measurement of the customer. Each test calls this once for a
        // customer that has nothing saved before, so the first entry is the one just saved.
        return post(api().getMeasurementsList(customerId)).getFamilyMeasurements().get(0).getFamilyMeasurementId();
    }

    /** Item form → Add Measurement → the customer's saved measurement → its screen. */
    private void openSavedMeasurement(String name) {
        click(R.id.relativeAddMeasurement);
        // `row` returns null until the list has loaded and bound a row with that text, so the
        // click waits for it.
        idleUntil("the measurement list", () -> row(R.id.recyclerViewMeasurement, name) != null);
        row(R.id.recyclerViewMeasurement, name).performClick();
        // The wait also needs the copy screen's rows, so the assertions that follow read loaded
        // values and not an empty screen.
        idleUntil("the measurement", () -> destination(main) == R.id.copyMeasurementFragment
                && ((RecyclerView) main.findViewById(R.id.recyclerViewCopyMeasurement)).getChildCount() > 0);
    }

    /** Item form for a Shirt → Add Measurement → the list, empty. */
    private void openEmptyMeasurementList() {
        openNewItem("Shirt");
        click(R.id.relativeAddMeasurement);
        // The null check is needed because the no-measurement text exists only once the
        // measurement list screen is inflated.
        idleUntil("no saved measurement", () -> main.findViewById(R.id.textViewNoMeasurement) != null
                && main.findViewById(R.id.textViewNoMeasurement).getVisibility() == View.VISIBLE);
    }

    /** The empty measurement list → a new measurement → its suggestion dialog. */
    private DialogFragment openSuggestion() {
        openEmptyMeasurementList();
        click(R.id.imageViewAdd);
        idleUntil("the new measurement", () -> destination(main) == R.id.newMeasurementFragment);
        click(R.id.textViewSuggestMeasure);
        // The suggestion dialog is looked up under the fragment tag "dialog1";
        // `closingTheSuggestionBeforeItFails` checks the same tag to see that it closed.
        return dialog("dialog1");
    }

    /**
     * Adds the cloth and delivery date that save requires. The price is already filled in by the
     * form and the measurement is already chosen, so the save goes through and lands on the order
     * screen.
     */
    private void saveItemWithoutMoreInput() throws Exception {
        addCloth("2");
        setText(R.id.editTextDeliveryDate, "May 20, 2031");
        click(R.id.textViewSave);
        idleUntil("the new order", () -> destination(main) == R.id.orderFragment);
    }

    /** Types the value into every measurement row still empty. */
    private void fillEmptyValues(String value) {
        // Rows are only bound while on screen, so each position is scrolled into view and awaited
        // before its field is read.
        RecyclerView rows = main.findViewById(R.id.recyclerViewAddNewMeasurement);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            // `at` is an effectively final copy of `i`, which the lambda needs.
            int at = i;
            idleUntil("the row", () -> rows.findViewHolderForAdapterPosition(at) != null);
            EditText e = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.editTextMeasurement);
            // Only empty fields are filled, so values already loaded from the body measurements,
            // such as Neck "15", stay as they are.
            if (e.getText().length() == 0) e.setText(value);
        }
    }

    /**
     * Returns the value of the first row whose name matches, or null if none matches, so an
     * `assertEquals` against a missing row fails instead of throwing.
     */
    private static String value(List<MeasurementValue> values, String name) {
        for (MeasurementValue v : values) if (name.equals(v.getMeasurementName())) return v.getMeasurementValue();
        return null;
    }

    @Test
    public void usesASavedMeasurement() throws Exception {
        ownerWithCustomer("9100000009", "Ravi", "1");
        String id = savedShirtMeasurement("Ravi shirt");
        openNewItem("Shirt");
        openSavedMeasurement("Ravi shirt");
        // The copy screen shows the saved measurement's name as its label.
        assertEquals("Ravi shirt", text(R.id.textViewMeasureLabel));
        click(R.id.textViewSelect);
        idleUntil("the item form", () -> destination(main) == R.id.newItemFragment);
        assertEquals("Ravi shirt", text(R.id.textViewMeasurement));
        saveItemWithoutMoreInput();

        DetailMeasurement m = savedItem(OrderFragment.orderId, 0).getDressMeasurement();
        // The item points at the same saved measurement id, so selecting a measurement does not
        // copy it.
        assertEquals(id, m.getFamilyMeasurementId());
        assertEquals("31", value(m.getMeasurements(), "Neck"));
    }

    @Test
    public void copiesAndEditsASavedMeasurement() throws Exception {
        ownerWithCustomer("9100000010", "Ravi", "1");
        String id = savedShirtMeasurement("Ravi shirt");
        openNewItem("Shirt");
        openSavedMeasurement("Ravi shirt");
        click(R.id.textViewCopyEditMeasurement);
        idleUntil("the copy", () -> destination(main) == R.id.newMeasurementFragment
                && ((RecyclerView) main.findViewById(R.id.recyclerViewAddNewMeasurement)).getChildCount() > 0);
        // Copy and Edit opens a new measurement prefilled from the saved one, named after it with
        // " Copy" added.
        assertEquals("Ravi shirt Copy", text(R.id.editTextMeasureLabel));
        ((EditText) row(R.id.recyclerViewAddNewMeasurement, "Neck").findViewById(R.id.editTextMeasurement)).setText("44");
        click(R.id.textViewSave);
        idleUntil("the item form", () -> destination(main) == R.id.newItemFragment);
        assertEquals("Ravi shirt Copy", text(R.id.textViewMeasurement));
        saveItemWithoutMoreInput();

        DetailMeasurement m = savedItem(OrderFragment.orderId, 0).getDressMeasurement();
        // The edited copy is saved under a new id, while its untouched Chest keeps "32" from the
        // source.
        assertNotEquals(id, m.getFamilyMeasurementId());
        assertEquals("Ravi shirt Copy", m.getMeasurementName());
        assertEquals("44", value(m.getMeasurements(), "Neck"));
        assertEquals("32", value(m.getMeasurements(), "Chest"));
        // The original measurement must still hold Neck "31" after the copy was changed to "44".
        for (Measurement saved : post(api().getMeasurementsList(customerId)).getFamilyMeasurements())
            if (saved.getFamilyMeasurementId().equals(id)) assertEquals("31", value(saved.getMeasurements(), "Neck"));
    }

    @Test
    public void entersANewMeasurementFromTheBodyMeasurements() throws Exception {
        ownerWithCustomer("9100000011", "Ravi", "1");
        // Body measurements 1 and 2 are saved as 15 and 40, and the test later reads them back as
        // Neck and Chest.
        post(api().saveCustomerMeasurements(json("{\"customer_master_measurements\":{\"customer_id\":\"" + customerId
                + "\",\"master_measurement_notes\":\"\",\"master_measurements\":[{\"master_measurement_id\":\"1\",\"measurement_value\":\"15\","
                + "\"is_active\":\"1\"},{\"master_measurement_id\":\"2\",\"measurement_value\":\"40\",\"is_active\":\"1\"}]}}")));
        openEmptyMeasurementList();
        click(R.id.imageViewAdd);
        idleUntil("the new measurement", () -> destination(main) == R.id.newMeasurementFragment
                && ((RecyclerView) main.findViewById(R.id.recyclerViewAddNewMeasurement)).getChildCount() > 0);
        // Saving while every row is empty raises the enter-all-measurements alert and stays on the
        // screen.
        click(R.id.textViewSave); // nothing entered yet
        assertEquals(main.getString(R.string.alert_enter_all_measurments), lastAlert());
        // The custom dress link leaves for the admin dresses tab. Back then rebuilds the new
        // measurement screen, so the wait needs its Neck row again.
        click(R.id.tvAddCustomDress);
        assertAdminTab(R.string.admin_tab_dresses);
        main.onBackPressed();
        idleUntil("the new measurement again", () -> destination(main) == R.id.newMeasurementFragment
                && row(R.id.recyclerViewAddNewMeasurement, "Neck") != null);
        click(R.id.textViewGetBodyMeasurement);
        EditText neck = row(R.id.recyclerViewAddNewMeasurement, "Neck").findViewById(R.id.editTextMeasurement);
        // The body values arrive asynchronously, so the test waits until Neck shows "15" before
        // filling the rest.
        idleUntil("the body values", () -> neck.getText().toString().equals("15"));
        // Rows with no body value, such as Waist, get "20", and the assertions then check that
        // each source ends up in the saved item.
        fillEmptyValues("20");
        setText(R.id.editTextMeasureLabel, "Wedding shirt");
        click(R.id.textViewSave);
        idleUntil("the item form", () -> destination(main) == R.id.newItemFragment);
        assertEquals("Wedding shirt", text(R.id.textViewMeasurement));
        saveItemWithoutMoreInput();

        DetailMeasurement m = savedItem(OrderFragment.orderId, 0).getDressMeasurement();
        assertEquals("Wedding shirt", m.getMeasurementName());
        assertEquals("15", value(m.getMeasurements(), "Neck"));
        assertEquals("40", value(m.getMeasurements(), "Chest"));
        assertEquals("20", value(m.getMeasurements(), "Waist"));
    }

    @Test
    public void savesACustomersBodyAndDressMeasurementsAndSuggestsAName() throws Exception {
        ownerWithCustomer("9100000013", "Ravi", "1");
        // The drawer icon appears only once the order list has loaded.
        idleUntil("the order list", () -> main.findViewById(R.id.imageViewDrawer) != null);
        click(R.id.imageViewDrawer);
        row(R.id.list, "Customers").performClick();
        idleUntil("the customers", () -> destination(main) == R.id.customersFragment && main.findViewById(R.id.imageViewEditCustomer) != null);
        click(R.id.imageViewEditCustomer);
        // Editing an existing customer opens the customer form, and the wait holds until its dress
        // measurements link shows.
        idleUntil("the customer form", () -> destination(main) == R.id.newCustomerFragment
                && main.findViewById(R.id.tvAddDressMeasurements).getVisibility() == View.VISIBLE);

        click(R.id.tvBodyMeasurements);
        idleUntil("the body measurements", () -> destination(main) == R.id.newMeasurementFragment
                && row(R.id.recyclerViewAddNewMeasurement, "Chest") != null);
        ((EditText) row(R.id.recyclerViewAddNewMeasurement, "Neck").findViewById(R.id.editTextMeasurement)).setText("15");
        ((EditText) row(R.id.recyclerViewAddNewMeasurement, "Chest").findViewById(R.id.editTextMeasurement)).setText("40");
        setText(R.id.editTextComments, "Broad shoulders");
        click(R.id.textViewSave);
        idleUntil("the customer form", () -> destination(main) == R.id.newCustomerFragment);
        // The comment typed on the body measurements screen is stored as the customer's
        // measurement notes.
        assertEquals("Broad shoulders", post(api().getCustomerMeasurements(customerId)).getMeasurementNotes());

        click(R.id.tvAddDressMeasurements);
        pickDress("Shirt", R.id.newMeasurementFragment);
        idleUntil("the dress rows", () -> row(R.id.recyclerViewAddNewMeasurement, "Neck") != null);
        click(R.id.textViewSuggestMeasure);
        View suggest = dialog("dialog1").getView();
        ((TextView) suggest.findViewById(R.id.editTextNewMeasure)).setText("Collar depth");
        suggest.findViewById(R.id.textViewSend).performClick();
        // The toast confirms the suggestion was sent. The dialog's text field and send button are
        // reached through its own view.
        idleUntil("the suggestion", () -> main.getString(R.string.suggestion_sent).equals(ShadowToast.getTextOfLatestToast()));
        click(R.id.textViewGetBodyMeasurement);
        EditText neck = row(R.id.recyclerViewAddNewMeasurement, "Neck").findViewById(R.id.editTextMeasurement);
        idleUntil("the body values", () -> neck.getText().toString().equals("15"));
        fillEmptyValues("20");
        setText(R.id.editTextMeasureLabel, "Office shirt");
        click(R.id.textViewSave);
        // Saving from the customer path returns to the customers list, not to an item form.
        idleUntil("the customers", () -> destination(main) == R.id.customersFragment);

        // The customer had no saved measurement before, so the first entry is the one just saved
        // for dress "1".
        Measurement saved = post(api().getMeasurementsList(customerId)).getFamilyMeasurements().get(0);
        assertEquals("Office shirt", saved.getMeasurementName());
        assertEquals("1", saved.getDressId());
        assertEquals("40", value(saved.getMeasurements(), "Chest"));
    }

    @Test
    public void leavingASavedMeasurementBeforeItsLoadFails() throws Exception {
        ownerWithCustomer("9100000041", "Ravi", "1");
        savedShirtMeasurement("Ravi shirt");
        openNewItem("Shirt");
        click(R.id.relativeAddMeasurement);
        idleUntil("the measurement list", () -> row(R.id.recyclerViewMeasurement, "Ravi shirt") != null);
        // The tap, the load and the back press all happen while connections fail. The test passes
        // if the app stays usable on the item form.
        whileConnectionsDrop(() -> {
            row(R.id.recyclerViewMeasurement, "Ravi shirt").performClick();
            idleUntil("the measurement", () -> destination(main) == R.id.copyMeasurementFragment);
            main.onBackPressed();
        });
        assertEquals(R.id.newItemFragment, destination(main));
    }

    /** A measurement saved while the list waits behind the Tasks tab shows when the user comes back to the list. */
    @Test
    public void showsAMeasurementSavedWhileAwayOnReturn() throws Exception {
        // The list is first opened empty, then the measurement is saved through the API while the
        // Tasks screen is in front.
        ownerWithCustomer("9100000043", "Ravi", "1");
        openEmptyMeasurementList();
        click(R.id.llTasks);
        idleUntil("the tasks", () -> destination(main) == R.id.taskListFragment);
        savedShirtMeasurement("Ravi shirt");
        main.onBackPressed();
        // The row appears only if the list reloads when it becomes visible again.
        idleUntil("the measurement list", () -> destination(main) == R.id.measurementFragment
                && row(R.id.recyclerViewMeasurement, "Ravi shirt") != null);
    }

    @Test
    public void closingTheSuggestionBeforeItFails() throws Exception {
        ownerWithCustomer("9100000042", "Ravi", "1");
        View suggest = openSuggestion().getView();
        ((TextView) suggest.findViewById(R.id.editTextNewMeasure)).setText("Collar depth");
        whileConnectionsDrop(() -> {
            suggest.findViewById(R.id.textViewSend).performClick();
            // The always-true condition only lets the work queued by the tap run before the dialog
            // is closed.
            idleUntil("the tap", () -> true);
            suggest.findViewById(R.id.imageViewCloseNewMeasurement).performClick();
        });
        // The tag no longer resolves once the dialog has been closed.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog1"));
    }

    /** The suggestion dialog, brought back by the system after the process was ended, closes: it has no dress to send for. */
    @Test
    public void suggestionRestoredAfterProcessDeathCloses() throws Exception {
        ownerWithCustomer("9100000044", "Ravi", "1");
        openSuggestion();
        // The dialog must be showing before the process death is simulated.
        dialog("dialog1");
        // a new process: the dialog's static fields are empty again
        emptyStatics(NewMeasureAlertDialog.class, "api", "dressId");
        // The activity is rebuilt through the Robolectric controller, and `main` is reassigned so
        // it refers to the new instance.
        main = recreatedWithDialogClosed(controller);
    }
}
