/*
 * Implements RegisterService by sending Google, Facebook or email sign-up calls through
 * RegisterApi. Each public method wraps its API call in makeRequest, which runs it asynchronously
 * in the network scope through RetrofitResponseUtils.execute and returns a Deferred result. Before
 * the result is handed back, HTTP errors are checked for a social error body and become failures
 * carrying SocialErrorException when one parses.
 */
package registration

import app.util5.CoroutineScopes
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import net.bravatec.api.register.result.SocialErrorException
import app.register.EmailRegister
import app.register.FacebookRegister
import app.register.GoogleRegister
import request.RetrofitResponseUtils
import app.api.response.SocialErrorResponse
import app.api.response.SocialResponse
import result.ApiResult
import retrofit2.Response
import app.register.RegisterService

class DefaultRegisterService(private val api: RegisterApi) : RegisterService {

    override fun registerByGoogle(
        idToken: String,
        marketingOptIn: Boolean,
        email: String?
    ): Deferred<ApiResult<SocialResponse>> = makeRequest("register by google") {
        api.registerGoogle(GoogleRegister(idToken, marketingOptIn, email))
    }

    override fun registerByFacebook(
        accessToken: String,
        marketingOptIn: Boolean,
        email: String?
    ): Deferred<ApiResult<SocialResponse>> = makeRequest("register by facebook") {
        api.registerFacebook(FacebookRegister(accessToken, marketingOptIn, email))
    }

    override fun registerByEmail(
        email: String,
        password: String,
        marketingOptIn: Boolean
    ): Deferred<ApiResult<SocialResponse>> = makeRequest("register by email") {
        api.registerEmail(EmailRegister(email, password, marketingOptIn))
    }

    /**
     * Only HttpError results are rewritten; successes and other error kinds pass through
     * unchanged.
     */
    private fun mapErrorResult(result: ApiResult<SocialResponse>): ApiResult<SocialResponse> {
        return when (result) {
            is ApiResult.Success -> result
            is ApiResult.HttpError -> toSocialErrorResult(result)
            else -> result
        }
    }

    // An HTTP error whose body parses as a social error becomes a failure carrying SocialErrorException.
    private fun toSocialErrorResult(result: ApiResult.HttpError<SocialResponse>): ApiResult.Error<SocialResponse> {
        // If the body does not parse as SocialErrorResponse, the original HttpError is returned.
        return result.bodyAs(SocialErrorResponse::class.java)?.let { errorResponse ->
            ApiResult.Failure(SocialErrorException(errorResponse))
        } ?: result
    }

    private fun makeRequest(
        name: String,
        block: suspend () -> Response<SocialResponse>?
    ): Deferred<ApiResult<SocialResponse>> = CoroutineScopes.NetworkScope.async {
        // The !! turns a null Response from the API into a NullPointerException thrown inside the
        // block given to execute.
        val result = RetrofitResponseUtils.execute(name) { block()!! }.await()
        mapErrorResult(result)
    }
}
