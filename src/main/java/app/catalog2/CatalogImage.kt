/*
 * Holds one catalog picture's ids, pixel size, caption and relative url, which Gson fills from
 * JSON under the serialized names.
 */
package app.catalog2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CatalogImage : Serializable {

    @SerializedName("picID")
    var picId = 0

    @SerializedName("orderID")
    var orderId = 0

    @SerializedName("height")
    var height = 0

    @SerializedName("width")
    var width = 0

    @SerializedName("caption")
    var caption = ""

    @SerializedName("url")
    @JvmField
    var url = ""

}
