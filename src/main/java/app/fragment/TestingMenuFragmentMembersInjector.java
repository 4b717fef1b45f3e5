/*
 * Fills the injectable fields of a TestingMenuFragment from two providers. injectMembers reads the
 * view-model factory provider first, then the logout handler provider, and assigns each value
 * through a static helper. The helpers let the same assignments be made without an injector
 * instance. Each call reads the providers again, so a second injectMembers overwrites both fields
 * with whatever the providers return at that time.
 */
package app.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.core.LogoutHandler;

@DaggerGenerated
@QualifierMetadata
public final class TestingMenuFragmentMembersInjector implements MembersInjector<TestingMenuFragment> {
    private final Provider<TestingMenuViewModelFactory> viewModelFactoryProvider;

    private final Provider<LogoutHandler> appLogoutHandlerProvider;

    public TestingMenuFragmentMembersInjector(
            Provider<TestingMenuViewModelFactory> viewModelFactoryProvider,
            Provider<LogoutHandler> appLogoutHandlerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appLogoutHandlerProvider = appLogoutHandlerProvider;
    }

    public static MembersInjector<TestingMenuFragment> create(
            Provider<TestingMenuViewModelFactory> viewModelFactoryProvider,
            Provider<LogoutHandler> appLogoutHandlerProvider) {
        return new TestingMenuFragmentMembersInjector(viewModelFactoryProvider, appLogoutHandlerProvider);
    }

    @Override
    public void injectMembers(TestingMenuFragment instance) {
        // Neither assignment depends on the other; a provider that throws leaves the later field
        // unset.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAppLogoutHandler(instance, appLogoutHandlerProvider.get());
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.testing.TestingMenuFragment.appLogoutHandler")
    public static void injectAppLogoutHandler(TestingMenuFragment instance,
            LogoutHandler appLogoutHandler) {
        instance.navigator = appLogoutHandler;
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.testing.TestingMenuFragment.viewModelFactory")
    public static void injectViewModelFactory(TestingMenuFragment instance,
            TestingMenuViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
