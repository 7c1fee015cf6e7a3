/*
 * Groups data under a date for a list section header. A section holds either a day's orders and
 * urgent orders, or a list of detail tasks. A daily total and a reports list are set separately.
 * Each constructor fills only the lists for its kind of section and leaves the rest null.
 */
package com.dalnorel.utils.view.recycler;

import com.dalnorel.model.models.Item;
import com.dalnorel.model.models.Order;
import com.dalnorel.model.models.RecyclerViewItem;
import com.dalnorel.model.models.UrgentOrder;
import com.dalnorel.model.models.task.DetailTask;

import java.util.List;

public class Header extends RecyclerViewItem {

  private String date;
  /**
   * Not set by any constructor, so it stays 0 until setDailyTotal is called.
   */
  private int dailyTotal;
  private List<Order> orderItemList;
  private List<UrgentOrder> urgentOrderList;
  /**
   * No constructor takes this list; it is null unless setReportsList is called.
   */
  private List<Item> reportsList;
  private List<DetailTask> detailTaskList;

  public Header(String date, List<Order> orderItemList, List<UrgentOrder> urgentOrderList) {
    this.date = date;
    this.orderItemList = orderItemList;
    this.urgentOrderList = urgentOrderList;
  }

  /**
   * Here the task list comes first and the date second, unlike the order constructor.
   */
  public Header(List<DetailTask> detailTaskList,String date) {
    this.date = date;
    this.detailTaskList = detailTaskList;
  }

  /**
   * Leaves every list null and the total at zero, for filling through the setters.
   */
  public Header() {
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public int getDailyTotal() {
    return dailyTotal;
  }

  public void setDailyTotal(int dailyTotal) {
    this.dailyTotal = dailyTotal;
  }

  public List<Order> getOrderItemList() {
    return orderItemList;
  }

  public void setOrderItemList(List<Order> orderItemList) {
    this.orderItemList = orderItemList;
  }

  public List<UrgentOrder> getUrgentOrderList() {
    return urgentOrderList;
  }

  public void setUrgentOrderList(List<UrgentOrder> urgentOrderList) {
    this.urgentOrderList = urgentOrderList;
  }

  public List<Item> getReportsList() {
    return reportsList;
  }

  public void setReportsList(List<Item> reportsList) {
    this.reportsList = reportsList;
  }

  public List<DetailTask> getDetailTaskList() {
    return detailTaskList;
  }

  public void setDetailTaskList(List<DetailTask> detailTaskList) {
    this.detailTaskList = detailTaskList;
  }
}
