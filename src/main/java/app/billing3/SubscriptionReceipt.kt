package app.billing3

import fo.c_2

/**
 * Property id carries the productId tag; pairs a product with its token.
 */
data class SubscriptionReceipt(
    @c_2("productId") val id: String,
    @c_2("token") val token: String
)
