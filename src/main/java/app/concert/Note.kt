/*
 * Holds one piece of text content; Detail keeps these in its notes list.
 */
package app.concert

interface Note {
    val content: String
}
