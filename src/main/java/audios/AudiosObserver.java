package audios;

import androidx.lifecycle.Observer;

import com.file.explorer.file.manager.androidapp.R;
import com.file.explorer.file.manager.androidapp.adapters.MediaAdapter;
import com.file.explorer.file.manager.androidapp.models.Media;
import com.file.explorer.file.manager.androidapp.ui.fragments.audiosFragment.AudiosFragment;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

import app.ads.nativead.NativeAdsKt;
import app.binding.FragmentAudiosBindingBase;
import app.state.MediaActionResult;
import app.util.ToastUtils;
import kotlin.Unit;

/**
 * The audios twin of app.documents.LiveDataObserver. 0 receives the audio list: trashed files are
 * left out, the selection ends, the adapter gets the list to show and to search in, the native ad
 * row goes in, and the loader hides. 1 and 2 receive a MediaActionResult: a rename that ran updates
 * the stored copy of the file.
 */
public final class AudiosObserver implements Observer {
    public final AudiosFragment fragment;
    public final int type;

    public AudiosObserver(AudiosFragment audiosFragment, int type) {
        this.fragment = audiosFragment;
        this.type = type;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // Types 1 and 2 act only on a handled rename; any other value is ignored.
        if (type != 0) {
            if (obj instanceof MediaActionResult.MediaActionSuccess) {
                MediaActionResult.MediaActionSuccess success = (MediaActionResult.MediaActionSuccess) obj;
                if (success.handled) fragment.getMediaViewModel().updateMedia(success.media);
            }
            return;
        }
        ArrayList<Media> list = new ArrayList<>();
        // Type 0 must receive a List<Media>, or this cast throws.
        for (Media media : (List<Media>) obj) {
            if (!media.getTrashed()) list.add(media);
        }
        fragment.clearSelection();
        MediaAdapter adapter = fragment.getAudiosAdapter();
        adapter.submitList(list);
        // The search source is its own copy, so later changes to either list don't reach the
        // other.
        adapter.setMediaList(new ArrayList<>(list));
        FragmentAudiosBindingBase binding = fragment.getMBinding();
        // No audio ad unit exists: the audio list shares the documents list's native ad unit.
        if (ToastUtils.isAdEnabled(fragment.requireContext(), R.string.DocumentsNative)) {
            binding.setLoading(Boolean.TRUE);
            NativeAd cached = fragment.getAudiosViewModel().nativeAd;
            // The ad kept in the ViewModel is reused, so reloading the list asks for no new ad.
            if (cached == null) {
                NativeAdsKt.loadNativeAd(fragment.requireActivity(), fragment.getString(R.string.DocumentsNative), ad -> {
                    // Stored first so the next list reuses this ad.
                    fragment.getAudiosViewModel().nativeAd = ad;
                    fragment.getAudiosAdapter().sendNativeAd(ad);
                    fragment.getAudiosAdapter().insertAds(3);
                    return Unit.INSTANCE;
                });
            } else {
                adapter.sendNativeAd(cached);
                adapter.insertAds(3);
            }
        } else {
            binding.setLoading(Boolean.FALSE);
        }
        // The delete message shows once per delete; the flag is cleared right after.
        if (fragment.isDelete()) {
            ToastUtils.showDeletedMessage(fragment.requireActivity());
            fragment.setDelete(false);
        }
        if (!fragment.isLoading()) fragment.hideLoader();
        fragment.setLoading(false);
        binding.setError(Boolean.FALSE);
        // Empty is judged after trashed files are removed, so a list of only trashed files shows
        // as empty.
        binding.setEmpty(list.isEmpty());
    }
}
