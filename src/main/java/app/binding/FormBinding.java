/*
 * Binds a search form laid out in a ConstraintLayout to the fields of SearchBarBinding3: a back
 * icon, two text inputs with left and right containers, clear, mic and search icons, a description
 * text and a cancel text. mapBindings fills a 12-slot array whose slot 0 is the root. The private
 * constructor hands slots 1 to 11 to the base in its parameter order. Nothing is bound by
 * expression, so the dirty flag only tracks whether a rebind has been requested.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public class FormBinding extends SearchBarBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot indices run from 1 to 11 and must stay below the 12 given to mapBindings, which
        // sizes the array.
        sViewsWithIds.put(R.id.spacer, 1);
        sViewsWithIds.put(R.id.backIcon, 2);
        sViewsWithIds.put(R.id.descriptionText, 3);
        sViewsWithIds.put(R.id.leftContainer, 4);
        sViewsWithIds.put(R.id.keywordInput, 5);
        sViewsWithIds.put(R.id.clearIcon, 6);
        sViewsWithIds.put(R.id.rightContainer, 7);
        sViewsWithIds.put(R.id.commentInput, 8);
        sViewsWithIds.put(R.id.micIcon, 9);
        sViewsWithIds.put(R.id.searchIcon, 10);
        sViewsWithIds.put(R.id.cancelText, 11);
    }

    @NonNull
    private final ConstraintLayout mRootView;

    private long mDirtyFlags = -1L;

    public FormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));

    }

    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (keywordInput) and slot 8 (commentInput) are the two EditTexts and are passed
        // first. Reordering these casts would swap which base field each input lands in.
        super(bindingComponent, root, 0
                , (EditText) bindings[5]
                , (EditText) bindings[8]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[7]
                , (Space) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 that exists before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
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
