/*
 * A Runnable that does one of two things to the activity, picked by kind. Kind 0 requests focus on
 * the header's input field and then calls ToastUtils.showKeyboard. Any other kind sets
 * updateChecked to false in the activity's MainViewModel.
 */
package app.state;

import com.file.explorer.file.manager.androidapp.ui.main.MainActivity;

import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityTask
        implements Runnable {
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                int defaultRequestCode = MainActivity.defaultRequestCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getBinding().header.inputField.requestFocus();
                ToastUtils.showKeyboard(this.activity);
                break;
            }
            default: {
                MainActivity mainActivity = this.activity;
                int defaultRequestCode = MainActivity.defaultRequestCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getMainViewModel().updateChecked = false;
            }
        }
    }


    /**
     * kind 0 selects the focus-and-keyboard branch. Any other value clears updateChecked.
     */
    public MainActivityTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

}
