/*
 * A chunk is a non-empty, space-free piece of text with its start and end offsets and an immutable
 * flag that guards it from being split further. Matchers cut mutable chunks with split, which
 * derives the new offsets from the split index, and lock freezes a chunk once it is final.
 * textNormalize rebuilds a list after casefolding and whitespace removal, keeping each chunk's
 * original offsets and flag.
 */
package com.tellerix.can.nl.lexical.ko_kr;

import com.tellerix.can.nl.lexical.StringNormalizers;

import com.google.common.base.CharMatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class Chunk
{

    private final String text;
    private final int start;
    private final int end;

    private boolean immutable;

    Chunk(String text, int start, int end)
    {
        this(text, start, end, false);
    }

    Chunk(String text, int start, int end, boolean immutable)
    {
        if (text.isEmpty())
        {
            throw new IllegalArgumentException("Text is empty.");
        }
        if (text.contains(" "))
        {
            throw new IllegalArgumentException("Should not contain space.");
        }
        // Offsets form a half-open range [start, end), and end is not checked against the text
        // length, so normalized text may differ in length from its range.
        if (start >= end)
        {
            throw new IllegalArgumentException("Start must be smaller than end. <start: " + start + ", end: " + end +
                                               ">");
        }
        this.text = text;
        this.start = start;
        this.end = end;
        // A single character is always treated as immutable.
        this.immutable = text.length() == 1 || immutable;
    }

    static List<Chunk> textNormalize(List<Chunk> chunks)
    {
        List<Chunk> result = new ArrayList<>();
        chunks.forEach(c ->
                       {
                           String text = StringNormalizers.Casefold.normalize(c.text);
                           // Removing whitespace keeps the constructor's no-space check from
                           // throwing, and a chunk left empty is dropped rather than rejected.
                           text = CharMatcher.whitespace().removeFrom(text);
                           if (text.isEmpty())
                           {
                               return;
                           }
                           result.add(new Chunk(text, c.start, c.end, c.immutable));
                       });
        return result;
    }

    public int getEnd()
    {
        return end;
    }

    public int getStart()
    {
        return start;
    }

    public String getText()
    {
        return text;
    }

    boolean immutable()
    {
        return immutable;
    }

    public void lock()
    {
        this.immutable = true;
    }

    /**
     * begin is the length of the left piece, and the two flags become the pieces' immutable flags.
     * Example: Chunk("abcd", 10, 14) split at 1 gives "a" at [10, 11) and "bcd" at [11, 14); with
     * begin 0 only the right piece is returned.
     */
    List<Chunk> split(int begin, boolean leftMutability, boolean rightMutability)
    {
        // Nothing to split; only the immutability flag is updated.
        if (text.length() == begin)
        {
            this.immutable = leftMutability;
            return Collections.singletonList(this);
        }
        if (this.immutable)
        {
            throw new IllegalStateException("Not allowed to split an immutable chunk.");
        }
        List<Chunk> result = new ArrayList<>();
        String left = text.substring(0, begin);
        if (!left.isEmpty())
        {
            result.add(new Chunk(left, this.start, this.start + begin, leftMutability));
        }
        String rest = text.substring(begin);
        if (!rest.isEmpty())
        {
            result.add(new Chunk(rest, this.start + begin, this.end, rightMutability));
        }
        return result;
    }

    @Override
    public String toString()
    {
        return text;
    }
}
