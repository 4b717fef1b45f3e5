/*
 * Sends a password-reset request for an email address through the API and awaits the wrapped
 * ApiResult, labelled "reset password".
 */
package app.auth2

import result.ApiResult
import request.RetrofitResponseUtils
import resetpassword.ResetPasswordService
import model.EmailPayload

internal class DefaultResetPasswordService(
    private val api: ResetPasswordApi,
) : ResetPasswordService {
    override suspend fun resetPassword(email: String): ApiResult<Void> =
        RetrofitResponseUtils.execute("reset password") {
            api.resetPassword(EmailPayload(email = email))
        }.await()
}
