package com.yandex.metrica.ecommerce;

import java.util.Map;

/**
 * Stand-in for AppMetrica's ECommerceScreen: a screen by its name, with a payload. Setters return
 * nothing, so Kotlin can use them as properties.
 */
public final class ECommerceScreen {
    private String name;
    private Map<String, String> payload;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getPayload() {
        return payload;
    }

    public void setPayload(Map<String, String> payload) {
        this.payload = payload;
    }
}
