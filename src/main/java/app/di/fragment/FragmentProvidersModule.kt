/*
 * Provides fragment-scoped bindings for Hilt's fragment component. The first is a Navigator that
 * holds the fragment only through a weak reference. The second is a PageSource chosen by the
 * concrete fragment type.
 */
package app.di.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import app.api2.ContainerApi
import followartist.FollowArtistRepository
import app.ui.personalization.TelbeTraFragment
import app.ui.personalization.Navigator
import app.ui.personalization.WeakFragmentNavigator
import calendar.CalendarRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import data.paging.DefaultTelbeTraStrategy
import data.paging.PageSource
import java.lang.ref.WeakReference

@Module
@InstallIn(dagger.hilt.android.components.FragmentComponent::class)
object FragmentProvidersModule {

    /**
     * Each fragment instance gets its own navigator. The weak reference does not keep the fragment
     * reachable, so a navigator that is still referenced does not hold the fragment in memory.
     */
    @Provides
    @dagger.hilt.android.scopes.FragmentScoped
    fun provideFragmentRef(
        fragment: Fragment,
    ): Navigator = WeakFragmentNavigator(WeakReference(fragment))

    /**
     * Only TelbeTraFragment is mapped. Resolving a PageSource for any other fragment type throws
     * IllegalStateException from error(). The strategy gets the application context, not the
     * fragment's context.
     */
    @Provides
    @dagger.hilt.android.scopes.FragmentScoped
    fun provideDataSource(
        @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
        fragment: Fragment,
        calendarRepository: CalendarRepository,
        followArtistRepository: FollowArtistRepository,
        containerApi: ContainerApi,
    ): PageSource = when (fragment) {
        is TelbeTraFragment -> DefaultTelbeTraStrategy(
            context,
            calendarRepository,
            followArtistRepository,
            containerApi,
        )
        else -> error("Check failed.")
    }
}
