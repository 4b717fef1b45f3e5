package app.api2

import app.authorization.PlaybackState
import app.playlist.AuthRepositoryLoginModel
import app.playlist.AuthRepositoryOfflineLoginModel
import rs.k0_2

interface AuthService {
	fun login(
		login: String,
		password: String
	): k0_2<AuthRepositoryLoginModel>

	/**
	 * May be null, so callers must handle having no stored credentials.
	 */
	val storedCredentials: UserLoginCredentials?

	suspend fun refreshSession(): AuthRepositoryLoginModel
	suspend fun updatePlaybackState( playbackState: PlaybackState ): AuthRepositoryLoginModel
	/**
	 * Unlike updatePlaybackState, this returns the offline login model.
	 */
	suspend fun fetchPlaybackResult( playbackState: PlaybackState ): AuthRepositoryOfflineLoginModel

	fun observeSession(): k0_2<AuthRepositoryLoginModel>

	fun observePlaybackState(): k0_2<PlaybackState>

	data class UserLoginCredentials(
		val login: String,
		val password: String
	)
}
