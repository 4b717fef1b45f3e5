/*
 * Title row holding one string, bound by a listener-free RowViewHolder.
 */
package app.melrenia

data class MelreNiaTitleData(val title: String) : Item()
