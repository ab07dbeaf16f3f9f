/*
 * Typed holder for a layout with a Button, an ImageView, a RecyclerView and two TextViews. Its
 * generated subclass fills these fields once, in the constructor. No factory method is declared
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class ButtonListBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView contentText;

    /**
     * title and contentText are both TextViews, so their order in the call alone decides which
     * field gets which view.
     */
    protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, ImageView iconView, RecyclerView listView, TextView title, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.iconView = iconView;
        this.listView = listView;
        this.title = title;
        this.contentText = contentText;
    }
}
