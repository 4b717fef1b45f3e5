/*
 * Immutable AuthLoginState whose flags are set once in the constructor and compared by value.
 */
package app.playlist

data class AuthRepositoryLoginModel(
	override val userId: String,
	override val isSubscriber: Boolean,
	override val isHifiSubscriber: Boolean,
	override val mayProceedOffline: Boolean,
	override val isTeldaViaSubscription: Boolean
) : AuthLoginState
