package app.di.modules;

import app.base.BaseFlowFragment;

import p9.b_2;

import ta.a_2;

/**
 * Supplies a BaseFlowFragment from FragmentModule alone; it needs no other providers.
 */
public final class FragmentModuleProvideBaseFlowFragmentFactory implements a_2<BaseFlowFragment> {
    private final FragmentModule module;

    public FragmentModuleProvideBaseFlowFragmentFactory(FragmentModule module) {
        this.module = module;
    }

    public static FragmentModuleProvideBaseFlowFragmentFactory create(FragmentModule module) {
        return new FragmentModuleProvideBaseFlowFragmentFactory(module);
    }

    public static BaseFlowFragment provide(FragmentModule instance) {
        // The module's fragment always goes through b_2.d before return.
        return b_2.d(instance.provideBaseFlowFragment());
    }

    @Override
    public BaseFlowFragment get() {
        return provide(module);
    }
}
