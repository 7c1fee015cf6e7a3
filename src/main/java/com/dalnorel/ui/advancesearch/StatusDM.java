/*
 * Pairs an order status code with the text shown for it, and builds the fixed set of choices for
 * the status spinner. The first choice holds a prompt text instead of a status name.
 */
package com.dalnorel.ui.advancesearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Order status option for {@link StatusItemAdapter}.
 */
public class StatusDM {

    private String status;
    private String statusText;

    public StatusDM(String status, String statusText) {
        this.status = status;
        this.statusText = statusText;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Builds a new list on each call, so a caller can change its copy without affecting other
     * callers. The six entries are in order of code from "0" to "5", so a position equals its
     * code: index 3 holds "3" with "Completed".
     */
    public static List<StatusDM> getOrderStatusList() {


        List<StatusDM> orderStatusList = new ArrayList<>();

        // Put first, so a spinner using this list opens on the prompt text.
        StatusDM statusDM = new StatusDM("0","Select Order Status");
        orderStatusList.add(statusDM);

        statusDM = new StatusDM("1","Received");
        orderStatusList.add(statusDM);

        statusDM = new StatusDM("2","In Progress");
        orderStatusList.add(statusDM);

        statusDM = new StatusDM("3","Completed");
        orderStatusList.add(statusDM);

        statusDM = new StatusDM("4","Delivered");
        orderStatusList.add(statusDM);

        statusDM = new StatusDM("5","Cancelled");
        orderStatusList.add(statusDM);

        return orderStatusList;
    }

}
