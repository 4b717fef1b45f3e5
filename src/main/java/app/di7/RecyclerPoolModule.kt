/*
 * Provides two separate RecycledViewPools per activity, told apart by name, so RecyclerViews
 * injected with the same name share scrapped views within that activity.
 */
package app.di7

import androidx.recyclerview.widget.RecyclerView
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Named

@Module
@InstallIn(ActivityComponent::class)
object RecyclerPoolModule {

    private const val POOL_SIZE = 10
    const val SHOW_POOL = "showPool"
    const val ARTIST_POOL = "artistPool"

    @Provides
    @ActivityScoped
    @Named(SHOW_POOL)
    fun provideShowPool(): RecyclerView.RecycledViewPool =
        RecyclerView.RecycledViewPool().apply {
            // Raises the cap for view type 0 only, to POOL_SIZE, ten views; other view types keep
            // RecyclerView's default limit.
            setMaxRecycledViews(0, POOL_SIZE)
        }

    @Provides
    @ActivityScoped
    @Named(ARTIST_POOL)
    fun provideArtistPool(): RecyclerView.RecycledViewPool =
        RecyclerView.RecycledViewPool().apply {
            setMaxRecycledViews(0, POOL_SIZE)
        }

}
