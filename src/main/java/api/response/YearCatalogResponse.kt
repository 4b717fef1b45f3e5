/*
 * Gson model whose "Response" key holds the years as strings.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class YearCatalogResponse(
        @SerializedName("Response")
        var years: List<String>
)
