/*
 * Null checks that return their argument so they can be used inline.
 */
package com.tellerix.util;

import com.google.common.base.Strings;
import com.google.common.base.Verify;

import java.util.Objects;

public class MorePreconditions {

  public static <T> T checkNonNull(T reference,
                                   String errorMessageTemplate,
                                   Object... errorMessageArgs) {
    if (reference == null) {
      // lenientFormat builds the message only on failure and tolerates a mismatched count of %s
      // placeholders.
      throw new NullPointerException(Strings.lenientFormat(errorMessageTemplate, errorMessageArgs));
    }
    return reference;
  }

  public static <T> T verifyNotNull(T reference,
                                    String errorMessageTemplate,
                                    Object... errorMessageArgs) {
    // Fails with Guava's VerifyException rather than NullPointerException.
    Verify.verify(reference != null, errorMessageTemplate, errorMessageArgs);
    return reference;
  }

  public static <T> T checkNonNull(final T item) {
    // Same check, with no message.
    return Objects.requireNonNull(item);
  }
}
