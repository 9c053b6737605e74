/*
 * Describes a node with final fields except for the leaf flag, which starts false and can only be
 * switched on. The shorter constructor delegates to the full one with a default attributes object.
 */
package com.tellerix.nl.rules.parse.node;

import com.tellerix.nl.rules.match.node.NodeType;
import com.tellerix.nl.rules.match.token.attribute.EmptyTokenAttribute;
import com.tellerix.nl.rules.match.token.attribute.TokenAttribute;

/**
 * One node of an expanded rule: its type, scope, name, label, rule and attributes. The last node
 * of an expansion is flagged as a leaf.
 */
public class NodeInfo {
    private final NodeType nodeType;
    private final NodeScope nodeScope;
    private final String nodeName;
    private final String label;
    private final Rule rule;
    private final TokenAttribute attributes;
    /**
     * One-way flag: setLeafNode sets it and nothing clears it.
     */
    private boolean leafNode;

    public NodeInfo(NodeType nodeType, NodeScope nodeScope, String nodeName, String label, Rule rule) {
        // Nodes built without attributes get EmptyTokenAttribute.getInstance() as their
        // attributes.
        this(nodeType, nodeScope, nodeName, label, rule, EmptyTokenAttribute.getInstance());
    }

    public NodeInfo(NodeType nodeType, NodeScope nodeScope, String nodeName, String label, Rule rule,
            TokenAttribute attributes) {
        this.nodeType = nodeType;
        this.nodeScope = nodeScope;
        this.nodeName = nodeName;
        this.label = label;
        this.rule = rule;
        this.attributes = attributes;
    }

    public NodeType getNodeType() {
        return nodeType;
    }

    public NodeScope getNodeScope() {
        return nodeScope;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getLabel() {
        return label;
    }

    public Rule getRule() {
        return rule;
    }

    public TokenAttribute getAttributes() {
        return attributes;
    }

    public boolean isLeafNode() {
        return leafNode;
    }

    public void setLeafNode() {
        leafNode = true;
    }

    @Override
    public String toString() {
        // Label, rule and attributes are left out: a node named greet in GLOBAL scope prints as
        // its type followed by ":greet:GLOBAL".
        return String.format("%s:%s:%s", nodeType, nodeName, nodeScope);
    }
}
