package com.yandex.metrica;

import java.util.Currency;

/**
 * Stand-in for AppMetrica's Revenue: one revenue entry (price in micros, currency, product id,
 * quantity) as built by the app, kept by YandexMetrica.reportRevenue for a test to read.
 */
public final class Revenue {
    public final long priceMicros;
    public final Currency currency;
    public final String productID;
    public final Integer quantity;

    private Revenue(Builder builder) {
        this.priceMicros = builder.priceMicros;
        this.currency = builder.currency;
        this.productID = builder.productID;
        this.quantity = builder.quantity;
    }

    public static Builder newBuilderWithMicros(long priceMicros, Currency currency) {
        return new Builder(priceMicros, currency);
    }

    public static final class Builder {
        private final long priceMicros;
        private final Currency currency;
        private String productID;
        private Integer quantity;

        private Builder(long priceMicros, Currency currency) {
            this.priceMicros = priceMicros;
            this.currency = currency;
        }

        public Builder withProductID(String productID) {
            this.productID = productID;
            return this;
        }

        public Builder withQuantity(Integer quantity) {
            this.quantity = quantity;
            return this;
        }

        public Revenue build() {
            return new Revenue(this);
        }
    }
}
