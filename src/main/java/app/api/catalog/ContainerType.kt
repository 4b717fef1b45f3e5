/*
 * Maps the JSON values "0" and "1" to show and album containers.
 */
package app.api.catalog

import com.google.gson.annotations.SerializedName

enum class ContainerType {
    @SerializedName("0")
    SHOW,

    @SerializedName("1")
    ALBUM
}
