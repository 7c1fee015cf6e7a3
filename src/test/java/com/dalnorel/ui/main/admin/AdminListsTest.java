/*
 * Robolectric tests that drive MainActivity's administration screen through taps, dialogs and
 * drawer moves, and check both the on-screen rows and what the server stores for the shop. Each
 * test first calls owner, may seed data through api(), opens administration (or a tab of it) and
 * then waits with idleUntil before every check, because saves and reloads finish asynchronously.
 * Task templates and expense heads are read back through savedTasks and savedHeads, which flatten
 * server records into "name:value" strings so whole lists compare with a single equals. Several
 * tests hold replies, refuse requests or tear down the activity mid-save and then idle a while;
 * they pass when no crash follows.
 */
package com.dalnorel.ui.main.admin;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.model.models.task.ShopTask;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.tasks.AbstractTaskAdminTest;
import com.dalnorel.utils.dialog.blur.AddExpenseDialog;
import com.dalnorel.utils.dialog.blur.AddTaskDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.stream.Collectors;

/** Administration from the drawer: its tabs, the shop's task templates and expense heads. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdminListsTest extends AbstractTaskAdminTest {

    /**
     * Reads the shop's task templates straight from the server as "name:days" strings, in the
     * order the server returns them, so tests can compare saved order and durations at once.
     */
    private List<String> savedTasks() {
        try {
            return api().getShopTasks(shop).execute().body().getShopTasks().stream()
                    .map(t -> t.getTaskName() + ":" + t.getTaskDays()).collect(Collectors.toList());
        } catch (IOException e) {
            // Wrapping keeps the method free of checked exceptions, so it can be called inside
            // idleUntil lambdas.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the shop's expense heads as "name:type" strings; a null list from the server becomes
     * an empty list so a shop with no heads compares equal to List.of().
     */
    private List<String> savedHeads() {
        try {
            List<ShopExpense> heads = api().getShopExpenses(shop).execute().body().getShopExpenses();
            return heads == null ? List.of() : heads.stream().map(e -> e.getExpenseName() + ":" + e.getExpenseType()).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * With no templates yet, administration opens on its first tab of four and shows the
     * empty-list text; two templates added one after another must get sort orders "1" and "2".
     */
    @Test
    public void theDrawerOpensAdministrationOnItsTasksTab() throws Exception {
        owner("9300000011");
        MainActivity main = openAdmin();
        TabLayout tabs = main.findViewById(R.id.tabsAdmin);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        idleUntil("the empty task list", () -> main.findViewById(R.id.textViewNoTasks).getVisibility() == View.VISIBLE);
        screenshot(main, "admin-tasks-empty");

        for (String name : new String[]{"Measuring", "Embroidery"}) { // each new template sorts after the last
            tap(main.findViewById(R.id.imageViewAddTask));
            AddTaskDialog add = shown(main, AddTaskDialog.class);
            ((EditText) in(add, R.id.editTextTaskName)).setText(name);
            ((EditText) in(add, R.id.editTextTaskDuration)).setText("1");
            tap(in(add, R.id.textViewSave));
            idleUntil("the new task", () -> rows(main, R.id.recyclerViewTaskList).contains(name));
        }
        // Sort orders are compared as strings, as the model returns them: "Measuring" is added
        // first and gets "1", then "Embroidery" gets "2".
        assertEquals(List.of("1", "2"), api().getShopTasks(shop).execute().body().getShopTasks().stream()
                .map(t -> t.getSortOrder()).collect(Collectors.toList()));
    }

    /**
     * Walks one task list through add (with both validation errors), edit, delete and drag
     * reordering, checking the server after each persistent step.
     */
    @Test
    public void taskTemplatesAreAddedEditedDeletedAndReordered() throws Exception {
        owner("9300000012");
        shopTasks("Cutting:2", "Stitching:3");
        MainActivity main = openAdmin();
        idleUntil("the tasks", () -> rows(main, R.id.recyclerViewTaskList).size() == 2);

        tap(main.findViewById(R.id.imageViewAddTask));
        AddTaskDialog add = shown(main, AddTaskDialog.class);
        // Saving with an empty name must set the name field's error to the fixed message; the
        // dialog stays open for the next attempt.
        tap(in(add, R.id.textViewSave));
        assertEquals(main.getString(R.string.error_enter_tasks_name), ((EditText) in(add, R.id.editTextTaskName)).getError().toString());
        ((EditText) in(add, R.id.editTextTaskName)).setText("Ironing");
        tap(in(add, R.id.textViewSave));
        // With a name but no duration, only the duration field's error is checked, as non-null.
        assertNotNull(((EditText) in(add, R.id.editTextTaskDuration)).getError());
        ((EditText) in(add, R.id.editTextTaskDuration)).setText("1");
        tap(in(add, R.id.textViewSave));
        idleUntil("the new task", () -> rows(main, R.id.recyclerViewTaskList).contains("Ironing"));
        // The new template is appended after the seeded ones: Cutting and Stitching keep their
        // days and Ironing comes last with 1.
        assertEquals(List.of("Cutting:2", "Stitching:3", "Ironing:1"), savedTasks());

        tap(rowButton(main, R.id.recyclerViewTaskList, "Stitching", R.id.imageViewEditTask));
        AddTaskDialog edit = shown(main, AddTaskDialog.class);
        // The edit dialog opens prefilled with the row's saved duration, 3 for Stitching.
        assertEquals("3", ((EditText) in(edit, R.id.editTextTaskDuration)).getText().toString());
        ((EditText) in(edit, R.id.editTextTaskName)).setText("Hand stitching");
        ((EditText) in(edit, R.id.editTextTaskDuration)).setText("4");
        tap(in(edit, R.id.textViewSave));
        idleUntil("the edited task", () -> rows(main, R.id.recyclerViewTaskList).contains("Hand stitching"));

        tap(rowButton(main, R.id.recyclerViewTaskList, "Cutting", R.id.imageViewDeleteTask));
        confirmDelete(main);
        idleUntil("the task gone", () -> !rows(main, R.id.recyclerViewTaskList).contains("Cutting"));
        screenshot(main, "admin-tasks");

        // After Cutting is deleted the rows are Hand stitching, Ironing; dragging row 0 onto row 1
        // swaps them to Ironing, Hand stitching.
        drag(main.findViewById(R.id.recyclerViewTaskList), 0, 1);
        assertEquals(List.of("Ironing", "Hand stitching"), rows(main, R.id.recyclerViewTaskList));
        // The reorder is only checked on the server after leaving the screen for Orders, and
        // polled until it matches, since the save is asynchronous.
        drawer(main, "Orders");
        idleUntil("the order saved", () -> savedTasks().equals(List.of("Ironing:1", "Hand stitching:4")));
    }

    /**
     * Same cycle as for task templates, on the expense tab (index 3), with the three expense
     * types.
     */
    @Test
    public void expenseHeadsAreAddedEditedDeletedAndReordered() throws Exception {
        owner("9300000013");
        MainActivity main = openAdmin();
        tab(main, 3);
        idleUntil("no heads yet", () -> main.findViewById(R.id.textViewNoExpenses).getVisibility() == View.VISIBLE);

        tap(main.findViewById(R.id.imageViewAddExpense));
        AddExpenseDialog add = shown(main, AddExpenseDialog.class);
        tap(in(add, R.id.textViewSaveShopExpense));
        assertNotNull(((EditText) in(add, R.id.editTextExpenseName)).getError());
        ((EditText) in(add, R.id.editTextExpenseName)).setText("Electricity");
        tap(in(add, R.id.textViewSaveShopExpense));
        // A name without a type is refused with a toast, not a field error.
        assertEquals(main.getString(R.string.error_select_expense_type), ShadowToast.getTextOfLatestToast());
        tap(in(add, R.id.radioDailyExpense));
        tap(in(add, R.id.textViewSaveShopExpense));
        idleUntil("the head", () -> rows(main, R.id.recyclerViewExpensesList).equals(List.of("Electricity")));
        String[] names = {"Thread", "Rent"};
        int[] types = {R.id.radioItemExpense, R.id.radioBothExpense};
        for (int i = 0; i < 2; i++) {
            String name = names[i];
            tap(main.findViewById(R.id.imageViewAddExpense));
            AddExpenseDialog d = shown(main, AddExpenseDialog.class);
            ((EditText) in(d, R.id.editTextExpenseName)).setText(name);
            tap(in(d, types[i]));
            tap(in(d, R.id.textViewSaveShopExpense));
            idleUntil(name, () -> rows(main, R.id.recyclerViewExpensesList).contains(name));
        }
        // The radios map to stored types: Daily to 1, Item to 2, Both to 3, so Electricity, Thread
        // and Rent read back as 1, 2 and 3.
        assertEquals(List.of("Electricity:1", "Thread:2", "Rent:3"), savedHeads());

        // Expense rows reuse the task rows' edit and delete button ids.
        tap(rowButton(main, R.id.recyclerViewExpensesList, "Thread", R.id.imageViewEditTask));
        AddExpenseDialog edit = shown(main, AddExpenseDialog.class);
        // The edit dialog must preselect the saved type, Item for Thread.
        assertTrue(((android.widget.RadioButton) in(edit, R.id.radioItemExpense)).isChecked());
        ((EditText) in(edit, R.id.editTextExpenseName)).setText("Thread and buttons");
        tap(in(edit, R.id.radioBothExpense));
        tap(in(edit, R.id.textViewSaveShopExpense));
        idleUntil("the edited head", () -> rows(main, R.id.recyclerViewExpensesList).contains("Thread and buttons"));

        tap(rowButton(main, R.id.recyclerViewExpensesList, "Electricity", R.id.imageViewDeleteTask));
        confirmDelete(main);
        idleUntil("the head gone", () -> !rows(main, R.id.recyclerViewExpensesList).contains("Electricity"));
        screenshot(main, "admin-expenses");

        // After Electricity is deleted the rows are Thread and buttons, Rent; the drag puts Rent
        // first. Thread's type was changed to Both, so both heads read back as type 3.
        drag(main.findViewById(R.id.recyclerViewExpensesList), 0, 1);
        drawer(main, "Orders");
        idleUntil("the order saved", () -> savedHeads().equals(List.of("Rent:3", "Thread and buttons:3")));
    }

    /**
     * After a delete, a newly added template's sort order in the view model must equal the one the
     * server stored, compared list against list.
     */
    @Test
    public void aTaskAddedAfterADeleteKeepsTheSortOrderItWasSavedWith() throws Exception {
        owner("9300000014");
        shopTasks("Cutting:2", "Stitching:3");
        MainActivity main = openAdmin();
        idleUntil("the tasks", () -> rows(main, R.id.recyclerViewTaskList).size() == 2);
        tap(rowButton(main, R.id.recyclerViewTaskList, "Cutting", R.id.imageViewDeleteTask));
        confirmDelete(main);
        idleUntil("the task gone", () -> !rows(main, R.id.recyclerViewTaskList).contains("Cutting"));
        tap(main.findViewById(R.id.imageViewAddTask));
        AddTaskDialog add = shown(main, AddTaskDialog.class);
        ((EditText) in(add, R.id.editTextTaskName)).setText("Ironing");
        ((EditText) in(add, R.id.editTextTaskDuration)).setText("1");
        tap(in(add, R.id.textViewSave));
        idleUntil("the new task", () -> rows(main, R.id.recyclerViewTaskList).contains("Ironing"));
        assertEquals(api().getShopTasks(shop).execute().body().getShopTasks().stream().map(ShopTask::getSortOrder).collect(Collectors.toList()),
                main.customerViewModel.getTaskList().getValue().stream().map(ShopTask::getSortOrder).collect(Collectors.toList()));
    }

    /**
     * Leaving administration from the expense tab while every request answers 404 must still close
     * the screen; the test passes if that finishes without an exception.
     */
    @Test
    public void leavingBeforeTheExpenseOrderIsRefused() throws Exception {
        owner("9300000015");
        MainActivity main = openAdmin();
        tab(main, 3);
        // The expense fragment is found among the shown fragment's children so its detachment can
        // be polled.
        Fragment expenses = shownFragment(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExpensesFragment).findFirst().get();
        // in the stand-in's place, a host that refuses every request once the screen is gone
        whileRequestsAreRefused(404, () -> {
            main.onBackPressed();
            idleUntil("administration closed", () -> !expenses.isAdded());
        });
    }

    /**
     * Saving stitch features and going back before the answer arrives; the idle afterwards lets
     * the held reply land on a detached screen.
     */
    @Test
    public void leavingStitchFeaturesWhileTheyAreSaved() throws Exception {
        MainActivity main = stitchFeatures("9300000016");
        // the save's answer waits until the screen is left (the stand-in answers holding its store)
        Fragment stitches = shownFragment(main);
        whileRepliesWait(() -> {
            tap(main.findViewById(R.id.textViewSaveStitch));
            tap(main.findViewById(R.id.imageViewBack));
            idleUntil("the screen left", () -> !stitches.isAdded());
        });
        // Gives the delayed answer time to be delivered after the screen is gone; a crash there
        // fails the test.
        idleFor(1000);
    }

    /**
     * Two administration screens share the back stack; a head deleted in the later one must not be
     * restored when the earlier one is shown again and then left.
     */
    @Test
    public void anExpenseHeadDeletedInALaterAdministrationIsNotSentBackByTheFirst() throws Exception {
        owner("9300000017");
        // Seeds one head, Rent of type 1, directly on the server before the screen opens.
        api().createShopExpenses(json("{\"shop_expenses\":[{\"shop_id\":\"" + shop + "\",\"expense_name\":\"Rent\",\"expense_type\":\"1\"}]}")).execute();
        MainActivity main = openAdmin();
        tab(main, 3);
        idleUntil("the head", () -> rows(main, R.id.recyclerViewExpensesList).equals(List.of("Rent")));
        // administration opened again from the drawer, over the first one, and the head deleted there
        drawer(main, "Orders");
        idleUntil("the orders", () -> destination(main) == R.id.orderListFragment);
        drawer(main, "Admin");
        idleUntil("administration", () -> destination(main) == R.id.administrationFragment);
        tab(main, 3);
        idleUntil("the head", () -> rows(main, R.id.recyclerViewExpensesList).equals(List.of("Rent")));
        tap(rowButton(main, R.id.recyclerViewExpensesList, "Rent", R.id.imageViewDeleteTask));
        confirmDelete(main);
        idleUntil("no heads", () -> main.findViewById(R.id.textViewNoExpenses).getVisibility() == View.VISIBLE);
        // Two presses return from the second administration to Orders and then to the first
        // administration, which must now show no heads.
        main.onBackPressed();
        idleUntil("the orders", () -> destination(main) == R.id.orderListFragment);
        main.onBackPressed();
        idleUntil("the first administration, with no heads", () -> destination(main) == R.id.administrationFragment
                && main.findViewById(R.id.textViewNoExpenses).getVisibility() == View.VISIBLE);
        // Closing the first administration is what could send its stale list back; after the idle,
        // the shared view model's expense list must be empty.
        main.onBackPressed();
        idleUntil("administration closed", () -> destination(main) == R.id.orderListFragment);
        idleFor(1000);
        assertEquals(List.of(), main.customerViewModel.getExpenseList().getValue());
    }

    /**
     * A feature checked and unchecked must stay unchecked when its row is bound again after
     * scrolling away.
     */
    @Test
    public void aStitchFeatureCheckedAndUncheckedStaysUncheckedWhenScrolledBack() throws Exception {
        MainActivity main = stitchFeatures("9300000018");
        RecyclerView list = main.findViewById(R.id.recyclerViewStitchList);
        // The list is laid out so view holders exist for the first rows before tapping.
        laidOut(list);
        CheckBox first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxStitchFeatureName);
        tap(first);
        tap(first);
        // a list one row high, scrolled to its end and back, binds the first row again
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(first.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, first.getHeight());
        list.scrollBy(0, 10000);
        list.scrollBy(0, -10000);
        // Two taps leave the box unchecked; the rebound row must show that state, not the earlier
        // checked one.
        assertFalse(((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxStitchFeatureName)).isChecked());
    }

    /** A head's save answered while the app is in the background, and one answered after a rotation, end without a crash. */
    @Test
    public void expenseHeadSavesAnsweredAfterLeavingEndWithoutACrash() throws Exception {
        owner("9300000019");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Permissions are awaited before the drawer is used, and the head list before switching to
        // the expense tab.
        idleUntil("permissions", () -> main.customerViewModel.getPermissionList().getValue() != null);
        drawer(main, "Admin");
        idleUntil("the heads", () -> main.customerViewModel.getExpenseList().getValue() != null);
        tab(main, 3);
        for (String name : new String[]{"Rent", "Water"}) {
            tap(main.findViewById(R.id.imageViewAddExpense));
            AddExpenseDialog add = shown(main, AddExpenseDialog.class);
            ((EditText) in(add, R.id.editTextExpenseName)).setText(name);
            tap(in(add, R.id.radioDailyExpense));
            // the save's answer waits until the app has left the screen (the stand-in answers holding its store)
            whileRepliesWait(() -> {
                tap(in(add, R.id.textViewSaveShopExpense));
                // Rent is answered while the activity is stopped; Water while the activity is
                // being recreated through the same controller.
                if (name.equals("Rent")) controller.pause().stop();
                else controller.recreate();
            });
            idleUntil("the dialog closed", () -> !add.isAdded());
            // The stopped activity is brought back before the next round so the add button can be
            // tapped again.
            if (name.equals("Rent")) controller.restart().resume();
        }
        // Both saves must reach the server with the daily type, 1, despite answering after the
        // screen was left.
        assertEquals(List.of("Rent:1", "Water:1"), savedHeads());
    }

    /** A new owner's dress "Kurta", its stitch features open from Administration. */
    private MainActivity stitchFeatures(String mobile) throws Exception {
        owner(mobile);
        // The dress is created for the current user, not the shop, matching the dress API's
        // user_id field.
        api().saveDress(json("{\"dress\":{\"user_id\":\"" + user + "\",\"dress_name\":\"Kurta\",\"gender_id\":\"1\","
                + "\"default_price\":\"300\",\"is_active\":\"1\"}}")).execute();
        MainActivity main = openAdmin();
        tab(main, 1);
        idleUntil("the dress", () -> rows(main, R.id.recyclerViewDressList).equals(List.of("Kurta")));
        tap(rowButton(main, R.id.recyclerViewDressList, "Kurta", R.id.imageViewStitching));
        idleUntil("the features", () -> destination(main) == R.id.stitchesFragment
                && ((RecyclerView) main.findViewById(R.id.recyclerViewStitchList)).getAdapter().getItemCount() > 3);
        return main;
    }
}
