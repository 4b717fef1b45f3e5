package fragmentutil

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.annotation.MainThread

/**
 * A convenience function that allows you to use Kotlin lambdas to create fragment
 * transactions:
 * ```
 * supportFragmentManager.commit {
 *   replace(R.id.container, fragmentInstance, "TAG")
 * }
 * ```
 *
 * @param allowStateLoss whether to commit allowing state loss
 */
inline fun FragmentManager.commit(
  allowStateLoss: Boolean = false,
  body: FragmentTransaction.() -> Unit
) {
  // body runs before the commit branch, so every operation it adds is in the committed
  // transaction. Because this function is inline, a bare return inside body exits the caller and
  // skips the commit call.
  v()
    .apply {
      body()
    }
    .apply {
      // allowStateLoss only chooses n() over m(), and the default false takes m().
      if (allowStateLoss) {
        n()
      } else {
        m()
      }
    }
}

/**
 * A convenience function that allows you to use Kotlin lambdas to create fragment
 * transactions and execute them immediately:
 * ```
 * supportFragmentManager.commitNow {
 *   replace(R.id.container, fragmentInstance, "TAG")
 * }
 * ```
 *
 * @param allowStateLoss whether to commit allowing state loss
 */
@MainThread
inline fun FragmentManager.commitNow(
  allowStateLoss: Boolean = false,
  body: FragmentTransaction.() -> Unit
) {
  v()
    .apply {
      body()
    }
    .apply {
      // Same shape as commit, but with p() and o() in place of n() and m().
      if (allowStateLoss) {
        p()
      } else {
        o()
      }
    }
}

/**
 * A convenience function that allows you to use Kotlin lambdas to create fragment
 * transactions and execute them immediately or later:
 * ```
 * supportFragmentManager.commitWithMode {
 *   replace(R.id.container, fragmentInstance, "TAG")
 * }
 * ```
 *
 * @param now whether to commit the transaction immediately.
 * @param allowStateLoss whether to commit allowing state loss
 */
@Deprecated(
  message = "Use commit { .. } or commitNow { .. } extensions"
)
/**
 * Marked deprecated in favour of commit and commitNow.
 */
inline fun FragmentManager.commitWithMode(
  now: Boolean = false,
  allowStateLoss: Boolean = false,
  body: FragmentTransaction.() -> Unit
) {
  v()
    .apply {
      body()
    }
    .apply {
      // now=false behaves like commit and now=true like commitNow, for the same allowStateLoss.
      if (now) {
        if (allowStateLoss) {
          p()
        } else {
          o()
        }
      } else {
        if (allowStateLoss) {
          n()
        } else {
          m()
        }
      }
    }
}
