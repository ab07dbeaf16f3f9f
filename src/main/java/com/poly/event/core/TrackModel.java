package com.poly.event.core;

/**
 * The tracking values of one page or view: its own params, which it adds to an event's params
 * without overwriting values the event already has.
 */
public class TrackModel implements ITrackModel {
    private final TrackParams trackParams = new TrackParams();

    public TrackModel set(String key, Object value) {
        trackParams.set(key, value);
        return this;
    }

    public String get(String key) {
        return trackParams.get(key);
    }

    public TrackParams getTrackParams() {
        return trackParams;
    }

    @Override
    public void fillTrackParams(TrackParams params) {
        params.merge(trackParams);
    }
}
