/*
 * Holds typed references to the views of a chat input bar: several icons, a message edit field, a
 * record area with an audio input view and a Lottie animation, and send, emoji, more and cancel
 * icons. It has no factory methods, so an instance comes only from a subclass that maps the views
 * and passes them to the protected constructor. All fields are final and fixed after construction.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.poly.lite.module.chat.widget.InputAudioView;

public abstract class AbstractChatInputBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final EditText messageEdit;

    @NonNull
    public final FrameLayout recordLayout;

    @NonNull
    public final ImageView sendIcon;

    @NonNull
    public final InputAudioView audioInput;

    @NonNull
    public final ImageView emojiIcon;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final LottieAnimationView recordAnimation;

    @NonNull
    public final ImageView cancelIcon;

    /**
     * Takes the eleven views in declaration order, plus the count of observable local fields for
     * the superclass. Six of the parameters are ImageViews, so passing them in the wrong order
     * would swap fields without any compile error.
     */
    protected AbstractChatInputBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon, ConstraintLayout inputLayout, EditText messageEdit, FrameLayout recordLayout, ImageView sendIcon, InputAudioView audioInput, ImageView emojiIcon, ImageView moreIcon, LottieAnimationView recordAnimation, ImageView cancelIcon) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.inputLayout = inputLayout;
        this.messageEdit = messageEdit;
        this.recordLayout = recordLayout;
        this.sendIcon = sendIcon;
        this.audioInput = audioInput;
        this.emojiIcon = emojiIcon;
        this.moreIcon = moreIcon;
        this.recordAnimation = recordAnimation;
        this.cancelIcon = cancelIcon;
    }

}
