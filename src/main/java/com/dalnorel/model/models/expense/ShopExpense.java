/*
 * A Gson-mapped expense that mixes two shapes under one type. One is a shop-level expense
 * definition (shop id, name, type, sort order, active flag, creation date). The other is a dated
 * daily entry (daily expense id, amount, expense date, date added) that points at that definition.
 * The short constructor fills only the definition part, while the long one fills both. A local
 * ExpenseSelected flag, not serialized, tracks whether the row is ticked.
 */
package com.dalnorel.model.models.expense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopExpense {
    @Expose
    @SerializedName("shop_expense_id")
    private String shopExpenseId;

    /**
     * Filled only by the eleven-argument constructor, from JSON, or through setDailyExpenseId.
     */
    @Expose
    @SerializedName("daily_expense_id")
    private String dailyExpenseId;

    /**
     * Kept as the raw JSON string, so any arithmetic must parse it first.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("expense_date")
    private String expenseDate;
    @Expose
    @SerializedName("date_added")
    private String dateAdded;


    /**
     * The fields from here down describe the expense definition itself. The fields above describe
     * a daily entry for it.
     */
    @Expose
    @SerializedName("shop_id")
    private String shopId;
    @Expose
    @SerializedName("expense_name")
    private String expenseName;
    @Expose
    @SerializedName("expense_type")
    private String expenseType;
    @Expose
    @SerializedName("is_active")
    private String isActive;
    @Expose
    @SerializedName("date_created")
    private String dateCreated;
    @Expose
    @SerializedName("sort_order")
    private String sortOrder;

    /**
     * Not annotated, so Gson calls limited to exposed fields skip it. Its default is false, which
     * matches the JVM zero value. Objects Gson creates without running initializers therefore also
     * start unselected.
     */
    private boolean ExpenseSelected = false;

    /**
     * Builds only the definition part. The daily expense id, amount, expense date, date added,
     * active flag and creation date all stay null.
     */
    public ShopExpense(String shopExpenseId, String shopId, String expenseName, String expenseType, String sortOrder) {
        this.shopExpenseId = shopExpenseId;
        this.shopId = shopId;
        this.expenseName = expenseName;
        this.expenseType = expenseType;
        this.sortOrder = sortOrder;
    }

    /**
     * The argument order differs from the field order: dailyExpenseId comes first and
     * shopExpenseId second. Swapping the two compiles without error, because both are strings, but
     * it stores each id in the wrong field.
     */
    public ShopExpense(String dailyExpenseId, String shopExpenseId, String amount, String expenseDate, String dateAdded, String isActive, String shopId, String expenseName, String expenseType, String dateCreated, String sortOrder) {
        this.dailyExpenseId = dailyExpenseId;
        this.shopExpenseId = shopExpenseId;
        this.amount = amount;
        this.expenseDate = expenseDate;
        this.dateAdded = dateAdded;
        this.isActive = isActive;
        this.shopId = shopId;
        this.expenseName = expenseName;
        this.expenseType = expenseType;
        this.dateCreated = dateCreated;
        this.sortOrder = sortOrder;
    }

    public String getShopExpenseId() {
        return shopExpenseId;
    }

    public void setShopExpenseId(String shopExpenseId) {
        this.shopExpenseId = shopExpenseId;
    }

    public String getDailyExpenseId() {
        return dailyExpenseId;
    }

    public void setDailyExpenseId(String dailyExpenseId) {
        this.dailyExpenseId = dailyExpenseId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getExpenseName() {
        return expenseName;
    }

    public void setExpenseName(String expenseName) {
        this.expenseName = expenseName;
    }

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public boolean isExpenseSelected() {
        return ExpenseSelected;
    }

    /**
     * The only way to change the selection flag. Its name differs in case from the field.
     */
    public void setExpenseSelected(boolean expenseSelected) {
        ExpenseSelected = expenseSelected;
    }
}
