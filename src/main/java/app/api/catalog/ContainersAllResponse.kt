/*
 * Gson target for a reply whose "Response" object holds two lists: the containers, and the popular
 * items read as PopularContainer.
 */
package app.api.catalog

import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.containers.Container

data class ContainersAllResponse (

    @SerializedName("Response")
    @JvmField
    var responseWrapper: ContainersAllResponse.ResponseWrapper

) {

    data class ResponseWrapper (
        @SerializedName("containers")
        @JvmField
        var containerShorts: ArrayList<Container>,

        @SerializedName("popularItems")
        @JvmField
        var containerPopular: ArrayList<PopularContainer>
    )

}
