/*
 * Robolectric tests for what the row of a saved item on the order screen opens. These are its task
 * list with ticking, assigning and dates, its expense list with head selection, totals and profit,
 * and its read-only view with video, voice clip, print and share. Each test saves a one-Shirt
 * order through `orderedShirt` and taps an icon on the first order row. It then checks the screen
 * and what the server returns for that item id. Printing is captured by the `Printer` shadow,
 * which keeps the adapter the app hands to `PrintManager` so the test can lay out and write the
 * sheet itself.
 */
package com.dalnorel.ui.main.items;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.model.models.expense.DressExpense;
import com.dalnorel.model.models.task.DressTask;
import com.dalnorel.ui.main.order.OrderFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** What the row of a saved item on the order screen opens: its tasks, its expenses and its read-only view. */
public class OrderedItemTest extends AbstractItemsTest {

    /** A new order with one Shirt, its screen open; the item's id. */
    private String orderedShirt() throws Exception {
        // Returns the id of the first item of the order just saved, for the API checks.
        openNewItem("Shirt");
        fillAndSave();
        return savedItem(OrderFragment.orderId, 0).getId();
    }

    private void tapRowIcon(int icon) {
        // `getChildAt(0)` is null until the order rows are laid out, so the tap waits for at least
        // one row.
        idleUntil("the item's row", () -> ((RecyclerView) main.findViewById(R.id.recyclerViewOrderDetail)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.recyclerViewOrderDetail)).getChildAt(0).findViewById(icon).performClick();
    }

    @Test
    public void ticksAssignsAndSavesTheItemsTasks() throws Exception {
        ownerWithCustomer("9100000014", "Ravi", "1");
        String maya = post(api().saveUser(json("{\"mobile_number\":\"9100000015\",\"user_full_name\":\"Maya\",\"created_by_user_id\":\""
                + owner.getUserId() + "\"}"))).getUserId();
        // Two shop tasks are seeded, Cutting for 2 days and Stitching for 3, and the tests tick
        // them by name.
        post(api().createShopTask(json("{\"shop_tasks\":[{\"shop_id\":\"" + shopId + "\",\"task_name\":\"Cutting\",\"task_days\":\"2\"},"
                + "{\"shop_id\":\"" + shopId + "\",\"task_name\":\"Stitching\",\"task_days\":\"3\"}]}")));
        String itemId = orderedShirt();
        tapRowIcon(R.id.imageViewTask);
        idleUntil("the item's tasks", () -> destination(main) == R.id.edittaskFragment && row(R.id.rvEditTasks, "Stitching") != null);
        assertEquals("May 20, 2031", text(R.id.tvOrderDeliveryDate));
        ((CheckBox) row(R.id.rvEditTasks, "Cutting").findViewById(R.id.checkboxEditTasks)).setChecked(true);
        // Ticking only Cutting makes the total 2 days.
        idleUntil("the total", () -> text(R.id.tvEditTaskTotalDays).equals("2"));
        // Saving with no expected completion date shows a toast and does not save.
        click(R.id.tvSaveTasks);
        assertEquals(main.getString(R.string.toast_comletion_date), ShadowToast.getTextOfLatestToast());

        row(R.id.rvEditTasks, "Cutting").findViewById(R.id.ivUserUnassigned).performClick();
        View users = dialog("dialog1").getView();
        idleUntil("the shop's users", () -> row(users, R.id.recyclerViewAssignUser, "Maya") != null);
        row(users, R.id.recyclerViewAssignUser, "Maya").performClick();
        idleUntil("the assignee", () -> row(R.id.rvEditTasks, "Cutting").findViewById(R.id.ivUserAssigned).getVisibility() == View.VISIBLE);
        pickDate(R.id.edExpectedCompletionDate, 2031, 5, 15);
        // With 2 task days and a completion date of May 15, the screen shows work starting May 14.
        idleUntil("the work start", () -> text(R.id.tvWorkStartDate).equals("May 14, 2031"));
        click(R.id.tvSaveTasks);
        idleUntil("the order screen", () -> destination(main) == R.id.orderFragment);
        assertEquals(main.getString(R.string.toast_task_add), ShadowToast.getTextOfLatestToast());

        List<DressTask> tasks = post(api().getOrderDressTask(shopId, itemId)).getDressTasks();
        assertEquals("Cutting", tasks.get(0).getTaskName());
        assertEquals("2", tasks.get(0).getTaskDays());
        assertEquals(maya, tasks.get(0).getTaskAssignedToUserId());
        // The unticked Stitching task still comes back from the server, but with an empty dress
        // task id.
        assertEquals("", tasks.get(1).getDressTaskId()); // Stitching was left unticked
        assertTrue(savedItem(OrderFragment.orderId, 0).getExpectedCompletionDate().startsWith("2031-05-15"));
    }

