/*
 * Abstract base for a binding over an avatar, a badge image and four text views. Its static
 * helpers attach a binding to a view already inflated from the item_blocked_user layout. bind
 * takes the default DataBindingComponent and goes through inflateWithComponent, which calls
 * ViewDataBinding.bind with that layout id and casts the result.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ProfileBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView ivAvatar;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView action;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView summary;

    protected ProfileBinding(Object obj, View view, int i, SimpleDraweeView simpleDraweeView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.ivAvatar = simpleDraweeView;
        this.badge = imageView;
        // The TextViews arrive as name, summary, detail, action, which is not their declaration
        // order.
        this.name = textView;
        this.summary = textView2;
        this.detail = textView3;
        this.action = textView4;
    }

    /**
     * Binds an already inflated view using the default component; it creates no views.
     */
    public static ProfileBinding bind(@NonNull View view) {
        return inflateWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileBinding inflateWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast holds only when the view was inflated from item_blocked_user.
        return (ProfileBinding) bind(obj, view, R.layout.item_blocked_user);
    }
}
