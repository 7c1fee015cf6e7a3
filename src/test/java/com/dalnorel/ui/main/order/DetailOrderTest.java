/*
 * Tests the order detail screen under Robolectric with native graphics. Each test first saves an
 * owner, customer, order, payments or settings through the API, as the app's own screens would,
 * then opens the order from the list. It then drives taps and dialogs and checks both the screen
 * and the stored order read back through saved(). Small helpers wrap the tap, dialog wait and
 * status pick. rotatable, rotatedBeforeReply and backgroundedBeforeReply keep an
 * ActivityController so the activity can be recreated, or paused and stopped, while a request is
 * still unanswered. detailAgain waits for the detail to be rebuilt before the next step.
 */
package com.dalnorel.ui.main.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.bill.PDFViewActivity;
import com.dalnorel.utils.dialog.blur.AlertOkDialog;
import com.dalnorel.utils.dialog.blur.CreateAlertDialogFragment;
import com.dalnorel.utils.dialog.blur.ItemStatusDialog;
import com.dalnorel.utils.dialog.blur.OrderDeliveryDialog;
import com.dalnorel.utils.dialog.blur.OrderNumberEditDialog;
import com.dalnorel.utils.dialog.blur.OrderStatusDialog;
import com.dalnorel.utils.dialog.blur.ShopReferenceDialog;
import com.dalnorel.utils.dialog.blur.ViewProfileDialog;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

