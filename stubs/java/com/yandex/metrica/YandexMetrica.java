package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.ecommerce.ECommerceEvent;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Yandex AppMetrica: keeps the activation config, whether activity auto-tracking was
 * enabled, and every event, e-commerce event and revenue reported, in memory so a test can read
 * them; sends nothing.
 */
public final class YandexMetrica {
    private static volatile YandexMetricaConfig activatedConfig;
    private static volatile boolean activityAutoTracking;
    private static final List<ECommerceEvent> eCommerceEvents = new CopyOnWriteArrayList<>();
    private static final List<Revenue> revenues = new CopyOnWriteArrayList<>();
    private static final List<Map.Entry<String, Map<String, Object>>> events = new CopyOnWriteArrayList<>();

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        activatedConfig = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        activityAutoTracking = true;
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        events.add(new AbstractMap.SimpleEntry<>(eventName, attributes));
    }

    public static void reportECommerce(ECommerceEvent event) {
        eCommerceEvents.add(event);
    }

    public static void reportRevenue(Revenue revenue) {
        revenues.add(revenue);
    }

    /** The config of the last activate call, or null before it. */
    public static YandexMetricaConfig getActivatedConfig() {
        return activatedConfig;
    }

    public static boolean isActivityAutoTrackingEnabled() {
        return activityAutoTracking;
    }

    /** The e-commerce events reported so far, oldest first; a test may clear it. */
    public static List<ECommerceEvent> getReportedECommerceEvents() {
        return eCommerceEvents;
    }

    /** The events reported so far, by name with their attributes, oldest first; a test may clear it. */
    public static List<Map.Entry<String, Map<String, Object>>> getReportedEvents() {
        return events;
    }

    /** The revenues reported so far, oldest first; a test may clear it. */
    public static List<Revenue> getReportedRevenues() {
        return revenues;
    }
}
