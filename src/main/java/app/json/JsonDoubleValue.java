/*
 * An annotation kept at runtime holding one required double value for reflection.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonDoubleValue {

    double value();
}
