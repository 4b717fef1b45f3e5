// Stand-in for the vkay94 YouTube-style TimeBar library (com.github.vkay94.timebar, not served here).
// A chapter of the played item: its title and the position it starts at. Written in Kotlin so
// that the app's chapter data class can implement it with plain properties.
package com.github.vkay94.timebar

interface YouTubeChapter {
    val startTime: Long
    val title: String?
}
