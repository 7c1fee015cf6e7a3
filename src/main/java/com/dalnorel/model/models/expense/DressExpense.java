/*
 * A Gson-mapped link between an ordered dress and a shop expense, holding the expense name,
 * amount, sort order, active flag and date added, all as strings. Three constructors fill
 * different subsets: only the shop expense id, every field except the record id, or every field
 * including it. A local ExpenseSelected flag, not sent over the wire, marks whether the expense is
 * ticked.
 */
package com.dalnorel.model.models.expense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DressExpense {
    /**
     * Stays null when the object comes from either of the two shorter constructors.
     */
    @Expose
    @SerializedName("dress_expenses_id")
    private String dressExpensesId;
    @Expose
    @SerializedName("order_dress_id")
    private String orderDressId;
    @Expose
    @SerializedName("shop_expense_id")
    private String shopExpenseId;
    @Expose
    @SerializedName("expense_name")
    private String expenseName;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("sort_order")
    private String sortOrder;
    /**
     * No constructor sets this, so it is filled only from JSON or through setDateAdded.
     */
    @Expose
    @SerializedName("date_added")
    private String dateAdded;
    @Expose
    @SerializedName("is_active")
    private String isActive;

    /**
     * Not annotated, so Gson calls limited to exposed fields skip it. Objects built by these
     * constructors start with it true. With no no-argument constructor, Gson usually creates the
     * object without running initializers, so a parsed object starts with it false.
     */
    private boolean ExpenseSelected = true;


    /**
     * Sets only the shop expense id. Every other string stays null and the selection flag is true.
     */
    public DressExpense(String shopExpenseId) {
        this.shopExpenseId = shopExpenseId;
    }

    /**
     * Leaves dressExpensesId and dateAdded null, for example an expense row that has no record id
     * yet.
     */
    public DressExpense(String orderDressId, String shopExpenseId, String expenseName, String amount, String sortOrder, String isActive) {
        this.orderDressId = orderDressId;
        this.shopExpenseId = shopExpenseId;
        this.expenseName = expenseName;
        this.amount = amount;
        this.sortOrder = sortOrder;
        this.isActive = isActive;
    }


    /**
     * The same as the six-argument form, but it also sets the record id as its first argument.
     */
    public DressExpense(String dressExpensesId, String orderDressId, String shopExpenseId, String expenseName, String amount, String sortOrder, String isActive) {
        this.dressExpensesId = dressExpensesId;
        this.orderDressId = orderDressId;
        this.shopExpenseId = shopExpenseId;
        this.expenseName = expenseName;
        this.amount = amount;
        this.sortOrder = sortOrder;
        this.isActive = isActive;
    }


    public String getDressExpensesId() {
        return dressExpensesId;
    }

    public void setDressExpensesId(String dressExpensesId) {
        this.dressExpensesId = dressExpensesId;
    }

    public String getOrderDressId() {
        return orderDressId;
    }

    public void setOrderDressId(String orderDressId) {
        this.orderDressId = orderDressId;
    }

    public String getShopExpenseId() {
        return shopExpenseId;
    }

    public void setShopExpenseId(String shopExpenseId) {
        this.shopExpenseId = shopExpenseId;
    }

    public String getExpenseName() {
        return expenseName;
    }

    public void setExpenseName(String expenseName) {
        this.expenseName = expenseName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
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
     * The only way to change the flag after construction. Its name differs in case from the field
     * it writes.
     */
    public void setExpenseSelected(boolean expenseSelected) {
        ExpenseSelected = expenseSelected;
    }
}
