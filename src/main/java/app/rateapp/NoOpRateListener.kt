/*
 * Implements RateListener with a body that ignores every rate event.
 */
package app.rateapp

class NoOpRateListener : RateListener {
    override fun onRateEvent(frequency: RatePromptFrequency) {
        // Intentionally empty.
    }
}
