/*
 * Gson model of a redemption reply nested under a "Response" key. Its shortcuts turn the string
 * codeStatus into an int, to compare against the CODE_ constants, and expose the container id.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

data class ShowRedemptionResponse(
    @SerializedName("Response")
    val response: Response
) {

    /**
     * toInt throws NumberFormatException when codeStatus is not a plain integer; for example "1"
     * gives CODE_SUCCESS.
     */
    val codeStatusInt:Int get() = response.codeStatus.toInt()
    val containerId: String get() = response.containerID

    data class Response(
        @SerializedName("codestr")
        val codestr: String?,
        @SerializedName("userID")
        val userID: String,
        @SerializedName("containerID")
        val containerID: String,
        @SerializedName("skuID")
        val skuID: String,
        @SerializedName("subCostplanID")
        val subCostplanID: String?,
        @SerializedName("giftID")
        val giftID: String?,
        @SerializedName("codeStatus")
        val codeStatus: String
    )

    companion object {
        const val CODE_NONE = 0
        const val CODE_SUCCESS = 1
        const val CODE_FAILED = 2
        const val CODE_EXPIRED = 7
        const val CODE_USED = 8
        const val CODE_INVALID = 9
    }
}
