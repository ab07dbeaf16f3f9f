/*
 * Concrete CommentListBinding that binds no data and only connects views found by id to the
 * parent's fields. The public constructor has mapBindings fill an eleven-slot array. The private
 * constructor casts slots 1 to 10 into the parent and keeps slot 0 as the root ConstraintLayout.
 * It then clears the root's tag, links the binding to the root and schedules a first rebind.
 * invalidateAll, executeBindings and hasPendingBindings share dirtyFlags under the instance lock.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;


public class ListItemBinding2 extends CommentListBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Ten ids map to slots 1 to 10, so the array needs 11 slots. If an id is absent from the
        // inflated layout, its slot stays null and the cast below passes that null on to the
        // parent.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bgImage, 1);
        viewsWithIds.put(R.id.iconImage, 2);
        viewsWithIds.put(R.id.ivAvatar, 3);
        viewsWithIds.put(R.id.likeCountText, 4);
        viewsWithIds.put(R.id.replyCountText, 5);
        viewsWithIds.put(R.id.titleText5, 6);
        viewsWithIds.put(R.id.textCount, 7);
        viewsWithIds.put(R.id.productLayout, 8);
        viewsWithIds.put(R.id.messageText, 9);
        viewsWithIds.put(R.id.commentList, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    public ListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));

    }

    private ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, ivAvatar in slot 3 becomes the first SimpleDraweeView argument and bgImage
        // in slot 1 the second. If a view's type changes in the layout, the cast here throws a
        // ClassCastException.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[3],
                (SimpleDraweeView) bindings[1], (ImageView) bindings[2],
                (LinearLayoutCompat) bindings[8], (RecyclerView) bindings[10],
                (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[7],
                (TextView) bindings[4], (TextView) bindings[5]);
        this.dirtyFlags = -1;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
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
