/*
 * Base activity that lazily provides a billing view model, opens the permission screen through a
 * result launcher the caller supplies, and offers a one-second click debounce that subclasses call
 * before acting on taps.
 */
package com.file.explorer.file.manager.androidapp.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.file.explorer.file.manager.androidapp.ui.permission.PermissionActivity;

import app.billing.ui.BillingViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

@Keep
public class BaseActivity extends AppCompatActivity {

    private long mLastClickTime;
    /**
     * Created on the first getBillingViewModel call; NONE mode skips locking, so the delegate must
     * only be read from one thread.
     */
    private final Lazy billingViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BillingViewModelInitializer(this, null, null));

    public final BillingViewModel getBillingViewModel() {
        return (BillingViewModel) billingViewModelDelegate.getValue();
    }

    /**
     * Opens PermissionActivity through the caller's launcher so the result comes back to that
     * launcher; exitMode travels as "extra.permission".
     */
    public final void showPermissionScreen(boolean exitMode, ActivityResultLauncher<Intent> resultLauncher) {
        // A null launcher throws here, before any intent is built.
        Intrinsics.checkNotNullParameter(resultLauncher, "resultLauncher");
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra.permission", exitMode);
        Intent intent = new Intent(this, PermissionActivity.class);
        intent.putExtras(bundle);
        resultLauncher.launch(intent);
    }

    /**
     * Returns false for calls within 1000 ms of the last accepted one, and only accepted calls
     * move the timestamp: accepted at 5000, rejected at 5600, accepted at 6000.
     */
    public final boolean validateClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

}
