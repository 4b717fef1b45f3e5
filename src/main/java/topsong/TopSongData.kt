/*
 * Holds one top-song row's display text, lock policy and source track.
 */
package topsong

import model.Track
import policy.PolicyResult

data class TopSongData(val releaseId: String, val title: String, val subtitle: String, val policyResult: PolicyResult<*>, val track: Track)
