/*
 * Contract for components that can be started and stopped.
 */
package app.telemetry.uploader

interface TelemetryUploader {
    fun start()
    fun stop()
}
