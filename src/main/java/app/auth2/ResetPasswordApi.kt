/*
 * Retrofit endpoint that POSTs an email payload to the password-reset path and returns a bodyless
 * response.
 */
package app.auth2

import model.EmailPayload
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface ResetPasswordApi {
    @POST("/api/v1/password/reset")
    suspend fun resetPassword(@Body payload: EmailPayload): Response<Void>
}
