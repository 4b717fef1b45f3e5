/*
 * Stateless singleton section item with no fields; all uses share one instance.
 */
package app.home.section2

data object LoadingData : SectionItem()
