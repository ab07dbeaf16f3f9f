/*
 * Binds the pay-channels layout to typed views and evaluates no data expressions. The public
 * constructor has mapBindings fill a 20-slot array, using sViewsWithIds to place each view that
 * has an id. The private constructor casts each slot and hands it to the ChannelCountryBinding
 * constructor. Rebinding is tracked only through dirtyFlags: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.poly.lite.module.billing.ui.channel.ChannelCountryItemsLayout;
import com.poly.lite.widgets.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

/**
 * Binding for fragment_pay_channels.xml: slot 0 is the root, the views with ids follow in ChannelCountryBinding's order.
 */
public class FragmentPayChannelsBinding extends ChannelCountryBinding {

    /**
     * No included layouts carry bindings, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and the slot must match the
        // position the private constructor reads. For example, R.id.tvSkuName goes to slot 12,
        // which is cast to TextView and passed as the twelfth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmButton, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.countryRv, 3);
        sViewsWithIds.put(R.id.topDivider, 4);
        sViewsWithIds.put(R.id.bottomDivider, 5);
        sViewsWithIds.put(R.id.back_icon, 6);
        sViewsWithIds.put(R.id.emptyContainer, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.channelList, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.tvSkuName, 12);
        sViewsWithIds.put(R.id.hintText, 13);
        sViewsWithIds.put(R.id.countryNameText, 14);
        sViewsWithIds.put(R.id.countryCodeText, 15);
        sViewsWithIds.put(R.id.priceText, 16);
        sViewsWithIds.put(R.id.descriptionText, 17);
        sViewsWithIds.put(R.id.actionText, 18);
        sViewsWithIds.put(R.id.footerText, 19);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so a new binding reports pending bindings until
     * executeBindings runs.
     */
    private long dirtyFlags = -1;

    public FragmentPayChannelsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 for the root plus the 19 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentPayChannelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ChannelCountryItemsLayout) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (ProgressBar) bindings[8]
                , (RecyclerView) bindings[9]
                , (Toolbar) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been captured in slot 0. setRootTag then links this
        // binding to the root view so the binding can be looked up from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as accepted, because this binding has no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
