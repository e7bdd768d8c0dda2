/*
 * Injects the chat screens: a details flow fragment, a messages fragment and an image view bottom
 * sheet. The builder, whose setters are named after the inputs without a set prefix, checks three
 * inputs, and the constructor memoizes the flow Router and NavigatorHolder from FragmentModule.
 * The messages presenter is the largest graph here. It is built anew per injection from context,
 * AppCache, the sync API and nine use cases, seven on the sync API and two on the settings API.
 * All three screens receive the same memoized Router from one component instance.
 */
package app.di;

import app.base.BaseFlowFragment;
import app.base.ActivityMembersInjector;
import app.base.FragmentMembersInjector;
import app.base.BottomSheet2MembersInjector;
import app.chat.usecase.FinishChat;
import app.chat.usecase.LoadChatInfo;
import app.chat.usecase.LoadMessages;
import app.chat.usecase.SendFile;
import app.chat.usecase.SendMessage;
import app.chat.usecase.SetUnreadMessages;
import app.chat.usecase.VoteChat;
import app.di.injectors.ImageViewFragment;
import app.di.injectors.MessagesFragmentInjector;
import app.di.injectors.RouterOnlyInjector;
import app.di.modules.ApiClientProviderFactory;
import app.di.modules.FragmentModuleProvideBaseFlowFragmentFactory;
import app.di.modules.FragmentModule;
import app.di.modules.RetrofitProviderFactory;
import app.screens.DetailsFragment;
import app.screens.DetailsMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import usecase3.ExistUnreadMessagesUseCase;
import usecase3.SetUnreadMessagesUseCase;

import ru.obterel.android.presenter.MessagesPresenter;
import ru.obterel.android.view.fragment.MessagesFragment;

public final class MessagesComponent implements MessagesInjector {

    /**
     * Memoized BaseFlowFragment from FragmentModule.
     */
    private Provider<BaseFlowFragment> routerProvider;
    /**
     * Memoized flow Router; all three screens get this same instance.
     */
    private Provider<Router> storageProvider;
    /**
     * Cached the same way: one NavigatorHolder per component instance, shared by DetailsFragment
     * injections.
     */
    private Provider<NavigatorHolder> settingsProvider;

    private final MessagesComponent self = this;
    private final ScreenInjector activityComponent;
    /**
     * Supplies context, AppCache, the sync and settings APIs, the schedulers and the reporter
     * broadcaster, each null-checked when read.
     */
    private final AppComponent applicationComponent;

