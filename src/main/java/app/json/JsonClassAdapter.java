/*
 * An annotation kept at runtime that names a class, with nullSafe defaulting to true.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonClassAdapter {

    Class value();

    boolean nullSafe() default true;

}
