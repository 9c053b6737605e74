package com.tellerix.nl.rules.parse.node;

/**
 * Where a node is defined: in the global rules or in one label's rules.
 */
public enum NodeScope {
    GLOBAL,
    LABEL
}
