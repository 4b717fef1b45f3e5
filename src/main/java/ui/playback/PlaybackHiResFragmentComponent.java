package ui.playback;

import dagger.hilt.internal.GeneratedEntryPoint;

import components.Component;

import install.ModuleBinding;

import scopes.ModuleClass;

/**
 * BasePlaybackHiResFragment casts its generated component to this type to inject
 * PlaybackSettingsFragment.
 */
@GeneratedEntryPoint(topLevelClass = PlaybackSettingsFragment.class)
@Component
@ModuleBinding(ModuleClass.class)
public interface PlaybackHiResFragmentComponent {

    void injectPlaybackHiResFragment(PlaybackSettingsFragment plaHiResFragment);
}
