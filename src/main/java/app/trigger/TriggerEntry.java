/*
 * Pairs a trigger name, which has a setter, with an integer id; the constructor takes the name
 * before the id.
 */
package app.trigger;

public class TriggerEntry {
  int id;
  String name;

  public TriggerEntry(String n, int id) {
    this.name = n;
    this.id = id;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
