package api.response

import fo.c_2

/**
 * Holds exactly one non-null container, unlike the list-based container responses.
 */
data class GetContainerResponse(
        @JvmField
        @c_2(value = "Response")
        var container: LegacyContainerResponse
)
