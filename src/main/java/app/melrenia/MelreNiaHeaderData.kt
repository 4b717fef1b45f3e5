/*
 * Header row model: title, optional subtitle, view-all flag, section type.
 */
package app.melrenia

data class MelreNiaHeaderData(val title: String, val viewAll: Boolean, val headerType: HeaderType, val subtitle: String? = null) : Item()