    @Test
    public void picksExpensesAndSavesTheirAmounts() throws Exception {
        ownerWithCustomer("9100000016", "Ravi", "1");
        // Two expense heads, Lining and Buttons, are seeded for the shop so the selection screen
        // has rows to tick.
        post(api().createShopExpenses(json("{\"shop_expenses\":[{\"shop_id\":\"" + shopId + "\",\"expense_name\":\"Lining\",\"expense_type\":\"2\"},"
                + "{\"shop_id\":\"" + shopId + "\",\"expense_name\":\"Buttons\",\"expense_type\":\"3\"}]}")));
        String itemId = orderedShirt();
        tapRowIcon(R.id.imageViewExpense);
        idleUntil("the item's expenses", () -> destination(main) == R.id.editExpenseFragment);
        // The item has no expenses yet, so the empty-state view shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlNoExpense).getVisibility());
        click(R.id.tvSelectExpenses);
        idleUntil("the expense heads", () -> destination(main) == R.id.selectExpenseFragment && row(R.id.rvSelectExpenses, "Buttons") != null);
        ((CheckBox) row(R.id.rvSelectExpenses, "Lining").findViewById(R.id.cbSelectExpense)).setChecked(true);
        ((CheckBox) row(R.id.rvSelectExpenses, "Buttons").findViewById(R.id.cbSelectExpense)).setChecked(true);
        click(R.id.tvDoneSelectExpenses);
        idleUntil("the expense rows", () -> destination(main) == R.id.editExpenseFragment && row(R.id.rvEditExpenses, "Buttons") != null);
        ((EditText) row(R.id.rvEditExpenses, "Lining").findViewById(R.id.etExpenseAmount)).setText("150");
        click(R.id.tvSaveExpenses);
        // Saving with an amount still empty raises the enter-all-expenses alert.
        assertEquals(main.getString(R.string.alert_enter_all_expenses), lastAlert());
        ((EditText) row(R.id.rvEditExpenses, "Buttons").findViewById(R.id.etExpenseAmount)).setText("650");
        // The total is 150 + 650 = 800, and the profit is the item's 600 price less 800, giving
        // -200.
        idleUntil("the profit", () -> text(R.id.tvTotalAmount).equals("800") && text(R.id.tvItemProfit).equals("-200"));
        click(R.id.tvSaveExpenses);
        idleUntil("the order screen", () -> destination(main) == R.id.orderFragment);
        assertEquals(main.getString(R.string.toast_expense_add), ShadowToast.getTextOfLatestToast());

        List<DressExpense> saved = post(api().getOrderDressExpense(itemId)).getDressExpenses();
        // The saved expenses come back in the order they were picked, Lining then Buttons.
        assertEquals("150", saved.get(0).getAmount());
        assertEquals("650", saved.get(1).getAmount());
    }

    /** Expenses → Select Expenses → tick or untick the head → Done: the item's expenses again. */
    private void toggleExpense(String head) {
        click(R.id.tvSelectExpenses);
        idleUntil("the expense heads", () -> destination(main) == R.id.selectExpenseFragment && row(R.id.rvSelectExpenses, head) != null);
        CheckBox box = row(R.id.rvSelectExpenses, head).findViewById(R.id.cbSelectExpense);
        // The box is flipped rather than set, so one call ticks a head and a second call unticks
        // it.
        box.setChecked(!box.isChecked());
        click(R.id.tvDoneSelectExpenses);
        // The wait needs only the expense list to exist, because after an untick the toggled
        // head's row is gone.
        idleUntil("the expense rows", () -> destination(main) == R.id.editExpenseFragment && main.findViewById(R.id.rvEditExpenses) != null);
    }

