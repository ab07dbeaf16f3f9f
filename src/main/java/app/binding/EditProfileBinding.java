/*
 * Declares fields for the fourteen views of the rating dialog and offers inflate methods that
 * build that layout and return its binding as this type. Concrete subclasses find the views and
 * hand them to the protected constructor, which only stores them.
 */
package app.binding;

import com.poly.lite.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the fourteen views of the rating dialog (rating_dialog). Subclasses pass them in by position.
 */
public abstract class EditProfileBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    /**
     * This field is an EditText. EditFormBinding fills it from the view whose id is
     * layoutFeedback.
     */
    @NonNull
    public final EditText layoutFeedback;
    /**
     * Filled from the iconImage view in EditFormBinding.
     */
    @NonNull
    public final ImageView ivHandle;
    @NonNull
    public final ImageView ivRateIcon;
    @NonNull
    public final ImageView ivStar1;
    @NonNull
    public final ImageView ivStar2;
    @NonNull
    public final ImageView ivStar3;
    @NonNull
    public final ImageView ivStar4;
    @NonNull
    public final ImageView ivStar5;
    /**
     * Declared as an ImageView and filled from the view with id layoutStars.
     */
    @NonNull
    public final ImageView layoutStars;
    @NonNull
    public final TextView btnRate;
    @NonNull
    public final TextView tvRateTip;
    /**
     * Filled from the tvRateTitle view.
     */
    @NonNull
    public final TextView tvTitle;
    /**
     * A TextView, filled from the descriptionText view in EditFormBinding.
     */
    @NonNull
    public final TextView btnLater;

    /**
     * The layoutFeedback and the guideline come first, then eight ImageViews, then four TextViews.
     * Same-type neighbours can be swapped without a compile error.
     */
    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText layoutFeedback, Guideline guideline, ImageView ivHandle, ImageView ivRateIcon, ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, ImageView layoutStars, TextView btnRate, TextView tvRateTip, TextView tvTitle, TextView btnLater) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFeedback = layoutFeedback;
        this.guideline = guideline;
        this.ivHandle = ivHandle;
        this.ivRateIcon = ivRateIcon;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.layoutStars = layoutStars;
        this.btnRate = btnRate;
        this.tvRateTip = tvRateTip;
        this.tvTitle = tvTitle;
        this.btnLater = btnLater;
    }

    /**
     * Delegates to the four-argument overload, using the default component from DataBindingUtil.
     */
    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to EditProfileBinding. If the binding built for rating_dialog is not
        // a subtype of it, a ClassCastException is thrown here.
        return (EditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rating_dialog, root, attachToRoot, component);
    }
}
