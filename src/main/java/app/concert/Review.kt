/*
 * Holds a review's author, integer rating, text and date; no rating range is enforced here.
 */
package app.concert

interface Review {
    val author: String
    val rating: Int
    val text: String
    val date: String
}
