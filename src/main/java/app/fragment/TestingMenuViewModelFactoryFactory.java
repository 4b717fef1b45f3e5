package app.fragment;

import android.app.Application;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;

import du.c_2;

import app.config5.LivestreamDebugSettings;
import app.config5.ServerConfigHolder;
import app.preferences.UserPreferences;
import video.util.VideoStatsPreferences;

@e_2
@w_2
@x_2
public final class TestingMenuViewModelFactoryFactory implements h_2<TestingMenuViewModelFactory> {
    private final c_2<Application> applicationProvider;

    private final c_2<ServerConfigHolder> providerProvider;

    private final c_2<TestingMenuNavigator> navigatorProvider;

    private final c_2<UserPreferences> userStorageProvider;

    private final c_2<LivestreamDebugSettings> livestreamsTestDataConfigStorageProvider;

    private final c_2<VideoStatsPreferences> videoConfigStorageProvider;

    /**
     * Stores the providers without reading them. No dependency is resolved until get().
     */
    public TestingMenuViewModelFactoryFactory(c_2<Application> applicationProvider,
            c_2<ServerConfigHolder> providerProvider,
            c_2<TestingMenuNavigator> navigatorProvider,
            c_2<UserPreferences> userStorageProvider,
            c_2<LivestreamDebugSettings> livestreamsTestDataConfigStorageProvider,
            c_2<VideoStatsPreferences> videoConfigStorageProvider) {
        this.applicationProvider = applicationProvider;
        this.providerProvider = providerProvider;
        this.navigatorProvider = navigatorProvider;
        this.userStorageProvider = userStorageProvider;
        this.livestreamsTestDataConfigStorageProvider = livestreamsTestDataConfigStorageProvider;
        this.videoConfigStorageProvider = videoConfigStorageProvider;
    }

    public static TestingMenuViewModelFactoryFactory create(
            c_2<Application> applicationProvider,
            c_2<ServerConfigHolder> providerProvider,
            c_2<TestingMenuNavigator> navigatorProvider,
            c_2<UserPreferences> userStorageProvider,
            c_2<LivestreamDebugSettings> livestreamsTestDataConfigStorageProvider,
            c_2<VideoStatsPreferences> videoConfigStorageProvider) {
        return new TestingMenuViewModelFactoryFactory(applicationProvider, providerProvider,
                navigatorProvider, userStorageProvider, livestreamsTestDataConfigStorageProvider, videoConfigStorageProvider);
    }

    /**
     * Argument order must match the TestingMenuViewModelFactory constructor. All six types differ,
     * so a misordered call fails to compile.
     */
    public static TestingMenuViewModelFactory newInstance(Application application,
            ServerConfigHolder provider, TestingMenuNavigator navigator, UserPreferences userStorage,
            LivestreamDebugSettings livestreamsTestDataConfigStorage,
            VideoStatsPreferences videoConfigStorage) {
        return new TestingMenuViewModelFactory(application, provider, navigator, userStorage, livestreamsTestDataConfigStorage, videoConfigStorage);
    }

    @Override
    public TestingMenuViewModelFactory get() {
        // Reads all six providers on every call and returns a new factory. Nothing is cached here.
        return newInstance(applicationProvider.get(), providerProvider.get(), navigatorProvider.get(), userStorageProvider.get(), livestreamsTestDataConfigStorageProvider.get(), videoConfigStorageProvider.get());
    }
}
