/*
 * Pairs a required heading with a subtitle that may be null.
 */
package app.concert

interface Headline {
    val heading: String
    val subtitle: String?
}
