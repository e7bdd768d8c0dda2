package com.yandex.metrica;

/**
 * Stand-in for AppMetrica's activation config: holds the API key and the switches the app sets,
 * so a test can read what YandexMetrica was activated with.
 */
public final class YandexMetricaConfig {
    public final String apiKey;
    public final boolean crashReporting;
    public final boolean locationTracking;

    private YandexMetricaConfig(Builder builder) {
        this.apiKey = builder.apiKey;
        this.crashReporting = builder.crashReporting;
        this.locationTracking = builder.locationTracking;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private boolean crashReporting;
        private boolean locationTracking;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withCrashReporting(boolean enabled) {
            crashReporting = enabled;
            return this;
        }

        public Builder withLocationTracking(boolean enabled) {
            locationTracking = enabled;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
