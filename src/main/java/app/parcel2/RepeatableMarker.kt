/*
 * Source-only marker annotation allowed on classes and properties, repeatable several times on one
 * element.
 */
package app.parcel2

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE) @Repeatable
annotation class RepeatableMarker
