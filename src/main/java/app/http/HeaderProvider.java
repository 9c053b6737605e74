/*
 * Supplies the header name-to-value map that HttpUtils adds to a request.
 */
package app.http;

import java.util.Map;

public interface HeaderProvider {
  public Map<String, String> getMap();
}
