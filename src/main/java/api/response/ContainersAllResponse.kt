/*
 * Decodes legacy containers listed under Response, then containers, into a mutable ArrayList.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class ContainersAllResponse(
        @JvmField
        @SerializedName(value = "Response")
        var response: ResponseWrapper
) {

    /**
     * JvmField drops the accessors for containers.
     */
    data class ResponseWrapper(
            @JvmField
            @SerializedName(value = "containers")
            var containers: ArrayList<LegacyContainerResponse>
    )
}
