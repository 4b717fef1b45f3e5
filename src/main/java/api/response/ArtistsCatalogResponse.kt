package api.response

import fo.c_2

data class ArtistsCatalogResponse(
    @JvmField
    @c_2(value = "Response")
    var response: ResponseWrapper
) {

    data class ResponseWrapper(
        @JvmField
        @c_2(value = "artists")
        var artists: ArrayList<ArtistCatalogResponse>
    )
}
