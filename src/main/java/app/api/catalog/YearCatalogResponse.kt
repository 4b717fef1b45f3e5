package app.api.catalog

/**
 * A response from the API representing a list of years
 *
 * The Response property of this class only represents the "Response" JSON dictionary, and does not represent the entire JSON body
 */
data class YearCatalogResponse(
    /**
     * The list of the available years
     *
     * It is contained in JSON under the key "Response"
     */
    @com.google.gson.annotations.SerializedName("Response")
    var years: List<String>
)
