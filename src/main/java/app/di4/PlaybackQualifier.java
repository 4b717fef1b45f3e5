/*
 * Qualifier annotation, kept at runtime, for telling apart bindings of the same type.
 */
package app.di4;

import javax.inject.Qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PlaybackQualifier {}
