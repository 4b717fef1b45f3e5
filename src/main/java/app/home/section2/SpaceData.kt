/*
 * Spacer item sized by SpaceSize; background color defaults to primary background.
 */
package app.home.section2

import androidx.annotation.ColorRes
import net.bravatec.multiband.R

data class SpaceData(
    val spaceSize: SpaceSize,
    @ColorRes val backgroundColorResId: Int = R.color.background_primary,
) : SectionItem()
