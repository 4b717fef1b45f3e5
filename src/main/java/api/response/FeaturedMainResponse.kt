package api.response

import fo.c_2

/**
 * Here the Response value is the container list itself, not a wrapper object.
 */
data class FeaturedMainResponse(
    @c_2("Response")
    var containers: ArrayList<LegacyContainerResponse>
)
