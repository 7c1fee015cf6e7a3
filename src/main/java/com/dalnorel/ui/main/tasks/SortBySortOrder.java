/*
 * Orders dress tasks by sort order parsed as integers, smallest first; non-numeric values throw.
 */
package com.dalnorel.ui.main.tasks;

import com.dalnorel.model.models.task.DressTask;

import java.util.Comparator;

class SortBySortOrder implements Comparator<DressTask> {
    public int compare(DressTask t1, DressTask t2) {
        return Integer.parseInt(t1.getSortOrder()) - Integer.parseInt(t2.getSortOrder());
    }
}
