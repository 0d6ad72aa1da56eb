/*
 * Concrete binding for activity_boost_up. It maps the layout's views into a 13-slot array, passes
 * them to ActivityBoostUpBinding and tracks pending work in a bit set, dirtyFlags. The setters and
 * the toolbar's change callback set bits under a lock and request a rebind. executeBindings takes
 * the bits and clears them, applies only the groups whose bits are set, and then runs the
 * toolbar's own bindings. invalidateAll sets the all bit so that the first pass and any full
 * refresh update every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.file.explorer.file.manager.androidapp.R;

public class ActivityBoostUpBindingImpl extends ActivityBoostUpBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Root index 0 includes toolbar_others at binding slot 8; 13 is the length of the bindings
    // array.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_others"},
        new int[] {8},
        new int[] {R.layout.toolbar_others});
    // Views that have ids but no binding expressions get slots 9 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvNativeAdWithOutMedia, 9);
    sViewsWithIds.put(R.id.adFrame_native_banner, 10);
    sViewsWithIds.put(R.id.guideline, 11);
    sViewsWithIds.put(R.id.cl_text_views, 12);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
   */
  public long dirtyFlags = -1L;

  public ActivityBoostUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityBoostUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 is the toolbar include, watched as local field 0.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.Button) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        , (ToolbarOthersBinding) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Clearing the tags that mapBindings used to find these views gives the views back for other
    // use.
    this.actionButton.setTag(null);
    this.animationView.setTag(null);
    this.imageView.setTag(null);
    this.shimmerLayout.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Registers the toolbar binding as local field 0, so its changes reach onFieldChange.
    setContainedBinding(this.toolbarInclude);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.durationView.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, which updates every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits rather than OR-ing them, because 0x8 is in both view masks and so
        // already covers any pending setter bits.
        dirtyFlags = 0x8L;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar also counts, so this returns true when only the toolbar
    // is dirty.
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Data binding variable ids: 7 is expanded and 8 is visible; any other id returns false and
    // nothing changes.
    if (7 == variableId) {
      setExpanded((Boolean) variable);
    }
    else if (8 == variableId) {
      setVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpanded(@Nullable Boolean Expanded) {
    this.mExpanded = Expanded;
    synchronized(this) {
      // 0x2 selects the expanded group, mask 0xa, in executeBindings.
      dirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding about variable id 7 before the rebind runs.
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setVisible(@Nullable Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      // 0x4 selects the visible group, mask 0xc.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Set LifecycleOwner to the toolbarInclude
    this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toolbar include registered in the constructor.
        return onChangeToolbarInclude((ToolbarOthersBinding) object, fieldId);
    }
    return false;
  }
    private boolean onChangeToolbarInclude(ToolbarOthersBinding ToolbarInclude, int fieldId) {
      // Field id 0 means the whole included binding changed; other field ids are ignored and
      // return false.
      if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies the bits and clears them under the lock, so a setter that runs during the pass sets
      // fresh bits and causes another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean expanded = this.mExpanded;
    Boolean visible = this.mVisible;

    boolean actionButtonClickableExpanded = false;
    int ivPlayVisibilityExpanded = 0;
    int ivImageViewVisibilityExpanded = 0;
    boolean expandedInverseExpanded = false;
    int tvTitleVisibilityVisible = 0;
    int tvSubtitleVisibilityVisible = 0;
    int tvDurationVisibilityVisible = 0;
    boolean visibleInverseVisible = false;

    // Mask 0xa is expanded or invalidate all. safeUnbox turns a null into false.
    if ((dirtyFlags & 0xaL) != 0) {
                    // read not expanded
                    expandedInverseExpanded = !androidx.databinding.ViewDataBinding.safeUnbox(expanded);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(expanded)
                    actionButtonClickableExpanded = androidx.databinding.ViewDataBinding.safeUnbox(expanded);


                if((dirtyFlags & 0xaL) != 0) {
                    // These branch bits go only into the local copy, which is discarded when the
                    // method returns.
                    if(actionButtonClickableExpanded) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(expanded) ? 0 : 8
                    ivPlayVisibilityExpanded = (androidx.databinding.ViewDataBinding.safeUnbox(expanded)) ? (0) : (8);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(expanded) ? 4 : 0
                    ivImageViewVisibilityExpanded = (androidx.databinding.ViewDataBinding.safeUnbox(expanded)) ? (4) : (0);
    }
    // Mask 0xc is visible or invalidate all; null again counts as false.
    if ((dirtyFlags & 0xcL) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(visible)
                    visibleInverseVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);


                if((dirtyFlags & 0xcL) != 0) {
                    if(visibleInverseVisible) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(visible) ? 0 : 8
                    tvTitleVisibilityVisible = (androidx.databinding.ViewDataBinding.safeUnbox(visible)) ? (0) : (8);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(visible) ? 8 : 0
                    tvSubtitleVisibilityVisible = (androidx.databinding.ViewDataBinding.safeUnbox(visible)) ? (8) : (0);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(visible) ? 8 : 0
                    tvDurationVisibilityVisible = (androidx.databinding.ViewDataBinding.safeUnbox(visible)) ? (8) : (0);
    }
    // Example: expanded true makes the button not clickable, the animation VISIBLE (0) and the
    // image INVISIBLE (4); false or null gives a clickable button, the animation GONE (8) and the
    // image VISIBLE.
    if ((dirtyFlags & 0xaL) != 0) {
      this.actionButton.setClickable(expandedInverseExpanded);
      this.animationView.setVisibility(ivPlayVisibilityExpanded);
      this.imageView.setVisibility(ivImageViewVisibilityExpanded);
    }
    // Example: visible true shows the title and makes subtitle and duration GONE; false or null
    // hides the title and shows the other two.
    if ((dirtyFlags & 0xcL) != 0) {
      this.titleView.setVisibility(tvTitleVisibilityVisible);
      this.subtitleView.setVisibility(tvSubtitleVisibilityVisible);
      this.durationView.setVisibility(tvDurationVisibilityVisible);
    }
    // Runs the toolbar's pending bindings last, after this layout's views are set.
    executeBindingsOn(toolbarInclude);
  }

  /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): expanded
        flag 2 (0x4L): visible
        flag 3 (0x8L): invalidate all
        flags 4-11 (0x10L-0x800L): branches of safeUnbox(expanded) and safeUnbox(visible)
    flag mapping end*/
}
