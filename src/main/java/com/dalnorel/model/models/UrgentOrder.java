package com.dalnorel.model.models;

/**
 * An urgent order row of the order lists.
 */
public class UrgentOrder {
}
