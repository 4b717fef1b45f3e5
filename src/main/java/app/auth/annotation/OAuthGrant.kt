/*
 * Declares a runtime javax.inject qualifier whose GrantType argument is part of the qualifier, so
 * each grant type picks out its own binding.
 */
package app.auth.annotation

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class OAuthGrant(val value: GrantType) {

    enum class GrantType {
        Authorization,
        ClientCredentials,
    }
}
