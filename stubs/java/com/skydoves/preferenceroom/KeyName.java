// Stand-in for PreferenceRoom's @KeyName (com.github.skydoves:preferenceroom, not served here).
// Names the preference key a field is stored under.
package com.skydoves.preferenceroom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyName {
  String value();
}
