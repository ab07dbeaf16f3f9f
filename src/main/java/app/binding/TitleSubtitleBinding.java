/*
 * Concrete binding that pushes two string values into views: one feeds an image load into the
 * avatar and the other sets the label text. Each setter stores its value, sets one dirty bit under
 * the lock and requests a rebind. executeBindings then snapshots and clears the bits and updates
 * only the views whose bits are set. Bit 0x4, set by invalidateAll, forces both updates.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.ImageLoader;

public class TitleSubtitleBinding extends CheckItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Only the checkbox is found by id. Slots 1 and 2 are filled from view tags and slot 0 is
        // the root, which gives a 4-slot array.
        sViewsWithIds.put(R.id.checkBox, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // 0x1: subtitle changed, 0x2: title changed, 0x4: full rebind
    private long dirtyFlags = -1;

    public TitleSubtitleBinding(@Nullable DataBindingComponent bindingComponents, @NonNull View rootView) {
        this(bindingComponents, rootView, ViewDataBinding.mapBindings(bindingComponents, rootView, 4, sIncludes, sViewsWithIds));
    }
    private TitleSubtitleBinding(DataBindingComponent bindingComponents, View rootView, Object[] objs) {
        super(bindingComponents, rootView, 0
            , (SimpleDraweeView)objs[1]
            , (CheckBox)objs[3]
            , (TextView)objs[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is set by assignment rather than OR, so any bits already pending are replaced by
            // the full-rebind bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Stores the value into the subtitle field and sets bit 0x1, the bit that executeBindings
        // tests before loading the avatar.
        this.subtitle = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and reset under the lock. A setter that runs during the update
            // then sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        String titleSubtitle = subtitle;
        String titleStr = title;
        // Example: after construction the flags are 0x4, so 0x4 & 0x6 and 0x4 & 0x5 are both
        // non-zero and both views update. After only setSubtitle the flags are 0x2, so the text
        // updates and the image load is skipped.
        long titleDirty = dirtyFlags & 0x6L;

        if ((dirtyFlags & 0x5L) != 0L) {
            ImageLoader.load(this.avatar, titleSubtitle);
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.label, titleStr);
        }
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // Stores the value into the title field and sets bit 0x2, which executeBindings tests
        // before setting the label text.
        this.title = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
