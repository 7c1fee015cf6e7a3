/*
 * Wraps a single int image value, fixed at construction and only readable.
 */
package com.dalnorel.model.models;

public class CardItem {

    private int cardImage;

    public CardItem(int cardImage) {
        this.cardImage = cardImage;
    }

    public int getCardImage() {
        return cardImage;
    }
}
