/*
 * Called by LifecycleRateObserver: scheduleCheck on each start, cancelCheck on destroy.
 */
package app.rateapp

interface RateTrigger {
    fun scheduleCheck()
    fun cancelCheck()
}
