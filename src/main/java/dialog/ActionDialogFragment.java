/*
 * Shows one modal dialog whose content depends on an integer action type: a delete confirmation
 * with a checkbox (types 4 and 0), a rename field with a character counter (type 1), or a details
 * panel for either a media item or an app entry (type 2). The view binding is inflated lazily once
 * and reused. onCreateView styles the window and seeds the checkbox state from a stored
 * preference. onViewCreated then fills the chosen layout and wires the buttons. Button clicks go
 * to separate listener classes, which read this fragment's public fields and report to an
 * ActionDialogListener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.listeners.ActionDialogListener;
import com.file.explorer.file.manager.androidapp.models.Action;
import com.file.explorer.file.manager.androidapp.models.AppsModel;
import com.file.explorer.file.manager.androidapp.models.Media;

import app.binding.ActionDialogBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.util.PreferenceHelper;

import app.util.ToastUtils;

import app.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionDialogFragment extends DialogFragment {
    public Action action;
    public Integer actionType;
    /**
     * Checkbox result handed to the listener on confirm. onCreateView sets it to the inverse of
     * the recycle-bin preference, type 4 forces it true, and CheckChangeListener updates it on
     * each toggle.
     */
    public boolean checked;
    public ActionDialogListener listener;
    /**
     * Created through InflateBinding on first access, so onCreateView and onViewCreated both work
     * on the same inflated views.
     */
    public final kotlin.Lazy lazyBinding = kotlin.LazyKt.lazy(new InflateBinding());
    /**
     * Elapsed-realtime of the last confirm click that validateClick accepted; it starts at 0.
     */
    public long lastClickTime;
    /**
     * Chooses whether the details layout reads the action's Media or its AppsModel; for type 2 it
     * must be non-null or checkNotNull throws.
     */
    public Boolean isMedia;

    /**
     * The first call runs InflateBinding, and later calls return the same binding instance.
     */
    public final ActionDialogBinding getBinding() {
        return (ActionDialogBinding) this.lazyBinding.getValue();
    }

    /**
     * Delegates to the no-argument constructor, then keeps the arguments as plain fields rather
     * than in a Bundle.
     */
    public ActionDialogFragment(int actionType, Action action, boolean isMedia, ActionDialogListener listener) {
        this();
        this.actionType = Integer.valueOf(actionType);
        this.action = action;
        this.isMedia = Boolean.valueOf(isMedia);
        this.listener = listener;
    }

    /**
     * The fragment framework uses this constructor when it re-creates the fragment. The fields
     * then start null, and with a null actionType no layout branch in onViewCreated runs.
     */
    public ActionDialogFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ActionDialogBinding binding = getBinding();
        // All three layout flags start false, so only the matching branch turns one on; an
        // unlisted type leaves every flag false.
        Boolean bool = Boolean.FALSE;
        binding.setIsDelete(bool);
        binding.setIsRename(bool);
        binding.setIsInfo(bool);
        Integer num = this.actionType;
        // Type 4 forces the checkbox on and makes it unclickable, so checked stays true for the
        // confirm call.
        if (num != null && num.intValue() == 4) {
            binding.setIsDelete(Boolean.TRUE);
            this.checked = true;
            binding.checkBox.setChecked(true);
            binding.checkBox.setClickable(false);
        } else if (num != null && num.intValue() == 0) {
            binding.setIsDelete(Boolean.TRUE);
            binding.checkBox.setChecked(this.checked);
        } else if (num != null && num.intValue() == 1) {
            binding.setIsRename(Boolean.TRUE);
            ActionDialogBinding binding2 = getBinding();
            int integer = getResources().getInteger(R.integer.max_rename_edt_length);
            int length = integer;
            Action action2 = this.action;
            Media media = action2 != null ? action2.getMedia() : null;
            String currentTitle = media != null ? media.getTitle() : null;
            Integer titleLength = currentTitle != null ? Integer.valueOf(currentTitle.length()) : null;
            // A rename needs a titled media item; a missing action, media or title makes
            // checkNotNull throw a NullPointerException.
            Intrinsics.checkNotNull(titleLength);
            int length2 = titleLength.intValue();
            String str = null;
            // A title within the limit is shown whole, and length becomes its length so the caret
            // sits after the last character.
            if (length2 <= integer) {
                Action action3 = this.action;
                Media media2 = action3 != null ? action3.getMedia() : null;
                str = media2 != null ? media2.getTitle() : null;
                Intrinsics.checkNotNull(str);
                length = length2;
            } else {
                // Keep only as many leading characters as the rename field allows
                Action action4 = this.action;
                Media media3 = action4 != null ? action4.getMedia() : null;
                String title = media3 != null ? media3.getTitle() : null;
                if (title != null) {
                    Action action5 = this.action;
                    Media media4 = action5 != null ? action5.getMedia() : null;
                    String title2 = media4 != null ? media4.getTitle() : null;
                    Integer length3 = title2 != null ? Integer.valueOf(title2.length()) : null;
                    Intrinsics.checkNotNull(length3);
                    // Worked example: with a limit of 50 and a 60-character title, i is 10 and
                    // length4 is 50. The first 50 characters are kept, and length stays at the
                    // limit, so the counter reads 50 of 50. While the limit is not negative,
                    // neither exception below fires in this branch.
                    int i = length3.intValue() - integer;
                    if (!(i >= 0)) {
                        throw new IllegalArgumentException(("Requested character count " + i + " is less than zero.").toString());
                    }
                    int length4 = title.length() - i;
                    if (length4 < 0) {
                        length4 = 0;
                    }
                    if (length4 >= 0) {
                        int i2 = length4;
                        int length5 = title.length();
                        if (length4 > length5) {
                            i2 = length5;
                        }
                        String substring = title.substring(0, i2);
                        str = substring;
                    } else {
                        throw new IllegalArgumentException(("Requested character count " + length4 + " is less than zero.").toString());
                    }
                }
            }
            // The text is set before CounterTextWatcher is attached at the end of this method, so
            // the watcher does not fire here and the counter is filled in by hand on the next
            // lines.
            binding2.edtName.setText(str);
            binding2.edtName.setSelection(length);
            binding2.tvCounter.setText(getString(R.string.format_text_counter, new Object[]{Integer.valueOf(length), Integer.valueOf(getResources().getInteger(R.integer.max_rename_edt_length))}));
            // Focus and the soft keyboard are deferred by 150 ms through the field's message queue
            // instead of running during view creation.
            binding2.edtName.postDelayed(() -> {
                binding2.edtName.requestFocus();
                ToastUtils.showKeyboard(requireContext(), binding2.edtName);
            }, 150);
        } else if (num != null && num.intValue() == 2) {
            binding.setIsInfo(Boolean.TRUE);
            ActionDialogBinding binding3 = getBinding();
            Boolean bool2 = this.isMedia;
            Intrinsics.checkNotNull(bool2);
            if (bool2.booleanValue()) {
                // On API 30 and above, the name row shows the media name, and the path is the
                // stored path joined directly to the name with no separator added.
                if (AppUtils.isSdkAtLeast(30)) {
                    TextView textView = binding3.tvName;
                    Action action6 = this.action;
                    Media media5 = action6 != null ? action6.getMedia() : null;
                    textView.setText(media5 != null ? media5.getName() : null);
                    Action action7 = this.action;
                    Media media6 = action7 != null ? action7.getMedia() : null;
                    String path = media6 != null ? media6.getPath() : null;
                    Action action8 = this.action;
                    Media media7 = action8 != null ? action8.getMedia() : null;
                    String name = media7 != null ? media7.getName() : null;
                    binding3.tvPath.setText(path + name);
                } else {
                    Action action9 = this.action;
                    Media media8 = action9 != null ? action9.getMedia() : null;
                    String mimeType = media8 != null ? media8.getMimeType() : null;
                    Intrinsics.checkNotNull(mimeType);
                    boolean useTitle = false;
                    // Below API 29, a name built from title plus extension is used unless the MIME
                    // category is 2. On API 29 the stored name is used.
                    if (!AppUtils.isSdkAtLeast(29)) {
                        Action action10 = this.action;
                        Media media9 = action10 != null ? action10.getMedia() : null;
                        String mimeType1 = media9 != null ? media9.getMimeType() : null;
                        Intrinsics.checkNotNull(mimeType1);
                        useTitle = AppUtils.getMimeTypeCategory(mimeType1) != 2;
                    }
                    String displayName;
                    if (useTitle) {
                        // Build the name from the title and the extension of the MIME type
                        Action action11 = this.action;
                        Media media10 = action11 != null ? action11.getMedia() : null;
                        String title = media10 != null ? media10.getTitle() : null;
                        // Example: title "photo" with MIME type "image/png" takes the extension
                        // from MimeTypeMap and gives "photo.png". A MIME string without a slash is
                        // appended as it is.
                        displayName = title + '.' + (StringsKt.contains(mimeType, "/", false)
                                ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) : mimeType);
                    } else {
                        Action action11 = this.action;
                        Media media10 = action11 != null ? action11.getMedia() : null;
                        displayName = media10 != null ? media10.getName() : null;
                        Intrinsics.checkNotNull(displayName);
                    }
                    binding3.tvName.setText(displayName);
                    Action action12 = this.action;
                    Media media11 = action12 != null ? action12.getMedia() : null;
                    binding3.tvPath.setText(media11 != null ? media11.getPath() : null);
                }
                // This sets the final path text by API level, overwriting what the branches above
                // wrote to tvPath.
                TextView textView2 = binding3.tvPath;
                String str2;
                if (AppUtils.isSdkAtLeast(30)) {
                    Action action10 = this.action;
                    Media media9 = action10 != null ? action10.getMedia() : null;
                    String path = media9 != null ? media9.getPath() : null;
                    Action action11 = this.action;
                    Media media10 = action11 != null ? action11.getMedia() : null;
                    String name = media10 != null ? media10.getName() : null;
                    str2 = path + name;
                } else {
                    Action action10 = this.action;
                    Media media9 = action10 != null ? action10.getMedia() : null;
                    str2 = media9 != null ? media9.getPath() : null;
                }
                textView2.setText(str2);
                TextView textView3 = binding3.tvSize;
                Action action12 = this.action;
                Media media11 = action12 != null ? action12.getMedia() : null;
                String size = media11 != null ? media11.getSize() : null;
                // Size is required as a string and is rendered through ToastUtils.formatSize.
                Intrinsics.checkNotNull(size);
                textView3.setText(ToastUtils.formatSize(size));
                TextView textView4 = binding3.tvDate;
                Action action13 = this.action;
                Media media12 = action13 != null ? action13.getMedia() : null;
                String date = media12 != null ? media12.getDate() : null;
                Intrinsics.checkNotNull(date);
                // The date string is read as epoch milliseconds, and a non-numeric value makes
                // parseLong throw NumberFormatException. The pattern and US locale are fixed,
                // while the time zone is the device default.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en", "US"));
                textView4.setText(simpleDateFormat.format(Long.valueOf(Long.parseLong(date))));
            } else {
                // App details reuse the same four rows, relabelled as app name, package name, APK
                // size and version. A fragment with no context gets null labels, which show as
                // empty.
                TextView textView5 = binding3.tvNameLabel;
                Context context = getContext();
                textView5.setText(context != null ? context.getString(R.string.label_app_name) : null);
                Action action6 = this.action;
                AppsModel appsModel1 = action6 != null ? action6.getAppsModel() : null;
                binding3.tvName.setText(appsModel1 != null ? appsModel1.getAppName() : null);
                TextView textView6 = binding3.tvPathLabel;
                Context context2 = getContext();
                textView6.setText(context2 != null ? context2.getString(R.string.label_package_name) : null);
                Action action7 = this.action;
                AppsModel appsModel2 = action7 != null ? action7.getAppsModel() : null;
                binding3.tvPath.setText(appsModel2 != null ? appsModel2.getPackageName() : null);
                TextView textView7 = binding3.tvSizeLabel;
                Context context3 = getContext();
                textView7.setText(context3 != null ? context3.getString(R.string.label_apk_size) : null);
                Action action8 = this.action;
                AppsModel appsModel3 = action8 != null ? action8.getAppsModel() : null;
                Long appSize = appsModel3 != null ? appsModel3.getAppSize() : null;
                binding3.tvSize.setText(ToastUtils.formatSize(String.valueOf(appSize)));
                TextView textView8 = binding3.tvDateLabel;
                Context context4 = getContext();
                textView8.setText(context4 != null ? context4.getString(R.string.label_version) : null);
                TextView textView9 = binding3.tvDate;
                Action action14 = this.action;
                AppsModel appsModel = action14 != null ? action14.getAppsModel() : null;
                textView9.setText(appsModel != null ? appsModel.getAppVersion() : null);
            }
        }
        ActionDialogBinding binding4 = getBinding();
        // Mode 0 of DialogButtonClickListener handles cancel, and mode 1 handles confirm.
        binding4.btnCancel.setOnClickListener(new DialogButtonClickListener(this, binding4, 0));
        // The divider closes the dialog directly, without calling the listener.
        binding4.primaryDivider.setOnClickListener(v -> dismiss());
        binding4.deletionButton.setOnClickListener(new DialogButtonClickListener(this, binding4, 1));
        // Clearing the field triggers CounterTextWatcher, which hides the clear button and resets
        // the counter.
        binding4.btnClear.setOnClickListener(v -> binding4.edtName.getText().clear());
        binding4.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));
        // Attached last, so the programmatic setText in the rename branch does not trigger it.
        binding4.edtName.addTextChangedListener(new CounterTextWatcher(binding4, this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The dialog already exists when onCreateView runs, so its window animation and background
        // can be set before content is attached.
        Dialog dialog = getDialog();
        Window window2 = dialog != null ? dialog.getWindow() : null;
        if (window2 != null) {
            window2.setWindowAnimations(R.style.DialogAnimation);
        }
        Dialog dialog2 = getDialog();
        Window window3 = dialog2 != null ? dialog2.getWindow() : null;
        if (window3 != null) {
            window3.setBackgroundDrawableResource(R.drawable.all_round_corner_bg);
        }
        Dialog dialog3 = getDialog();
        Window window4 = dialog3 != null ? dialog3.getWindow() : null;
        if (window4 != null) {
            // FEATURE_NO_TITLE must be requested before content is added,
            // which is why it runs in onCreateView.
            window4.requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Not cancelable, so back presses and outside touches do not close it; only the buttons
        // and the divider do.
        setCancelable(false);
        // This call inflates the binding through lazyBinding if nothing has yet.
        Context context = getBinding().getRoot().getContext();
        Boolean recycleBin = context == null ? null : PreferenceHelper.getRecyclerBin(context);
        Intrinsics.checkNotNull(recycleBin);
        // The checkbox defaults to checked when the recycle-bin preference is off. A null
        // preference or a null context throws at checkNotNull.
        this.checked = !recycleBin.booleanValue();
        return getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is 85% of the screen width, truncated to whole pixels: a 1080-pixel screen gives
        // 918. Height wraps the content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85d);
        Dialog dialog = getDialog();
        // Throws if the fragment is not being shown as a dialog.
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * One-second debounce for the confirm button. Example: an accepted click at 5000 ms sets
     * lastClickTime. A click at 5600 ms is rejected without updating it, so a click at 6100 ms
     * (1100 ms later) passes.
     */
    public final boolean validateClick() {
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
            return false;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * Kotlin Function0 initializer for lazyBinding. It is an inner class so it can use the
     * fragment's layout inflater, and lazy's default synchronized mode runs it at most once.
     */
    final class InflateBinding extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        InflateBinding() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ActionDialogBinding.inflate(getLayoutInflater());
        }
    }
}
