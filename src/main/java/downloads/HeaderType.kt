/*
 * Header types, which also serve as CarouselTrack values.
 */
package downloads

import tracks.CarouselTrack

enum class HeaderType : CarouselTrack { Playlist, ShowsAndAlbums }
