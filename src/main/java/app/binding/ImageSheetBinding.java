/*
 * Abstract holder for an avatar and two image views. Its static bind helpers attach a binding to a
 * view already inflated from the item_detail_media layout.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ImageSheetBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView iconImage;

    protected ImageSheetBinding(Object component, View root, int fieldCount, SimpleDraweeView avatarView, ImageView badgeImage, ImageView iconImage) {
        super(component, root, fieldCount);
        this.avatarView = avatarView;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
    }

    public static ImageSheetBinding bind(@NonNull View root) {
        // Uses the default component set through DataBindingUtil, which is null when none has been
        // set.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageSheetBinding bind(@NonNull View root, @Nullable Object component) {
        return (ImageSheetBinding) ViewDataBinding.bind(component, root, R.layout.item_detail_media);
    }
}
