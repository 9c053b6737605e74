/*
 * Lifecycle states a speech session passes through, ending in completion, error or cancel.
 */
package speech.session;

public enum SessionState {
  INIT,
  CONNECTING,
  SENDING,
  WAITING_RESULT,
  STREAMING,
  GOT_RESULT,
  COMPLETE,
  GOT_ERROR,
  CANCELED
}
