/*
 * Lists shuffle states, keeping Unknown separate from the explicit None.
 */
package app.analytics4

enum class ShuffleMode {
    Unknown,
    None,
    Shuffled
}
