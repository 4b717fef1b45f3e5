/*
 * Callback pair receiving converted grid items or the failed API result.
 */
package library.gridcontainer.strategy

import result.ApiResult
import app.artist.container.DefaultContainerData

interface DataListener {
    fun onDataLoaded(data: List<DefaultContainerData>)
    fun onError(error: ApiResult.Error<*>)
}
