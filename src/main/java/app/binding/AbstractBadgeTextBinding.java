/*
 * Holds typed references to an icon, a badge image and two text views of one inflated layout, and
 * creates the concrete binding through the data binding library's static inflate factories. The
 * three-argument inflate passes the default binding component to the four-argument one, which
 * casts the result of inflateInternal to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBadgeTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Only stores the views. Subclasses cast them out of their mapped view array and pass them
     * here in this parameter order.
     */
    protected AbstractBadgeTextBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImage, ImageView badgeImage, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static AbstractBadgeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractBadgeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AbstractBadgeTextBinding) ViewDataBinding.inflateInternal(inflater, 2131558899, root, attachToRoot, component);
    }

}
