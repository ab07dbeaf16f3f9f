/*
 * Track node that ends a parent chain: parentTrackNode returns null, and fillTrackParams copies
 * the fixed parentParams into the given params while keeping any key already set there.
 */
package com.poly.event.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * chain data will stop at this node
 */
public final class NoParentTrackNodeImpl implements ITrackNode {

    private final TrackParams parentParams;

    public NoParentTrackNodeImpl(TrackParams parentParams) {
        this.parentParams = parentParams;
    }

    @Override
    public void fillTrackParams(TrackParams trackParams) {
        Intrinsics.checkNotNullParameter(trackParams, "trackParams");
        trackParams.merge(parentParams);
    }

    @Override
    public ITrackNode parentTrackNode() {
        return null;
    }
}
