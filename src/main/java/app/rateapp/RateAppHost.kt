/*
 * Supplies the fragment manager and lifecycle RateAppManager needs to show its dialog.
 */
package app.rateapp

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

interface RateAppHost {
    val supportFragmentManager: FragmentManager
    val lifecycle: Lifecycle
}
