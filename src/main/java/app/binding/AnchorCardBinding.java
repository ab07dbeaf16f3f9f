/*
 * Holds the four views of the anchor info card that the code reads, set once by the generated
 * subclass's constructor. bind attaches to a view already inflated from item_message_anchor_info,
 * using the default binding component.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;

/**
 * Base of the item_message_anchor_info binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class AnchorCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutView;
    @NonNull
    public final TextView ageView;
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final TextView nameView;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
     * fields by it.
     */
    protected AnchorCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView aboutView, TextView ageView, SimpleDraweeView avatarView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutView = aboutView;
        this.ageView = ageView;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    public static AnchorCardBinding bind(@NonNull View view) {
        // The cast holds only when the mapper returns, for this layout id, a binding that extends
        // this class.
        return (AnchorCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_message_anchor_info);
    }
}
