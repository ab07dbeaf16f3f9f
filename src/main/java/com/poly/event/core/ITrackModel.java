/*
 * Serializable model that writes its own tracking values into a given TrackParams.
 */
package com.poly.event.core;

import java.io.Serializable;

public interface ITrackModel extends Serializable {
    void fillTrackParams(TrackParams trackParams);
}
