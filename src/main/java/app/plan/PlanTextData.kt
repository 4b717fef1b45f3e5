/*
 * A plan text row: a string resource id with its style.
 */
package app.plan

import androidx.annotation.StringRes

data class PlanTextData(
    @StringRes
    val textRes: Int,
    val style: PlanStyle
): PlanCategory()
