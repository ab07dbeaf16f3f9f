/*
 * Binds a detail layout that includes layout_header_detail as a nested binding. The public
 * constructor maps the tree into 17 slots, with the included binding in slot 1. The private
 * constructor passes selected slots to DetailLayoutBinding, attaches the nested header and
 * schedules the first pass. Every pass, pending check and invalidation is forwarded to the header
 * so that both stay in step. No variables or observables are bound.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import com.poly.lite.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class ProfileDetailBinding extends DetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Set to all bits in the constructor, so the binding counts as pending until the first
     * executeBindings. After that, invalidateAll sets it to 2.
     */
    private long dirtyFlags;

    static {
        // setIncludes(0, ...) declares that the root in slot 0 contains one include of
        // layout_header_detail, and mapBindings puts its binding in slot 1. The ids below take
        // slots 2 to 16, which gives 17 in all.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(0, new String[]{"layout_header_detail"}, new int[]{1}, new int[]{R.layout.layout_header_detail});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvSubTitle, 2);
        viewsWithIds.put(R.id.ivAvatar, 3);
        viewsWithIds.put(R.id.divider, 4);
        viewsWithIds.put(R.id.layoutInfo, 5);
        viewsWithIds.put(R.id.ivCompany, 6);
        viewsWithIds.put(R.id.layoutStatistic, 7);
        viewsWithIds.put(R.id.tvValue, 8);
        viewsWithIds.put(R.id.tvValueTitle, 9);
        viewsWithIds.put(R.id.tvAreaTitle, 10);
        viewsWithIds.put(R.id.spacer, 11);
        viewsWithIds.put(R.id.tvArea, 12);
        viewsWithIds.put(R.id.tvSalary, 13);
        viewsWithIds.put(R.id.tvDate, 14);
        viewsWithIds.put(R.id.tvStatTitle, 15);
        viewsWithIds.put(R.id.layoutRightAction, 16);
    }

    public ProfileDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, includes, viewsWithIds));
    }

    private ProfileDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindingComponents) {
        // Arguments are chosen by slot index, not in slot order. The header binding comes from
        // slot 1, the SimpleDraweeView from slot 7 and bottomLayout from slot 12. Changing
        // viewsWithIds without updating these indexes puts a view in the wrong field or makes a
        // cast throw. The 1 gives ViewDataBinding one local field slot.
        super(bindingComponent, view, 1, (ImageView) bindingComponents[13]
                , (ConstraintLayout) bindingComponents[3]
                , (View) bindingComponents[2]
                , (AbstractDetailBinding) bindingComponents[1]
                , (ConstraintLayout) bindingComponents[6]
                , (SimpleDraweeView) bindingComponents[7]
                , (TextView) bindingComponents[9]
                , (TextView) bindingComponents[16]
                , (TextView) bindingComponents[8]
                , (TextView) bindingComponents[15]
                , (TextView) bindingComponents[14]
                , (TextView) bindingComponents[10]
                , (ImageView) bindingComponents[4]
                , (ConstraintLayout) bindingComponents[11]
                ,(ImageView) bindingComponents[5]
                , (ConstraintLayout) bindingComponents[12]);
        this.dirtyFlags = -1L;
        // Must come after super, which assigns header. It marks the header as contained by this
        // binding, so a rebind the header requests is forwarded here.
        this.setContainedBinding(this.header);
        this.rootLayout = (ConstraintLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the header's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when only the header has some, for example after
        // header.invalidateAll was called on its own.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2 rather than 1; any nonzero value makes hasPendingBindings true.
            this.dirtyFlags = 2L;
        }
        // Invalidates the header before requestRebind, so the scheduled pass finds both bindings
        // dirty.
        this.header.invalidateAll();
        this.requestRebind();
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
