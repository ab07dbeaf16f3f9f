/*
 * Concrete binding that finds fourteen views by resource id, plus the root, and hands them to
 * HomePageBinding. Construction runs mapBindings over the inflated root and casts each slot to its
 * field type. It then tags the root with this binding and marks the binding dirty, which schedules
 * a rebind. One dirty flag is the only mutable state. executeBindings only clears that flag, so a
 * rebind changes no view content, and hasPendingBindings is true only between an invalidateAll and
 * the next executeBindings.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.poly.lite.widgets.AppearLottieAnimationView;
import com.youth.banner.Banner;

public class HomePageBindingImpl extends HomePageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirtyFlag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  static {
    // No include tags are handled, so mapBindings fills no slots for included layouts.
    sIncludes = null;
    // view ids mapped to their binding index
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot in the bindings array where mapBindings stores the view found with
    // that id. Slot 0 holds the root, so these slots run from 1 to 14.
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.rightContainer2, 2);
    sViewsWithIds.put(R.id.ivAvatar, 3);
    sViewsWithIds.put(R.id.svgaView2, 4);
    sViewsWithIds.put(R.id.countText3, 5);
    sViewsWithIds.put(R.id.messageText, 6);
    sViewsWithIds.put(R.id.commentList, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
    sViewsWithIds.put(R.id.confirmButton, 9);
    sViewsWithIds.put(R.id.leftContainer2, 10);
    sViewsWithIds.put(R.id.nameText5, 11);
    sViewsWithIds.put(R.id.tagText2, 12);
    sViewsWithIds.put(R.id.spacer, 13);
    sViewsWithIds.put(R.id.iconImage, 14);
  }

  public HomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 15 covers the root plus the 14 ids; it must exceed the largest slot index
    // in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private HomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts choose slots by index, not by field name. For example, avatarFrame takes slot 4
    // (R.id.svgaView2) and descText takes slot 9 (R.id.confirmButton). If the view in a slot has
    // an incompatible type, construction throws ClassCastException.
    super(bindingComponent, root, 0, (SVGAImageView) bindings[4], (Banner) bindings[1], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[2], (Space) bindings[13], (SimpleDraweeView) bindings[3], (AppCompatImageView) bindings[14], (AppearLottieAnimationView) bindings[8], (RecyclerView) bindings[7], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[12]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that data binding used to recognise the root while mapping, now that the view
    // has been found.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so the binding can later be looked up from that view.
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Reads and writes of the flag share this instance's monitor, so an invalidate on one thread
    // and executeBindings on another see a consistent value.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock; it schedules executeBindings rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, and only executeBindings sets the flag back to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // This method has no view updates, so executing only clears the flag. hasPendingBindings
        // turns false after this.
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and stores nothing, so setting a variable has no
        // effect on the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observables are registered, so any change callback
        // reports that nothing needs rebinding.
        return false;
    }
}
