/*
 * Serializable marker type implemented by both sort option enums.
 */
package app.hilt.fragment

import java.io.Serializable

interface SortOption : Serializable
