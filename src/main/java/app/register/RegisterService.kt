package app.register

import app.api.response.SocialResponse
import kotlinx.coroutines.Deferred
import result.ApiResult

/**
 * Creates an account by e-mail and password, or from a Google or Facebook sign-in.
 */
interface RegisterService {
    fun registerByGoogle(idToken: String, marketingOptIn: Boolean, email: String?): Deferred<ApiResult<SocialResponse>>

    fun registerByFacebook(accessToken: String, marketingOptIn: Boolean, email: String?): Deferred<ApiResult<SocialResponse>>

    fun registerByEmail(email: String, password: String, marketingOptIn: Boolean): Deferred<ApiResult<SocialResponse>>
}
