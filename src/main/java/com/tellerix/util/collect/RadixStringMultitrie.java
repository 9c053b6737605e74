/*
 * Stores string keys that each map to a set of values as a radix tree, built in mutable form and
 * then packed into a compact byte encoding. Builder.put grows a tree of Node objects whose child
 * arrays are sorted by first character. Builder.build runs tabulate and then write. tabulate
 * registers nodes, keys longer than two chars and distinct value arrays; write serializes the tree
 * depth first into 1 MiB hunks and back-patches child offsets. The finished trie answers exact,
 * extension and prefix lookups and iteration by decoding nodes on demand. For each node header it
 * must call readKey, readPayload and readChildren in that order, because they consume the bytes
 * sequentially.
 */
package com.tellerix.util.collect;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.tellerix.util.MorePreconditions;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.hash.BloomFilter;
import com.google.common.hash.Funnel;
import com.google.common.hash.Funnels;
import com.google.common.hash.PrimitiveSink;
import com.google.common.primitives.Ints;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Read-only side of the structure, created only through Builder.build and the private constructor;
 * holds the encoded node bytes and the table of value arrays that node headers index into.
 */
public class RadixStringMultitrie<T> implements Iterable<Map.Entry<String, Set<T>>>, Serializable {

    private static final long serialVersionUID = 406591842743635109L;

    //////////////////////// Inner Instances ///////////////////////////////////////////////////////////////////////////

    private static final class EntryItrNode {
        /**
         * Decoded form of one node for the iterator: its own key fragment, its value array (empty
         * when it has none) and an iterator over its child offsets that advances as children are
         * visited.
         */
        final String key;
        final Object[] payload;
        final Iterator<Integer> childIterator;

        EntryItrNode(String key, Object[] payload, int[] children) {
            this.key = key;
            this.payload = payload;
            this.childIterator = Ints.asList(children).iterator();
        }
    }

    /**
     * Depth-first walk using an explicit stack instead of recursion; entries come out in
     * post-order, so every descendant entry is returned before the entry of its ancestor.
     */
    private final class StoreEntryIterator extends AbstractIterator<Map.Entry<String, Set<T>>> {
        private final Deque<EntryItrNode> stack = new ArrayDeque<>();
        /**
         * One reader serves the whole walk; every child visit seeks it to an absolute offset, so
         * no position needs to be restored between nodes.
         */
        private final ByteHunkReader reader = new ByteHunkReader(nodes);

        /**
         * The root is always the first node written, so a fresh reader at position 0 starts on its
         * header.
         */
        StoreEntryIterator() {
            EntryItrNode rootItrNode = readNode();
            EntryItrNode peek = rootItrNode;
            stack.addLast(peek);
        }

        /**
         * Reads key, then payload index, then child offsets, matching the byte order write emits;
         * an inline last child is recorded as the reader position right after the offsets.
         */
        private EntryItrNode readNode() {
            byte header = reader.read();

            String key = readKey(header, reader);
            Object[] payload = readPayload(header, reader);
            int[] children = readChildren(header, reader);

            return new EntryItrNode(key, payload, children);
        }

        /**
         * Each loop step either descends into the next unvisited child of the stack top or pops a
         * finished node, returning it when it carries values and otherwise continuing.
         */
        @Override
        protected Map.Entry<String, Set<T>> computeNext() {
            while (!stack.isEmpty()) {
                EntryItrNode peek = stack.getLast();

                if (peek.childIterator.hasNext()) {
                    int offset = peek.childIterator.next();
                    reader.seek(offset);

                    stack.addLast(readNode());
                } else {
                    // A node is popped only after its child iterator is exhausted, so all of its
                    // subtree has already been emitted.
                    EntryItrNode removed = stack.removeLast();

                    if (removed.payload.length > 0) {
                        StringBuilder sb = new StringBuilder();
                        // Deque iteration runs from first to last, i.e. from the root down to the
                        // popped node's parent, so concatenating their fragments rebuilds the full
                        // key; for fragments "", "ap", "pl" plus "e" the key is "apple".
                        for (EntryItrNode itr : stack) {
                            sb.append(itr.key);
                        }
                        return Maps.immutableEntry(sb.append(removed.key).toString(),
                                                   new WrappedArraySet<>(removed.payload));
                    }
                }
            }

            return endOfData();
        }
    }

    /**
     * Mutable builder-time tree node; key is the edge fragment from the parent, payloads the
     * canonical value array and children are kept sorted by their key's first character.
     */
    private static class Node {
        /**
         * Feeds a node and its whole subtree into a Bloom filter hash, so structurally equal
         * subtrees hash alike.
         */
        static final Funnel<Node> FUNNEL = new Funnel<Node>() {
            @Override
            public void funnel(Node node, PrimitiveSink primitiveSink) {
                primitiveSink.putUnencodedChars(node.key);
                // Identity hash suffices because PayloadCanonicalizer hands out one shared array
                // per distinct value set.
                primitiveSink.putInt(System.identityHashCode(node.payloads));

                for (Node child : node.children) {
                    funnel(child, primitiveSink);
                }
            }
        };

        private static final Node[] EMPTY_NODE_ARRAY = new Node[0];

        String key;
        Object[] payloads;
        Node[] children;

        /**
         * Keys are interned so repeated fragments share one String instance.
         */
        Node(String key, Object[] payloads, Node[] children) {
            this.key = key.intern();
            this.payloads = payloads;
            this.children = children;
        }

        /**
         * Deep structural equality over key, values and the entire child subtree; sharedNodes
         * relies on it so equal subtrees can be encoded once and referenced by offset.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Node node = (Node) o;

            return Objects.equals(key, node.key) && Arrays.equals(payloads, node.payloads) &&
                   Arrays.equals(children, node.children);
        }

        @Override
        public int hashCode() {
            int result = key != null ? key.hashCode() : 0;
            result = 31 * result + Arrays.hashCode(payloads);
            result = 31 * result + Arrays.hashCode(children);
            return result;
        }

        /**
         * The root has an empty key and no values; it is the only node allowed an empty key.
         */
        static Node newRoot() {
            return new Node("", EMPTY_OBJECT_ARRAY, EMPTY_NODE_ARRAY);
        }

