/*
 * Suspending contract that loads stash containers, accessible containers and stream stash items,
 * each wrapped in ApiResult.
 */
package app.billing.data

import app.stash2.AccessibleContainer
import app.stash2.StashApiItem
import app.stash2.StashContainer
import result.ApiResult

interface ProductSource {

  /**
   * The list inside the result may be null.
   */
  suspend fun getStash(shouldIncludeWebcasts: Boolean): ApiResult<List<StashContainer>?>

  suspend fun getAccessibleContainers(): ApiResult<List<AccessibleContainer>>

  suspend fun getStreamStash(): ApiResult<List<StashApiItem>?>
}
