/*
 * Describes a section header whose subtitle, action title and deeplink default to null.
 */
package app.home.section2

import android.net.Uri
import policy.HomeSections

data class DeeplinkHeaderData(
    val title: String,
    val subtitle: String? = null,
    val actionTitle: String? = null,
    val deeplink: Uri? = null,
    val section: HomeSections.Section
) : SectionItem()
