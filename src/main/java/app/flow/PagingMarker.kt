/*
 * Defines an opt-in marker: RequiresOptIn makes using annotated declarations require explicit
 * opt-in, and BINARY retention stores it in class files but hides it from reflection.
 */
package app.flow

import kotlin.RequiresOptIn

@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
annotation class PagingMarker
