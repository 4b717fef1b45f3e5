/*
 * Runtime-retained injection qualifier carrying a SessionType, so bindings of one type can be told
 * apart by enum constant; qualifiers with different constants select different bindings.
 */
package app.auth

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@javax.inject.Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionScoped(val value: SessionType) {
	enum class SessionType {
		SiriusServiceSession,
		StashServiceSession,
		SubscriptionServiceSession,
		RegularCatalogSession,
		AuthorizedCatalogSession,
		RegularSession,
		ResourceSession,
		AuthorizationSession,
		ClientCredentialsSession,
		FollowArtistServiceSession
	}
}
