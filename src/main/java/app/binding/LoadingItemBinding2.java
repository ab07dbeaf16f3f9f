/*
 * Holds the views of a list item: a Fresco icon, a plain icon, a ProgressBar and three TextViews.
 * Its static bind methods attach a binding to a view already inflated from item_message_official.
 */
package app.binding;

import com.poly.lite.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LoadingItemBinding2 extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivIcon;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    /**
     * Stores arguments by position: the SimpleDraweeView goes to ivIcon, and textView1 to
     * textView3 go to titleText, subtitleText and footerText.
     */
    protected LoadingItemBinding2(Object dataBindingComponent, View view, int bindableCount, SimpleDraweeView imageView,
                               ImageView icon, ProgressBar progressBar, TextView textView1, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, bindableCount);
        this.ivIcon = imageView;
        this.icon = icon;
        this.progressBar = progressBar;
        this.titleText = textView1;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }

    /**
     * Delegates with the default DataBindingComponent, which may be null when none has been set.
     */
    public static LoadingItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadingItemBinding2 bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // The binding is looked up by R.layout.item_message_official, and the cast assumes the
        // binding for that layout extends LoadingItemBinding2.
        return (LoadingItemBinding2) ViewDataBinding.bind(dataBindingComponent, view, R.layout.item_message_official);
    }
}
