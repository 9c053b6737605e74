/*
 * Immutable rule identity: an id plus a Priority that is never null, because the constructor
 * replaces null with the default. Equality uses the id and the whole priority, so rules that share
 * an id but differ in priority are distinct.
 */
package com.tellerix.nl.rules.parse.node;

import java.io.Serializable;
import java.util.Objects;

/**
 * A rule's id together with its priority.
 */
public final class Rule implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Rule EMPTY = new Rule("", Priority.getDefault());

    private final String id;
    private final Priority priority;

    private Rule(String id, Priority priority) {
        this.id = id;
        this.priority = priority == null ? Priority.getDefault() : priority;
    }

    public static Rule from(String id, Priority priority) {
        return new Rule(id, priority);
    }

    public static Rule empty() {
        return EMPTY;
    }

    public String getId() {
        return id;
    }

    /**
     * Exposes only the numeric value; the priority's id shows up only through toString.
     */
    public int getPriority() {
        return priority.getValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Rule)) return false;
        Rule other = (Rule) o;
        return Objects.equals(id, other.id) && Objects.equals(priority, other.priority);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, priority);
    }

    @Override
    public String toString() {
        // A rule with id greet and priority high@1 prints "greet::high@1".
        return id + "::" + priority;
    }
}
