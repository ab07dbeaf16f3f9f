/*
 * Abstract base that exposes the single countdown text view to callers and supplies an inflate
 * helper for the view_count_down layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.poly.lite.R;

/**
 * Base of the view_count_down binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class ClockCountDownBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCountDown;

    protected ClockCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCountDown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCountDown = tvCountDown;
    }

    @NonNull
    public static ClockCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding class registered for this layout, and the
        // generic return type lets it come back as this base type. When attachToRoot is true, the
        // new views are added to root.
        return DataBindingUtil.inflate(inflater, R.layout.view_count_down, root, attachToRoot);
    }
}
