/*
 * Gson target whose "Response" field is read straight into a container list.
 */
package app.api.catalog

import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.containers.Container

data class FeaturedMainResponse (
    @SerializedName("Response")
    var containers: ArrayList<Container>
)
