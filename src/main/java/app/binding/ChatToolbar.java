/*
 * Abstract holder for a title bar's views: two image views, a linear container and two text views.
 * A concrete subclass maps these views and passes them into the constructor, and the model and
 * title fields are left for that subclass's setters to fill.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.ItemModel;

/**
 * The chat screen's title bar (layout_title_ui): two icons around a title, each icon handing its
 * click to the model.
 */
public abstract class ChatToolbar extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView actionText;
    /**
     * This field and title below are protected so a subclass's setters can keep the values they
     * are given, and both start null.
     */
    @Nullable
    protected ItemModel model;
    @Nullable
    protected String title;

    protected ChatToolbar(Object component, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon,
            LinearLayout titleLayout, TextView primaryText, TextView actionText) {
        super(component, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleLayout = titleLayout;
        this.primaryText = primaryText;
        this.actionText = actionText;
    }

    public abstract void setClickHandler(@Nullable ItemModel clickHandler);

    public abstract void setTitle(@Nullable String title);
}
