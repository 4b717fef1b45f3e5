/*
 * Hilt module for the fragment component that builds MelreNiaNavigator instances around a weak
 * reference to the fragment. The EvdaZoNavigator binding is fragment-scoped, while the unscoped
 * BrowsingNavigator binding yields a new instance on each injection.
 */
package evdazo

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn(dagger.hilt.android.components.FragmentComponent::class)
object ArtistNavigatorModule {

    @Provides
    @dagger.hilt.android.scopes.FragmentScoped
    fun provideNavigator(fragment: Fragment): EvdaZoNavigator {
        return MelreNiaNavigator(WeakReference(fragment))
    }

    @Provides
    fun provideBrowsingNavigator(fragment: Fragment): tracking.BrowsingNavigator =
        MelreNiaNavigator(WeakReference(fragment))
}
