/*
 * Abstract data binding for bottom_sheet_rate_us that exposes the rating bar and two text views to
 * the sheet code and declares no bindable variables. The constructor receives more views than it
 * keeps: only those three become fields. The static helpers either inflate the layout or bind an
 * existing view of it, always with the default binding component, and return the subclass cast to
 * this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.explorer.file.manager.androidapp.R;

public abstract class BottomSheetRateUsBindingBase extends ViewDataBinding {

    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView mainText;
    @NonNull
    public final TextView secondaryText;

    public BottomSheetRateUsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View divider_mid, View divider_top, ImageView iv_thumb, RatingBar ratingBar, TextView mainText, TextView secondaryText, TextView tv_no_thanks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
        this.mainText = mainText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static BottomSheetRateUsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added under root or only takes root's
        // layout parameters.
        return ViewDataBinding.<BottomSheetRateUsBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_rate_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetRateUsBindingBase inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root view carries no parent layout parameters until
        // it is added somewhere.
        return ViewDataBinding.<BottomSheetRateUsBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_rate_us, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BottomSheetRateUsBindingBase bind(@NonNull View view) {
        // The view must come from bottom_sheet_rate_us, since the layout id passed here selects
        // which binding class is made.
        return (BottomSheetRateUsBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_rate_us);
    }
}
