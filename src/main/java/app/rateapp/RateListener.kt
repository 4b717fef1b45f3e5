/*
 * Receives weighted rate events; RateAppManager and NoOpRateListener implement it.
 */
package app.rateapp

interface RateListener {
    fun onRateEvent(frequency: RatePromptFrequency)
}
