/*
 * Pairs a string key with a title.
 */
package app.concert

interface Section {
    val key: String
    val title: String
}
