/*
 * Callback that receives one string result through onResult.
 */
package app.trigger.callback;

public interface ResultCallback {
  void onResult(String result);
}
