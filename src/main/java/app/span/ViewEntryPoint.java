/*
 * Empty package-private marker interface whose API defaults to non-null through NonNullApi.
 */
package app.span;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
interface ViewEntryPoint {}