/** The order detail: what it shows, and the status, date, courier, number, reference, call and profile actions. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailOrderTest extends AbstractOrdersTest {
    /**
     * The order date as the detail shows it: full English month name, the day without padding, and
     * a four-digit year.
     */
    private static final DateTimeFormatter LONG = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.ENGLISH);

    /**
     * Lays the whole window out first so the RecyclerView has child views. The index is a child
     * position, not an adapter position, and getChildAt gives null past the last laid-out row.
     */
    private View itemRow(int index) {
        return ((RecyclerView) laidOut(main.getWindow().getDecorView()).findViewById(R.id.recyclerViewOrderDetail)).getChildAt(index);
    }

    /**
     * Opens the order status dialog from its row and picks a status by its 1-based position; see
     * pickStatus for the numbering.
     */
    private void orderStatus(int status) {
        tap(R.id.relativeOrderStatus);
        pickStatus(dialog(OrderStatusDialog.class), status);
    }

    /**
     * The same as orderStatus for one item, opened from the status icon of that item's row, so the
     * row must already be laid out.
     */
    private void itemStatus(int index, int status) {
        tap(itemRow(index).findViewById(R.id.imageViewItemStatus));
        pickStatus(dialog(ItemStatusDialog.class), status);
    }

    /**
     * Reads the message before tapping OK, so the text comes from the dialog that was raised and
     * the next step starts with the dialog answered.
     */
    private String okMessage() {
        AlertOkDialog ok = dialog(AlertOkDialog.class);
        String message = text(ok.getView().findViewById(R.id.textViewAlertMessage));
        tap(ok.getView().findViewById(R.id.textViewOk));
        return message;
    }

    /** Items with price, date, status and urgent flag; totals, GST, discount, paid and balance; status, date, courier. */
    @Test
    public void detailShowsItemsTotalsAndStatus() throws Exception {
        // prepare gives the customer the owner's number plus one in the last digit, so 9600000020
        // gives a customer on 9600000021.
        String id = prepare("9600000020", "Asha", item("500", 3, true), item("300", 5, false));
        // GST billing at 10 percent, with prices not including GST, so the tax is added on top: 10
        // percent of 800 is 80.
        settings("gst_bill", "1", "gst_percent", "10", "price_include_gst", "0");
        // A payment of 100 (type 1) and a discount of 50 (type 2), both saved before the screen
        // opens, so the first load already has them.
        pay(id, "100", "1");
        pay(id, "50", "2");
        open("Asha");
        screenshot(main, "orders-detail");
        assertEquals(saved(id).getOrderNo(), text(R.id.textViewOrderNo));
        assertEquals(LocalDate.now().format(LONG), text(R.id.textViewEditOrderDate));
        assertEquals("Received", text(R.id.textViewStatus));
        View list = main.findViewById(R.id.recyclerViewOrderDetail);
        // texts walks only visible views in screen order, so the prices follow the item order:
        // 500, then 300.
        assertEquals(Arrays.asList("₹ 500", "₹ 300"), texts(list, R.id.textViewPrice));
        DateTimeFormatter shortDate = DateTimeFormatter.ofPattern("MMM d", Locale.ENGLISH);
        // Item due dates use the short form, month abbreviation and day, unlike the long order
        // date above.
        assertEquals(Arrays.asList(LocalDate.now().plusDays(3).format(shortDate), LocalDate.now().plusDays(5).format(shortDate)), texts(list, R.id.textViewDate));
        assertEquals(Arrays.asList("Received", "Received"), texts(list, R.id.tvItemStatus));
        // Only the first item was saved as urgent. The other's flag is INVISIBLE rather than GONE,
        // so the check is exact.
        assertEquals(View.VISIBLE, itemRow(0).findViewById(R.id.imageViewUrgentFlag).getVisibility());
        assertEquals(View.INVISIBLE, itemRow(1).findViewById(R.id.imageViewUrgentFlag).getVisibility());
        // The totals fill in after the detail has appeared, so the wait is on the last figure.
        // Balance is 800 plus 80 GST, giving 880, minus the 50 discount and the 100 paid, which
        // leaves 730.
        idleUntil("the totals", () -> text(R.id.textViewBalance).equals("₹ 730"));
        assertEquals("₹ 800", text(R.id.textViewTotal));
        assertEquals("₹ 80", text(R.id.textViewGST));
        assertEquals("₹ 880", text(R.id.textViewTotalBill));
        assertEquals("- ₹ 50", text(R.id.textViewDiscount));
        assertEquals("- ₹ 100", text(R.id.textViewPaymentReceived));
        // With 730 still owed, the label reads as a balance due.
        assertEquals(context().getString(R.string.balance_due), text(R.id.labelBalance));
        assertFalse(((SwitchButton) main.findViewById(R.id.switchCourier)).isChecked());
    }

    /** A status picked in OrderStatusDialog is saved and shown. */
    @Test
    public void orderStatusChangeIsSaved() throws Exception {
        String id = prepare("9600000022", "Bina", item("500", 3, false));
        open("Bina");
        orderStatus(2);
        // The save is asynchronous; the update toast marks its reply, and only then is the stored
        // status read.
        idleUntil("the saved status", () -> context().getString(R.string.toast_order_update).equals(ShadowToast.getTextOfLatestToast()));
        // Status 2 is In Progress, as the picker's second radio button.
        assertEquals("2", status(id));
        assertEquals("In Progress", text(R.id.textViewStatus));
    }

    /**
     * Reads the status the server now holds, not the one on screen, so a screen-only change cannot
     * pass.
     */
    private static String status(String orderId) {
        return saved(orderId).getStatusId();
    }

    /** Status rules: cancelling an order or item with payments is refused; delivering with a balance asks first. */
    @Test
    public void cancelWithPaymentsRefusedDeliveryWithBalanceAsks() throws Exception {
        String id = prepare("9600000024", "Chitra", item("500", 3, false));
        pay(id, "100", "1");
        open("Chitra");
        orderStatus(5);
        // Cancelling (status 5) is refused because 100 has been paid; the dialog's message is the
        // one checked.
        assertEquals(context().getString(R.string.order_canceled_message), okMessage());
        assertEquals("Received", text(R.id.textViewStatus));
        itemStatus(0, 5);
        assertEquals(context().getString(R.string.order_canceled_message), okMessage());
        // The same refusal holds for a single item, and the item row keeps Received.
        assertEquals("Received", text(itemRow(0).findViewById(R.id.tvItemStatus)));
        orderStatus(4);
        // Delivering with 400 still owed (500 minus 100) opens the delivery question first.
        // Answering No must change neither the order nor its item, on screen or in storage.
        tap(dialog(OrderDeliveryDialog.class).getView().findViewById(R.id.textViewNo));
        assertEquals("Received", text(R.id.textViewStatus));
        assertEquals("1", status(id));
        assertEquals("1", saved(id).getDressItems().get(0).getStatusId());
        orderStatus(4);
        tap(dialog(OrderDeliveryDialog.class).getView().findViewById(R.id.textViewYes));
        // Answering Yes delivers despite the balance; the wait is on the stored status because the
        // reply comes later.
        idleUntil("the order delivered", () -> "4".equals(status(id)));
        assertEquals("Delivered", text(R.id.textViewStatus));
    }

    /** Item statuses are saved one by one; when every item is delivered, so is the order. */
    @Test
    public void itemStatusesAndAllDeliveredDeliversOrder() throws Exception {
        String id = prepare("9600000026", "Deepa", item("500", 3, false), item("300", 3, false));
        // The full 800 is paid, so delivering items raises no balance question in this test.
        pay(id, "800", "1");
        open("Deepa");
        itemStatus(0, 3);
        // Also waits for the latest dialog to be gone, so the next tap on the same row does not
        // land while the status dialog is still closing.
        idleUntil("item 1 completed", () -> "3".equals(itemStatusOf(id, 0)) && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Completed", text(itemRow(0).findViewById(R.id.tvItemStatus)));
        itemStatus(0, 4);
        idleUntil("item 1 delivered", () -> "4".equals(itemStatusOf(id, 0)) && !ShadowDialog.getLatestDialog().isShowing());
        // One of two items delivered leaves the order at Received (1).
        assertEquals("1", status(id));
        itemStatus(1, 4);
        // Delivering the last item moves the order to Delivered as well; the screen and both rows
        // are awaited together.
        idleUntil("the order delivered", () -> "Delivered".equals(text(R.id.textViewStatus))
                && Arrays.asList("Delivered", "Delivered").equals(texts(main.findViewById(R.id.recyclerViewOrderDetail), R.id.tvItemStatus)));
        assertEquals("4", status(id));
        assertEquals("4", itemStatusOf(id, 1));
    }

    private static String itemStatusOf(String orderId, int index) {
        return saved(orderId).getDressItems().get(index).getStatusId();
    }

    /** After a delete binds the rows again, an item status picked for one row is shown on that row alone. */
    @Test
    public void itemStatusAfterDeleteShowsOnItsRowAlone() throws Exception {
        // Seven identical items of 100 each; after one is deleted the rows are bound again from a
        // list of six.
        String[] items = new String[7];
        Arrays.fill(items, item("100", 3, false));
        String id = prepare("9600000066", "Nila", items);
        open("Nila");
        tap(itemRow(0).findViewById(R.id.imageViewDelete));
        tap(dialog(CreateAlertDialogFragment.class).getView().findViewById(R.id.textViewDelete));
        // Waits until both the stored list has six items and the screen total shows 6 times 100.
        idleUntil("the item deleted", () -> saved(id).getDressItems().size() == 6 && text(R.id.textViewTotal).equals("₹ 600"));
        itemStatus(2, 3);
        idleUntil("item 3 completed", () -> "3".equals(itemStatusOf(id, 2)) && !ShadowDialog.getLatestDialog().isShowing());
        // Only the third row shows Completed; the other five keep Received.
        assertEquals(Arrays.asList("Received", "Received", "Completed", "Received", "Received", "Received"),
                texts(main.findViewById(R.id.recyclerViewOrderDetail), R.id.tvItemStatus));
    }

    /** The order date is picked (no future dates) and saved; the courier switch is saved. */
    @Test
    public void orderDateAndCourierSaved() throws Exception {
        String id = prepare("9600000028", "Esha", item("500", 3, false));
        open("Esha");
        tap(R.id.imageViewEditOrderDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's latest allowed date is not after now, which keeps future order dates out.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        LocalDate day = LocalDate.now().minusDays(3);
        // DatePicker months are zero-based, hence the minus one.
        picker.getDatePicker().updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Compares only the date prefix, so any time part stored after the date does not affect
        // the check.
        idleUntil("the saved date", () -> saved(id).getOrderDate().startsWith(day.toString()));
        assertEquals(day.format(LONG), text(R.id.textViewEditOrderDate));
        // setChecked bypasses tap, so the two-second clock advance that tap does is done here by
        // hand before the switch changes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        ((SwitchButton) main.findViewById(R.id.switchCourier)).setChecked(true);
        // Checking the courier switch stores delivery type 2.
        idleUntil("courier saved", () -> "2".equals(saved(id).getDeliveryType()));
    }

    /** Leaving the detail while a status change is still being saved: the change is saved and the list comes back. */
    @Test
    public void leavingWhileStatusIsSaved() throws Exception {
        String id = prepare("9600000044", "Mira", item("500", 3, false));
        open("Mira");
        tap(R.id.relativeOrderStatus);
        ((RadioGroup) dialog(OrderStatusDialog.class).getView().findViewById(R.id.radioGroupOrderStatus)).getChildAt(1).performClick();
        main.onBackPressed();
        listShown();
        // The status is stored even though the detail has been left.
        idleUntil("the saved status", () -> "2".equals(status(id)));
        // Keeps running for another second, so any late reply is handled while the list is shown.
        idleFor(1000);
    }

    /** Its rule: with pattern 3 the number is editable; short and duplicate numbers are refused. */
    @Test
    public void orderNumberEditRefusesDuplicates() throws Exception {
        String first = prepare("9600000030", "Farah", item("500", 3, false));
        // Pattern 3 makes order numbers editable by hand; the first order is then given A-1001 for
        // the duplicate check below.
        settings("order_number_pattern", "3");
        update(first, "\"order_no\":\"A-1001\"");
        String id = order(customer("Gita", "9600000032"), item("400", 3, false));
        open("Gita");
        // Under pattern 3 the new order starts with no number shown.
        assertEquals("", text(R.id.textViewOrderNo));
        tap(R.id.ivEditOrderNumber);
        View d = dialog(OrderNumberEditDialog.class).getView();
        setText(d, R.id.editTextOrderNumber, "A-1");
        tap(d.findViewById(R.id.textViewSaveSendSMS));
        // A-1 is refused as too short, with a toast and no request awaited.
        assertEquals(context().getString(R.string.toast_order_number_validation), ShadowToast.getTextOfLatestToast());
        setText(d, R.id.editTextOrderNumber, "a-1001");
        tap(d.findViewById(R.id.textViewSaveSendSMS));
        // a-1001 differs from A-1001 only in case and is still refused as taken, so the check
        // treats it as a duplicate.
        idleUntil("the duplicate refused", () -> context().getString(R.string.toast_order_number_validation_uniq).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", saved(id).getOrderNo());
        setText(d, R.id.editTextOrderNumber, "A-2002");
        tap(d.findViewById(R.id.textViewSaveSendSMS));
        // A free number is stored and shown on the detail.
        idleUntil("the number saved", () -> "A-2002".equals(saved(id).getOrderNo()) && text(R.id.textViewOrderNo).equals("A-2002"));
    }

    /** A shop reference is required in its dialog and saved. */
    @Test
    public void shopReferenceSaved() throws Exception {
        String id = prepare("9600000034", "Hema", item("500", 3, false));
        open("Hema");
        tap(R.id.imageViewLink);
        View d = dialog(ShopReferenceDialog.class).getView();
        tap(d.findViewById(R.id.textViewSaveShopReference));
        // Saving an empty reference sets an error on the field instead of sending.
        assertEquals(context().getString(R.string.error_enter_reference_number), ((android.widget.EditText) d.findViewById(R.id.editTextRefNo)).getError());
        setText(d, R.id.editTextRefNo, "RACK-4");
        tap(d.findViewById(R.id.textViewSaveShopReference));
        idleUntil("the reference saved", () -> "RACK-4".equals(saved(id).getShopRefNo()));
    }

    /** The invoice opens the bill screen for the order; call dials the customer; WhatsApp opens the chat link. */
    @Test
    public void invoiceCallAndWhatsApp() throws Exception {
        String id = prepare("9600000036", "Indu", item("500", 3, false));
        open("Indu");
        tap(R.id.textViewCreateInvoice);
        Intent invoice = shadowOf(main).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), invoice.getComponent().getClassName());
        // The invoice screen gets the order id, its number and the customer's mobile as extras.
        assertEquals(id, invoice.getStringExtra("orderId"));
        assertEquals(saved(id).getOrderNo(), invoice.getStringExtra("orderNo"));
        assertEquals("9600000037", invoice.getStringExtra("customerMobile"));
        tap(R.id.imageViewPhone);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9600000037", dial.getDataString());
        // The chat link is the owner's country code followed directly by the customer's mobile.
        String chat = "https://api.whatsapp.com/send?phone=" + owner.getCountryCode() + "9600000037";
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.Conversation";
        // Registers an activity for exactly this view intent, so the package manager finds a
        // handler for the chat link.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(chat)), whatsapp);
        tap(R.id.ivWhatsapp);
        assertEquals(chat, shadowOf(main).getNextStartedActivity().getDataString());
    }

    /** The profile dialog shows the customer; a photo opens the full-screen viewer. */
    @Test
    public void profileAndPhotoViewer() throws Exception {
        owner("9600000038", true);
        // A customer with an address, gender 2 and one image, so every field of the profile dialog
        // has something to show.
        String customer = api().saveCustomer(json("{\"shop_id\":\"" + shopId + "\",\"full_name\":\"Jaya\",\"mobile_number\":\"9600000039\","
                + "\"gender_id\":\"2\",\"address\":\"4 Lake Road\",\"images\":[{\"file_id\":\"1\",\"image_type_id\":\"6\"}]}")).execute().body().getCustomerId();
        order(customer, item("500", 3, false));
        open("Jaya");
        tap(R.id.ivViewProfile);
        View d = laidOut(dialog(ViewProfileDialog.class).getView());
        assertEquals("Jaya", text(d.findViewById(R.id.edViewProfileName)));
        assertEquals("9600000039", text(d.findViewById(R.id.edViewProfilePhone)));
        assertEquals("4 Lake Road", text(d.findViewById(R.id.edViewProfileAddress)));
        // Gender 2 is shown as the female string.
        assertEquals(context().getString(R.string.female), text(d.findViewById(R.id.edViewProfileGender)));
        RecyclerView photos = d.findViewById(R.id.rvViewProfileCustomerImages);
        // Tapping the first photo leads to the full-screen gallery destination.
        tap(photos.getChildAt(0).findViewById(R.id.imageViewItemProfileImage));
        idleUntil("the photo viewer", () -> destination(main) == R.id.viewGalleryImagesFragment);
    }

    /** Add, view and edit an item, and open its expenses and tasks, from the order. */
    @Test
    public void itemScreensOpenFromOrder() throws Exception {
        prepare("9600000040", "Kala", item("500", 3, false));
        open("Kala");
        tap(R.id.imageViewAdd);
        // Each screen is checked by its navigation destination; back() then returns and waits for
        // the detail before the next row is tapped.
        idleUntil("the dress list", () -> destination(main) == R.id.itemFragment);
        back();
        tap(itemRow(0).findViewById(R.id.textViewItemName));
        idleUntil("the item view", () -> destination(main) == R.id.viewItemFragment);
        back();
        tap(itemRow(0).findViewById(R.id.imageViewEdit));
        idleUntil("the item form", () -> destination(main) == R.id.newItemFragment);
        back();
        tap(itemRow(0).findViewById(R.id.imageViewExpense));
        idleUntil("the item expenses", () -> destination(main) == R.id.editExpenseFragment);
        back();
        tap(itemRow(0).findViewById(R.id.imageViewTask));
        // With no shop tasks, the task icon shows an alert; its positive button leads to the
        // administration screen.
        idleUntil("no shop tasks yet", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the task set-up", () -> destination(main) == R.id.administrationFragment);
    }

    /** The item status dialog, brought back by the system after the process was ended, closes. */
    @Test
    public void itemStatusDialogRestoredAfterProcessDeathCloses() throws Exception {
        prepare("9600000046", "Nila", item("500", 3, false));
        // Built with a controller of its own so the activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        listShown();
        openOrder("Nila");
        tap(itemRow(0).findViewById(R.id.imageViewItemStatus));
        dialog(ItemStatusDialog.class);
        // a new process: the dialog's static fields are empty again
        emptyStatics(ItemStatusDialog.class, "itemId", "statusId", "listener");
        // The fragment's remembered item id is reset for the same reason, so nothing is left from
        // before the restart.
        DetailOrderFragment.itemLastSelectedId = "";
        main = recreatedWithDialogClosed(controller);
    }

    /** The order status dialog, brought back by the system after the process was ended, closes. */
    @Test
    public void orderStatusDialogRestoredAfterProcessDeathCloses() throws Exception {
        prepare("9600000074", "Sara", item("500", 3, false));
        // Opens the order on a recreatable activity with its balance in place before the status
        // dialog is raised.
        ActivityController<MainActivity> controller = rotatable("Sara");
        tap(R.id.relativeOrderStatus);
        dialog(OrderStatusDialog.class);
        // a new process: the dialog's static fields are empty again
        emptyStatics(OrderStatusDialog.class, "orderId", "statusId", "listener");
        DetailOrderFragment.orderLastSelectedId = "";
        main = recreatedWithDialogClosed(controller);
    }

    /** Save in the order number dialog with no shop stored ends its wait instead of blocking the screen. */
    @Test
    public void orderNumberSaveWithoutStoredShopEndsWait() throws Exception {
        prepare("9600000048", "Oma", item("500", 3, false));
        settings("order_number_pattern", "3");
        open("Oma");
        tap(R.id.ivEditOrderNumber);
        View d = dialog(OrderNumberEditDialog.class).getView();
        setText(d, R.id.editTextOrderNumber, "C-4004");
        // The stored shop is removed after the dialog is up and before Save, so the save runs with
        // no shop.
        prefs().edit().remove("shop").apply();
        tap(d.findViewById(R.id.textViewSaveSendSMS));
        // The latest dialog, the wait, must not be left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The delete and order number dialogs, brought back by the system after a rotation, close: they would answer the screen they replaced. */
    @Test
    public void deleteAndNumberDialogsRestoredAfterRotationClose() throws Exception {
        prepare("9600000062", "Pia", item("500", 3, false));
        // Pattern 3 makes the number edit icon available for the second dialog.
        settings("order_number_pattern", "3");
        ActivityController<MainActivity> controller = rotatable("Pia");
        tap(itemRow(0).findViewById(R.id.imageViewDelete));
        dialog(CreateAlertDialogFragment.class);
        // After recreation the delete dialog is closed; detailAgain waits for the rebuilt detail
        // before the number dialog is opened.
        main = recreatedWithDialogClosed(controller);
        detailAgain();
        tap(R.id.ivEditOrderNumber);
        dialog(OrderNumberEditDialog.class);
        main = recreatedWithDialogClosed(controller);
    }

    /** Replies that arrive after a rotation, to a number check, an item delete and a reference save, leave the dialogs they were sent from alone. */
    @Test
    public void repliesAfterRotationLeaveDialogsAlone() throws Exception {
        String id = prepare("9600000064", "Rupa", item("500", 3, false), item("300", 4, false));
        settings("order_number_pattern", "3");
        ActivityController<MainActivity> controller = rotatable("Rupa");
        tap(R.id.ivEditOrderNumber);
        View number = dialog(OrderNumberEditDialog.class).getView();
        setText(number, R.id.editTextOrderNumber, "D-6006");
        // The number check reply arrives after the activity has been recreated.
        rotatedBeforeReply(controller, number.findViewById(R.id.textViewSaveSendSMS));
        tap(itemRow(1).findViewById(R.id.imageViewDelete));
        rotatedBeforeReply(controller, dialog(CreateAlertDialogFragment.class).getView().findViewById(R.id.textViewDelete));
        // The delete still reaches the server during the rotation: two items become one.
        assertEquals(1, saved(id).getDressItems().size());
        tap(R.id.imageViewLink);
        View reference = dialog(ShopReferenceDialog.class).getView();
        setText(reference, R.id.editTextRefNo, "RACK-7");
        rotatedBeforeReply(controller, reference.findViewById(R.id.textViewSaveShopReference));
        // The reference saved across a rotation is stored.
        assertEquals("RACK-7", saved(id).getShopRefNo());
    }

    /** Replies that arrive while the app is in the background, to a number check and an item delete, close their dialogs. */
    @Test
    public void repliesInTheBackgroundCloseDialogs() throws Exception {
        String id = prepare("9600000075", "Sara", item("500", 3, false), item("300", 4, false));
        settings("order_number_pattern", "3");
        ActivityController<MainActivity> controller = rotatable("Sara");
        tap(R.id.ivEditOrderNumber);
        View number = dialog(OrderNumberEditDialog.class).getView();
        setText(number, R.id.editTextOrderNumber, "E-7007");
        // Here the activity is stopped instead of recreated while the number check is pending.
        backgroundedBeforeReply(controller, number.findViewById(R.id.textViewSaveSendSMS));
        // The number is still stored when the reply comes in the background.
        idleUntil("the number saved", () -> "E-7007".equals(saved(id).getOrderNo()));
        tap(itemRow(1).findViewById(R.id.imageViewDelete));
        backgroundedBeforeReply(controller, dialog(CreateAlertDialogFragment.class).getView().findViewById(R.id.textViewDelete));
        // The delete started before stopping still takes effect: two items become one.
        idleUntil("the item deleted", () -> saved(id).getDressItems().size() == 1);
    }

    /** Taps the button, and leaves the app before the request it sends is answered; then comes back. */
    private void backgroundedBeforeReply(ActivityController<MainActivity> controller, View button) throws Exception {
        // Inside this block the tap's request is sent but not yet answered when the activity is
        // paused and stopped.
        whileRepliesWait(() -> {
            tap(button);
            controller.pause().stop();
        });
        // While stopped, the reply closes the dialog shown under the tag dialog1.
        idleUntil("the dialog closed", () -> main.getSupportFragmentManager().findFragmentByTag("dialog1") == null);
        // Only then is the app brought back to the front and the detail awaited.
        controller.restart().resume();
        detailAgain();
    }

    /** MainActivity built to be recreated, on the detail of this customer's order with its balance worked out. */
    private ActivityController<MainActivity> rotatable(String name) {
        // setup takes the activity through create, start and resume, so it is shown before the
        // list is awaited.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        listShown();
        openOrder(name);
        // The balance is the last thing filled in, so waiting for it means the detail has finished
        // loading.
        idleUntil("the balance", () -> text(R.id.textViewBalance).length() > 0);
        return controller;
    }

    /** Taps the button, and rotates the screen before the request it sends is answered. */
    private void rotatedBeforeReply(ActivityController<MainActivity> controller, View button) throws Exception {
        whileRepliesWait(() -> {
            tap(button);
            // recreate makes a new activity instance; main is replaced so later lookups do not
            // reach the destroyed one.
            main = controller.recreate().get();
        });
        // Gives the held reply a second to arrive at the recreated activity before the detail is
        // checked.
        idleFor(1000);
        detailAgain();
        idleUntil("the balance", () -> text(R.id.textViewBalance).length() > 0);
    }

    private void detailAgain() {
        // The detail counts as back only when its fragment is shown, its list has items and a
        // first row, and the status text is filled.
        idleUntil("the order again", () -> shownFragment(main) instanceof DetailOrderFragment && main.findViewById(R.id.recyclerViewOrderDetail) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerViewOrderDetail)).getAdapter().getItemCount() > 0 && itemRow(0) != null
                && text(R.id.textViewStatus).length() > 0);
    }

    private void back() {
        // Goes back from an item screen and waits for the order detail again.
        main.onBackPressed();
        detailAgain();
    }

    /** Item delete rules: refused while a discount exists or when it would leave a negative balance; otherwise the item goes, the order keeping its status. */
    @Test
    public void itemDeleteRules() throws Exception {
        String id = prepare("9600000042", "Lata", item("500", 3, false), item("300", 4, false));
        // A discount of 10 on an order of 500 plus 300.
        pay(id, "10", "2");
        open("Lata");
        tap(itemRow(0).findViewById(R.id.imageViewDelete));
        // With a discount present, deleting an item is refused.
        assertEquals(context().getString(R.string.order_discount_delete_message), okMessage());
        String discountId = api().getOrderPayments(id).execute().body().getOrderPayments().get(0).getPaymentId();
        // Sets the discount's status to 0 through the API, so it no longer counts; the payment
        // list is read to find its id.
        api().updateOrderPayment(json("{\"payment_id\":\"" + discountId + "\",\"status_id\":\"0\"}")).execute();
        // 410 paid against 800 leaves 390, as awaited after reopening.
        pay(id, "410", "1");
        main.onBackPressed();
        listShown();
        // Leaving and reopening loads the payment and discount changes made through the API.
        openOrder("Lata");
        idleUntil("balance 390", () -> text(R.id.textViewBalance).equals("₹ 390"));
        tap(itemRow(0).findViewById(R.id.imageViewDelete));
        // Deleting the 500 item would leave 300 against 410 paid, a balance of minus 110, so it is
        // refused.
        assertEquals(context().getString(R.string.order_delete_message), okMessage());
        orderStatus(2);
        idleUntil("in progress", () -> context().getString(R.string.toast_order_update).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", status(id));
        // Deleting the 300 item leaves 500 against 410 paid, a balance of 90.
        tap(itemRow(1).findViewById(R.id.imageViewDelete));
        tap(dialog(com.dalnorel.utils.dialog.blur.CreateAlertDialogFragment.class).getView().findViewById(R.id.textViewDelete));
        idleUntil("the item deleted", () -> saved(id).getDressItems().size() == 1 && text(R.id.textViewBalance).equals("₹ 90"));
        assertEquals("500", saved(id).getDressItems().get(0).getPrice());
        // The order keeps the In Progress status it had before the delete.
        assertEquals("2", status(id));
    }
}
