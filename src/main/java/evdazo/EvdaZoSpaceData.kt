/*
 * A Section holding a single SpaceSize value, compared by value as a data class.
 */
package evdazo

import app.home.section2.SpaceSize

data class EvdaZoSpaceData(val spaceSizeText: SpaceSize) : Section()
