package app.media.browse

import app.media.items.MediaItem2

/** A playable container row that names its title first (a playlist), launched by [launchUrl]. */
class MediaItem(id: String, title: String?, subtitle: String?, imageUrl: String?, launchUrl: String) :
    MediaItem2(id, subtitle, title, imageUrl, launchUrl)
