package com.dalnorel.ui.main.admin;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.model.models.task.ShopTask;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.tasks.AbstractTaskAdminTest;
import com.dalnorel.utils.dialog.blur.AddExpenseDialog;
import com.dalnorel.utils.dialog.blur.AddTaskDialog;
import com.dalnorel.utils.dialog.blur.AlertDialogFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

/** Administration from the drawer: its tabs, the shop's task templates and expense heads. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdminListsTest extends AbstractTaskAdminTest {

    static MainActivity openAdmin() {
        MainActivity main = main();
        drawer(main, "Admin");
        idleUntil("administration", () -> destination(main) == R.id.administrationFragment);
        CustomerViewModel m = main.customerViewModel;
        idleUntil("its five lists", () -> m.getTaskList().getValue() != null && m.getCustomDressList().getValue() != null
                && m.getUserList().getValue() != null && m.getExpenseList().getValue() != null && m.getAllPermissionList() != null);
        return main;
    }

    static void tab(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tabsAdmin)).getTabAt(position).select();
        shadowIdle();
    }

    static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static List<String> rows(MainActivity main, int list) {
        return texts(laidOut(main.findViewById(list)), R.id.textViewTaskName);
    }

    /** The row's button with this id, in the list's row showing this name. */
    static View rowButton(MainActivity main, int list, String name, int id) {
        RecyclerView rv = (RecyclerView) laidOut(main.findViewById(list));
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i), R.id.textViewTaskName).contains(name)) return rv.getChildAt(i).findViewById(id);
        throw new AssertionError("no row " + name);
    }

    /** Drags the row at from onto to, as the list's ItemTouchHelper does. */
    static void drag(RecyclerView rv, int from, int to) throws Exception {
        laidOut(rv);
        for (int i = 0; i < rv.getItemDecorationCount(); i++)
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                ((ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(i)))
                        .onMove(rv, rv.findViewHolderForAdapterPosition(from), rv.findViewHolderForAdapterPosition(to));
                return;
            }
        fail("no drag helper");
    }

    /** Confirms the delete alert. */
    static void confirmDelete(MainActivity main) {
        tap(in(shown(main, AlertDialogFragment.class), R.id.textViewDelete));
    }

    private List<String> savedTasks() {
        try {
            return api().getShopTasks(shop).execute().body().getShopTasks().stream()
                    .map(t -> t.getTaskName() + ":" + t.getTaskDays()).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private List<String> savedHeads() {
        try {
            List<ShopExpense> heads = api().getShopExpenses(shop).execute().body().getShopExpenses();
            return heads == null ? List.of() : heads.stream().map(e -> e.getExpenseName() + ":" + e.getExpenseType()).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void theDrawerOpensAdministrationOnItsTasksTab() throws Exception {
        owner("9300000011");
        MainActivity main = openAdmin();
        TabLayout tabs = main.findViewById(R.id.tabsAdmin);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        idleUntil("the empty task list", () -> main.findViewById(R.id.textViewNoTasks).getVisibility() == View.VISIBLE);
        screenshot(main, "admin-tasks-empty");
    }

    @Test
    public void taskTemplatesAreAddedEditedDeletedAndReordered() throws Exception {
        owner("9300000012");
        shopTasks("Cutting:2", "Stitching:3");
        MainActivity main = openAdmin();
        idleUntil("the tasks", () -> rows(main, R.id.recyclerViewTaskList).size() == 2);

        tap(main.findViewById(R.id.imageViewAddTask));
        AddTaskDialog add = shown(main, AddTaskDialog.class);
        tap(in(add, R.id.textViewSave));
        assertEquals(main.getString(R.string.error_enter_tasks_name), ((EditText) in(add, R.id.editTextTaskName)).getError().toString());
        ((EditText) in(add, R.id.editTextTaskName)).setText("Ironing");
        tap(in(add, R.id.textViewSave));
        assertNotNull(((EditText) in(add, R.id.editTextTaskDuration)).getError());
        ((EditText) in(add, R.id.editTextTaskDuration)).setText("1");
        tap(in(add, R.id.textViewSave));
        idleUntil("the new task", () -> rows(main, R.id.recyclerViewTaskList).contains("Ironing"));
        assertEquals(List.of("Cutting:2", "Stitching:3", "Ironing:1"), savedTasks());

        tap(rowButton(main, R.id.recyclerViewTaskList, "Stitching", R.id.imageViewEditTask));
        AddTaskDialog edit = shown(main, AddTaskDialog.class);
        assertEquals("3", ((EditText) in(edit, R.id.editTextTaskDuration)).getText().toString());
        ((EditText) in(edit, R.id.editTextTaskName)).setText("Hand stitching");
        ((EditText) in(edit, R.id.editTextTaskDuration)).setText("4");
        tap(in(edit, R.id.textViewSave));
        idleUntil("the edited task", () -> rows(main, R.id.recyclerViewTaskList).contains("Hand stitching"));

        tap(rowButton(main, R.id.recyclerViewTaskList, "Cutting", R.id.imageViewDeleteTask));
        confirmDelete(main);
        idleUntil("the task gone", () -> !rows(main, R.id.recyclerViewTaskList).contains("Cutting"));
        screenshot(main, "admin-tasks");

        drag(main.findViewById(R.id.recyclerViewTaskList), 0, 1);
        assertEquals(List.of("Ironing", "Hand stitching"), rows(main, R.id.recyclerViewTaskList));
        drawer(main, "Orders");
        idleUntil("the order saved", () -> savedTasks().equals(List.of("Ironing:1", "Hand stitching:4")));
    }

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
        assertEquals(main.getString(R.string.error_select_expense_type), ShadowToast.getTextOfLatestToast());
        tap(in(add, R.id.radioDailyExpense));
        tap(in(add, R.id.textViewSaveShopExpense));
        idleUntil("the head", () -> rows(main, R.id.recyclerViewExpensesList).equals(List.of("Electricity")));
        for (String[] h : new String[][]{{"Thread", "radioItemExpense"}, {"Rent", "radioBothExpense"}}) {
            tap(main.findViewById(R.id.imageViewAddExpense));
            AddExpenseDialog d = shown(main, AddExpenseDialog.class);
            ((EditText) in(d, R.id.editTextExpenseName)).setText(h[0]);
            tap(in(d, main.getResources().getIdentifier(h[1], "id", main.getPackageName())));
            tap(in(d, R.id.textViewSaveShopExpense));
            idleUntil(h[0], () -> rows(main, R.id.recyclerViewExpensesList).contains(h[0]));
        }
        assertEquals(List.of("Electricity:1", "Thread:2", "Rent:3"), savedHeads());

        tap(rowButton(main, R.id.recyclerViewExpensesList, "Thread", R.id.imageViewEditTask));
        AddExpenseDialog edit = shown(main, AddExpenseDialog.class);
        assertTrue(((android.widget.RadioButton) in(edit, R.id.radioItemExpense)).isChecked());
        ((EditText) in(edit, R.id.editTextExpenseName)).setText("Thread and buttons");
        tap(in(edit, R.id.radioBothExpense));
        tap(in(edit, R.id.textViewSaveShopExpense));
        idleUntil("the edited head", () -> rows(main, R.id.recyclerViewExpensesList).contains("Thread and buttons"));

        tap(rowButton(main, R.id.recyclerViewExpensesList, "Electricity", R.id.imageViewDeleteTask));
        confirmDelete(main);
        idleUntil("the head gone", () -> !rows(main, R.id.recyclerViewExpensesList).contains("Electricity"));
        screenshot(main, "admin-expenses");

        drag(main.findViewById(R.id.recyclerViewExpensesList), 0, 1);
        drawer(main, "Orders");
        idleUntil("the order saved", () -> savedHeads().equals(List.of("Rent:3", "Thread and buttons:3")));
    }
}
