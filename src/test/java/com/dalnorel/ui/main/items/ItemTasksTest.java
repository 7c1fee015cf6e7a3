package com.dalnorel.ui.main.items;

import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.model.models.task.DressTask;
import com.dalnorel.ui.main.order.OrderFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemTasksTest extends AbstractItemsTest {

    @Test
    public void ticksAssignsAndSavesTasks() throws Exception {
        ownerWithCustomer("9100000031", "Ravi", "1");
        String maya = post(api().saveUser(json("{\"mobile_number\":\"9100000032\",\"user_full_name\":\"Maya\",\"created_by_user_id\":\""
                + owner.getUserId() + "\"}"))).getUserId();
        post(api().createShopTask(json("{\"shop_tasks\":[{\"shop_id\":\"" + shopId + "\",\"task_name\":\"Cutting\",\"task_days\":\"2\"},"
                + "{\"shop_id\":\"" + shopId + "\",\"task_name\":\"Stitching\",\"task_days\":\"3\"}]}")));
        openNewItem("Shirt");
        fillAndSave();
        String itemId = savedItem(OrderFragment.orderId, 0).getId();
        ((RecyclerView) main.findViewById(R.id.recyclerViewOrderDetail)).getChildAt(0).findViewById(R.id.imageViewTask).performClick();
        idleUntil("the task screen", () -> destination(main) == R.id.edittaskFragment && row(R.id.rvEditTasks, "Cutting") != null);
        screenshot(main, "t-tasks");
        ((CheckBox) row(R.id.rvEditTasks, "Cutting").findViewById(R.id.checkboxEditTasks)).setChecked(true);
        idleUntil("x", () -> true);
        System.out.println("DAYS " + text(R.id.tvEditTaskTotalDays) + " / " + text(R.id.tvWorkStartDate) + " / " + text(R.id.tvEditTaskDaysReminder) + " / " + text(R.id.edExpectedCompletionDate));
        row(R.id.rvEditTasks, "Cutting").findViewById(R.id.ivUserUnassigned).performClick();
        View d = dialog("dialog1").getView();
        idleUntil("users", () -> row(d, R.id.recyclerViewAssignUser, "Maya") != null);
        row(d, R.id.recyclerViewAssignUser, "Maya").performClick();
        idleUntil("assigned", () -> row(R.id.rvEditTasks, "Cutting").findViewById(R.id.ivUserAssigned).getVisibility() == View.VISIBLE);
        click(R.id.edExpectedCompletionDate);
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dp.updateDate(2031, 4, 15);
        dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil("the completion date", () -> !text(R.id.tvWorkStartDate).isEmpty());
        System.out.println("DAYS " + text(R.id.tvEditTaskTotalDays) + " / " + text(R.id.tvWorkStartDate) + " / " + text(R.id.tvEditTaskDaysReminder) + " / " + text(R.id.edExpectedCompletionDate));
        screenshot(main, "t-tasks2");
        click(R.id.tvSaveTasks);
        idleUntil("saved", () -> destination(main) == R.id.orderFragment);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        for (DressTask t : post(api().getOrderDressTask(shopId, itemId)).getDressTasks())
            System.out.println("TASK " + t.getTaskName() + " id=" + t.getDressTaskId() + " days=" + t.getTaskDays() + " user=" + t.getTaskAssignedToUserId());
    }

    @Test
    public void selectsAndSavesExpenses() throws Exception {
        ownerWithCustomer("9100000033", "Ravi", "1");
        post(api().createShopExpenses(json("{\"shop_expenses\":[{\"shop_id\":\"" + shopId + "\",\"expense_name\":\"Lining\",\"expense_type\":\"2\"},"
                + "{\"shop_id\":\"" + shopId + "\",\"expense_name\":\"Buttons\",\"expense_type\":\"3\"}]}")));
        openNewItem("Shirt");
        fillAndSave();
        String itemId = savedItem(OrderFragment.orderId, 0).getId();
        ((RecyclerView) main.findViewById(R.id.recyclerViewOrderDetail)).getChildAt(0).findViewById(R.id.imageViewExpense).performClick();
        idleUntil("the expense screen", () -> destination(main) == R.id.editExpenseFragment);
        screenshot(main, "e-empty");
        click(R.id.tvSelectExpenses);
        idleUntil("the expense heads", () -> destination(main) == R.id.selectExpenseFragment && row(R.id.rvSelectExpenses, "Lining") != null);
        ((CheckBox) row(R.id.rvSelectExpenses, "Lining").findViewById(R.id.cbSelectExpense)).setChecked(true);
        ((CheckBox) row(R.id.rvSelectExpenses, "Buttons").findViewById(R.id.cbSelectExpense)).setChecked(true);
        screenshot(main, "e-select");
        click(R.id.tvDoneSelectExpenses);
        idleUntil("the expense rows", () -> destination(main) == R.id.editExpenseFragment && row(R.id.rvEditExpenses, "Lining") != null);
        ((EditText) row(R.id.rvEditExpenses, "Lining").findViewById(R.id.etExpenseAmount)).setText("150");
        ((EditText) row(R.id.rvEditExpenses, "Buttons").findViewById(R.id.etExpenseAmount)).setText("50");
        idleUntil("x", () -> true);
        System.out.println("TOTAL " + text(R.id.tvTotalAmount) + " PROFIT " + text(R.id.tvItemProfit));
        screenshot(main, "e-rows");
        click(R.id.tvSaveExpenses);
        idleUntil("saved", () -> destination(main) == R.id.orderFragment);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println(new com.google.gson.Gson().toJson(post(api().getOrderDressExpense(itemId)).getDressExpenses()));
    }
}
