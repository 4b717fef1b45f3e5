/*
 * Lists three load kinds; their declared order gives REFRESH, PREPEND and APPEND the ordinals 0, 1
 * and 2.
 */
package app.flow

enum class LoadType {
    REFRESH,
    PREPEND,
    APPEND
}
