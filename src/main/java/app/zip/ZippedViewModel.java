package app.zip;

import android.app.Application;
import android.database.ContentObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.file.explorer.file.manager.androidapp.models.Media;

import java.util.List;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;
import app.mediarepo.MediaRepository;

/**
 * Holds the media list feed and a native ad that outlive fragment recreation, so an ad is not
 * loaded again.
 */
public final class ZippedViewModel extends AndroidViewModel {
    public final MediaRepository mediaRepository;
    @Nullable public NativeAd nativeAd;
    /**
     * Kept here so an observer registered elsewhere can be found again later.
     */
    @Nullable public ContentObserver contentObserver;
    public final MutableLiveData<List<Media>> mediaLiveData = new MutableLiveData<>();

    public ZippedViewModel(@NonNull Application application, MediaRepository mediaRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mediaRepository, "mediaRepository");
        this.mediaRepository = mediaRepository;
    }

    /**
     * Queries the zip archives in viewModelScope; the first run also registers the MediaStore
     * observer that reruns it (loadZipped).
     */
    public void loadZippedFiles() {
        new ZippedLoadCallback(this).invoke(false);
    }

    @Override
    protected void onCleared() {
        // The resolver would keep the observer, and this view model with it, for the process's life.
        if (contentObserver != null) {
            getApplication().getContentResolver().unregisterContentObserver(contentObserver);
        }
    }
}
