package fragmentutil

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Get the `Fragment` containing the `View`.
 */
inline fun <F : Fragment> View.findFragment(): F =
  FragmentManager.findFragment(this) as F
