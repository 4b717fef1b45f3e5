// Stand-in for com.google.android.gms.common.util.VisibleForTesting: no served Play services
// artifact exposes this marker. It only documents that a member is visible for tests.
package com.google.android.gms.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface VisibleForTesting {}
