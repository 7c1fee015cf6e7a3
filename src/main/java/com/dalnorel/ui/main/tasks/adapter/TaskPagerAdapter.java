/*
 * Provides the four task list fragments passed to the constructor to a tabbed pager, with
 * positions 0 to 3 mapped to active, past due, today and completed. The page count comes straight
 * from the tabCount argument. Positions past 3 return null.
 */
package com.dalnorel.ui.main.tasks.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalnorel.ui.main.tasks.ActiveTasksFragment;
import com.dalnorel.ui.main.tasks.CompletedTasksFragment;
import com.dalnorel.ui.main.tasks.PastDueTasksFragment;
import com.dalnorel.ui.main.tasks.TodayTasksFragment;

public class TaskPagerAdapter extends FragmentPagerAdapter {

    /**
     * Returned as the page count exactly as given, with no check against the four fragments held.
     */
    private int tabCount;
    private ActiveTasksFragment activeTasksFragment;
    private PastDueTasksFragment pastDueTasksFragment;
    private TodayTasksFragment todayTasksFragment;
    private CompletedTasksFragment completedTasksFragment;

    public TaskPagerAdapter(@NonNull FragmentManager fm, int tabCount, ActiveTasksFragment activeTasksFragment, PastDueTasksFragment pastDueTasksFragment, TodayTasksFragment todayTasksFragment, CompletedTasksFragment completedTasksFragment) {
        super(fm);
        this.tabCount = tabCount;
        this.activeTasksFragment = activeTasksFragment;
        this.pastDueTasksFragment = pastDueTasksFragment;
        this.todayTasksFragment = todayTasksFragment;
        this.completedTasksFragment = completedTasksFragment;
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return activeTasksFragment;
            case 1:
                return pastDueTasksFragment;
            case 2:
                return todayTasksFragment;
            case 3:
                return completedTasksFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that no page keeps its place. Each notifyDataSetChanged
        // therefore makes the pager remove and add its pages again instead of keeping them.
        return POSITION_NONE;
    }
}
