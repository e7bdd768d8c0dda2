/*
 * Each factory fills one field and tags it with its type string; getters return the stored values,
 * with no checks on null input.
 */
package com.yandex.metrica.ecommerce;

/**
 * Stand-in for AppMetrica's ECommerceEvent: what happened ("add_cart_item", "purchase" or
 * "show_screen") and the cart line, order or screen it happened to; the others are null.
 */
public final class ECommerceEvent {
    private final String type;
    private final ECommerceCartItem cartItem;
    private final ECommerceOrder order;
    private final ECommerceScreen screen;

    private ECommerceEvent(String type, ECommerceCartItem cartItem, ECommerceOrder order,
                           ECommerceScreen screen) {
        this.type = type;
        this.cartItem = cartItem;
        this.order = order;
        this.screen = screen;
    }

    public static ECommerceEvent addCartItemEvent(ECommerceCartItem cartItem) {
        return new ECommerceEvent("add_cart_item", cartItem, null, null);
    }

    public static ECommerceEvent purchaseEvent(ECommerceOrder order) {
        return new ECommerceEvent("purchase", null, order, null);
    }

    public static ECommerceEvent showScreenEvent(ECommerceScreen screen) {
        return new ECommerceEvent("show_screen", null, null, screen);
    }

    public String getType() {
        return type;
    }

    public ECommerceCartItem getCartItem() {
        return cartItem;
    }

    public ECommerceOrder getOrder() {
        return order;
    }

    public ECommerceScreen getScreen() {
        return screen;
    }
}
