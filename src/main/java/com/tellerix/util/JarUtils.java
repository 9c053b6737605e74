/*
 * Turns a class-relative resource into a URI; a missing resource gives null, then
 * NullPointerException.
 */
package com.tellerix.util;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class JarUtils {
  public static URI getDirectoryForResource(Class<?> clazz, String relPath) throws URISyntaxException {
    URL url = clazz.getResource(relPath);
    return url.toURI();
  }
}
