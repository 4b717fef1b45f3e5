/*
 * Field-less singleton section item; equality and toString come from data object.
 */
package app.home.section2

data object SiriusInfoData : SectionItem()
