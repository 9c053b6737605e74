/*
 * A mutable tree node with string data, a parent link and an ordered child list; nodes are created
 * only through createRoot, createChild, copy or addChild. Attaching an existing node copies its
 * whole subtree under the new parent. This lets one subtree be grafted under many leaves without
 * sharing children. TreeIterator reads data and parent links to build paths.
 */
package com.tellerix.nl.rules.collect;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class TreeNode
{
    private final String data;
    private final TreeNode parent;
    private final List<TreeNode> children;

    private TreeNode(String data, TreeNode parent)
    {
        this.data = data;
        this.parent = parent;
        this.children = Lists.newArrayList();
    }

    private TreeNode addChild(String value)
    {
        TreeNode child = new TreeNode(value, this);
        children.add(child);
        return child;
    }

    public static TreeNode createChild(String value, TreeNode parent)
    {
        return parent.addChild(value);
    }

    public static TreeNode createRoot(String value)
    {
        return new TreeNode(value, null);
    }

    /**
     * Recursive; a node without children is itself a leaf, so a lone root returns just itself.
     */
    private static void gatherLeaves(TreeNode node, ImmutableList.Builder<TreeNode> builder)
    {
        if (node.children.isEmpty())
        {
            builder.add(node);
        }
        else
        {
            node.children.forEach(child -> gatherLeaves(child, builder));
        }
    }

    public TreeNode copy()
    {
        // The copy keeps the same parent reference but is not entered in that parent's child list;
        // its children are rebuilt as fresh subtrees.
        TreeNode newNode = new TreeNode(data, parent);

        for (TreeNode child : children)
        {
            newNode.addChild(child);
        }
        return newNode;
    }

    public ImmutableList<TreeNode> getChildren()
    {
        // Returns a snapshot, so callers cannot edit the live list.
        return ImmutableList.copyOf(children);
    }

    public String getData()
    {
        return data;
    }

    public ImmutableList<TreeNode> getLeaves()
    {
        ImmutableList.Builder<TreeNode> builder = new ImmutableList.Builder<>();
        gatherLeaves(this, builder);
        return builder.build();
    }

    public TreeNode getParent()
    {
        return parent;
    }

    public boolean hasChildren()
    {
        return !children.isEmpty();
    }

    public Iterator<String> iterator()
    {
        return new TreeIterator(this);
    }

    public TreeNode addChild(TreeNode child)
    {
        // Rebuilds the child and all its descendants under this node recursively; the source node
        // and its tree are left untouched.
        TreeNode newChild = new TreeNode(child.data, this);

        for (TreeNode grandChild : child.children)
        {
            newChild.addChild(grandChild);
        }
        children.add(newChild);
        return newChild;
    }
}
