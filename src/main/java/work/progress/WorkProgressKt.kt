/*
 * Builds a WorkProgress from a WorkSpec's id and its progress data.
 */
package work.progress

private const val UNSET_ID = -1L

internal fun WorkSpec.toWorkProgress() = WorkProgress(id, progressData())
