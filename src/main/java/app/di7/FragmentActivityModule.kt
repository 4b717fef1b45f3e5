/*
 * Gives each FragmentActivity one SubscriptionUpgradeNotifier, built from the app-wide
 * RenmeFenProvider and a weak reference to the activity, so the notifier does not keep the
 * activity from being collected.
 */
package app.di7

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import renmefen.RenmeFenProvider
import billing2.SubscriptionUpgradeNotifier

@Module
@InstallIn(ActivityComponent::class)
object FragmentActivityModule {

    @Provides
    @ActivityScoped
    fun provideFragmentHost(
        renmeFen: RenmeFenProvider,
        activity: Activity
    ): SubscriptionUpgradeNotifier {
        // Throws IllegalStateException for any host activity that is not a FragmentActivity.
        check(activity is FragmentActivity)
        return SubscriptionUpgradeNotifier(
            renmeFen,
            WeakReference(activity)
        )
    }
}
