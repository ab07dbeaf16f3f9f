/*
 * Locates the views of the detail layout and hands them to DetailBaseBinding. A static table maps
 * nineteen view ids to slots 1 to 19, and mapBindings walks the root into a 20-slot array whose
 * slot 0 is the root ConstraintLayout. The constructor casts each slot into the superclass, tags
 * the root with this binding and marks it dirty. With no variables or observed fields, a rebind
 * only clears the dirty flag.
 */
package app.binding;

import com.poly.lite.R;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DetailBinding extends DetailBaseBinding {

  /**
   * Null because the layout includes no nested layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes =
      null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  // view ids of the layout mapped to their index in the bindings array
  static {
    // Each index is the slot where mapBindings stores the view with that id. For example,
    // R.id.titleText lands at 19 and is passed as the superclass titleText.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.descriptionText, 1);
    viewsWithIds.put(R.id.iconImage, 2);
    viewsWithIds.put(R.id.bottomLayout, 3);
    viewsWithIds.put(R.id.statusText, 4);
    viewsWithIds.put(R.id.tagText, 5);
    viewsWithIds.put(R.id.noteText, 6);
    viewsWithIds.put(R.id.sideLayout, 7);
    viewsWithIds.put(R.id.valueText, 8);
    viewsWithIds.put(R.id.labelText, 9);
    viewsWithIds.put(R.id.actionText, 10);
    viewsWithIds.put(R.id.divider, 11);
    viewsWithIds.put(R.id.middleLayout, 12);
    viewsWithIds.put(R.id.timeText, 13);
    viewsWithIds.put(R.id.nameText, 14);
    viewsWithIds.put(R.id.countText, 15);
    viewsWithIds.put(R.id.topLayout, 16);
    viewsWithIds.put(R.id.subtitleText, 17);
    viewsWithIds.put(R.id.priceText, 18);
    viewsWithIds.put(R.id.titleText, 19);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Uses 20 slots: the root at 0 plus the nineteen ids in viewsWithIds. Adding an id without
   * raising this count would put its index out of range.
   */
  public DetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
  }

  /**
   * localFieldCount is 0 because nothing in the layout is observed.
   */
  private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.view.View) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        );
    // Slot 0 is the root view. The cast requires the layout's root to be a ConstraintLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that was on the root after mapBindings has read it.
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so it can be retrieved from that view later.
    setRootTag(root);
    // Runs last, once every field is assigned, so that the scheduled rebind sees a fully built
    // object.
    invalidateAll();
  }

  /**
   * Sets a single dirty bit under the lock and then schedules a rebind through the base class.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Reports true while the dirty bit is set, that is, from construction or invalidateAll until
   * executeBindings runs.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variables are bound, so the only work is clearing the flag.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts every variable id and stores nothing, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returning false means no field change ever schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
