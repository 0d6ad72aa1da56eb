/*
 * Abstract binding for the fragment_disk_map layout that gives a fragment direct references to its
 * ad frame, ad card, shimmer, progress row, storage labels and separator views. The constructor
 * receives every mapped view of the layout and keeps a subset of them in public final fields. No
 * binding variables are declared, so the class serves only as a set of view handles. The static
 * inflate and bind methods always use DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.file.explorer.file.manager.androidapp.R;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentDiskMapBinding extends ViewDataBinding {
  public static final int NO_FLAGS;

  @NonNull
  public final MaterialCardView cvNativeAdWithOutMedia;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerSix;

  /**
   * Filled from the constructor parameter dividerSeven.
   */
  @NonNull
  public final View viewSystem;

  @NonNull
  public final View dividerEight;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  /**
   * Filled from the FrameLayout parameter named root, which is distinct from _root, the view the
   * binding is built on.
   */
  @NonNull
  public final FrameLayout adFrameNativeBanner;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView pathView;

  @NonNull
  public final TextView ownerView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView extraView;

  static {
    NO_FLAGS = 0;
  }

  public FragmentDiskMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, ConstraintLayout ccHead, ConstraintLayout ccMeta, ConstraintLayout ccDate,
      ConstraintLayout ccOwner, ConstraintLayout ccPath, ConstraintLayout ccProps,
      ConstraintLayout ccSize, ConstraintLayout ccTitleSub, MaterialCardView cardView,
      View dividerDate, View dividerMeta, View dividerSize, View dividerTitle, View dividerOwner,
      View dividerPath, View divider, View dividerType, View divSize,
      ShimmerFrameLayout shimmerLayout, LinearLayout linearLayout, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, TextView textView11, TextView title, TextView subTitle, TextView size,
      TextView date, TextView type, TextView path, TextView owner, TextView count,
      TextView extra, TextView textView12, TextView textView13,
      View dividerOne, View dividerTwo, View dividerThree, View dividerFour, View dividerFive,
      View dividerSix, View dividerSeven, View dividerEight) {
    // Each final field is set once from one parameter: root fills adFrameNativeBanner, cardView
    // fills cvNativeAdWithOutMedia, shimmerLayout fills layoutShimmer, and dividerSeven fills
    // viewSystem.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvNativeAdWithOutMedia = cardView;
    this.dividerFive = dividerFive;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.dividerSix = dividerSix;
    this.viewSystem = dividerSeven;
    this.dividerEight = dividerEight;
    this.layoutShimmer = shimmerLayout;
    this.adFrameNativeBanner = root;
    this.linearLayout = linearLayout;
    this.titleView = title;
    this.subtitleView = subTitle;
    this.sizeView = size;
    this.dateView = date;
    this.typeView = type;
    this.pathView = path;
    this.ownerView = owner;
    this.countView = count;
    this.extraView = extra;
  }

  @NonNull
  public static FragmentDiskMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_disk_map into root, attaching only when attachToRoot is true, and returns
    // the layout's binding as this type.
    return ViewDataBinding.<FragmentDiskMapBinding>inflateInternal(inflater, R.layout.fragment_disk_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiskMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentDiskMapBinding>inflateInternal(inflater, R.layout.fragment_disk_map, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDiskMapBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_disk_map; the cast assumes that layout.
    return (FragmentDiskMapBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_disk_map);
  }
}
