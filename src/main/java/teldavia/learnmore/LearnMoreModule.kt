/*
 * Builds each fragment-scoped LearnMoreNavigator around weak references to the current fragment
 * and MainActivity, so the navigator does not keep either of them reachable.
 */
package teldavia.learnmore

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import java.lang.ref.WeakReference
import net.bravatec.livephish.ui.activity.main.MainActivity

@Module
@InstallIn(dagger.hilt.android.components.FragmentComponent::class)
object LearnMoreModule {
  @Provides
  @dagger.hilt.android.scopes.FragmentScoped
  fun provideNavigator(
    fragment: Fragment,
    activity: MainActivity
  ): LearnMoreNavigator = WeakLearnMoreNavigator(WeakReference(fragment), WeakReference(activity))
}
