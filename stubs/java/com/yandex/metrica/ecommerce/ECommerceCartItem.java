package com.yandex.metrica.ecommerce;

/**
 * Stand-in for AppMetrica's ECommerceCartItem: a cart line of a product, its price and quantity.
 */
public final class ECommerceCartItem {
    private final ECommerceProduct product;
    private final ECommercePrice revenue;
    private final double quantity;

    public ECommerceCartItem(ECommerceProduct product, ECommercePrice revenue, double quantity) {
        this.product = product;
        this.revenue = revenue;
        this.quantity = quantity;
    }

    public ECommerceProduct getProduct() {
        return product;
    }

    public ECommercePrice getRevenue() {
        return revenue;
    }

    public double getQuantity() {
        return quantity;
    }
}
