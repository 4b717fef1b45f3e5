package api.response

import fo.c_2

/**
 * The containers list is a mutable ArrayList, so entries can be added or removed in place.
 */
data class ContainersAllResponse(
        @JvmField
        @c_2(value = "Response")
        var response: ResponseWrapper
) {

    data class ResponseWrapper(
            @JvmField
            @c_2(value = "containers")
            var containers: ArrayList<LegacyContainerResponse>
    )
}
