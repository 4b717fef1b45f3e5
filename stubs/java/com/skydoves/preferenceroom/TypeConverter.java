// Stand-in for PreferenceRoom's @TypeConverter (com.github.skydoves:preferenceroom, not served
// here). Names the class that turns a field's value into a storable one and back.
package com.skydoves.preferenceroom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeConverter {
  Class<?> value();
}
