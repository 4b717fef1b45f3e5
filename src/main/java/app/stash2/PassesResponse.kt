/*
 * Mirrors a JSON reply whose "Response" object carries the passes as StashContainer entries.
 */
package app.stash2

import com.google.gson.annotations.SerializedName

data class PassesResponse(
    @SerializedName("Response")
    val wrapper: RendaRelResponseWrapper
) {
    data class RendaRelResponseWrapper(
        @SerializedName("passes")
        val passes: List<StashContainer>
    )
}
