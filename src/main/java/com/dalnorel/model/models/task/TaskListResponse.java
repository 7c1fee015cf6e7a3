/*
 * Holds a task list reply parsed by Gson that sorts DetailTask records into four lists (active,
 * past due, today's, completed) next to a message and status string. Each field is bound to a
 * snake_case JSON key, and the getters and setters pass values through unchanged.
 */
package com.dalnorel.model.models.task;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskListResponse {

    @SerializedName("active_tasks")
    @Expose
    private List<DetailTask> activeTasks = null;

    @SerializedName("past_due_tasks")
    @Expose
    private List<DetailTask> pastDueTasks = null;

    @SerializedName("todays_tasks")
    @Expose
    private List<DetailTask> todaysTasks = null;

    @SerializedName("completed_tasks")
    @Expose
    private List<DetailTask> completedTasks = null;

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Status and message stay raw strings, and nothing here compares them to expected values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DetailTask> getActiveTasks() {
        return activeTasks;
    }

    public void setActiveTasks(List<DetailTask> activeTasks) {
        this.activeTasks = activeTasks;
    }

    public List<DetailTask> getPastDueTasks() {
        return pastDueTasks;
    }

    public void setPastDueTasks(List<DetailTask> pastDueTasks) {
        this.pastDueTasks = pastDueTasks;
    }

    public List<DetailTask> getTodaysTasks() {
        return todaysTasks;
    }

    public void setTodaysTasks(List<DetailTask> todaysTasks) {
        this.todaysTasks = todaysTasks;
    }

    public List<DetailTask> getCompletedTasks() {
        return completedTasks;
    }

    public void setCompletedTasks(List<DetailTask> completedTasks) {
        this.completedTasks = completedTasks;
    }

}
