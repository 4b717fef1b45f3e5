package videoplayer;

import dagger.hilt.codegen.OriginatingElement;

import net.bravatec.video.VideoPlayerFragment;

/**
 * Hilt entry point that injects the members of {@link VideoPlayerFragment}.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = VideoPlayerFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface VideoPlayerFragmentInjector {
    void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);
}
