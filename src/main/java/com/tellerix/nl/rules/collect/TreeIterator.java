/*
 * Walks a TreeNode tree depth-first with an explicit stack and emits one string per leaf: the data
 * from the root down to that leaf, joined by spaces.
 */
package com.tellerix.nl.rules.collect;

import com.google.common.base.Joiner;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Stack;

/**
 * Iterator that performs a depth-first traversal over a tree,
 * and joins leaves with root
 */
public class TreeIterator implements Iterator<String>
{
    private static final Joiner JOINER = Joiner.on(" ");

    /**
     * Holds pending nodes; a non-empty stack always still leads to a leaf, because only nodes with
     * children get expanded.
     */
    private final Stack<TreeNode> nodeStack;

    TreeIterator(TreeNode root)
    {
        nodeStack = new Stack<>();
        nodeStack.push(root);
    }

    private String getRootToLeafPath(TreeNode leaf)
    {
        // The path is collected leaf-first, then read backwards.
        Deque<String> path = new LinkedList<>();

        TreeNode node = leaf;
        while (node != null)
        {
            path.add(node.getData());
            node = node.getParent();
        }

        // Runs of spaces collapse and ends are trimmed, so nodes with empty data add nothing, e.g.
        // root "" and leaf "hi" give "hi".
        return JOINER.join(path.descendingIterator())
                            .replaceAll(" +", " ")
                            .trim();
    }

    @Override
    public boolean hasNext()
    {
        return !nodeStack.isEmpty();
    }

    @Override
    public String next()
    {
        // Children are pushed in list order, so the last child pops first and sibling paths come
        // out in reverse insertion order. Null is returned only when called on an empty stack.
        while (!nodeStack.isEmpty())
        {
            TreeNode node = nodeStack.pop();

            if (!node.hasChildren())
            {
                return getRootToLeafPath(node);
            }
            else
            {
                // descend to visit children
                node.getChildren().forEach(nodeStack::push);
            }
        }

        return null;
    }
}
