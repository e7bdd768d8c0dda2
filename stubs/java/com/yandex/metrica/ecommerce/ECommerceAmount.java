package com.yandex.metrica.ecommerce;

/**
 * Stand-in for AppMetrica's ECommerceAmount: a sum and its currency unit (e.g. "RUB").
 */
public final class ECommerceAmount {
    private final double amount;
    private final String unit;

    public ECommerceAmount(double amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }

    public double getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }
}
