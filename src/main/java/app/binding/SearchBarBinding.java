/*
 * Holds the three views of the layout_search_title layout, an action icon, a text input and a
 * title, as final public fields so callers reach them without searching the view tree. The static
 * inflate method is the entry point: it builds the layout and returns its binding typed as this
 * class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.poly.lite.R;

/**
 * Base of the layout_search_title binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView titleView;

    /**
     * Hands the binding component, root and observed-field count to ViewDataBinding, then stores
     * the views in parameter order: icon, input, title.
     */
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionIcon, EditText inputField, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.inputField = inputField;
        this.titleView = titleView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_search_title, root, attachToRoot);
    }
}
