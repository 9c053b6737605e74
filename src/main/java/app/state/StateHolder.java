/*
 * Groups publicly writable fields that callers share directly, plus one final raw-typed list.
 */
package app.state;

import java.util.ArrayList;

// Mutable state container.

public final class StateHolder {

  public boolean enabled;
  public int[] values;
  public int start;
  public int end;
  public int offset;
  public int size;
  public int count;
  public int limit;
  public Cursor2 parent;
  public int index;

  public final ArrayList items;

  /**
   * After construction only items is non-null; the int fields start at zero and enabled is false.
   */
  public StateHolder() {
    this.values = null;
    this.start = 0;
    this.end = 0;
    this.items = new ArrayList();
  }

}
