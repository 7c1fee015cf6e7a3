/*
 * Holds a client token string in a plain field with no Gson annotations.
 */
package com.dalnorel.model.models.plans;

public class PaypalTokenData {

    /**
     * Package-private and unannotated, so a Gson instance limited to exposed fields ignores it.
     */
    String clienttoken;

    public String getClienttoken() {
        return clienttoken;
    }

    public void setClienttoken(String clienttoken) {
        this.clienttoken = clienttoken;
    }
}
