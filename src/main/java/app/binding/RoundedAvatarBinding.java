/*
 * Abstract holder for a rounded avatar image and two text views. Its bind helpers attach a binding
 * to a view already inflated from item_about_us_header.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedAvatarBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;

    /**
     * nameText and levelText share a type, so their argument order is the only thing that keeps
     * them apart.
     */
    protected RoundedAvatarBinding(Object component, View root, int fieldCount, RoundedImageView avatarImage, TextView nameText, TextView levelText) {
        super(component, root, fieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.levelText = levelText;
    }

    public static RoundedAvatarBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoundedAvatarBinding bind(@NonNull View root, @Nullable Object component) {
        // The binding class tied to item_about_us_header must extend RoundedAvatarBinding for this
        // cast to succeed.
        return (RoundedAvatarBinding) ViewDataBinding.bind(component, root, R.layout.item_about_us_header);
    }
}
