package api

/**
 * Outcome of a 360 Reality Audio server-access step (optimization, downloads, file work). The ids
 * are what app.headset.optimization.OptimizationStatus copies; SUCCESS is 0.
 */
enum class ResultCode(val id: Int) {
    SUCCESS(0),
    NOT_STARTED(1),
    OPTIMIZING(2),
    CANCELLED(3),
    NETWORK_OFFLINE(4),
    NETWORK_CLIENT_ERROR(5),
    NETWORK_SERVER_ERROR(6),
    NETWORK_TIMEOUT(7),
    CANNOT_WRITE(8),
    CANNOT_DELETE(9),
    INVALID_ARG(10),
    NOT_SUPPORTED(11),
    INTERNAL_ERROR(12),
    STANDARD_BRIR_NOT_FOUND(13),
    INVALID_DATA(14),
}
