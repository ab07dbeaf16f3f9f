/*
 * Abstract binding that keeps a RecyclerView and a TextView in public final fields. A subclass
 * constructor sets them once, after ViewDataBinding has received the component, the root and the
 * local field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView emptyText;

    protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView itemList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

}
