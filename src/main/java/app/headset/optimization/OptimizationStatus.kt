/*
 * Lists the possible optimization outcomes, and each status carries the integer id of its
 * counterpart in ResultCode, so a status and its result code share one id.
 */
package app.headset.optimization

import api.ResultCode

enum class OptimizationStatus(val id: Int) {
    Success(ResultCode.SUCCESS.id),
    NotStarted(ResultCode.NOT_STARTED.id),
    Optimizing(ResultCode.OPTIMIZING.id),

    /**
     * The entries from here down cover cancellation and errors, including network, write and data
     * failures.
     */
    Cancelled(ResultCode.CANCELLED.id),
    NoConnection(ResultCode.NETWORK_OFFLINE.id),
    ClientError(ResultCode.NETWORK_CLIENT_ERROR.id),
    ServerError(ResultCode.NETWORK_SERVER_ERROR.id),
    NetworkTimeout(ResultCode.NETWORK_TIMEOUT.id),
    CannotWrite(ResultCode.CANNOT_WRITE.id),
    InvalidArg(ResultCode.INVALID_ARG.id),
    NotSupported(ResultCode.NOT_SUPPORTED.id),
    InternalError(ResultCode.INTERNAL_ERROR.id),
    StandardBrirNotFound(ResultCode.STANDARD_BRIR_NOT_FOUND.id),
    InvalidData(ResultCode.INVALID_DATA.id)
}
