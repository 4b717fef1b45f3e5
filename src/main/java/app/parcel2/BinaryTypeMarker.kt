/*
 * Class-level marker annotation stored in compiled output but hidden from runtime reflection.
 */
package app.parcel2

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class BinaryTypeMarker
