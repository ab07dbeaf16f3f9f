/*
 * Abstract view binding that keeps one TextView, captionText, which is set once by the protected
 * constructor that a subclass calls after ViewDataBinding's own setup.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {


    @NonNull
    public final TextView captionText;

    protected CaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionText = captionText;
    }
}
