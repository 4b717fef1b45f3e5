// Stand-in for the SSO sign-in library (a browser OpenID Connect sign-in service, not served here):
// the identity providers the app can ask it to sign in with.
package sso.identity

enum class IdentityProvider {
    SignIn, SignUp, TeldaVia
}
