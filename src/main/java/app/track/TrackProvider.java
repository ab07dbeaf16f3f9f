/*
 * Abstract analytics back end that Tracker initializes when it is added, then feeds named events
 * with params.
 */
package app.track;

import com.poly.event.core.TrackParams;

public abstract class TrackProvider {
    public abstract void track(String event, TrackParams params);

    public abstract String getName();

    public abstract boolean isEnabled();

    public abstract void initialize();
}
