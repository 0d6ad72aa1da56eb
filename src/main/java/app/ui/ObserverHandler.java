/*
 * Reacts to LiveData changes for three screens, chosen by the constructor that set observerType.
 * Type 0 pushes a new apps list into the fragment's adapter and updates the card and shimmer
 * flags. Types 1 and 2 scan a list of AugmentedSkuDetails for the SKU equal to SKU_IDS.get(0).
 * That SKU's purchase state goes into the KEY_IS_PURCHASED preference, which the main and splash
 * branches record differently.
 */
package app.ui;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.binding.FragmentAppsBindingBase;
import kotlin.jvm.internal.Intrinsics;

import billing.BillingSkus;

import com.file.explorer.file.manager.androidapp.billing.model.AugmentedSkuDetails;
import com.file.explorer.file.manager.androidapp.ui.fragments.appsFragment.AppsFragment;
import com.file.explorer.file.manager.androidapp.ui.main.MainActivity;
import com.file.explorer.file.manager.androidapp.ui.splash.SplashActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ObserverHandler implements Observer {

    // Selects which owner's change handling runs in onChanged.
    public final int observerType;

    /**
     * Cast in onChanged without a check, so its class must match observerType as each constructor
     * sets it.
     */
    public final Object owner;

    public ObserverHandler(AppsFragment appsFragment) {
        this.observerType = 0;
        this.owner = appsFragment;
    }

    public ObserverHandler(MainActivity mainActivity) {
        this.observerType = 1;
        this.owner = mainActivity;
    }

    public ObserverHandler(SplashActivity splashActivity) {
        this.observerType = 2;
        this.owner = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.observerType) {
            case 0:
                AppsFragment appsFragment = (AppsFragment) this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(appsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The adapter gets the same list twice, once for display diffing and once as the
                // stored source. The card is always hidden, and shimmer shows only while the list
                // is empty, e.g. size 0 gives true.
                appsFragment.getAdapter().submitList(list);
                appsFragment.getAdapter().setAppsList(list);
                FragmentAppsBindingBase binding = appsFragment.getBinding();
                binding.setShowCard(Boolean.FALSE);
                binding.setShowShimmer(list.isEmpty());
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.owner;
                Iterable skuList = (List) obj;
                int requestCode = MainActivity.defaultRequestCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(skuList, "skuList");
                // index only turns negative after integer overflow past Integer.MAX_VALUE items.
                // At that point throwIndexOverflow throws, so the following throw null is never
                // reached.
                int index = 0;
                for (Object skuItem : skuList) {
                    int nextIndex = index + 1;
                    if (index >= 0) {
                        AugmentedSkuDetails augmentedSkuDetails = (AugmentedSkuDetails) skuItem;
                        Log.d("Subscription_Event", String.valueOf(augmentedSkuDetails.getTitle()));
                        String sku = augmentedSkuDetails.getSku();
                        BillingSkus billingSkus = BillingSkus.INSTANCE;
                        // Only an entry for the first SKU ID that cannot be purchased counts as
                        // owned. It stores true and opens the purchase sheet, while a purchasable
                        // entry leaves the stored flag as it was. Repeated matching entries repeat
                        // the write and the sheet.
                        if (Intrinsics.areEqual(sku, BillingSkus.SKU_IDS.get(0)) && !augmentedSkuDetails.getCanPurchase()) {
                            // Mode 0 is Context.MODE_PRIVATE. apply updates the in-memory
                            // preferences at once and writes to disk in the background.
                            SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("FileXplorerBilling", 0);
                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "activity.getSharedPrefer…g\", Context.MODE_PRIVATE)");
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putBoolean("KEY_IS_PURCHASED", true);
                            edit.apply();
                            mainActivity.showPurchaseSheet(true);
                        }
                        index = nextIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                return;
            // Handles the splash owner and any observerType other than 0 or 1.
            default:
                SplashActivity splashActivity = (SplashActivity) this.owner;
                Iterable splashSkuList = (List) obj;
                int splashFlag = SplashActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(splashSkuList, "skuList");
                int splashIndex = 0;
                for (Object splashSkuItem : splashSkuList) {
                    int nextSplashIndex = splashIndex + 1;
                    if (splashIndex >= 0) {
                        AugmentedSkuDetails augmentedSkuDetails2 = (AugmentedSkuDetails) splashSkuItem;
                        Log.d("Subscription_Event", String.valueOf(augmentedSkuDetails2.getTitle()));
                        String sku2 = augmentedSkuDetails2.getSku();
                        BillingSkus billingSkus = BillingSkus.INSTANCE;
                        // The flag is stored as the negation of canPurchase, so it is cleared as
                        // well as set. For example, canPurchase true stores false, and canPurchase
                        // false stores true.
                        if (Intrinsics.areEqual(sku2, BillingSkus.SKU_IDS.get(0))) {
                            boolean canPurchase = augmentedSkuDetails2.getCanPurchase();
                            SharedPreferences sharedPreferences2 = splashActivity.getSharedPreferences("FileXplorerBilling", 0);
                            Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "activity.getSharedPrefer…g\", Context.MODE_PRIVATE)");
                            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                            edit2.putBoolean("KEY_IS_PURCHASED", !canPurchase);
                            edit2.apply();
                        }
                        splashIndex = nextSplashIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                return;
        }
    }
}
