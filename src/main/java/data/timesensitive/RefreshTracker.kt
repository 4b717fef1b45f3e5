/*
 * Stores the server time of the last load, set either on demand or when data arrives.
 */
package data.timesensitive

import androidx.annotation.CallSuper
import result.ApiResult
import util.ServerClock

/**
 * Keeps the server time of the last load.
 */
abstract class RefreshTracker<Data> {
    
    /**
     * Stays Long.MAX_VALUE until the first refresh is recorded.
     */
    var lastRefreshed: Long = Long.MAX_VALUE
        private set
    
    fun markRefreshed() {
        lastRefreshed = ServerClock.getServerTimeMillis()
    }
    
    /**
     * Subclasses must call super, or the timestamp is not updated.
     */
    @CallSuper
    open fun onDataLoaded(result: ApiResult<List<Data>?>) {
        lastRefreshed = ServerClock.getServerTimeMillis()
    }
}
