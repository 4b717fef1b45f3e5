package fragmentutil

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Clears the result listener set on the parent fragment manager for the given [requestKey].
 *
 * @param requestKey The requestKey for which the listener was set.
 */
fun Fragment.clearFragmentResultListener(requestKey: String) =
  parentFragmentManager.clearFragmentResultListener(requestKey)

/**
 * Clears any result set on the parent fragment manager for the given [requestKey].
 *
 * @param requestKey The requestKey for which a result may have been set.
 */
fun Fragment.clearFragmentResult(requestKey: String) = parentFragmentManager.clearFragmentResult(requestKey)

/**
 * Sets the [result] for the given [requestKey] on the parent fragment manager.
 *
 * @param requestKey The requestKey for which the result is set.
 * @param result The result bundle.
 */
fun Fragment.setFragmentResult(requestKey: String, result: Bundle) {
  // parentFragmentManager throws IllegalStateException while this fragment has no manager, and
  // every helper in this file has that same precondition.
  parentFragmentManager.setFragmentResult(requestKey, result)
}

/**
 * Sets a listener on the parent fragment manager for results with the given [requestKey],
 * bound to this fragment.
 *
 * @param requestKey The requestKey for which results will be received.
 * @param listener The listener to be called with results.
 */
fun Fragment.setFragmentResultListener(
  requestKey: String,
  listener: (String, Bundle) -> Unit
) {
  // This fragment is passed alongside the key, and the lambda forwards the result key and bundle
  // to listener unchanged.
  parentFragmentManager.setFragmentResultListener(requestKey, this) { resultKey, bundle -> listener(resultKey, bundle) }
}
