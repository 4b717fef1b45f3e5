/*
 * Gson-serialized client descriptor in which only version varies per instance. Because name and
 * platform are declared in the body, they are left out of equals, hashCode, toString and copy.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ClientData(
    @SerializedName("version") val version: String
) {
    @SerializedName("name")
    var name: String = "androidapp"

    @SerializedName("platform")
    var platform: String = "android"
}
