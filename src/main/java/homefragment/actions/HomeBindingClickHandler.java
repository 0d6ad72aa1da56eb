package homefragment.actions;

import app.binding.AbstractStorageOverviewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeBindingClickHandler extends Lambda implements Function0 {
    public final AbstractStorageOverviewBinding binding;
    public HomeBindingClickHandler(AbstractStorageOverviewBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public Object invoke() {
        // 8 is View.GONE, so the native ad card is hidden and takes no layout space.
        binding.cvNativeAdWithMedia.setVisibility(8);
        return Unit.INSTANCE;
    }
}
