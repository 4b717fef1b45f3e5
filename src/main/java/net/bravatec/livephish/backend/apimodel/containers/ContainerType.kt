/*
 * Gson reads the JSON value "0" as SHOW and "1" as ALBUM.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName

enum class ContainerType {
    @SerializedName("0") SHOW,
    @SerializedName("1") ALBUM,
}
