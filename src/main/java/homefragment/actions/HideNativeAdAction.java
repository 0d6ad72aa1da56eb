/*
 * Zero-argument callback that holds a storage-overview binding. Invoking it hides that binding's
 * cvNativeAdWithMedia view and returns Unit.
 */
package homefragment.actions;

import android.view.View;

import app.binding.AbstractStorageOverviewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideNativeAdAction extends Lambda implements Function0 {
    public final AbstractStorageOverviewBinding binding;
    public HideNativeAdAction(AbstractStorageOverviewBinding binding) {
        super(0);
        // The binding is captured at construction, so invoke acts on this same view tree whenever
        // it is called later.
        this.binding = binding;
    }

    @Override
    public Object invoke() {
        // The native ad card is hidden and takes no layout space.
        binding.cvNativeAdWithMedia.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
