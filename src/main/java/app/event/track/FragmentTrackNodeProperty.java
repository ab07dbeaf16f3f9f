/*
 * Property delegate for fragments that gives the base LifecycleTrackNodeProperty the fragment's
 * view and its view lifecycle owner rather than the fragment's own lifecycle. Both lookups need
 * the fragment to have a view at the time of the call.
 */
package app.event.track;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.poly.event.util.LifecycleTrackNodeProperty;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTrackNodeProperty<F extends Fragment>
extends LifecycleTrackNodeProperty<F> {
    @Override
    protected LifecycleOwner getLifecycleOwner(F thisRef) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        // getViewLifecycleOwner throws IllegalStateException when there is no view; it is rethrown
        // as a new exception with a message naming that cause, and the original exception is not
        // attached.
        try {
            LifecycleOwner viewLifecycleOwner = thisRef.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "thisRef.viewLifecycleOwner");
            return viewLifecycleOwner;
        }
        catch (IllegalStateException illegalStateException) {
            throw new IllegalStateException("Fragment doesn't have view associated with it or the view has been destroyed".toString());
        }
    }

    @Override
    public View provideView(F thisRef) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        // requireView throws IllegalStateException instead of returning null when the fragment has
        // no view.
        View view = thisRef.requireView();
        Intrinsics.checkNotNullExpressionValue(view, "thisRef.requireView()");
        return view;
    }
}
