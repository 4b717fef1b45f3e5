/*
 * Two-state outcome of an upload attempt that carries no further data.
 */
package app.telemetry.uploader

sealed class UploadResult {
    data object Failure : UploadResult()
    data object Success : UploadResult()
}
