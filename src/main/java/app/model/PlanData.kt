/*
 * Gson-serialized plan reference that carries only its id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PlanData(
    @SerializedName("id") val id: String
)
