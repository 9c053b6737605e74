/*
 * Class-level annotation kept at runtime that names a serializer factory class and a type adapter
 * class, each with a default.
 */
package app.serial;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface SerializerBinding {

  Class<? extends SerializerFactory> serializerFactory() default SerializerFactory.DefaultSerializerFactory.class;

  // The default is the TypeAdapter base type itself, so it stands apart from any more specific
  // adapter given here.
  Class<? extends TypeAdapter> value() default TypeAdapter.class;
}