    /**
     * Returns a SetUnreadMessagesUseCase on the settings API. It is distinct from the
     * SetUnreadMessages built by createHistoryUseCase on the sync API, and the presenter takes
     * both.
     */
    private SetUnreadMessagesUseCase createOrderService() {
        return new SetUnreadMessagesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getSettingsApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Returns FinishChat on the sync API, despite the method name.
     */
    private FinishChat createCartUseCase() {
        return new FinishChat(Preconditions.checkNotNullFromComponent(applicationComponent.getSyncApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    public static MessagesComponentBuilder builder() {
        return new MessagesComponentBuilder();
    }

    /**
     * Returns SendFile on the sync API.
     */
    private SendFile createProfileUseCase() {
        return new SendFile(Preconditions.checkNotNullFromComponent(applicationComponent.getSyncApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Returns SendMessage on the sync API.
     */
    private SendMessage createAddressUseCase() {
        return new SendMessage(Preconditions.checkNotNullFromComponent(applicationComponent.getSyncApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Returns VoteChat on the sync API.
     */
    private VoteChat createDeliveryUseCase() {
        return new VoteChat(Preconditions.checkNotNullFromComponent(applicationComponent.getSyncApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Returns LoadChatInfo on the sync API.
     */
    private LoadChatInfo createPaymentUseCase() {
        return new LoadChatInfo(Preconditions.checkNotNullFromComponent(applicationComponent.getSyncApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Returns ExistUnreadMessagesUseCase on the settings API; it is the presenter's last argument.
     */
    private ExistUnreadMessagesUseCase createMessagesService() {
        return new ExistUnreadMessagesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.getSettingsApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Returns LoadMessages, the first use case the presenter receives.
     */
    private LoadMessages createMessagesUseCase() {
        return new LoadMessages(Preconditions.checkNotNullFromComponent(applicationComponent.getSyncApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Only the FragmentModule is read. This runs in the constructor so the providers exist before
     * any inject call.
     */
    private void initProviders(final FragmentModule flowNavigationModuleParam, final AppComponent applicationComponentParam, final ScreenInjector activityComponentParam) {
        this.routerProvider = DoubleCheck.provider(FragmentModuleProvideBaseFlowFragmentFactory.create(flowNavigationModuleParam));
        this.storageProvider = DoubleCheck.provider(RetrofitProviderFactory.create(flowNavigationModuleParam));
        this.settingsProvider = DoubleCheck.provider(ApiClientProviderFactory.create(flowNavigationModuleParam));
    }

    /**
     * Goes through the activity base injector, so it gets no AppCache, then receives the shared
     * Router and the NavigatorHolder.
     */
    private DetailsFragment injectMessagesActivity(DetailsFragment instance) {
        ActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        ActivityMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        DetailsMembersInjector.injectRouter(instance, storageProvider.get());
        DetailsMembersInjector.injectHolder(instance, settingsProvider.get());
        return instance;
    }

    /**
     * ImageViewFragment gets the shared Router but no NavigatorHolder and no presenter.
     */
    private ImageViewFragment injectFlowFragment(ImageViewFragment instance) {
        // The bottom-sheet base injector sets only the reporter broadcaster and the activity
        // router from the base classes.
        BottomSheet2MembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        BottomSheet2MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        RouterOnlyInjector.injectRouter(instance, storageProvider.get());
        return instance;
    }

    /**
     * Sets the base trio, the shared Router, then a new presenter. Because the presenter comes
     * last, a null getter while building it leaves the router members already set.
     */
    private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
        FragmentMembersInjector.injectAppCache(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()));
        FragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(activityComponent.getRouter()));
        FragmentMembersInjector.injectUtility(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getReporterBroadcaster()));
        MessagesFragmentInjector.injectRouter(instance, storageProvider.get());
        MessagesFragmentInjector.injectPresenter(instance, createMessagesPresenter());
        return instance;
    }

    /**
     * Takes twelve positional arguments: context, AppCache, sync API, then LoadMessages, SendFile,
     * SendMessage, VoteChat, FinishChat, LoadChatInfo, SetUnreadMessages, SetUnreadMessagesUseCase
     * and ExistUnreadMessagesUseCase. The last nine are created fresh by the factory methods on
     * each call.
     */
    private MessagesPresenter createMessagesPresenter() {
        return new MessagesPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()), Preconditions.checkNotNullFromComponent(applicationComponent.getAppCache()), Preconditions.checkNotNullFromComponent(applicationComponent.getSyncApi()), createMessagesUseCase(), createProfileUseCase(), createAddressUseCase(), createDeliveryUseCase(), createCartUseCase(), createPaymentUseCase(), createHistoryUseCase(), createOrderService(), createMessagesService());
    }

    /**
     * Returns SetUnreadMessages on the sync API, the presenter's tenth argument.
     */
    private SetUnreadMessages createHistoryUseCase() {
        return new SetUnreadMessages(Preconditions.checkNotNullFromComponent(applicationComponent.getSyncApi()), Preconditions.checkNotNullFromComponent(applicationComponent.getBackgroundScheduler()), Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler()));
    }

    /**
     * Forwards and discards the returned instance.
     */
    @Override
    public void inject(MessagesFragment fragment) {
        injectMessagesFragment(fragment);
    }

    @Override
    public void inject(ImageViewFragment fragment) {
        injectFlowFragment(fragment);
    }

    @Override
    public void inject(DetailsFragment fragment) {
        injectMessagesActivity(fragment);
    }

    /**
     * Stores both components before initProviders runs; the FragmentModule itself is not kept.
     */
    private MessagesComponent(FragmentModule flowNavigationModuleParam, AppComponent applicationComponentParam, ScreenInjector activityComponentParam) {
        this.activityComponent = activityComponentParam;
        this.applicationComponent = applicationComponentParam;
        initProviders(flowNavigationModuleParam, applicationComponentParam, activityComponentParam);
    }

    /**
     * Setters here are named activityComponent, appComponent and fragmentModule rather than
     * set-prefixed as in the sibling builders. Each rejects null immediately.
     */
    public static final class MessagesComponentBuilder {
        private FragmentModule flowNavigationModule;
        private AppComponent applicationComponent;
        private ScreenInjector activityComponent;

        public MessagesComponentBuilder activityComponent(ScreenInjector activityComponentParam) {
            this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
            return this;
        }

        public MessagesComponentBuilder appComponent(AppComponent applicationComponentParam) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type if any of the three inputs was
         * never set. Every build() makes a separate component with its own cached Router and
         * NavigatorHolder.
         */
        public MessagesInjector build() {
            Preconditions.checkBuilderRequirement(flowNavigationModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(activityComponent, ScreenInjector.class);
            return new MessagesComponent(flowNavigationModule, applicationComponent, activityComponent);
        }

        /**
         * build() checks this input first.
         */
        public MessagesComponentBuilder fragmentModule(FragmentModule flowNavigationModuleParam) {
            this.flowNavigationModule = Preconditions.checkNotNull(flowNavigationModuleParam);
            return this;
        }

        /**
         * Private; use MessagesComponent.builder().
         */
        private MessagesComponentBuilder() {
        }

    }
}
