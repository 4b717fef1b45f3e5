/*
 * Item carrying a SpaceSize quality, which is High when none is given.
 */
package showpage.data

import app.home.section2.SpaceSize

class ShowPageQualityData(
    val quality: SpaceSize = SpaceSize.High,
) : Item
