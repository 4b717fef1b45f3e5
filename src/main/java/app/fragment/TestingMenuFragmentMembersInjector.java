package app.fragment;

import as.e_2;
import as.k_2;
import as.w_2;

import du.c_2;

import tq.g_2;

import app.core.LogoutHandler;

@e_2
@w_2
public final class TestingMenuFragmentMembersInjector implements g_2<TestingMenuFragment> {
    private final c_2<TestingMenuViewModelFactory> viewModelFactoryProvider;

    private final c_2<LogoutHandler> appLogoutHandlerProvider;

    public TestingMenuFragmentMembersInjector(
            c_2<TestingMenuViewModelFactory> viewModelFactoryProvider,
            c_2<LogoutHandler> appLogoutHandlerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appLogoutHandlerProvider = appLogoutHandlerProvider;
    }

    public static g_2<TestingMenuFragment> create(
            c_2<TestingMenuViewModelFactory> viewModelFactoryProvider,
            c_2<LogoutHandler> appLogoutHandlerProvider) {
        return new TestingMenuFragmentMembersInjector(viewModelFactoryProvider, appLogoutHandlerProvider);
    }

    @Override
    public void injectMembers(TestingMenuFragment instance) {
        // Providers are read on every injection, not at construction. The view model factory is
        // set before the logout handler.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAppLogoutHandler(instance, appLogoutHandlerProvider.get());
    }

    @k_2("net.bravatec.livephish.ui.testing.TestingMenuFragment.appLogoutHandler")
    public static void injectAppLogoutHandler(TestingMenuFragment instance,
            LogoutHandler appLogoutHandler) {
        instance.appLogoutHandler = appLogoutHandler;
    }

    @k_2("net.bravatec.livephish.ui.testing.TestingMenuFragment.viewModelFactory")
    public static void injectViewModelFactory(TestingMenuFragment instance,
            TestingMenuViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
