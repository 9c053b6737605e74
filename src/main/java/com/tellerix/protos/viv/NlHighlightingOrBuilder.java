package com.tellerix.protos.viv;

import d.c.g.w;
import d.c.g.x;

import java.util.List;

/**
 * Read-side view shared by NlHighlighting and its Builder, so callers can accept either.
 */
public interface NlHighlightingOrBuilder extends x {
    @Override
    w getDefaultInstanceForType();

    NlHighlighting.Segment getSegments(int i);

    int getSegmentsCount();

    List<NlHighlighting.Segment> getSegmentsList();

    @Override
    boolean isInitialized();
}
