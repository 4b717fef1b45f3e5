/*
 * Hilt bindings scoped to one activity: an OrientationMonitor built from that activity and the
 * application context, and an EnabledCheck that reports false.
 */
package di

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference
import orientation.OrientationMonitor
import playerapi.EnabledCheck

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent::class)
internal object ActivityModule {
    @dagger.Provides
    @dagger.hilt.android.scopes.ActivityScoped
    fun provideActivityHolder(
        activity: Activity,
        @dagger.hilt.android.qualifiers.ApplicationContext context: Context
    ): OrientationMonitor {
        // The WeakReference lets the activity be collected despite this holder. context is the
        // separately injected dagger.hilt.android.qualifiers.ApplicationContext Context.
        return OrientationMonitor(weakContext = WeakReference(activity), context = context)
    }

    @dagger.Provides
    @dagger.hilt.android.scopes.ActivityScoped
    fun provideEnabledCheck(): EnabledCheck {
        // The check calls alwaysFalse each time it is evaluated, so callers always see it as
        // disabled.
        return EnabledCheck { alwaysFalse() }
    }

    private fun alwaysFalse(): Boolean {
        return false
    }
}
