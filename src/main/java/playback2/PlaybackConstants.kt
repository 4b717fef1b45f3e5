/*
 * Holds a platform name constant that is private to this file.
 */
package playback2

private const val PLATFORM_NAME = "Android"
