package app.browse.years

import androidx.fragment.app.Fragment
import app.navigation2.TabScreens
import calendar2.FragmentActions
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import java.lang.ref.WeakReference
import tracking.SelectionTracker

/**
 * A year picked in Browse by year opens the artists who played that year. The fragment is held
 * weakly; once it is gone, a pick does nothing.
 */
class YearSelectionNavigator(private val fragment: WeakReference<Fragment>) : SelectionTracker {
    override fun trackSelection(year: String) {
        fragment.get()?.let { FragmentActions.withRouter(it) { router -> router.forward(TabScreens.MainEvdaZoScreen(year)) } }
    }
}

@Module
@InstallIn(FragmentComponent::class)
object YearSelectionModule {
    @Provides
    fun provideSelectionTracker(fragment: Fragment): SelectionTracker =
        YearSelectionNavigator(WeakReference(fragment))
}
