/*
 * Injects the Firebase messaging service. The Builder requires a ServiceModule and the
 * AppComponent, and inject then sets AppCache, the ApiService result and the SyncApi result from
 * that AppComponent on the service through FirebaseMessagingServiceInjector. A memoized Service
 * provider is built from the ServiceModule when the component is constructed.
 */
package app.di;

import android.app.Service;

import app.di.modules.ServiceModule;
import app.di.modules.ServiceProviderFactory;
import app.injection.FirebaseMessagingServiceInjector;
import ru.obterel.android.firebase.FireBaseMessagingService;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
public final class DaggerAppServiceComponent implements FirebaseMessagingInjector {

    /**
     * DoubleCheck runs the ServiceModule factory on the first get and returns that same Service on
     * later calls.
     */
    private javax.inject.Provider<Service> firebaseServiceProvider;

    private final AppComponent applicationComponent;

    private final DaggerAppServiceComponent selfComponent = this;

    private DaggerAppServiceComponent(
            ServiceModule appServiceModule,
            AppComponent applicationComponentParam) {

        this.applicationComponent = applicationComponentParam;

        initialize(appServiceModule, applicationComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ServiceModule appServiceModule,
                            final AppComponent applicationComponentParam) {

        this.firebaseServiceProvider =
                DoubleCheck.provider(ServiceProviderFactory.create(appServiceModule));
    }

    @Override
    public void inject(FireBaseMessagingService service) {

        injectFirebaseService(service);
    }

    private FireBaseMessagingService injectFirebaseService(FireBaseMessagingService instance) {
        // AppCache is set first. Each getter result passes checkNotNullFromComponent, which throws
        // NullPointerException on null and leaves the fields set before it in place.
        FirebaseMessagingServiceInjector.injectCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        // injectApi takes what getApiService returns, and injectMessagesRepository takes what
        // getSyncApi returns. These calls, not the injector names, decide what ends up set.
        FirebaseMessagingServiceInjector.injectApi(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getApiService()));
        FirebaseMessagingServiceInjector.injectMessagesRepository(
                instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSyncApi()));

        return instance;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ServiceModule appServiceModule;

        private AppComponent applicationComponent;

        private Builder() { }

        public Builder serviceModule(ServiceModule appServiceModule) {
            // Null is rejected immediately with NullPointerException.
            this.appServiceModule = Preconditions.checkNotNull(appServiceModule);
            return this;
        }

        public Builder applicationComponent(AppComponent applicationComponent) {
            // Null is rejected immediately with NullPointerException.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public FirebaseMessagingInjector build() {
            // Both inputs are required: ServiceModule is checked first, and either one missing
            // throws IllegalStateException naming its class.
            Preconditions.checkBuilderRequirement(appServiceModule, ServiceModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DaggerAppServiceComponent(appServiceModule, applicationComponent);
        }
    }
}
