/*
 * Wraps a signals string as a value type that is compared and hashed by that string and printed
 * with a fixed label prefix.
 */
package app.ads.model

class AdSelectionSignals(
    val signals: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSelectionSignals) return false
        return signals == other.signals
    }

    override fun hashCode(): Int = signals.hashCode()

    override fun toString(): String = "AdSelectionSignals: $signals"
}
