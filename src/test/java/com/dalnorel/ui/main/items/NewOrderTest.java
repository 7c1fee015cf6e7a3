/*
 * Robolectric tests for starting an order. They cover the dress picker with its suggested and
 * searchable lists, the new item form and its validation, sale items, a second item on the same
 * order, and editing a saved item. Each test sets up an owner and customer through the base class
 * and drives the app by view ids, waiting on `idleUntil` for asynchronous loads and navigation.
 * After a save it reads the stored item back through `savedItem` with the static
 * `OrderFragment.orderId`. Dialogs are found under the fragment tag "dialog1".
 */
package com.dalnorel.ui.main.items;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.model.models.DressItem;
import com.dalnorel.ui.main.order.OrderFragment;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Starting an order: the dress lists, the new item form and its save, another item, an edit. */
public class NewOrderTest extends AbstractItemsTest {

    @Test
    public void suggestsTheCustomersDressesSearchesAllAndOpensCustomDresses() throws Exception {
        ownerWithCustomer("9100000071", "Asha", "2");
        idleUntil("the order list", () -> main.findViewById(R.id.imageViewAdd) != null);
        click(R.id.imageViewAdd);
        idleUntil("the customer row", () -> main.findViewById(R.id.textViewCustomername) != null);
        click(R.id.textViewCustomername);
        // The wait holds until both lists are filled: 12 dresses in all and 6 suggested for this
        // customer. Blouse is among the suggestions and Shirt is not.
        idleUntil("the dress lists", () -> destination(main) == R.id.itemFragment
                && ((RecyclerView) main.findViewById(R.id.recyclerViewAllItem)).getAdapter().getItemCount() == 12
                && ((RecyclerView) main.findViewById(R.id.recyclerViewSuggestedItem)).getAdapter().getItemCount() == 6);
        RecyclerView suggested = main.findViewById(R.id.recyclerViewSuggestedItem);
        assertNotNull(row(R.id.recyclerViewSuggestedItem, "Blouse"));
        assertNull(row(R.id.recyclerViewSuggestedItem, "Shirt"));

        // The lower-case "Skirt" matches "SKI", so the search ignores case. While a search is
        // typed the suggested list is hidden and the full list is filtered.
        setText(R.id.editTextSearchItem, "SKI");
        assertEquals(View.GONE, suggested.getVisibility());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerViewAllItem)).getAdapter().getItemCount());
        assertNotNull(row(R.id.recyclerViewAllItem, "Skirt"));
        // An empty search brings back the suggestions and all 12 dresses.
        setText(R.id.editTextSearchItem, "");
        assertEquals(View.VISIBLE, suggested.getVisibility());
        assertEquals(12, ((RecyclerView) main.findViewById(R.id.recyclerViewAllItem)).getAdapter().getItemCount());

        // Add Item leads to the admin dresses tab and not to a form.
        click(R.id.textViewAddItem);
        assertAdminTab(R.string.admin_tab_dresses);
    }

    @Test
    public void aDressTappedRightAfterTheSearchChangesTheListIsIgnored() throws Exception {
        ownerWithCustomer("9100000072", "Asha", "2");
        idleUntil("the order list", () -> main.findViewById(R.id.imageViewAdd) != null);
        click(R.id.imageViewAdd);
        idleUntil("the customer row", () -> main.findViewById(R.id.textViewCustomername) != null);
        click(R.id.textViewCustomername);
        idleUntil("the dress list", () -> destination(main) == R.id.itemFragment && row(R.id.recyclerViewAllItem, "Shirt") != null);
        // The Shirt row view is held before the search, so the tap below lands on a row that the
        // filtered list no longer shows.
        View shirt = row(R.id.recyclerViewAllItem, "Shirt");
        ((EditText) main.findViewById(R.id.editTextSearchItem)).setText("SKI");
        shirt.findViewById(R.id.relativeDressType).performClick(); // before the list is laid out again
        idleUntil("the tap", () -> true);
        // The stale tap is ignored and the picker stays open. A tap on a row of the new list,
        // Skirt, still opens the form.
        assertEquals(R.id.itemFragment, destination(main));
        row(R.id.recyclerViewAllItem, "Skirt").findViewById(R.id.relativeDressType).performClick();
        idleUntil("the item form", () -> destination(main) == R.id.newItemFragment);
    }

    @Test
    public void createsTheOrderWithItsFirstItem() throws Exception {
        ownerWithCustomer("9100000001", "Ravi", "1");
        openNewItem("Shirt");
        // The first item of a new order is numbered #1 after its dress name.
        assertEquals("Shirt #1", text(R.id.labelNewDetails));
        // The price field starts at the dress's price of 600, which the test then overrides.
        assertEquals("600", text(R.id.editTextPrice));
        setText(R.id.editTextPrice, "650");
        ((SwitchButton) main.findViewById(R.id.switchUrgent)).setChecked(true);
        ((SwitchButton) main.findViewById(R.id.switchMeasurementGiven)).setChecked(true);
        // `pickDate` takes a 1-based month, so 5 gives "May 20, 2031".
        pickDate(R.id.editTextDeliveryDate, 2031, 5, 20);
        assertEquals("May 20, 2031", text(R.id.editTextDeliveryDate));
        pickDate(R.id.editTextFunctionDate, 2031, 5, 25);
        pickDate(R.id.editTextTrialDate, 2031, 5, 10);
        setText(R.id.editTextInstructions, "Slim fit");
        setText(R.id.editTextVideo, "http://video.example/slim");
        addCloth("2.5");
        click(R.id.textViewSave);
        idleUntil("the new order", () -> destination(main) == R.id.orderFragment && row(R.id.recyclerViewOrderDetail, "Shirt") != null);

        DressItem item = savedItem(OrderFragment.orderId, 0);
        assertEquals("650", item.getPrice());
        // Switches that are on are stored as "1", and a stitched item is stored with stitch type
        // "1".
        assertEquals("1", item.getIsUrgent());
        assertEquals("1", item.getIsMeasurementDress());
        assertEquals("1", item.getStitchType());
        // Dates are stored as "yyyy-MM-dd" strings, so only the date prefix is checked.
        assertTrue(item.getExpectedDeliveryDate().startsWith("2031-05-20"));
        assertTrue(item.getFunctionDate().startsWith("2031-05-25"));
        // `getTrailDate` is the getter that holds the trial date picked above.
        assertTrue(item.getTrailDate().startsWith("2031-05-10"));
        assertEquals("Slim fit", item.getSpecialInstructions());
        assertEquals("http://video.example/slim", item.getVideoLink());
        assertEquals("2.5", item.getCloths().get(0).getLength());
    }

    @Test
    public void aSaleHidesMeasurementAndStylesAndIsDeliveredToday() throws Exception {
        ownerWithCustomer("9100000003", "Ravi", "1");
        openNewItem("Shirt");
        // Picking Sale hides the measurement controls and style options and fills the delivery
        // date with today.
        click(R.id.saleRadioButton);
        assertEquals(View.GONE, main.findViewById(R.id.materialMeasure).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.switchMeasurementGiven).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.textViewStyleOptions).getVisibility());
        assertTrue(text(R.id.labelPrice).startsWith(main.getString(R.string.price_label)));
        // The form shows dates as "MMMM d, yyyy" in the default locale, so today's expected text
        // is built the same way.
        String today = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(new Date());
        assertEquals(today, text(R.id.editTextDeliveryDate));
        addCloth("1");
        click(R.id.textViewSave);
        idleUntil("the new order", () -> destination(main) == R.id.orderFragment);

        DressItem item = savedItem(OrderFragment.orderId, 0);
        assertEquals("3", item.getStitchType());
        assertEquals("4", item.getStatusId());
        // The stored date is compared as US-locale "yyyy-MM-dd", the same form the other tests
        // check.
        assertTrue(item.getExpectedDeliveryDate().startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));
    }

    @Test
    public void refusesAnItemWithoutPriceDateMeasurementOrCloth() throws Exception {
        ownerWithCustomer("9100000004", "Ravi", "1");
        openNewItem("Shirt");
        // The save checks run in a fixed order, and each stage shows only the first missing input:
        // price, delivery date, measurement, then cloth.
        setText(R.id.editTextPrice, "");
        click(R.id.textViewSave);
        // A missing price shows as an error on the price field, while the later checks use a toast
        // or an alert.
        assertEquals(main.getString(R.string.please_enter_price), ((EditText) main.findViewById(R.id.editTextPrice)).getError().toString());
        setText(R.id.editTextPrice, "600");
        click(R.id.textViewSave);
        assertEquals(main.getString(R.string.please_enter_delivery_date), ShadowToast.getTextOfLatestToast());
        setText(R.id.editTextDeliveryDate, "May 20, 2031");
        click(R.id.textViewSave);
        assertEquals(main.getString(R.string.alert_no_measurment_added), lastAlert());
        ((SwitchButton) main.findViewById(R.id.switchMeasurementGiven)).setChecked(true);
        click(R.id.textViewSave);
        assertEquals(main.getString(R.string.alert_add_cloth_image), lastAlert());
        // Every refused save leaves the form open. Once a cloth is added, the same tap saves the
        // order.
        assertEquals(R.id.newItemFragment, destination(main));
        addCloth("2");
        click(R.id.textViewSave);
        idleUntil("the new order", () -> destination(main) == R.id.orderFragment);
    }

    @Test
    public void anEditKeepsTheMeasurementSwitchOffAfterAnotherScreen() throws Exception {
        ownerWithCustomer("9100000025", "Ravi", "1");
        openNewItem("Shirt");
        // After `fillAndSave` the saved item has its measurement switch on, which the edit form
        // shows below.
        fillAndSave();
        ((RecyclerView) main.findViewById(R.id.recyclerViewOrderDetail)).getChildAt(0).findViewById(R.id.imageViewEdit).performClick();
        // The edit form is told apart from a new one by its style options text starting with
        // "Edit".
        idleUntil("the edit form", () -> destination(main) == R.id.newItemFragment && text(R.id.textViewStyleOptions).startsWith("Edit"));
        assertTrue(((SwitchButton) main.findViewById(R.id.switchMeasurementGiven)).isChecked());
        ((SwitchButton) main.findViewById(R.id.switchMeasurementGiven)).setChecked(false);
        click(R.id.relativeAddMeasurement);
        // Any screen other than the form counts, since only leaving and coming back matters here.
        idleUntil("the measurement screen", () -> destination(main) != R.id.newItemFragment);
        main.onBackPressed();
        idleUntil("the edit form", () -> destination(main) == R.id.newItemFragment && text(R.id.textViewStyleOptions).startsWith("Edit"));
        // Coming back must keep the switch off as the user left it, not reload it from the saved
        // item.
        assertFalse(((SwitchButton) main.findViewById(R.id.switchMeasurementGiven)).isChecked());
        main.onBackPressed();
        idleUntil("the order screen", () -> destination(main) == R.id.orderFragment);
    }

    @Test
    public void addsAnItemToTheOrderAndEditsIt() throws Exception {
        ownerWithCustomer("9100000002", "Ravi", "1");
        // Creates a second shop user, Maya, whose id is checked later as the item's assignee.
        String maya = post(api().saveUser(json("{\"mobile_number\":\"9100000012\",\"user_full_name\":\"Maya\",\"created_by_user_id\":\""
                + owner.getUserId() + "\"}"))).getUserId();
        openNewItem("Shirt");
        fillAndSave();
        // Remembers the order id so that the second save can be checked to add to the same order
        // and not start a new one.
        String orderId = OrderFragment.orderId;
        click(R.id.imageViewAdd);
        pickDress("Trouser");
        // The second item of the order is numbered #2.
        assertEquals("Trouser #2", text(R.id.labelNewDetails));
        fillAndSave();
        assertEquals(orderId, OrderFragment.orderId);
        assertEquals(2, post(api().getOrderDetail(orderId)).getOrder().getDressItems().size());

        ((RecyclerView) main.findViewById(R.id.recyclerViewOrderDetail)).getChildAt(0).findViewById(R.id.imageViewEdit).performClick();
        idleUntil("the edit form", () -> destination(main) == R.id.newItemFragment && text(R.id.textViewStyleOptions).startsWith("Edit"));
        assertEquals(main.getString(R.string.edit_stitch_item), text(R.id.textViewTitle));
        // The edit form shows the delivery date the saved item has, May 20, 2031.
        assertEquals("May 20, 2031", text(R.id.editTextDeliveryDate));
        click(R.id.relativeAssignToUser);
        View users = dialog("dialog1").getView();
        idleUntil("the shop's users", () -> row(users, R.id.recyclerViewAssignUser, "Maya") != null);
        row(users, R.id.recyclerViewAssignUser, "Maya").performClick();
        idleUntil("the assignee", () -> text(R.id.textViewAssignToUser).equals("Maya"));
        setText(R.id.editTextPrice, "650");
        click(R.id.textViewSave);
        // The order list shows prices as "₹ 650", so the wait holds until the edited price appears
        // there.
        idleUntil("the changed order", () -> destination(main) == R.id.orderFragment && row(R.id.recyclerViewOrderDetail, "₹ 650") != null);

        DressItem item = savedItem(orderId, 0);
        assertEquals("650", item.getPrice());
        assertEquals(maya, item.getAssignToUserId());
        // The edit keeps the item's one cloth and does not add or drop any.
        assertEquals(1, item.getCloths().size());
    }

    /** The assign dialog, brought back by the system after a rotation, closes: a pick would go to the screen it replaced. */
    @Test
    public void assignDialogRestoredAfterRotationCloses() throws Exception {
        ownerWithCustomer("9100000074", "Ravi", "1");
        // A second user is needed so the assign dialog has a row to wait for before the rotation.
        post(api().saveUser(json("{\"mobile_number\":\"9100000076\",\"user_full_name\":\"Maya\",\"created_by_user_id\":\""
                + owner.getUserId() + "\"}")));
        openNewItem("Shirt");
        click(R.id.relativeAssignToUser);
        View users = dialog("dialog1").getView();
        idleUntil("the shop's users", () -> row(users, R.id.recyclerViewAssignUser, "Maya") != null);
        // The activity is rebuilt while the dialog is open, and `main` is reassigned to the new
        // instance.
        main = recreatedWithDialogClosed(controller);
    }
}
