package videoplayer;

import dagger.hilt.codegen.OriginatingElement;

import net.bravatec.video.VideoPlayerActivity;

/**
 * Hilt entry point that injects the members of {@link VideoPlayerActivity}.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = VideoPlayerActivity.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface VideoPlayerActivityInjector {
    void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);
}
