package app.navigation

import tags.FragmentTags

/** The tag a fragment of this class is added and looked up under. */
fun Class<*>.fragmentTag(): String = FragmentTags.tagFor(this)
