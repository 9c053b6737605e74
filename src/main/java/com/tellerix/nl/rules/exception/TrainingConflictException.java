/*
 * Checked exception raised when one pattern ends at leaf nodes of two different labels, naming
 * both labels.
 */
package com.tellerix.nl.rules.exception;

public class TrainingConflictException extends Exception{
  public TrainingConflictException(final String label1, final String label2) {
    super(String.format("[Training Conflict] Same patterns exists in multiple labels : [%s, %s]", label1, label2));
  }
}
