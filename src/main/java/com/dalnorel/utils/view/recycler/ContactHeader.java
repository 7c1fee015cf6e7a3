/*
 * Holds a section letter for a list header together with the rows grouped under it, either
 * contacts or shop expenses. Each two-argument constructor fills only one of the two lists and
 * leaves the other null.
 */
package com.dalnorel.utils.view.recycler;

import com.dalnorel.model.models.ContactItem;
import com.dalnorel.model.models.RecyclerViewItem;
import com.dalnorel.model.models.expense.ShopExpense;

import java.util.ArrayList;
import java.util.List;

/**
 * Used for list header
 */

public class ContactHeader extends RecyclerViewItem {

  private String alphabet;
  private ArrayList<ContactItem> contactList;
  private List<ShopExpense> expenses;

  /**
   * Leaves every field null until the setters fill them.
   */
  public ContactHeader(){}

  public ContactHeader(String alphabet,ArrayList<ContactItem> contactList) {
    this.alphabet = alphabet;
    this.contactList = contactList;
  }

  /**
   * Used for expense sections, which still take the same section letter as the contact
   * constructor.
   */
  public ContactHeader(String alphabet,List<ShopExpense> expenses) {
    this.alphabet = alphabet;
    this.expenses = expenses;
  }

  public String getAlphabet() {
    return alphabet;
  }

  public void setAlphabet(String alphabet) {
    this.alphabet = alphabet;
  }

  public ArrayList<ContactItem> getContactList() {
    return contactList;
  }

  public void setContactList(ArrayList<ContactItem> contactList) {
    this.contactList = contactList;
  }

  public List<ShopExpense> getExpenses() {
    return expenses;
  }

  public void setExpenses(List<ShopExpense> expenses) {
    this.expenses = expenses;
  }
}
