package ui.playback;

import dagger.hilt.internal.GeneratedEntryPoint;

import components.Component;

import install.ModuleBinding;

import scopes.ModuleClass;

/**
 * BasePlaybackFragment casts its generated component to this type to inject PlaybackFragment.
 */
@GeneratedEntryPoint(topLevelClass = PlaybackFragment.class)
@Component
@ModuleBinding(ModuleClass.class)
public interface PlaybackFragmentComponent {

    void injectPlaybackFragment(PlaybackFragment plaFragment_);
}
