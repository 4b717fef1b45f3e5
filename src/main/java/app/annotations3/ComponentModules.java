/*
 * Type annotation holding module names, empty by default; CLASS retention hides it from runtime
 * reflection.
 */
package app.annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@interface ComponentModules {
  String[] modules() default {};
}
