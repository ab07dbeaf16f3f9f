/*
 * Binds a LinearLayout holding a title plus first, second and fourth texts to the fields of
 * FourTextBinding2. mapBindings fills five slots, with the root at 0. The private constructor
 * passes the four TextViews to the base as first, second, title, fourth. No expressions are bound,
 * so the class only tracks and clears a single dirty flag.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

public class TitleTextsBinding extends FourTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // There is no third text id. Slots 1 to 4 map title, firstText, fourthText and secondText,
        // in that order.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.firstText, 2);
        sViewsWithIds.put(R.id.fourthText, 3);
        sViewsWithIds.put(R.id.secondText, 4);
    }

    @NonNull
    private final LinearLayout mRootView;

    private long mDirtyFlags = -1L;

    public TitleTextsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private TitleTextsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All four casts are TextView, so a wrong index still compiles and runs but puts the view
        // into the wrong field. For example, swapping 2 and 4 exchanges first and second.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.mRootView = (LinearLayout) bindings[0];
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
