/*
 * Holds a minimum page scale and an alpha factor, both private to this file.
 */
package app.util4

private const val MIN_SCALE = 0.85f
private const val ALPHA_FACTOR = 0.5f
