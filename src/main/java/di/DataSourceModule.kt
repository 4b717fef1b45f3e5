/*
 * Exposes the activity-scoped VideoPlayerStateManager as the RemoteActionsSource by returning the
 * same object, not a wrapper.
 */
package di

import app.pip.RemoteActionsSource
import pip.VideoPlayerStateManager

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent::class)
internal object DataSourceModule {

    @dagger.Provides
    @dagger.hilt.android.scopes.ActivityScoped
    fun bindRepository(vpsm: VideoPlayerStateManager): RemoteActionsSource {
        return vpsm
    }
}
