/*
 * Gateways a subscription can come from; Subscription parcels these by constant name.
 */
package app.subscription2

enum class Gateway {
    Nugsnet, GooglePlay, iTunes, Stripe, TeldaVia
}
