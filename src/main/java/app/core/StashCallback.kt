/*
 * Single-method callback receiving one value of type T, flagged deprecated at warning level.
 */
package app.core

@Deprecated(
    message = "Don't use it. Will be removed after converting the UserStashRepository to Kotlin.",
    level = DeprecationLevel.WARNING
)
interface StashCallback<T> {
    fun accept(t: T)
}
