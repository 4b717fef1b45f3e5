// Stand-in for androidx.annotation.RecentlyNonNull: Play services code carries this marker, but no
// served androidx.annotation artifact holds it. A plain source-level nullness marker.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {}
