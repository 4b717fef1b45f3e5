package livestream3

data class LivestreamRestrictionData(val restriction: String) : ListItem()
