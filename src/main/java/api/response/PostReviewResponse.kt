/*
 * Gson model for the reply to posting a review, with its fields nested under the "Response" key.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class PostReviewResponse(
        @SerializedName("Response")
        val response: Response

) {
    data class Response (
            @SerializedName("reviewStatus")
            val reviewStatus: Int,
            @SerializedName("reviewStatusStr")
            val reviewStatusString: String?
    ){
        fun isReviewAdded(): Boolean{
            // Success is judged only by the status string, so a null string counts as not added.
            return reviewStatusString == "REVIEW_ADDED"
        }
    }
}
