/*
 * Checked exception thrown by addChild when an equal child is already present, carrying that
 * existing child for the caller.
 */
package com.tellerix.nl.rules.exception;

import com.tellerix.nl.rules.match.node.Node;

public class TrieChildExistsException extends Exception {
  private final Node existingChild ;

  public TrieChildExistsException(final Node existingChild) {
    super("The child for the node already exists");
    this.existingChild = existingChild;
  }

  public Node getExistingChild() {
    return existingChild;
  }
}
