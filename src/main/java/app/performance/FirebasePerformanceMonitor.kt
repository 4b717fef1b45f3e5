/*
 * Keeps at most one running Firebase Performance trace per trace name in a synchronized map.
 * startTrace drops any stored entry for that name, then creates, starts and stores a new trace.
 * putAttribute writes onto the stored trace, and stopTrace stops it and removes it. The trace
 * helper runs a suspend block between a start and a stop.
 */
package app.performance

import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.performance

import java.util.Collections
import java.util.LinkedHashMap

class FirebasePerformanceMonitor {
    // Synchronized
    private val traces: MutableMap<String, Trace> = Collections.synchronizedMap(LinkedHashMap())

    fun putAttribute(
        traceSource: TraceSource,
        attribute: Attribute,
    ) {
        val trace = traces[traceSource.traceName]
        // Does nothing when no trace is stored under this name, for example before start or after
        // stop.
        trace?.putAttribute(attribute.name, attribute.value)
    }

    fun startTrace(traceSource: TraceSource) {
        val traceName: String = traceSource.traceName
        // An earlier trace stored under the same name is dropped here without being stopped.
        traces.remove(traceName)

        val trace = Firebase.performance.newTrace(traceName)
        trace.start()

        traces[traceName] = trace
    }

    fun stopTrace(traceSource: TraceSource) {
        val traceName: String = traceSource.traceName

        val trace = traces[traceName]
        if (trace != null) {
            trace.stop()
            traces.remove(traceName)
        }
    }

    suspend inline fun <T> trace(
        name: TraceSource,
        block: suspend () -> T,
    ): T {
        startTrace(name)
        try {
            return block()
        } finally {
            stopTrace(name)
        }
    }
}
