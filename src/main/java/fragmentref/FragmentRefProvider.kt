/*
 * A Hilt module that gives each fragment-scoped component one PlanActions, a PlanLinkActions that
 * reaches the fragment through a weak reference.
 */
package fragmentref

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped
import java.lang.ref.WeakReference
import billing.plan.PlanActions
import billing.plan.PlanLinkActions

@Module
@InstallIn(FragmentComponent::class)
class FragmentRefProvider {
    @Provides
    @FragmentScoped
    fun provideFragmentRef(fragment: Fragment): PlanActions {
        // The weak reference does not keep the fragment strongly reachable from this scoped
        // object.
        return PlanLinkActions(WeakReference(fragment))
    }
}
