/*
 * Holds shared state for the customer area and related shop data, such as customers, expenses,
 * tasks, dresses, measurements, users and permissions. Most of it sits in MutableLiveData exposed
 * only as read-only LiveData, so observers are notified whenever a setter stores a new value.
 * Roles, the full permission list, the plan id and the base image URL are plain fields; changing
 * them notifies nobody. The observable setters use setValue, so they must be called on the main
 * thread.
 */
package com.dalnorel.ui.main.customers.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalnorel.model.models.Customer;
import com.dalnorel.model.models.DressMeasurement;
import com.dalnorel.model.models.Permission;
import com.dalnorel.model.models.Shop;
import com.dalnorel.model.models.dress.Dress;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.model.models.task.ShopTask;
import com.dalnorel.model.models.user.Role;
import com.dalnorel.model.models.user.User;

import java.util.ArrayList;
import java.util.List;

public class CustomerViewModel extends ViewModel {
    /**
     * Each MutableLiveData starts with no value, so observers get no callback until the matching
     * setter is first called.
     */
    private MutableLiveData<List<Customer>> customerList = new MutableLiveData<>();
    private MutableLiveData<List<ShopExpense>> dailyExpenseList = new MutableLiveData<>();
    private MutableLiveData<List<ShopTask>> taskList = new MutableLiveData<>();
    private MutableLiveData<List<Dress>> customDressList = new MutableLiveData<>();
    private MutableLiveData<List<DressMeasurement>> measurementList = new MutableLiveData<>();
    private MutableLiveData<List<User>> userList = new MutableLiveData<>();
    private MutableLiveData<List<ShopExpense>> expenseList = new MutableLiveData<>();
    private MutableLiveData<String> itemDetailURL = new MutableLiveData<>();
    private MutableLiveData<Shop> shop = new MutableLiveData<>();
    /**
     * A plain list rather than LiveData: it starts empty, and replacing it through setRoleList
     * triggers no observer.
     */
    private List<Role> roleList = new ArrayList<>();
    /**
     * Permission ids as integers and observable, unlike allPermissionList, which holds Permission
     * objects and is not observed.
     */
    private MutableLiveData<List<Integer>> permissionList = new MutableLiveData<>();
    /**
     * Null until setUserPlanId is called.
     */
    private String userPlanId;
    /**
     * Callers reading this before setBaseImageUrl get null.
     */
    private String baseImageUrl = null;
    private List<Permission> allPermissionList = new ArrayList<>();

    public List<Permission> getAllPermissionList() {
        return allPermissionList;
    }

    public void setAllPermissionList(List<Permission> allPermissionList) {
        this.allPermissionList = allPermissionList;
    }

    public String getUserPlanId() {
        return userPlanId;
    }

    public void setUserPlanId(String userPlanId) {
        this.userPlanId = userPlanId;
    }

    /**
     * Returns the same instance on every call, typed as LiveData so callers can observe it but not
     * set it.
     */
    public LiveData<List<Customer>> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<Customer> customerList) {
        // setValue dispatches synchronously to active observers and must run on the main thread; a
        // null list is stored and delivered as is.
        this.customerList.setValue(customerList);
    }

    public LiveData<List<ShopExpense>> getDailyExpenseList() {
        return dailyExpenseList;
    }

    public void setDailyExpenseList(List<ShopExpense> dailyExpenseList) {
        this.dailyExpenseList.setValue(dailyExpenseList);
    }

    public LiveData<List<ShopTask>> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<ShopTask> taskList) {
        this.taskList.setValue(taskList);
    }

    public LiveData<List<Dress>> getCustomDressList() {
        return customDressList;
    }

    public void setCustomDressList(List<Dress> customDressList) {
        this.customDressList.setValue(customDressList);
    }

    public LiveData<List<DressMeasurement>> getMeasurementList() {
        return measurementList;
    }

    public void setMeasurementList(List<DressMeasurement> measurementList) {
        this.measurementList.setValue(measurementList);
    }

    public LiveData<List<User>> getUserList() {
        return userList;
    }

    public void setUserList(List<User> userList) {
        this.userList.setValue(userList);
    }

    public LiveData<List<ShopExpense>> getExpenseList() {
        return expenseList;
    }

    public void setExpenseList(List<ShopExpense> expenseList) {
        this.expenseList.setValue(expenseList);
    }

    public List<Role> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<Role> roleList) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // here too.
        this.roleList = roleList;
    }

    public LiveData<List<Integer>> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<Integer> permissionList) {
        this.permissionList.setValue(permissionList);
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public LiveData<String> getItemDetailURL() {
        return itemDetailURL;
    }

    public void setItemDetailURL(String url) {
        // Observers of getItemDetailURL receive each URL set here, including a repeat of the same
        // string.
        this.itemDetailURL.setValue(url);
    }

    public LiveData<Shop> getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop.setValue(shop);
    }
}
