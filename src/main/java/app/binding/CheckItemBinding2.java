/*
 * Abstract base for a binding over an avatar image, a check box and a text label. It also holds
 * the title and subtitle strings that concrete subclasses receive through setTitle and
 * setSubtitle.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CheckItemBinding2 extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView label;

    protected String subtitle;

    protected String title;

    /**
     * The int goes straight to ViewDataBinding, and the three views are stored in the order given.
     */
    protected CheckItemBinding2(Object obj, View view, int i, SimpleDraweeView simpleDraweeView, CheckBox checkBox, TextView textView) {
        super(obj, view, i);
        this.avatar = simpleDraweeView;
        this.checkBox = checkBox;
        this.label = textView;
    }

    public abstract void setSubtitle(@Nullable String str);

    public abstract void setTitle(@Nullable String str);
}