        /**
         * Precondition: no existing child starts with key.charAt(0), as the caller checked with
         * findChild. Returns the number of nodes created, which Builder adds to nodeCount.
         */
        int addLeaf(String key, Object payload, PayloadCanonicalizer payloadCanonicalizer) {
            Node newTip = new Node(key.intern(), payloadCanonicalizer.singleton(payload), EMPTY_NODE_ARRAY);

            int prevChildCount = children.length;
            Node[] newChildren = new Node[prevChildCount + 1];

            if (prevChildCount == 0) {
                newChildren[0] = newTip;
            } else {
                // childIndex returns -(insertionPoint + 1) on a miss, so negating and subtracting
                // one recovers the slot; with children starting 'a' and 'm', adding 'f' gives -(-2
                // + 1) = 1.
                int index = -(childIndex(key.charAt(0)) + 1);

                if (index > 0) {
                    System.arraycopy(children, 0, newChildren, 0, index);
                }

                newChildren[index] = newTip;

                if (index < prevChildCount) {
                    System.arraycopy(children, index, newChildren, index + 1, prevChildCount - index);
                }
            }

            this.children = newChildren;

            return 1;
        }

        /**
         * Swaps in the canonical array for the enlarged set; if the value is already present the
         * same array comes back unchanged.
         */
        void addPayload(Object payload, PayloadCanonicalizer payloadCanonicalizer) {
            this.payloads = payloadCanonicalizer.expand(payloads, payload);
        }

        /**
         * Children are sorted by first char and no two share one, so a single char identifies at
         * most one child.
         */
        Node findChild(char c) {
            int index = childIndex(c);

            if (index >= 0) {
                return children[index];
            }

            return null;
        }

        /**
         * Splits this node at index: the part of its key from index on moves into a new child that
         * inherits the current values and children, and this node keeps the prefix. Returns the
         * number of nodes created.
         */
        int forkLeaf(int index, String subkey, Object payload, PayloadCanonicalizer payloadCanonicalizer) {
            // Empty subkey means the inserted key ends exactly at the split; inserting "ab" where
            // this node is "abc" leaves "ab" with the new value and one child "c" holding the old
            // values.
            if (subkey.isEmpty()) {
                Node tip = new Node(key.substring(index).intern(), payloads, children);

                this.key = key.substring(0, index).intern();
                this.payloads = payloadCanonicalizer.singleton(payload);
                this.children = new Node[] { tip };

                return 1;
            }

            // Otherwise the keys diverge at index. For node "abc" and inserted "abd" the split is
            // at 2: this node becomes "ab" with no values and children "c" (old content) and "d"
            // (new value).
            Node newTip = new Node(subkey.intern(), payloadCanonicalizer.singleton(payload), EMPTY_NODE_ARRAY);
            Node tip = new Node(key.substring(index).intern(), payloads, children);

            Node[] newBranch;
            // The two first chars differ because index is the point of mismatch, so this
            // comparison is enough to keep the sorted child order.
            if (newTip.key.charAt(0) < tip.key.charAt(0)) {
                newBranch = new Node[] { newTip, tip };
            } else {
                newBranch = new Node[] { tip, newTip };
            }

            this.key = key.substring(0, index).intern();
            this.payloads = EMPTY_OBJECT_ARRAY;
            this.children = newBranch;

            return 2;
        }

        /**
         * Binary search on the first char of each child key; returns the match index or
         * -(insertion point + 1), following the Arrays.binarySearch convention.
         */
        private int childIndex(char c) {
            int low = 0;
            int high = children.length - 1;

            while (low <= high) {
                int mid = (low + high) >>> 1;
                final int compare = Character.compare(children[mid].key.charAt(0), c);

                if (compare < 0) {
                    low = mid + 1;
                } else if (compare > 0) {
                    high = mid - 1;
                } else {
                    return mid;
                }
            }

            return -(low + 1); // key not found
        }
    }

    /**
     * Set view over a value array without copying. Elements are taken as already distinct, since
     * PayloadCanonicalizer never adds a duplicate. Any inherited method that tries to add or
     * remove an element throws UnsupportedOperationException.
     */
    private static class WrappedArraySet<T> extends AbstractSet<T> {
        final Object[] elements;

        WrappedArraySet(Object[] elements) {
            this.elements = elements;
        }

