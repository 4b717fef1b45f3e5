package resetpassword

import result.ApiResult

/**
 * Asks the server to send a password-reset e-mail.
 */
interface ResetPasswordService {
    suspend fun resetPassword(email: String): ApiResult<Void>
}
