/*
 * Response codes independent of the library; toResponseCode folds unmapped Play codes into
 * COMMON_ERROR.
 */
package app.billing5

enum class BillingResponseCode {
    OK,
    ITEM_ALREADY_OWNED,
    ITEM_UNAVAILABLE,
    USER_CANCELED,
    COMMON_ERROR,

    NETWORK_ERROR,

    SERVICE_UNAVAILABLE
}
