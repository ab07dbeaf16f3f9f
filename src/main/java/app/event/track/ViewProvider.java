/*
 * Read-only property delegate yielding a TrackModel, which can also return the View behind its
 * receiver.
 */
package app.event.track;

import android.view.View;

import com.poly.event.core.TrackModel;

import kotlin.properties.ReadOnlyProperty;

public interface ViewProvider<R>
extends ReadOnlyProperty<R, TrackModel> {
    public View provideView(R thisRef);
}