    @Test
    public void keepsTypedAmountsAndTotalsOnlyTheTickedExpenses() throws Exception {
        ownerWithCustomer("9100000024", "Ravi", "1");
        post(api().createShopExpenses(json("{\"shop_expenses\":[{\"shop_id\":\"" + shopId + "\",\"expense_name\":\"Lining\",\"expense_type\":\"2\"},"
                + "{\"shop_id\":\"" + shopId + "\",\"expense_name\":\"Buttons\",\"expense_type\":\"3\"}]}")));
        orderedShirt();
        tapRowIcon(R.id.imageViewExpense);
        idleUntil("the item's expenses", () -> destination(main) == R.id.editExpenseFragment);
        toggleExpense("Lining");
        ((EditText) row(R.id.rvEditExpenses, "Lining").findViewById(R.id.etExpenseAmount)).setText("150");
        toggleExpense("Buttons");
        // The amount typed before the second selection round must still be there after it.
        assertEquals("150", ((EditText) row(R.id.rvEditExpenses, "Lining").findViewById(R.id.etExpenseAmount)).getText().toString());
        ((EditText) row(R.id.rvEditExpenses, "Buttons").findViewById(R.id.etExpenseAmount)).setText("650");
        click(R.id.tvSaveExpenses);
        idleUntil("the order screen", () -> destination(main) == R.id.orderFragment);

        tapRowIcon(R.id.imageViewExpense);
        // A total of 800 shows that the saved amounts have loaded before Buttons is unticked.
        idleUntil("the saved expenses", () -> destination(main) == R.id.editExpenseFragment && text(R.id.tvTotalAmount).equals("800"));
        toggleExpense("Buttons");
        idleUntil("the total", () -> row(R.id.rvEditExpenses, "Lining") != null);
        // With Buttons unticked, only Lining counts: a total of 150 and a profit of 600 − 150 =
        // 450.
        assertEquals("150", text(R.id.tvTotalAmount));
        assertEquals("450", text(R.id.tvItemProfit));
    }

    @Test
    public void aSavedTasksDaysStayWhenItsRowIsShownAgain() throws Exception {
        ownerWithCustomer("9100000031", "Ravi", "1");
        // Cutting plus Step 1 to Step 15 make 16 tasks, enough that rows scroll off screen and
        // their views get reused.
        StringBuilder tasks = new StringBuilder("{\"shop_id\":\"" + shopId + "\",\"task_name\":\"Cutting\",\"task_days\":\"2\"}");
        for (int i = 1; i <= 15; i++)
            tasks.append(",{\"shop_id\":\"").append(shopId).append("\",\"task_name\":\"Step ").append(i).append("\",\"task_days\":\"1\"}");
        post(api().createShopTask(json("{\"shop_tasks\":[" + tasks + "]}")));
        String itemId = orderedShirt();
        tapRowIcon(R.id.imageViewTask);
        idleUntil("the item's tasks", () -> destination(main) == R.id.edittaskFragment && row(R.id.rvEditTasks, "Cutting") != null);
        ((CheckBox) row(R.id.rvEditTasks, "Cutting").findViewById(R.id.checkboxEditTasks)).setChecked(true);
        pickDate(R.id.edExpectedCompletionDate, 2031, 5, 15);
        click(R.id.tvSaveTasks);
        idleUntil("the order screen", () -> destination(main) == R.id.orderFragment);

        tapRowIcon(R.id.imageViewTask);
        // Waiting for the last row, Step 15, brings the end of the list into view, so Cutting's
        // view has left the screen before it is fetched again.
        idleUntil("the item's tasks", () -> destination(main) == R.id.edittaskFragment && row(R.id.rvEditTasks, "Step 15") != null);
        View cutting = row(R.id.rvEditTasks, "Cutting"); // scrolled back to the top: the row is bound again
        assertEquals("2", ((EditText) cutting.findViewById(R.id.edEditTaskDays)).getText().toString());
        click(R.id.tvSaveTasks);
        idleUntil("the order screen", () -> destination(main) == R.id.orderFragment);
        // Saving again must keep Cutting's stored days at 2, not a value left in a reused row.
        for (DressTask t : post(api().getOrderDressTask(shopId, itemId)).getDressTasks())
            if (t.getTaskName().equals("Cutting")) assertEquals("2", t.getTaskDays());
    }

