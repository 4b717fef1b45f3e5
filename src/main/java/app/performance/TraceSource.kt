/*
 * Supplies the key under which FirebasePerformanceMonitor stores and looks up a trace.
 */
package app.performance

interface TraceSource {
    val traceName: String
}
