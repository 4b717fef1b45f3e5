package app.subscription.data

import app.billing3.SubscriptionResponse
import app.subscription2.Gateway

/**
 * Maps the server's (and the legacy store's) gateway to the stored subscription's gateway; both
 * enums name the same gateways.
 */
object GatewayTypeMapper {
    fun map(gateway: SubscriptionResponse.Gateway): Gateway = Gateway.valueOf(gateway.name)
}
