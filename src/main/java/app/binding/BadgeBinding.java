/*
 * Exposes four views of a layout as final fields: a ConstraintLayout root, an icon, a count label
 * and an UnreadCountTextView. A subclass supplies them to the protected constructor, which hands
 * the component, root and local field count to ViewDataBinding before storing each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.module.chat.widget.UnreadCountTextView;

public abstract class BadgeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final UnreadCountTextView tvUnread;

    protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView imageIcon, TextView textCount,
        UnreadCountTextView tvUnread) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageIcon = imageIcon;
        this.textCount = textCount;
        this.tvUnread = tvUnread;
    }
}
