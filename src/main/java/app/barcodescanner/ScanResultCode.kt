package app.barcodescanner

/**
 * Why a scanned or typed code was not redeemed.
 */
enum class ScanResultCode {
    DOES_NOT_EXIST,
    REDEEMED,
    ONLY_ON_SITE,
    DOLLAR_BALANCE,
    TRANSACTION_INVALID,
    NO_CONNECTION,
    UNKNOWN,
}
