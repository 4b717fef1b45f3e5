// Stand-in for com.google.errorprone.annotations.ResultIgnorabilityUnspecified: the served
// error_prone_annotations versions lack this marker. It only documents that a method's result may
// or may not be ignored.
package com.google.errorprone.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ResultIgnorabilityUnspecified {}
