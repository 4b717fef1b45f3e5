// Stand-in for PreferenceRoom's @PreferenceEntity (com.github.skydoves:preferenceroom, not served
// here). Names the SharedPreferences file an entity class describes.
package com.skydoves.preferenceroom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceEntity {
  String value();
}
