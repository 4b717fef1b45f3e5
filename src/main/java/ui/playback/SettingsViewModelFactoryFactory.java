/*
 * Dagger factory that builds a PlaybackViewModelFactory from a NavigationActions and a
 * SubscriptionProvider. get() queries both providers and builds a new instance through newInstance
 * on every call; create only wraps the providers.
 */
package ui.playback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.navigation4.NavigationActions;
import subscription.SubscriptionProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModelFactoryFactory implements Factory<PlaybackViewModelFactory> {

    private final Provider<NavigationActions> settingsNavigatorProvider;

    private final Provider<SubscriptionProvider> subscriptionProvider;

    public SettingsViewModelFactoryFactory(
            Provider<NavigationActions> settingsNavigatorProvider,
            Provider<SubscriptionProvider> subscriptionProvider) {
        this.settingsNavigatorProvider = settingsNavigatorProvider;
        this.subscriptionProvider = subscriptionProvider;
    }

    @Override
    public PlaybackViewModelFactory get() {
        // The navigation provider is queried before the subscription provider.
        return newInstance(settingsNavigatorProvider.get(), subscriptionProvider.get());
    }

    public static SettingsViewModelFactoryFactory create(
            Provider<NavigationActions> settingsNavigatorProvider,
            Provider<SubscriptionProvider> subscriptionProvider) {
        return new SettingsViewModelFactoryFactory(settingsNavigatorProvider, subscriptionProvider);
    }

    public static PlaybackViewModelFactory newInstance(
            NavigationActions settingsNavigator, SubscriptionProvider subscriptionProvider) {
        return new PlaybackViewModelFactory(settingsNavigator, subscriptionProvider);
    }
}
