package app.api.catalog

/**
 * A response from the API that contains a shortened show url
 *
 * The Response property of this class only represents the "Response" JSON dictionary, and does not represent the entire JSON body
 */
data class ShortShowUrlResponse(
    /**
     * This is the "Response" JSON dictionary from the entire JSON body
     *
     * It contains a single property, the shortened show url, and is contained in JSON under the key "Response"
     */
    @com.google.gson.annotations.SerializedName("Response")
    @JvmField
    var response: ResponseWrapper
) {
    /**
     * Houses the actual shortened show url in a separate Kotlin object
     */
    data class ResponseWrapper(
        /**
         * The shortened show url
         */
        @JvmField
        var shortenedLink: String?
    )
}
