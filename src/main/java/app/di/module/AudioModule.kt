/*
 * Builds the audio chain for one service instance. The singleton DefaultMqaUpdatesListener is
 * exposed as MqaInfoListener and passed into the AudioProcessor made by MqaAudioProcessorFactory.
 * That processor then goes into the NNRenderersFactory that is handed out as ExoPlayer's
 * RenderersFactory.
 */
package app.di.module

import android.content.Context
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.AudioProcessor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import player.mqa.MqaAudioProcessorFactory
import player.mqa.MqaInfoListener
import playback.renderer.NNRenderersFactory

@Module
@InstallIn(ServiceComponent::class)
object AudioModule {

    @Provides
    @ServiceScoped
    fun provideAudioProcessor(mqaInfoListener: MqaInfoListener): AudioProcessor {
        return MqaAudioProcessorFactory.createProcessor(4, mqaInfoListener)
    }

    @Provides
    @ServiceScoped
    fun provideAudioProcessorBinding(
        app3: app.playback3.DefaultMqaUpdatesListener
    ): MqaInfoListener {
        // This returns the injected DefaultMqaUpdatesListener itself, which StreamModule creates
        // once as a @Singleton. So the processor reports to the same object that
        // AudioFormatDetector in CatalogModule receives.
        return app3
    }

    @Provides
    @ServiceScoped
    fun provideAudioSink(
        @ApplicationContext context: Context,
        processor: AudioProcessor
    ): RenderersFactory {
        // Renderers built by this factory use the service-scoped processor above, so every
        // renderer created in this service shares one processor.
        return NNRenderersFactory(context, processor)
    }

}
