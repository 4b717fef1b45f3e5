package prisano

import android.app.Activity
import java.lang.ref.WeakReference
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Hilt module that gives each activity a single SystemBarsController, built over a weak reference
 * to that activity with a fixed bar behavior value of 2.
 */
@Module
@InstallIn(ActivityComponent::class)
object SystemBarsControllerFactory {

    @Provides
    @dagger.hilt.android.scopes.ActivityScoped
    fun createSystemBarsController(activity: Activity): SystemBarsController =
        SystemBarsController(
            activityRef = WeakReference(activity),
            systemBarsBehavior = 2
        )
}
