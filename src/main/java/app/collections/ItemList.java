/*
 * Wraps a private copy of a list together with an int kind and a locked flag, which the only
 * constructor sets to false. Equality, hashing and text use the items and the flag but never kind,
 * so two lists with different kinds can be equal.
 */
package app.collections;

import java.util.ArrayList;

public final class ItemList<E> {
  
  public final int kind;
  
  public final ArrayList<E> items;
  
  public final boolean locked;
  
  public ItemList(int kind, ArrayList<? extends E> list) {
    // Copies the given list, so later changes to the caller's list do not show here; a null list
    // throws NullPointerException.
    items = new ArrayList<>(list);
    this.kind = kind;
    this.locked = false;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ItemList)) {
      return false;
    }
    ItemList that = (ItemList) o;
    return items.equals(that.items) && locked == that.locked;
  }

  @Override
  public int hashCode() {
    return items.hashCode() ^ ((Boolean)locked).hashCode();
  }

  @Override
  public String toString() {
    return "{ " + items + " }";
  }
}
