/*
 * Abstract binding base that keeps two non-null view references, an image view in avatar and a
 * text view in name, and leaves the rest of the binding setup to ViewDataBinding. Subclasses must
 * pass the views to the constructor in that order, avatar first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarNameBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final TextView name;

    protected AvatarNameBinding(Object bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatar
        , TextView name
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.name = name;
    }
}
