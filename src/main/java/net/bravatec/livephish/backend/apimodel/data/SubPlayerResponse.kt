/*
 * Gson model holding a nullable stream link and an integer subContentAccess value read from the
 * reply.
 */
package net.bravatec.livephish.backend.apimodel.data

import com.google.gson.annotations.SerializedName

data class SubPlayerResponse(
        @SerializedName("streamLink")
        var streamLink: String?,
        @SerializedName("subContentAccess")
        @JvmField
        var subContentAccess: Int
)
