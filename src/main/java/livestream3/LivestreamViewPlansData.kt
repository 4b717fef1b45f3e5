package livestream3

data class LivestreamViewPlansData(val artistName: String) : ListItem()
