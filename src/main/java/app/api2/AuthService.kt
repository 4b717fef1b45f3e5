/*
 * Declares login and session operations. Login and the observe methods return RxJava Single
 * streams, while session refresh and the playback-state calls suspend. Credentials are exposed as
 * a nullable pair.
 */
package app.api2

import app.authorization.PlaybackState
import app.playlist.AuthRepositoryLoginModel
import app.playlist.AuthRepositoryOfflineLoginModel
import io.reactivex.Single

interface AuthService {
	fun login(
		login: String,
		password: String
	): Single<AuthRepositoryLoginModel>

	/**
	 * Nullable, so callers must handle the case where nothing is stored.
	 */
	val storedCredentials: UserLoginCredentials?

	suspend fun refreshSession(): AuthRepositoryLoginModel
	suspend fun updatePlaybackState( playbackState: PlaybackState ): AuthRepositoryLoginModel
	suspend fun fetchPlaybackResult( playbackState: PlaybackState ): AuthRepositoryOfflineLoginModel

	fun observeSession(): Single<AuthRepositoryLoginModel>

	fun observePlaybackState(): Single<PlaybackState>

	data class UserLoginCredentials(
		val login: String,
		val password: String
	)
}
