/*
 * A Gson body with a single field, serialized under the key "email".
 */
package model

import com.google.gson.annotations.SerializedName

class EmailPayload(
  @SerializedName("email") val email: String,
)
