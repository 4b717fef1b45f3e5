/*
 * Hilt entry point installed in FragmentComponent for injecting a PlaybackSettingsFragment;
 * BasePlaybackHiResFragment casts its generated component to this type.
 */
package ui.playback;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = PlaybackSettingsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlaybackHiResFragmentComponent {

    void injectPlaybackHiResFragment(PlaybackSettingsFragment plaHiResFragment);
}
