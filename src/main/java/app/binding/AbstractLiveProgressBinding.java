/*
 * Holds typed references to the views of a progress layout: a SectorProgressView with title, time,
 * value, label, status and action texts, an icon, and frame and linear containers. It also
 * inflates the remain_time_layout layout into this type. The three-argument inflate passes
 * DataBindingUtil's default component to the four-argument one. That method has inflateInternal
 * inflate the layout and create the matching concrete binding, then casts it here.
 */
package app.binding;

import com.poly.lite.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.module.live.widget.SectorProgressView;

public abstract class AbstractLiveProgressBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SectorProgressView progressView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView actionText;

    /**
     * Stores the ten views as passed. LiveProgressBindingImpl sends them in field order; for
     * example, slot 9 of its array, the footerText view, becomes titleText.
     */
    protected AbstractLiveProgressBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, FrameLayout frameContainer, ImageView iconImage, TextView titleText, SectorProgressView progressView, TextView timeText, TextView valueText, TextView labelText, TextView statusText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.progressView = progressView;
        this.timeText = timeText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    /**
     * The root argument supplies layout parameters for the inflated view and, when attachToRoot is
     * true, becomes its parent.
     */
    @NonNull
    public static AbstractLiveProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractLiveProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the named layout resource, so the returned binding always belongs to
        // remain_time_layout whatever component is supplied.
        return (AbstractLiveProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.remain_time_layout, root, attachToRoot, component);
    }

}
