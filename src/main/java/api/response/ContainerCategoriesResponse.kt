package api.response

import com.google.gson.annotations.SerializedName

data class ContainerCategoriesResponse(
        @SerializedName("Response")
        val wrapper: ResponseWrapper
) {
    data class ResponseWrapper(
            @SerializedName("containerCategories")
            val containerCategories: List<ContainerCategoryResponse>
    )

    /**
     * The property names id and name differ from the SerializedName strings given for them.
     */
    data class ContainerCategoryResponse(
            @SerializedName("containerCategoryID")
            val id: String,

            @SerializedName("containerCategoryName")
            val name: String
    )
}
