package livestream3

import app.home.section2.SpaceSize

data class LivestreamSpaceData(val size: SpaceSize) : ListItem()
