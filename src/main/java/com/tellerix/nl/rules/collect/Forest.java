/*
 * Keeps an ordered list of tree roots and yields every root-to-leaf path of each tree as one
 * space-joined string, tree after tree. merge grafts another forest onto this one, so repeated
 * merges build every combination of the pieces.
 */
package com.tellerix.nl.rules.collect;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class Forest implements Iterable<String>
{
    private final List<TreeNode> roots;

    public Forest()
    {
        roots = Lists.newArrayList();
    }

    public void addRoot(String data)
    {
        roots.add(TreeNode.createRoot(data));
    }

    public void addRoots(List<TreeNode> nodes)
    {
        roots.addAll(nodes);
    }

    public List<TreeNode> getRoots()
    {
        return roots;
    }

    public boolean isEmpty()
    {
        return roots.isEmpty();
    }

    @Override
    public Iterator<String> iterator()
    {
        // Concatenates the per-root iterators lazily, so the paths of one tree all come out before
        // the next tree starts.
        return Iterators.concat(roots.stream().map(TreeNode::iterator).iterator());
    }

    public void merge(Forest forest)
    {
        // An empty forest takes deep copies of the other forest's roots. Otherwise each leaf here
        // gets a copy of every other root, e.g. "a" merged with roots "b","c" iterates "a c" then
        // "a b".
        if (roots.isEmpty())
        {
            forest.roots.forEach(root -> roots.add(root.copy()));
        }
        else
        {
            roots.stream().flatMap(node -> node.getLeaves().stream())
                            .forEach(leaf -> forest.roots.forEach(leaf::addChild));
        }
    }
}
