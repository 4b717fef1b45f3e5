/*
 * Builds ShowContentPolicy objects for Dagger from four injected providers. The constructor only
 * stores the providers, and nothing is resolved until get(). Each get() call pulls one value from
 * every provider and passes them through newInstance, so it returns a new ShowContentPolicy.
 * create() wraps the same four providers, and newInstance() builds a policy from values that are
 * already resolved.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import app.api2.AccessController;
import app.playlist.UserStashRepository;

import javax.inject.Provider;

import renmefen.RenmeFenProvider;

import subscription.SubscriptionProvider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SessionFactory implements Factory<ShowContentPolicy> {
    /**
     * Held unresolved; get() asks it for an AccessController on each call, so the value's lifetime
     * depends on what the provider returns.
     */
    private final Provider<AccessController> contentPermissionsProvider;

    private final Provider<SubscriptionProvider> subscriptionProvider;

    private final Provider<RenmeFenProvider> renmeFenProvider;

    private final Provider<UserStashRepository> userStashRepositoryProvider;

    public SessionFactory(Provider<AccessController> contentPermissionsProvider, Provider<SubscriptionProvider> subscriptionProvider, Provider<RenmeFenProvider> renmeFenProvider, Provider<UserStashRepository> userStashRepositoryProvider) {
        this.contentPermissionsProvider = contentPermissionsProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.renmeFenProvider = renmeFenProvider;
        this.userStashRepositoryProvider = userStashRepositoryProvider;
    }


    public static SessionFactory create(Provider<AccessController> contentPermissionsProvider, Provider<SubscriptionProvider> subscriptionProvider, Provider<RenmeFenProvider> renmeFenProvider, Provider<UserStashRepository> userStashRepositoryProvider) {
        return new SessionFactory(contentPermissionsProvider, subscriptionProvider, renmeFenProvider, userStashRepositoryProvider);
    }

    public static ShowContentPolicy newInstance(AccessController contentPermissions, SubscriptionProvider subscriptionProvider, RenmeFenProvider renmeFenProvider, UserStashRepository userStashRepository) {
        return new ShowContentPolicy(contentPermissions, subscriptionProvider, renmeFenProvider, userStashRepository);
    }

    @Override
    public ShowContentPolicy get() {
        // Arguments go in the order ShowContentPolicy's constructor takes them; because the four
        // types differ, swapping two of them fails to compile.
        return newInstance(contentPermissionsProvider.get(), subscriptionProvider.get(), renmeFenProvider.get(), userStashRepositoryProvider.get());
    }
}
