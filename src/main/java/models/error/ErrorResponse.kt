/*
 * Gson model of an API error body. It holds a title, an optional status and optional per-property
 * validation errors, and each error lists its messages.
 */
package models.error

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("title")  val title:    String,
    @SerializedName("status") val status:   Long?,
    @SerializedName("errors") val errors:   List<ErrorEvent>? = null,
) {

    data class ErrorEvent(
        @SerializedName("id")            val id:            String,
        @SerializedName("index")         val index:         String? = null,
        @SerializedName("propertyName")  val propertyName:  String,
        @SerializedName("errorMessages") val errorMessages: List<String>
    )

}
