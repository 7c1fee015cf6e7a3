/*
 * Supplies the admin screen's pager with four fragment instances that the caller builds and passes
 * in. getItem maps a tab position to one of those fragments, and getCount reports the tab count
 * given at construction. getItemPosition makes the pager drop and re-request every page whenever
 * the adapter is notified of a change.
 */
package com.dalnorel.ui.main.admin.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalnorel.ui.main.admin.DressesFragment;
import com.dalnorel.ui.main.admin.ExpensesFragment;
import com.dalnorel.ui.main.admin.TasksFragment;
import com.dalnorel.ui.main.admin.UsersFragment;

public class AdminPagerAdapter extends FragmentPagerAdapter {

    private int tabCount;
    private TasksFragment tasksFragment;
    private DressesFragment dressesFragment;
    private UsersFragment usersFragment;
    private ExpensesFragment expensesFragment;

    public AdminPagerAdapter(@NonNull FragmentManager fm, int tabCount, TasksFragment tasksFragment, DressesFragment dressesFragment,
                             UsersFragment usersFragment, ExpensesFragment expensesFragment) {
        super(fm);
        this.tabCount = tabCount;
        this.tasksFragment = tasksFragment;
        this.dressesFragment = dressesFragment;
        this.usersFragment = usersFragment;
        this.expensesFragment = expensesFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 follow tab order: tasks, dresses, users, expenses; any other position
        // returns null.
        switch (position) {
            case 0:
                return tasksFragment;
            case 1:
                return dressesFragment;
            case 2:
                return usersFragment;
            case 3:
                return expensesFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The count comes from the constructor and not from the four fragment fields, so it alone
        // sets how many positions the pager asks for.
        return tabCount;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that no current page keeps its place, so after
        // notifyDataSetChanged each page is fetched again through getItem.
        return FragmentPagerAdapter.POSITION_NONE;
    }
}
