/*
 * Pairs an integer id with a title, unlike ShowSummary, whose id is a String.
 */
package app.concert

interface TitledItem {
    val id: Int
    val title: String
}
