/*
 * Declares an empty class with no fields or methods.
 */
package com.dalnorel.ui.advancesearch;

public class AdvanceSearchOrderDM {
}
