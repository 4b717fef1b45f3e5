package app.di2

import analytics3.DefaultPlayerAnalyticsCollector
import app.playback.util.ExoEventLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.scopes.ServiceScoped
import dagger.multibindings.IntoSet

@Module
@InstallIn(ServiceComponent::class)
internal object MediaSetModule {

    /**
     * Exposes the collector as bc.a_2. It is the same service-scoped instance that provideUploader
     * builds below.
     */
    @ServiceScoped
    @Provides
    fun bindUploader(source: DefaultPlayerAnalyticsCollector): bc.a_2 {
        return source
    }

    @ServiceScoped
    @Provides
    fun provideUploader(set: Set<@JvmSuppressWildcards bc.b_2>): DefaultPlayerAnalyticsCollector {
        return DefaultPlayerAnalyticsCollector(set)
    }

    @IntoSet
    @ServiceScoped
    @Provides
    fun provideTrackStore(t: he.t_2): bc.b_2 {
        return ExoEventLogger(t)
    }
}
