/*
 * Identifies a rule by its goal, its priority and a multimap of flagged signals. Router values are
 * the signals stored under key "r".
 */
package com.tellerix.nl.rules.parse.node;

import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;
import com.tellerix.util.collect.MultiMapWrapper;

import java.io.Serializable;
import java.util.Objects;

public class RuleIdentifier
implements Serializable
{
    private static final long serialVersionUID = -1977860475054576626L;

    private final String                goal;

    private final Priority              priority;

    private final SetMultimap<String, String> flaggedSignals;

    public RuleIdentifier(String goal, Priority priority, SetMultimap<String, String> flaggedSignalsMap)
    {
        this.goal  = goal;
        this.priority = priority;
        // The signals are kept in a MultiMapWrapper built from the supplied map.
        this.flaggedSignals = new MultiMapWrapper<>(flaggedSignalsMap);
    }

    public RuleIdentifier(String goal, Priority priority)
    {
        this.goal  = goal;
        this.priority = priority;
        this.flaggedSignals = new MultiMapWrapper<>();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RuleIdentifier ruleIdentifier = (RuleIdentifier)o;
        // The double negation reduces to requiring goal, priority and flagged signals to all be
        // equal.
        return !(!Objects.equals(goal, ruleIdentifier.goal) || !Objects.equals(priority, ruleIdentifier.priority) || !Objects.equals(flaggedSignals, ruleIdentifier.flaggedSignals));
    }

    public Multimap<String, String> getFlaggedSignals()
    {
        return flaggedSignals;
    }

    public String getGoal()
    {
        return goal;
    }

    /**
     * Returns the numeric priority, so a null priority throws a NullPointerException here.
     */
    public int getPriority() { return priority.getValue(); }

    public String[] getRouter() { return flaggedSignals.get("r").toArray(new String[0]); }

    public boolean hasRouter() { return flaggedSignals.containsKey("r"); }

    @Override
    public int hashCode()
    {
        // Flagged signals are left out of the hash. This stays consistent with equals because
        // equal identifiers share goal and priority, but identifiers differing only in signals
        // collide.
        return Objects.hash(goal, priority);
    }

    @Override
    public String toString()
    {
        // Produces text such as goal::priority::signals.
        return String.format("%s::%s::%s", goal, priority, flaggedSignals.toString());
    }
}
