package fragmentutil

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.annotation.IdRes

/**
 * Add and initialize a new fragment.
 *
 * @param F the fragment class to create and initialize
 * @param containerViewId layout ID to add the fragment to
 * @param tag optional fragment tag
 * @param args arguments to be set for the fragment
 */
inline fun <reified F: Fragment> FragmentTransaction.addFragment(
    @IdRes containerViewId: Int,
    tag: String? = null,
    args: Bundle? = null
) = add(containerViewId, F::class.java, args, tag)

/**
 * Add and initialize a new fragment, identifying it by its tag only.
 *
 * @param F the fragment class to create and initialize
 * @param tag fragment tag
 * @param args arguments to be set for the fragment
 */
inline fun <reified F: Fragment> FragmentTransaction.addFragmentByTag(tag: String,
                                                             args: Bundle? = null) =
    add(F::class.java, args, tag)

/**
 * Replace the content of the given container with a fragment of the given type.
 *
 * @param containerViewId the identifier of the container whose fragment(s) are to be
 * replaced
 * @param tag optional fragment tag
 * @param args arguments to be set for the fragment
 */
inline fun <reified F : Fragment> FragmentTransaction.replaceFragment(
  @IdRes containerViewId: Int,
  tag: String? = null,
  args: Bundle? = null
) = replace(containerViewId, F::class.java, args, tag)
