/*
 * Row wrapping one VideoData, shown by a VideoHolder as ArtistVideo.
 */
package app.melrenia

import app.browse2.VideoData

data class MelreNiaVideoData(val video: VideoData) : Item()
