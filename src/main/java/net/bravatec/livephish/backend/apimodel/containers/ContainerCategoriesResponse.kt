/*
 * Gson model for a reply whose top-level "Response" object wraps a "containerCategories" array,
 * which is read into a list of ContainerCategory.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import net.bravatec.livephish.backend.apimodel.data.ContainerCategory

data class ContainerCategoriesResponse(
    @SerializedName("Response") @JvmField var responseWrapper: ResponseWrapper
) {
    data class ResponseWrapper(
        @SerializedName("containerCategories") @JvmField var containerCategories: ArrayList<ContainerCategory>
    )
}
