package com.tellerix.util.collect;

import com.google.common.collect.ImmutableMap;
import com.tellerix.util.Canonicalizer;
import com.tellerix.util.MorePreconditions;

import com.google.common.hash.BloomFilter;
import com.google.common.hash.Funnel;
import com.google.common.hash.PrimitiveSink;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A memory efficient, fast lookup trie for arbitrary values of T keyed by {@link String}s.
 * Use the builder instance to populate and write the data structure. After that, calls to {@link #get(String)} and
 * {@link #getIfPrefix(String)} will query the internal backing array looking for entries.
 *
 * @param <T> the value type
 */
public class FastRadixStringTrie<T> implements Serializable {

    /**
     * Node layout in data: key length; the key packed two chars per int (char i in the low 16
     * bits, char i+1 in the high); a token with the child count in the low 16 bits and HAS_PAYLOAD
     * set when a payload exists; the payload index if flagged; then one absolute offset per child.
     * Example: "abc" with a payload and 2 children is [3, 'b'<<16|'a', 'c', 0xFFFF0002,
     * payloadIndex, offset1, offset2].
     */
    private static final int     CHILDREN_LENGTH_MASK = 65535;
    private static final int     HAS_PAYLOAD          = 0xFFFF0000;
    private static final long    serialVersionUID     = -1088640856434382048L;
    /**
     * The root is written first, so lookups start at offset 0. The child count must fit in the low
     * 16 bits.
     */
    private final        int[]   data;
    /**
     * Payloads are deduplicated by equals, and data holds indexes into this array. Serializing the
     * trie requires them to be serializable.
     */
    private final        Object[] payloads;

    private FastRadixStringTrie(int[] data, Object[] payloads) {
        this.data = data;
        this.payloads = payloads;
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    /**
     * Binary search over the child slots [start, start + length). data[mid] is a child's offset,
     * and the low 16 bits of data[offset + 1] are its first char. This relies on children being
     * sorted by first char and on non-empty child keys. It returns the slot index, not the offset.
     */
    private int findChild(int start, int length, char c) {
        int low = start;
        int high = start + length - 1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            int d = data[data[mid] + 1];
            int cmp =  Character.compare((char)d, c);

            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp > 0) {
                high = mid - 1;
            } else {
                return mid; // key found
            }
        }
        return -1;  // key not found.
    }

    /**
     * First pass, which must run before write. It assigns the payload indexes that write reads,
     * and marks a node with -1 in sharedNodes when h returns false. Node equality is structural,
     * so the mark covers every equal subtree.
     */
    private static void tabulate(Node n, WriteState state, BloomFilter<Node> sharedNodeCheck) {

        if (!sharedNodeCheck.mightContain(n)) {
            state.sharedNodes.put(n, -1);
        }

        // Equal payloads share one index, assigned in first-visit order.
        if (n.payload != null && !state.sharedPayloads.containsKey(n.payload)) {
            state.sharedPayloads.put(n.payload, state.payloads.size());
            state.payloads.add(n.payload);
        }

        for (Node child : n.children) {
            tabulate(child, state, sharedNodeCheck);
        }
    }

    /**
     * Second pass, depth first: appends this node to state.data and returns its offset.
     */
    private static int write(Node n, WriteState state) {

        int myOffset = state.data.size();
        // A marked node records where it was written, so later equal subtrees point here instead
        // of being written again.
        if (state.sharedNodes.containsKey(n)) {
            state.sharedNodes.put(n, myOffset);
        }
        int keyLength = n.key.length();
        boolean hasPayload = n.payload != null;
        int childrenCount = n.children.length;

        // preamble: key length
        state.data.add(keyLength);

        // packed key value, 2 characters per int
        int i;
        for (i = 0; i < keyLength; i += 2) {
            if (i + 1 < keyLength) {
                state.data.add(((int) n.key.charAt(i + 1) << 16) | (int) n.key.charAt(i));
            } else {
                state.data.add((int) n.key.charAt(i));
            }
        }

        // child node count, flagged when a payload index follows
        if (hasPayload) {
            state.data.add(HAS_PAYLOAD | childrenCount);
            state.data.add(state.sharedPayloads.get(n.payload));
        } else {
            state.data.add(childrenCount);
        }

        // reserve one slot per child for its offset
        int childSectionOffset = state.data.size();
        // Slots are reserved before any child is written, because children are appended after them
        // and their offsets are known only once written.
        for (int child = 0; child < childrenCount; child++) {
            state.data.add(0);
        }
        int[] childOffsets = new int[childrenCount];
        for (int child = 0; child < childrenCount; child++) {
            Integer shared = state.sharedNodes.get(n.children[child]);
            // -1 means marked but not yet written, so the first occurrence is written in full.
            if (shared != null && shared >= 0) {
                childOffsets[child] = shared;
            } else {
                childOffsets[child] = write(n.children[child], state);
            }
        }

        // fill in the reserved child offset slots
        for (int child = 0; child < childrenCount; child++) {
            state.data.set(childSectionOffset + child, childOffsets[child]);
        }

        return myOffset;
    }

    /**
     * Retrieves the value mapped to the supplied key.
     *
     * @param s the key
     * @return the value of type {@code T}
     */
    public T get(String s) {
        int o = 0;
        int sLength = s.length();
        int sPos = 0;

        while (true) {

            int keyLength = data[o++];
            int i = 0;
            while (i < keyLength && sPos < sLength) {
                int v = data[o + (i / 2)];
                if (i++%2 != 0) {
                    v >>>= 16;
                }
                if ((char)v != s.charAt(sPos++)) {
                    return null;
                }
            }

            // Skips the packed key, (keyLength + 1) / 2 ints; for example, 2 for a 3-char key.
            int index = o + (keyLength+1)/2;
            int payloadToken = data[index++];

            // the key is used up: it matches only if this node's whole key was consumed and it carries a payload
            if (sPos == sLength) {
                //noinspection unchecked
                return (i == keyLength && (payloadToken & HAS_PAYLOAD) != 0) ? (T)payloads[data[index]] : null;
            }

            int childrenCount = payloadToken & CHILDREN_LENGTH_MASK;

            if (childrenCount == 0) {
                return null;
            }

            // Skip the payload index so that index points at the first child slot.
            if ((payloadToken & HAS_PAYLOAD) != 0) {
                index++;
            }

            // sPos is still inside s here. The child's first char is compared again on the next
            // pass.
            int childId = findChild(index, childrenCount, s.charAt(sPos));
            if (childId < 0) {
                return null;
            }

            o = data[childId];
        }
    }

    /**
     * Gives back a map of the values whose keys are prefixes of the incoming request string, the string itself included.
     *
     * @param s the key
     * @return a {@link Map} of all the matches, keyed by the matching prefix.
     */
    public Map<String, T> getIfPrefix(String s) {
        // Starts as the shared immutable empty map and is replaced by an AdaptiveMap at the first
        // hit, so the result is immutable when nothing matches.
        Map<String, T> results = ImmutableMap.of();

        int o = 0;
        int sLength = s.length();
        int sPos = 0;

        while (true) {

            int keyLength = data[o++];
            int i = 0;
            while (i < keyLength && sPos < sLength) {
                //noinspection MagicNumber
                int v = data[o + (i / 2)];
                if (i++ % 2 != 0) {
                    v >>>= 16;
                }
                if ((char) v != s.charAt(sPos++)) {
                    return results;
                }
            }

            int index = o + (keyLength + 1) / 2;
            int payloadToken = data[index++];

            // add the payload here if present and this node's whole key matched
            if ((payloadToken & HAS_PAYLOAD) != 0) {
                // Keys are the prefix of s consumed so far. With values for "a" and "abc",
                // querying "abcd" yields both. A value under the empty key matches every query.
                if (i == keyLength) {
                    if (results.isEmpty()) {
                        results = AdaptiveMap.create();
                    }
                    //noinspection unchecked
                    results.put(s.substring(0,sPos), (T)payloads[data[index]]);
                }
                index++;
            }
            // Checked after the payload so that the value for s itself is included.
            if (sPos == sLength) {
                return results;
            }

            int childrenCount = payloadToken & CHILDREN_LENGTH_MASK;

            if (childrenCount <= 0) {
                return results;
            }

            int childId = findChild(index, childrenCount, s.charAt(sPos));
            if (childId < 0) {
                return results;
            }

            o = data[childId];
        }
    }

    private static class WriteState {

        final ArrayList<Integer> data = new ArrayList<>();
        final List<Object>       payloads = new ArrayList<>();
        final Map<Node, Integer> sharedNodes = new HashMap<>();
        final Map<Object, Integer> sharedPayloads = new HashMap<>();

    }

    public static class Builder<T> {

        private final Canonicalizer interner;
        private final Node          root;
        /**
         * Counts nodes created below the root, summed from addLeaf and forkLeaf. build passes it
         * to d_2.a with the funnel.
         */
        private int nodeCount;

        public Builder() {
            this.interner = new Canonicalizer();
            this.root = Node.newRoot();
        }

        /**
         * Constructs and returns a populated, immutable {@link FastRadixStringTrie} instance.
         *
         * @return a new {@link FastRadixStringTrie}
         */
        public FastRadixStringTrie<T> build() {
            WriteState state = new WriteState();
            // tabulate must precede write, which reads the payload indexes and marks it records.
            // Nodes must not change between the two passes, since they are hash keys.
            tabulate(root, state, BloomFilter.create(Node.FUNNEL, nodeCount));

            write(root, state);
            return new FastRadixStringTrie<>(state.data.stream().mapToInt(Integer::intValue).toArray(), state.payloads.toArray());
        }

        /**
         * Adds a key/value pair to the tree. If the key is already known it will replace the current value.
         *
         * @param key the key
         * @param value the value
         */
        public void put(String key, T value) {
            // Payload types must be non nullable as they are used as an absence signal in some structural elements
            put(root, key, 0, MorePreconditions.checkNonNull(value));
        }

        /**
         * Case 3 recursion always leaves position before the end, so key.isEmpty holds only for
         * the empty key, whose value goes to the root.
         */
        private void put(Node node, String key, int position, Object value) {

            if (key.isEmpty()) {
                node.setPayload(value, interner);
                return;
            }

            Node childNode = node.findChild(key.charAt(position));
            if (childNode == null) {
                nodeCount += node.addLeaf(key.substring(position), value, interner);
                return;
            }

            int matchedCount;
            int childKeyLength = childNode.key.length();
            int targetKeyLength = key.length();
            // The first char already matched through findChild, so a mismatch has matchedCount of
            // at least 1 and the split keeps a non-empty prefix.
            for (matchedCount = 0 ; matchedCount < childKeyLength && position < targetKeyLength ; position++, matchedCount++ ) {
                if (childNode.key.charAt(matchedCount) != key.charAt(position)) {
                    nodeCount += childNode.forkLeaf(matchedCount, key.substring(position), value, interner);
                    return;
                }
            }

            if (position == targetKeyLength) {
                if (matchedCount == childKeyLength) {
                    // entire child was a match, so the child gains the payload, the target key ends on this fork - case 1
                    childNode.setPayload(value, interner);

                } else {
                    // child key is now a fork from this spot; payload belongs to the child - case 2
                    nodeCount += childNode.forkLeaf(matchedCount, key.substring(position), value, interner);
                }
            } else {
                // we iterated over the childs entire key and we haven't matched everything yet so continue, child may have grandchildren
                // that have the rest - case 3
                put(childNode, key, position, value);
            }
        }
    }

    private static class Node {

        private static final Node[] EMPTY_NODE_ARRAY = new Node[0];
        /**
         * Feeds the key, the payload hash (0 for null) and all children recursively, so equal
         * subtrees give identical input, in line with equals and hashCode.
         */
        static final Funnel<Node> FUNNEL = new Funnel<Node>() {
            @Override
            public void funnel(Node node, PrimitiveSink p) {
                p.putUnencodedChars(node.key);

                p.putInt((node.payload != null) ? node.payload.hashCode() : 0 );
                for (Node child : node.children) {
                    funnel(child, p);
                }
            }
        };

        String key;
        Object payload;
        Node[] children;

        Node(String segment, Object payload, Node[] children) {
            this.key = segment.intern();
            this.payload = payload;
            this.children = children;
        }

        /**
         * Children stay sorted by first char. When c is missing this returns -(insertion point +
         * 1).
         */
        private int childIndex(char c) {
            int low = 0;
            int high = children.length - 1;

            while (low <= high) {
                int mid = (low + high) >>> 1;

                int midVal = Character.compare(children[mid].key.charAt(0), c);

                if (midVal < 0) {
                    low = mid + 1;
                } else if (midVal > 0) {
                    high = mid - 1;
                } else {
                    return mid;
                }
            }
            return -(low + 1);
        }

        static Node newRoot() {
            return new Node("", null, EMPTY_NODE_ARRAY);
        }

        /**
         * The caller guarantees that no child starts with targetKey's first char. Example: with
         * children starting a and c, adding "b..." gives -2, so index 1 and order a, b, c.
         */
        int addLeaf(String targetKey, Object payload, Canonicalizer interner) {

            Node leaf = new Node(targetKey.intern(), interner.intern(payload), EMPTY_NODE_ARRAY);

            Node[] newChildren = new Node[children.length + 1];

            if (children.length == 0) {
                newChildren[0] = leaf;
            } else {

                int index = -(childIndex(targetKey.charAt(0))+1);

                if (index > 0) {
                    // copy all nodes prior to the insertion point
                    System.arraycopy(children, 0, newChildren, 0, index);
                }
                newChildren[index] = leaf;

                if (index < children.length) {
                    // copy all nodes after the insertion index to the max
                    System.arraycopy(children, index, newChildren, index + 1, children.length - index);
                }

            }
            this.children = newChildren;

            return 1;
        }

        /**
         * Equality and hashCode cover the whole subtree, so their cost grows with its size and
         * they change whenever a descendant changes.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Node node = (Node) o;
            return Objects.equals(key, node.key) &&
                Objects.equals(payload, node.payload) &&
                Arrays.equals(children, node.children);
        }

        Node findChild(char c) {
            int childIndex = childIndex(c);
            return childIndex >= 0 ? children[childIndex] : null;
        }

        /**
         * Splits this node's key at forkPoint. This node keeps the prefix, and a new tail node
         * takes the old payload and children.
         */
        int forkLeaf(int forkPoint, String remainder, Object payload, Canonicalizer interner) {

            // if the remainder for the fork is empty we need to special case the data propagation

            if (remainder.isEmpty()) {
                // the input key is a prefix of this key and should gain a payload
                Node newInferior = new Node(key.substring(forkPoint).intern(), this.payload, children);
                // Example: "abcd" with payload P and an insert ending after "ab" becomes "ab" with
                // the new payload over one child "cd" holding P.
                this.key = key.substring(0, forkPoint).intern();
                this.payload = interner.intern(payload);
                this.children = new Node[] { newInferior };
                return 1;
            }

            // here both the target key and this node's key have more data, break the key and copy this node's payload to the tail
            Node inferior = new Node(key.substring(forkPoint).intern(), this.payload, children);
            Node leaf = new Node(remainder.intern(), interner.intern(payload), EMPTY_NODE_ARRAY);

            Node[] newChildren;
            // The two tails differ at their first char, so comparing it keeps children sorted.
            // Example: "abcd" forked at 2 with remainder "xy" becomes "ab" over "cd" (old payload
            // and children) and "xy".
            if (leaf.key.charAt(0) < inferior.key.charAt(0)) {
                newChildren = new Node[] {leaf, inferior};
            } else {
                newChildren = new Node[] {inferior, leaf};
            }

            this.key = key.substring(0, forkPoint).intern();
            // No stored key ends inside a node's key, so the shortened prefix carries no payload.
            this.payload = null;
            this.children = newChildren;

            return 2;
        }

        @Override
        public int hashCode() {
            int result = (key != null) ? key.hashCode() : 0;
            result = 31 * result + ((payload != null) ? payload.hashCode() : 0);
            result = 31 * result + Arrays.hashCode(children);
            return result;
        }

        void setPayload(Object payload, Canonicalizer interner) {
            this.payload = interner.intern(payload);
        }

    }
}
