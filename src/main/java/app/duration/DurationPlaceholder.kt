/*
 * Declares an empty top-level function, touch, which takes no arguments and does nothing.
 */
package app.duration

fun touch() {
}
