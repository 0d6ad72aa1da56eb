package audios;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.ui.fragments.audiosFragment.AudiosFragment;

import app.util.ToastUtils;

/**
 * The audios twin of app.documents.IntentSenderResultCallback: the system's answer to a delete (0)
 * or rename (1) request. A refusal shows the media warning; a refused delete also ends the
 * selection and hides the loader.
 */
public final class AudiosResultCallback implements ActivityResultCallback<ActivityResult> {
    public final AudiosFragment fragment;
    public final int type;

    public AudiosResultCallback(AudiosFragment audiosFragment, int type) {
        this.fragment = audiosFragment;
        this.type = type;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult result) {
        // Any result code other than RESULT_OK, including a cancel, counts as a refusal and shows
        // the warning.
        if (result.getResultCode() == Activity.RESULT_OK) return;
        ToastUtils.showSnackbar(fragment.getMBinding().getRoot(), fragment.getString(R.string.warning_media_failed));
        // Only a refused delete (type 0) ends the selection and hides the loader; a refused rename
        // keeps both as they are.
        if (type == 0) {
            fragment.clearSelection();
            fragment.hideLoader();
        }
    }
}
