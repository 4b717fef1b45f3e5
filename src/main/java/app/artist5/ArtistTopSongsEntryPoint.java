/*
 * Declares the single hook through which the fragment component injects an ArtistTopSongsFragment.
 * BindingHiltFragment.inject casts its component to this interface and calls injectFragment.
 */
package app.artist5;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = ArtistTopSongsFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface ArtistTopSongsEntryPoint {
    void injectFragment(
            ArtistTopSongsFragment fragment);
}
