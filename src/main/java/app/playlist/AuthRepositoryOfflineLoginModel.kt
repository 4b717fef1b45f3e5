/*
 * Holds the same fields as the online login model, but as a distinct type a type check can tell
 * apart.
 */
package app.playlist

data class AuthRepositoryOfflineLoginModel(
	override val userId: String,
	override val isSubscriber: Boolean,
	override val isHifiSubscriber: Boolean,
	override val mayProceedOffline: Boolean,
	override val isTeldaViaSubscription: Boolean
) : AuthLoginState
