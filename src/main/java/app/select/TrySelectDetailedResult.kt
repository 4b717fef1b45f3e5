/*
 * Names the four outcomes a detailed select attempt can report.
 */
package app.select

enum class TrySelectDetailedResult {
    SUCCESSFUL,

    REREGISTER,

    CANCELLED,

    ALREADY_SELECTED
}
