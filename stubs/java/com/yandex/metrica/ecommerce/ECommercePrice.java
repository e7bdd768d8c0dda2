package com.yandex.metrica.ecommerce;

/**
 * Stand-in for AppMetrica's ECommercePrice: a price given as a fiat amount.
 */
public final class ECommercePrice {
    private final ECommerceAmount fiat;

    public ECommercePrice(ECommerceAmount fiat) {
        this.fiat = fiat;
    }

    public ECommerceAmount getFiat() {
        return fiat;
    }
}
