package models.error

import fo.c_2

/**
 * errors defaults to null rather than an empty list, so check both.
 */
data class ErrorResponse(
    @c_2("title")  val title:    String,
    @c_2("status") val status:   Long?,
    @c_2("errors") val errors:   List<ErrorEvent>? = null,
) {

    /**
     * Only index may be absent.
     */
    data class ErrorEvent(
        @c_2("id")            val id:            String,
        @c_2("index")         val index:         String? = null,
        @c_2("propertyName")  val propertyName:  String,
        @c_2("errorMessages") val errorMessages: List<String>
    )

}
