/*
 * Dagger factory for TestingMenuViewModelFactory, the object the members injector assigns to
 * TestingMenuFragment. The constructor and create only store six providers. get() reads all six in
 * field order and passes the results to newInstance, which calls the constructor with the same
 * order. Nothing is cached, so each get() builds a new factory around whatever the providers
 * return at that moment.
 */
package app.fragment;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.config5.LivestreamDebugSettings;
import app.config5.ServerConfigHolder;
import app.preferences.UserPreferences;
import video.util.VideoStatsPreferences;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TestingMenuViewModelFactoryFactory implements Factory<TestingMenuViewModelFactory> {
    private final Provider<Application> applicationProvider;

    /**
     * Supplies the ServerConfigHolder passed as the constructor's second argument.
     */
    private final Provider<ServerConfigHolder> providerProvider;

    private final Provider<TestingMenuNavigator> navigatorProvider;

    private final Provider<UserPreferences> userStorageProvider;

    /**
     * Supplies the LivestreamDebugSettings passed fifth. The next field supplies the
     * VideoStatsPreferences passed sixth.
     */
    private final Provider<LivestreamDebugSettings> livestreamsTestDataConfigStorageProvider;

    private final Provider<VideoStatsPreferences> videoConfigStorageProvider;

    public TestingMenuViewModelFactoryFactory(Provider<Application> applicationProvider,
            Provider<ServerConfigHolder> providerProvider,
            Provider<TestingMenuNavigator> navigatorProvider,
            Provider<UserPreferences> userStorageProvider,
            Provider<LivestreamDebugSettings> livestreamsTestDataConfigStorageProvider,
            Provider<VideoStatsPreferences> videoConfigStorageProvider) {
        this.applicationProvider = applicationProvider;
        this.providerProvider = providerProvider;
        this.navigatorProvider = navigatorProvider;
        this.userStorageProvider = userStorageProvider;
        this.livestreamsTestDataConfigStorageProvider = livestreamsTestDataConfigStorageProvider;
        this.videoConfigStorageProvider = videoConfigStorageProvider;
    }

    public static TestingMenuViewModelFactoryFactory create(
            Provider<Application> applicationProvider,
            Provider<ServerConfigHolder> providerProvider,
            Provider<TestingMenuNavigator> navigatorProvider,
            Provider<UserPreferences> userStorageProvider,
            Provider<LivestreamDebugSettings> livestreamsTestDataConfigStorageProvider,
            Provider<VideoStatsPreferences> videoConfigStorageProvider) {
        return new TestingMenuViewModelFactoryFactory(applicationProvider, providerProvider,
                navigatorProvider, userStorageProvider, livestreamsTestDataConfigStorageProvider, videoConfigStorageProvider);
    }

    public static TestingMenuViewModelFactory newInstance(Application application,
            ServerConfigHolder provider, TestingMenuNavigator navigator, UserPreferences userStorage,
            LivestreamDebugSettings livestreamsTestDataConfigStorage,
            VideoStatsPreferences videoConfigStorage) {
        // The argument order must match the constructor: application, config holder, navigator,
        // user preferences, debug settings, video stats preferences.
        return new TestingMenuViewModelFactory(application, provider, navigator, userStorage, livestreamsTestDataConfigStorage, videoConfigStorage);
    }

    @Override
    public TestingMenuViewModelFactory get() {
        // All six providers are read on every call before the constructor runs, so one that throws
        // stops construction.
        return newInstance(applicationProvider.get(), providerProvider.get(), navigatorProvider.get(), userStorageProvider.get(), livestreamsTestDataConfigStorageProvider.get(), videoConfigStorageProvider.get());
    }
}
