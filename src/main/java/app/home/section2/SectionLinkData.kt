package app.home.section2

import policy.HomeSections

/** A link from the home feed to the full screen of one section. */
data class SectionLinkData(val section: HomeSections.Section)
