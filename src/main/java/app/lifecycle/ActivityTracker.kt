/*
 * Tracks live activities as Application lifecycle callbacks. It keeps the latest instance per
 * class name behind a weak reference, plus a separate count of activities created but not yet
 * destroyed. The count drives the first-started and last-destroyed events of
 * AppVisibilityListener, while the map answers lookups. Saved-instance bundles go to StateStore:
 * every save writes into the outgoing bundle, and every creation with a bundle restores from it.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.state.StateStore
import java.lang.ref.WeakReference

class ActivityTracker(
    private val visibilityListener: AppVisibilityListener,
    private val stateStore: StateStore
) : Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by class name, so a second instance of the same class replaces the first entry.
     * Collected references are skipped by the finder methods but still count for hasActivity.
     */
    private val activities = HashMap<String, WeakReference<Activity>>()

    private var createdCount = 0

    fun findActivities(predicate: (Activity) -> Boolean): List<Activity> {
        return activities.values.mapNotNull(WeakReference<Activity>::get).filter(predicate)
    }

    fun findResumedActivity(): Activity? {
        // Only entries of type androidx.activity.ComponentActivity are checked for the RESUMED state.
        return activities.values.mapNotNull(WeakReference<Activity>::get)
            .filterIsInstance<androidx.activity.ComponentActivity>()
            .firstOrNull { it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) } as Activity?
    }

    fun hasActivity(activityClass: Class<out Activity>): Boolean {
        return activities.containsKey(activityClass.name)
    }

    fun hasResumedActivity(): Boolean {
        return findResumedActivity() != null
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        activities[activity::class.java.name] = WeakReference(activity)
        createdCount++
        // Fires only when no other created activity is alive.
        if (createdCount == 1) {
            visibilityListener.onFirstActivityStarted()
        }
        if (savedInstanceState != null) {
            stateStore.restoreState(savedInstanceState)
        }
    }

    override fun onActivityDestroyed(
        activity: Activity
    ) {
        // Removes the entry only if it still points at this instance. For example, if A1 and then
        // A2 of one class are created, destroying A1 leaves A2's entry in place.
        if (activities[activity::class.java.name]?.get() === activity) {
            activities.remove(activity::class.java.name)
        }
        // Decrements on every destroy, whether or not the map entry was removed, so the count
        // matches creates one for one.
        createdCount--
        // Fires once no created activity remains alive.
        if (createdCount == 0) {
            visibilityListener.onLastActivityDestroyed()
        }
    }

    override fun onActivityPaused(
        activity: Activity
    ) {
    }

    override fun onActivityResumed(
        activity: Activity
    ) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        stateStore.saveState(outState)
    }

    override fun onActivityStarted(
        activity: Activity
    ) {
    }

    override fun onActivityStopped(
        activity: Activity
    ) {
    }
}
