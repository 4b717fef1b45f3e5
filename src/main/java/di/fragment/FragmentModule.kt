/*
 * Hilt module that gives each fragment its own SiriusLoginNavigator and Navigator, each created
 * once per fragment scope.
 */
package di.fragment

import androidx.fragment.app.Fragment
import app.login.FragmentNavigator
import app.login.Navigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import java.lang.ref.WeakReference
import login.sirius.SiriusLoginLinks
import login.sirius.SiriusLoginNavigator

/**
 * Defines the injection points for fragments
 */
@InstallIn(FragmentComponent::class)
@Module
object FragmentModule {

    @Provides
    @FragmentScoped
    fun provideFragmentRouter(fragment: Fragment): SiriusLoginNavigator {
        // Holds the fragment through a WeakReference, so the fragment-scoped navigator does not
        // keep the fragment alive.
        return SiriusLoginLinks(WeakReference(fragment))
    }

    @Provides
    @FragmentScoped
    fun provideFragmentNavigator(fragment: Fragment): Navigator {
        return FragmentNavigator(WeakReference(fragment))
    }
}
