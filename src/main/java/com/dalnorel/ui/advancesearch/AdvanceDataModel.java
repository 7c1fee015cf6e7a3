/*
 * Empty model class with no fields or behaviour.
 */
package com.dalnorel.ui.advancesearch;

public class AdvanceDataModel {
}
