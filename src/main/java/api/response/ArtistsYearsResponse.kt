package api.response

import fo.c_2

data class ArtistsYearsResponse(
        @c_2("Response")
        val response: ResponseWrapper
) {
    /**
     * Years are kept as strings, so no numeric parsing or ordering happens here.
     */
    data class ResponseWrapper(
            @c_2("yearListItems")
            val years: List<String>
    )
}
