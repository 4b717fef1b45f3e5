/*
 * Review item. empty() gives blank strings, a zero count and editing allowed.
 */
package showpage.data

data class ReviewData(
    val date : String,
    val author : String,
    val reviewsCount : Int,
    val body : String,
    val canEdit : Boolean
) : Item {
    companion object {
        fun empty() = ReviewData("", "", 0, "", true)
    }
}
