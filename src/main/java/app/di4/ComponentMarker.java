/*
 * Qualifier annotation, kept at runtime, that sets one binding apart from others of the same type.
 */
package app.di4;

import javax.inject.Qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ComponentMarker {}
