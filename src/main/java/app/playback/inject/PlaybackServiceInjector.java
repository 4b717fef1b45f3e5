package app.playback.inject;

import lr.a_2;

import net.bravatec.playback2.session.PlaybackService;

import xq.d_2;

/**
 * Entry point through which {@link PlaybackService} receives its injected members.
 */
@a_2(topLevelClass = PlaybackService.class)
@nr.e_2
@vq.e_2(d_2.class)
public interface PlaybackServiceInjector {
    /**
     * Assigns the service's injected fields in place on the instance passed in.
     */
    void injectService(PlaybackService service);
}
