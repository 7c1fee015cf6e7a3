/*
 * Drives the admin screen's users tab under Robolectric and checks both what the screen shows and
 * what the server stored. Each test first signs up an owner by phone number. openUsers opens
 * administration on its users tab and waits until user rows and the view model's role list are
 * both loaded, so later taps find the add button and a filled role spinner. savedUsers reads the
 * shop's users back through the API for persistence checks that do not depend on the list rows.
 * newUser fills the add dialog for the duplicate-phone and recreated-screen cases.
 */
package com.dalnorel.ui.main.admin;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.tasks.AbstractTaskAdminTest;
import com.dalnorel.utils.dialog.blur.AddUserDialog;
import com.dalnorel.utils.dialog.blur.PermissionListDialog;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Administration's Users tab: staff users with roles, the role's permissions, and what a staff user then sees. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UsersTest extends AbstractTaskAdminTest {

    /**
     * Calls the API synchronously with Retrofit's execute and flattens each user to "full
     * name:role id". The owner's entry has an empty name part, which is why the delete test
     * expects ":1" alone.
     */
    private List<String> savedUsers() {
        try {
            return api().getUsersByShop(shop).execute().body().getUsers().stream()
                    .map(u -> u.getUserFullName() + ":" + u.getRoleId()).collect(Collectors.toList());
        } catch (IOException e) {
            // Rethrown unchecked so the method can be called inside idleUntil lambdas, which
            // cannot throw checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    private static MainActivity openUsers() {
        MainActivity main = openAdmin();
        // Index 2 is the users tab.
        tab(main, 2);
        // The later steps read both the user rows and the role spinner, so the wait requires both
        // the rows and the role list.
        idleUntil("the users and roles", () -> !rows(main, R.id.recyclerViewUsersList).isEmpty() && main.customerViewModel.getRoleList() != null);
        return main;
    }

    @Test
    public void aStaffUserIsAddedWithARoleWhosePermissionsAreShown() throws Exception {
        owner("9300000031");
        MainActivity main = openUsers();
        tap(((View) main.findViewById(R.id.recyclerViewUsersList).getParent()).findViewById(R.id.imageViewAddTask));
        AddUserDialog d = shown(main, AddUserDialog.class);
        EditText name = in(d, R.id.editTextUserName), phone = in(d, R.id.editTextPhone), email = in(d, R.id.editTextUserEmail);
        // Each save exposes the next check in turn. An empty form fails on the name, then a
        // seven-digit phone fails, then an email without a domain fails. The missing role comes
        // last and is reported as a toast, not a field error.
        tap(in(d, R.id.textViewSaveUser));
        assertEquals(main.getString(R.string.message_enter_user_name), name.getError().toString());
        name.setText("Ravi");
        phone.setText("9300031");
        tap(in(d, R.id.textViewSaveUser));
        assertEquals(main.getString(R.string.message_enter_mobile_number), phone.getError().toString());
        phone.setText("9300000051");
        email.setText("ravi@");
        tap(in(d, R.id.textViewSaveUser));
        assertEquals(main.getString(R.string.valid_email), email.getError().toString());
        email.setText("ravi@example.com");
        tap(in(d, R.id.textViewSaveUser));
        assertEquals(main.getString(R.string.message_select_role), ShadowToast.getTextOfLatestToast());

        // Spinner position 3 is the Tailor role, and the saved record later shows role id 3.
        Spinner roles = in(d, R.id.spinnerUserRole);
        assertEquals("Tailor", roles.getAdapter().getItem(3));
        roles.setSelection(3);
        // Lets the selection listener run before the permission row is tapped.
        shadowIdle();
        tap(in(d, R.id.linearViewPermission));
        PermissionListDialog p = shown(main, PermissionListDialog.class);
        RecyclerView perms = in(p, R.id.recyclerViewPermissions);
        // The first row's mark becoming visible shows the permission rows have been bound.
        idleUntil("the marks", () -> laidOut(perms) != null && perms.getChildAt(0).findViewById(R.id.imageViewMark).getVisibility() == View.VISIBLE);
        List<String> granted = new ArrayList<>();
        for (int i = 0; i < perms.getChildCount(); i++) {
            ImageView mark = perms.getChildAt(i).findViewById(R.id.imageViewMark);
            // A row counts as granted when its mark shows the "right" drawable. Constant states
            // are compared because each getDrawable call returns a new Drawable object.
            if (mark.getDrawable().getConstantState().equals(main.getDrawable(R.drawable.right).getConstantState()))
                granted.add(texts(perms.getChildAt(i), R.id.tvPermissionName).get(0));
        }
        // Of the 11 listed permissions, the Tailor role grants exactly these three, in list order.
        assertEquals(11, perms.getChildCount());
        assertEquals(List.of("Edit order items", "Tasks and item status", "Gallery"), granted);
        tap(in(p, R.id.imageViewClosePermissions));

        ((CountryCodePicker) in(d, R.id.countryCodePicker)).setCountryForNameCode("IN");
        tap(in(d, R.id.textViewSaveUser));
        // The new user heads the list, labelled with the role name in parentheses.
        idleUntil("the new user first", () -> rows(main, R.id.recyclerViewUsersList).get(0).equals("Ravi (Tailor)"));
        screenshot(main, "admin-users");
        // Spinner position 3 was stored as role id 3.
        assertTrue(savedUsers().contains("Ravi:3"));

        // the same phone cannot be added twice: the server's message shows and the dialog stays open
        AddUserDialog twice = newUser(main, "Ravi again", "9300000051", 2);
        tap(in(twice, R.id.textViewSaveUser));
        // The refusal arrives as a separate dialog whose android.R.id.message holds the server's
        // text.
        idleUntil("the refusal", () -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "This mobile number is already registered".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        assertNotNull(dialog(main, AddUserDialog.class));
        // Two users means the owner plus the first addition; the refused save stored nothing.
        assertEquals(2, savedUsers().size());
    }

    @Test
    public void aStaffUserIsEditedAndDeletedButNotTheOwner() throws Exception {
        owner("9300000032");
        // Role id "4" is listed as Sales Staff.
        staff("Meena", "9300000052", "4");
        MainActivity main = openUsers();
        // Waits until both the owner row and the staff row are listed.
        idleUntil("both users", () -> rows(main, R.id.recyclerViewUsersList).size() == 2);
        // The owner's row is found by its " (Owner)" suffix, and its delete and edit buttons are
        // hidden.
        assertEquals(View.GONE, rowButton(main, R.id.recyclerViewUsersList, " (Owner)", R.id.imageViewDeleteTask).getVisibility());
        assertEquals(View.GONE, rowButton(main, R.id.recyclerViewUsersList, " (Owner)", R.id.imageViewEditTask).getVisibility());

        tap(rowButton(main, R.id.recyclerViewUsersList, "Meena (Sales Staff)", R.id.imageViewEditTask));
        AddUserDialog d = shown(main, AddUserDialog.class);
        EditText phone = in(d, R.id.editTextPhone);
        assertEquals("9300000052", phone.getText().toString());
        // In edit mode the phone is shown but cannot take focus, so it cannot be changed.
        assertFalse(phone.isFocusable());
        // The dialog preselects the stored role: id 4 at spinner position 4.
        idleUntil("the role", () -> ((Spinner) in(d, R.id.spinnerUserRole)).getSelectedItemPosition() == 4);
        ((EditText) in(d, R.id.editTextUserName)).setText("Meena K");
        ((Spinner) in(d, R.id.spinnerUserRole)).setSelection(2);
        shadowIdle();
        tap(in(d, R.id.textViewSaveUser));
        // Position 2 is Manager, and the record saves role id 2.
        idleUntil("the edit", () -> rows(main, R.id.recyclerViewUsersList).contains("Meena K (Manager)"));
        assertTrue(savedUsers().contains("Meena K:2"));

        tap(rowButton(main, R.id.recyclerViewUsersList, "Meena K (Manager)", R.id.imageViewDeleteTask));
        confirmDelete(main);
        idleUntil("the user gone", () -> rows(main, R.id.recyclerViewUsersList).size() == 1);
        // Only the owner remains.
        assertEquals(List.of(":1"), savedUsers());
    }

    @Test
    public void aStaffUserSignsInWithTheirPhoneAndSeesOnlyWhatTheirRoleGrants() throws Exception {
        owner("9300000033");
        staff("Tara", "9300000053", "3");
        staff("Sunil", "9300000054", "4");
        // The owner's drawer is the baseline; the entries asserted absent for staff are present
        // here.
        List<String> ownerMenu = drawer(main());
        assertTrue(ownerMenu.containsAll(List.of("Shop Expenses", "Admin", "Customers")));

        signedInStaff("9300000053");
        MainActivity tailor = main();
        // Role 3 yields permission ids 2, 5 and 10. Without the matching ids the Admin, Shop
        // Expenses and Customers entries are missing, yet the tasks tab is shown.
        assertEquals(List.of(2, 5, 10), tailor.customerViewModel.getPermissionList().getValue());
        List<String> menu = drawer(tailor);
        assertFalse(menu.contains("Admin"));
        assertFalse(menu.contains("Shop Expenses"));
        assertFalse(menu.contains("Customers"));
        assertTrue(tailor.findViewById(R.id.llTasks).isShown());

        signedInStaff("9300000054");
        MainActivity sales = main();
        // Role 4 gets Customers but not Admin, and its tasks tab is hidden.
        assertTrue(drawer(sales).contains("Customers"));
        assertFalse(drawer(sales).contains("Admin"));
        assertFalse(sales.findViewById(R.id.llTasks).isShown());
    }

    @Test
    public void leavingAdministrationBeforeItsListsFailToLoad() throws Exception {
        owner("9300000186");
        MainActivity main = main();
        // in the stand-in's place, a host that finds nothing, once the screen is left
        whileRequestsAreRefused(404, () -> {
            drawer(main, "Admin");
            idleUntil("administration", () -> destination(main) == R.id.administrationFragment);
            // Back is pressed while administration's requests are pending, so their failure lands
            // after it is gone.
            main.onBackPressed();
            shadowIdle();
        });
    }

    @Test
    public void leavingAdministrationBeforeItsRolesFail() throws Exception {
        owner("9300000187");
        MainActivity main = openAdmin();
        // Administration is visited and left once before the failing visit below.
        drawer(main, "Orders");
        idleUntil("the orders", () -> destination(main) == R.id.orderListFragment);
        // in the stand-in's place, a host that drops the requests once administration is left again
        whileConnectionsDrop(() -> {
            drawer(main, "Admin");
            shadowIdle();
            main.onBackPressed();
            shadowIdle();
        });
    }

    @Test
    public void aUserSaveAnsweredAfterTheScreenIsRecreated() throws Exception {
        owner("9300000189");
        MainActivity main = openUsers();
        AddUserDialog d = newUser(main, "Ravi", "9300000056", 3);
        // the save's answer waits until the activity is recreated (the stand-in answers holding its store)
        whileRepliesWait(() -> {
            // The click and recreate run in one block, so the save's answer comes after
            // recreation.
            in(d, R.id.textViewSaveUser).performClick();
            main.recreate();
        });
        // The save still reaches the server although its dialog's activity was replaced.
        idleUntil("the user saved", () -> savedUsers().contains("Ravi:3"));
        // Gives late callbacks time to run against the new activity.
        idleFor(1000);
    }

    /** The add-user dialog, opened from the users tab and filled with this name, Indian phone and role. */
    private static AddUserDialog newUser(MainActivity main, String name, String phone, int role) {
        // The add button sits in the list's parent view, not in the list itself.
        tap(((View) main.findViewById(R.id.recyclerViewUsersList).getParent()).findViewById(R.id.imageViewAddTask));
        AddUserDialog d = shown(main, AddUserDialog.class);
        ((EditText) in(d, R.id.editTextUserName)).setText(name);
        ((EditText) in(d, R.id.editTextPhone)).setText(phone);
        ((Spinner) in(d, R.id.spinnerUserRole)).setSelection(role);
        // Lets the role selection take effect before the country is set and the caller saves.
        shadowIdle();
        ((CountryCodePicker) in(d, R.id.countryCodePicker)).setCountryForNameCode("IN");
        return d;
    }
}
