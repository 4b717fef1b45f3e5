/*
 * Base for serializable fragment screens: each carries its screen key, an optional fragment class
 * and a transition, and @JvmOverloads lets Java callers omit the defaulted arguments.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.navigation.fragment.ScreenKey
import com.github.terrakok.cicerone.androidx.FragmentScreen
import fragment.transition.TransitionType
import java.io.Serializable

abstract class BaseFragmentScreen<T : Fragment> @JvmOverloads constructor(
    override val screenKey: String,
    val fragmentClass: Class<T>? = null,
    val transition: TransitionType = TransitionType.SLIDE_LEFT
) : Serializable, FragmentScreen, ScreenKey {

    constructor(key: String, transition: TransitionType) : this(key, null, transition)
}
