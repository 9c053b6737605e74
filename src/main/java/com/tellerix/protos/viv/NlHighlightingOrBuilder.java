/*
 * Read-only view of the segment list, implemented by both NlHighlighting and its Builder so either
 * can be read the same way.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface NlHighlightingOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    NlHighlighting.Segment getSegments(int i);

    int getSegmentsCount();

    /**
     * The Builder returns an unmodifiable wrapper, while the message returns its backing list
     * unwrapped.
     */
    List<NlHighlighting.Segment> getSegmentsList();

    @Override
    boolean isInitialized();
}