    @Test
    public void eachExpenseKeepsItsAmountWhenRowsAreReused() throws Exception {
        ownerWithCustomer("9100000032", "Ravi", "1");
        // Fifteen heads, "Head 1" to "Head 15", give the list more rows than fit on screen. The
        // comma goes before all but the first.
        StringBuilder heads = new StringBuilder();
        for (int i = 1; i <= 15; i++)
            heads.append(i > 1 ? "," : "").append("{\"shop_id\":\"").append(shopId).append("\",\"expense_name\":\"Head ").append(i)
                    .append("\",\"expense_type\":\"2\"}");
        post(api().createShopExpenses(json("{\"shop_expenses\":[" + heads + "]}")));
        String itemId = orderedShirt();
        tapRowIcon(R.id.imageViewExpense);
        idleUntil("the item's expenses", () -> destination(main) == R.id.editExpenseFragment);
        click(R.id.tvSelectExpenses);
        idleUntil("the expense heads", () -> destination(main) == R.id.selectExpenseFragment && row(R.id.rvSelectExpenses, "Head 15") != null);
        for (int i = 1; i <= 15; i++)
            ((CheckBox) row(R.id.rvSelectExpenses, "Head " + i).findViewById(R.id.cbSelectExpense)).setChecked(true);
        click(R.id.tvDoneSelectExpenses);
        idleUntil("the expense rows", () -> destination(main) == R.id.editExpenseFragment && row(R.id.rvEditExpenses, "Head 15") != null);
        for (int i = 1; i <= 15; i++)
            ((EditText) row(R.id.rvEditExpenses, "Head " + i).findViewById(R.id.etExpenseAmount)).setText(String.valueOf(10 * i));
        click(R.id.tvSaveExpenses);
        idleUntil("the order screen", () -> destination(main) == R.id.orderFragment);

        for (DressExpense e : post(api().getOrderDressExpense(itemId)).getDressExpenses())
            assertEquals(e.getExpenseName(), String.valueOf(10 * Integer.parseInt(e.getExpenseName().substring(5))), e.getAmount());
    }

    @Test
    public void offersToCreateExpenseHeadsWhenTheShopHasNone() throws Exception {
        ownerWithCustomer("9100000017", "Ravi", "1");
        orderedShirt();
        tapRowIcon(R.id.imageViewExpense);
        idleUntil("the item's expenses", () -> destination(main) == R.id.editExpenseFragment);
        click(R.id.tvSelectExpenses);
        // With no expense heads in the shop, Select Expenses shows an alert offering to create
        // some.
        idleUntil("the offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Its positive button leads to the admin expenses tab.
        assertAdminTab(R.string.admin_tab_expenses);
    }

    /** The system print service: keeps the document the app hands to it. */
    @Implements(PrintManager.class)
    public static class Printer {
        /**
         * Holds the adapter from the last `print` call. The test waits for it to be non-null after
         * choosing Print.
         */
        static PrintDocumentAdapter document;

        /**
         * Robolectric runs this in place of `PrintManager.print`, so no real job is started and no
         * job object is returned.
         */
        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            document = adapter;
            return null;
        }
    }

    /**
     * Searches the view tree depth-first and returns the first `ListView` found, or null if there
     * is none.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = list(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    /** Print / Share → the menu entry at the position. */
    private void printMenu(int position) {
        click(R.id.imageViewPrintDress);
        // The print icon opens a popup window, and its menu is the `ListView` inside that window's
        // content.
        ListView menu = list(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView());
        // The wait holds until both menu entries exist: position 0 is Print and position 1 is
        // Share.
        idleUntil("the menu", () -> menu.getChildCount() == 2);
        menu.performItemClick(menu.getChildAt(position), position, position);
    }

