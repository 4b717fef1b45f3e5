/*
 * Fragment-component entry point whose one method injects a WatchFragment; BaseHiltFragment calls
 * it once, on attach.
 */
package app.watch.injection;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = WatchFragment.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface WatchFragmentEntryPoint {
    void injectWatchFragment(final WatchFragment watchFragment);
}
