package api.response

import fo.c_2

data class ContainerCategoriesResponse(
        @c_2("Response")
        val wrapper: ResponseWrapper
) {
    data class ResponseWrapper(
            @c_2("containerCategories")
            val containerCategories: List<ContainerCategoryResponse>
    )

    /**
     * The property names id and name differ from the c_2 strings given for them.
     */
    data class ContainerCategoryResponse(
            @c_2("containerCategoryID")
            val id: String,

            @c_2("containerCategoryName")
            val name: String
    )
}
