/*
 * Three playlist access kinds; declaration order sets each constant's ordinal.
 */
package app.db.model

enum class PlaylistAccess(){
    Subscription,
    Purchased,
    Free
}