    @Test
    @Config(shadows = Printer.class)
    public void showsPrintsAndSharesTheItem() throws Exception {
        ownerWithCustomer("9100000018", "Ravi", "1");
        // Setting the owner's full name to Asha makes the item view show Asha as the one who added
        // the item.
        post(api().saveUser(json("{\"user_id\":\"" + owner.getUserId() + "\",\"user_full_name\":\"Asha\"}")));
        openNewItem("Shirt");
        addPattern();
        recordVoice();
        setText(R.id.editTextVideo, "http://video.example/cut");
        fillAndSave();
        String orderNo = post(api().getOrderDetail(OrderFragment.orderId)).getOrder().getOrderNo();
        ((RecyclerView) main.findViewById(R.id.recyclerViewOrderDetail)).getChildAt(0).findViewById(R.id.textViewItemName).performClick();
        // The wait holds until the voice clip recorded on the form shows in the item's
        // instructions as "Voice Clip 1".
        idleUntil("the item", () -> destination(main) == R.id.viewItemFragment && row(R.id.recyclerViewInstruction, "Voice Clip 1") != null);
        assertEquals("Shirt #1", text(R.id.textViewItemName));
        assertEquals("Asha", text(R.id.textViewAddedBy));
        assertEquals("₹ 600", text(R.id.textViewPrice));
        assertEquals("May 20, 2031", text(R.id.textViewDeliveryDate));

        click(R.id.textViewVideo);
        // Tapping the video starts an activity whose data is the link saved on the item.
        assertEquals("http://video.example/cut", shadowOf(main).getNextStartedActivity().getDataString());
        row(R.id.recyclerViewInstruction, "Voice Clip 1").performClick();
        // The voice clip opens a dialog, which is dismissed so that the print icon can be reached.
        dialog("dialog1").dismiss();

        printMenu(0);
        idleUntil("the print job", () -> Printer.document != null);
        File sheet = File.createTempFile("sheet", ".pdf");
        sheet.deleteOnExit();
        // A one-element array lets the anonymous callbacks report back. It holds the document name
        // after layout, then "written" or the failure text.
        String[] done = {null};
        // Layout runs with no old attributes. The document info name it reports must end in
        // ".pdf".
        Printer.document.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override public void onLayoutFinished(PrintDocumentInfo info, boolean changed) { done[0] = info.getName(); }
                }, null);
        assertTrue(done[0].endsWith(".pdf"));
        // The sheet is written to a temporary file through a read-write descriptor. The wait holds
        // until a write callback has replaced the layout's ".pdf" name.
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(sheet, ParcelFileDescriptor.MODE_READ_WRITE)) {
            Printer.document.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override public void onWriteFinished(PageRange[] pages) { done[0] = "written"; }
                        @Override public void onWriteFailed(CharSequence error) { done[0] = "failed: " + error; }
                    });
            idleUntil("the printed sheet", () -> !done[0].endsWith(".pdf"));
        }
        assertEquals("written", done[0]);
        // A PDF file starts with the bytes "%PDF", so the first four bytes show a real document
        // was written.
        assertEquals("%PDF", new String(Files.readAllBytes(sheet.toPath()), 0, 4));

        printMenu(1);
        // Share starts a chooser, and the send intent with the message text is wrapped in the
        // chooser's `EXTRA_INTENT`.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The message names the dress and order number and is followed by a link.
        assertTrue(shared, shared.startsWith("Please click the link to view details of Shirt in Tailoring Order #" + orderNo + " : http"));

        ((RecyclerView) main.findViewById(R.id.recyclerViewClothItem)).getChildAt(0).findViewById(R.id.imageViewItemImage).performClick();
        // Tapping a cloth picture opens the cloth pictures screen, and back returns to the item
        // view.
        idleUntil("the cloth pictures", () -> destination(main) == R.id.viewClothImagesFragment);
        main.onBackPressed();
        idleUntil("the item", () -> destination(main) == R.id.viewItemFragment);
        printMenu(1); // Share still finds the item's sheet after a picture was viewed
        assertEquals(shared, ((Intent) shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        ((RecyclerView) main.findViewById(R.id.recyclerViewItemViewPattern)).getChildAt(0).findViewById(R.id.imageViewItemImage).performClick();
        // Tapping the pattern picture added on the form opens the gallery screen.
        idleUntil("the pattern pictures", () -> destination(main) == R.id.viewGalleryImagesFragment);
    }
}
