package com.yandex.metrica.ecommerce;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for AppMetrica's ECommerceProduct: a product by its SKU, with the name, price,
 * category path and payload the app sets. Setters return nothing, so Kotlin can use them as
 * properties.
 */
public final class ECommerceProduct {
    private final String sku;
    private String name;
    private ECommercePrice actualPrice;
    private List<String> categoriesPath;
    private Map<String, String> payload;

    public ECommerceProduct(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ECommercePrice getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(ECommercePrice actualPrice) {
        this.actualPrice = actualPrice;
    }

    public List<String> getCategoriesPath() {
        return categoriesPath;
    }

    public void setCategoriesPath(List<String> categoriesPath) {
        this.categoriesPath = categoriesPath;
    }

    public Map<String, String> getPayload() {
        return payload;
    }

    public void setPayload(Map<String, String> payload) {
        this.payload = payload;
    }
}
