/*
 * Gson model that unwraps the "Response" object of a reply into a ContainerLong.
 */
package app.api.catalog

import com.google.gson.annotations.SerializedName
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong

data class ContainerResponse(
    @SerializedName("Response") @JvmField
    var container: ContainerLong
)
