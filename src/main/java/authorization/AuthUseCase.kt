/*
 * Resolves the user's login state. authenticate tries to resume the stored session only when the
 * authorization service reports a login and a last user id is stored; otherwise it returns a
 * Failure carrying EmptyAuthInfo. Resuming calls refreshSession. Any exception except coroutine
 * cancellation is logged and passed to maybeProceedOffline, which sorts it. Network or
 * malformed-JSON errors fall back to the stored claims through fetchPlaybackResult, or give a
 * Cached result when no claims are stored. Every other error gives a Failure.
 */
package authorization

import app.authorization.AuthorizationService
import android.util.MalformedJsonException
import app.api2.AuthService
import logging.Logger
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.livephish.authorization.EmptyAuthInfo
import app.playlist.AuthLoginState
import app.preferences.UserPreferences
import request.ErrorUtils
import request.ResultWrapperUtils
import result.ApiResult
import kotlin.coroutines.cancellation.CancellationException

class AuthUseCase @javax.inject.Inject constructor(
  private val authRepository: AuthService,
  private val settings: AuthorizationService,
  private val config: UserPreferences
) {

  /**
   * Both checks must pass: a logged-in state with an empty lastUserId still ends in
   * missingAuthInfo.
   */
  suspend fun authenticate(): ApiResult<AuthLoginState> = if (settings.isLoggedIn() && config.lastUserId.isNotEmpty()) {
    continueStoredSession()
  } else {
    missingAuthInfo()
  }

  private suspend fun continueStoredSession(): ApiResult<AuthLoginState> {
    Logger.instance.info("Attempting to continue stored session")
    return try {
      val state = authRepository.refreshSession()
      Logger.instance.info("Resumed stored session")
      ApiResult.Success(state)
    } catch (cancelled: CancellationException) {
      throw cancelled
    } catch (error: Exception) {
      Logger.instance.error(error, "Failed to resume stored session")
      maybeProceedOffline(error)
    }
  }

  private suspend fun maybeProceedOffline(error: Throwable): ApiResult<AuthLoginState> {
    // The error is unwrapped through ErrorUtils and ResultWrapperUtils, and the extracted
    // throwable is what gets classified; the results below still carry the original error.
    val errorModel = ErrorUtils.instance.toGenericErrorException<Any>(error)
    val extractedError = ResultWrapperUtils.extractThrowable(errorModel.result)
    
    val isNetworkError = extractedError is NetworkException || 
                         extractedError is MalformedJsonException
    val storedClaims = settings.getStoredClaims()
    
    // On network failures, fall back to the stored claims when there are any
    if (isNetworkError && storedClaims != null) {
      // This call runs inside the caller's catch block, so an exception it throws is not caught
      // here and reaches the caller of authenticate.
      val state = authRepository.fetchPlaybackResult(storedClaims)
      return ApiResult.Success(state)
    }
    
    return if (isNetworkError) {
      // Cached means a network-type failure with no stored claims to fall back on.
      ApiResult.Cached(error)
    } else {
      ApiResult.Failure(error)
    }
  }

  private fun missingAuthInfo(): ApiResult<AuthLoginState> {
    Logger.instance.info("Missing auth info")
    return ApiResult.Failure(EmptyAuthInfo())
  }

}
