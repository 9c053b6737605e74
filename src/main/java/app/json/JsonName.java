/*
 * An annotation kept at runtime giving a primary name, plus alternates that default to empty.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonName {

    String value();

    String[] alternate() default {};
}
