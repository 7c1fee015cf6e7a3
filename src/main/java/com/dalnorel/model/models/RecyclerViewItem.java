/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.dalnorel.model.models;

public class RecyclerViewItem {
}
