/*
 * Provider that returns the BaseFlowFragment held by a FragmentModule, read through the module's
 * getContext method and passed through Dagger's not-null check, which throws NullPointerException
 * when the module yields null. It takes no other dependencies, and get() asks the module again on
 * every call.
 */
package app.di.modules;

import app.base.BaseFlowFragment;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class FragmentModuleProvideBaseFlowFragmentFactory implements Provider<BaseFlowFragment> {
    private final FragmentModule module;

    public FragmentModuleProvideBaseFlowFragmentFactory(FragmentModule module) {
        this.module = module;
    }

    public static FragmentModuleProvideBaseFlowFragmentFactory create(FragmentModule module) {
        return new FragmentModuleProvideBaseFlowFragmentFactory(module);
    }

    public static BaseFlowFragment provide(FragmentModule instance) {
        // The module's fragment always goes through Preconditions.d before return.
        return Preconditions.checkNotNullFromProvides(instance.getContext());
    }

    @Override
    public BaseFlowFragment get() {
        // Delegates to the static provide, so both entry points apply the same check.
        return provide(module);
    }
}
