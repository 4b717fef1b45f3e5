/*
 * Runtime-retained injection qualifier whose GrantType value separates same-typed bindings per
 * grant.
 */
package app.auth

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@javax.inject.Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthFlow(val value: GrantType) {
	enum class GrantType {
		Regular,
		Authorization,
		ClientCredentials,
		Legacy
	}
}
