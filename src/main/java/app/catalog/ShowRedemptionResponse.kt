package app.catalog

import fo.c_2

data class ShowRedemptionResponse(
    @c_2("Response")
    val response: Response
) {

    /**
     * Throws NumberFormatException if codeStatus is not a plain integer. Compare the result with
     * the CODE_ constants below.
     */
    val codeStatusInt:Int get() = response.codeStatus.toInt()
    val containerId: String get() = response.containerID

    data class Response(
        @c_2("codestr")
        val codestr: String?,
        @c_2("userID")
        val userID: String,
        @c_2("containerID")
        val containerID: String,
        @c_2("skuID")
        val skuID: String,
        @c_2("subCostplanID")
        val subCostplanID: String?,
        @c_2("giftID")
        val giftID: String?,
        @c_2("codeStatus")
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
