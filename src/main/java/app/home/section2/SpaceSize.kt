/*
 * Maps spacing sizes to dimension resources; High and Size32 share one resource, so they give the
 * same spacing.
 */
package app.home.section2

import androidx.annotation.DimenRes
import net.bravatec.multiband.R

enum class SpaceSize(@DimenRes val spaceResId: Int) {
    Mini(R.dimen.spacing_mini),
    Small(R.dimen.spacing_normal),
    Normal(R.dimen.spacing_default),
    Medium(R.dimen.spacing_xlarge),
    High(R.dimen.spacing_32),
    Size10(R.dimen.spacing_10),
    Size20(R.dimen.spacing_20),
    Size32(R.dimen.spacing_32),
    Size40(R.dimen.spacing_40),
}
