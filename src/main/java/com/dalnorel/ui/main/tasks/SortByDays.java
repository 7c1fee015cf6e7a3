/*
 * Orders detail tasks by delayed days, smallest first, so the most overdue come first.
 */
package com.dalnorel.ui.main.tasks;

import com.dalnorel.model.models.task.DetailTask;

import java.util.Comparator;

class SortByDays implements Comparator<DetailTask> {

    public int compare(DetailTask detailTask1, DetailTask detailTask2) {
        return detailTask1.getDelayedDays() - detailTask2.getDelayedDays();
    }
}
