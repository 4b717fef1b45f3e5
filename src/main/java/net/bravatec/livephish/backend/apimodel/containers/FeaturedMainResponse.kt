/*
 * Gson model mapping the top-level "Response" array onto a list of Container.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FeaturedMainResponse(
    @SerializedName("Response") var containers: ArrayList<Container>
)
