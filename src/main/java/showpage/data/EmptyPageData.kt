/*
 * Field-less Item; each construction creates a separate instance.
 */
package showpage.data

class EmptyPageData : Item
