/*
 * Binds a toolbar row. It maps the row's views into fixed slots, puts one click listener on each
 * of the two icons and writes the title into the primary text. Each setter stores its value on the
 * superclass field, sets a bit in dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and applies only what they mark. Clicks on either icon go
 * through onItemClick to the ItemModel held when the click happens.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import model.ItemModel;
import view.click.PositionClickListener;

public class ActionRowBinding extends ChatToolbar implements PositionClickListener.ItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener firstClickListener;
    /**
     * Pending-work bits read by executeBindings. setClickHandler sets 0x4, which executeBindings
     * does not test, because onItemClick reads the model at click time. The field starts at -1,
     * and the constructor's invalidateAll replaces it with 16.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    private final View.OnClickListener secondClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Only slots 4 and 5 are found by id. Slots 1 to 3 are not in this table, so they come
        // from the views' binding tags, which the constructor then clears.
        sparseIntArray.put(R.id.titleLayout, 4);
        sparseIntArray.put(R.id.tv_action, 5);
    }

    public ActionRowBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewsWithIds));
    }

    private ActionRowBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 1 and 3 are passed as the icons, 4 as the titleLayout LinearLayout, 2 as the
        // primary text and 5 as the tv_action text. Slots 1, 3 and 2 end up in leftIcon, rightIcon
        // and primaryText, whose tags are cleared next.
        super(component, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[5]);
        this.leftIcon.setTag((Object) null);
        this.rightIcon.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag((Object) null);
        this.primaryText.setTag((Object) null);
        setRootTag(root);
        // Both listeners are built once, each with this binding as callback and a fixed position,
        // 1 or 2. onItemClick tells them apart by that position.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending title bit is dropped. The title is still
            // rebound, because executeBindings tests 16 as part of its mask of 17.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View caller) {
        ItemModel itemModel = this.model;
        // Positions 1 and 2 both forward to the model's onClick with the clicked view. Any other
        // position, or a null model, does nothing.
        if (position != 1) {
            if (position == 2) {
                if (itemModel != null) {
                    itemModel.onClick(caller);
                }
            }
        } else if (itemModel != null) {
            itemModel.onClick(caller);
        }
    }

    @Override
    public void setClickHandler(@Nullable ItemModel clickHandler) {
        this.model = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        String currentTitle = this.title;
        // bit 0x1: title changed, bit 0x10: full rebind
        long titleDirty = flags & 17;
        // Example: right after construction flags is 16, so both listeners are attached and the
        // title is written. After a lone setTitle, flags is 1: 1 & 17 writes the text, but 1 & 16
        // leaves the listeners alone.
        if ((flags & 16) != 0) {
            this.leftIcon.setOnClickListener(this.firstClickListener);
            this.rightIcon.setOnClickListener(this.secondClickListener);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.primaryText, currentTitle);
        }
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The title is stored before its bit is set, so the pass that requestRebind schedules
        // reads the new value.
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
