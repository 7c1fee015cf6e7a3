/*
 * Robolectric tests of the task board and a dress item's task timeline. Each test seeds an owner,
 * shop task templates and orders whose single item carries those tasks in given status ids, then
 * drives MainActivity from the bottom Tasks tab. `openBoard` waits for the board and its lists;
 * `names`, `timeline` and `row` read the laid-out rows. `saved` reads an item's tasks back through
 * the API, so each tap can be checked against the stored status id and comment. Some tests call
 * `owner` or `signedInStaff` again partway through, which rewrites the prefs the next MainActivity
 * starts from.
 */
package com.dalnorel.ui.main.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.model.models.task.DressTask;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.utils.dialog.blur.TaskFinishingDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

/** The task board (bottom Tasks tab) and a dress item's task timeline. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskBoardTest extends AbstractTaskAdminTest {
    /**
     * Read once when the class loads, so due dates and the app's idea of today agree within a run.
     */
    private static final LocalDate TODAY = LocalDate.now();

    private static MainActivity openBoard() {
        MainActivity main = main();
        tap(main.findViewById(R.id.llTasks));
        // Tapping llTasks must land on the task list destination before the tab lists exist.
        idleUntil("the task board", () -> destination(main) == R.id.taskListFragment);
        // An adapter on the completed list shows the board has built its tab lists; rows may still
        // be loading, so tests wait for rows separately.
        idleUntil("the board's lists", () -> ((RecyclerView) main.findViewById(R.id.recyclerViewCompletedTask)).getAdapter() != null);
        return main;
    }

    private static List<String> names(MainActivity main, int list) {
        // Customer names on the shown rows of one tab's list; rows hidden or not laid out are
        // skipped.
        return texts(laidOut(main.findViewById(list)), R.id.textViewNameTask);
    }

    /** The titles of the detail screen's timeline rows. */
    private static List<String> timeline(MainActivity main) {
        // The timeline has two rows more than the item's tasks: Completion and Delivery follow
        // them.
        return texts(laidOut(main.findViewById(R.id.recyclerViewDressTasks)), R.id.textViewTaskTitle);
    }

    private static View row(MainActivity main, int position, int id) {
        RecyclerView rows = (RecyclerView) laidOut(main.findViewById(R.id.recyclerViewDressTasks));
        // getChildAt counts laid-out children, not adapter positions, so `position` matches the
        // adapter only while the list is scrolled to the top.
        return rows.getChildAt(position).findViewById(id);
    }

    /** The item's tasks as the stand-in holds them. */
    private List<DressTask> saved(String item) {
        try {
            // Tasks come back in the order the seeding gave them, so get(0) is the first template
            // passed to shopTasks.
            return api().getOrderDressTask(shop, item).execute().body().getDressTasks();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void boardSortsItemsIntoActivePastDueTodayAndCompleted() throws Exception {
        owner("9300000001");
        shopTasks("Cutting:2", "Stitching:3");
        // Each status argument sets the matching template's task; here both start at "1".
        item("Asha Active", "9300000061", TODAY.plusDays(6), "1", "1");
        item("Pavan Past", "9300000062", TODAY.minusDays(2), "2", "1");
        item("Tara Today", "9300000063", TODAY, "3", "1");
        // Every task at "3" puts the item under Completed although its due date is still ahead.
        item("Chitra Completed", "9300000064", TODAY.plusDays(3), "3", "3");
        MainActivity main = openBoard();
        idleUntil("rows", () -> !names(main, R.id.recyclerViewActiveTask).isEmpty());
        screenshot(main, "tasks-board");
        // The board has four tabs: active, past due, today and completed.
        assertEquals(4, ((TabLayout) main.findViewById(R.id.tabsTasks)).getTabCount());
        assertEquals(List.of("Asha Active"), names(main, R.id.recyclerViewActiveTask));
        assertEquals(List.of("Pavan Past"), names(main, R.id.recyclerViewPastTask));
        assertEquals(List.of("Tara Today"), names(main, R.id.recyclerViewTodayTask));
        assertEquals(List.of("Chitra Completed"), names(main, R.id.recyclerViewCompletedTask));
        // Rows on the completed tab carry the status label "Completed".
        assertEquals(List.of("Completed"), texts(laidOut(main.findViewById(R.id.recyclerViewCompletedTask)), R.id.textViewOrderTaskStatus));
    }

    @Test
    public void searchFiltersATabByCustomerName() throws Exception {
        owner("9300000002");
        shopTasks("Cutting:1");
        item("Asha Rao", "9300000065", TODAY.plusDays(5), "1");
        item("Bhavna Shah", "9300000066", TODAY.plusDays(9), "1");
        MainActivity main = openBoard();
        idleUntil("rows", () -> names(main, R.id.recyclerViewActiveTask).size() == 2);
        EditText search = main.findViewById(R.id.editTextSearchTaskActive);
        // Upper-case "SHAH" matches, so the filter ignores case; it filters by customer name.
        search.setText("SHAH");
        idleUntil("the match", () -> names(main, R.id.recyclerViewActiveTask).equals(List.of("Bhavna Shah")));
        // A search that matches nothing leaves the active list with no shown rows.
        search.setText("zz");
        idleUntil("no match", () -> names(main, R.id.recyclerViewActiveTask).isEmpty());
        search.setText("");
        idleUntil("all again", () -> names(main, R.id.recyclerViewActiveTask).size() == 2);
    }

    @Test
    public void anItemOpensItsTaskTimeline() throws Exception {
        owner("9300000003");
        shopTasks("Cutting:2", "Stitching:3");
        item("Asha Rao", "9300000067", TODAY.plusDays(6), "1", "1");
        MainActivity main = openBoard();
        idleUntil("rows", () -> !names(main, R.id.recyclerViewActiveTask).isEmpty());
        // The first row's clickable area opens the item's detail screen.
        tap(laidOut(main.findViewById(R.id.recyclerViewActiveTask)).findViewById(R.id.relativeItem));
        idleUntil("the detail", () -> destination(main) == R.id.detailTaskFragment);
        idleUntil("the timeline", () -> timeline(main).size() == 4);
        screenshot(main, "tasks-detail");
        assertEquals("Asha Rao", ((TextView) main.findViewById(R.id.textViewCustomerName)).getText().toString());
        // Two templates give four timeline rows: the tasks in sort order, then Completion and
        // Delivery.
        assertEquals(List.of("Cutting", "Stitching", "Completion", "Delivery"), timeline(main));
        // The first pending task offers Start.
        assertEquals("Start", ((TextView) row(main, 0, R.id.textViewTaskPositiveButton)).getText().toString());
    }

    @Test
    public void tasksAreStartedFinishedWithACommentAndSetBack() throws Exception {
        owner("9300000004");
        shopTasks("Cutting:2", "Stitching:3");
        String item = item("Asha Rao", "9300000068", TODAY.plusDays(6), "1", "1");
        MainActivity main = openBoard();
        idleUntil("rows", () -> !names(main, R.id.recyclerViewActiveTask).isEmpty());
        tap(laidOut(main.findViewById(R.id.recyclerViewActiveTask)).findViewById(R.id.relativeItem));
        idleUntil("the timeline", () -> destination(main) == R.id.detailTaskFragment && timeline(main).size() == 4);

        // Start stores status "2" and turns the button into Finish.
        tap(row(main, 0, R.id.textViewTaskPositiveButton));
        idleUntil("Cutting started", () -> "Finish".equals(((TextView) row(main, 0, R.id.textViewTaskPositiveButton)).getText().toString()));
        assertEquals("2", saved(item).get(0).getTaskStatusId());
        tap(row(main, 0, R.id.textViewTaskPositiveButton));
        // Finish opens a dialog for an end comment before anything is stored.
        TaskFinishingDialog finish = shown(main, TaskFinishingDialog.class);
        ((EditText) in(finish, R.id.editTextComments)).setText("neat seams");
        tap(in(finish, R.id.tvFinishTask));
        // Finishing stores status "3" with the comment and shows the next task's button.
        idleUntil("Cutting finished", () -> row(main, 1, R.id.textViewTaskPositiveButton).getVisibility() == View.VISIBLE);
        assertEquals("3", saved(item).get(0).getTaskStatusId());
        assertEquals("neat seams", saved(item).get(0).getTaskEndComments());

        tap(row(main, 1, R.id.textViewTaskPositiveButton));
        idleUntil("Stitching started", () -> "2".equals(saved(item).get(1).getTaskStatusId()));
        idleUntil("its set-back button", () -> row(main, 1, R.id.textViewTaskNegativeButton).getVisibility() == View.VISIBLE);
        // The set-back button appears once the task is started; tapping it stores status "1", and
        // the row offers Start again.
        tap(row(main, 1, R.id.textViewTaskNegativeButton));
        idleUntil("Stitching set back", () -> "1".equals(saved(item).get(1).getTaskStatusId()));
        idleUntil("Start again", () -> "Start".equals(((TextView) row(main, 1, R.id.textViewTaskPositiveButton)).getText().toString()));
        screenshot(main, "tasks-detail-changed");

        // finishing the last task completes the item: the reopened board shows it under Completed
        tap(row(main, 1, R.id.textViewTaskPositiveButton));
        idleUntil("Stitching started", () -> "Finish".equals(((TextView) row(main, 1, R.id.textViewTaskPositiveButton)).getText().toString()));
        assertEquals("2", saved(item).get(1).getTaskStatusId());
        tap(row(main, 1, R.id.textViewTaskPositiveButton));
        // Finishing with an empty comment is accepted.
        tap(in(shown(main, TaskFinishingDialog.class), R.id.tvFinishTask));
        idleUntil("Stitching finished", () -> "3".equals(saved(item).get(1).getTaskStatusId()));
        tap(main.findViewById(R.id.imageViewBack));
        idleUntil("the board again", () -> destination(main) == R.id.taskListFragment);
        // With every task at "3", the reopened board moves the item from the active tab to
        // Completed.
        idleUntil("the item completed", () -> names(main, R.id.recyclerViewCompletedTask).equals(List.of("Asha Rao")));
        assertTrue(names(main, R.id.recyclerViewActiveTask).isEmpty());
    }

    @Test
    public void aTailorWorksTheBoardWithoutPricesOrTheAddTaskPrompt() throws Exception {
        owner("9300000006");
        shopTasks("Cutting:2");
        String item = item("Asha Rao", "9300000069", TODAY.plusDays(4), "1");
        // A staff user with role id "3" is saved in the shop and then signed in, which replaces
        // the owner's prefs.
        staff("Tara", "9300000055", "3");
        signedInStaff("9300000055");
        MainActivity main = openBoard();
        idleUntil("rows", () -> !names(main, R.id.recyclerViewActiveTask).isEmpty());
        tap(laidOut(main.findViewById(R.id.recyclerViewActiveTask)).findViewById(R.id.relativeItem));
        // One template plus Completion and Delivery gives three rows.
        idleUntil("the timeline", () -> destination(main) == R.id.detailTaskFragment && timeline(main).size() == 3);
        // This user sees no price on the detail screen but can still start a task.
        assertEquals(View.GONE, main.findViewById(R.id.textViewPrice).getVisibility());
        tap(row(main, 0, R.id.textViewTaskPositiveButton));
        idleUntil("Cutting started", () -> "2".equals(saved(item).get(0).getTaskStatusId()));

        // A second owner whose shop has no task templates and no items, so the staff user signed
        // in after this sees an empty board.
        owner("9300000016");
        staff("Tara", "9300000056", "3");
        signedInStaff("9300000056");
        MainActivity empty = openBoard();
        idleUntil("the empty board", () -> empty.findViewById(R.id.recyclerViewActiveTask).getVisibility() == View.GONE);
        // The empty board hides both the active list and the add-task prompt for this user.
        assertEquals(View.GONE, empty.findViewById(R.id.textViewAddTaskActive).getVisibility());
    }

    @Test
    public void theBoardFillsItsTabsAgainAfterARotation() throws Exception {
        owner("9300000007");
        shopTasks("Cutting:2");
        item("Asha Rao", "9300000070", TODAY.plusDays(5), "1");
        // Built directly rather than through main() so the test keeps the controller it needs to
        // recreate the activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idleUntil("permissions", () -> main.customerViewModel.getPermissionList().getValue() != null);
        // The same two-second clock advance as main(), so the first tap is not taken for a double
        // tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        tap(main.findViewById(R.id.llTasks));
        idleUntil("the board's rows", () -> destination(main) == R.id.taskListFragment
                && names(main, R.id.recyclerViewActiveTask).equals(List.of("Asha Rao")));
        // Seeded after the first load, so only a fetch made after the rotation can show this item.
        item("Bela Iyer", "9300000072", TODAY.plusDays(8), "1");
        // the board's answer waits until the rotation is done (the stand-in answers holding its store)
        whileRepliesWait(controller::recreate);
        MainActivity rotated = controller.get();
        try {
            // one task at a time: a board waiting for tab views that never come keeps reposting itself
            for (int i = 0; i < 500 && names(rotated, R.id.recyclerViewActiveTask).size() < 2; i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                Thread.sleep(10);
            }
            assertEquals(List.of("Asha Rao", "Bela Iyer"), names(rotated, R.id.recyclerViewActiveTask));
        } finally {
            // Destroying the activity even on failure stops its reposted work from running into
            // later tests.
            controller.destroy();
        }
    }

    @Test
    public void theFirstPendingTaskKeepsItsStartButtonAfterScrollingAway() throws Exception {
        owner("9300000008");
        // Twelve templates, each starting at status "1"; the timeline then has 14 rows.
        String[] tasks = new String[12], statuses = new String[12];
        for (int i = 0; i < tasks.length; i++) {
            tasks[i] = "Task " + i + ":1";
            statuses[i] = "1";
        }
        shopTasks(tasks);
        item("Asha Rao", "9300000071", TODAY.plusDays(20), statuses);
        MainActivity main = openBoard();
        idleUntil("rows", () -> !names(main, R.id.recyclerViewActiveTask).isEmpty());
        tap(laidOut(main.findViewById(R.id.recyclerViewActiveTask)).findViewById(R.id.relativeItem));
        idleUntil("the timeline", () -> destination(main) == R.id.detailTaskFragment && timeline(main).size() == 14);
        RecyclerView rows = main.findViewById(R.id.recyclerViewDressTasks);
        // Scrolls to the top, middle and end, then back to the top, so row views are recycled and
        // bound again.
        for (int position : new int[]{0, 6, 13, 0}) {
            rows.scrollToPosition(position);
            // Measure and layout after each scroll bind the rows for that position inside a window
            // 150 pixels tall, which holds only a few rows.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 150);
        }
        // Looked up by adapter position 0 because after the scrolls the first child need not be
        // that row.
        View start = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewTaskPositiveButton);
        assertEquals(View.VISIBLE, start.getVisibility());
        // After rebinding, the first pending task still shows a visible Start button.
        assertEquals("Start", ((TextView) start).getText().toString());
    }

    @Test
    public void anEmptyActiveTabLeadsToAdministrationsTasksTab() throws Exception {
        owner("9300000005");
        MainActivity main = openBoard();
        TextView prompt = main.findViewById(R.id.textViewAddTaskActive);
        // An owner with no templates gets an add-task prompt on the empty active tab.
        idleUntil("the prompt", () -> prompt.getVisibility() == View.VISIBLE);
        tap(prompt);
        idleUntil("administration", () -> destination(main) == R.id.administrationFragment);
        // The prompt opens Administration on tab position 0, which shows the empty-tasks message.
        idleUntil("its tasks tab", () -> ((TabLayout) main.findViewById(R.id.tabsAdmin)).getSelectedTabPosition() == 0
                && main.findViewById(R.id.textViewNoTasks).getVisibility() == View.VISIBLE);
    }
}
