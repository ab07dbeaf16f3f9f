package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.poly.lite.widgets.Toolbar;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class SearchBarBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView countView;

    protected SearchBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, Toolbar toolbar, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.toolbar = toolbar;
        this.countView = countView;
    }
}
