package app.flow

import ju.z0_2

/**
 * BINARY retention keeps it in class files but not visible to runtime reflection.
 */
@Retention(AnnotationRetention.BINARY)
@z0_2
annotation class PagingMarker
