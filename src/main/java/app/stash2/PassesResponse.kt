package app.stash2

import fo.c_2

data class PassesResponse(
    @c_2("Response")
    val wrapper: RendaRelResponseWrapper
) {
    /**
     * passes is declared non-null, unlike accessibleContainers in AccessibleContainersResponse.
     */
    data class RendaRelResponseWrapper(
        @c_2("passes")
        val passes: List<Pass>
    )
}
