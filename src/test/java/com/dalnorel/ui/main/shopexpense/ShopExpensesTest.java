/*
 * Robolectric tests of the shop's daily expense log. Each test seeds a signed-up owner, expense
 * heads and expenses through the same API calls the app makes, then opens MainActivity on the log
 * and reads it back as flat text. The `heads` list keeps the ids returned by head creation, so
 * `spent` can refer to a head by its index. `saved` reads the stored expenses back for checks the
 * screen cannot show. `openLog` must come before any screen helper. `addDialog`, `log` and
 * `pickDate` drive the screen through the base class's `tap`, which idles the main looper and
 * advances the clock a second between steps.
 */
package com.dalnorel.ui.main.shopexpense;

import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.tasks.AbstractTaskAdminTest;
import com.dalnorel.utils.dialog.blur.AddDailyExpenseDialog;
import com.dalnorel.utils.dialog.blur.ReportFilterDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/** The daily expense log (drawer "Shop Expenses"): grouped by date, searched, filtered by dates, added to and edited. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopExpensesTest extends AbstractTaskAdminTest {
    /**
     * Read once when the class loads, so every seeded date and every expected header or label in a
     * run is computed from the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Ids of the created heads in creation order, so index 0 is the first name passed to `heads`;
     * its size also sets each new head's sort_order.
     */
    private final List<String> heads = new ArrayList<>();

    /** Expense heads as Administration saves them: name and type (1 daily, 2 per item, 3 both). */
    private void heads(String... nameTypes) throws IOException {
        // Each argument is "name:type", split on the colon; with "Rent:1", "Tea:3", Rent gets
        // sort_order 1 and Tea gets 2, because the size is read before the add.
        for (String h : nameTypes) {
            String[] p = h.split(":");
            // Each request creates one head, so get(0) is that head's id; it is appended before
            // the next argument is handled, which keeps indexes aligned with argument order.
            heads.add(api().createShopExpenses(json("{\"shop_expenses\":[{\"shop_id\":\"" + shop + "\",\"expense_name\":\"" + p[0]
                    + "\",\"expense_type\":\"" + p[1] + "\",\"sort_order\":\"" + (heads.size() + 1) + "\"}]}")).execute().body().getShopExpenses().get(0));
        }
    }

    /** A daily expense of the head at this index, as the add dialog saves it. */
    private void spent(int head, String amount, LocalDate day) throws IOException {
        // The amount string is sent unchanged, so "45.50" keeps its decimals. LocalDate.toString
        // gives the ISO yyyy-MM-dd form used as expense_date.
        api().addDailyExpenses(json("{\"daily_expenses\":[{\"shop_expense_id\":\"" + heads.get(head) + "\",\"amount\":\"" + amount
                + "\",\"expense_date\":\"" + day + "\"}]}")).execute();
    }

    /**
     * Every stored expense from a year ago to today, as "name:amount:date", for example
     * "Tea:45.50:" followed by the ISO date; a null list becomes an empty list, and expenses
     * outside that year are not returned.
     */
    private List<String> saved() {
        try {
            List<ShopExpense> rows = api().getDailyExpense(shop, TODAY.minusYears(1).toString(), TODAY.toString()).execute().body().getShopExpenses();
            return rows == null ? List.of() : rows.stream().map(e -> e.getExpenseName() + ":" + e.getAmount() + ":" + e.getExpenseDate())
                    .collect(Collectors.toList());
        } catch (IOException e) {
            // Wrapped unchecked so saved() can be called inside the lambdas passed to idleUntil,
            // which cannot throw IOException.
            throw new UncheckedIOException(e);
        }
    }

    /** MainActivity once the order list has checked the plan, then the drawer's Shop Expenses. */
    private static MainActivity openLog(boolean expired) {
        // Setting the flag to the opposite of the awaited value first makes the wait below pass
        // only once this start's plan check has written it.
        AppConstants.PLAN_EXPIRED = !expired; // left over from an earlier start: wait for this start's check
        MainActivity main = main();
        idleUntil("the plan check", () -> AppConstants.PLAN_EXPIRED == expired);
        drawer(main, "Shop Expenses");
        idleUntil("the log", () -> destination(main) == R.id.shopExpenseFragment);
        // A one-element array lets the lambda set a flag that the wait can read, since captured
        // locals must be effectively final.
        boolean[] heads = {false}; // the add button reads the shop's expense heads, fetched as the log opens
        // observeForever delivers at once if the list is already set, otherwise on the next value,
        // so either order of fetch and registration ends the wait.
        main.newItemViewModel.getShopExpenseList().observeForever(list -> heads[0] = true);
        idleUntil("the expense heads", () -> heads[0]);
        return main;
    }

    /** The add dialog, opened from the log's plus, once its expense heads are offered. */
    private static AddDailyExpenseDialog addDialog(MainActivity main) {
        // The plus opens the add dialog only when heads exist; with none it shows an alert, as the
        // test with no heads checks.
        tap(main.findViewById(R.id.imageViewAdd));
        AddDailyExpenseDialog add = shown(main, AddDailyExpenseDialog.class);
        Spinner heads = in(add, R.id.spinnerExpenseName);
        // The spinner gets its adapter only when the heads are offered, so callers can read or
        // select entries right after this returns.
        idleUntil("the heads", () -> heads.getAdapter() != null);
        return add;
    }

    /**
     * Full month name, day without padding and four-digit year in the default locale, the form the
     * tests expect in date headers and the add dialog's date field; day 5 prints as "5", not "05".
     */
    private static String day(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.getDefault()));
    }

    /** The log as shown: "date" headers and "name amount" rows, in order. */
    private static List<String> log(MainActivity main) {
        // Flat list in screen order: each outer row is one date group that adds its date header,
        // then one "name amount" line per expense.
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, so groups scrolled below the visible area would be
        // missing from the result.
        RecyclerView headers = (RecyclerView) laidOut(main.findViewById(R.id.recyclerViewDailyExpenses));
        // A hidden list gives an empty result, which the tests use to mean nothing is shown.
        if (!headers.isShown()) return out;
        for (int i = 0; i < headers.getChildCount(); i++) {
            View h = headers.getChildAt(i);
            out.addAll(texts(h, R.id.textViewExpenseDate));
            List<String> names = texts(h, R.id.textViewExpenseName), amounts = texts(h, R.id.textViewExpenseAmount);
            // Names and amounts are paired by index within a group, so the nth name goes with the
            // nth amount.
            for (int j = 0; j < names.size(); j++) out.add(names.get(j) + " " + amounts.get(j));
        }
        return out;
    }

    private static void pickDate(LocalDate d) {
        // Expects the tap just before this call to have opened the picker, so the latest dialog is
        // the DatePickerDialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so March, month value 3, is passed as 2.
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void theLogShowsTheLastThreeMonthsGroupedByDate() throws Exception {
        owner("9300000041");
        heads("Rent:1", "Tea:3");
        spent(0, "5000", TODAY.minusDays(10));
        spent(1, "40", TODAY);
        spent(1, "60", TODAY.minusDays(10));
        spent(1, "35", TODAY);
        spent(0, "4800", TODAY.minusMonths(4));
        MainActivity main = openLog(false);
        idleUntil("the rows", () -> !log(main).isEmpty());
        screenshot(main, "shop-expenses");
        // The expense from four months ago is left out. Groups run newest date first. Within a
        // date, rows keep the order they were added: today shows Tea 40 before Tea 35.
        assertEquals(List.of(day(TODAY), "Tea 40", "Tea 35", day(TODAY.minusDays(10)), "Rent 5000", "Tea 60"), log(main));
        assertEquals(View.GONE, main.findViewById(R.id.llBottomMenu).getVisibility());
        // The end-date label uses the short month form ("MMM d, yyyy"), unlike the full month of
        // the headers, and shows today.
        assertEquals(TODAY.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.getDefault())),
                ((TextView) main.findViewById(R.id.tvEndDate)).getText().toString());
    }

    @Test
    public void searchMatchesAnExpenseNameOrAmount() throws Exception {
        owner("9300000042");
        heads("Rent:1", "Tea:1");
        spent(0, "5000", TODAY.minusDays(3));
        spent(1, "50", TODAY);
        spent(1, "150", TODAY.minusDays(3));
        MainActivity main = openLog(false);
        // Five lines: two date headers plus three expense rows.
        idleUntil("the rows", () -> log(main).size() == 5);
        EditText search = main.findViewById(R.id.editTextSearchExpense);
        // Upper-case "RENT" still matches "Rent", so the match ignores case; matches are listed
        // without date headers.
        search.setText("RENT");
        idleUntil("the name match", () -> log(main).equals(List.of("Rent 5000")));
        search.setText("50");
        // "50" matches as a substring of the amounts 50, 5000 and 150, so all three rows show.
        idleUntil("the amount matches", () -> log(main).equals(List.of("Tea 50", "Rent 5000", "Tea 150")));
        search.setText("");
        // Clearing the text brings back the grouped view with its two headers.
        idleUntil("the grouped log again", () -> log(main).size() == 5);
    }

    @Test
    public void aDateRangeFetchesThatPeriod() throws Exception {
        owner("9300000043");
        heads("Rent:1");
        spent(0, "5000", TODAY.minusDays(2));
        spent(0, "4800", TODAY.minusMonths(5));
        MainActivity main = openLog(false);
        idleUntil("the recent row", () -> log(main).contains("Rent 5000"));
        // The window from six to four months ago holds only the expense from five months ago; the
        // recent one falls outside it.
        LocalDate from = TODAY.minusMonths(6), to = TODAY.minusMonths(4);
        tap(main.findViewById(R.id.ivFilter));
        ReportFilterDialog filter = shown(main, ReportFilterDialog.class);
        tap(in(filter, R.id.editTextStartDate));
        pickDate(from);
        tap(in(filter, R.id.editTextEndDate));
        pickDate(to);
        tap(in(filter, R.id.textViewGo));
        idleUntil("the older period", () -> log(main).equals(List.of(day(TODAY.minusMonths(5)), "Rent 4800")));
        assertEquals(from.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.getDefault())),
                ((TextView) main.findViewById(R.id.tvStartDate)).getText().toString());

        // the filter reopens on the chosen period; a period without expenses says so
        tap(main.findViewById(R.id.ivFilter));
        ReportFilterDialog again = shown(main, ReportFilterDialog.class);
        // The reopened filter starts from the period already applied, so its start field equals
        // the label on the log.
        assertEquals(((TextView) main.findViewById(R.id.tvStartDate)).getText().toString(),
                ((EditText) in(again, R.id.editTextStartDate)).getText().toString());
        tap(in(again, R.id.editTextStartDate));
        pickDate(TODAY.minusYears(2));
        tap(in(again, R.id.editTextEndDate));
        pickDate(TODAY.minusYears(2).plusDays(5));
        tap(in(again, R.id.textViewGo));
        // A two-year-old, five-day period has no expenses: the empty message shows and log() is
        // empty because the list is hidden.
        idleUntil("no expenses", () -> main.findViewById(R.id.textViewNoExpenses).isShown() && log(main).isEmpty());
    }

    @Test
    public void aDailyExpenseIsAddedUnderAHeadForDailyUse() throws Exception {
        owner("9300000044");
        heads("Rent:1", "Buttons:2", "Tea:3");
        spent(0, "5000", TODAY);
        spent(0, "4000", TODAY.minusDays(1));
        MainActivity main = openLog(false);
        idleUntil("the rows", () -> log(main).contains("Rent 4000"));
        AddDailyExpenseDialog add = addDialog(main);
        Spinner heads = in(add, R.id.spinnerExpenseName);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < heads.getAdapter().getCount(); i++) offered.add(heads.getAdapter().getItem(i).toString());
        // Only heads of types 1 and 3 are offered after the "Select Expense" prompt; Buttons, type
        // 2, is left out.
        assertEquals(List.of("Select Expense", "Rent", "Tea"), offered);
        assertEquals(day(TODAY), ((EditText) in(add, R.id.editTextExpenseDate)).getText().toString());

        // Checks run amount first: with both missing, only the field error appears.
        tap(in(add, R.id.textViewSaveExpense));
        assertEquals(main.getString(R.string.error_enter_expense_amount), ((EditText) in(add, R.id.editTextAmount)).getError().toString());
        ((EditText) in(add, R.id.editTextAmount)).setText("45.50");
        tap(in(add, R.id.textViewSaveExpense));
        // With an amount but the prompt still selected, the missing head is reported as a toast,
        // not a field error.
        assertEquals("Please select expense", ShadowToast.getTextOfLatestToast());
        // Position 2 is Tea, since position 0 is the prompt and Rent is 1.
        heads.setSelection(2);
        tap(in(add, R.id.textViewSaveExpense));
        // listed under its date's one header, though it arrives after the older day's expenses
        idleUntil("the new row", () -> log(main).equals(List.of(day(TODAY), "Rent 5000", "Tea 45.50", day(TODAY.minusDays(1)), "Rent 4000")));
        assertTrue(saved().contains("Tea:45.50:" + TODAY)); // stored as sent, decimals and all
    }

    @Test
    public void searchFindsExpensesAddedToAnEmptyLog() throws Exception {
        owner("9300000048");
        heads("Rent:1", "Tea:1");
        MainActivity main = openLog(false);
        idleUntil("the empty log", () -> main.findViewById(R.id.textViewNoExpenses).isShown());
        // Each pair is a spinner position and an amount: position 1 is Rent and 2 is Tea, after
        // the prompt at 0.
        for (String[] e : new String[][]{{"1", "1850.50"}, {"2", "40"}}) {
            AddDailyExpenseDialog add = addDialog(main);
            Spinner heads = in(add, R.id.spinnerExpenseName);
            heads.setSelection(Integer.parseInt(e[0]));
            ((EditText) in(add, R.id.editTextAmount)).setText(e[1]);
            tap(in(add, R.id.textViewSaveExpense));
            // The expected row is built from the selected entry's text, so it reads "Rent 1850.50"
            // and then "Tea 40".
            idleUntil("the new row", () -> log(main).contains(heads.getSelectedItem() + " " + e[1]));
        }
        ((EditText) main.findViewById(R.id.editTextSearchExpense)).setText("rent");
        // Lower-case "rent" finds the row added while the log was empty.
        idleUntil("the name match", () -> log(main).equals(List.of("Rent 1850.50")));
    }

    @Test
    public void withNoExpenseHeadsAddLeadsToAdministrationsExpensesTab() throws Exception {
        owner("9300000045");
        MainActivity main = openLog(false);
        idleUntil("the empty log", () -> main.findViewById(R.id.textViewNoExpenses).isShown());
        tap(main.findViewById(R.id.imageViewAdd));
        // With no heads the plus shows this AlertDialog asking to create one, and no add dialog
        // appears.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.create_expense), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertNull(dialog(main, AddDailyExpenseDialog.class));
        tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button opens Administration on tab position 3.
        idleUntil("administration's expenses tab", () -> destination(main) == R.id.administrationFragment
                && ((TabLayout) main.findViewById(R.id.tabsAdmin)).getSelectedTabPosition() == 3);
    }

    @Test
    public void theAddButtonIsHiddenWhileThePlanIsExpired() throws Exception {
        // signedUpOwner without paidPlan, so the plan check reports expired; shop is not read here
        // because no data is seeded.
        LoginUser u = signedUpOwner("9300000046");
        user = u.getUserId();
        MainActivity main = openLog(true);
        idleUntil("the log", () -> main.findViewById(R.id.textViewNoExpenses).isShown());
        // While expired, the log hides its add button.
        assertEquals(View.GONE, main.findViewById(R.id.imageViewAdd).getVisibility());
    }

    @Test
    public void aDailyExpenseIsEditedWithItsHeadLocked() throws Exception {
        owner("9300000047");
        heads("Rent:1", "Tea:3");
        spent(1, "40", TODAY);
        spent(0, "5000", TODAY.minusDays(1));
        MainActivity main = openLog(false);
        idleUntil("the rows", () -> log(main).contains("Tea 40"));
        RecyclerView headers = (RecyclerView) laidOut(main.findViewById(R.id.recyclerViewDailyExpenses));
        // findViewById on the first group returns its first expense row, today's Tea 40.
        tap(headers.getChildAt(0).findViewById(R.id.linearDailyExpense));
        AddDailyExpenseDialog edit = shown(main, AddDailyExpenseDialog.class);
        Spinner head = in(edit, R.id.spinnerExpenseName);
        idleUntil("the head", () -> "Tea".equals(String.valueOf(head.getSelectedItem())));
        // When editing, the head spinner is disabled, so only the amount and date can change.
        assertFalse(head.isEnabled());
        EditText amount = in(edit, R.id.editTextAmount);
        assertEquals("40", amount.getText().toString());
        amount.setText("55");
        ((EditText) in(edit, R.id.editTextExpenseDate)).setText(day(TODAY.minusDays(1)));
        tap(in(edit, R.id.textViewSaveExpense));
        // Moving the only expense of today removes today's group; yesterday's group now holds both
        // rows.
        idleUntil("the edited row", () -> log(main).equals(List.of(day(TODAY.minusDays(1)), "Tea 55", "Rent 5000")));
        assertTrue(saved().contains("Tea:55:" + TODAY.minusDays(1)));
        // Still two expenses in storage, so saving an edit replaces the expense instead of adding
        // one.
        assertEquals(2, saved().size());
    }

    @Test
    public void closingTheAddDialogWhileItsExpenseIsSaved() throws Exception {
        owner("9300000049");
        heads("Rent:1");
        MainActivity main = openLog(false);
        idleUntil("the empty log", () -> main.findViewById(R.id.textViewNoExpenses).isShown());
        AddDailyExpenseDialog add = addDialog(main);
        Spinner heads = in(add, R.id.spinnerExpenseName);
        heads.setSelection(1);
        ((EditText) in(add, R.id.editTextAmount)).setText("40");
        // the save's answer waits until the dialog is closed (the stand-in answers holding its store)
        whileRepliesWait(() -> {
            // The save is sent, then the close is tapped before any reply arrives; the wait
            // confirms the dialog has been removed while the save is still pending.
            tap(in(add, R.id.textViewSaveExpense));
            tap(in(add, R.id.ivCloseAddDailyExpense));
            idleUntil("the dialog closed", () -> !add.isAdded());
        });
        // The save still completes after the dialog is gone.
        idleUntil("the expense saved", () -> saved().contains("Rent:40:" + TODAY));
        // Gives callbacks that arrive after the dialog closed a second to run within this test.
        idleFor(1000);
    }

    @Test
    public void theCalendarOpensOnTodayAfterTheLanguageChanges() throws Exception {
        owner("9300000050");
        heads("Rent:1");
        MainActivity main = openLog(false);
        idleUntil("the empty log", () -> main.findViewById(R.id.textViewNoExpenses).isShown());
        Dialog before = addDialog(main).getDialog();
        // the phone's language changes with the dialog open; its date field keeps the English month name
        RuntimeEnvironment.setQualifiers("fr");
        // Recreating the activity restores the open add dialog as a new Dialog instance.
        main.recreate();
        // Waiting for an instance other than `before` makes the calendar tap below reach the
        // restored dialog, not the old one.
        idleUntil("the dialog again", () -> ShadowDialog.getLatestDialog() != before);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.imageViewCalendar));
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // DatePicker months are zero-based, so 1 is added back before comparing with today.
        assertEquals(TODAY, LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
    }
}
