/*
 * Gson model for a reply whose "Response" object holds two arrays: "containers", read as Container
 * entries, and "popularItems", read as PopularContainer entries.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName
import app.api.catalog.PopularContainer
import java.util.ArrayList

data class ContainersAllResponse(
    @SerializedName("Response") @JvmField var responseWrapper: ResponseWrapper
) {
    data class ResponseWrapper(
        @SerializedName("containers") @JvmField var containerShorts: ArrayList<Container>,
        @SerializedName("popularItems") @JvmField var containerPopular: ArrayList<PopularContainer>
    )
}
