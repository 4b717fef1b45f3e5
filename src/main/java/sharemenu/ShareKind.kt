/*
 * Names the three kinds of content a share menu can be built for.
 */
package sharemenu

enum class ShareKind {
    SHOW,
    TRACK,
    ALBUM
}
