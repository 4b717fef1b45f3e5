package app.playback.inject;

import dagger.hilt.codegen.OriginatingElement;

import net.bravatec.playback2.session.PlaybackService;

import dagger.hilt.android.components.ServiceComponent;

/**
 * Entry point through which {@link PlaybackService} receives its injected members.
 */
@OriginatingElement(topLevelClass = PlaybackService.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(ServiceComponent.class)
public interface PlaybackServiceInjector {
    /**
     * Assigns the service's injected fields in place on the instance passed in.
     */
    void injectService(PlaybackService service);
}
