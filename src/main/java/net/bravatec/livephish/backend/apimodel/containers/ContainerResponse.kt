/*
 * Gson model mapping the top-level "Response" object directly onto one ContainerLong.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName

data class ContainerResponse(
    @SerializedName("Response") @JvmField var container: ContainerLong
)
