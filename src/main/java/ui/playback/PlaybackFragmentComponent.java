/*
 * Hilt entry point installed in FragmentComponent; its one method injects a PlaybackFragment, and
 * BasePlaybackFragment casts its generated component to this type.
 */
package ui.playback;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = PlaybackFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlaybackFragmentComponent {

    void injectPlaybackFragment(PlaybackFragment plaFragment_);
}
