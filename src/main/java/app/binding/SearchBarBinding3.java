/*
 * Holds the views of a search bar in final fields for subclasses to read. These are two EditTexts,
 * left and right FrameLayout containers, a Space, four ImageViews and two TextViews.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class SearchBarBinding3 extends ViewDataBinding {
    @NonNull
    public final EditText etId;
    @NonNull
    public final EditText etPw;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final Space spacer;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView micIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView cancelText;

    /**
     * Assigns each argument to the field of the same name, by position. bindableCount goes to
     * ViewDataBinding as its count of local field slots. Swapping two arguments of one type, such
     * as the EditTexts or the ImageViews, would compile and silently place views in the wrong
     * fields.
     */
    protected SearchBarBinding3(Object dataBindingComponent, View view, int bindableCount,
                             EditText etId, EditText etPw, FrameLayout leftContainer
            , FrameLayout rightContainer, Space spacer, ImageView backIcon, ImageView clearIcon, ImageView searchIcon
            , ImageView micIcon, TextView hintText, TextView cancelText) {
        super(dataBindingComponent, view, bindableCount);
        this.etId = etId;
        this.etPw = etPw;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.spacer = spacer;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.micIcon = micIcon;
        this.hintText = hintText;
        this.cancelText = cancelText;
    }
}
