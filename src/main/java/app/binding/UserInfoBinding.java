/*
 * Abstract holder for a user info block: a constraint container, a frame, a spacer, an avatar, a
 * badge image and three text views. The protected constructor stores them in public final fields
 * for a subclass to fill.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class UserInfoBinding extends ViewDataBinding {

    @NonNull
    public final Space spacer;
    @NonNull
    public final SimpleDraweeView ivAvatar;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * The parameter order, with the container first and the text views last, differs from the
     * field order. The three TextViews also share a type, so callers must follow this list
     * exactly.
     */
    protected UserInfoBinding(
        Object component,
        View root,
        int fieldCount,
        ConstraintLayout containerLayout,
        FrameLayout frameContainer,
        Space spacer,
        SimpleDraweeView ivAvatar,
        ImageView badgeImage,
        TextView nameText,
        TextView ageText,
        TextView cityText
    ) {
        super(component, root, fieldCount);
        this.containerLayout = containerLayout;
        this.frameContainer = frameContainer;
        this.spacer = spacer;
        this.ivAvatar = ivAvatar;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.ageText = ageText;
        this.cityText = cityText;
    }
}
