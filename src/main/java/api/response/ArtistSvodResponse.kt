package api.response

import fo.c_2

/**
 * Only responseAvailabilityCode has a default (0); every other property must be supplied.
 */
data class ArtistSvodResponse(
    @c_2("methodName")
    var methodName: String,

    @c_2("responseAvailabilityCode")
    var responseAvailabilityCode: Int = 0,

    @c_2("responseAvailabilityCodeStr")
    var responseAvailabilityCodeStr: String,

    @c_2("Response")
    var response: List<ArtistCatalogResponse>
)
