/*
 * Supplies the singleton-scoped SessionApi by passing a qualified OkHttpClient and a
 * RadioMetadataApi to AudioFormatModule.provideSessionApi. get() resolves both providers and
 * forwards the values through the static provideRadioApi, which null-checks the module's result.
 */
package app.di7;

import app.api2.SessionApi;
import app.di.factories.AudioFormatModule;
import radioapi.RadioMetadataApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.OkHttpClientType")
@ScopeMetadata("javax.inject.Singleton")
public final class RadioApiFactory implements Factory<SessionApi> {
    /**
     * OkHttpClient provider carrying the OkHttpClientType qualifier recorded above, so it is bound
     * to a specific client variant rather than to any OkHttpClient.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * RadioMetadataApi instance, which the module receives as its radioService argument.
     */
    private final Provider<RadioMetadataApi> radioServiceProvider;

    public RadioApiFactory(Provider<OkHttpClient> okHttpClientProvider,
                           Provider<RadioMetadataApi> radioServiceProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.radioServiceProvider = radioServiceProvider;
    }

    @Override
    public SessionApi get() {
        // The client is read before the radio service on each call, and nothing is cached between
        // calls.
        return provideRadioApi(okHttpClientProvider.get(), radioServiceProvider.get());
    }

    public static RadioApiFactory create(Provider<OkHttpClient> okHttpClientProvider,
                                         Provider<RadioMetadataApi> radioServiceProvider) {
        return new RadioApiFactory(okHttpClientProvider, radioServiceProvider);
    }

    public static SessionApi provideRadioApi(OkHttpClient okHttpClient, RadioMetadataApi radioService) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(AudioFormatModule.INSTANCE.provideSessionApi(okHttpClient, radioService));
    }
}