        @Override
        public boolean contains(Object o) {
            for (Object e : elements) {
                if (Objects.equals(e, o)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * When the argument is another array view, this scans its backing array directly instead
         * of going through its iterator.
         */
        @Override
        public boolean containsAll(Collection<?> c) {
            if (c instanceof WrappedArraySet) {
                Object[] ce = ((WrappedArraySet) c).elements;

                for (Object e : ce) {
                    if (!contains(e)) {
                        return false;
                    }
                }

                return true;
            }

            return super.containsAll(c);
        }

        /**
         * Sum of element hashes, matching the Set contract, so equal sets hash equally whatever
         * order their arrays hold the elements in; PayloadCanonicalizer depends on this.
         */
        @Override
        public int hashCode() {
            int hash = 0;

            for (Object e : elements) {
                if (e != null) {
                    hash += e.hashCode();
                }
            }

            return hash;
        }

        @Override
        public Iterator<T> iterator() {
            return new Iterator<T>() {
                private int offset = 0;

                @Override
                public boolean hasNext() {
                    return offset < elements.length;
                }

                @Override
                public T next() {
                    return (T) elements[offset++];
                }
            };
        }

        @Override
        public int size() {
            return elements.length;
        }
    }

    ///////////////////////// Trie Readers/Writers /////////////////////////////////////////////////////////////////////

    private static class ByteHunkWriter {
        /**
         * One fixed block of HUNK_SIZE bytes; limit tracks the highest slot written plus one.
         */
        private static class ByteHunk {
            final byte[] data = new byte[HUNK_SIZE];
            int limit = 0;

            /**
             * Trims only a partly filled hunk, normally the last one; a full hunk is returned
             * without copying.
             */
            byte[] asArray() {
                if (limit < data.length) {
                    byte[] shrunk = new byte[limit];
                    System.arraycopy(data, 0, shrunk, 0, limit);

                    return shrunk;
                }

                return data;
            }

            /**
             * Taking the maximum keeps limit from shrinking when write seeks back to patch child
             * offsets inside already written data.
             */
            void write(int slot, byte b) {
                data[slot] = b;
                limit = Math.max(limit, slot + 1);
            }
        }

        /**
         * Positions address this list as (hunk index << HUNK_BITS) | slot, so offsets written into
         * nodes stay valid across hunk boundaries.
         */
        final List<ByteHunk> hunks = new ArrayList<>();
        int hunkIndex;
        int slot;

        ByteHunkWriter() {
            hunks.add(new ByteHunk());
            this.hunkIndex = 0;
            this.slot = 0;
        }

        byte[][] asArray() {
            byte[][] array = new byte[hunks.size()][];

            for (int i = 0; i < hunks.size(); i++) {
                array[i] = hunks.get(i).asArray();
            }

            return array;
        }

        int position() {
            return (hunkIndex << HUNK_BITS) | slot;
        }

        /**
         * Used to return to reserved child-offset slots and then jump back to the end; the target
         * hunk must already exist.
         */
        void seek(int position) {
            this.hunkIndex = position >>> HUNK_BITS;
            this.slot = HUNK_MASK & position;
        }

        /**
         * When a hunk fills, the next one is appended at once, so the reader can step into it even
         * if it stays empty; the encoding is capped at HUNK_LIMIT hunks.
         */
        void write(byte b) {
            this.hunks.get(hunkIndex).write(slot++, b);

            if (slot >= HUNK_SIZE) {
                hunkIndex++;
                slot = 0;
                while (hunkIndex >= hunks.size()) { hunks.add(new ByteHunk()); }

                Preconditions.checkState(hunkIndex < HUNK_LIMIT, "exceeded maximum trie size");
            }
        }

        /**
         * Big-endian, most significant byte first; the ByteHunkReader methods assemble values in
         * the same order.
         */
        void writeFourByteInt(int i) {
            write((byte) (i >>> 24));
            write((byte) (i >>> 16));
            write((byte) (i >>> 8));
            write((byte) i);
        }

        /**
         * Keeps only the low 8 bits, so callers use it only for chars that isSingleByteEncodable
         * accepted.
         */
        void writeOneByteChar(char c) {
            write((byte) c);
        }

        void writeOneByteInt(int i) {
            write((byte) i);
        }

        void writeThreeByteInt(int i) {
            write((byte) (i >>> 16));
            write((byte) (i >>> 8));
            write((byte) i);
        }

        void writeTwoByteChar(char c) {
            write((byte) (c >>> 8));
            write((byte) c);
        }

        void writeTwoByteInt(int i) {
            write((byte) (i >>> 8));
            write((byte) i);
        }
    }

    /**
     * Sequential decoder over the hunk arrays produced by ByteHunkWriter.asArray; hunk caches the
     * current block so read skips the outer array lookup.
     */
    private static class ByteHunkReader {
        final byte[][] hunks;
        int hunkIndex;
        int slot;
        byte[] hunk;

        ByteHunkReader(byte[][] hunks) {
            this.hunks = hunks;
            this.hunkIndex = 0;
            this.slot = 0;
            this.hunk = hunks[0];
        }

        int position() {
            return (hunkIndex << HUNK_BITS) | slot;
        }

        /**
         * Crossing a hunk boundary loads the next hunk; the writer always appends a hunk once one
         * fills, so that hunk exists even when empty.
         */
        byte read() {
            byte b = hunk[slot++];

            if (slot >= HUNK_SIZE) {
                hunk = hunks[++hunkIndex];
                slot = 0;
            }

            return b;
        }

        /**
         * Each byte is masked with 0xff before shifting so sign extension of negative bytes cannot
         * corrupt the higher bits.
         */
        int readFourByteInt() {
            return (((read() & 0xff) << 24) |
                    ((read() & 0xff) << 16) |
                    ((read() & 0xff) << 8)  |
                    (read() & 0xff));
        }

        char readOneByteChar() {
            return (char) (read() & 0xff);
        }

        int readOneByteInt() {
            return read() & 0xff;
        }

        int readThreeByteInt() {
            return (((read() & 0xff) << 16) |
                    ((read() & 0xff) << 8)  |
                    (read() & 0xff));
        }

        char readTwoByteChar() {
            return (char) ((((read() & 0xff) << 8) | (read() & 0xff)));
        }

        int readTwoByteInt() {
            return (((read() & 0xff) << 8) |
                    (read() & 0xff));
        }

        void seek(int position) {
            this.hunkIndex = position >>> HUNK_BITS;
            this.slot = HUNK_MASK & position;
            this.hunk = hunks[this.hunkIndex];
        }
    }

    //////////////// Encoding/Decoding Methods /////////////////////////////////////////////////////////////////////////

    private static int unsignedByteSize(int x) {
        // Smallest byte width that holds x as unsigned; 255 needs 1 byte, 256 needs 2 and 70000
        // needs 3. Writer and reader both call it with the payload table size, so they agree on
        // the index width.
        if (x <= MAX_UNSIGNED_1B_INT) {
            return 1;
        }
        if (x <= MAX_UNSIGNED_2B_INT) {
            return 2;
        }
        if (x <= MAX_UNSIGNED_3B_INT) {
            return 3;
        }
        return 4;
    }

    /**
     * Recursive pre-order walk that adds every node with values under its full key; prefix is the
     * key of the parent. The children are read before any seek, so moving the reader to each child
     * does not disturb the sibling list.
     */
    private void collectEntries(ByteHunkReader reader, String prefix, Map<String, Set<T>> entries) {
        byte keyEncoding = reader.read();

        String key = readKey(keyEncoding, reader);
        Object[] payload = readPayload(keyEncoding, reader);

        String mergedKey = prefix + key;

        if (payload.length > 0) {
            entries.put(mergedKey, new WrappedArraySet<>(payload));
        }

        int[] children = readChildren(keyEncoding, reader);
        for (int i : children) {
            reader.seek(i);
            collectEntries(reader, mergedKey, entries);
        }
    }

    /**
     * Binary search over child offsets that decodes only the first key char at each probed child;
     * returns the matching offset or -1. The reader is left at an arbitrary place, so callers seek
     * to the result before reading.
     */
    private int findChild(int[] children, ByteHunkReader reader, char c) {
        int low = 0;
        int high = children.length - 1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            int child = children[mid];
            reader.seek(child);
            int compare = Character.compare(readFirstKeyChar(reader.read(), reader), c);

            if (compare < 0) {
                low = mid + 1;
            } else if (compare > 0) {
                high = mid - 1;
            } else {
                return child;
            }
        }

        return -1; // key not found
    }

    private static boolean isSingleByteEncodable(String str) {
        // True only when every char is in U+0000..U+00FF, so the key can be stored at one byte per
        // char.
        int len = str.length();

        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);

            if ((c & 0xff00) != 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * The low three header bits hold the child count, 0 to 6; the value 7 means a two-byte count
     * follows. For example, 10 children give low bits 7 and then bytes 0x00 0x0A.
     */
    private int[] readChildren(int keyEncoding, ByteHunkReader reader) {
        int childCount = HDR_CHILD_2B_LEN & keyEncoding;

        if (childCount == 0) {
            return EMPTY_INT_ARRAY;
        }

        if (childCount > MAX_INLINE_CHILD_LEN) {
            childCount = reader.readTwoByteInt();
        }

        int[] children = new int[childCount];

        for (int i = 0; i < childCount - 1; i++) {
            children[i] = reader.readFourByteInt();
        }

        // An inline child is always the last one and is written directly after the offset list, so
        // its offset is simply where the reader now stands.
        if ((keyEncoding & HDR_HAS_INLINE_CHILD) != 0) {
            children[childCount - 1] = reader.position();
        } else {
            children[childCount - 1] = reader.readFourByteInt();
        }

        return children;
    }

    /**
     * Decodes only the first key char for child lookup without building the whole key; child keys
     * are never empty, so the no-key case is treated as an error.
     */
    private char readFirstKeyChar(byte keyEncoding, ByteHunkReader reader) {
        switch ((0xff & keyEncoding) >>> HDR_KEY_OFFSET_BITS) {
        case HDR_KEY_NO_KEY: throw new IllegalArgumentException("empty key");
        case HDR_KEY_1B_1C:
        case HDR_KEY_1B_2C:
            return reader.readOneByteChar();

        case HDR_KEY_2B_1C:
        case HDR_KEY_2B_2C:
            return reader.readTwoByteChar();

        case HDR_KEY_1B_LEN: {
            int keyLengthAndEncoding = reader.readOneByteInt();

            if ((keyLengthAndEncoding & SMALL_KEY_1B_ENCODING) != 0) {
                return reader.readOneByteChar();
            } else {
                return reader.readTwoByteChar();
            }
        }

        case HDR_KEY_3B_LEN: {
            int keyLengthAndEncoding = reader.readThreeByteInt();

            if ((keyLengthAndEncoding & LARGE_KEY_1B_ENCODING) != 0) {
                return reader.readOneByteChar();
            } else {
                return reader.readTwoByteChar();
            }
        }
        // A shared key points to the header of the node that stored its full text; the reader
        // jumps there, reads the char and restores its position so the caller can continue with
        // the payload index.
        case HDR_KEY_PTR:
            int key = reader.readFourByteInt();
            int position = reader.position();
            reader.seek(key);
            char c = readFirstKeyChar(reader.read(), reader);
            reader.seek(position);
            return c;
        }

        throw new AssertionError();
    }

    /**
     * The top three header bits choose the key form: none, one or two inline chars at one or two
     * bytes each, a length-prefixed key or a pointer to another node's key.
     */
    private String readKey(byte keyEncoding, ByteHunkReader reader) {
        switch ((0xff & keyEncoding) >>> HDR_KEY_OFFSET_BITS) {
        case HDR_KEY_NO_KEY: return "";
        case HDR_KEY_1B_1C: {
            char c = reader.readOneByteChar();
            return String.valueOf(c);
        }

        case HDR_KEY_1B_2C: {
            char c1 = reader.readOneByteChar();
            char c2 = reader.readOneByteChar();
            return String.valueOf(c1) + c2;
        }

        case HDR_KEY_2B_1C: {
            char c = reader.readTwoByteChar();
            return String.valueOf(c);
        }

        case HDR_KEY_2B_2C: {
            char c1 = reader.readTwoByteChar();
            char c2 = reader.readTwoByteChar();
            return String.valueOf(c1) + c2;
        }

        // The length byte holds the char count in its low seven bits (at most 127) and sets bit 7
        // when each char takes one byte; "hello" is stored as 0x85 followed by five bytes.
        case HDR_KEY_1B_LEN: {
            int keyLengthAndEncoding = reader.readOneByteInt();
            boolean singleByteEncoding = (keyLengthAndEncoding & SMALL_KEY_1B_ENCODING) != 0;
            int keyLength = MAX_SMALL_KEY_SIZE & keyLengthAndEncoding;

            StringBuilder sb = new StringBuilder(keyLength);

            if (singleByteEncoding) {
                while (--keyLength >= 0) {
                    sb.append(reader.readOneByteChar());
                }
            } else {
                while (--keyLength >= 0) {
                    sb.append(reader.readTwoByteChar());
                }
            }

            return sb.toString();
        }

        // Same layout with a three-byte prefix: low 23 bits for the length and bit 23 for the
        // one-byte flag.
        case HDR_KEY_3B_LEN: {
            int keyLengthAndEncoding = reader.readThreeByteInt();
            boolean singleByteEncoding = (keyLengthAndEncoding & LARGE_KEY_1B_ENCODING) != 0;
            int keyLength = MAX_LARGE_KEY_SIZE & keyLengthAndEncoding;

            StringBuilder sb = new StringBuilder(keyLength);

            if (singleByteEncoding) {
                while (--keyLength >= 0) {
                    sb.append(reader.readOneByteChar());
                }
            } else {
                while (--keyLength >= 0) {
                    sb.append(reader.readTwoByteChar());
                }
            }

            return sb.toString();
        }
        // The pointer targets a node that wrote the key in length-prefixed form, so the recursive
        // call decodes it there; the saved position is then restored.
        case HDR_KEY_PTR:
            int key = reader.readFourByteInt();
            int position = reader.position();
            reader.seek(key);
            String str = readKey(reader.read(), reader);
            reader.seek(position);
            return str;
        }

        throw new AssertionError();
    }

    /**
     * The header's payload bit says whether an index into the payload table follows; without it
     * the node carries no values and the shared empty array is returned.
     */
    private Object[] readPayload(int keyEncoding, ByteHunkReader reader) {
        if ((keyEncoding & HDR_HAS_PAYLOAD) != 0) {
            int payloadIndex;

            // The index width depends only on the table size, so a table of 300 arrays stores
            // every index in two bytes, matching what write emitted.
            switch (unsignedByteSize(this.payloads.length)) {
            default:
            case 4:
                payloadIndex = reader.readFourByteInt();
                break;
            case 3:
                payloadIndex = reader.readThreeByteInt();
                break;
            case 2:
                payloadIndex = reader.readTwoByteInt();
                break;
            case 1:
                payloadIndex = reader.readOneByteInt();
                break;
            }

            return this.payloads[payloadIndex];
        }

        return EMPTY_OBJECT_ARRAY;
    }

    /**
     * First pass over the builder tree; it must run before write, which reads every map it fills
     * and sizes payload indexes from the final table.
     */
    private static void tabulate(Node node, WriteState writeState, BloomFilter<Node> nodeFilter, BloomFilter<String> keyFilter) {
        // Nodes registered here get -1, meaning not yet written; write later replaces it with the
        // node's position so an equal subtree met afterwards can be referenced.
        if (!nodeFilter.mightContain(node)) {
            writeState.sharedNodes.put(node, -1);
        }

        String key = node.key;
        // Keys of one or two chars fit in the header encoding, so only longer keys are candidates
        // for sharing.
        if (key.length() > MAX_INLINE_KEY_LEN && !keyFilter.mightContain(key)) {
            writeState.sharedKeys.put(key, -1);
        }

        Object[] payloads = node.payloads;
        // sharedPayloads compares arrays by identity, which works because equal value sets share
        // one canonical array; each distinct array gets the next table index in first-visit order.
        if (payloads.length > 0 && !writeState.sharedPayloads.containsKey(payloads)) {
            writeState.sharedPayloads.put(payloads, writeState.payloads.size());
            writeState.payloads.add(payloads);
        }

        for (Node childOffset : node.children) {
            tabulate(childOffset, writeState, nodeFilter, keyFilter);
        }
    }

    /**
     * Serializes node and its subtree from the current writer position and returns the offset of
     * its header. The layout is header byte, key bytes, optional payload index, optional two-byte
     * child count, child offsets and then an optional inline last child.
     */
    private static int write(Node node, WriteState writeState) {
        int thisNodePosition = writeState.nodes.position();
        // Recording the position here lets a later equal node reuse this encoded subtree instead
        // of writing it again.
        if (writeState.sharedNodes.containsKey(node)) {
            writeState.sharedNodes.put(node, thisNodePosition);
        }

        int keyLength = node.key.length();
        int payloadLength = node.payloads.length;
        int childLength = node.children.length;

        int keyEncoding;
        int sharedKeyPosition = -1;
        boolean singleByteKey = isSingleByteEncodable(node.key);

        if (keyLength == 0) {
            keyEncoding = HDR_KEY_NO_KEY;
        } else if (keyLength <= MAX_INLINE_KEY_LEN) {
            switch (keyLength) {
                case 1: keyEncoding = singleByteKey ? HDR_KEY_1B_1C : HDR_KEY_2B_1C; break;
                default: keyEncoding = singleByteKey ? HDR_KEY_1B_2C : HDR_KEY_2B_2C;
            }
        } else {
            // The first node with a registered long key writes it in full and records its own
            // header position; later nodes with the same key store only a four-byte pointer to
            // that header.
            Integer sharedKey = writeState.sharedKeys.get(node.key);
            if (sharedKey != null && sharedKey >= 0) {
                sharedKeyPosition = sharedKey;
                keyEncoding = HDR_KEY_PTR;
            } else {
                if (keyLength <= MAX_SMALL_KEY_SIZE) {
                    keyEncoding = HDR_KEY_1B_LEN;
                } else {
                    Preconditions.checkState(keyLength <= MAX_LARGE_KEY_SIZE, "exceeded maximum key size");
                    keyEncoding = HDR_KEY_3B_LEN;
                }

                // Only keys registered in tabulate are recorded, and once recorded the lookup
                // above turns later occurrences into pointers.
                if (sharedKey != null) {
                    writeState.sharedKeys.put(node.key, thisNodePosition);
                }
            }
        }

        int payloadIndex = -1;
        if (payloadLength > 0) {
            // Every non-empty value array was registered by tabulate, so this lookup finds an
            // index whenever tabulate ran on the same tree.
            payloadIndex = writeState.sharedPayloads.get(node.payloads);
        }

        // Shift binds tighter than the mask, so the key encoding lands in bits 5 to 7. A
        // length-prefixed key (5) gives 0xA0; adding values sets bit 4 for 0xB0, and three
        // children make it 0xB3.
        int header = 0xff & keyEncoding << HDR_KEY_OFFSET_BITS;

        if (payloadIndex >= 0) {
            header |= HDR_HAS_PAYLOAD;
        }

        // The last child goes inline unless an equal subtree has already been written, in which
        // case it is referenced through an offset like the others.
        if (childLength > 0) {
            Integer firstChildPosition = writeState.sharedNodes.get(node.children[childLength - 1]);
            if (firstChildPosition == null || firstChildPosition < 0) {
                header |= HDR_HAS_INLINE_CHILD;
            }
        }

        // Up to six children fit in the low three bits; larger counts store the marker 7 here and
        // write the real count after the payload index.
        if (childLength <= MAX_INLINE_CHILD_LEN) {
            header |= childLength;
        } else {
            header |= HDR_CHILD_2B_LEN;
        }

        writeState.nodes.write((byte) header);

        switch (keyEncoding) {
        case HDR_KEY_1B_1C: writeState.nodes.writeOneByteChar(node.key.charAt(0)); break;
        case HDR_KEY_2B_1C: writeState.nodes.writeTwoByteChar(node.key.charAt(0)); break;
        case HDR_KEY_1B_2C:
            writeState.nodes.writeOneByteChar(node.key.charAt(0));
            writeState.nodes.writeOneByteChar(node.key.charAt(1));
            break;
        case HDR_KEY_2B_2C:
            writeState.nodes.writeTwoByteChar(node.key.charAt(0));
            writeState.nodes.writeTwoByteChar(node.key.charAt(1));
            break;
        case HDR_KEY_1B_LEN: {
            int keyLengthAndEncoding;

            if (singleByteKey) {
                keyLengthAndEncoding = keyLength | SMALL_KEY_1B_ENCODING;
                writeState.nodes.writeOneByteInt(keyLengthAndEncoding);
                for (int i = 0; i < keyLength; i++) {
                    writeState.nodes.writeOneByteChar(node.key.charAt(i));
                }
            } else {
                keyLengthAndEncoding = keyLength;
                writeState.nodes.writeOneByteInt(keyLengthAndEncoding);
                for (int i = 0; i < keyLength; i++) {
                    writeState.nodes.writeTwoByteChar(node.key.charAt(i));
                }
            }

            break;
        }
        case HDR_KEY_3B_LEN: {
            int keyLengthAndEncoding;

            if (singleByteKey) {
                keyLengthAndEncoding = keyLength | LARGE_KEY_1B_ENCODING;
                writeState.nodes.writeThreeByteInt(keyLengthAndEncoding);
                for (int i = 0; i < keyLength; i++) {
                    writeState.nodes.writeOneByteChar(node.key.charAt(i));
                }
            } else {
                keyLengthAndEncoding = keyLength;
                writeState.nodes.writeThreeByteInt(keyLengthAndEncoding);
                for (int i = 0; i < keyLength; i++) {
                    writeState.nodes.writeTwoByteChar(node.key.charAt(i));
                }
            }
            break;
        }
        case HDR_KEY_PTR: writeState.nodes.writeFourByteInt(sharedKeyPosition); break;
        default:
        }

        // Width again comes from the final table size, which tabulate fixed before writing began.
        if (payloadIndex >= 0) {
            switch (unsignedByteSize(writeState.payloads.size())) {
            default:
            case 4: writeState.nodes.writeFourByteInt(payloadIndex); break;
            case 3: writeState.nodes.writeThreeByteInt(payloadIndex); break;
            case 2: writeState.nodes.writeTwoByteInt(payloadIndex); break;
            case 1: writeState.nodes.writeOneByteInt(payloadIndex); break;
            }
        }

        if (childLength > MAX_INLINE_CHILD_LEN) {
            writeState.nodes.writeTwoByteInt(childLength);
        }

        // Offsets of the non-inline children are not known until they are written, so four-byte
        // zero placeholders are reserved and patched afterwards.
        if (childLength > 0) {
            int childOffsetsPosition = writeState.nodes.position();
            int freeSlots = (header & HDR_HAS_INLINE_CHILD) != 0 ? childLength - 1 : childLength;
            for (int i = 0; i < freeSlots; i++) {
                writeState.nodes.writeFourByteInt(0);
            }

            // The inline child must follow the placeholders immediately, since the reader takes
            // its offset from the position right after them.
            if (freeSlots < childLength) {
                write(node.children[childLength - 1], writeState);
            }

            int[] childOffsets = new int[freeSlots];

            // Children already written as equal subtrees reuse their recorded offset; the rest are
            // written now, each after everything emitted so far.
            for (int j = 0; j < freeSlots; j++) {
                Integer cachedOffset = writeState.sharedNodes.get(node.children[j]);

                if (cachedOffset != null && cachedOffset >= 0) {
                    childOffsets[j] = cachedOffset;
                } else {
                    childOffsets[j] = write(node.children[j], writeState);
                }
            }

            // Seek back to patch the reserved slots with real offsets, then return to the end of
            // the data so the next write appends after this subtree.
            int realChildOffsetsPosition = writeState.nodes.position();
            writeState.nodes.seek(childOffsetsPosition);
            for (int childOffset : childOffsets) {
                writeState.nodes.writeFourByteInt(childOffset);
            }
            writeState.nodes.seek(realChildOffsetsPosition);
        }

        return thisNodePosition;
    }

    /**
     * Layout limits: length-prefixed keys hold at most 127 chars with a one-byte prefix or
     * 8,388,607 with a three-byte prefix, each using its top bit as the one-byte-per-char flag.
     */
    private static final int LARGE_KEY_1B_ENCODING = 1 << 23;
    private static final int SMALL_KEY_1B_ENCODING = 1 << 7;
    private static final int MAX_LARGE_KEY_SIZE = (1 << 23) - 1;
    private static final int MAX_UNSIGNED_3B_INT = (1 << 24) - 1;
    private static final int MAX_UNSIGNED_2B_INT = (1 << 16) - 1;
    private static final int MAX_UNSIGNED_1B_INT = (1 << 8) - 1;
    /**
     * Hunks are 1 MiB (2^20 bytes), and the 12 bits left in a 32-bit position allow up to 4096
     * hunks.
     */
    private static final int HUNK_BITS = 20;
    private static final int HUNK_SIZE = 1 << HUNK_BITS;
    private static final int HUNK_LIMIT = 1 << (32 - HUNK_BITS);
    private static final int HUNK_MASK = HUNK_SIZE - 1;

    private static final int MAX_SMALL_KEY_SIZE = (1 << 7) - 1;
    private static final int MAX_INLINE_KEY_LEN = 2;
    private static final int MAX_INLINE_CHILD_LEN = 6;

    /**
     * Header byte layout: bits 5 to 7 key encoding, bit 4 has-payload, bit 3 inline last child,
     * bits 0 to 2 child count or 7 for a two-byte count.
     */
    private static final int HDR_KEY_OFFSET_BITS = 5;
    private static final int HDR_KEY_1B_1C = 1;
    private static final int HDR_KEY_2B_1C = 2;
    private static final int HDR_KEY_1B_2C = 3;
    private static final int HDR_KEY_2B_2C = 4;
    private static final int HDR_KEY_1B_LEN = 5;
    private static final int HDR_KEY_3B_LEN = 6;
    private static final int HDR_KEY_PTR = 7;
    private static final int HDR_KEY_NO_KEY = 0;

    private static final int HDR_HAS_PAYLOAD = 1 << 4;
    private static final int HDR_HAS_INLINE_CHILD = 1 << 3;
    private static final int HDR_CHILD_2B_LEN = 7;

    private static final int[] EMPTY_INT_ARRAY = new int[] {};
    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[] {};

    /**
     * Hands out one shared array per distinct value set, so equal sets are identical objects;
     * sharedPayloads and the node funnel rely on that identity.
     */
    private static class PayloadCanonicalizer {
        final Map<Object, Object[]> payloads = new HashMap<>();
        final Map<WrappedArraySet<Object>, WrappedArraySet<Object>> payloadSets = new HashMap<>();

        static Object[] concat(Object[] a1, Object[] a2) {
            Object[] concatenation = new Object[a1.length + a2.length];

            System.arraycopy(a1, 0, concatenation, 0, a1.length);
            System.arraycopy(a2, 0, concatenation, a1.length, a2.length);

            return concatenation;
        }

        /**
         * For example, {a} plus b proposes [a, b]; if another path later builds {b} plus a, the
         * proposal [b, a] equals that set and the stored [a, b] array is returned instead.
         */
        Object[] expand(Object[] elements, Object element) {
            if (elements.length == 0) {
                return singleton(element);
            }

            for (Object e : elements) {
                if (Objects.equals(element, e)) {
                    return elements;
                }
            }

            // putIfAbsent returns the array already stored for an equal set, or null when the
            // proposal is new, in which case the proposal itself becomes canonical.
            final WrappedArraySet<Object> proposedExpansion = new WrappedArraySet<>(concat(elements, singleton(element)));
            return MoreObjects.firstNonNull(this.payloadSets.putIfAbsent(proposedExpansion, proposedExpansion), proposedExpansion).elements;
        }

        /**
         * Equal single values always map to the same one-element array.
         */
        Object[] singleton(Object element) {
            return payloads.computeIfAbsent(element, it -> new Object[] { it });
        }
    }

    /**
     * Mutable tree under construction; put adds key and value pairs and build encodes the current
     * tree into a new trie.
     */
    public static class Builder<T> {
        private final PayloadCanonicalizer interner = new PayloadCanonicalizer();
        private final Node root = Node.newRoot();
        /**
         * Counts nodes created under the root and sizes both Bloom filters in build.
         */
        private int nodeCount = 0;

        public Builder() {}

        /**
         * Each call encodes the tree into a fresh WriteState; tabulate has to finish before write
         * because write depends on the final payload table size and the registered nodes and keys.
         */
        public RadixStringMultitrie<T> build() {
            WriteState writeState = new WriteState();

            // The key filter is sized at half the node count.
            tabulate(root, writeState, BloomFilter.create(Node.FUNNEL, nodeCount), BloomFilter.create(Funnels.unencodedCharsFunnel(), nodeCount / 2));
            write(root, writeState);

            List<Object[]> payloads;
            return new RadixStringMultitrie<>(writeState.nodes.asArray(),
                                              (payloads = writeState.payloads).toArray(new Object[payloads.size()][]));
        }

        /**
         * Starts each insertion at the root with the key index at 0; the value is passed through
         * MorePreconditions.checkNonNull before it is stored.
         */
        public void put(String key, T value) {
            put(root, key, 0, MorePreconditions.checkNonNull(value));
        }

        /**
         * keyIndex marks how much of key the path from the root has already matched. An empty key
         * stores its value on the root; recursion only continues with keyIndex below the key
         * length.
         */
        private void put(Node node, String key, int keyIndex, Object value) {
            if (key.isEmpty()) {
                node.addPayload(value, interner);
                return;
            }

            final Node parent = node;

            // No child starts with the next char, so the rest of the key becomes a new leaf;
            // inserting "car" under a root with only "dog" adds a "car" leaf.
            Node child = parent.findChild(key.charAt(keyIndex));
            if (child == null) {
                nodeCount += parent.addLeaf(key.substring(keyIndex), value, interner);
                return;
            }

            int nodeIndex = 0;
            int keyLength = key.length();
            int nodeKeyLength = child.key.length();

            // Walks the shared prefix of the remaining key and this child's fragment; a
            // mismatching char splits the child there.
            while (keyIndex < keyLength && nodeIndex < nodeKeyLength) {
                if (child.key.charAt(nodeIndex) != key.charAt(keyIndex)) {
                    nodeCount += child.forkLeaf(nodeIndex, key.substring(keyIndex), value, interner);
                    return;
                }

                keyIndex++;
                nodeIndex++;
            }

            // Key used up: an exact fragment match adds the value to the child, and a shorter key
            // splits the child at that point. Fragment used up first: recurse below the child with
            // the advanced keyIndex.
            if (keyIndex == keyLength) {
                if (nodeIndex == nodeKeyLength) {
                    child.addPayload(value, interner);
                } else {
                    nodeCount += child.forkLeaf(nodeIndex, key.substring(keyIndex), value, interner);
                }
            } else {
                put(child, key, keyIndex, value);
            }
        }
    }

    /**
     * Scratch state for one build: the byte writer, the payload table in index order and the maps
     * that turn registered nodes, keys and value arrays into positions or indexes.
     */
    private static class WriteState {
        final ByteHunkWriter nodes = new ByteHunkWriter();
        final List<Object[]> payloads = new ArrayList<>();
        final Map<Node, Integer> sharedNodes = new HashMap<>();
        final Map<String, Integer> sharedKeys = new HashMap<>();
        final Map<Object[], Integer> sharedPayloads = new HashMap<>();
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    /**
     * Encoded nodes as hunk arrays, with the root header at position 0; payloads holds the value
     * arrays that node headers refer to by index.
     */
    private final byte[][] nodes;
    private final Object[][] payloads;

    /**
     * Each query uses its own reader, so concurrent reads never share a position.
     */
    public Set<T> get(String key) {
        return get(new ByteHunkReader(nodes), key, 0);
    }

    /**
     * Returns every entry whose key begins with the given key, including the key itself if stored.
     */
    public Map<String, Set<T>> getIfExtension(String key) {
        Map<String, Set<T>> results = AdaptiveMap.create();

        getIfExtension(new ByteHunkReader(nodes), key, 0, results);

        return results;
    }

    /**
     * Returns every entry whose key is a prefix of the given key, including an entry for the empty
     * key and the key itself.
     */
    public Map<String, Set<T>> getIfPrefix(String key) {
        Map<String, Set<T>> results = AdaptiveMap.create();

        getIfPrefix(new ByteHunkReader(nodes), key, 0, results);

        return results;
    }

    /**
     * Entries come out in depth-first post-order, not in sorted key order.
     */
    @Override
    public Iterator<Map.Entry<String, Set<T>>> iterator() {
        return new StoreEntryIterator();
    }

    private RadixStringMultitrie(byte[][] nodes, Object[][] payloads) {
        this.nodes = nodes;
        this.payloads = payloads;
    }

    /**
     * Compares this node's fragment with the search key from keyIndex; a char mismatch means the
     * key is absent. The loop stops when either the fragment or the key runs out.
     */
    private Set<T> get(ByteHunkReader reader, String key, int keyIndex) {
        byte keyEncoding = reader.read();

        String nodeKey = readKey(keyEncoding, reader);
        Object[] nodePayload = readPayload(keyEncoding, reader);

        int nodeIndex = 0;
        int keyLength = nodeKey.length();
        int searchKeyLength = key.length();

        while (nodeIndex < keyLength && keyIndex < searchKeyLength) {
            if (nodeKey.charAt(nodeIndex++) != key.charAt(keyIndex++)) {
                return ImmutableSet.of();
            }
        }

        // The key ended; it is stored only if it ended exactly at the end of this fragment. Ending
        // mid-fragment, like "ap" against node "app", finds nothing.
        if (keyIndex == searchKeyLength) {
            if (nodeIndex == keyLength) {
                return nodePayload.length > 0 ? new WrappedArraySet<>(nodePayload) : ImmutableSet.of();
            } else {
                return ImmutableSet.of();
            }
        } else {
            // The fragment was fully matched, so the next key char picks the child by binary
            // search; children must be read after the key and payload because they follow them in
            // the encoding.
            int[] children = readChildren(keyEncoding, reader);

            if (children.length == 0) {
                return ImmutableSet.of();
            }

            int child = findChild(children, reader, key.charAt(keyIndex));

            if (child >= 0) {
                reader.seek(child);
                return get(reader, key, keyIndex);
            } else {
                return ImmutableSet.of();
            }
        }
    }

    /**
     * Same descent as get until the search key runs out; from that node on, every valued node in
     * the subtree is collected.
     */
    private void getIfExtension(ByteHunkReader reader, String key, int keyIndex,
                                Map<String, Set<T>> results) {
        byte keyEncoding = reader.read();

        String nodeKey = readKey(keyEncoding, reader);
        Object[] nodePayload = readPayload(keyEncoding, reader);

        int nodeIndex = 0;
        int keyLength = nodeKey.length();
        int searchKeyLength = key.length();

        while (nodeIndex < keyLength && keyIndex < searchKeyLength) {
            if (nodeKey.charAt(nodeIndex++) != key.charAt(keyIndex++)) {
                return;
            }
        }

        if (keyIndex == searchKeyLength) {
            // The search key may end inside a fragment, so the unmatched rest is appended;
            // searching "app" at a node "appl" gives "appl", and children "e" and "y" then yield
            // "apple" and "apply".
            String mkey = key + nodeKey.substring(nodeIndex, keyLength);

            if (nodePayload.length > 0) {
                results.put(mkey, new WrappedArraySet<>(nodePayload));
            }

            for (int child : readChildren(keyEncoding, reader)) {
                reader.seek(child);
                collectEntries(reader, mkey, results);
            }
        } else {
            int[] children = readChildren(keyEncoding, reader);

            if (children.length == 0) {
                return;
            }

            int child = findChild(children, reader, key.charAt(keyIndex));

            if (child >= 0) {
                reader.seek(child);
                getIfExtension(reader, key, keyIndex, results);
            }
        }
    }

    /**
     * Records each fully matched valued node along the path; with stored keys "a", "ab" and "abc",
     * searching "abcd" returns all three.
     */
    private void getIfPrefix(ByteHunkReader reader, String key, int keyIndex,
                             Map<String, Set<T>> results) {
        byte keyEncoding = reader.read();

        String nodeKey = readKey(keyEncoding, reader);
        Object[] nodePayload = readPayload(keyEncoding, reader);

        int nodeIndex = 0;
        int keyLength = nodeKey.length();
        int searchKeyLength = key.length();

        while (nodeIndex < keyLength && keyIndex < searchKeyLength) {
            if (nodeKey.charAt(nodeIndex++) != key.charAt(keyIndex++)) {
                return;
            }
        }

        // The recorded key is the search key cut at keyIndex, which equals the path so far because
        // every char up to keyIndex matched.
        if (nodeIndex == keyLength && nodePayload.length > 0) {
            results.put(key.substring(0, keyIndex), new WrappedArraySet<>(nodePayload));
        }

        // Descent continues only while search chars remain; a node matched only in part stops here
        // because keyIndex already equals the key length.
        if (keyIndex != searchKeyLength) {
            int[] children = readChildren(keyEncoding, reader);

            if (children.length == 0) {
                return;
            }

            int child = findChild(children, reader, key.charAt(keyIndex));

            if (child >= 0) {
                reader.seek(child);
                getIfPrefix(reader, key, keyIndex, results);
            }
        }
    }
}
