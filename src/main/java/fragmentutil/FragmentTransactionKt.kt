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
  beginTransaction()
    .apply {
      body()
    }
    .apply {
      // allowStateLoss only chooses commitAllowingStateLoss() over commit(), and the default false takes commit().
      if (allowStateLoss) {
        commitAllowingStateLoss()
      } else {
        commit()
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
  beginTransaction()
    .apply {
      body()
    }
    .apply {
      // Same shape as commit, but with commitNowAllowingStateLoss() and commitNow() in place of commitAllowingStateLoss() and commit().
      if (allowStateLoss) {
        commitNowAllowingStateLoss()
      } else {
        commitNow()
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
  beginTransaction()
    .apply {
      body()
    }
    .apply {
      // now=false behaves like commit and now=true like commitNow, for the same allowStateLoss.
      if (now) {
        if (allowStateLoss) {
          commitNowAllowingStateLoss()
        } else {
          commitNow()
        }
      } else {
        if (allowStateLoss) {
          commitAllowingStateLoss()
        } else {
          commit()
        }
      }
    }
}
