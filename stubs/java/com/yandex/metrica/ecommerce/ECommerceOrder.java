/*
 * Stores the given list and payload as references, not copies; the payload is null until
 * setPayload is called.
 */
package com.yandex.metrica.ecommerce;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for AppMetrica's ECommerceOrder: an order by its id, with its cart lines and payload.
 */
public final class ECommerceOrder {
    private final String identifier;
    private final List<ECommerceCartItem> cartItems;
    private Map<String, String> payload;

    public ECommerceOrder(String identifier, List<ECommerceCartItem> cartItems) {
        this.identifier = identifier;
        this.cartItems = cartItems;
    }

    public String getIdentifier() {
        return identifier;
    }

    public List<ECommerceCartItem> getCartItems() {
        return cartItems;
    }

    public Map<String, String> getPayload() {
        return payload;
    }

    public void setPayload(Map<String, String> payload) {
        this.payload = payload;
    }
}
