/*
 * Describes a titled group of show summaries, kept in a mutable ArrayList beside a separate count
 * that is not tied to the list's size here.
 */
package app.concert

interface Category {
    val title: String
    val events: java.util.ArrayList<ShowSummary>
    val count: Int
}
