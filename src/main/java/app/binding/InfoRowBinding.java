/*
 * Abstract ViewDataBinding for a row made of two spacer views, a content LinearLayout, an icon,
 * and label, value and extra TextViews. Each is kept in a final public field set by the protected
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class InfoRowBinding extends ViewDataBinding {


    @NonNull
    public final Space topSpace;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView labelText;

    /**
     * bottomSpace uses the platform android.widget.Space, while topSpace uses the androidx.legacy
     * Space, so a subclass must cast each slot to its own type.
     */
    @NonNull
    public final android.widget.Space bottomSpace;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView extraText;

    protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Space topSpace, LinearLayout contentLayout, TextView labelText, android.widget.Space bottomSpace,
        ImageView iconImage, TextView valueText, TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topSpace = topSpace;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.bottomSpace = bottomSpace;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.extraText = extraText;
    }
}
